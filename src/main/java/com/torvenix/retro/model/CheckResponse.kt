/*
 * Immutable response holding a non-null integer code, a message and a string data payload.
 */
package com.torvenix.retro.model

data class CheckResponse(
    val code: Int,
    val msg: String,
    val data: String
)
