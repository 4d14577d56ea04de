/*
 * Base activity that fills ARouter-injected fields in onCreate and wraps startActivityForResult
 * with callbacks. Each launch gets its own request code, stored with its callback in a
 * SparseArray. onActivityResult removes that callback and calls it once. The callbacks live only
 * in this instance, so a result that reaches a recreated activity finds no callback and is
 * dropped.
 */
package com.pelvezo.base

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/** AppCompatActivity that can start another activity and hand its result to a callback. */
open class BaseActivity : AppCompatActivity() {
    interface ResultCallback {
        fun onResult(resultCode: Int, data: Intent?)
    }

    private val resultCallbacks = SparseArray<ResultCallback>()
    private var nextRequestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills @Autowired fields from the extras through the screen's X$$ARouter$$Autowired, where one exists.
        ARouter.getInstance().inject(this)
    }

    @Suppress("DEPRECATION")
    fun launchForResult(intent: Intent, callback: ResultCallback) {
        // Codes run from 0x8000 to 0xFFFF and wrap after 32768 launches; for example, the third
        // launch gets 0x8002. They always fit in 16 bits.
        val requestCode = 0x8000 + (nextRequestCode++ and 0x7fff)
        resultCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request codes not issued by launchForResult are left to super alone.
        val callback = resultCallbacks.get(requestCode) ?: return
        resultCallbacks.remove(requestCode)
        callback.onResult(resultCode, data)
    }
}
