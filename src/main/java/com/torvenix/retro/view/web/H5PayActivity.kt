/*
 * Shows a payment web page in a WebView and ends the screen once payment hands off to another app
 * or a pay_destroy event arrives. loadData reads the URL and title from the launch bundle, and
 * setupWebView adds a JavaScript bridge named "AndroidWebView" plus clients that handle progress,
 * titles and URL routing. Links other than http or https go to external apps through ACTION_VIEW
 * intents. onAutoDestroy tears down and detaches the WebView, and onPayDestroy runs it before
 * finish(). onLeave and onReturn pause and resume the WebView around the screen being hidden.
 */
package com.torvenix.retro.view.web

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.basic.BaseViewModel
import com.torvenix.retro.databinding.ActivityWebViewBinding
import event.EventKeys
import jsbridge.H5PayInterface
import debug.BuildInfo

@Route(path = "/app/H5PayActivity")
class H5PayActivity: AutoDestroyActivity<ActivityWebViewBinding, BaseViewModel>(ActivityWebViewBinding::inflate) {
    /**
     * Kept so onReceivedTitle can tell agreement pages apart; it stays empty if the bundle has no
     * "web_url".
     */
    var webUrl:String =""

    override fun onInitEvents(){
        // Any pay_destroy event tears down the WebView and closes this screen through
        // onPayDestroy.
        MessageBus.with(EventKeys.pay_destroy).observe(this, this::onPayDestroy)
    }
    override fun initView(savedInstanceState: Bundle?) {
        setupWebView()
    }

    override fun createViewModel() = BaseViewModel()
    override fun loadData() {
        // With no "web_url" extra, nothing is loaded and the WebView stays blank.
        getBundle()?.getString("web_url")?.let {
            webUrl = it
            binding.webView.loadUrl(webUrl)
        }
        // The title bar is made visible only when a "title" extra is present.
        getBundle()?.getString("title")?.let {
            binding.titleBar.setTitle(it)
            binding.titleBar.visibility = View.VISIBLE
        }
    }

    /**
     * The clients are swapped out and the bridge removed before clearing, so late callbacks can't
     * reach this activity. The view is detached from its parent before destroy(). Any exception is
     * caught, so a caller such as onPayDestroy still reaches finish().
     */
    override fun onAutoDestroy() {
        binding.webView?.let{
            try {
                it.stopLoading()
                it.webViewClient = WebViewClient()
                it.webChromeClient = null
                it.removeJavascriptInterface("AndroidWebView")
                it.onPause()
                it.pauseTimers()
                it.clearHistory()
                it.clearCache(true)
                it.clearFormData()
                it.clearMatches()
                it.clearSslPreferences()
                it.loadUrl("about:blank")
                (it.parent as? ViewGroup)?.removeView(it)
                it.destroy()
            } catch (e:Exception){

            }

        }
    }

    override fun onLeave() {
        // pauseTimers() affects every WebView in the process, so onReturn must call resumeTimers()
        // to undo it.
        binding.webView.onPause()
        binding.webView.pauseTimers()

    }

    override fun onReturn() {
        binding.webView.onResume()
        binding.webView.resumeTimers()
    }
    /**
     * The event payload is ignored; only its arrival matters.
     */
    private fun onPayDestroy(any:Any){
        onAutoDestroy()
        finish()
    }

     fun setupWebView() {
         //适配9.0
        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                // On Android 9+ each process gets its own WebView data directory suffix. The call
                // throws if WebView is already initialised in this process, and the catch below
                // absorbs that.
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
            }catch (e: Exception){

        }
        WebView.setWebContentsDebuggingEnabled(BuildInfo.isDebug())

        binding.webView?.let { w->
            var settings = w.settings
            var userAgent = settings.userAgentString
            // Prefixes brand and model to the stock agent, e.g. "BRAND MODEL Mozilla/5.0 …", so
            // pages can read the device.
            settings.userAgentString =  Build.BRAND + " " + Build.MODEL + " " +  userAgent
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            w.addJavascriptInterface(H5PayInterface(this@H5PayActivity), "AndroidWebView")

            w.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                }
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Cancelling aborts the load of any page whose certificate fails.
                    handler?.cancel()

                }
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url == null) return false
                    when {
                        url.startsWith("http:") || url.startsWith("https:") -> {
                            return false
                        }

                        else -> {
                            try {
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                this@H5PayActivity.startActivity(intent)
                                if(url.contains("alipay")) {
                                    this@H5PayActivity.destroyNow()
                                }

                            } catch (e: Exception) {
                            }

                            return true
                        }
                    }
                }


            }
            w.webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Posts the update to the UI thread; the bar is hidden once progress reaches
                    // 100.
                    this@H5PayActivity.runOnUiThread {
                        binding.progressBar?.progress = newProgress
                        if (newProgress == 100) {
                            //页面加载完成
                            binding.progressBar?.visibility = View.GONE
                        }
                    }
                }
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Agreement pages keep the bundle's title; other pages show their own document
                    // title.
                    if(!webUrl.contains("/page/agreement")) { //不是协议才设置
                        binding.titleBar.setTitle(title)
                    }
                }

            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the WebView's history and only leaves the screen when there is none.
        return if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView?.canGoBack()==true) {
            binding.webView?.goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }
}
