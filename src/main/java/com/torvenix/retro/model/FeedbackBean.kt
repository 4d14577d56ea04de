package com.torvenix.retro.model

/** One feedback entry (feedback/list); path holds image URLs, kf_content the reply. */
data class FeedbackBean(
    var content: String? = null,
    var created_at: String? = null,
    var kf_content: String? = null,
    var path: List<String>? = null
)
