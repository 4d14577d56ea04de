package com.torvenix.retro.viewmodel

/** Chosen tags split into background tags, personality tags and the user's own. */
data class TagSplitResult(
    val matchedBgTags: List<String>,
    val matchedPersonalityTags: List<String>,
    val customTags: List<String>
)
