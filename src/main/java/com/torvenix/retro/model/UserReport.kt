package com.torvenix.retro.model

/** A report category and whether it is chosen. */
data class UserReport(var title: String?, var select: Boolean)
