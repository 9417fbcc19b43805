/*
 * Gson reads a JSON account record into an immutable value, with the nested "clientInfo" object
 * becoming userInfo.
 */
package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName

/**
 * Phone, avatar, email and roles are nullable and may be absent.
 */
data class User(
    @SerializedName("guid") val guid: String,
    @SerializedName("username") val username: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("roles") val roles: String?,
    @SerializedName("isReal") val isReal: Boolean,
    @SerializedName("clientInfo") val userInfo: UserInfo
)
