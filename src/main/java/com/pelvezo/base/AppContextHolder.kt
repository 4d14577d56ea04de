/*
 * Holds the app-wide context. Reading either property before attach throws
 * UninitializedPropertyAccessException, and only attach can set them.
 */
package com.pelvezo.base

import android.app.Application
import android.content.Context

/** The app-wide Context and Application, set once in Application.attachBaseContext. */
object AppContextHolder {
    lateinit var context: Context
        private set
    lateinit var application: Application
        private set

    fun attach(base: Context, app: Application) {
        context = base
        application = app
    }
}
