package com.mc.fastkit.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import app.util.TouchHelper
import com.mc.fastkit.utils.KeyboardUtils
import com.mc.fastkit.widget.ActivityResultHelper

/**
 * Activity 基类.封装了一些常用扩展方法和成员
 * <p>
 * 1.实现【onCreate】中延迟初始化成员变量[context]、[activity]。 <br>
 * 2.提供封装的[Activity Result]方法。  <br>
 * 3.添加点击编辑框以外的区域隐藏键盘功能。  <br>
 */
open class BaseActivity : AppCompatActivity() {
    // Activity context. See onCreate().
    lateinit var context: Context

    // App activity. See onCreate().
    lateinit var activity: AppCompatActivity

    // Simplified package for launching activity.
    val resultHelper = ActivityResultHelper()

    // Whether to hide the keyboard when clicking outside the EditText.
    open val isClearFocusOnTouch = true

    // Default lock to portrait orientation. May opt out.
    open val isPortraitLocked = true

    /**
     * 不需要再传入Launcher Result
     */
    open fun launchForResult(intent: Intent, compat: ActivityOptionsCompat? = null, result: (ActivityResult) -> Unit) {
        // The helper must already be registered through onCreate, so call this only after onCreate
        // has run.
        resultHelper.launch(intent, compat, result)
    }

    /**
     * 点击编辑框以外的区域隐藏键盘
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture, not on
        // every move event.
        if (isClearFocusOnTouch && event.action == MotionEvent.ACTION_DOWN) {
            var v = currentFocus
            if (v is EditText) {
                val x = event.x
                val y = event.y
                if (TouchHelper.isTouchOutside(v, x, y)) {
                    KeyboardUtils.hideSoftInput(v)
                }
            }
        }
        // The event is always passed on, so the touched view still gets the tap after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(event)
    }

    /**
     * 初始化包的封装简化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields point at this activity; reading either before onCreate throws
        // UninitializedPropertyAccessException.
        context = this
        activity = this
        resultHelper.registerActivity(this)
        // A subclass's override of isPortraitLocked is already initialized when onCreate runs, so
        // its value decides the orientation.
        requestedOrientation = if (isPortraitLocked)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

}
