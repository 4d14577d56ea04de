/*
 * Detects foreground and background by counting started activities. The first start from zero logs
 * foreground, and the stop that brings the count back to zero logs background. The single instance
 * is registered through register.
 */
package applifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Logger

/** Follows the started activities and logs when the app moves to the foreground or background. */
class AppLifecycle private constructor() : Application.ActivityLifecycleCallbacks {
    private var started = 0

    fun register(application: Application) = application.registerActivityLifecycleCallbacks(this)

    override fun onActivityStarted(activity: Activity) {
        // Post-increment compares the old value, so only the step from 0 to 1 logs.
        if (started++ == 0) Logger.log("app foreground")
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement compares the new value. Example: A starts (1), B starts (2), A stops (1),
        // B stops (0), and only that last stop logs background.
        if (--started == 0) Logger.log("app background")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppLifecycle()
        fun getInstance() = instance
    }
}
