package com.torvenix.retro.utils

import android.content.Context
import android.net.Uri

/**
 * Returns the path of ImageFileHelper.getFile, null included, on the caller's
 * dispatcher.
 */
suspend fun getPathOrCopyToCache(
    context: Context,
    uri: Uri,
): String? = ImageFileHelper.getFile(context, uri)?.path
