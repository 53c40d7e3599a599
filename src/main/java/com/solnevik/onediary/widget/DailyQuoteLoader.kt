/*
 * Gets the daily quote either from the locally stored copy or from the network. loadDailyQuote
 * reuses the quote kept in AppSettings when its timestamp is today. Otherwise
 * fetchQuoteFromNetwork launches in the caller's lifecycle scope, runs the request on the IO
 * dispatcher, stores a successful result and then passes it to the callback.
 */
package com.solnevik.onediary.widget

import androidx.lifecycle.LifecycleCoroutineScope
import com.solnevik.onediary.bean.DailyQuotes
import exception.ErrorHandler
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkClient
import app.util.DateUtils

/**
 * 每日一言加载器
 */
class DailyQuoteLoader {

    /**
     * 加载每日一言
     * - 优先使用本地缓存（同一天）
     * - 若不是今天则请求网络接口
     *
     * @param lifecycleScope 生命周期协程作用域（建议传入当前 Activity/Fragment 的 lifecycleScope）
     * @param onResult 回调，仅在获取成功时返回 [DailyQuotes]
     */
    fun loadDailyQuote(
        lifecycleScope: LifecycleCoroutineScope,
        onResult: (DailyQuotes?) -> Unit
    ) {
        val localQuotes = AppSettings.getDailyQuotes()
        // A missing quote, or one stored on an earlier day, triggers a fresh fetch.
        if (localQuotes != null && DateUtils.isToday(localQuotes.timeStamp)) {
            onResult(localQuotes)
        } else {
            fetchQuoteFromNetwork(lifecycleScope, onResult)
        }
    }

    /**
     * 从网络拉取每日一言，成功后缓存到本地
     */
    fun fetchQuoteFromNetwork(
        lifecycleScope: LifecycleCoroutineScope,
        onResult: (DailyQuotes?) -> Unit
    ) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Any exception from the request is turned by ErrorHandler into a response, so
                // result can always be checked the same way.
                runCatching {
                    val milliseconds = System.currentTimeMillis()
                    val timeZoneId: String = TimeZone.getDefault().id
                    val userInfo = AppSettings.getUserInfo()
                    // This is null when no user info is stored; it is sent alongside the device's
                    // default zone id.
                    val setTimeZone = userInfo?.timeZoneId
                    val countryCode = Locale.getDefault().country
                    NetworkClient.apiService.fetchDailyQuotes(milliseconds, timeZoneId, setTimeZone, countryCode)
                }.getOrElse { cause ->
                    ErrorHandler.handle(cause).toResponse()
                }
            }
            val data = result.data
            // The quote is cached before the callback so later same-day loads can skip the
            // network; a failed or empty response skips both the cache update and onResult.
            if (result.isSuccess && data != null) {
                AppSettings.setDailyQuotes(data)
                onResult(data)
            }
        }
    }
}
