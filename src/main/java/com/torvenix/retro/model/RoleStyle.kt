package com.torvenix.retro.model

/** An image style; type 1 is the custom (own image) entry. */
data class RoleStyle(var name: String? = null, var url: String? = null, var type: Int = 0)
