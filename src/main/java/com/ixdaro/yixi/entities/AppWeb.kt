/*
 * Immutable Gson-mapped record where each property reads the JSON key of the same name; only logo
 * is declared nullable, the APK and IPA URLs sit beside status and type, and createTime
 * deserializes to a Date.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AppWeb(
    @SerializedName("guid") val guid: String,
    @SerializedName("webName") val webName: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("color") val color: String,
    @SerializedName("logo") val logo: String?,
    @SerializedName("title") val title: String,
    @SerializedName("depict") val depict: String,
    @SerializedName("type") val type: String,
    @SerializedName("apkUrl") val apkUrl: String,
    @SerializedName("status") val status: Int,
    @SerializedName("ipaUrl") val ipaUrl: String,
    @SerializedName("createTime") val createTime: Date
)
