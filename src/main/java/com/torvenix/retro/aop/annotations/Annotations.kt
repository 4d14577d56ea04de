package com.torvenix.retro.aop.annotations

import com.torvenix.retro.aop.cut.CheckNetCutProvider
import com.torvenix.retro.aop.cut.InterceptCutProvider
import com.torvenix.retro.aop.cut.SingleClickCutProvider
import pointcut.Cut

/** Ignores a repeat call of the method within [value] ms. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Cut(SingleClickCutProvider::class)
annotation class SingleClick(val value: Long = 500)

/** Runs the method only for a logged-in user; otherwise opens the login page. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Cut(InterceptCutProvider::class)
annotation class CheckLogin

/** Runs the method only with a network connection; otherwise shows [toastText]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Cut(CheckNetCutProvider::class)
annotation class CheckNetwork(val toastText: String = "")
