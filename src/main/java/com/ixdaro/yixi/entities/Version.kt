package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * code is an Int and version is a String, both held as given. size and downloadCount are Long.
 * Every field is non-null, including pushTime.
 */
data class Version(
    @b_2("guid") val guid: String,
    @b_2("appName") val appName: String,
    @b_2("scope") val scope: String,
    @b_2("version") val version: String,
    @b_2("code") val code: Int,
    @b_2("updateDesc") val updateDesc: String,
    @b_2("downloadUrl") val downloadUrl: String,
    @b_2("md5") val md5: String,
    @b_2("size") val size: Long,
    @b_2("downloadCount") val downloadCount: Long,
    @b_2("pushTime") val pushTime: Date
)
