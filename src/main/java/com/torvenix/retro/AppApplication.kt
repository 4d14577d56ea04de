/*
 * Sets up the app process in the phases that BaseApplication drives. attachBaseContext runs first
 * and stores the base context and this instance in companion statics, which initCore then reads
 * for Hawk, channel lookup and reporting. initCore runs on the main thread and sets up storage,
 * lifecycle registration, routing, messaging, channel reporting and debug logging. initAsync goes
 * through initSdk, which lazily builds one shared AopInvoker and calls it, while the real work
 * sits in the method with the AndroidAOP suffix: the HTTP client, optional analytics and the
 * SmartRefreshLayout defaults. Memory callbacks are passed on to Glide, and onTerminate tears down
 * ARouter.
 */
package com.torvenix.retro

import analytics.Analytics
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import aopcore.AopInvoker
import applifecycle.AppLifecycle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.PackageUtils
import com.hjq.http.EasyConfig
import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.other.SmartBallPulseFooter
import com.torvenix.retro.aop.annotations.SingleClick
import com.torvenix.retro.net.DownloadLogInterceptor
import com.torvenix.retro.net.RequestHandler
import com.torvenix.retro.net.ServerConfig
import com.torvenix.retro.utils.ChannelUtil
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.core.DeviceInfo
import core.InitPolicy
import app.core.UserSession
import debug.BuildInfo
import debug.DebugLogSink
import com.bumptech.glide.Glide
import logging.Logger
import message.MessageUtil
import okhttp3.OkHttpClient
import report.ReportHelper
import java.util.concurrent.TimeUnit

class AppApplication : BaseApplication() {

    /** JoinPoint cached handle. */
    @JvmField
    @Volatile
    var initSdkHook: AopInvoker? = null

    /**
     * These lateinit statics are filled in attachBaseContext, so reading them before the framework
     * calls it throws UninitializedPropertyAccessException; mHandler is bound to the main looper
     * when the companion is first loaded.
     */
    companion object {
        lateinit var context: Context
        lateinit var application: AppApplication
        var mainActivityActive = false
        var mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * The framework calls this before onCreate, so the statics are set before
     * BaseApplication.onCreate reaches initCore; context holds the base context that was passed
     * in, not getApplicationContext().
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        /** 保存根 context 与 application */
        context = base
        application = this

        /** 平台初始化 */
        AppContextHolder.attach(base, this)
    }

    /**
     * 初始化核心
     */
    override fun initCore() {

        /** hawk存储 */
        Hawk.init(application).build()

        /** 注册生命周期监听 */
        AppLifecycle.getInstance().register(this)

        /** 初始化路由 */
        initRouter()

        MessageUtil.init(this@AppApplication)

        /** 获取渠道信息 */
        val channel = ChannelUtil.resolveChannel(application)
        // The same channel value is stored for device info and then sent in the report, so both
        // always match.
        DeviceInfo.setChannelName(channel)
        ReportHelper.report(context, "", channel)

        /** debug 时才输出日志 */
        if (BuildInfo.isDebug()) Logger.addSink(DebugLogSink())
    }

    /**
     * 异步初始化
     */
    override fun initAsync() {
        // BaseApplication runs this on Dispatchers.IO concurrently with activity startup, and
        // nothing waits for it to finish.
        initSdk()/** sdk初始化 */
    }

    /**
     * Called about 3 seconds after onCreate on the main thread and intentionally empty.
     */
    override fun initDelayed() {

    }

    @SingleClick
    fun initSdk() {
        run {
            // Double-checked locking on this with a @Volatile field means the first caller builds
            // the invoker under the lock, later callers skip the lock and reuse it, and other
            // threads see it only once it is fully built.
            if (initSdkHook == null) {
                synchronized(this) {
                    if (initSdkHook == null) {
                        // The invoker gets the class, the public method name, the name of the
                        // method that holds the body and this as the target; the empty matcher,
                        // argument and parameter setters and Void.TYPE match a method with no
                        // arguments and no return value.
                        initSdkHook =
                            AopInvoker("com_torvenix_retro_AppApplication\$Invoke4f5db8044fa1969454dcb46f11513733",
                                AppApplication::class.java, "initSdk",
                                "initSdk\$\$833a86c67a28b195ead7a4b730cb6432\$\$AndroidAOP",
                                false, this
                            )
                                .apply {
                                    setCutMatchClassNames()
                                    setArgClasses()
                                    setParamNames()
                                    setReturnClass(Void.TYPE)
                                    setCallback(
                                        SdkInitInvoker(), false
                                    )
                                }
                    }
                }
            }
            return@run initSdkHook
        }!!.invoke(null, null)
    }

    /**
     * initSdk 的实际逻辑，由 initSdkHook 按方法名调用
     */
    fun `initSdk$$833a86c67a28b195ead7a4b730cb6432$$AndroidAOP`() {

        /** 网络请求框架 */
        initNetwork()

        // OAID fetching and analytics start only when InitPolicy allows it; networking and refresh
        // defaults are always set.
        if (InitPolicy.shouldInitLibraries()) {
            initLibraries()
        }

        /** 默认刷新头、刷新尾与刷新布局设置 */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            MaterialHeader(context)
                .setColorSchemeColors(ContextCompat.getColor(context, com.pelvezo.common.R.color.common_accent_color))
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            SmartBallPulseFooter(context)
        }
        // Content moves with the header and footer, the footer stays after the last item once
        // there is no more data, load-more is off while content does not fill the view, and
        // overscroll drag is disabled.
        SmartRefreshLayout.setDefaultRefreshInitializer { context: Context, layout: RefreshLayout ->
            layout.setEnableHeaderTranslationContent(true)
                .setEnableFooterTranslationContent(true)
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableOverScrollDrag(false)
        }
    }

    /**
     * 初始化 ARouter 路由
     */
    fun initRouter(): String {
        // Log and debug mode have to be switched on before ARouter.init for them to take effect.
        if (BuildInfo.isDebug()) {
            ARouter.openLog() // 开启日志
            ARouter.openDebug() // 开启调试模式
        }
        registerRoutes()
        ARouter.init(this)
        // The returned text is only a status message, and the call in initCore ignores it.
        return "ARouter -->> init complete"
    }

    /**
     * Hands ARouter the generated route tables through LogisticsCenter.register, the hook its
     * auto-register plugin fills in, since ARouter's own dex scan finds nothing outside an APK.
     * Marking the version current keeps init from scanning again and registering them twice.
     */
    private fun registerRoutes() {
        // register is a private static method, so it is made accessible and invoked with a null
        // receiver; if it is absent, getDeclaredMethod throws NoSuchMethodException and startup
        // fails.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        // Each suffix is appended to the routes prefix, so for example "Root$$app" becomes
        // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
        listOf("Root\$\$app", "Interceptors\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        PackageUtils.updateVersion(this)
    }

    fun fetchOaid() {
        // The callback ignores the value, so this call only starts the lookup through UserSession.
        UserSession.getOrFetchOaid { }
    }

    /**
     * 注册统计分析
     */
    fun initLibraries() {
        // The OAID request starts before analytics is initialized.
        fetchOaid()
        Analytics.init(this, BuildInfo.isDebug())
    }

    /** 注册网络请求 */
    fun initNetwork() {
        // Connect and read timeouts are both 20 000 ms (20 s), the write timeout keeps OkHttp's
        // default, requests are retried once and logging is off; into() installs this as
        // EasyHttp's global config.
        val builder =
            OkHttpClient.Builder()
        EasyConfig.with(builder.connectTimeout(20_000L, TimeUnit.MILLISECONDS)
                .readTimeout(20_000L, TimeUnit.MILLISECONDS)
                .addInterceptor(DownloadLogInterceptor())
                .build()).setLogEnabled(false).setServer(ServerConfig())
                .setHandler(RequestHandler(AppContextHolder.application)).setRetryCount(1)
                .into()
    }

    /**
     * Passing the level on lets Glide decide how much of its caches to release for that severity.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        /** 通知图片缓存释放内存 */
        Glide.get(this).onTrimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        /** 通知图片缓存释放内存 */
        Glide.get(this).onLowMemory()
    }

    /**
     * Android calls onTerminate only in emulated processes, not on production devices, so this
     * cleanup does not run in normal use.
     */
    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }
}
