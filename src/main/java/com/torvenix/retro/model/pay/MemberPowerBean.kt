/*
 * Two read-only values: an integer resource ID and its description text.
 */
package com.torvenix.retro.model.pay

data class MemberPowerBean(
    val resourceId: Int,  // 资源ID
    val name: String      // 权限描述
)
