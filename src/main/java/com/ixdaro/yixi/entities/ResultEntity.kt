package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * The data property's type is the generic T, so one wrapper fits every payload; code and msg are
 * non-null.
 */
data class ResultEntity<T>(
    @b_2("code") val code: Int,
    @b_2("msg") val msg: String,
    @b_2("data") val data: T
)
