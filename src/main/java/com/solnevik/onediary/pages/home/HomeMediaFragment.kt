/*
 * Shows each non-demo diary that has media as a list of day groups, each with a four-column grid
 * of its images, audio clips and videos. loadMediaData reads diaries from the database, groups
 * them by formatted day into mediaList, hands the groups to GroupAdapter, reports emptiness to the
 * shared HomeViewModel and refreshes the header counts. GroupAdapter binds each day and builds a
 * ChildAdapter for its media; a tap there turns the tapped day and every other day into
 * BrowseMediaBean lists and opens the browse activity. A scroll listener keeps the collapsed
 * toolbar showing the date of the group at the top, and a DiaryChangedEvent from EventBus starts a
 * reload.
 */
package com.solnevik.onediary.pages.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.calendar.util.formatDuration
import app.ext.gone
import app.ext.setHeight
import app.ext.setPaddingTop
import app.ext.show
import app.util.DateUtils
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.mc.fastkit.ui.BaseVBFragment
import com.solnevik.common.utils.GridDecoration
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.AllMediaBean
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.databinding.FragmentHomeMediaBinding
import com.solnevik.onediary.databinding.ItemHomeMediaBinding
import com.solnevik.onediary.databinding.ItemHomeMediaGroupBinding
import com.solnevik.onediary.pages.browse.HomeMediaBrowseMediaActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.utils.EventBusUtils
import com.solnevik.onediary.widget.AppSettings
import event.DiaryChangedEvent
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

class HomeMediaFragment : BaseVBFragment<FragmentHomeMediaBinding>() {

    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Day groups in display order, so index i here matches adapter position i, which the media
     * click handler relies on when it splits days into those before and after the tapped one.
     */
    val mediaList = mutableListOf<AllMediaBean>()
    private val groupAdapter by lazy { GroupAdapter() }
    /**
     * Set only after a load has finished, so onResume does not report an empty list merely because
     * nothing has been read yet.
     */
    private var loaded = false
    /**
     * Kept so that a newer load cancels one still running, and two loads never interleave their
     * clear and refill of mediaList.
     */
    private var loadJob: Job? = null
    /**
     * Rebuilds the grouped list from the database. The groups are built in a separate list and
     * replace mediaList only once the query result is grouped.
     */
    private fun loadMediaData() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val newList = mutableListOf<AllMediaBean>()
            // Diaries whose media list is null or empty are dropped before grouping, so every
            // group holds at least one media item.
            DbUtils.getDatabase().diaryDao().getNonDemoDiaries()
                .filter { !it.mediaEntities.isNullOrEmpty() }
                .apply {
                    this.forEach {
                        // The day string is the grouping key, so diaries on the same calendar day
                        // share a group whatever their time. Example: diaries on days A, B, A in
                        // query order give two groups, A with two diaries and B with one, in order
                        // of first appearance.
                        val date = DateUtils.formatDate(it.diaryEntity.date, "yyyy-MM-dd")
                        val index = newList.indexOfLast { bean ->
                            bean.date == date
                        }
                        // A negative index means no group for this day exists yet, so a new one is
                        // started with this diary.
                        if (index < 0 || index >= newList.size) {
                            newList.add(AllMediaBean(date, mutableListOf(it)))
                        } else {
                            val bean = newList[index]
                            // diaryList is nullable on the bean, so it is created before the first
                            // add.
                            if (bean.diaryList.isNullOrEmpty()) {
                                bean.diaryList = mutableListOf()
                            }
                            bean.diaryList?.add(it)
                        }
                    }
                }
            // mediaList is emptied only after the new groups are complete, so during the query it
            // still holds the previous result.
            mediaList.clear()
            mediaList.addAll(newList)
            if (mediaList.isNotEmpty()) {
                // The adapter is handed a list with the same groups that updateHeaderText and the
                // click handler read later from mediaList.
                groupAdapter.submitList(newList)
            } else {
                groupAdapter.submitList(mutableListOf())
            }
            loaded = true
            // listEmpty lives in the activity-scoped view model and is shared with other
            // fragments, so only the visible fragment posts. A hidden one leaves it to its own
            // onResume.
            if (isResumed) {
                viewModel.listEmpty.postValue(mediaList.isEmpty())
            }
            withContext(Dispatchers.Main) {
                updateHeaderText()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiaryChanged(event: DiaryChangedEvent) {
        // Posting to the root view's queue defers the reload until the current main-thread work
        // has finished, instead of running it inside the event delivery.
        binding.root.post {
            loadMediaData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (loaded) {
            // Re-reports emptiness whenever this fragment becomes visible, since another fragment
            // may have overwritten the shared listEmpty value meanwhile.
            viewModel.listEmpty.postValue(mediaList.isEmpty())
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBusUtils.registerFragment(this)
        //设置顶部栏的状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // The title row starts below the status bar, and the toolbar height and scrim trigger
        // below add the same status bar height, so all three stay aligned.
        binding.llTitle.setPaddingTop(statusBarHeight)

        //设置顶部栏高度
        binding.toolBar.setHeight(DensityUtils.dpFloatToPx(hostContext, 50f).toInt() + statusBarHeight)
        //设置顶栏遮罩的触发高度
        binding.collapsingToolbarLayout.setScrimVisibleHeightTrigger(statusBarHeight + DensityUtils.dpToPxInt(hostContext, 55))

        // The logo image follows the app theme chosen in AppSettings, with the white variant for
        // the dark theme.
        if (AppSettings.getTheme() == R.style.Theme_Dark) {
            binding.ivLogo.setImageResource(R.mipmap.ic_logo_media_white)
        } else {
            binding.ivLogo.setImageResource(R.mipmap.ic_logo_media)
        }

        initRecycler()
        loadMediaData()
    }

    fun initRecycler() {
        //Smart控制
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {

        }
        // The outer list is vertical with one row per day; each row holds its own grid of media.
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = groupAdapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The toolbar shows either the logo or a date, chosen from the first visible group
                // and how far its view has scrolled above the top edge.
                val p = layoutManager.findFirstVisibleItemPosition()
                val bean = groupAdapter.getItem(p)
                bean?.apply {
                    val itemView = layoutManager.findViewByPosition(p)!!
                    // On the first group the logo stays until the row has moved more than 120
                    // pixels above the top, then that group's date replaces it.
                    if (p == 0) {
                        if (itemView.top < -120) {
                            binding.ivLogo.gone()
                            binding.tvDay.show()
                            binding.tvYearMoth.show()
                            binding.refreshLayout.finishRefresh()
                            binding.tvDay.text =
                                DateUtils.formatDate(
                                    DateUtils.parseDate(
                                        bean.date,
                                        "yyyy-MM-dd"
                                    ),
                                    "dd"
                                )
                            binding.tvYearMoth.text =
                                DateUtils.formatDate(
                                    DateUtils.parseDate(
                                        bean.date,
                                        "yyyy-MM-dd"
                                    ),
                                    "MMM yyyy / EEE"
                                )
                        } else {
                            binding.ivLogo.show()
                            binding.tvDay.gone()
                            binding.tvYearMoth.gone()
                        }
                    } else {
                        // Past the first group a date is always shown, and any refresh in progress
                        // is finished since the list is no longer at its top.
                        binding.ivLogo.gone()
                        binding.tvDay.show()
                        binding.tvYearMoth.show()
                        binding.refreshLayout.finishRefresh()
                        // Once the top row has scrolled more than 120 pixels out, its own date is
                        // shown; before that the header still belongs to the group above it.
                        if (itemView.top < -120) {
                            binding.tvDay.text =
                                DateUtils.formatDate(
                                    DateUtils.parseDate(
                                        bean.date,
                                        "yyyy-MM-dd"
                                    ),
                                    "dd"
                                )
                            binding.tvYearMoth.text =
                                DateUtils.formatDate(
                                    DateUtils.parseDate(
                                        bean.date,
                                        "yyyy-MM-dd"
                                    ),
                                    "MMM yyyy / EEE"
                                )
                        } else {
                            // While the new top row is still mostly in view, the date of the
                            // previous group (position p - 1) is kept, so the header changes only
                            // after the row has moved well past the top.
                            val preItemBean = groupAdapter.getItem(p - 1)!!
                            binding.tvDay.text =
                                DateUtils.formatDate(
                                    DateUtils.parseDate(
                                        preItemBean.date,
                                        "yyyy-MM-dd"
                                    ),
                                    "dd"
                                )
                            binding.tvYearMoth.text =
                                DateUtils.formatDate(
                                    DateUtils.parseDate(
                                        preItemBean.date,
                                        "yyyy-MM-dd"
                                    ),
                                    "MMM yyyy / EEE"
                                )
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }


    /**
     * Counts every media item across all groups by type and writes a summary such as "2 videos & 1
     * image" into the header view, in the fixed order videos, audio, images.
     */
    private fun updateHeaderText() {
        var videoSize = 0
        var audioSize = 0
        var imageSize = 0
        mediaList.forEach {
            val diaryInfoList = it.diaryList ?: return@forEach
            diaryInfoList.forEach {
                val list = it.mediaEntities ?: return@forEach
                list.forEach {
                    // Types 0, 1 and 2 are counted as image, audio and video; any other type value
                    // is not counted.
                    when (it.type) {
                        0 -> {
                            imageSize += 1
                        }

                        1 -> {
                            audioSize += 1
                        }

                        2 -> {
                            videoSize += 1
                        }
                    }
                }
            }
        }
        // With no media at all the header title is cleared and pull-to-refresh is turned off; any
        // non-zero count turns it back on.
        if (videoSize + imageSize + audioSize == 0) {
            binding.viewHeader.setTitleText("")
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setEnableRefresh(false)
        } else {
            binding.refreshLayout.setEnableRefresh(true)
            val sb = StringBuilder()
            if (videoSize > 0) {
                if (videoSize > 1) {
                    sb.append(videoSize).append(" ").append(getString(R.string.videos)).append(" & ")
                } else {
                    sb.append(videoSize).append(" ").append(getString(R.string.video)).append(" & ")
                }
            }
            if (audioSize > 0) {
                if (audioSize > 1) {
                    sb.append(audioSize).append(" ").append(getString(R.string.audios)).append(" & ")
                } else {
                    sb.append(audioSize).append(" ").append(getString(R.string.audio)).append(" & ")
                }
            }
            if (imageSize > 0) {
                if (imageSize > 1) {
                    sb.append(imageSize).append(" ").append(getString(R.string.images)).append(" & ")
                } else {
                    sb.append(imageSize).append(" ").append(getString(R.string.image)).append(" & ")
                }
            }
            // Each present type appends " & " after itself, so the last three characters are
            // removed. Example: 2 videos, 0 audio, 1 image builds "2 videos & 1 image & " and ends
            // as "2 videos & 1 image".
            sb.delete(sb.length - 3, sb.length)
            binding.viewHeader.setTitleText(sb.toString())
        }
    }
    /**
     * Binds one day group per row: the day and month header plus an inner grid fed by a fresh
     * ChildAdapter on every bind.
     */
    inner class GroupAdapter :
        BaseQuickAdapter<AllMediaBean, GroupAdapter.VH>() {
        inner class VH(
            parent: ViewGroup,
            val binding: ItemHomeMediaGroupBinding = ItemHomeMediaGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(
            holder: VH,
            position: Int,
            bean: AllMediaBean?
        ) {
            bean?.let {
                val binding = holder.binding
                binding.tvDay.text =
                    DateUtils.formatDate(DateUtils.parseDate(it.date, "yyyy-MM-dd"), "dd")
                binding.tvYearMoth.text =
                    DateUtils.formatDate(
                        DateUtils.parseDate(
                            it.date,
                            "yyyy-MM-dd"
                        ),
                        "MMM yyyy / EEE"
                    )
                val recycler = binding.recycler
                // The inner grid always has four columns; a new layout manager is set on each
                // bind.
                recycler.layoutManager = GridLayoutManager(requireContext(), 4)
                // View holders are recycled, so the spacing decoration is added only the first
                // time; adding it again on each bind would stack the spacing.
                if (recycler.itemDecorationCount == 0) {
                    recycler.addItemDecoration(GridDecoration(10, 10))
                }
                // A new child adapter per bind means the click listener below captures this
                // group's position and bean, not those of a recycled row.
                val adapter = ChildAdapter()
                adapter.setOnItemClickListener { _, view, childPosition ->
                    AnalyticsHelper.logSimpleEvent("photo_ck")
                    // Days above the tapped one go into beforeUps and days below into nextUps,
                    // both in list order, so the browser can page past the current day in either
                    // direction.
                    val beforeUps = arrayListOf<BrowseMediaBean>()
                    val nextUps = arrayListOf<BrowseMediaBean>()
                    mediaList.forEachIndexed { index, allMediaBean ->
                        if (index < position) {
                            val mediaEntities = mutableListOf<MediaEntity>()
                            allMediaBean.diaryList?.forEach {
                                it.mediaEntities?.apply {
                                    mediaEntities.addAll(this)
                                }
                            }
                            beforeUps.addAll(toBrowseMediaBeans(mediaEntities,allMediaBean))
                        }
                        if (index > position) {
                            val mediaEntities = mutableListOf<MediaEntity>()
                            allMediaBean.diaryList?.forEach {
                                it.mediaEntities?.apply {
                                    mediaEntities.addAll(this)
                                }
                            }
                            nextUps.addAll(toBrowseMediaBeans(mediaEntities,allMediaBean))
                        }
                    }
                    // The tapped day's media is converted from the child adapter's items, and
                    // childPosition selects the starting item; the grid and the image view id are
                    // passed as the source of the opening transition.
                    HomeMediaBrowseMediaActivity.launch(
                        requireActivity(),
                        binding.recycler,
                        R.id.iv_image,
                        toBrowseMediaBeans(adapter.items, bean),
                        childPosition,
                        DateUtils.formatDate(
                            DateUtils.parseDate(it.date, "yyyy-MM-dd"),
                            "MMM yyyy / EEE"
                        ),
                        beforeUps,
                        nextUps
                    )
                }
                // The grid shows the media of all diaries of the day, concatenated in diary order.
                val mediaEntities = mutableListOf<MediaEntity>()
                bean.diaryList?.forEach { diaryInfo ->
                    diaryInfo.mediaEntities?.apply {
                        mediaEntities.addAll(this)
                    }
                }
                adapter.submitList(mediaEntities)
                recycler.adapter = adapter

            }
        }


        /**
         * Turns media items into browse entries, each carrying its 1-based position and the total
         * count; e.g. the third of five items gets 3 and 5. Each item's title comes from the diary
         * in this group whose id equals the item's diaryId.
         */
        fun toBrowseMediaBeans(ups: List<MediaEntity>,allMediaBean: AllMediaBean): MutableList<BrowseMediaBean> {
            val upList = mutableListOf<BrowseMediaBean>()
            ups.forEachIndexed { index, it ->
                val browseMediaBean = allMediaBean.diaryList?.filter { info ->
                    info.diaryEntity.id == it.diaryId
                }?.get(0)?.diaryEntity
                var title =
                    ""
                // The diary's own title is preferred; when it is empty, the first line of the
                // plain text is used instead, with double quotes removed.
                if (browseMediaBean != null) {
                    title = browseMediaBean.title?.title ?: ""
                    val plainText = browseMediaBean.plainText
                    if (title.isEmpty() && plainText != null) {
                        // The delimiter is the two characters backslash and n, not a newline, so
                        // the text is cut at the first such escaped line break.
                        val split = plainText.replace("\"", "").split("\\n")
                        title = if (split.isEmpty()) {
                            plainText.replace("\"", "")
                        } else {
                            split[0]
                        }

                    }
                }
                // Media whose diary yields neither a title nor text gets the fixed placeholder
                // title.
                if (title.isEmpty()) {
                    title = "Untitled entry "
                }
                // Each entry also carries a date built from the group's day key in a longer format
                // that includes the day number.
                upList.add(
                    BrowseMediaBean(
                        it.type,
                        it.path,
                        it.thumbnail,
                        it.duration,
                        it.diaryId,
                        title,
                        index + 1,
                        ups.size,
                        DateUtils.formatDate(
                            DateUtils.parseDate(
                                allMediaBean.date,
                                "yyyy-MM-dd"
                            ),
                            "dd MMM yyyy / EEE"
                        )
                    )
                )
            }
            return upList
        }
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VH {
            return VH(parent)
        }
    }

    /**
     * Binds one media cell of a day's grid, choosing cover, icon and duration by media type.
     */
    inner class ChildAdapter :
        BaseQuickAdapter<MediaEntity, ChildAdapter.VH>() {
        inner class VH(
            parent: ViewGroup,
            val binding: ItemHomeMediaBinding = ItemHomeMediaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(
            holder: VH,
            position: Int,
            bean: MediaEntity?
        ) {
            val binding = holder.binding
            bean?.apply {
                // Each branch sets both the duration text and the icon visibility, so a recycled
                // cell never keeps a value from its previous item. Videos load their thumbnail,
                // audio uses a fixed cover, and any other type loads the file path as an image.
                if (type == 2) {
                    binding.ivImage.load(thumbnail)
                    binding.ivIcon.setImageResource(R.mipmap.ic_player_play)
                    binding.tvDuration.text = formatDuration(bean.duration)
                    binding.ivIcon.show()
                } else if (type == 1) {
                    binding.ivImage.setImageResource(R.mipmap.ic_audio_cover)
                    binding.ivIcon.setImageResource(R.mipmap.ic_player_voice)
                    binding.tvDuration.text = formatDuration(bean.duration)
                    binding.ivIcon.show()
                } else {
                    binding.tvDuration.text = ""
                    binding.ivIcon.gone()
                    binding.ivImage.load(path)
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VH {
            return VH(parent)
        }
    }


}
