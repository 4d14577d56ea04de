// Stand-in for the Umeng analytics SDK's com.umeng.commonsdk.UMConfigure (not served): no device id is collected.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    fun interface OnGetOaidListener {
        fun onGetOaid(oaid: String?)
    }

    /**
     * Always passes null, and at once, in this stub, while Umeng's getOaid passes the device's
     * OAID when it gets one.
     */
    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) = listener.onGetOaid(null)
}
