package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation, so renaming a
 * property does not change the wire format.
 */
data class PageEntity<T>(
    @SerializedName("totalCount") val totalCount: Long,
    @SerializedName("size") val size: Long,
    @SerializedName("totalPage") val totalPage: Long,
    @SerializedName("currentPage") val currentPage: Long,
    @SerializedName("data") val data: List<T>
)
