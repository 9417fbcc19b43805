/*
 * Immutable Gson-mapped record of one device login: model and manufacturer, a device ID plus
 * nullable androidId, SDK version code and name kept as strings, the IP and address, and loginTime
 * as a Date.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LoginDevice(
    @SerializedName("guid") val guid: String,
    @SerializedName("model") val model: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("androidId") val androidId: String?,
    @SerializedName("sdkVersionCode") val sdkVersionCode: String,
    @SerializedName("sdkVersionName") val sdkVersionName: String,
    @SerializedName("ip") val ip: String,
    @SerializedName("address") val address: String,
    @SerializedName("loginTime") val loginTime: Date
)
