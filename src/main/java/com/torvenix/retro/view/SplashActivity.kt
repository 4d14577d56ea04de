package com.torvenix.retro.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.basic.BaseBindingActivity
import com.torvenix.retro.AppApplication
import com.torvenix.retro.databinding.ActivitySplashBinding
import com.torvenix.retro.view.dialog.AgreementDialog
import com.orhanobut.hawk.Hawk
import app.core.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/SplashActivity")
class SplashActivity :
    BaseBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(false)

        super.onCreate(savedInstanceState)
    }

    private var dialog: AgreementDialog.Builder? = null

    override fun onInitEvents() {
    }

    override fun observeData() {
        // Waits 300 ms off the main thread, then switches back to the main dispatcher, since
        // opening activities and finishing must happen there; lifecycleScope cancels both
        // coroutines if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(300)

            // Already accepted: go straight to the main screen; otherwise initialise first
            if (AppPrefs.getShowAgreement()) {
                lifecycleScope.launch(Dispatchers.Main) {

                    openMain()

                    // Finishing removes the splash from the back stack, so pressing back on the
                    // main screen does not return here.
                    finish()
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    initAndOpenMain()
                }
            }
        }
    }

    override fun loadData() {
    }

    private fun openMain() {
        MainActivity.start(this@SplashActivity)
    }

    private fun initAndOpenMain() {

        // Hawk storage is built first, and the libraries are initialised afterwards.
        Hawk.init(AppContextHolder.context).build()
        AppPrefs.apply {
            // Sets the flag, so later launches see getShowAgreement() as true and take the direct
            // path above.
            setAgreementShown()
        }

        // Libraries are initialised here, on the first-launch path only.
        AppApplication.application.initLibraries()

        dialog?.dismiss()

        openMain()

        finish()
    }

    companion object
}
