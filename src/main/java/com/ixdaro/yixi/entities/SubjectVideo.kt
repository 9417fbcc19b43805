/*
 * Holds one video's fields under fixed JSON keys, carrying its own guid and a subjectGuid string
 * alongside a title, an Int no, a view count, a status and three timestamps.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * coverUrl, videoUrl and description are nullable, so a video may have no media links; all other
 * fields, including the three Date values, are declared non-null.
 */
data class SubjectVideo(
    @SerializedName("guid") val guid: String,
    @SerializedName("subjectGuid") val subjectGuid: String,
    @SerializedName("title") val title: String,
    @SerializedName("no") val no: Int,
    @SerializedName("coverUrl") val coverUrl: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("viewCount") val viewCount: Long,
    @SerializedName("status") val status: Int,
    @SerializedName("pushTime") val pushTime: Date,
    @SerializedName("updateTime") val updateTime: Date,
    @SerializedName("createTime") val createTime: Date
)
