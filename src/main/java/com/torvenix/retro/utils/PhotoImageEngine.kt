/*
 * The private constructor and a lazy companion value give a single instance, created on the first
 * getInstance call.
 */
package com.torvenix.retro.utils

import com.huantansheng.easyphotos.engine.ImageEngine

/** The one image engine handed to the EasyPhotos album. */
class PhotoImageEngine private constructor() : ImageEngine {
    companion object {
        private val engine by lazy { PhotoImageEngine() }

        fun getInstance(): PhotoImageEngine = engine
    }
}
