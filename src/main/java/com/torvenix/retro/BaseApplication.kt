/*
 * Defines three startup phases for subclasses and the thread each one runs on. onCreate calls
 * initCore synchronously on the main thread, then launches initAsync on Dispatchers.IO and
 * initDelayed on Dispatchers.Main after a 3000 ms delay, both in GlobalScope and so not tied to
 * any lifecycle. The two launched phases are ordered only by timing, and a no-op activity callback
 * set is registered.
 */
package com.torvenix.retro

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseApplication : Application() {

    abstract fun initCore()
    abstract fun initAsync()
    abstract fun initDelayed()

    override fun onCreate() {
        super.onCreate()

        /** 主线程同步初始化 */
        initCore()
        /** IO 线程异步初始化 */
        GlobalScope.launch(Dispatchers.IO) {
            // This runs in parallel with the rest of onCreate and with activity creation, and no
            // code waits for it.
            initAsync()
        }

        /** 延迟 3 秒后在主线程初始化 */
        GlobalScope.launch(Dispatchers.Main) {
            // The delay counts from launch, not from the end of initAsync, so initDelayed can run
            // first if initAsync takes longer than 3 s.
            delay(3000L)
            initDelayed()
        }

        registerActivityLifecycleCallbacks(EmptyActivityCallbacks())
    }

    /**
     * Every callback is empty, so registering this has no effect on activities.
     */
    class EmptyActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
    }
}
