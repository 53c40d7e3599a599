/*
 * Shows one stored diary entry read-only and drives its AI mood-analysis button. onViewCreated
 * registers with EventBus and calls loadArguments, which fills the title bar, mood icon, date,
 * rich-text body, background images and stickers from the DiaryInfo in the arguments.
 * onDiaryChanged reloads the same entry from the Room database and runs loadArguments again, so
 * every redraw takes that one path. For entries that are neither demo nor recycled, and whose
 * reply is not yet shown, a callback is registered with AiAnalysis and analysis is started on
 * resume. startAiAnalysis chains the prepare and looping animations; the callback plays the finish
 * animation and opens AIResponseDialog, whose dismissal starts the looping mood animation.
 */
package com.solnevik.onediary.pages.diary

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.mc.fastkit.ui.BaseVBFragment
import com.solnevik.common.R.dimen
import com.solnevik.onediary.R.string
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.databinding.FragmentDiaryDetialBinding
import com.solnevik.onediary.dialog.AIResponseDialog
import com.solnevik.onediary.pages.browse.BrowseMediaActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.utils.EventBusUtils
import com.solnevik.onediary.utils.SvgaPlayerHelper
import com.solnevik.onediary.view.StickerView
import com.solnevik.onediary.widget.AiAnalysis
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.MoodResources
import event.DiaryChangedEvent
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext
import app.ext.getScreenHeight
import app.ext.getScreenWidth
import app.ext.gone
import app.ext.setClickListener
import app.ext.setHeight
import app.ext.setSize
import app.ext.show
import app.ext.showShortFormat
import app.ext.getStatusBarHeight

class DiaryDetailFragment : BaseVBFragment<FragmentDiaryDetialBinding>() {

    companion object {

        /**
         * Stores the entry under "diaryInfo" and the flag under "isFromRecycled", the keys
         * loadArguments reads; the entry must be present because loadArguments unwraps it with !!.
         */
        fun newInstance(
            diaryInfo: DiaryInfo,
            isFromRecycled: Boolean
        ): DiaryDetailFragment {
            return DiaryDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("diaryInfo", diaryInfo)
                    putBoolean("isFromRecycled", isFromRecycled)
                }
            }
        }
    }

    /**
     * Assigned from the arguments on every loadArguments call; onDiaryChanged writes fresh
     * database fields into it just before that call.
     */
    private lateinit var diaryInfo: DiaryInfo

    /**
     * Cancelled before each relaunch, so repeated loadArguments calls do not stack several resume
     * loops that each start an analysis.
     */
    private var aiResumeJob: Job? = null

    /**
     * Chooses the font colour by background brightness: both branches take the name of the first
     * configured font colour, and only the fallback differs, "#FFFFFF" on dark backgrounds and
     * "#444444" otherwise. The name must be a string Color.parseColor accepts.
     */
    private fun applyTextColor(diaryEntity: DiaryEntity, bgEntity: BgEntity?) {
        val defaultLightColor = "#444444"
        val defaultDarkColor = "#FFFFFF"

        if (bgEntity != null && bgEntity.isDark) {
            val fontColor =
                AppSettings.getInitConfig()?.fontColor?.toList()?.firstOrNull()?.name ?: defaultDarkColor
            binding.dateView.setColor(fontColor)
            // The title is recoloured only when it has no text.
            if (binding.tvTitle.text.isNullOrEmpty()) {
                binding.tvTitle.setTextColor(Color.parseColor(fontColor))
            }
            // The body colour is set only when the entry records no text length.
            if (diaryEntity.textLength <= 0) {
                binding.richView.setFontColor(fontColor)
            }
        } else {
            val fontColor =
                AppSettings.getInitConfig()?.fontColor?.firstOrNull()?.name ?: defaultLightColor
            binding.dateView.setColor(fontColor)
            if (binding.tvTitle.text.isNullOrEmpty()) {
                binding.tvTitle.setTextColor(Color.parseColor(fontColor))
            }
            if (diaryEntity.textLength <= 0) {
                binding.richView.setFontColor(fontColor)
            }
        }
    }

    private fun loadArguments() {
        diaryInfo = requireArguments().getParcelable<DiaryInfo>("diaryInfo")!!
        val isFromRecycled = requireArguments().getBoolean("isFromRecycled")
        // Bar height is the 51dp offset plus the status bar height, so the bar's content sits
        // below the status bar.
        binding.titleBar.setHeight(resources.getDimensionPixelOffset(dimen.dp_51) + hostContext.getStatusBarHeight())
        binding.tvSample.isVisible = diaryInfo.diaryEntity.isDemo
        binding.ivMood.isVisible = !diaryInfo.diaryEntity.isDemo
        binding.ivMood.setImageResource(MoodResources.moodIcon(diaryInfo.diaryEntity.aiResponse.getRealMotion()))
        binding.dateView.setDate(diaryInfo.diaryEntity.date)
        binding.dateView.setEnabled(false)
        binding.tvTitle.isVisible = !diaryInfo.diaryEntity.title?.title.isNullOrEmpty()
        diaryInfo.diaryEntity.title?.let {
            binding.tvTitle.style = it
        }
        // The body can only be filled once the page has loaded; otherwise the same work is queued
        // as a page-load callback. Scrolling to 0,0 shows the entry from its top.
        if (binding.richView.isPageLoaded()) {
            diaryInfo.diaryEntity.content?.let {
                binding.richView.setContents(it)
                binding.richView.scrollTo(0, 0)
            }
        } else {
            binding.richView.addPageLoadCallback {
                diaryInfo.diaryEntity.content?.let { binding.richView.setContents(it) }
                binding.richView.scrollTo(0, 0)
            }
        }
        binding.ivBg.load(diaryInfo.bgEntity?.background)
        binding.ivTopDec.load(diaryInfo.bgEntity?.topDec)
        binding.ivBottomDec.load(diaryInfo.bgEntity?.bottomDec)
        // Location and text colours are applied at once when the page is loaded, otherwise after
        // the page reports loaded.
        val applyPageStyle = {
            binding.richView.setBodyTop(0)
            binding.richView.setLocationStatus(1, diaryInfo.diaryEntity.location ?: "")
            applyTextColor(diaryInfo.diaryEntity, diaryInfo.bgEntity)
        }
        if (binding.richView.isPageLoaded()) applyPageStyle() else binding.richView.addPageLoadCallback { applyPageStyle() }
        // Drop stickers left over from a previous load before adding the current ones
        val childIterator = binding.richView.iterator()
        // Removing through the iterator edits the child list while it is being walked.
        childIterator.forEach {
            if (it is StickerView) {
                childIterator.remove()
            }
        }
        diaryInfo.stickersEntities?.forEach {
            // Sticker positions are stored as fractions of the screen: x = 0.5 on a 1080px-wide
            // screen places the view at 540px.
            val stickerSize = resources.getDimensionPixelOffset(dimen.dp_114)
            val view = StickerView(hostContext).setImage(
                it.image
            )
            view.setSize(stickerSize, stickerSize)
            view.x = hostContext.getScreenWidth() * it.x
            view.y = hostContext.getScreenHeight() * it.y
            view.isEnabled = false
            binding.richView.addView(view)
        }
        // With no reply shown yet, a tap starts analysis; otherwise it reopens the stored reply in
        // the dialog.
        binding.ivAppIp.setClickListener {
            AnalyticsHelper.logSimpleEvent("detail_ip_ck")
            if (!diaryInfo.diaryEntity.isShownAIResponse) {
                startAiAnalysis()
            } else {
                AIResponseDialog(
                    hostActivity,
                    diaryInfo.diaryEntity,
                    diaryInfo.diaryEntity.aiResponse
                ).show()
            }
        }
        // Hidden for demo and recycled entries, which also return early below, so they get neither
        // the callback nor the resume job.
        binding.ivAppIp.isVisible = !(diaryInfo.diaryEntity.isDemo || isFromRecycled)
        // Converts each tapped item to a BrowseMediaBean and opens the media browser at the tapped
        // index; a null list opens it with no items.
        binding.richView.setOnViewMediaListener { index, browseUrl ->
            val media = mutableListOf<BrowseMediaBean>()
            browseUrl?.forEach {
                media.add(BrowseMediaBean(it.type, it.url, it.cover, it.duration))
            }
            BrowseMediaActivity.launchWithUrls(
                hostActivity,
                media,
                index
            )
        }
        if (diaryInfo.diaryEntity.isDemo || isFromRecycled) {
            return
        }

        if (!diaryInfo.diaryEntity.isShownAIResponse) {
            // The callback is keyed by diary id, and results for any other id are ignored. A null
            // response only plays the finish animation. Otherwise the mood icon is refreshed, and
            // dismissing the dialog re-enables the button that startAiAnalysis disabled.
            AiAnalysis.instance.registerCallback(diaryInfo.diaryEntity.id) { result ->
                if (result.id != diaryInfo.diaryEntity.id) {
                    return@registerCallback
                }
                playFinishAnimation()
                if (result.response != null) {
                    binding.ivMood.setImageResource(MoodResources.moodIcon(diaryInfo.diaryEntity.aiResponse.getRealMotion()))
                    AIResponseDialog(hostActivity, diaryInfo.diaryEntity, result.response)
                        .withOnDismissListener {
                            showMoodAnimation(result.response)
                            binding.ivAppIp.setEnabled(true)
                        }.show()
                }
            }
            aiResumeJob?.cancel()
            aiResumeJob = lifecycleScope.launch {
                // Each resume starts the analysis until a reply is stored; while one is loading,
                // startAiAnalysis only replays the animations.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!diaryInfo.diaryEntity.isShownAIResponse) {
                        startAiAnalysis()
                    }
                }
            }
        } else if (!diaryInfo.diaryEntity.aiResponse.getNoResponse()) {
            binding.ivAppIp.show()
            showMoodAnimation(diaryInfo.diaryEntity.aiResponse)
        } else {
            binding.ivAppIp.gone()
        }
    }

    /**
     * The button stays disabled until the reply dialog is dismissed. If this entry is already
     * being analysed, only the animations are replayed, so a second request is not launched.
     */
    private fun startAiAnalysis() {
        binding.ivAppIp.setEnabled(false)
        if (AiAnalysis.instance.isLoading(diaryInfo.diaryEntity.id)) {
            playPreparingAnimation {
                playLoopingAnimation()
            }
        } else {
            string.tips_ai_analysis.showShortFormat()
            playPreparingAnimation {
                playLoopingAnimation()
            }
            // Strips literal backslash-n pairs and doubled quote pairs from the plain text, so
            // a\nb"" becomes ab; null text is sent as an empty string.
            val content = diaryInfo.diaryEntity.plainText?.replace("\\n", "")?.replace("\"\"", "")
            // This scope has no Job tied to the fragment, so the analysis keeps running after the
            // view is gone. The finish animation runs on the main thread only while the view exists.
            CoroutineScope(EmptyCoroutineContext).launch {
                AiAnalysis.instance.analyzeDiary(
                    diaryInfo.diaryEntity,
                    content ?: "",
                    diaryInfo.diaryEntity.aiResponse.getRealMotion()
                )
                // View work needs the main thread, and the view may be gone by the time the
                // analysis returns.
                withContext(Dispatchers.Main) {
                    if (view != null) {
                        playFinishAnimation()
                    }
                }
            }
        }
    }

    /**
     * Maps the mood value to an asset: 1 rad, 2 good, 4 bad, 5 awful, and any other value, 3
     * included, meh. It uses the same loop setting as the looping recognition animation.
     */
    private fun showMoodAnimation(aiResponse: AIResponse) {
        val mood = aiResponse.getRealMotion()
        val svgaPath = when {
            mood == 1 -> "aiResponse/mood_rad.svga"
            mood == 2 -> "aiResponse/mood_good.svga"
            mood == 4 -> "aiResponse/mood_bad.svga"
            mood == 5 -> "aiResponse/mood_awful.svga"
            else -> "aiResponse/mood_meh.svga"
        }
        SvgaPlayerHelper(binding.ivAppIp).loadSvga(svgaPath).setLoops(0)
    }

    /**
     * Reacts only to type 1 events for this diary. The reload runs in the fragment's
     * lifecycleScope, and the fresh fields are copied into diaryInfo before the page is rebuilt.
     */
    @Subscribe
    fun onDiaryChanged(event: DiaryChangedEvent) {
        if (event.type != 1) {
            return
        }
        if (event.diaryId != diaryInfo.diaryEntity.id) {
            return
        }
        lifecycleScope.launch {
            val info = DbUtils.getDatabase()
                .diaryDao().getDiaryInfoById(event.diaryId)
            diaryInfo.diaryEntity = info.diaryEntity
            diaryInfo.bgEntity = info.bgEntity
            diaryInfo.stickersEntities = info.stickersEntities
            diaryInfo.mediaEntities = info.mediaEntities
            loadArguments()
        }

    }

    /**
     * Registration comes before the first load, so change events are received from then on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBusUtils.registerFragment(this)
        loadArguments()
    }


    /**
     * Plays once, either when the analysis returns or when the callback delivers a result.
     */
    private fun playFinishAnimation() {
        SvgaPlayerHelper(binding.ivAppIp).loadSvga("aiResponse/recognition_finish.svga").setLoops(1)
    }

    private fun playLoopingAnimation() {
        SvgaPlayerHelper(binding.ivAppIp).loadSvga("aiResponse/recognition_looping.svga").setLoops(0)
    }

    /**
     * Plays once and then runs onEnd; startAiAnalysis uses this to switch to the looping
     * animation. Each play creates a new SvgaPlayerHelper on the same ImageView.
     */
    private fun playPreparingAnimation(onEnd: () -> Unit) {
        SvgaPlayerHelper(binding.ivAppIp)
            .loadSvga("aiResponse/recognition_prepare.svga")
            .setLoops(1)
            .setOnEnd(onEnd)
    }

}
