/*
 * Immutable bundle of four unvalidated strings, compared by value across all fields.
 */
package com.ixdaro.yixi.vos

data class RegisterVo(
    val phone: String,
    val code: String,
    val parentCode: String,
    val openId: String
)
