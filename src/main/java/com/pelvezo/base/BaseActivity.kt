package com.pelvezo.base

import android.content.Intent
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity

/** AppCompatActivity that can start another activity and hand its result to a callback. */
open class BaseActivity : AppCompatActivity() {
    interface ResultCallback {
        fun onResult(resultCode: Int, data: Intent?)
    }

    private val resultCallbacks = SparseArray<ResultCallback>()
    private var nextRequestCode = 0

    @Suppress("DEPRECATION")
    fun launchForResult(intent: Intent, callback: ResultCallback) {
        val requestCode = 0x8000 + (nextRequestCode++ and 0x7fff)
        resultCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = resultCallbacks.get(requestCode) ?: return
        resultCallbacks.remove(requestCode)
        callback.onResult(resultCode, data)
    }
}
