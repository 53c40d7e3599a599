/*
 * Shows the user's active diary entries as a horizontally scrolling gallery of cards, in which the
 * centered card is full size and its neighbours are shrunk. loadDiaryItems reads from the database
 * on the IO dispatcher. It collects entries for the year ranges, then the month ranges, then every
 * remaining active entry, and appends them to items on the main thread. The adapter built in
 * setupRecyclerView renders each entry from that same list with an elapsed-time label, date, first
 * text line, title and a strip of media thumbnails. The activity registers with EventBusUtils when
 * its content is initialised, and onDiaryChanged keeps items in step with later edits and
 * deletions.
 */
package com.solnevik.onediary.pages.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.databinding.ActivityTimeWalkBinding
import com.solnevik.onediary.databinding.ItemHomeDiaryMediaBinding
import com.solnevik.onediary.pages.browse.BrowseMediaActivity
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.utils.EventBusUtils
import app.calendar.util.formatDuration
import app.calendar.util.getMonthRange
import app.calendar.util.getYearRange
import app.calendar.util.isSameDay
import app.calendar.util.toCalendarDay
import event.DiaryChangedEvent
import app.ext.formatDate
import app.ext.gone
import app.ext.setClickListener
import app.ext.show
import app.ext.dpToPxFloat
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.Date

class TimeWalkActivity : BaseFrameActivity<ActivityTimeWalkBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TimeWalkActivity::class.java))
        }
    }

    /**
     * Backing list handed to the adapter; it is only changed on the main thread, and each change
     * is followed by notifyDataSetChanged.
     */
    val items = mutableListOf<DiaryInfo>()

    override fun initContent(savedInstanceState: Bundle?) {
        EventBusUtils.registerActivity(this)
        // The adapter must exist before loading starts, so the notifyDataSetChanged at the end of
        // the load has something to refresh.
        setupRecyclerView()
        loadDiaryItems()
    }

    private fun loadDiaryItems() {
        lifecycleScope.launch(Dispatchers.IO) {
            // With no active entry at all, nothing is added, and the adapter's empty state layout
            // stays visible.
            val firstDiary = DbUtils.getDatabase().diaryDao().getEarliestActive() ?: return@launch
            val firstDate = firstDiary.diaryEntity.date.toCalendarDay()
            val now = Date().toCalendarDay()
            val loaded = mutableListOf<DiaryInfo>()

            // Entries are collected year by year, then month by month, then the remaining ones
            val diffYears = (now.year - firstDate.year)
            // For example, a first entry in 2021 viewed in 2024 gives diffYears 3, so getYearRange
            // is queried for 1, 2 and 3; an entry from the current year skips year ranges
            // entirely.
            val needAddYears = if (firstDate.year < now.year && diffYears >= 1) diffYears else 0
            if (needAddYears >= 1) {
                for (i in 1..needAddYears) {
                    val yearList = getYearRange(i)
                    loaded.addAll(DbUtils.getDatabase().diaryDao().getDiariesBetween(yearList.first.time, yearList.second.time))
                }
            }
            // The range is 1 until 12, so getMonthRange is queried for 1 through 11, eleven
            // queries in all.
            for (i in 1 until 12) {
                val monthList = getMonthRange(i)
                loaded.addAll(DbUtils.getDatabase().diaryDao().getDiariesBetween(monthList.first.time, monthList.second.time))
            }
            // Ids gathered from the year and month queries keep those entries out of the final
            // catch-all batch, so the batch only appends entries not yet collected.
            val usedIds = loaded.map { it.diaryEntity.id }.toHashSet()
            val otherItems = DbUtils.getDatabase().diaryDao().getActiveDiaries()
                .filter { !usedIds.contains(it.diaryEntity.id) }
                .toList()

            loaded.addAll(otherItems)
            // items is read by the adapter on the UI thread, so both the append and the refresh
            // run on Main.
            withContext(Dispatchers.Main) {
                items.addAll(loaded)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

    }

    private fun setupRecyclerView() {
        val layoutManager = GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL)
        layoutManager.setItemTransformer(GalleryScaleTransformer())
        layoutManager.attach(binding.recyclerView)

        binding.recyclerView.adapter = object : BaseQuickAdapter<DiaryInfo, QuickViewHolder>(items) {
            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_time_walk, parent)
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: DiaryInfo?
            ) {
                // A null item leaves the holder exactly as it was last bound.
                val info = item ?: return
                val firstDate = Calendar.getInstance().also {
                    it.time = info.diaryEntity.date
                }
                val nowDate = Calendar.getInstance()
                holder.getView<TextView>(R.id.tv_time).apply {
                    if (isSameDay(firstDate.time, nowDate.time)) {
                        text = getString(R.string.today)
                    } else {
                        // Elapsed time since the entry, counting every month as 30 days
                        var yearDiff = nowDate.get(Calendar.YEAR) - firstDate.get(Calendar.YEAR)
                        var monthDiff = if (nowDate.get(Calendar.MONTH) >= firstDate.get(Calendar.MONTH)) {
                            nowDate.get(Calendar.MONTH) - firstDate.get(Calendar.MONTH)
                        } else {
                            // The month borrows a year, which gives 12 minus the entry month plus
                            // the current month. For example, March (2) to January (0) gives 11 -
                            // 2 + 0 + 1 = 10.
                            yearDiff -= 1
                            (11 - firstDate.get(Calendar.MONTH) + (nowDate.get(Calendar.MONTH) + 1))
                        }
                        var dayDiff = if (nowDate.get(Calendar.DAY_OF_MONTH) >= firstDate.get(Calendar.DAY_OF_MONTH)) {
                            nowDate.get(Calendar.DAY_OF_MONTH) - firstDate.get(Calendar.DAY_OF_MONTH)
                        } else {
                            // The day borrows a month. With no month to borrow, it takes a year
                            // and sets 11 months: an entry on 20 May 2023 seen on 5 May 2024 gives
                            // 0 years, 11 months, 5 + (30 - 20) = 15 days.
                            if (monthDiff == 0) {
                                yearDiff -= 1
                                monthDiff = 11
                            } else {
                                monthDiff -= 1
                            }
                            nowDate.get(Calendar.DAY_OF_MONTH) + (30 - firstDate.get(Calendar.DAY_OF_MONTH))
                        }
                        // Each nonzero unit is followed by its singular or plural string, the
                        // plural when the count is above 1, and the ago string always ends the
                        // label. For example, yearDiff 0, monthDiff 9 and dayDiff 15 print only
                        // the months and days.
                        text = StringBuilder().apply {
                            if (yearDiff > 0) {
                                append(yearDiff)
                                append(" ")
                                append(if (yearDiff > 1) getString(R.string.lower_years) else getString(R.string.lower_year))
                                append(" ")
                            }
                            if (monthDiff > 0) {
                                append(monthDiff)
                                append(" ")
                                append(if (monthDiff > 1) getString(R.string.lower_months) else getString(R.string.lower_month))
                                append(" ")
                            }
                            if (dayDiff > 0) {
                                append(dayDiff)
                                append(" ")
                                append(if (dayDiff > 1) getString(R.string.lower_days) else getString(R.string.lower_day))
                                append(" ")
                            }
                            append(getString(R.string.ago))
                        }.toString()
                    }
                }
                holder.setText(R.id.tv_date, items[position].diaryEntity.date.formatDate("dd MM yyyy"))

                // Only the first line of the cleaned plain text is shown, and the view is hidden
                // when that line is empty or null.
                holder.getView<TextView>(R.id.tv_content).setTextOrHide(info.diaryEntity.plainText.cleanText())
                holder.getView<TextView>(R.id.tv_title).setTextOrHide(info.diaryEntity.title?.title)

                if (info.mediaEntities.isNullOrEmpty()) {
                    holder.setGone(R.id.scroll_view, true)
                } else {
                    holder.setVisible(R.id.scroll_view, true)
                    // Holders are recycled, so old thumbnails must be cleared first; otherwise
                    // each rebind would add more views to the strip.
                    holder.getView<ViewGroup>(R.id.layout_media).removeAllViews()
                    bindMediaItems(info.mediaEntities, holder.getView<ViewGroup>(R.id.layout_content), holder.getView<ViewGroup>(R.id.layout_media))
                }
            }
        }.apply {
            // Lets the adapter show the layout set by setStateViewLayout while items is empty.
            isStateViewEnable = true

            setOnItemClickListener { _, _, position ->
                if (position == layoutManager.curSelectedPosition) {
                    DiaryDetailActivity.start(context, mutableListOf(items[position]))
                    return@setOnItemClickListener
                }
                layoutManager.smoothScrollToPosition(
                    binding.recyclerView,
                    RecyclerView.State(),
                    position
                )
            }

            setStateViewLayout(this@TimeWalkActivity, R.layout.layout_empty_search)
        }

        binding.ivBack.setClickListener {
            finish()
        }
    }

    /**
     * Builds one thumbnail view per media entity and appends it to mediaLayout. contentLayout is
     * only the inflate parent that supplies layout params; the view is not attached to it.
     * mediaList stays parallel to mediaEntities, so a thumbnail's index picks the same item in
     * both lists.
     */
    private fun bindMediaItems(
        mediaEntities: List<MediaEntity>?, contentLayout: ViewGroup, mediaLayout: ViewGroup
    ) {
        val mediaList = mediaEntities?.map {
            BrowseMediaBean(
                it.type,
                it.path,
                it.thumbnail,
                it.duration,
            )
        } ?: return

        // Filled as the loop runs, so by the time any thumbnail is clicked it holds every cover
        // view of this entry.
        val imageList = mutableListOf<ImageView>()

        mediaEntities.forEachIndexed { index, mediaEntity ->
            val img = ItemHomeDiaryMediaBinding.inflate(
                LayoutInflater.from(context),
                contentLayout,
                false,
            )
            imageList.add(img.ivCover)
            // The first thumbnail has no start margin, and later ones get a 2dp gap. The params
            // come from contentLayout at inflation, so contentLayout must be a ConstraintLayout
            // for the cast to hold.
            if (index > 0) {
                img.root.layoutParams = (img.root.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        marginStart = 2.dpToPxFloat().toInt()
                    }
            }
            // Type 1 uses fixed flag and cover resources with the duration shown; type 2 loads the
            // thumbnail through Glide with the duration shown; any other type loads path as an
            // image and hides both the flag and the duration.
            when (mediaEntity.type) {
                1 -> {
                    img.ivFlag.show()
                    img.tvDuration.show()
                    img.tvDuration.text = formatDuration(mediaEntity.duration)
                    img.ivFlag.setImageResource(R.mipmap.ic_media_audio)
                    img.ivCover.setImageResource(R.mipmap.ic_audio_cover)
                }

                2 -> {
                    img.ivFlag.show()
                    img.tvDuration.show()
                    img.tvDuration.text = formatDuration(mediaEntity.duration)
                    img.ivFlag.setImageResource(R.mipmap.ic_media_video)
                    Glide.with(context).load(mediaEntity.thumbnail).into(img.ivCover)
                }

                else -> {
                    img.tvDuration.gone()
                    img.ivFlag.gone()
                    Glide.with(context).load(mediaEntity.path).into(img.ivCover)
                }
            }

            mediaLayout.addView(img.root)
            img.root.setClickListener {
                BrowseMediaActivity.launchWithImages(context as Activity, imageList, mediaList, index)
            }
        }
    }

    /**
     * Turns literal backslash-t and backslash-n sequences into real characters, strips double
     * quotes, trims, and keeps the text before the first newline. For example, the text Hello, a
     * literal backslash-n, then World gives Hello. A null input stays null.
     */
    private fun String?.cleanText(): String? {
        val firstCleaned = this?.replace("\\t", "\t")?.replace("\\n", "\n")?.replace("\"", "")?.trim()
        var cleaned = if (firstCleaned != null && firstCleaned.contains("\n")) {
            firstCleaned.substringBefore("\n")
        } else {
            firstCleaned
        }
        while (cleaned != null && cleaned.endsWith("\n")) {
            cleaned = cleaned.replaceFirst("\n", "")
        }
        return cleaned
    }

    /**
     * Hides the view for null or empty text; otherwise it makes the view visible again, because a
     * recycled holder may have hidden it.
     */
    private fun TextView.setTextOrHide(text: String?) {
        if (text.isNullOrEmpty()) {
            gone()
        } else {
            show()
            this.text = text
        }
    }

    class GalleryScaleTransformer : GalleryLayoutManager.ItemTransformer {
        override fun transformItem(
            layoutManager: GalleryLayoutManager,
            item: View,
            fractionFromCenter: Float
        ) {
            // Pivoting at the center makes each card shrink evenly toward its middle.
            item.pivotX = (item.width / 2f)
            item.pivotY = (item.height / 2f)
            // A fraction of 0 keeps the card at full size, and 1 scales it to 0.9; the absolute
            // value treats both sides alike.
            item.scaleX = (1 - 0.1f * Math.abs(fractionFromCenter.toDouble())).toFloat()
            item.scaleY = (1 - 0.1f * Math.abs(fractionFromCenter.toDouble())).toFloat()
        }
    }

    @Subscribe
    fun onDiaryChanged(event: DiaryChangedEvent) {
        // Type 1 re-reads the changed entry and swaps it in at the same index. The first matching
        // id ends the coroutine, and an entry not in items is ignored.
        if (event.type == 1) {
            lifecycleScope.launch {
                val diaryDao = DbUtils.getDatabase().diaryDao()
                val diaryInfo = diaryDao.getDiaryInfoById(event.diaryId)
                items.forEachIndexed { index, item ->
                    if (item.diaryEntity.id == event.diaryId) {
                        items[index] = diaryInfo
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        return@launch
                    }
                }
            }
        }
        // Type 2 removes the matching entry. Returning right after removeAt is required, because
        // continuing forEachIndexed over the modified list would throw
        // ConcurrentModificationException. Any other event type is ignored.
        if (event.type == 2) {
            items.forEachIndexed { index, diaryInfo ->
                if (diaryInfo.diaryEntity.id == event.diaryId) {
                    items.removeAt(index)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    return
                }
            }
        }
    }
}
