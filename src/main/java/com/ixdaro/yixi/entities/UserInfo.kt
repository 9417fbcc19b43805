package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * Only avatarUrl, registerTime and endDate may be null. Every other field, including the String
 * fields and sex as Int, is non-null and has no default value.
 */
data class UserInfo(
    @b_2("guid") val guid: String,
    @b_2("nickName") val nickName: String,
    @b_2("openId") val openId: String,
    @b_2("code") val code: String,
    @b_2("parentCode") val parentCode: String,
    @b_2("sex") val sex: Int,
    @b_2("city") val city: String,
    @b_2("province") val province: String,
    @b_2("country") val country: String,
    @b_2("avatarUrl") val avatarUrl: String?,
    @b_2("registerTime") val registerTime: Date?,
    @b_2("endDate") val endDate: Date?
)
