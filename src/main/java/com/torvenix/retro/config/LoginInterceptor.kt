/*
 * Guards ARouter navigation: eight listed route paths always continue, and any other path
 * continues only while UserSession.token is non-empty; otherwise it opens the login route and
 * interrupts the original navigation.
 */
package com.torvenix.retro.config

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.torvenix.retro.aop.annotations.SingleClick
import app.core.UserSession

/**
 * 登录拦截器：未登录时跳转到登录页面
 */
@Interceptor(name = "登录拦截器", priority = 8)
class LoginInterceptor : IInterceptor {

    /**
     * Holds the context ARouter passes to init, and stays null until init runs.
     */
    var mContext: Context? = null

    override fun init(context: Context?) {
        mContext = context
    }

    @SingleClick
    fun jumpToLogin() {
        ARouter.getInstance().build("/app/LoginEmailActivity").navigation()
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {

        // Matching is on the exact path string, so any route not listed in these branches requires
        // a login.
        when (postcard.path) {
            "/app/LoginEmailActivity" -> {//登录界面不拦截
                callback.onContinue(postcard)
            }

            "/app/SplashActivity" -> {//启动页面不拦截
                callback.onContinue(postcard)
            }

            "/app/WebViewActivity" -> {//公共Webview页面不拦截
                callback.onContinue(postcard)
            }

            "/app/ScriptSearchActivity" -> {//脚本查询不拦截
                callback.onContinue(postcard)
            }

            "/app/EmptyWebViewActivity" -> {//空Webview页面不拦截
                callback.onContinue(postcard)
            }

            "/app/AboutUsActivity" -> {//关于我们不拦截
                callback.onContinue(postcard)
            }
            "/app/ScriptDetailActivity" -> {//剧本详情不拦截
                callback.onContinue(postcard)
            }
            "/app/MainActivity" -> {//主页面不拦截
                callback.onContinue(postcard)
            }
            else -> {
                // A null or an empty token both count as logged out.
                if (UserSession.token.isNullOrEmpty()) {
                    jumpToLogin()
                    // Interrupting after starting the login navigation means only the login page
                    // opens, not the requested route.
                    callback.onInterrupt(null)
                } else {
                    callback.onContinue(postcard)
                }
            }
        }
    }
}
