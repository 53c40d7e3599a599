/*
 * Registers this device with the backend when no user is stored, then logs in again with the
 * current FCM push token. updatePushToken is the only public entry point. It takes the stored user
 * or registers one, asks Firebase for a token under a ten-second limit, and keeps the old token if
 * that fails. The register and login calls both run on the IO dispatcher and turn thrown errors
 * into a failed response through ErrorHandler. On success, each one saves the user to AppSettings
 * and posts a UserInfoChangedEvent on EventBus.
 */
package com.solnevik.onediary.utils

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mc.fastkit.log.LogUtils
import com.solnevik.onediary.bean.UserInfo
import com.solnevik.onediary.widget.AppSettings
import exception.ErrorHandler
import event.UserInfoChangedEvent
import app.ext.AppContext
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import network.NetworkClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class UserRegistrar {

    /**
     * 获取 FCM PushToken（使用协程挂起等待）
     */
    private suspend fun fetchFcmToken(): String? =
        suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(
                    if (task.isSuccessful) {
                        // The listener resumes once. A failed task yields null instead of an
                        // exception, so callers see failure only as null.
                        task.result
                    } else {
                        null
                    }
                )
            }
        }
    /**
     * 使用 uniqueCode 更新登录状态
     */
    private suspend fun loginWithToken(uniqueCode: String, token: String?) {
        val result = withContext(Dispatchers.IO) {
            // Any exception from the call becomes a response object, so the result is judged by
            // isSuccess rather than caught.
            runCatching {
                NetworkClient.apiService.login(
                    uniqueCode = uniqueCode,
                    pushToken = token
                )
            }.getOrElse { ErrorHandler.handle(it).toResponse() }
        }
        // 保存用户信息
        if (result.isSuccess) {
            result.data?.let {
                // The returned user's pushToken is overwritten with the token that was sent, even
                // when that token is null.
                it.pushToken = token
                AppSettings.setUserInfo(it)
                // 打印日志
                LogUtils.debug("登录:${result.data}")
                EventBus.getDefault().post(UserInfoChangedEvent())
            }
        }
    }

    private fun getOrCreateDeviceId(): String {
        // The file lives in the app's private files directory. The first call creates it, and
        // later calls read the same value back while the file exists.
        val deviceFile = File("${AppContext.get().filesDir.absolutePath}/examplesoft.id")
        return if (!deviceFile.exists()) {
            // A random UUID with the current millisecond time appended, with no separator.
            val uuid = UUID.randomUUID().toString() + System.currentTimeMillis()
            deviceFile.writeText(uuid)
            uuid
        } else {
            deviceFile.readText()
        }
    }

    /**
     * 注册用户
     */
    private suspend fun registerUser() :UserInfo? {
        // 使用 withContext 切换到IO线程执行网络请求
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val jsonObject = mutableMapOf<String, String>().apply {
                    put("openId", getOrCreateDeviceId())
                    // A time zone id, for example "Asia/Tokyo", alongside the locale's country
                    // code.
                    put("timeZone", TimeZone.getDefault().id)
                    put("countryCode", Locale.getDefault().country)
                }
                NetworkClient.apiService.register(
                    Gson().toJson(jsonObject).toRequestBody("application/json".toMediaType())
                )
            }.getOrElse { ErrorHandler.handle(it).toResponse() }
        }
        // 保存用户信息
        if (result.isSuccess && result.data != null) {
            // 打印日志
            LogUtils.debug("注册用户：${result.data}")
            // The !! is covered by the null check just above.
            AppSettings.setUserInfo(result.data!!)
            // Post 用户改变事件
            EventBus.getDefault().post(UserInfoChangedEvent())
        }
        // Returns data whether or not isSuccess held. A null here makes updatePushToken stop.
        return result.data
    }

    suspend fun updatePushToken() {
        // Registration happens only when no user is stored. If both are null, nothing further
        // runs.
        val data = AppSettings.getUserInfo() ?: registerUser() ?: return
        val oldToken = data.pushToken
        // 获取失败或超时则沿用旧的 pushToken
        val newToken = runCatching {
            // After 10,000 ms withTimeout throws, and runCatching turns that into null. For
            // example, a slow or failed Firebase call gives null, which falls back to oldToken.
            withTimeout(10_000) {
                fetchFcmToken()
            }
        }.getOrNull() ?: oldToken
        loginWithToken(data.uniqueCode, newToken)
    }

}
