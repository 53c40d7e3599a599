/*
 * Binds each diary search result into a card showing its date, pinned marker, first content line,
 * title, advice reply, mood icon and a strip of media thumbnails. onBindViewHolder reads the text
 * parts from item.diaryEntity and the strip from item.mediaEntities, rebuilding the strip's views
 * on every bind. Each thumbnail's click opens BrowseMediaActivity with the image views and media
 * beans collected for that item, plus the tapped index. The adapter uses the caller's list as its
 * data.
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
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.haibin.calendarview.R
import com.solnevik.onediary.R.mipmap
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.databinding.ItemHomeDiaryMediaBinding
import com.solnevik.onediary.databinding.ItemSearchDiaryListBinding
import com.solnevik.onediary.pages.browse.BrowseMediaActivity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.widget.MoodResources
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.invisible
import app.ext.setClickListener
import app.ext.show
import java.util.Calendar
import app.calendar.util.formatDuration

class SearchDiaryListAdapter(list: MutableList<DiaryInfo>) :
    BaseQuickAdapter<DiaryInfo, SearchDiaryListAdapter.VH>(list) {


    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 to 11.
     */
    private val monthNames by lazy { context.resources.getStringArray(R.array.month_string_array) }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so DAY_OF_WEEK 1 reads element 0 and 7 reads
     * element 6.
     */
    private val weekNames by lazy { context.resources.getStringArray(R.array.week_string_array) }

    /**
     * Null or empty text collapses the view with gone so it takes no space; otherwise the view is
     * shown and filled.
     */
    private fun TextView.setTextOrHide(text: String?) {
        if (text.isNullOrEmpty()) {
            this.gone()
        } else {
            this.show()
            this.text = text
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DiaryInfo?) {
        // A null item leaves the holder's views exactly as an earlier bind left them.
        if (item == null) {
            return
        }
        val time = Calendar.getInstance()
        time.time = item.diaryEntity.date
        holder.binding.tvDay.text = time[Calendar.DAY_OF_MONTH].toString()
        // For month index 2, year Y and DAY_OF_WEEK 6, this gives monthNames[2], Y and
        // weekNames[5] joined by single spaces.
        holder.binding.tvMonth.text =
            monthNames[time[Calendar.MONTH]] + " " + time[Calendar.YEAR] + " " + weekNames[time[Calendar.DAY_OF_WEEK] - 1]
        holder.binding.ivPinned.visibility =
            if (item.diaryEntity.isPinned) View.VISIBLE else View.GONE
        holder.binding.viewPinAnchor.visibility =
            if (item.diaryEntity.isPinned) View.VISIBLE else View.GONE

        // Unescape the stored text and show only its first line
        val content = item.diaryEntity.plainText?.replace("\\t", "\t")
            ?.replace("\\n", "\n")
            ?.replace("\"", "")
        // After unescaping, stored "a\\nb" becomes two lines and only "a" is shown; double quotes
        // are stripped everywhere, and null content hides the view.
        holder.binding.tvContent.setTextOrHide(
            if (content != null && content.contains("\n")) content.substringBefore("\n") else content
        )
        holder.binding.tvTitle.setTextOrHide(item.diaryEntity.title?.title)
        holder.binding.tvReply.setTextOrHide(item.diaryEntity.aiResponse?.advice)



        // The reply block uses the same empty check as tvReply, so no empty reply frame is left
        // visible.
        if (item.diaryEntity.aiResponse?.advice.isNullOrEmpty()) {
            holder.binding.layoutReply.gone()
        } else {
            holder.binding.layoutReply.show()
        }

        val aiResponse = item.diaryEntity.aiResponse
        // The icon is chosen from emotionId but shown only when getRealMotion() is positive;
        // otherwise invisible keeps the space the icon occupies.
        if (aiResponse != null && aiResponse.getRealMotion() > 0) {
            holder.binding.ivMood.show()
            holder.binding.ivMood.setImageResource(MoodResources.moodIcon(aiResponse.emotionId))
        } else {
            holder.binding.ivMood.invisible()
        }

        // Without media, the strip is hidden and binding stops here; old thumbnails stay inside
        // the hidden layoutMedia until a later bind that has media.
        if (item.mediaEntities.isNullOrEmpty()) {
            holder.binding.scrollView.gone()
            return
        }

        holder.binding.scrollView.show()

        // Recycled holders still carry the previous item's thumbnails, so the strip is emptied
        // before new ones are added.
        holder.binding.layoutMedia.removeAllViews()
        // The two lists are filled in step, so index i of each refers to the same media entry;
        // every click handler captures both whole lists.
        val mediaListData = mutableListOf<BrowseMediaBean>()
        val mediaListImage = mutableListOf<ImageView>()
        item.mediaEntities?.forEachIndexed { index, mediaEntity ->
            mediaListData.add(
                BrowseMediaBean(
                    type = mediaEntity.type,
                    url = mediaEntity.path,
                    cover = mediaEntity.thumbnail,
                    duration = mediaEntity.duration
                )
            )
            // Inflated against layoutContent to get its layout params but not attached; it is
            // added to layoutMedia further down.
            val binding = ItemHomeDiaryMediaBinding.inflate(LayoutInflater.from(context), holder.binding.layoutContent, false)
            mediaListImage.add(binding.ivCover)
            // Every thumbnail after the first gets a 2 dp start margin; the cast requires these
            // params to be ConstraintLayout.LayoutParams.
            if (index > 0) {
                binding.root.apply {
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = 2.dpToPxFloat().toInt()
                    this.layoutParams = params
                }
            }
            // Type 1 gets a fixed audio cover and type 2 loads its thumbnail, both with a duration
            // badge; any other type loads the path itself with the badge and flag invisible.
            when (mediaEntity.type) {
                1 -> {
                    binding.ivFlag.show()
                    binding.tvDuration.show()
                    binding.tvDuration.text = formatDuration(mediaEntity.duration)
                    binding.ivFlag.setImageResource(mipmap.ic_media_audio)
                    binding.ivCover.setImageResource(mipmap.ic_audio_cover)
                }

                2 -> {
                    binding.ivFlag.show()
                    binding.tvDuration.show()
                    binding.tvDuration.text = formatDuration(mediaEntity.duration)
                    binding.ivFlag.setImageResource(mipmap.ic_media_video)

                    Glide.with(context).load(mediaEntity.thumbnail).into(binding.ivCover)
                }

                else -> {
                    binding.tvDuration.invisible()
                    binding.ivFlag.invisible()
                    Glide.with(context).load(mediaEntity.path).into(binding.ivCover)
                }
            }

            holder.binding.layoutMedia.addView(binding.root)
            binding.root.setClickListener {
                // The adapter's context is cast to Activity, so a non-Activity context throws
                // ClassCastException here on click.
                BrowseMediaActivity.launchWithImages(context as Activity, mediaListImage, mediaListData, index)
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding defaults to a fresh inflation against parent without attaching, so
     * onCreateViewHolder only has to pass the parent.
     */
    inner class VH(parent: ViewGroup, val binding: ItemSearchDiaryListBinding = ItemSearchDiaryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
