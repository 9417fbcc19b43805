package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName as b_2

import java.util.Date

/**
 * Entries link to their parent Subject through subjectGuid; coverUrl, videoUrl and description are
 * the only nullable properties.
 */
data class SubjectVideo(
    @b_2("guid") val guid: String,
    @b_2("subjectGuid") val subjectGuid: String,
    @b_2("title") val title: String,
    @b_2("no") val no: Int,
    @b_2("coverUrl") val coverUrl: String?,
    @b_2("videoUrl") val videoUrl: String?,
    @b_2("description") val description: String?,
    @b_2("viewCount") val viewCount: Long,
    @b_2("status") val status: Int,
    @b_2("pushTime") val pushTime: Date,
    @b_2("updateTime") val updateTime: Date,
    @b_2("createTime") val createTime: Date
)
