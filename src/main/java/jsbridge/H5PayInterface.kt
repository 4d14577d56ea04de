package jsbridge

import android.app.Activity

/** The JS object "AndroidWebView" of the pay page screen. */
class H5PayInterface(private val activity: Activity)
