/*
 * Shows the diaries in the recycle bin as a paged list read from the Room database, and lets the
 * user open, restore or permanently delete them. The refresh layout drives paging: a refresh
 * resets the page counter to 1 and replaces the list, and a load-more appends the next page. Each
 * load, restore and delete ends by rewriting the title count from the adapter's items. The inner
 * adapter builds each row, including a strip of media thumbnails, and its long-press menu updates
 * the entity, then removes the row. An EventBus subscription reloads the list when diaries change
 * elsewhere.
 */
package com.solnevik.onediary.pages.mine

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.util.formatDuration
import app.calendar.util.showAttachPopup
import app.ext.formatDate
import app.ext.gone
import app.ext.invisible
import app.ext.setClickListener
import app.ext.show
import coil.imageLoader
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.databinding.ActivityDiaryRecycledBinding
import com.solnevik.onediary.databinding.ItemHomeDiaryMediaBinding
import com.solnevik.onediary.databinding.ItemRecycledDiaryListBinding
import com.solnevik.onediary.dialog.ConfirmDialog
import com.solnevik.onediary.dialog.LoadingDialog
import com.solnevik.onediary.dialog.RecycledMenuPopup
import com.solnevik.onediary.pages.browse.BrowseMediaActivity
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.utils.DiaryShareHelper
import com.solnevik.onediary.utils.EventBusUtils
import event.DiaryChangedEvent
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import inflater.inflate

class DiaryRecycledActivity : BaseFrameActivity<ActivityDiaryRecycledBinding>() {

    private val adapter = RecycledDiaryAdapter()
    /**
     * Next page number to fetch. It starts at 1 and is reset to 1 by a pull-to-refresh. It only
     * advances after a load that either replaced the list (page 1) or returned rows, so an empty
     * later page is asked for again on the next load-more.
     */
    private var page = 1

    override fun initContent(savedInstanceState: Bundle?) {    
        // Registration is required for onDiaryChanged to receive DiaryChangedEvent posts.
        EventBusUtils.registerActivity(this)

        // layout shown when the list is empty
        adapter.setStateViewLayout(context, R.layout.layout_empty_recycled)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Load-more keeps the current page value, so it fetches whichever page the last successful
        // load advanced to.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Starts the first load through the refresh listener, so page is 1 before the first read.
        binding.refreshLayout.autoRefresh()

        binding.ivBack.setClickListener {
            finish()
        }
        binding.ivDelete.setClickListener {
            // Delete-all is offered only when the adapter holds rows; tapping it with an empty
            // list does nothing.
            if (adapter.items.isNotEmpty()) {
                confirmDeleteAll()
            }
        }
    }

    private fun confirmDeleteAll() {
        // After the user confirms, every recycled diary is marked as deleted. A loading dialog
        // stays up while the database work runs on the IO dispatcher.
        ConfirmDialog(context, null, R.string.tips_delete_all_recycled).setConfirmClickListener {
            val d = LoadingDialog(context).show()
            lifecycleScope.launch(Dispatchers.IO) {
                // Every recycled diary is read, not only the pages loaded into the list.
                val diaryInfos = DbUtils.getDatabase().diaryDao().getRecycledPage(1, Int.MAX_VALUE)
                // One transaction wraps all the updates, so if an update throws, Room rolls back
                // and no row is flagged.
                DbUtils.getDatabase().runInTransaction {
                    diaryInfos.forEach {
                        it.diaryEntity.isDeleted = true
                        DbUtils.getDatabase().diaryDao().update(it.diaryEntity)
                    }
                }
                // UI changes go back to the main thread. The list is cleared locally instead of
                // reloaded, and updateTitle then drops the count suffix because items is empty.
                withContext(Dispatchers.Main) {
                    d.dismiss()
                    adapter.submitList(arrayListOf())
                    updateTitle()
                }
            }
        }.show()
    }

    /**
     * Reads one page on the lifecycle scope, then replaces or appends the rows. Both the refresh
     * and the load-more indicators are stopped, whichever one started the load.
     */
    private fun loadData() {
        lifecycleScope.launch {
            val diaryList = DbUtils.getDatabase().diaryDao().getRecycledPage(page)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // The empty-state view is enabled only once a result has arrived, so the empty layout
            // does not appear before the first read.
            adapter.isStateViewEnable = true
            // Example: a refresh sets page 1, the list is replaced and page becomes 2. A load-more
            // then appends page 2 and moves page to 3, while an empty page 3 leaves page at 3.
            if (page == 1) {
                adapter.submitList(diaryList)
                page++
            } else {
                if (diaryList.isNotEmpty()) {
                    adapter.addAll(diaryList)
                    page++
                }
            }
            updateTitle()
        }
    }

    /**
     * The count comes from the loaded rows, not the database. For example, 12 loaded rows give "
     * (12)" formatted into format_recycled, and an empty list gives an empty suffix.
     */
    private fun updateTitle() {
        val count = if (adapter.items.isNotEmpty()) {
            " (${adapter.items.size})"
        } else {
            ""
        }
        binding.tvTitle.text = getString(R.string.format_recycled, count)
    }

    inner class RecycledDiaryAdapter : BaseQuickAdapter<DiaryInfo, QuickViewHolder>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.item_recycled_diary_list))
        }

        /**
         * Binds one row. Text fields hide themselves when empty, and the media strip is rebuilt
         * from scratch on every bind.
         */
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: DiaryInfo?
        ) {
            item ?: return
            val binding = ItemRecycledDiaryListBinding.bind(holder.itemView)
            val calendar = Calendar.getInstance()
            calendar.time = item.diaryEntity.date
            // plainText is decoded with DiaryShareHelper before display; a null plainText hides
            // the content view.
            val content = item.diaryEntity.plainText?.let { DiaryShareHelper.decodeText(it) }
            binding.tvContent.setTextOrHide(content)
            binding.tvTitle.setTextOrHide(item.diaryEntity.title?.title)
            binding.tvTime.setTextOrHide(
                calendar.time.formatDate("dd MMM yyyy")
            )
            if (!item.mediaEntities.isNullOrEmpty()) {
                binding.scrollView.show()
                // Row views are reused, so media views from an earlier bind must be removed before
                // new ones are added.
                binding.layoutMedia.removeAllViews()
                // mediaList and covers are filled in step, so index i in both refers to the same
                // media. Each thumbnail click passes both full lists plus its own index to the
                // media browser.
                val mediaList = arrayListOf<BrowseMediaBean>()
                val covers = arrayListOf<ImageView>()
                item.mediaEntities?.forEachIndexed { index, mediaEntity ->
                    mediaList.add(
                        BrowseMediaBean(
                            mediaEntity.type,
                            mediaEntity.path,
                            mediaEntity.thumbnail,
                            mediaEntity.duration
                        )
                    )
                    val mediaView = ItemHomeDiaryMediaBinding.inflate(
                        LayoutInflater.from(context), binding.layoutContent, false
                    )
                    covers.add(mediaView.ivCover)

                    // 1: audio, 2: video, anything else is shown as an image
                    when (mediaEntity.type) {
                        1 -> {
                            mediaView.ivFlag.show()
                            mediaView.tvDuration.show()
                            mediaView.tvDuration.text = formatDuration(mediaEntity.duration)
                            mediaView.ivFlag.setImageResource(R.mipmap.ic_media_audio)
                            mediaView.ivCover.setImageResource(R.mipmap.ic_audio_cover)
                        }

                        2 -> {
                            mediaView.ivFlag.show()
                            mediaView.tvDuration.show()
                            mediaView.tvDuration.text = formatDuration(mediaEntity.duration)
                            mediaView.ivFlag.setImageResource(R.mipmap.ic_media_video)
                            // Video covers load the thumbnail through Glide, whereas images load
                            // the full path through Coil.
                            Glide.with(context).load(mediaEntity.thumbnail).into(mediaView.ivCover)
                        }

                        else -> {
                            mediaView.tvDuration.invisible()
                            mediaView.ivFlag.invisible()
                            val request = ImageRequest.Builder(mediaView.ivCover.context)
                                .data(mediaEntity.path)
                                .target(mediaView.ivCover)
                                .build()
                            mediaView.ivCover.context.imageLoader.enqueue(request)
                        }
                    }
                    binding.layoutMedia.addView(mediaView.root)
                    // index is captured per item, so tapping the third thumbnail opens the browser
                    // at index 2.
                    mediaView.root.setClickListener {
                        BrowseMediaActivity.launchWithImages(
                            context as Activity, covers, mediaList, index
                        )
                    }
                }
            } else {
                binding.scrollView.gone()
            }

            holder.itemView.setClickListener {
                // bindingAdapterPosition is read at click time, so the row's current item is
                // opened even if rows above it were removed since binding. Only this diary is
                // passed, at index 0.
                DiaryDetailActivity.start(context, listOf(items[holder.bindingAdapterPosition]), 0, true)
            }
            holder.itemView.setOnLongClickListener {
                val position = holder.bindingAdapterPosition
                    RecycledMenuPopup(
                        context, {
                            // The entity is read when the menu action runs, using the position
                            // the row had at the long press.
                            val ditaryEntity = items[position].diaryEntity
                            lifecycleScope.launch {
                                ditaryEntity.isRecycled = false
                                ditaryEntity.recycledDate = null
                                DbUtils.getDatabase().diaryDao().update(ditaryEntity)
                                this@RecycledDiaryAdapter.removeAt(position)
                                // Restore posts type 5 so other pages can update, and this page's
                                // own subscriber ignores that type.
                                EventBus.getDefault().post(DiaryChangedEvent(ditaryEntity.id, 5))
                                updateTitle()
                            }
                        }, {
                            ConfirmDialog(
                                context, null, R.string.tips_delete_all_recycled
                            ).setConfirmClickListener {
                                // The delete path sets isDeleted and also clears the recycled flag
                                // and date, then removes the row at the long-pressed position.
                                lifecycleScope.launch {
                                    val diaryEntity = items[position].diaryEntity
                                    diaryEntity.isRecycled = false
                                    diaryEntity.recycledDate = null
                                    diaryEntity.isDeleted = true
                                    DbUtils.getDatabase().diaryDao().update(diaryEntity)
                                    this@RecycledDiaryAdapter.removeAt(position)
                                    updateTitle()
                                }
                            }.show()
                        }
                    ).showAttachPopup(it, 0, 0, 0, 0)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }

        /**
         * Hides the view for null or empty text; otherwise shows it with the text.
         */
        private fun TextView.setTextOrHide(content: String?) {
            if (content.isNullOrEmpty()) {
                gone()
            } else {
                show()
                setText(content)
            }
        }
    }

    /**
     * 页内数据变化订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiaryChanged(event: DiaryChangedEvent) {
        // type 5 is posted by this page when a diary is restored, no reload needed
        if (event.type != 5) {
            // For any other change type, the list is reloaded from page 1 through the refresh
            // listener.
            binding.refreshLayout.autoRefresh()
        }
    }
}
