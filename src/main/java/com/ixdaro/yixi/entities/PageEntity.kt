package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is bound to the JSON key named in its b_2 annotation, so renaming a property does
 * not change the wire format.
 */
data class PageEntity<T>(
    @b_2("totalCount") val totalCount: Long,
    @b_2("size") val size: Long,
    @b_2("totalPage") val totalPage: Long,
    @b_2("currentPage") val currentPage: Long,
    @b_2("data") val data: List<T>
)
