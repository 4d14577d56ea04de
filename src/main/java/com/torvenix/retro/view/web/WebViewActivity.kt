/*
 * Shows a general web page in a WebView, with a JavaScript bridge named "AndroidWebView", URL
 * routing and an image picker for page uploads. loadData loads the bundle's "web_url". After each
 * page finishes, onPageFinished can call the page's lookVideo function with videoUrl. When the
 * page asks for a file, onShowFileChooser stores its callback in fileCallback and calls
 * selectImage. selectImage either asks for storage permissions or opens a system image picker
 * tagged with requestCode. onActivityResult then answers and clears the stored callback. onDestroy
 * releases the WebView before the base class finishes.
 */
package com.torvenix.retro.view.web

import android.app.Application
import aopcore.AopInvoker
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.UriUtils
import com.pelvezo.common.basic.BaseViewModel
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.aop.permission.Permissions
import com.torvenix.retro.databinding.ActivityWebViewBinding
import jsbridge.H5Interface
import logging.Logger
import permission.PermissionUtils
import debug.BuildInfo

@Route(path = "/app/WebViewActivity")
class WebViewActivity : BaseAppBVMActivity<ActivityWebViewBinding, BaseViewModel>(ActivityWebViewBinding::inflate) {

    /**
     * Holds the page's pending upload callback. It is answered once with a URI array, or with null
     * to cancel, and is then set back to null.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    var webUrl:String =""
    /**
     * While this is empty, onPageFinished skips the lookVideo call.
     */
    var videoUrl:String =""
    /**
     * Tags the picker launch so onActivityResult ignores results from other requests.
     */
    val requestCode = 27

    override fun onInitEvents() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setupWebView()
    }

    override fun createViewModel() = BaseViewModel()

    override fun loadData() {
        getBundle()?.getString("web_url")?.let {
            webUrl = it
            Logger.info(""+it)

            binding.webView.loadUrl(webUrl)
        }
        getBundle()?.getString("title")?.let {
            binding.titleBar.setTitle(it)
            binding.titleBar.visibility = View.VISIBLE
        }
    }
    /**
     * Stops and clears the WebView, detaches it from its parent and destroys it. Any exception is
     * caught so that onDestroy still reaches super.onDestroy().
     */
    fun releaseWebView() {
        binding.webView?.let { w ->
            try {
                w.stopLoading()
                w.clearHistory()
                w.clearCache(true)
                w.clearFormData()
                w.clearMatches()
                w.clearSslPreferences()
                (w.parent as? ViewGroup)?.removeView(w)
                w.onPause()
                w.pauseTimers()
                w.webViewClient = WebViewClient()
                w.webChromeClient = null
                w.loadUrl("about:blank")
                w.destroy()
            } catch (_: Exception) {
            }
        }
    }
     private fun setupWebView() {
         //适配9.0
         try{
             if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                 // Android 9+ only; this throws if WebView is already initialised in the process,
                 // and the catch logs it.
                 WebView.setDataDirectorySuffix(Application.getProcessName())
             }
             }catch (e:Exception){
                 e.printStackTrace()
         }
         WebView.setWebContentsDebuggingEnabled(BuildInfo.isDebug())

         binding.webView?.let { w->
             var settings = w.settings
             var userAgent = settings.userAgentString
             settings.userAgentString =  Build.BRAND + " " + Build.MODEL + " " +  userAgent
             settings.javaScriptEnabled = true
             settings.domStorageEnabled = true
             settings.allowFileAccess = true
             // An https page may not load http resources.
             settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
             w.addJavascriptInterface(H5Interface(this@WebViewActivity), "AndroidWebView")

             w.webViewClient = object : WebViewClient() {
                 override fun onPageFinished(view: WebView?, url: String?) {
                     super.onPageFinished(view, url)
                     Logger.debug(""+url)
                     if(!TextUtils.isEmpty(videoUrl)){
                         // Runs after every finished load, e.g. videoUrl "v.mp4" becomes
                         // javascript:lookVideo('v.mp4').
                         binding.webView?.loadUrl("javascript:lookVideo('$videoUrl')")
                     }


                 }
                 override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                     // Any page whose certificate fails is not loaded.
                     handler?.cancel()

                 }
                 // http and https stay inside the WebView. Every other scheme goes to an external
                 // app through ACTION_VIEW and returns true, so the WebView never tries to load
                 // it, even when startActivity throws.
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
                                 startActivity(intent)

                             } catch (e: Exception) {
                                 e.printStackTrace()
                             }

                             return true
                         }
                     }
                 }


             }
             w.webChromeClient = object : WebChromeClient() {

                 override fun onProgressChanged(view: WebView?, newProgress: Int) {
                     // Progress is posted to the UI thread, and the bar is hidden once it reaches
                     // 100.
                     this@WebViewActivity.runOnUiThread {
                         binding.progressBar?.progress = newProgress
                         if (newProgress == 100) {
                             //页面加载完成
                             binding.progressBar?.visibility = View.GONE
                         }
                     }
                 }
                 override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                     // Agreement pages keep the title passed in the bundle.
                     if(!webUrl.contains("/page/agreement")) { //不是协议才设置
                         binding.titleBar.setTitle(title)
                     }
                 }
                 override fun onShowFileChooser(
                     webView: WebView?,
                     filePathCallback: ValueCallback<Array<Uri>>?,
                     fileChooserParams: FileChooserParams?
                 ): Boolean {
                     // Any earlier callback still waiting is cancelled with null before the new
                     // one is stored.
                     clearFileCallback()
                     fileCallback = filePathCallback
                     selectImage()
                     // Returning true tells the WebView this activity will answer the callback
                     // itself.
                     return true;
                 }
             }
         }
    }
    /**
     * Sends null, which cancels the pending chooser, then drops the reference so it is not
     * answered twice.
     */
    fun clearFileCallback() {
        fileCallback?.let {
            it.onReceiveValue(null)
        }
        fileCallback = null
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this.requestCode == requestCode) {
            // A cancelled or failed pick cancels the page's upload.
            if (RESULT_OK != resultCode) {
                clearFileCallback()
                return
            }

            // The callback may already have been cleared, for example by selectImage's permission
            // path; then there is nothing to answer.
            if (fileCallback == null) return
            val uri = data?.data
            try {
                // The content URI is turned into a file and back into a URI; if that conversion
                // throws, the page receives null instead.
                fileCallback?.onReceiveValue(arrayOf(UriUtils.file2Uri(UriUtils.uri2File(uri))))

            } catch (e: Exception) {
                fileCallback?.onReceiveValue(null)
            }
            fileCallback = null
        }
    }
    override fun onDestroy() {
        // Released before super.onDestroy() while the binding is still in use.
        releaseWebView()
        super.onDestroy()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView?.canGoBack()==true) {
            binding.webView?.goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }

    fun selectImage(){
        // All three permissions must be held. Otherwise the pending upload is cancelled and
        // permission is requested, so the page must start a new upload after it is granted.
        if (!PermissionUtils.hasPermissions(
                this, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )){
            clearFileCallback()
            //权限被拒绝，要申请
            requestStoragePermission()
        }else{
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to images that can be
            // opened as streams.
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"

            startActivityForResult(Intent.createChooser(i, "Image Chooser"), requestCode)
        }
    }

    // The @Permissions cut asks for the permissions
    @Permissions(
        titleName = "",
        value = [
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ]
    )
    private fun requestStoragePermission() {
        AopInvoker.weave(this, "requestStoragePermission") {}
    }

}
