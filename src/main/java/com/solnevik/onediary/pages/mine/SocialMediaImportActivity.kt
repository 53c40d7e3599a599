/*
 * Imports a social media post as a new diary entry. If a still-valid Facebook token exists,
 * tapping the Facebook row imports with that token. Otherwise the Facebook login button asks for
 * permissions and imports as soon as login succeeds. onActivityResult passes results to
 * callbackManager so the login callback can fire. The Instagram row opens an authorization page in
 * WebActivity instead. importFromToken shows a loading popup, fetches off the main thread, writes
 * the diary and its media in one Room transaction, posts DiaryChangedEvent, then dismisses the
 * popup and shows a message on the main thread.
 */
package com.solnevik.onediary.pages.mine

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.lifecycle.lifecycleScope
import app.calendar.util.showCenterPopup
import app.ext.setClickListener
import app.ext.showShort
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.lxj.xpopup.impl.LoadingPopupView
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.databinding.ActivitySocialMediaImportBinding
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.MediaEntity
import event.DiaryChangedEvent
import exception.ErrorHandler
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkClient
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import java.util.Date

class SocialMediaImportActivity : BaseFrameActivity<ActivitySocialMediaImportBinding>() {
    /**
     * Created only in the logged-out branch, so it stays null when a valid token exists and the
     * forwarding in onActivityResult does nothing.
     */
    private var callbackManager: CallbackManager? = null

    override fun initContent(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        binding.ivBack.setClickListener {
            finish()
        }
        // start and end bracket only the Facebook string: if the first string has 20 characters
        // and the Facebook string has 8, bold covers offsets 20 to 28. EXCLUSIVE_EXCLUSIVE keeps
        // the text appended afterwards from taking the bold style.
        binding.tvTopTips.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.use_the_social_media_importer))
            val start = this.length
            append(getString(R.string.facebook))
            val end = this.length
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(getString(R.string.posts_to_onediary))
        })
        //---------------FaceBook Start---------------
        val accessToken = AccessToken.getCurrentAccessToken()
        // A null token falls through to the elvis and counts as logged out.
        val isLoggedIn = accessToken?.let {
            !it.isExpired // 判断 Token 是否过期 (isExpired 为 true 表示已过期)
        } ?: false
        // The two branches are exclusive: with a valid token the login button gets no callback,
        // and without one the Facebook row gets no click listener.
        if (isLoggedIn){
            accessToken?.let { token ->
                binding.llImportFb.setClickListener {
                    importFromToken(token.token)
                }
            }
        } else {
            // Facebook登录
            callbackManager = CallbackManager.Factory.create()
            binding.loginButton.setPermissions("user_photos","user_posts","user_videos")
            binding.loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // A successful login imports right away with the fresh token, without a
                    // further tap on the Facebook row.
                    importFromToken(result.accessToken.token)
                }

                override fun onCancel() {}
                override fun onError(error: FacebookException) {
                    error.toString().showShort()
                }
            })
        }
        //---------------FaceBook End---------------
        //---------------Instagram Start---------------
        binding.llImportIns.setClickListener {
            WebActivity.start(
                this,
                "https://www.instagram.com/oauth/authorize?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://redirect.example/importApi/igCode&scope=user_profile,user_media&response_type=code"
            )
        }
        //---------------Instagram End---------------
    }
    /**
     * Shared by both Facebook paths. The token string is sent as-is to importDiary, and the result
     * becomes one local diary.
     */
    fun importFromToken(token: String) {
        val loadingPopupView = LoadingPopupView(context, 0)
        loadingPopupView.showCenterPopup(false)
        lifecycleScope.launch(Dispatchers.IO) {
            val respData = withContext(Dispatchers.IO) {
                // Any thrown exception is turned into a response by ErrorHandler, so network
                // failures and server-side errors both reach the same else branch below.
                runCatching {
                    NetworkClient.apiService.importDiary(token)
                }.getOrElse {
                    ErrorHandler.handle(it).toResponse()
                }
            }
            val diary = respData.data
            // Both the success flag and non-null data are needed; a success response with no data
            // takes the failure branch.
            if (respData.isSuccess && diary != null) {
                // The diary insert, the media delete and the media insert commit or fail together,
                // so no media row can point at a diary that was never written.
                DbUtils.getDatabase().runInTransaction {
                    // The id returned by insert is used as diaryId for the media rows and the
                    // event. textLength counts the characters of content, not of plainText. The
                    // score is fixed at 80 and eventIds starts empty.
                    val diaryId = DbUtils.getDatabase().diaryDao().insert(
                        DiaryEntity(
                            0L,
                            title = DiaryTitleBean(title = diary.title),
                            content = diary.content,
                            plainText = diary.plainText,
                            textLength = diary.content.length,
                            aiResponse = AIResponse(
                                advice = diary.reply,
                                emotionId = diary.mood,
                                eventIds = arrayListOf(),
                                score = 80,
                                0
                            ),
                            false,
                            date = Date(),
                            "",
                            false,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            location = diary.location,
                        )
                    )
                    // Clears any media already stored under this id before the fresh list is
                    // inserted, so media are not doubled.
                    DbUtils.getDatabase().mediaDao().deleteByDiaryId(diaryId)
                    val list = ArrayList<MediaEntity>()
                    // path and thumbnail both take the resource URL. An empty resourceInfos
                    // inserts an empty list.
                    for (info in diary.resourceInfos) {
                        list.add(
                            MediaEntity(
                                id = info.id,
                                diaryId = diaryId,
                                type = info.type,
                                "",
                                duration = info.duration,
                                path = info.resourceUrl,
                                thumbnail = info.resourceUrl
                            )
                        )
                    }
                    DbUtils.getDatabase().mediaDao().insertAll(list)
                    // Posted from inside the transaction block on the IO thread, before the popup
                    // is dismissed.
                    EventBus.getDefault().post(DiaryChangedEvent(diaryId = diaryId, 0))
                }
                // The popup and the toast are UI work, so this step switches to the main thread.
                withContext(Dispatchers.Main) {
                    loadingPopupView.dismiss()
                    getString(R.string.import_success).showShort()
                }
            } else {
                withContext(Dispatchers.Main) {
                    loadingPopupView.dismiss()
                    // A null or empty msg shows nothing, only the dismissed popup.
                    respData.msg?.takeIf { it.isNotEmpty() }?.showShort()
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 转发结果给 Facebook SDK
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        // The result goes to the Facebook SDK first, then to the default handling.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
