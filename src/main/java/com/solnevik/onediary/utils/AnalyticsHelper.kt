/*
 * Sends named events to Firebase Analytics and echoes each one to logcat. Every helper funnels
 * into logEvent, which turns each key/value pair into a string parameter. The first event creates
 * the Firebase instance and tags it with the device locale's country.
 */
package com.solnevik.onediary.utils

import android.util.Log
import app.ext.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import java.util.Locale

object AnalyticsHelper {

    private val tag: String = AnalyticsHelper::class.java.simpleName

    private val eventNames by lazy { mutableListOf<String>() }

    // 首次使用时获取 FirebaseAnalytics 实例，并设置国家用户属性
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(AppContext.get()).apply {
            setUserProperty("country", Locale.getDefault().country)
        }
    }

    // #1 记录事件
    fun logEvent(eventName: String, vararg params: Pair<String, Any>) {
        // 复制参数
        val bundleValue = params.toList().toTypedArray()

        // 临时变量，打印log
        var paramsBuilder = "event:$eventName\tparams:"

        // Reading the lazy property here runs the one-time getInstance and country setup when the
        // first event is sent.
        val analytics = firebaseAnalytics

        val bundle = ParametersBuilder()
        if (bundleValue.isNotEmpty()) {
            bundleValue.forEach {
                // The log text builds up like event:open\tparams:{key:5}, with a trailing comma
                // after each pair.
                paramsBuilder =
                    "$paramsBuilder{${it.first}:${it.second}},"
                // Values are stringified, so a number 5 is sent as the text "5", not as a numeric
                // parameter.
                bundle.param(it.first, it.second.toString())
            }
        }

        analytics.logEvent(eventName, bundle.bundle)
        // #1 打印log
        Log.d("Analytics", paramsBuilder)
    }

    // 记录简单事件
    fun logSimpleEvent(eventName: String) {
        logEvent(eventName)
    }

    // 记录带参数的事件(单参数)
    fun logEventWithParam(eventName: String, param: Any) {
        // The single value always goes under the fixed key "key", e.g. ("open", 5) sends event
        // open with key=5.
        logEvent(eventName, Pair("key", param))
    }

    fun logEventWithStringParam(eventName: String, param: String) {
        logEvent(eventName, Pair("key", param))
    }
}
