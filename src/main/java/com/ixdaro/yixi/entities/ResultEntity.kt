/*
 * Wraps a typed data payload together with a numeric code and a message.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName

data class ResultEntity<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("data") val data: T
)
