package com.torvenix.retro.model

/** A local image (normalized uri) and the URL it was uploaded to. */
data class ImageInfo(val uri: String, val networkUrl: String)
