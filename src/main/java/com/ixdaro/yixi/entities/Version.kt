/*
 * Describes one published app release as Gson reads it from JSON, with its download location,
 * checksum, byte size and push time.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The size and downloadCount values are Long, so counts above Int.MAX_VALUE still parse, while
 * code is an Int.
 */
data class Version(
    @SerializedName("guid") val guid: String,
    @SerializedName("appName") val appName: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("version") val version: String,
    @SerializedName("code") val code: Int,
    @SerializedName("updateDesc") val updateDesc: String,
    @SerializedName("downloadUrl") val downloadUrl: String,
    @SerializedName("md5") val md5: String,
    @SerializedName("size") val size: Long,
    @SerializedName("downloadCount") val downloadCount: Long,
    @SerializedName("pushTime") val pushTime: Date
)
