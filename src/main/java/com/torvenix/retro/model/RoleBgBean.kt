/*
 * Holds one image entry. progressValue and isAnimating live in the class body, so equals,
 * hashCode, copy and toString ignore them.
 */
package com.torvenix.retro.model

/** A generated character image (member/roleImage), or a list placeholder (isEmpty / isUpdate). */
data class RoleBgBean(
    var url: String? = null,
    var isEmpty: Boolean = false,
    var isUpdate: Boolean = false
) {
    var progressValue: Float = 0f
    var isAnimating: Boolean = false
}
