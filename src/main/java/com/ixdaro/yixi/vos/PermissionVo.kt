/*
 * Immutable value grouping an Int icon with name and description text.
 */
package com.ixdaro.yixi.vos

data class PermissionVo(
    val icon: Int,
    val name: String,
    val desc: String,
)
