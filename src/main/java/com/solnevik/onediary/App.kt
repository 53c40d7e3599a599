/*
 * Sets up app-wide services at process start, then fetches a startup config in the background and
 * registers an app-lock hook. The config fetch stores the config, seeds a demo diary with its
 * media and background once, guarded by a stored flag, and saves a feedback email. The lifecycle
 * hook counts started activities and, when the first one starts after the app was fully in the
 * background, shows a passcode dialog if the lock is enabled.
 */
package com.solnevik.onediary

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import coil.Coil
import coil.ImageLoader
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.pages.mine.CheckPasscodeDialog
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.gms.PlaceSearch
import event.DiaryChangedEvent
import exception.ErrorHandler
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mc.fastkit.log.LogUtils
import network.NetworkClient
import app.calendar.util.showCenterPopup
import startup.AppInitializer
import java.util.Date
import java.util.Locale

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
        // mmkv
        MMKV.initialize(this)

        // 日志
        LogUtils.enable(false)

        // 全局初始化 位置搜索
        PlaceSearch.getInstance().initializePlaces()

        // Hardware bitmaps are turned off for every image Coil loads, so their pixels stay in
        // ordinary memory and can be read or drawn in software.
        Coil.setImageLoader { ImageLoader.Builder(this).allowHardware(false).build() }

        registerActivityCallbacks()

        // 加载初始配置
        loadInitConfig()
    }

    fun loadInitConfig() {
        // Runs on the global scope, so the fetch is tied to no screen and nothing here cancels it.
        GlobalScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                // Any exception from the request is turned into a response by ErrorHandler, so the
                // check below sees one response type whether the call succeeded or threw.
                kotlin.runCatching {
                    NetworkClient.apiService.getInitConfig(Locale.getDefault().country)
                }.getOrElse {
                    ErrorHandler.handle(it).toResponse()
                }
            }

            if (response.isSuccess && response.data != null) {
                // 存储配置
                AppSettings.setInitConfig(response.data)
                // The demo diary is inserted only while this flag is false; the flag is set at the
                // end of the same transaction.
                if (!AppSettings.isInitDefaultData()){
                    // 初始化一个日记
                    val initDiary = response.data!!.initDiary
                    // The diary, its media rows and its background are written in one transaction,
                    // so a failure part way leaves none of them stored.
                    DbUtils.getDatabase().runInTransaction {
                        // diary
                        val newDiaryId = DbUtils.getDatabase().diaryDao()
                            .insert(
                                DiaryEntity(
                                    id = 0L,
                                    title = Gson().fromJson(initDiary.title, DiaryTitleBean::class.java),
                                    content = initDiary.content,
                                    plainText = initDiary.plainText,
                                    textLength = initDiary.content.length,
                                    aiResponse = AIResponse(
                                        initDiary.reply,
                                        initDiary.mood,
                                        arrayListOf(),
                                        80,
                                        0
                                    ),
                                    date = Date(),
                                    mediaFolder = "",
                                    isPinned = false,
                                    isShownAIResponse = true,
                                    isDemo = true,
                                    location = initDiary.location
                                )
                            )
                        // mediaList
                        DbUtils.getDatabase().mediaDao().deleteByDiaryId(newDiaryId)
                        // Each resource becomes a media row tied to the new diary id, reusing the
                        // URL as both path and thumbnail.
                        val mediaList = arrayListOf<MediaEntity>()
                        initDiary.resourceInfos.forEach {
                            mediaList.add(
                                MediaEntity(
                                    id = it.id,
                                    diaryId = newDiaryId,
                                    type = it.type,
                                    name = "",
                                    duration = it.duration,
                                    path = it.resourceUrl,
                                    thumbnail = it.resourceUrl
                                )
                            )
                        }
                        DbUtils.getDatabase().mediaDao().insertAll(mediaList)
                        // bg
                        DbUtils.getDatabase().bgDao().insert(
                            BgEntity(
                                0L,
                                newDiaryId,
                                -1L,
                                false,
                                "https://static.example/mydiary/994268256481050624.png",
                                null,
                                null
                            )
                        )
                        // Listeners are told about the diary with the newly generated id.
                        EventBus.getDefault().post(DiaryChangedEvent(newDiaryId, 0))
                        // Set only after all inserts, so if any of them throws the flag stays
                        // false and the next launch tries the seeding again.
                        AppSettings.setInitDefaultData(true)
                    }
                }

                // 反馈邮箱
                response.data?.configInfos?.find {
                    // If no entry matches or its name is null, the previously stored email is left
                    // unchanged.
                    it.typeId == 10
                }?.name?.let {
                    AppSettings.setEmail(it)
                }
            }
        }
    }

    fun registerActivityCallbacks() {
        val appLockCallbacks = object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

            // activityCount is zero only when no activity is started, so the first start after the
            // app went fully to the background triggers the lock check.
            override fun onActivityStarted(activity: Activity) {
                // 开启密码锁
                if (activityCount == 0) {
                    if (AppSettings.isOpenAppLock() && AppSettings.getAppLockPasscode() != null) {
                        // A new dialog is made only if none exists or the last one is no longer
                        // showing, so quick restarts do not stack dialogs.
                        if (passcodeDialog == null || passcodeDialog?.isShow() == false) {
                            // The dialog is built on the activity being started, which is cast to
                            // FragmentActivity.
                            passcodeDialog = CheckPasscodeDialog(activity as FragmentActivity)
                            passcodeDialog?.showCenterPopup(false)
                        }
                    }
                }

                activityCount++
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Decrements on every stop, so the count falls back to zero once the last visible
                // activity leaves.
                activityCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }
        registerActivityLifecycleCallbacks(appLockCallbacks)
    }

    /**
     * Number of activities started but not yet stopped; it is read and changed only by the
     * lifecycle callbacks.
     */
    private var activityCount: Int = 0

    /**
     * Last passcode dialog shown, kept to tell whether it is still on screen.
     */
    private var passcodeDialog: CheckPasscodeDialog? = null
}
