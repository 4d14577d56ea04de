/*
 * Shows a single web page in a WebView opened through a route, reading the URL from the web_url
 * extra and an optional title from the title extra. onCreate binds the views, then configures
 * settings and clients before loading, so the first load already uses them. The WebViewClient
 * loads http and https links in place and hands every other scheme to the system as an ACTION_VIEW
 * intent; the WebChromeClient drives the progress bar and copies page titles to the title bar. The
 * back key walks the WebView history before leaving the activity.
 */
package com.torvenix.retro.view.web

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.base.TitleBar
import com.torvenix.retro.R
import debug.BuildInfo

@Route(path = "/app/EmptyWebViewActivity")
class EmptyWebViewActivity : AppCompatActivity() {

    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    lateinit var titleBar: TitleBar
    var webUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webView = findViewById<WebView>(R.id.webView)!!
        progressBar = findViewById<ProgressBar>(R.id.mProgressbar)!!
        titleBar = findViewById<TitleBar>(R.id.title_bar)!!
        initWebView()
        loadFromIntent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key while the page has history; only on the first page does the
        // activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initWebView() {
        try {
            // setDataDirectorySuffix exists from API 28 and throws if a WebView was already
            // started in this process, which the catch absorbs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(application.packageName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        WebView.setWebContentsDebuggingEnabled(BuildInfo.isDebug())
        val webSettings = webView.settings
        // Prefixes the default user agent with the device brand and model, separated by spaces.
        webSettings.userAgentString = "${Build.BRAND} ${Build.MODEL} ${webSettings.userAgentString}"
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        // An https page may not load http subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling aborts any load that hits a certificate error instead of continuing
                // it.
                handler?.cancel()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url.isNullOrEmpty()) return false
                // The prefix covers both http and https, which the WebView loads itself when false
                // is returned.
                if (url.startsWith("http")) return false

                // Any other scheme goes to an external app; true is returned even when no app
                // handles it, so the WebView never tries to load that URL.
                return try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // Hidden only when progress reaches 100, and shown again as soon as a new load
                // reports progress.
                progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Agreement pages keep the title given in the intent; webUrl is empty until
                // loadFromIntent sets it.
                if (!webUrl.contains("/page/agreement")) {
                    titleBar.setTitle(title)
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                return true
            }
        }
    }

    fun loadFromIntent() {
        // Without a web_url extra nothing loads and webUrl stays empty.
        val url = intent.getStringExtra("web_url")
        url?.let {
            webUrl = it
            webView.loadUrl(webUrl)
        }
        val title = intent.getStringExtra("title")
        title?.let {
            // The title bar is made visible only here, when a title extra is supplied.
            titleBar.visibility = View.VISIBLE
            titleBar.setTitle(it)
        }
    }
}
