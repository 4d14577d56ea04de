package com.torvenix.retro.model

/**
 * Every field is nullable; only content can be reassigned after construction.
 */
data class MsgDetailBean(val id: String?,
                    val title: String?,
                    val img_url: String?,
                    var content: String?,
                    val status: String?,
                    val created_at: String?
)
