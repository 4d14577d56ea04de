/*
 * Base activity that finishes itself on a countdown and allows only one live instance at a time.
 * Creation sets a deadline 120 seconds ahead; each onPause pulls it in to at most 20 seconds from
 * then, and onResume reposts the callback against the stored deadline instead of restarting it, so
 * time spent away keeps counting. Every timeout ends in finishActivity, which calls the subclass's
 * onAutoDestroy before finish. The shared activeInstance lets a newly created instance finish the
 * previous one.
 */
package com.torvenix.retro.view.web

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.pelvezo.common.basic.BaseViewModel
import com.torvenix.retro.BaseAppBVMActivity
import java.text.SimpleDateFormat

abstract class AutoDestroyActivity<VB : ViewDataBinding, VM : BaseViewModel>(block: (LayoutInflater) -> VB) :
    BaseAppBVMActivity<VB, VM>(block) {

    companion object {
        /**
         * Shared by every subclass, so opening any one of them finishes whichever instance was
         * open before.
         */
        private var activeInstance: AutoDestroyActivity<*, *>? = null
    }

    /**
     * Main-looper handler, so finishRunnable runs on the UI thread and still fires while the
     * activity is paused.
     */
    override val handler: Handler = Handler(Looper.getMainLooper())
    private val timeoutMillis = 120_000L   // 2分钟完整倒计时
    private val shortTimeoutMillis = 20_000L  // 20秒快速倒计时（离开页面时触发）
    /**
     * Absolute wall-clock time at which the activity should finish; each posted delay is computed
     * from it.
     */
    private var deadlineMillis = 0L
    private var hasLeft = false
    private var leftAtMillis = 0L

    private val finishRunnable = Runnable {
        finishActivity(this)
    }

    abstract fun onAutoDestroy()

    private fun finishActivity(activity: AutoDestroyActivity<*, *>) {
        activity.onAutoDestroy()
        // Skips finish when the activity is already finishing or destroyed, so a late timeout does
        // not call finish a second time.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    fun rescheduleAutoDestroy() {
        handler.removeCallbacks(finishRunnable)
        val now = System.currentTimeMillis()
        // For example, paused with a 20-second deadline and resumed 15 seconds later, 5 seconds
        // are reposted; if the deadline has already passed, the activity finishes at once.
        val remaining = deadlineMillis - now
        if (remaining > 0) {
            handler.postDelayed(finishRunnable, remaining)
        } else {
            finishRunnable.run()
        }
    }

    fun destroyNow() {
        onAutoDestroy()
        handler.removeCallbacks(finishRunnable)
        if (activeInstance == this) {
            activeInstance = null
        }
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    // 子类可覆写：页面进入 onPause 时回调
    open fun onLeave() {}

    // 子类可覆写：页面进入 onResume 时回调
    open fun onReturn() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The old instance's own onDestroy runs later and sees that activeInstance is no longer
        // itself, so it does not clear the new reference.
        activeInstance?.let { previous ->
            if (previous != this && !previous.isFinishing && !previous.isDestroyed) {
                previous.onAutoDestroy()
                previous.finish()
            }
        }
        activeInstance = this
        startCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(finishRunnable)
        if (activeInstance == this) {
            activeInstance = null
        }
    }

    override fun onPause() {
        super.onPause()
        onLeave()
        hasLeft = true
        leftAtMillis = System.currentTimeMillis()
        // 离开页面时：如果当前倒计时 > 20秒，立即缩短到 20秒，否则保持原样
        shortenCountdown()
    }

    override fun onResume() {
        super.onResume()
        onReturn()
        rescheduleAutoDestroy()
    }

    fun startCountdown() {
        // Starts a fresh full timeout; the earlier pending callback is removed first so only one
        // stays queued.
        deadlineMillis = System.currentTimeMillis() + timeoutMillis
        hasLeft = false
        handler.removeCallbacks(finishRunnable)
        handler.postDelayed(finishRunnable, timeoutMillis)
    }

    fun shortenCountdown() {
        handler.removeCallbacks(finishRunnable)
        val now = System.currentTimeMillis()
        val shortDeadline = now + shortTimeoutMillis
        // 只有当新的 deadline 更早时才更新
        deadlineMillis = minOf(deadlineMillis, shortDeadline)
        val remaining = deadlineMillis - now
        if (remaining > 0) {
            handler.postDelayed(finishRunnable, remaining)
        } else {
            finishRunnable.run()
        }
    }

    fun getRemainingTime(): Long {
        val remaining = deadlineMillis - System.currentTimeMillis()
        // Clamped at zero once the deadline has passed.
        return if (remaining < 0) 0 else remaining
    }

    fun getActivityStateInfo(): String {
        val remaining = getRemainingTime()
        val status = if (hasLeft) "已离开过" else "未离开过"
        // Reports the deadline as a local time of day, not as a duration.
        return "状态: $status, 剩余: ${remaining / 1000}秒, 计划: ${
            SimpleDateFormat("HH:mm:ss").format(deadlineMillis)
        }"
    }
}
