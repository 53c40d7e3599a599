/*
 * Sends a diary entry's text to the AI analysis service off the main thread and saves the returned
 * response onto the entry in the database. It then reports the outcome to at most one callback per
 * diary id, on the main thread. One shared instance holds two per-id maps, loading flags and
 * callbacks, so a screen can register a callback and poll isLoading while a request runs. A failed
 * or empty response leaves the entry untouched and still fires the callback, with a null response.
 */
package com.solnevik.onediary.widget

import org.greenrobot.eventbus.EventBus
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import event.DiaryChangedEvent
import exception.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkClient

class AiAnalysis private constructor() {
    companion object {
        /**
         * A lazy singleton, so every caller shares the same loading and callback maps.
         */
        val instance: AiAnalysis by lazy { AiAnalysis() }
    }

    /**
     * Handed to callbacks; response is null when the request failed or returned no data.
     */
    data class Result(val id: Long, val response: AIResponse?)

    private val loadingStates = mutableMapOf<Long, Boolean>()
    /**
     * Holds one callback per diary id, and registering again replaces the earlier one; each is
     * removed as it is invoked, so it fires only once.
     */
    private val callbacks = mutableMapOf<Long, (Result) -> Unit>()

    /**
     * Ids never started, or already finished, read as not loading.
     */
    fun isLoading(id: Long) = loadingStates[id] ?: false

    fun registerCallback(id: Long, callback: (Result) -> Unit) {
        callbacks[id] = callback
    }

    /**
     * Returns the callback's Unit, or null when no callback was registered for the id.
     */
    suspend fun analyzeDiary(diaryEntity: DiaryEntity, plainText: String, userEmotion: Int): Unit? {
        loadingStates[diaryEntity.id] = true
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val userInfo = AppSettings.getUserInfo()
                // The text sent is the title plus a comma, then the plain text; for example, title
                // "Rain" and text "Walked home" give "Rain,Walked home". An emotion of 0 or less
                // is sent as null.
                NetworkClient.apiService.analyzeText(
                    diaryEntity.title?.title?.let { "$it," }
                        .orEmpty() + plainText,
                    userEmotion.takeIf { it > 0 },
                    userInfo?.uniqueCode,
                    userInfo?.timeZoneId
                )
            }.getOrElse {
                // Any thrown exception is turned into a response object, so the check below sees a
                // failure instead of an exception.
                ErrorHandler.handle(it).toResponse()
            }
        }
        if (!result.isSuccess || result.data == null) {
            loadingStates[diaryEntity.id] = false
            return withContext(Dispatchers.Main) {
                callbacks.remove(diaryEntity.id)?.invoke(
                    Result(
                        diaryEntity.id,
                        null
                    )
                )
            }
        }
        withContext(Dispatchers.IO) {
            // Copies the user emotion already on the entry into the new response, so replacing
            // aiResponse does not drop it.
            diaryEntity.aiResponse = result.data!!.apply {
                this.userEmotion = diaryEntity.aiResponse.userEmotion
            }
            diaryEntity.isShownAIResponse = true
            DbUtils.getDatabase()
                .diaryDao().update(diaryEntity)
            // Posted after the database update, so listeners reading the entry get the saved
            // version.
            EventBus.getDefault().post(DiaryChangedEvent(diaryEntity.id, 5))
        }
        loadingStates.remove(diaryEntity.id)
        return withContext(Dispatchers.Main) {
            callbacks.remove(diaryEntity.id)?.invoke(Result(diaryEntity.id, result.data))
        }
    }
}
