/*
 * Base for view-binding activities whose onCreate runs in a fixed order: a theme id saved in MMKV
 * is applied before the superclass sets up, then the bars are made immersive, then the subclass
 * builds its content, and only then are the blur helper and key monitor created. When a device key
 * is pressed and the app-blur flag is on, the window's decor view is blurred; each onResume
 * removes that blur, so it stays only while the activity is away from the foreground.
 */
package com.solnevik.common.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.mc.fastkit.ui.BaseVBActivity
import com.tencent.mmkv.MMKV
import com.solnevik.common.R
import helper.DeviceKeyMonitor
import helper.WindowBlurHelper

abstract class BaseFrameActivity<T : ViewBinding> : BaseVBActivity<T>() {

    // 开启窗口模糊
    private lateinit var windowBlurHelper: WindowBlurHelper

    private lateinit var deviceKeyMonitor: DeviceKeyMonitor

    open fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar()
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置主题，一定要在初始化基类前完成
        val theme = MMKV.defaultMMKV().decodeInt("theme")
        // MMKV returns 0 when no theme was saved, so zero keeps the manifest theme.
        if (theme != 0) {
            setTheme(theme)
        }
        super.onCreate(savedInstanceState)
        // 初始化沉浸式
        initImmersionBar()
        initContent(savedInstanceState)

        windowBlurHelper = WindowBlurHelper(this)
        deviceKeyMonitor = DeviceKeyMonitor(this, object : DeviceKeyMonitor.Callback {

            override fun onKeyPressed() {
                if (MMKV.defaultMMKV().getBoolean("isBlurredApp", false)) {
                    windowBlurHelper.addBlur(window.decorView as ViewGroup)
                }
            }
        })
    }

    abstract fun initContent(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        // The key monitor is released here; its callback refers to this activity's window.
        deviceKeyMonitor.release()
    }

    override fun onResume() {
        super.onResume()

        windowBlurHelper.removeBlur(window.decorView as ViewGroup)
    }
}
