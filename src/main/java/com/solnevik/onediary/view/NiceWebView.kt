/*
 * A WebView that configures itself at construction: JavaScript, DOM storage, pinch zoom without
 * on-screen controls, a wide viewport, text zoom and initial scale fixed at 100, and mixed-content
 * compatibility mode. attachTo moves the view from any current parent into a new layout. release
 * detaches the view and ends with destroy, so the instance must not be used afterwards.
 */
package com.solnevik.onediary.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class NiceWebView(context: Context) : WebView(wrapContext(context)) {

    init {
        applySettings()
    }

    fun attachTo(layout: ViewGroup) {
        parent?.let { (it as? ViewGroup)?.removeView(this) }
        layout.addView(this)
    }

    fun applySettings() {
        settings.apply {
            setLoadWithOverviewMode(false)
            setSaveFormData(true)
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true // 设置webview推荐使用的窗口
            javaScriptEnabled = true // 告诉JS启用支持
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS


            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            textZoom = 100 //android 文字大小不受影响
            setInitialScale(100) //页面内容比例缩放

            this.loadsImagesAutomatically = true //支持自动加载图片
        }

        // This call is static and process-wide, so in a debuggable build it turns on debugging for
        // every WebView in the app.
        setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }

    fun release() {
        // The view is detached from its parent before stopLoading, the clears and destroy.
        parent?.let { (it as ViewGroup).removeView(this) }

        stopLoading()
        clearHistory()
        clearView()
        removeAllViews()
        destroy()
    }

    companion object {
        fun wrapContext(context: Context) = context
    }
}
