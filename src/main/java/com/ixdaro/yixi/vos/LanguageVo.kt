/*
 * Holds a fixed name plus a checked flag that callers may change in place.
 */
package com.ixdaro.yixi.vos

data class LanguageVo(
    val name: String,
    var isCheck: Boolean
)
