/*
 * Runs the home screen: a diary list grouped under day headers, a collapsible header that switches
 * between a banner, a compact day title and a month calendar, and a calendar that marks days
 * holding diaries. refreshDiaries and loadMoreDiaries read unpinned diaries from the database one
 * whole month at a time on the single-slot listLoads dispatcher, stepping the shared nextMonth
 * calendar and adding to loadedCount and loadedMonths. appendDiaries then inserts day-header rows,
 * marks the calendar and hands the rows to updateDiaryList on the main thread. Scrolling near the
 * list end, changing the calendar month and EventBus diary events start these loads. Row itemType
 * 0 is a header, 1 a diary and 2 the first-diary entry.
 */
package com.solnevik.onediary.pages.home

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.CalendarView
import com.hjq.permissions.XXPermissions
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.ui.BaseVBFragment
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.FragmentHomeDiaryBinding
import com.solnevik.onediary.dialog.NotificationDialog
import com.solnevik.onediary.dialog.SelectDateMonthPopup
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.utils.EventBusUtils
import com.solnevik.onediary.utils.SvgaPlayerHelper
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.DailyQuoteLoader
import theme.resolveColorAttr
import app.ext.dpToPxFloat
import event.DiaryChangedEvent
import event.LettersNumChangedEvent
import event.UserInfoChangedEvent
import app.ext.dpToPxInt
import app.calendar.util.getMonthDateRange
import app.calendar.util.getMonthRange
import app.calendar.util.getYearRange
import app.calendar.util.isSameDay
import app.calendar.util.showCenterPopup
import app.calendar.util.toCalendarDay
import org.greenrobot.eventbus.Subscribe
import com.haibin.calendarview.Calendar as CalendarDay
import app.ext.cast
import app.ext.gone
import app.ext.setHeight
import app.ext.setPaddingTop
import app.ext.setClickListener
import app.ext.toDate
import app.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import app.util.DateUtils
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import com.haibin.calendarview.R as CalendarR
import com.solnevik.common.R as CommonR

/**
 * The fragment holds the paging state for the list, so every load must go through refreshDiaries
 * or loadMoreDiaries to keep loadedCount, loadedMonths and nextMonth consistent with the rows on
 * screen.
 */
class HomeDiaryFragment : BaseVBFragment<FragmentHomeDiaryBinding>() {

    /**
     * Scoped to the host activity, so listEmpty, appBarExpanded and scrollToTop are shared with
     * whatever else in that activity observes them.
     */
    val viewModel: HomeViewModel by activityViewModels()

    //日历的月份数组
    private val monthNames by lazy {
        // Indexed with a 1-based calendar month minus one, so month 1 maps to element 0.
        hostContext.resources.getStringArray(CalendarR.array.month_string_array)
    }

    //需要标记的日期列表
    private val markedDates = HashSet<CalendarDay>()
    /**
     * Holds header, diary and first-diary rows in display order and is passed to the adapter, so
     * list positions from the adapter and from the RecyclerView are used directly as indexes into
     * this list.
     */
    val diaryList = arrayListOf<DiaryInfo>()
    val diaryAdapter by lazy {
        HomeDiaryListAdapter(diaryList)
    }

    //加载的月份数据列表
    private val loadedMonths = arrayListOf<CalendarDay>()
    /**
     * Counts only diary rows fetched from the database, never header rows, and is compared with
     * totalCount to decide whether more months remain.
     */
    var loadedCount = 0
    /**
     * Checked after each whole month, so a page can go past 20: months of 15 and 12 rows give a
     * page of 27.
     */
    private val pageSize = 20
    /**
     * Set from countUnpinnedActive on each refresh. Loading stops once loadedCount reaches it.
     */
    var totalCount = 0

    /**
     * When true, onResume posts whether the list is empty to the shared view model.
     */
    var pendingRefresh = false

    // The next month to load in list order; loads run one at a time and go on from here, so each
    // month is listed once and in order.
    private val nextMonth = Calendar.getInstance()
    /**
     * At most one block runs on this dispatcher at a time, so refreshes and page loads queue
     * behind one another. A block that suspends, for example in withContext(Dispatchers.Main),
     * frees the slot while it waits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val listLoads = Dispatchers.IO.limitedParallelism(1)

    /**
     * The day of the first visible row. It drives the month title and the month the calendar opens
     * on, and the calendar-opening click dereferences it with !!.
     */
    private var selectedDate: CalendarDay? = null
    /**
     * Passing false, the default, collapses the app bar. The method fades out the calendar area
     * and puts back the scroll flags that the calendar-opening click cleared, so the header
     * collapses with list scrolling again.
     */
    fun expandAppBar(boolean: Boolean = false) {
        binding.apply {
            //隐藏标题
            appBarLayout.setExpanded(boolean, true)
            //隐藏日历功能区
            val hideAnimation =
                AnimationUtils.loadAnimation(hostContext, R.anim.calendar_alpha_hide)
            // Keeps the faded-out end state on screen until the delayed block clears it.
            hideAnimation.fillAfter = true
            layoutDiary.startAnimation(hideAnimation)
            // The views are swapped only after 500 ms so the fade can play. clearAnimation drops
            // the state kept by fillAfter, so a later show() shows the area at full opacity.
            binding.appBarLayout.postDelayed({
                binding.banner.show()
                binding.layoutDiary.gone()
                binding.layoutDiary.clearAnimation()
            }, 500)
            // The three flags are separate bits, so adding them gives the same value as or-ing
            // them.
            val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams

            // 让头部 View 滚动并可折叠
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL +
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED +
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
    }

    /**
     * Clears the calendar marks on the calling thread, which must be the main thread because it
     * touches views, then reloads from scratch on listLoads.
     */
    fun refreshDiaries() {
        binding.calendarView.clearSchemeDate()
        markedDates.clear()
        lifecycleScope.launch(listLoads) {
            loadedCount = 0
            loadedMonths.clear()
            //获取所有日记
            val diaryList = DbUtils.getDatabase().diaryDao().getPinnedDiaries()
            val firstDiary = findFirstDiary()
            // itemType 2 makes the click handler open TimeWalkActivity, and makes the long-click
            // handler and removeDiaryEntry skip the row.
            firstDiary?.itemType = 2
            var newestFirst = AppSettings.getHomeListSort() == 0
            val tempList = arrayListOf<DiaryInfo>() //临时保存列表
            //获取数据库日记总数
            totalCount = DbUtils.getDatabase().diaryDao().countUnpinnedActive().toInt()
            //数据库没有日记
            if (totalCount <= 0) {
                withContext(Dispatchers.Main) {
                    refreshDiaryList(this@HomeDiaryFragment, diaryList, firstDiary)
                }
                return@launch
            }
            // With sort setting 0, this starts from getLatestPinned's month and steps back a month
            // each pass. Otherwise it starts from getEarliestUnpinned's month and steps forward. The !!
            // relies on totalCount > 0 having been checked above.
            val mostRecentDiaryDate = if (newestFirst) {
                DbUtils.getDatabase().diaryDao().getLatestPinned()
            } else {
                DbUtils.getDatabase().diaryDao().getEarliestUnpinned()
            }
            // This is the same object as nextMonth, not a copy, so the month steps below leave
            // nextMonth on the month after the last one loaded. loadMoreDiaries continues from
            // there.
            val calendar = nextMonth
            calendar.time = mostRecentDiaryDate!!.diaryEntity.date
            // Trace, newest first: eight diaries in the latest month, none the month before and
            // fifteen the month before that. The loop loads 8, then still 8, then 23, which
            // reaches pageSize and stops. Three first-of-month entries go into loadedMonths, and
            // nextMonth ends one month further back.
            while (loadedCount < totalCount && loadedCount < pageSize) {
                // Calendar.MONTH is 0-based, but getMonthDateRange is called with a 1-based month,
                // hence the +1.
                val monthRange =
                    getMonthDateRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
                // 获取该月份的日记条目
                val diariesForMonth = if (newestFirst)
                    DbUtils.getDatabase().diaryDao()
                        .getUnpinnedBetween(monthRange.first.time, monthRange.second.time)
                else
                    DbUtils.getDatabase().diaryDao().getUnpinnedBetweenAsc(
                        monthRange.first.time, monthRange.second.time
                    )
                tempList.addAll(diariesForMonth)
                // Stores the first day of each loaded month. loadMonthDiaries looks up a
                // first-of-month date in this list, so the two must compare equal as CalendarDay
                // values.
                loadedMonths.add(monthRange.first.toCalendarDay())
                loadedCount += diariesForMonth.size
                //切换到相邻的月份
                calendar.add(Calendar.MONTH, if (newestFirst) -1 else 1)
            }
            // clear = true makes updateDiaryList replace the current rows instead of appending to
            // them.
            appendDiaries(firstDiary, diaryList, tempList, true)
        }
    }

    /** Loads a page, or with [untilMonth] every month up to that one. */
    fun loadMoreDiaries(untilMonth: CalendarDay? = null) {
        lifecycleScope.launch(listLoads) {
            // An empty list means no refresh has put rows on screen yet, so there is no position
            // to continue from.
            if (diaryList.isEmpty()) return@launch
            var newestFirst = AppSettings.getHomeListSort() == 0
            val moreDiaries = arrayListOf<DiaryInfo>()
            // 从最后一条日记的下一个月开始
            val calendar = nextMonth
            var num = 0
            // Month mode ends only if stepping reaches untilMonth. loadMonthDiaries passes only
            // months that lie ahead in the current sort direction.
            while (loadedCount < totalCount &&
                if (untilMonth == null) num < pageSize else !loadedMonths.contains(untilMonth)
            ) {
                val monthRange = getMonthDateRange(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1
                )
                // 获取该月份的日记条目
                val diariesForMonth = if (newestFirst)
                    DbUtils.getDatabase().diaryDao()
                        .getUnpinnedBetween(monthRange.first.time, monthRange.second.time)
                else
                    DbUtils.getDatabase().diaryDao().getUnpinnedBetweenAsc(
                        monthRange.first.time, monthRange.second.time
                    )
                moreDiaries.addAll(diariesForMonth)
                loadedMonths.add(monthRange.first.toCalendarDay())
                loadedCount += diariesForMonth.size
                num += diariesForMonth.size
                calendar.add(Calendar.MONTH, if (newestFirst) -1 else 1)
            }
            //将数据追加到末尾
            if (untilMonth == null) appendDiaries(null, null, moreDiaries, false)
            else if (moreDiaries.isNotEmpty()) withContext(Dispatchers.Main) {
                insertSortedDiaries(this@HomeDiaryFragment, moreDiaries, newestFirst)
            }
        }
    }

    /**
     * Builds the display rows on the calling thread, then switches to the main thread for the
     * calendar and adapter updates. theFirstDiaryInfo and lastDiaries are null when appending a
     * page.
     */
    suspend fun appendDiaries(
        theFirstDiaryInfo: DiaryInfo?,
        lastDiaries: List<DiaryInfo>?,
        diaryInfos: List<DiaryInfo>,
        clear: Boolean
    ) {
        val localList = arrayListOf<DiaryInfo>()
        // Also sets itemType to 1 on every diary in diaryInfos.
        insertDateHeaders(diaryInfos, localList)
        withContext(Dispatchers.Main) {
            markCalendarDates(localList)
            updateDiaryList(this@HomeDiaryFragment, clear, theFirstDiaryInfo, lastDiaries, localList)
        }
    }

    /**
     * 添加日期头部
     * */
    fun insertDateHeaders(
        serverList: List<DiaryInfo>, localList: MutableList<DiaryInfo>
    ) {
        // Expects rows already sorted by date. A row gets a header when it is first or falls on a
        // different day from the row before it. For example, two diaries on one day followed by
        // one on an earlier day give header, diary, diary, header, diary. Loads cover whole
        // months, so a day never spans two calls.
        serverList.forEachIndexed { index, diaryInfo ->
            if (index == 0 || !isSameDay(serverList[index].diaryEntity.date, serverList[index - 1].diaryEntity.date)) {
                val diaryEntity = DiaryEntity(
                    id = System.currentTimeMillis(),
                    date = serverList[index].diaryEntity.date
                )
                // Only the date matters for a header row. The other three fields are left null.
                val dateHeaderData = DiaryInfo(diaryEntity, null, null, null)
                dateHeaderData.itemType = 0
                localList.add(dateHeaderData)
            }
            diaryInfo.itemType = 1
            localList.add(diaryInfo)
        }
    }

    /**
     * 标记多个日历，有日记的日历加一个小圆点
     *
     * */
    fun markCalendarDates(serverList: List<DiaryInfo>) {
        // 遍历所有日记，生成日期列表
        val datesToMark = LinkedHashSet<Long>()
        // Several diaries on one day collapse to one start-of-day value here, so each day is
        // marked once.
        serverList.forEach {
            // 获取当天的开始时间
            val startTime = DateUtils.startOfDay(it.diaryEntity.date)

            datesToMark.add(startTime)
        }
        // 遍历日期列表设置日历选择日期
        datesToMark.forEach { millis ->
            val calendar = millis.toDate().toCalendarDay()
            // 添加到已标记日期集合中
            markedDates.add(calendar)
            // The mark takes its colour from the current theme attribute. markedDates is what the
            // intercept listener checks to decide which days can be selected.
            calendar.addScheme(
                hostContext.resolveColorAttr(CommonR.attr.homeDiaryTitleText), "diary"
            )
            binding.calendarView.addSchemeDate(calendar)
        }
    }

    /**
     * Shows the notification dialog at most once: only after the first letters were shown, only if
     * it has not been shown before, and only while POST_NOTIFICATIONS is not granted. The flag is
     * saved before the delayed show, so the next onResume does not queue a second one.
     */
    fun requestNotificationPermission() {
        if (AppSettings.isShowedFirstLetters() && !AppSettings.isShowedNotificationDialog() &&
            !XXPermissions.isGranted(hostContext, Manifest.permission.POST_NOTIFICATIONS)
        ) {
            AppSettings.setShowedNotificationDialog(true)
            binding.root.postDelayed({
                NotificationDialog(hostActivity).show()
            }, 1000)
        }
    }

    /**
     * 从列表中移除当天唯一的未置顶日记
     * */
    fun removeDiaryEntry(diary: DiaryEntity) {
        // Matches by day and skips pinned rows and the first-diary row. The row is removed only
        // when exactly one row matches. The same index goes to both the list and the adapter
        // notification.
        val existDiary = diaryList.filter {
            isSameDay(diary.date, it.diaryEntity.date) && !it.diaryEntity.isPinned && it.itemType != 2
        }
        if (existDiary.size == 1) {
            val indexOf = diaryList.indexOf(existDiary[0])
            diaryList.removeAt(indexOf)
            diaryAdapter.notifyItemRemoved(indexOf)
        }
    }

    /**
     * 获取第一篇日记的信息
     * */
    suspend fun findFirstDiary(): DiaryInfo? {
        val earliestDiary =
            DbUtils.getDatabase().diaryDao().getEarliestActive() ?: return null
        val earliestCalendar = earliestDiary.diaryEntity.date.toCalendarDay()
        val todayCalendar = Date().toCalendarDay()
        if (earliestCalendar.year < todayCalendar.year) {
            val count = todayCalendar.year - earliestCalendar.year
            for (storeYear in 1..count) {
                //往前判断，获取年份
                val yearRange = getYearRange(storeYear)
                val yearList = DbUtils.getDatabase().diaryDao()
                    .getDiariesBetween(yearRange.first.time, yearRange.second.time)
                if (yearList.isNotEmpty()) return yearList[0]
            }
        }
        for (storeMonth in 1 until 12) {
            //往前判断，获取月份
            val monthRange =
                getMonthRange(storeMonth)
            val monthList = DbUtils.getDatabase().diaryDao()
                .getDiariesBetween(monthRange.first.time, monthRange.second.time)
            if (monthList.isNotEmpty()) return monthList[0]
        }
        return null
    }

    // 更新 UI 上的月份标题
    fun updateMonthTitle() {
        // Nothing is shown until a row has been scrolled to or found at creation.
        val selected = selectedDate ?: return
        binding.tvMonth.text = monthNames[selected.month - 1]
        binding.tvYear.text = "${selected.year}"
    }

    /**
     * Skips the load when every row is already counted or the month is already in loadedMonths.
     * Otherwise the month loads with every month before it in list order.
     */
    fun loadMonthDiaries(targetDate: Date) {
        //已加载完成
        if (loadedCount >= totalCount) return

        //当月份已加载过
        if (loadedMonths.contains(targetDate.toCalendarDay())) return
        // Months before the first loaded one in list order hold no unpinned diary.
        val firstMonth = loadedMonths.firstOrNull() ?: return
        // Newest first, the first loaded month is the newest one with unpinned diaries, so a later
        // target holds none. Oldest first, the same holds for an earlier target. Either way the
        // load is skipped. Anything else loads every month from nextMonth up to the target.
        if ((AppSettings.getHomeListSort() == 0) == targetDate.after(firstMonth.date)) return
        loadMoreDiaries(targetDate.toCalendarDay())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiaryChanged(diaryChangedEvent: DiaryChangedEvent) {
        // Posting delays the reload until the current main-thread work finishes.
        binding.root.post {
            refreshDiaries()
        }
    }

    fun loadLettersCount(uniqueCode: String) {
        // If the result is not a success, the badge keeps whatever state it had.
        lifecycleScope.launch {
            val count =
                withContext(Dispatchers.IO) {
                    fetchUnreadLetterCount(uniqueCode)
                }
            if (count.isSuccess) {
                // A successful result is treated as carrying a count. Zero or less hides the
                // badge.
                val countLetters = count.data!!
                if (countLetters > 0) {
                    binding.tvLettersNum.show()
                    binding.tvLettersNum.text = "${count.data}"
                } else {
                    binding.tvLettersNum.gone()
                }
            }
        }
    }

    fun loadDailyQuote() {
        // The callback dereferences the quote with !!. Both the text and the icon open the same
        // handler.
        DailyQuoteLoader().loadDailyQuote(lifecycleScope) {
            binding.tvQuoteDay.text = it!!.quotes
            binding.tvQuoteDay.setClickListener(DailyQuoteClickHandler(this, it))
            binding.ivQuoteDay.setClickListener(DailyQuoteClickHandler(this, it))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLettersNumChanged(event: LettersNumChangedEvent) {
        // Without stored user info no count is requested, and the badge is left as it is.
        AppSettings.getUserInfo()?.let {
            loadLettersCount(it.uniqueCode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: UserInfoChangedEvent) {
        // Same request as the letters-count event, made when user info changes.
        AppSettings.getUserInfo()?.let {
            loadLettersCount(it.uniqueCode)
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            // postValue delivers on the main thread later, not during this call.
            viewModel.listEmpty.postValue(diaryList.isEmpty())
        }
        AppSettings.getUserInfo()?.let {
            loadLettersCount(it.uniqueCode)
        }
        // Runs on every resume, but the saved flag limits the dialog to one showing.
        requestNotificationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration here lets the three @Subscribe methods receive events on the main thread.
        EventBusUtils.registerFragment(this)
        //获取状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        //设置状态栏高度
        binding.apply {
            titleBar.setPaddingTop(statusBarHeight)
            layoutDiary.setPaddingTop(statusBarHeight)
            // The toolbar and the scrim trigger both add the status-bar height, because the title
            // bar and calendar area are padded down by that amount.
            toolBar.setHeight((50.dpToPxFloat() + statusBarHeight).toInt())
            collapsingToolbarLayout.setScrimVisibleHeightTrigger(55.dpToPxInt() + statusBarHeight)
            val theme = AppSettings.getTheme()
            when (theme) {
                R.style.Theme_Dark -> {
                    // 黑色主题
                    binding.ivQuoteArrow.setImageResource(R.mipmap.ic_quote_arrow_dark)
                    binding.ivDiary.setImageResource(R.mipmap.ic_logo_my_diary_white)
                    binding.ivSearch.setImageResource(R.mipmap.ic_search_white)
                    binding.ivMore.setImageResource(R.mipmap.icon_more_white)
                    binding.ivDiaryNext.setImageResource(R.drawable.selector_calendar_next_dark)
                    binding.ivDiaryPrev.setImageResource(R.drawable.selector_calendar_prev_dark)
                    binding.ivTimeDiary.setImageResource(R.mipmap.ic_home_timewalk_dark)
                    binding.ivLetters.setImageResource(R.mipmap.ic_home_letters_dark)
                    binding.ivQuoteDay.setImageResource(R.mipmap.ic_home_quote_dark)
                    binding.banner.apply {
                        shapeBuilder.setSolidColor("#00000000").setStrokeColor("#00000000").commit()
                    }
                }

                R.style.Theme_Green -> {
                    // 浅绿主题
                    binding.banner.shapeBuilder.setSolidColor("#00000000").setStrokeColor("#00000000").commit()
                }

                else -> {
                    // 默认主题
                }
            }
        }
        //刷新数据
        refreshDiaries()
        loadDailyQuote()
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        }

        // 监听刷新状态
        viewModel.scrollToTop.observe(viewLifecycleOwner) { toTop ->
            if (toTop) {
                binding.banner.show()
                binding.layoutDiary.gone()
                binding.appBarLayout.setExpanded(true)
                binding.recyclerView.scrollToPosition(0)
                val params =
                    binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams

                // 让头部 View 滚动并可折叠
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL +
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED +
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            }
        }

        //展开日历
        binding.layoutDay.setClickListener {
            // Opens the calendar area. Scroll flags of 0 keep the header from collapsing while the
            // calendar is shown. selectedDate must already be set, because it is dereferenced with
            // !!.
            AnalyticsHelper.logSimpleEvent("sy_time_ck")
            binding.ivDiary.show()
            binding.layoutDay.gone()
            binding.banner.gone()
            binding.layoutDiary.show()
            binding.appBarLayout.setExpanded(true)
            val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            binding.tvDiaryMonth.text = monthNames[selectedDate!!.month - 1]
            binding.tvDiaryYear.text = "${selectedDate!!.year}"
            binding.calendarView.scrollToMonth(selectedDate!!.year, selectedDate!!.month, 1)
        }
        //下拉收缩详情
        binding.ivArrowUp.setClickListener {
            expandAppBar()

            binding.ivDiary.gone()
            binding.layoutDay.show()
        }
        binding.ivDiaryPrev.setClickListener {
            // Paging the month pager fires the month-change listener below, which updates the
            // title and arrows and may load that month's diaries.
            binding.calendarView.monthViewPager.currentItem--
        }
        binding.ivDiaryNext.setClickListener {
            binding.calendarView.monthViewPager.currentItem++
        }
        binding.ivSearch.setClickListener {
            startActivity(Intent(hostContext, SearchActivity::class.java))
            AnalyticsHelper.logSimpleEvent("sy_search_ck")
        }
        //滚动月份切换日历
        binding.calendarView.setOnMonthChangeListener { year, month ->
            onMonthChanged(
                binding.calendarView, year, month
            )
        }
        // The range ends at the last day of the current month, so the calendar cannot page past it
        // and the next arrow is disabled there by onMonthChanged.
        binding.calendarView.setRange(
            1901, 1, 1, android.icu.util.Calendar.getInstance()
                .get(android.icu.util.Calendar.YEAR), android.icu.util.Calendar.getInstance()
                .get(android.icu.util.Calendar.MONTH) + 1,
            android.icu.util.Calendar.getInstance().getActualMaximum(android.icu.util.Calendar.DATE)
        )
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: CalendarDay) {

            }

            override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
                // Only user taps scroll the list. The search counts header rows too, and a day's
                // header comes before its diaries, so the scroll targets the header. Days not yet
                // loaded find no match, and nothing scrolls.
                if (isClick) {
                    var scrollToPosition = 0
                    for (diaryInfo in diaryList) {
                        if (isSameDay(diaryInfo.diaryEntity.date, calendar.date)) {
                            // 创建一个 LinearSmoothScroller 来实现平滑滚动
                            val smoothScroller =
                                CalendarScroller(binding.calendarView.context)
                            smoothScroller.targetPosition = scrollToPosition
                            binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                            // 如果找到匹配项，退出循环
                            break
                        }
                        scrollToPosition += 1
                    }
                }
            }
        })
        binding.calendarView.setOnCalendarInterceptListener(object :
            CalendarView.OnCalendarInterceptListener {
            override fun onCalendarInterceptClick(
                calendar: CalendarDay, isClick: Boolean
            ) {

            }

            override fun onCalendarIntercept(calendar: CalendarDay): Boolean {
                // Returning true blocks selection, so only days added by markCalendarDates can be
                // picked.
                return !markedDates.contains(calendar)
            }
        })
        binding.ivMore.setClickListener {
            com.lxj.xpopup.XPopup.Builder(hostContext)
                .atView(binding.ivMore)
                .hasShadowBg(false)
                .offsetX(-(5.dpToPxFloat().toInt()))
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(HomeMenuPopup(hostContext, ScrollToTopAction(this),
                    OpenThemePickerAction(this))).show()
        }

        diaryAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onDiaryItemClick(baseQuickAdapter, view, position)
        }
        diaryAdapter.setOnItemLongClickListener { baseQuickAdapter, view, position ->
            onDiaryItemLongClick(baseQuickAdapter, view, position)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastCalendar: CalendarDay? = null

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //loadedCount == totalCount 表示以已经加载完毕
                if (loadedCount == totalCount) return
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager

                // Loads the next page once scrolling stops with the last fully visible row at or
                // past the second-to-last row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && // 停止滚动
                    layoutManager.findLastCompletelyVisibleItemPosition() >= diaryList.size - 2   // 接近最后一项
                ) {
                    loadMoreDiaries()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Despite the name, this is the first visible row, and its day becomes
                // selectedDate.
                val lastVisibleItemPosition =
                    recyclerView.layoutManager!!.cast<LinearLayoutManager>().findFirstVisibleItemPosition()
                val currentItem = diaryAdapter.getItem(lastVisibleItemPosition) ?: return
                val currentCal = currentItem.diaryEntity.date.toCalendarDay()
                // Later steps run only when the top row's day changes, so the header swap and
                // title update track day changes rather than every pixel.
                if (lastCalendar == currentCal) return
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                // At the top of the list the logo shows. Once scrolled, the compact day title
                // shows.
                if (computeVerticalScrollOffset <= 0 && binding.layoutDay.visibility == View.VISIBLE) {
                    binding.ivDiary.show()
                    binding.layoutDay.gone()
                }
                if (computeVerticalScrollOffset > 0 && binding.layoutDay.visibility != View.VISIBLE) {
                    binding.ivDiary.gone()
                    binding.layoutDay.show()
                }
                selectedDate = currentCal
                updateMonthTitle()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = diaryAdapter
        // 获取第一屏的日期（第一个可见项）
        val currentItem = diaryAdapter.getItem(0)
        selectedDate = currentItem?.diaryEntity?.date?.toCalendarDay()
        binding.root.post { updateMonthTitle() }
        binding.tvDiaryYear.setClickListener {
            showYearMonthPicker()
        }
        binding.tvDiaryMonth.setClickListener {
            showYearMonthPicker()
        }

        // 创建上浮动画
        val moveUp = ValueAnimator.ofFloat(55f, 40f).apply {
            duration = 2000 // 2秒完成一次上浮
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { updateLogoTranslation(it) }
        }

        binding.ivTopLogo.apply {
            moveUp.start()
        }
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Stops the endless animator when the view is destroyed, so its listener no longer
                // writes to a discarded binding.
                moveUp.cancel()
            }
        })

        //加载海豚
        val dolphinRealImg =
            "home_dolphin_default.svga"
        val drawable =
            dolphinRealImg
        SvgaPlayerHelper(binding.ivTopLogo).loadSvga(
            drawable
        )
        binding.ivTopLogo.setClickListener {
            // Saving the click keeps the red point hidden on later launches as well, through the
            // check below.
            AppSettings.setClickHomeDolphin(true)
            binding.redPoint.gone()
            // The quote panel being visible means the logo is in its default state. The click then
            // plays the wave transition and swaps to the function row. Otherwise the reverse
            // transition plays once and the quote panel slides back in.
            if (binding.layoutQuoteDay.visibility == View.VISIBLE) {
                AnalyticsHelper.logSimpleEvent("ip1_ck")
                SvgaPlayerHelper(binding.ivTopLogo).loadSvga("home_dolphin_default2wave.svga")
                    .setOnEnd(PlayTopLogoAnimation(this))
                binding.layoutQuoteDay.gone()
                binding.layoutTopFunction.show()
                // Read before the children are hidden, so the letters badge keeps its earlier
                // visibility when the others reappear.
                var isRenewVisible =
                    binding.tvLettersNum.visibility == View.VISIBLE
                binding.layoutTopFunction.children.forEach {
                    it.gone()
                }
                lifecycleScope.launch {
                    binding.layoutTopFunction.children.forEach {
                        if (it != binding.tvLettersNum || isRenewVisible) it.show()
                    }
                }
            } else {
                AnalyticsHelper.logSimpleEvent("ip2_ck")
                binding.ivTopLogo.stopAnimation()
                SvgaPlayerHelper(binding.ivTopLogo).loadSvga("home_dolphin_wave2default.svga")
                    .setLoops(1)
                    .setOnEnd(ShowTopLogoAction(this))
                binding.layoutTopFunction.gone()
                binding.layoutQuoteDay.show()
                // 设置入场动画
                val enterAnim = AnimationUtils.loadAnimation(
                    hostContext, R.anim.home_dolpin_right_in
                )
                binding.layoutQuoteDay.startAnimation(enterAnim)
            }
        }
        if (AppSettings.isClickHomeDolphin()) {
            binding.redPoint.gone()
        }
        //AI写信
        binding.ivLetters.setClickListener {
            AiLettersActivity.start(hostContext)
            AnalyticsHelper.logSimpleEvent("sy_letter_ck")
        }
        //时间胶囊
        binding.ivTimeDiary.setClickListener {
            TimeWalkActivity.start(hostContext)
            AnalyticsHelper.logSimpleEvent("sy_last_ck")
        }
    }

    /**
     * 监听 AppBar 的展开折叠，通知是否处于完全折叠状态
     * @param appBarLayout 来源 AppBar 的实例
     * @param verticalOffset 垂直偏移量，负值表示折叠中
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // An offset whose size reaches totalScrollRange counts as fully collapsed. For example, a
        // range of 300 with an offset of -300 posts false.
        val maxScroll = appBarLayout.totalScrollRange
        if (abs(verticalOffset) >= maxScroll) {
            viewModel.appBarExpanded.postValue(false)
        } else {
            viewModel.appBarExpanded.postValue(true)
        }
    }

    /**
     * 更新 Logo 的平移距离
     * @param animation 动画对象，用于获取当前动画值
     */
    private fun updateLogoTranslation(animation: ValueAnimator) {
        // 更新 Logo 的平移距离
        binding.ivTopLogo.translationY = animation.animatedValue as Float
    }

    /**
     * 日历月份改变，更新月份和重新加载日记
     * @param calendarView 日历
     * @param year 选择日期的年份
     * @param month 选择日期的月份
     */
    private fun onMonthChanged(calendarView: CalendarView, year: Int, month: Int) {
        // Before any diary rows are shown, month changes update nothing and load nothing.
        if (diaryList.isEmpty()) return
        binding.tvDiaryMonth.text = monthNames[month - 1]
        binding.tvDiaryYear.text = "${year}"
        //刷新日历箭头样式
        binding.ivDiaryNext.isEnabled =
            (calendarView.monthViewPager.currentItem < calendarView.monthViewPager.adapter!!.count - 1)
        binding.ivDiaryPrev.isEnabled = (calendarView.monthViewPager.currentItem > 0)
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        // Targets the month one step past the shown month in list order. Newest first, showing a
        // month targets the one before it, so the list already holds the next month the user may
        // page to.
        calendar.add(Calendar.MONTH, if (AppSettings.getHomeListSort() == 0) -1 else 1)
        loadMonthDiaries(calendar.time)
    }

    /**
     *列表条目点击事件
     * @param adapter 适配器
     * @param view 当前视图
     * @param position 条目位置
     */
    private fun onDiaryItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Header rows do nothing. The first-diary row opens TimeWalkActivity.
        if (diaryList[position].itemType == 0) return
        if (diaryList[position].itemType == 2) {
            TimeWalkActivity.start(hostContext)
            return
        }
        // The detail screen receives only diary rows, so the position is remapped. In header, A,
        // header, B, tapping position 3 sends index 1 of [A, B].
        val diaryList = ArrayList<DiaryInfo>()
        for (diary_info in this.diaryList) {
            if (diary_info.itemType == 1) {
                diaryList.add(diary_info)
            }
        }
        DiaryDetailActivity.start(
            hostContext,
            diaryList,
            diaryList.indexOf(this.diaryList[position])
        )
        AnalyticsHelper.logSimpleEvent("sy_diary_ck")
    }

    private fun onDiaryItemLongClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ): Boolean {
        // Returning false leaves header and first-diary rows unconsumed.
        if (diaryList[position].itemType == 0 || diaryList[position].itemType == 2) return false
        val diaryInfo = diaryList[position]
        val diaryEntity = diaryInfo.diaryEntity
        HomeListLongClickDialog(hostContext,
                diaryEntity.isPinned,
                diaryEntity.isDemo) { action ->
                handleDiaryAction(diaryEntity, position, adapter, diaryInfo, action)
            }.showCenterPopup()
        return true
    }

    /**
     * 日记长按菜单的操作回调
     * @param item 日记实体
     * @param position 条目位置
     * @param adapter 适配器
     * @param diaryInfo 原始的日记数据，包含日记实体和重要事件数据
     * @param action 点击操作
     */
    private fun handleDiaryAction(
        item: DiaryEntity,
        position: Int,
        adapter: BaseQuickAdapter<*, *>,
        diaryInfo: DiaryInfo,
        action: Any?
    ) {
        // The action is cast to DiaryMenuAction, so any other type throws ClassCastException.
        DiaryItemActionHandler(item, this, position, adapter.cast(), diaryInfo)(action as DiaryMenuAction)
    }

    fun showYearMonthPicker() {
        // The picker opens on the current year and month, not on the month the calendar shows. The
        // chosen month is only scrolled to in the calendar.
        SelectDateMonthPopup(
            hostContext,
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH) + 1
        ) { year, month ->
            LogUtils.debug("year=${year} month=${month} ")
            binding.calendarView.scrollToMonth(year, month, 1)
        }.showCenterPopup()
    }
}
