/*
 * Both Tag lists default to empty, while the outer fields stay null when absent, so callers must
 * check them.
 */
package com.torvenix.retro.model

/** ai/getRoleConfig: image styles, tag pools (bj background, xg personality) and categories. */
data class RoleConfig(
    var xxt: List<RoleStyle>? = null,
    var tag: Tag? = null,
    var roleCategory: List<String>? = null
) {
    data class Tag(var bj: List<String> = emptyList(), var xg: List<String> = emptyList())
}
