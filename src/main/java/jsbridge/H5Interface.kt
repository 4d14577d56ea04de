package jsbridge

import android.app.Activity

/** The JS object "AndroidWebView" of the web page screen. */
class H5Interface(private val activity: Activity)
