/*
 * Each handler wraps a ProceedJoinPoint and either runs proceed() at once, hands it to another
 * thread or a later time, or skips it. Deferred or skipped calls return null immediately, so
 * callers get a result only from inline runs. The two throttles share one timestamp table keyed by
 * class and method name, so every instance and overload of a method shares one last-call time.
 */
package com.torvenix.retro.aop.cut

import android.app.Activity
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvezo.base.AppContextHolder
import com.torvenix.retro.aop.annotations.CheckNetwork
import com.torvenix.retro.aop.annotations.SingleClick
import com.torvenix.retro.aop.permission.Permissions
import logging.Logger
import message.MessageUtil
import pointcut.PointCut
import pointcut.ProceedJoinPoint
import java.io.IOException
import kotlin.concurrent.thread

private val mainHandler = Handler(Looper.getMainLooper())
private val lastCalls = HashMap<String, Long>()

private fun ProceedJoinPoint.key() = "${method.declaringClass.name}.${method.name}"

/** Time since the previous call of the same method, recording this one. */
private fun ProceedJoinPoint.sinceLast(): Long = synchronized(lastCalls) {
    val now = System.currentTimeMillis()
    // put returns the previous time, or 0 on a first call, which yields the whole epoch time and
    // so counts as long ago. The time is stored even for dropped calls, so taps every 300 ms under
    // a 500 ms SingleClick let only the first one through.
    now - (lastCalls.put(key(), now) ?: 0L)
}

/** Runs the call only when the device is online; otherwise shows the annotation's text. */
class CheckNetCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? {
        val cm = ContextCompat.getSystemService(AppContextHolder.context, ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        if (cm != null && cm.activeNetworkInfo?.isConnected != true) {
            MessageUtil.show((anno as? CheckNetwork)?.toastText)
            return null
        }
        return joinPoint.proceed()
    }
}

/** Runs the call half a second later on the main thread. */
class DelayCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? {
        // The delay applies even on the main thread, and whatever proceed returns is discarded.
        mainHandler.postDelayed({ joinPoint.proceed() }, 500)
        return null
    }
}

/** Runs the call only when it is the second within half a second. */
class DoubleClickCut : PointCut {
    /**
     * Calls at 0, 300 and 600 ms: the first is dropped, and the next two run because each comes
     * 300 ms after the one before.
     */
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? =
        if (joinPoint.sinceLast() < 500) joinPoint.proceed() else null
}

/** Runs a download off the main thread. */
class DownloadManagerCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? {
        // Each call gets a new thread, and an exception from proceed surfaces on that thread, not
        // the caller's.
        thread { joinPoint.proceed() }
        return null
    }
}

/** Runs file work, turning an I/O failure into a logged null result. */
class FileUtilsCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? = try {
        joinPoint.proceed()
    } catch (e: IOException) {
        Logger.log("${joinPoint.key()} failed: $e")
        null
    }
}

/** Lets the call through for a logged-in user; otherwise opens the login page instead. */
class InterceptCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? {
        // Any non-empty token counts as logged in; nothing here checks it further.
        if (UserSession.token.isNullOrEmpty()) {
            ARouter.getInstance().build("/app/LoginEmailActivity").navigation()
            return null
        }
        return joinPoint.proceed()
    }
}

/** Runs the call on a background thread. */
class IoThreadCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? {
        // Already off the main thread, the call runs inline and returns its result; only
        // main-thread calls move and yield null.
        if (Looper.myLooper() != Looper.getMainLooper()) return joinPoint.proceed()
        thread { joinPoint.proceed() }
        return null
    }
}

/** Runs the call on the main thread. */
class MainThreadCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? {
        // The reverse check: inline on the main thread, posted to it from elsewhere, with null for
        // the background caller.
        if (Looper.myLooper() == Looper.getMainLooper()) return joinPoint.proceed()
        mainHandler.post { joinPoint.proceed() }
        return null
    }
}

/** Drops the call once the target's lifecycle is destroyed. */
class OnLifecycleCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? {
        val owner = joinPoint.target as? LifecycleOwner
        // A null or non-LifecycleOwner target always proceeds; only the DESTROYED state drops the
        // call.
        return if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) null else joinPoint.proceed()
    }
}

/** Asks an activity target for the missing permissions of [Permissions], then runs the call, which copes with a refusal. */
class PermissionCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? {
        val activity = joinPoint.target as? Activity
        // Without an Activity target the filter drops every permission, so the list is empty and
        // the !! below isn't reached.
        val missing = (anno as? Permissions)?.value.orEmpty().filter {
            activity != null && ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity!!, missing.toTypedArray(), 0)
        // requestPermissions answers later, so proceed runs before the user decides.
        return joinPoint.proceed()
    }
}

/** Ignores a repeat call of the same method within the annotation's interval. */
class SingleClickCut : PointCut {
    /**
     * An annotation that isn't SingleClick falls back to 500 ms.
     */
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? =
        if (joinPoint.sinceLast() < ((anno as? SingleClick)?.value ?: 500)) null else joinPoint.proceed()
}

/** Runs the call, logging any failure instead of throwing it. */
class TryCatchCut : PointCut {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Annotation): Any? = try {
        joinPoint.proceed()
    } catch (e: Exception) {
        Logger.log("${joinPoint.key()} failed: $e")
        null
    }
}
