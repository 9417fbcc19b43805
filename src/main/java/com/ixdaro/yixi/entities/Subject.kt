/*
 * Holds one subject's fields under fixed JSON keys: its title, brief and description, its speaker
 * and that speaker's introduction, a numeric status, view and video counts, and three Date
 * timestamps.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * coverUrl and description are the only nullable fields, so code reading them must handle absent
 * values; every other field is declared non-null.
 */
data class Subject(
    @SerializedName("guid") val guid: String,
    @SerializedName("title") val title: String,
    @SerializedName("brief") val brief: String,
    @SerializedName("speaker") val speaker: String,
    @SerializedName("speakerIntroduction") val speakerIntroduction: String,
    @SerializedName("coverUrl") val coverUrl: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("viewCount") val viewCount: Long,
    @SerializedName("subjectVideoCount") val subjectVideoCount: Long,
    @SerializedName("pushTime") val pushTime: Date,
    @SerializedName("updateTime") val updateTime: Date,
    @SerializedName("createTime") val createTime: Date
)
