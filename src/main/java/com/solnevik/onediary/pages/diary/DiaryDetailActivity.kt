/*
 * Shows a swipeable pager of diary entries handed over through the launching intent, one fragment
 * per entry, with a title bar whose actions apply to the page currently shown. The start method
 * packs the list, the starting index and the recycled-bin flag into extras, and initContent reads
 * them back into dataList. The adapter, the click handlers, the page callback and the back handler
 * all index that one list by viewPager.currentItem. Recycling an entry removes it from the list
 * and updates the pager in place, while recover and delete write to the database and then close
 * the screen.
 */
package com.solnevik.onediary.pages.diary

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.get
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivityDiaryDetailBinding
import com.solnevik.onediary.dialog.ConfirmDialog
import com.solnevik.onediary.dialog.DiaryDetailMorePopup
import com.solnevik.onediary.dialog.ExitAIAnalysisDialog
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.widget.AiAnalysis
import com.solnevik.onediary.widget.AppSettings
import event.DiaryChangedEvent
import app.ext.cast
import app.ext.getStatusBarHeight
import app.ext.setClickListener
import app.ext.setPaddingTop
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import java.util.Date

class DiaryDetailActivity : BaseFrameActivity<ActivityDiaryDetailBinding>() {

    companion object {
        /**
         * The list is copied into an ArrayList because the parcelable-list extra only accepts that
         * type, so DiaryInfo must be Parcelable; position selects the first page shown, and
         * isFromRecycled switches the screen into recycled-bin mode.
         */
        fun start(
            context: Context,
            data: List<DiaryInfo>,
            position: Int = 0,
            isFromRecycled: Boolean = false
        ) {
            context.startActivity(Intent(context, DiaryDetailActivity::class.java).apply {
                putParcelableArrayListExtra("data", ArrayList(data))
                putExtra("position", position)
                putExtra("isFromRecycled", isFromRecycled)
            })
        }
    }

    /**
     * Lazy, so the inner adapter is only built when the pager is configured, after dataList has
     * been assigned.
     */
    private val adapter by lazy { DiaryPagerAdapter() }
    /**
     * Mutable because recycling removes entries from it; the adapter counts pages and builds
     * fragments from this same list, so the pager reflects every change made here.
     */
    private lateinit var dataList: MutableList<DiaryInfo>
    private var fromRecycled = false
    override fun initContent(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the activity is started without the "data" extra, for
        // example by bypassing start.
        dataList = intent.getParcelableArrayListExtra("data")!!
        val index = intent.getIntExtra("position", 0)
        fromRecycled = intent.getBooleanExtra("isFromRecycled", false)

        binding.apply {
            // Entries opened from the recycled bin can be neither edited nor shared, so both icons
            // are hidden for the whole session.
            ivEdit.isVisible = !fromRecycled
            ivShare.isVisible = !fromRecycled

            titleBar.setPaddingTop(this@DiaryDetailActivity.getStatusBarHeight())
            ivClose.setClickListener { finish() }
            ivEdit.setClickListener {
                AnalyticsHelper.logSimpleEvent("detail_edit_ck")
                DiaryEditActivity.start(
                    context = context,
                    diaryInfo = dataList[viewPager.currentItem]
                )
            }
            ivShare.setClickListener {
                // Only share once the current page has a bound view holder
                if (viewPager[0].cast<RecyclerView>().findViewHolderForAdapterPosition(viewPager.currentItem) == null) {
                    return@setClickListener
                }
                val diaryEntity = dataList[viewPager.currentItem].diaryEntity
                val bgEntity = dataList[viewPager.currentItem].bgEntity
                // A null sticker list becomes empty for sharing, whereas the PDF export below
                // passes stickersEntities through unchanged.
                val stickersEntities =
                    dataList[viewPager.currentItem].stickersEntities ?: emptyList()

                DiaryPreviewActivity.start(
                    context,
                    diaryEntity,
                    bgEntity,
                    stickersEntities
                )
            }
            ivMore.setClickListener { view ->
                DiaryDetailMorePopup(context, fromRecycled).apply {
                    setOnExportTextListener {
                        DiaryExportTxtActivity.start(
                            this@DiaryDetailActivity.context,
                            dataList[viewPager.currentItem].diaryEntity
                        )
                    }
                    setOnExportPdfListener {
                        val diaryInfo = dataList[viewPager.currentItem]
                        DiaryPreviewActivity.start(
                            this@DiaryDetailActivity.context,
                            diaryInfo.diaryEntity,
                            diaryInfo.bgEntity,
                            diaryInfo.stickersEntities, isPdf = true
                        )
                    }
                    // The entity is updated and removed from dataList before notifyItemRemoved, so
                    // getItemCount and containsItem already reflect the removal. For example, with
                    // 3 entries and page 1 current, the list shrinks to 2 and the entry that was
                    // at index 2 now sits at index 1; if the list becomes empty the screen
                    // finishes instead.
                    setOnRecycledListener {
                        val currentItem = viewPager.currentItem
                        val diary = dataList[currentItem].diaryEntity
                        diary.isRecycled = true
                        diary.recycledDate = Date()
                        DbUtils.getDatabase().diaryDao().update(diary)
                        dataList.removeAt(currentItem)
                        EventBus.getDefault().post(DiaryChangedEvent(diary.id, 2))
                        if (dataList.size <= 0) {
                            finish()
                        } else {
                            adapter.notifyItemRemoved(currentItem)
                        }
                    }
                    setOnRecoverListener {
                        // The recovered entry stays in dataList, but the activity finishes right
                        // after the update, so the pager never shows it again.
                        lifecycleScope.launch {
                            val diary = dataList[viewPager.currentItem].diaryEntity
                            diary.isRecycled = false
                            diary.recycledDate = null
                            DbUtils.getDatabase().diaryDao().update(diary)
                            EventBus.getDefault().post(DiaryChangedEvent(diary.id, 3))
                            finish()
                        }
                    }
                    setOnDeleteListener {
                        ConfirmDialog(
                            this@DiaryDetailActivity.context,
                            contentResId = R.string.tips_delete_all_recycled,
                        ).setConfirmClickListener {
                            // Runs only after the confirm button is tapped; the entry leaves the
                            // bin state and is flagged deleted in a single update, then the screen
                            // closes.
                            lifecycleScope.launch {
                                val diary = dataList[viewPager.currentItem].diaryEntity
                                diary.isRecycled = false
                                diary.recycledDate = null
                                diary.isDeleted = true
                                DbUtils.getDatabase().diaryDao().update(diary)
                                EventBus.getDefault().post(DiaryChangedEvent(diary.id, 4))
                                finish()
                            }
                        }.show()
                    }
                    showAsDropDown(view)

                }

            }

            viewPager.apply {
                // Keeps one neighbouring page on each side alive, so swiping to an adjacent entry
                // does not rebuild its fragment.
                offscreenPageLimit = 1
                adapter = this@DiaryDetailActivity.adapter
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        val diaryEntity = dataList[position].diaryEntity
                        // In recycled mode the edit icon stays gone; otherwise a demo entry makes
                        // it invisible but keeps its space, so the other icons do not shift
                        // position.
                        if (!fromRecycled) {
                            ivEdit.isInvisible = diaryEntity.isDemo
                        }
                        applyTint(dataList[position].bgEntity)
                    }
                })
            }.setCurrentItem(index, false)

        }
    }

    /**
     * A dark background gives white icons; a light background or a null bgEntity gives the
     * c_444444 colour, so all four title-bar icons stay readable against the page.
     */
    private fun applyTint(bgEntity: BgEntity?) {
        val tintColor = if (bgEntity?.isDark == true) {
            ColorStateList.valueOf(Color.WHITE)
        } else {
            ColorStateList.valueOf(getColor(R.color.c_444444))
        }
        binding.ivClose.imageTintList = tintColor
        binding.ivEdit.imageTintList = tintColor
        binding.ivShare.imageTintList = tintColor
        binding.ivMore.imageTintList = tintColor
    }

    /**
     * If an AI analysis for the current entry is still loading and the reminder setting is
     * enabled, back shows the exit dialog and does not leave; otherwise normal back handling runs.
     */
    override fun onBackPressed() {
        val id = dataList[binding.viewPager.currentItem].diaryEntity.id
        if (AiAnalysis.instance.isLoading(id) && AppSettings.isExitAIAnalysisRemind()) {
            ExitAIAnalysisDialog(context).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Stable IDs are overridden so that FragmentStateAdapter can tell which fragment belongs to
     * which entry after an item is removed from dataList.
     */
    inner class DiaryPagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun createFragment(position: Int): Fragment {
            return DiaryDetailFragment.newInstance(
                dataList[position],
                isFromRecycled = fromRecycled
            )
        }

        override fun getItemId(position: Int): Long {
            // The ID is the entry's hash code, so pages are only told apart while their DiaryInfo
            // hash codes differ.
            return dataList[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // This must use the same hash-code rule as getItemId, so the fragment of a removed
            // entry is reported as gone and discarded.
            return dataList.any { it.hashCode().toLong() == itemId }
        }

    }
}
