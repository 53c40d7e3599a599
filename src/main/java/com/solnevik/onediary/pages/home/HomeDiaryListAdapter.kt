/*
 * Drives the home diary RecyclerView with three row kinds, picked from each DiaryInfo's itemType:
 * month headers bound by DateTitleBinder, regular diary entries, and time-walk entries that say
 * how long ago an entry was written. Both entry kinds pass their text through normalizeText, so
 * only the first line of content shows, and setTextOrHide hides any text view whose value is null
 * or empty. When an entry has media, addMediaViews inflates one thumbnail per item and wires each
 * tap to open the media browser at that item's position. Each bind sets visibility again and
 * clears old media views, so a recycled holder keeps nothing from its previous row.
 */
package com.solnevik.onediary.pages.home

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.calendar.util.formatDuration
import app.util.DateUtils.formatDate
import app.ext.gone
import app.ext.invisible
import app.ext.setClickListener
import app.ext.show
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.databinding.ItemHomeDiaryListBinding
import com.solnevik.onediary.databinding.ItemHomeDiaryListDateBinding
import com.solnevik.onediary.databinding.ItemHomeDiaryListTimeWalkBinding
import com.solnevik.onediary.databinding.ItemHomeDiaryMediaBinding
import com.solnevik.onediary.pages.browse.BrowseMediaActivity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.widget.MoodResources
import app.ext.dpToPxFloat
import java.util.ArrayList
import java.util.Calendar

class HomeDiaryListAdapter(list: List<DiaryInfo>) : BaseMultiItemAdapter<DiaryInfo>(list) {
    class ItemDateTitleVH(val binding: ItemHomeDiaryListDateBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemContentVH(val binding: ItemHomeDiaryListBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemTimeWalkContentVH(val binding: ItemHomeDiaryListTimeWalkBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Loaded once on first access, which happens inside a header bind, and reused for all later
     * header rows.
     */
    private val monthNames by lazy {
        context.resources.getStringArray(com.haibin.calendarview.R.array.month_string_array)
    }

    /**
     * Passing the property reference, not its value, defers the lazy resource lookup until
     * DateTitleBinder actually binds a row.
     */
    private val dateTitleBinder = DateTitleBinder(::monthNames)

    init {
        // view types: 2 = time walk entry, 0 = month title, 1 = diary entry
        addItemType(2, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<DiaryInfo, ItemTimeWalkContentVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                type: Int
            ): ItemTimeWalkContentVH {
                val itemBinding = ItemHomeDiaryListTimeWalkBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )

                return ItemTimeWalkContentVH(itemBinding)
            }

            override fun onBind(holder: ItemTimeWalkContentVH, i: Int, item: DiaryInfo?) {
                item?.apply {
                    //set Time
                    val timeWalkCalendar = Calendar.getInstance()
                    timeWalkCalendar.time = this.diaryEntity.date
                    val today = Calendar.getInstance()
                    val todayYear = today.get(Calendar.YEAR)
                    val entryYear = timeWalkCalendar.get(Calendar.YEAR)

                    // The elapsed time comes from calendar year and month fields only, not exact
                    // days; an entry from the previous calendar year takes this branch.
                    if ((todayYear - entryYear) == 1) {
                        val todayMonth = today.get(Calendar.MONTH)
                        val entryMonth = timeWalkCalendar.get(Calendar.MONTH)

                        if ((todayMonth == entryMonth)) {
                            holder.binding.tvTime.text = "1 year ago"
                        } else {
                            // This yields 12 - entryMonth + todayMonth; for an entry in month
                            // index 9 and today at index 2 it gives 2 + 3 = 5, shown as "5 month
                            // ago".
                            var monthsAgo = 11 - entryMonth
                            monthsAgo += (todayMonth + 1)
                            holder.binding.tvTime.text = "$monthsAgo month ago"
                        }
                    } else {
                        // Same-year entries land here; an entry at month index 1 seen at index 4
                        // shows "3 month ago", and one from the current month shows "0 month ago".
                        if ((todayYear - entryYear) < 1) {
                            var todayMonth = today.get(Calendar.MONTH)
                            var entryMonth = timeWalkCalendar.get(Calendar.MONTH)

                            holder.binding.tvTime.text =
                                (todayMonth - entryMonth).toString() + " month ago"
                        } else {
                            // Reached only when the year gap is two or more, so the plural "years"
                            // always fits.
                            val yearsAgo =
                                today.get(Calendar.YEAR) - timeWalkCalendar.get(Calendar.YEAR)
                            holder.binding.tvTime.text =
                                yearsAgo.toString() + " years ago"
                        }
                    }

                    //set Date
                    holder.binding.tvDate.text =
                        formatDate(items[i].diaryEntity.date, "MMM yyyy EEE")

                    //set Content

                    val content = this.diaryEntity.plainText.normalizeText()
                    holder.binding.tvContent.setTextOrHide(content)

                    //set title
                    val title = this.diaryEntity.title?.title
                    holder.binding.tvTitle.setTextOrHide(title)

                    //setImageVideo
                    if (content == null || content.length <= 0) {
                        // Media appear in a time-walk row only when the normalized content is null
                        // or empty; a row with text always hides the media strip.
                        val mediaList = this.mediaEntities
                        if (!mediaList.isNullOrEmpty()) {
                            holder.binding.scrollView.show()
                            holder.binding.layoutMedia.removeAllViews()
                            addMediaViews(
                                this.mediaEntities,
                                holder.binding.layoutContent,
                                holder.binding.layoutMedia
                            )
                        } else {
                            holder.binding.scrollView.gone()
                        }
                    } else {
                        holder.binding.scrollView.gone()
                    }
                }
            }
        })

        addItemType(0, dateTitleBinder)

        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<DiaryInfo, ItemContentVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                type: Int
            ): ItemContentVH {
                val itemBinding = ItemHomeDiaryListBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )

                return ItemContentVH(itemBinding)
            }

            // The day number and weekday come from the entry date; pinned rows also carry month
            // and year in tvMonth, while unpinned rows show just the weekday.
            override fun onBind(holder: ItemContentVH, i: Int, item: DiaryInfo?) {
                item?.apply {
                    val todayCalendar = Calendar.getInstance()
                    todayCalendar.time = this.diaryEntity.date
                    holder.binding.tvDay.text =
                        todayCalendar.get(Calendar.DAY_OF_MONTH).toString()
                    holder.binding.tvMonth.text = if (this.diaryEntity.isPinned) {
                        formatDate(items[i].diaryEntity.date, "MMM yyyy EEE")
                    } else {
                        formatDate(items[i].diaryEntity.date, "EEE")
                    }


                    // The pin icon and its anchor view are toggled together, so both share the
                    // pinned state.
                    holder.binding.ivPinned.setVisibility(if (this.diaryEntity.isPinned) View.VISIBLE else View.GONE);
                    holder.binding.viewPinAnchor.setVisibility(if (this.diaryEntity.isPinned) View.VISIBLE else View.GONE)

                    val content = this.diaryEntity.plainText.normalizeText()
                    holder.binding.tvContent.setTextOrHide(content)

                    //set title
                    val title = this.diaryEntity.title?.title
                    holder.binding.tvTitle.setTextOrHide(title)

                    //set reply
                    val reply = this.diaryEntity.aiResponse
                    // The block below dereferences aiResponse with !!, so every regular entry must
                    // carry a non-null aiResponse or the bind throws NullPointerException.
                    holder.binding.tvReply.setTextOrHide(reply?.advice)

                    //set AI reply
                    if (!this.diaryEntity.aiResponse!!.advice.isNullOrEmpty()) {
                        holder.binding.layoutReply.show()
                    } else {
                        holder.binding.layoutReply.gone()
                    }

                    if (this.diaryEntity.isDemo) {
                        holder.binding.tvSample.show()
                    } else {
                        holder.binding.tvSample.gone()
                    }

                    // Demo entries never show a mood icon; other entries show one only when
                    // getRealMotion is above zero.
                    if (!this.diaryEntity.isDemo && this.diaryEntity.aiResponse!!.getRealMotion() > 0) {
                        holder.binding.ivMood.show()
                        holder.binding.ivMood.setImageResource(
                            (MoodResources.moodIcon(
                                this.diaryEntity.aiResponse!!.getRealMotion()
                            ))
                        )
                    } else {
                        // The icon is made invisible, not gone, so it still takes up its space in
                        // the row.
                        holder.binding.ivMood.invisible()
                    }

                    //setImageVideo
                    val mediaList = this.mediaEntities
                    if (!mediaList.isNullOrEmpty()) {
                        holder.binding.scrollView.show()
                        // Old thumbnails are removed first, because a recycled holder would
                        // otherwise add a new set beside the ones from its previous row.
                        holder.binding.layoutMedia.removeAllViews()
                        addMediaViews(
                            this.mediaEntities,
                            holder.binding.layoutContent,
                            holder.binding.layoutMedia
                        )
                    } else {
                        holder.binding.scrollView.gone()
                    }
                }
            }
        })

        // Each row's itemType must be 0, 1 or 2 to match the listeners registered above.
        onItemViewType { position, list ->
            list[position].itemType
        }

    }

    // Adds a thumbnail per media item to layoutMedia; tapping one opens the media browser.
    private fun addMediaViews(
        mediaList: List<MediaEntity>?, layoutContent: ViewGroup,
        layoutMedia: ViewGroup
    ) {
        // Both lists are filled in the same order, so index n in one matches index n in the other.
        val browseMediaList = ArrayList<BrowseMediaBean>()
        val views = ArrayList<ImageView>()
        // A null media list adds nothing and leaves both lists empty.
        mediaList?.forEachIndexed { index, it ->
            browseMediaList.add(
                BrowseMediaBean(
                    it.type, it.path, it.thumbnail, it.duration
                )
            )
            // Inflating against layoutContent without attaching creates layout params of that
            // parent's type; the cast below therefore needs layoutContent to be a
            // ConstraintLayout.
            val itemMediaBinding = ItemHomeDiaryMediaBinding.inflate(
                LayoutInflater.from(context),
                layoutContent,
                false
            )
            views.add(itemMediaBinding.ivCover)

            // Every thumbnail after the first gets a 2dp start margin, which spaces neighbours
            // while keeping the first flush with the edge.
            if (index > 0) {
                val layoutParams =
                    itemMediaBinding.root.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = 2.dpToPxFloat().toInt()
                itemMediaBinding.root.layoutParams = layoutParams
            }

            // Type 2 is handled as video and type 1 as audio; any other value is loaded from its
            // path as an image, with the flag and duration made invisible.
            when (it.type) {
                2 -> {
                    itemMediaBinding.ivFlag.show()
                    itemMediaBinding.tvDuration.show()
                    itemMediaBinding.tvDuration.text = formatDuration(it.duration)
                    itemMediaBinding.ivFlag.setImageResource(R.mipmap.ic_media_video)
                    Glide.with(context).load(
                        it.thumbnail
                    )
                        .into(itemMediaBinding.ivCover)
                }

                // Audio has no thumbnail of its own, so a fixed cover image is shown instead.
                1 -> {
                    itemMediaBinding.ivFlag.show()
                    itemMediaBinding.tvDuration.show()
                    itemMediaBinding.tvDuration.text = formatDuration(it.duration)
                    itemMediaBinding.ivFlag.setImageResource(R.mipmap.ic_media_audio)
                    itemMediaBinding.ivCover.setImageResource(R.mipmap.ic_audio_cover)
                }

                else -> {
                    itemMediaBinding.tvDuration.invisible()
                    itemMediaBinding.ivFlag.invisible()
                    Glide.with(context).load(it.path)
                        .into(itemMediaBinding.ivCover)
                }
            }

            layoutMedia.addView(itemMediaBinding.root)
            // The listener captures the shared lists, which are complete by the time a tap can
            // happen, so the browser receives every item and opens at this index. The context must
            // be an Activity for the cast to succeed.
            itemMediaBinding.root.setClickListener {
                val activity = context as Activity
                BrowseMediaActivity.launchWithImages(
                    activity as Activity, views, browseMediaList, index
                )
            }
        }
    }

    /**
     * Turns literal backslash-t and backslash-n sequences into real tab and newline characters,
     * drops every double quote, trims, then keeps only the text before the first newline. For
     * example, "Hi\nthere" with its quotes becomes Hi. Null input returns null.
     */
    private fun String?.normalizeText(): String? {
        return this?.replace("\\t", "\t")?.
        replace("\\n", "\n")?.
        replace("\"","")?.trim()?.let {
            var output = it
            // Because the text is trimmed first, leading blank lines are already gone, and the
            // kept part is the first line that has content.
            if(output.contains("\n")){
                output = output.substringBefore("\n")
            }
            while (output.endsWith("\n")){
                output = output.replace("\n", "")
            }
            output
        }
    }

    /**
     * Both branches set visibility explicitly, so a recycled view hidden for one row reappears
     * when the next row has text.
     */
    private fun TextView.setTextOrHide(xx: String?) {
        if (xx.isNullOrEmpty()) {
            this.gone()
        } else {
            this.show()
            this.text = xx
        }
    }
}
