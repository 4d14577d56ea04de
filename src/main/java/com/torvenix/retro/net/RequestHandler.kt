package com.torvenix.retro.net

import android.app.Application
import com.hjq.http.config.IRequestHandler

/** EasyHttp's response handler; the app makes no EasyHttp requests, its calls go through Retrofit. */
@Suppress("UNUSED_PARAMETER")
class RequestHandler(application: Application) : IRequestHandler
