package com.ixdaro.yixi.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property userInfo carries the key "clientInfo", so the key and the Kotlin name are set
 * separately and may differ.
 */
data class User(
    @b_2("guid") val guid: String,
    @b_2("username") val username: String,
    @b_2("phone") val phone: String?,
    @b_2("avatar") val avatar: String?,
    @b_2("email") val email: String?,
    @b_2("roles") val roles: String?,
    @b_2("isReal") val isReal: Boolean,
    @b_2("clientInfo") val userInfo: UserInfo
)
