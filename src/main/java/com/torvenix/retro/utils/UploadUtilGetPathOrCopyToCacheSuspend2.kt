package com.torvenix.retro.utils

import android.content.Context
import android.net.Uri

/**
 * Returns whatever ImageFileHelper.getPathOrCopyToCache returns, null included, on the caller's
 * dispatcher.
 */
suspend fun getPathOrCopyToCacheSuspend2(
    context: Context,
    uri: Uri,
): String? = ImageFileHelper.getPathOrCopyToCache(context, uri)
