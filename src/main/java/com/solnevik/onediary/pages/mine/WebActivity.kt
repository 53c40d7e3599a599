/*
 * Shows a URL passed in intent extras inside a NiceWebView attached to a container view;
 * Launcher.start builds that intent. After each page loads, the client saves that page's cookies
 * keyed by the URL's hash. Before loading a link it intercepts, it restores any cookies saved
 * under that key. mailto links go to an email chooser instead. Back steps through web history
 * before closing, and the WebView is released on destroy.
 */
package com.solnevik.onediary.pages.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mc.fastkit.log.LogUtils
import app.ext.setClickListener
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.databinding.ActivityWebBinding
import com.solnevik.onediary.view.NiceWebView
import com.solnevik.onediary.widget.AppSettings

class WebActivity : BaseFrameActivity<ActivityWebBinding>() {

    /**
     * When this is null or empty, initContent skips all setup: nothing loads and the close button
     * gets no listener.
     */
    private val url by lazy { intent.getStringExtra(Launcher.EXTRA_URL) }

    private val title by lazy {
        intent.getStringExtra(Launcher.EXTRA_TITLE)
    }
    /**
     * Lazy, so the first access from initContent, onBackPressed or onDestroy creates it.
     */
    private val webView by lazy {
        NiceWebView(this)
    }
    override fun initContent(savedInstanceState: Bundle?) {
        url?.let { text ->
            if (text.isEmpty()) {
                return@let
            }
            webView.loadUrl(text)

            binding.close.setClickListener {
                onBackPressed()
            }

            binding.title.setText(title)

            // webClient is a property, so it is built when the activity object is built, before
            // initContent runs.
            webView.setWebViewClient(webClient)
            // 绑定到一个已有的 View 上
            webView.attachTo(binding.webContainer)
        }
    }

    private val webClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {

            LogUtils.debug("url=$url")
            val cookie = CookieManager.getInstance().getCookie(url)
            // The key is the URL string's hashCode as decimal text: a URL hashing to -12345 is
            // stored under "-12345", and loading the same URL later finds the same key.
            AppSettings.setValue("${url.hashCode()}",cookie)
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            if (url.startsWith("mailto:")) {
                // 处理mailto协议
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse(url)
                startActivity(Intent.createChooser(intent, "Send Email"))
                return true
            }
            LogUtils.debug("url = $url")

            // Only cookies saved for this exact URL string are restored.
            AppSettings.getValue("${url.hashCode()}")?.let {
                setCookie(it, url)
            }
            // The URL loads in this same WebView, and returning true stops the default handling.
            view.loadUrl(url)

            //告诉Webview是否由同一的Webview来处理url加载
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Leaves request-based loading to the default behaviour of the WebViewClient base
            // class.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    companion object Launcher {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"

        /**
         * title may be null or omitted; when omitted it defaults to an empty string.
         */
        fun start(context: Context, url: String,title: String? = "") {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }
    }
    /**
     * Stores the cookie for the url in the WebView cookie store.
     */
    fun setCookie(cookieValue: String, url: String) {
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Splits on semicolons and drops blanks: "a=1; b=2;" becomes "a=1" and "b=2", each set on
        // its own for the URL.
        cookieValue.split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { pair ->
            cookieManager.setCookie(
                url,
                pair
            ) { aBoolean -> LogUtils.debug("setCookie() aBoolean:$aBoolean") }
        }
        // Flush writes the new cookies to persistent storage instead of waiting for the next
        // automatic sync.
        cookieManager.flush()
    }

    override fun onBackPressed() {
        // Goes back through the WebView's page history first; the activity closes only once no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is released before the base class tears the activity down.
        webView.release()
        super.onDestroy()
    }
}
