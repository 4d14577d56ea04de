/*
 * Plain data holder for one style option, with its image, description and type.
 */
package com.torvenix.retro.model

data class ScriptStyleBean(
    var id: String? = null,
    var img_url: String? = null,
    var desc: String? = null,
    // 动画风格，剧情风格
    var type: Int? = 0,
    var isUpdate: Boolean? = false,
    var isEmpty: Boolean? = false
)
