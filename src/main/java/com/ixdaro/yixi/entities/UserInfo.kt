/*
 * Holds the profile nested under an account's "clientInfo" key, which Gson parses with each
 * property bound to the JSON key named in its annotation.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The sex value stays a raw Int, and registerTime and endDate are parsed as Date through Gson's
 * date handling and may be null.
 */
data class UserInfo(
    @SerializedName("guid") val guid: String,
    @SerializedName("nickName") val nickName: String,
    @SerializedName("openId") val openId: String,
    @SerializedName("code") val code: String,
    @SerializedName("parentCode") val parentCode: String,
    @SerializedName("sex") val sex: Int,
    @SerializedName("city") val city: String,
    @SerializedName("province") val province: String,
    @SerializedName("country") val country: String,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("registerTime") val registerTime: Date?,
    @SerializedName("endDate") val endDate: Date?
)
