package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName as b_2

import java.util.Date

/**
 * Only coverUrl and description are nullable; every other property, including the three Date
 * fields, is declared non-null.
 */
data class Subject(
    @b_2("guid") val guid: String,
    @b_2("title") val title: String,
    @b_2("brief") val brief: String,
    @b_2("speaker") val speaker: String,
    @b_2("speakerIntroduction") val speakerIntroduction: String,
    @b_2("coverUrl") val coverUrl: String?,
    @b_2("description") val description: String?,
    @b_2("status") val status: Int,
    @b_2("viewCount") val viewCount: Long,
    @b_2("subjectVideoCount") val subjectVideoCount: Long,
    @b_2("pushTime") val pushTime: Date,
    @b_2("updateTime") val updateTime: Date,
    @b_2("createTime") val createTime: Date
)
