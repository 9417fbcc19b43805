/*
 * Immutable Gson-mapped chapter record keyed by the JSON names of its properties. guid, title, no,
 * divination, status and both timestamps are declared non-null, while annotation, translation,
 * hexagram, philosophy, coverUrl, videoUrl and description are nullable, so callers must handle
 * their absence.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Chapter(
    @SerializedName("guid") val guid: String,
    @SerializedName("title") val title: String,
    @SerializedName("no") val no: Long,
    @SerializedName("divination") val divination: String,
    @SerializedName("annotation") val annotation: String?,
    @SerializedName("translation") val translation: String?,
    @SerializedName("hexagram") val hexagram: String?,
    @SerializedName("philosophy") val philosophy: String?,
    @SerializedName("coverUrl") val coverUrl: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("updateTime") val updateTime: Date,
    @SerializedName("createTime") val createTime: Date,
)
