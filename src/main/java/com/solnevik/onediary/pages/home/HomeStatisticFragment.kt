/*
 * Drives the home statistics screen: a seven-day check-in strip with totals and a streak, a
 * week/month mood calendar, a mood-count pie, a mood-trend line, a mood-stability chart and an
 * activity grid. Each section's init method wires its date popup and draws once. Each date pick
 * goes through a matching update method, which stores the yyyy-MM-dd range, can retitle the header
 * and redraws from DiaryStatistics. reloadData runs on every onResume and on each
 * DiaryChangedEvent. It recounts the strip through the diary DAO and, when AI responses exist,
 * re-marks the calendar and re-runs the four update methods with updateFlag false so the titles
 * stay. Section init order matters because refreshStatistics reads the strip's first and last
 * items.
 */
package com.solnevik.onediary.pages.home

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.github.mikephil.charting.data.PieEntry
import com.haibin.calendarview.CalendarView
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.ui.BaseVBFragment
import com.solnevik.common.utils.GridDecoration
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ActivityCountBean
import com.solnevik.onediary.bean.Last7DaysStatsBean
import com.solnevik.onediary.bean.MoodCalendarClickPoint
import com.solnevik.onediary.databinding.FragmentHomeStatisticBinding
import com.solnevik.onediary.databinding.ItemStatisiticActivityCountBinding
import com.solnevik.onediary.databinding.ItemStatisticLast7DayBinding
import com.solnevik.onediary.dialog.SelectActivityPopup
import com.solnevik.onediary.dialog.SelectDateMonthPopup
import com.solnevik.onediary.dialog.SelectDatePopup
import com.solnevik.onediary.pages.diary.DiaryEditActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.utils.EventBusUtils
import com.solnevik.onediary.widget.DiaryStatistics
import com.solnevik.onediary.widget.MoodResources
import app.ext.dpToPxFloat
import app.ext.dpToPxInt
import theme.resolveColorAttr
import com.gyf.immersionbar.ImmersionBar
import event.DiaryChangedEvent
import org.greenrobot.eventbus.Subscribe
import com.haibin.calendarview.Calendar as CalendarDay
import app.calendar.util.collapseToWeek
import app.calendar.util.expandToMonth
import app.calendar.util.formatDateRange
import app.calendar.util.getFormattedMonthRange
import app.calendar.util.getDaysInMonth
import app.calendar.util.getMonthYearText
import app.calendar.util.getRecentDateLabels
import app.calendar.util.getYearMonthDay
import app.calendar.util.isSameDay
import app.calendar.util.showCenterPopup
import kotlinx.coroutines.launch
import app.chart.style.setLineData
import app.chart.style.setPieData
import app.chart.style.styleLineChart
import app.chart.style.stylePieChart
import org.greenrobot.eventbus.ThreadMode
import inflater.inflate
import app.ext.formatDate
import app.ext.toDate
import app.ext.gone
import app.ext.isToday
import app.ext.setClickListener
import app.ext.setTopMargin
import app.ext.show
import app.ext.showShort
import app.ext.showShortFormat
import app.ext.toDateString
import app.util.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import android.icu.util.Calendar as IcuCalendar
import com.solnevik.common.R as CommonR

/**
 * State is split per section: each chart keeps its own range pair and range-mode flag, so changing
 * one section's dates leaves the others untouched and reloadData can redraw each with what the
 * user last picked.
 */
class HomeStatisticFragment : BaseVBFragment<FragmentHomeStatisticBinding>() {
    /**
     * Each *RangeMode flag records whether the last pick for that section was a range or a single
     * month. It is handed back to SelectDatePopup so the popup reopens in the same mode, and it is
     * only written when an update method runs with updateFlag true.
     */
    private var moodStabilityRangeMode = false
    private var activityCountRangeMode = false
    /**
     * Activity filter for the mood-count pie. Null means no filter was chosen, and the count then
     * falls back to DiaryStatistics.getAllActivitiesId().
     */
    private var selectedActivity: ActivityCountBean? = null
    private var moodCountRangeMode = false
    private var moodTrendRangeMode = false
    /**
     * Holds the mood popup for a calendar day so that a second tap while it is showing dismisses
     * it instead of opening another.
     */
    private var popupWindow: PopupWindow? = null

    // 默认本周模式
    private var weekMode = true
    /**
     * Lazy so that the adapter exists before initLast7DaysSection attaches it and before
     * refreshStatistics reads its items.
     */
    private val last7DaysAdapter by lazy { Last7DaysAdapter() }

    /**
     * Each range is a Pair of yyyy-MM-dd strings (start, end), the format every update method
     * parses them with. The title logic formats only the start when the range flag is false.
     */
    private var moodStabilityRange = getFormattedMonthRange()
    private var activityCountRange = getFormattedMonthRange()
    private var moodCountRange = getFormattedMonthRange()
    /**
     * The trend range is the only one built with isToday = false. The other three share the same
     * default call.
     */
    private var moodTrendRange = getFormattedMonthRange(isToday = false)

    /**
     * Delivered on the main thread because reloadData writes to views and the calendar directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiaryChanged(event: DiaryChangedEvent) {
        reloadData()
    }

    /**
     * Reloads on every resume so statistics reflect diaries edited on other screens, such as
     * DiaryEditActivity opened from the seven-day strip.
     */
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    /**
     * Registers for EventBus before building the sections so diary-change events reach
     * onDiaryChanged. The first data reload then comes from onResume, which runs after this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusUtils.registerFragment(this)
        // Pushes the scroll content below a 50dp header plus the status bar, for example 50dp
        // becomes 150px at density 3 and a 72px status bar gives a 222px top margin.
        binding.nestedScrollView.setTopMargin((50.dpToPxFloat() + ImmersionBar.getStatusBarHeight(this)).toInt())
        initViews()
    }

    /**
     * The seven-day section must be first because it submits the list that refreshStatistics
     * indexes with items[0] and items.last(). The later sections each draw once here with their
     * default ranges.
     */
    private fun initViews() {
        // 最近7天
        initLast7DaysSection()
        // 日历打卡
        initCalendarSection()
        // 情绪统计
        initMoodCountSection()
        // 情绪趋势
        initMoodTrendSection()
        // 情绪稳定
        initMoodStabilitySection()
        // 活动统计
        initActivityCountSection()
    }

    // 辅助方法：创建带日期的 CalendarDay 对象
    private fun createCalendarDay(year: Int, month: Int, day: Int): CalendarDay {
        // Only year, month and day are filled in. markDiaryDays adds schemes to the result before
        // passing it to the calendar, so the day is matched by date fields alone.
        val calendar = CalendarDay()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * Launched in the fragment's lifecycle scope, so it is cancelled with the fragment. The totals
     * come from whole-database counts, while the check marks and the streak cover only the seven
     * strip dates.
     */
    private fun refreshStatistics() {
        lifecycleScope.launch {
            // The query window runs from the first strip date to the last. It relies on the strip
            // being non-empty, since items[0] on an empty list throws.
            val start = last7DaysAdapter.items[0].date.time
            val end = last7DaysAdapter.items.last().date.time
            val dao = DbUtils.getDatabase().diaryDao()
            val wordCount = dao.getTotalTextLength()
            val diaryCount = dao.countActiveDiaries()
            val dayCount = dao.countDistinctDays()

            // The returned values are converted with toLong() and toDate() below, so they are
            // treated as epoch-millisecond timestamps, possibly several per day.
            val datesWithDiary = dao.getDistinctDates(start, end)
            // 重置所有 hasDiary 状态
            last7DaysAdapter.items.forEach {
                // All flags are cleared first so a day whose diary was deleted since the last
                // refresh loses its check mark.
                it.hasDiary = false
            }
            // Every strip date is compared with every returned timestamp by calendar day, not by
            // exact time. Any diary time on that day marks it, and duplicate days simply set the
            // flag again.
            last7DaysAdapter.items.forEach {
                val currentItem = it
                datesWithDiary.forEach {
                    val currentDate = it.toLong()
                    if (isSameDay(currentDate.toDate(), currentItem.date)) {
                        currentItem.hasDiary = true
                    }
                }
            }
            binding.tvEntries.text = diaryCount.toString()
            binding.tvWords.text = wordCount.toString()
            binding.tvDays.text = dayCount.toString()
            // The streak is computed from the flags just set, so it must come after both loops.
            // The adapter is notified last, once every flag and total is in place.
            binding.tvStreak.text = calculateMaxStreak(last7DaysAdapter.items).toString()
            last7DaysAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Longest run of consecutive days with a diary, scanning in list order. For example, flags
     * T,T,F,T,T,T,F count up 1,2, reset to 0, then climb 1,2,3, so the result is 3. An empty list
     * or one with no diaries gives 0.
     */
    private fun calculateMaxStreak(statsList: List<Last7DaysStatsBean>): Int {
        var maxStreak = 0
        var currentStreak = 0

        for (stat in statsList) {
            if (stat.hasDiary) {
                currentStreak++
                if (currentStreak > maxStreak) {
                    maxStreak = currentStreak
                }
            } else {
                currentStreak = 0
            }
        }

        return maxStreak
    }

    /**
     * Lazy so the first use in initActivityCountSection creates it. The click listener reads the
     * tapped item but takes no further action with it.
     */
    private val activityCountAdapter by lazy {
        ActivityCountAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val activityData = getItem(position)
            }
        }
    }

    /**
     * The popup reopens with the stored mode and range. Its callback passes updateFlag by default
     * (true), so a pick both redraws the grid and rewrites the header text.
     */
    private fun initActivityCountSection() {
        binding.tvActivityCountDate.setClickListener {
            SelectDatePopup(
                requireContext(),
                activityCountRangeMode,
                activityCountRange.first,
                activityCountRange.second
            ) { isRange, start, end ->
                updateActivityCount(isRange, start, end)
            }.showCenterPopup()
        }

        binding.recyclerActivityCount.apply {
            // Four columns with 9dp gaps on both axes. Items are supplied filtered by
            // updateActivityCount, so only activities with a positive count take a cell.
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(GridDecoration(9.dpToPxInt(), 9.dpToPxInt()))
            adapter = activityCountAdapter
        }

        // 初始化日期标题
        updateActivityCount(false, activityCountRange.first, activityCountRange.second)
    }

    /**
     * Sets up the calendar card. The calendar starts collapsed to a week, which matches weekMode
     * starting true. The selectable range ends at today: the ICU MONTH value is 0-based, hence the
     * + 1 in setRange, so days after today fall outside the range. The next arrow is also disabled
     * by updateCalendarTitle once the shown week reaches today.
     */
    private fun initCalendarSection() {
        binding.run {
            tvCalendarDate.setClickListener {
                // The month picker only opens in month mode. In week mode the title shows a week
                // range and tapping it does nothing.
                if (weekMode) {
                    return@setClickListener
                }
                // The picker is seeded with the current selection. Its result keeps the selected
                // day number while moving to the chosen year and month, then scrolls there with
                // animation.
                SelectDateMonthPopup(
                    hostContext,
                    binding.calendarView.selectedCalendar.year,
                    binding.calendarView.selectedCalendar.month
                ) { year, month ->
                    LogUtils.debug("year=$year month=$month ")
                    binding.calendarView.setSelectedCalendar(
                        year,
                        month,
                        binding.calendarView.selectedCalendar.day
                    )
                    binding.calendarView.scrollToCalendar(
                        year,
                        month,
                        binding.calendarView.selectedCalendar.day,
                        true
                    )
                }.showCenterPopup()
            }
            // Toggles weekMode before switching views, so showWeekCalendar and showMonthCalendar
            // run with the new mode already stored, and showSchemePopup uses it for its vertical
            // offset.
            ivCalenderExpendOrShrink.setClickListener {
                weekMode = !weekMode
                if (weekMode) {
                    showWeekCalendar()
                    AnalyticsHelper.logSimpleEvent("insights_month_ck")
                } else {
                    showMonthCalendar()
                    AnalyticsHelper.logSimpleEvent("insights_week_ck")
                }
            }
            // Week swipes retitle the header and move the selection into the new week. Month
            // swipes only retitle, via updateMonthTitle.
            binding.calendarView.setOnWeekChangeListener { weekCalendars ->
                onWeekChanged(weekCalendars)
            }
            binding.calendarView.setOnMonthChangeListener { year, month ->
                updateMonthTitle(year, month)
            }

            // 设置日期拦截事件（当前日期之后不可点击）
            binding.calendarView.setRange(
                1901, 1, 1,  // 最小日期
                IcuCalendar.getInstance().get(IcuCalendar.YEAR),
                IcuCalendar.getInstance().get(IcuCalendar.MONTH) + 1,
                IcuCalendar.getInstance().get(IcuCalendar.DAY_OF_MONTH)
            )
            // The arrows step one page in whichever layout is showing. showMonthCalendar hides
            // them and showWeekCalendar shows them again, so in practice they step by weeks.
            ivCaleNext.setClickListener {
                binding.calendarView.scrollToNext(true)
            }
            ivCalePre.setClickListener {
                binding.calendarView.scrollToPre(true)
            }
            // 选择日期监听
            binding.calendarView.setOnCalendarSelectListener(object :
                CalendarView.OnCalendarSelectListener {
                // Only a click with a view opens the mood popup, because showSchemePopup anchors
                // the PopupWindow to that view.
                override fun onCalendarClick(calendar: CalendarDay?, view: View?) {
                    if (view != null) {
                        showSchemePopup(calendar, view)
                    }
                }

                override fun onCalendarOutOfRange(calendar: CalendarDay?) {
                }

                override fun onCalendarSelect(calendar: CalendarDay?, isClick: Boolean) {

                }
            })
            // 初始化当前为周视图
            calendarView.collapseToWeek(calendarLayout)
            // 设置初始日期标题
            updateCalendarTitle(
                binding.calendarView.currentWeekCalendars.first().date,
                binding.calendarView.currentWeekCalendars.last().date
            )

            // Marks days once here. reloadData marks them again whenever AI responses exist, and
            // markDiaryDays clears the old marks first.
            markDiaryDays()
        }
    }

    /**
     * Seven columns, one per strip entry. Every entry starts with hasDiary false until
     * refreshStatistics fills in the real flags.
     */
    private fun initLast7DaysSection() {
        binding.recyclerLast7Days.apply {
            layoutManager = GridLayoutManager(requireContext(), 7)
            adapter = last7DaysAdapter
        }
        // One bean per label from getRecentDateLabels. The bean's date is what refreshStatistics
        // compares and what a click passes to DiaryEditActivity.
        val list = mutableListOf<Last7DaysStatsBean>()
        for (data in getRecentDateLabels()) {
            list.add(Last7DaysStatsBean(data, false))
        }
        last7DaysAdapter.submitList(list)
    }

    private fun initMoodCountSection() {
        // The initial activity filter comes from DiaryStatistics.getActivityCount(). It is read
        // once here, and reloadData does not reset it.
        selectedActivity = DiaryStatistics.getActivityCount()
        binding.run {
            tvMoodCountDate.setClickListener {
                SelectDatePopup(
                    requireContext(),
                    moodCountRangeMode,
                    moodCountRange.first,
                    moodCountRange.second
                ) { isRange, start, end ->
                    updateMoodCount(isRange, start, end)
                }.showCenterPopup()
            }
            // The picker lists activities counted in the current mood-count range and preselects
            // the current activity, or DiaryStatistics.getAllActivitiesId() if none is chosen.
            llSelectActivity.setClickListener {
                SelectActivityPopup(
                    requireContext(),
                    DiaryStatistics.countActivityEvents(
                        moodCountRange.first,
                        moodCountRange.second
                    ),
                    selectedActivity?.eventId ?: DiaryStatistics.getAllActivitiesId()
                ) {
                    selectedActivity = it
                    AnalyticsHelper.logEventWithParam("insights_activity_ck", it.eventId)
                    // Passes updateFlag false, so changing the activity keeps the stored range
                    // mode and the date title and only redraws the pie, percentages and activity
                    // label.
                    updateMoodCount(
                        false,
                        moodCountRange.first,
                        moodCountRange.second,
                        false
                    )
                }.showCenterPopup()
            }

            // Chart styling is applied before the first updateMoodCount call so the initial data
            // is drawn with it.
            chartMoodCount.stylePieChart()

            // 初始化日期标题
            updateMoodCount(false, moodCountRange.first, moodCountRange.second)
        }
    }

    /**
     * Wires the stability card's date popup and tips toast, then draws once with the default
     * range. The toast text comes from a string resource.
     */
    private fun initMoodStabilitySection() {
        binding.run {
            tvMoodStabilityDate.setClickListener {
                SelectDatePopup(
                    requireContext(),
                    moodStabilityRangeMode,
                    moodStabilityRange.first,
                    moodStabilityRange.second
                ) { isRange, start, end ->
                    updateMoodStability(isRange, start, end)
                }.showCenterPopup()
            }
            ivMoodStabilityTips.setClickListener {
                val tips = getString(R.string.the_higher_the_number_the_more_stable_the_mood)
                tips.showShort()
                AnalyticsHelper.logSimpleEvent("insights_toast_ck")
            }

            // 初始化日期标题
            updateMoodStability(false, moodStabilityRange.first, moodStabilityRange.second)
        }
    }

    /**
     * Same shape as the stability card. The trend chart is styled before the first draw, and the
     * tips icon shows a string resource directly through showShortFormat.
     */
    private fun initMoodTrendSection() {
        binding.run {
            tvMoodTrendDate.setClickListener {
                SelectDatePopup(
                    requireContext(),
                    moodTrendRangeMode,
                    moodTrendRange.first,
                    moodTrendRange.second
                ) { isRange, start, end ->
                    updateMoodTrend(isRange, start, end)
                }.showCenterPopup()
            }
            ivMoodTrendTips.setClickListener {
                R.string.the_higher_the_number_the_better_the_mood_state.showShortFormat()
                AnalyticsHelper.logSimpleEvent("insights_toast_ck")
            }

            chartMoodTrend.styleLineChart()

            // 初始化日期标题
            updateMoodTrend(false, moodTrendRange.first, moodTrendRange.second)
        }
    }

    /**
     * Shared update pattern, also used by the three mood methods: store the range, then, only when
     * updateFlag is true, store the mode and retitle. A range shows both dates through
     * formatDateRange, otherwise the month and year of the start. reloadData and the activity
     * picker pass false so a refresh does not rewrite the title.
     */
    private fun updateActivityCount(
        isRange: Boolean,
        start: String,
        end: String,
        updateFlag: Boolean = true
    ) {
        // The range is stored even when updateFlag is false, so the next popup or reload starts
        // from it.
        activityCountRange = Pair(start, end)
        binding.run {
            if (updateFlag) {
                activityCountRangeMode = isRange
                if (isRange) {
                    tvActivityCountDate.text = formatDateRange(
                        DateUtils.parseDate(
                            activityCountRange.first,
                            "yyyy-MM-dd"
                        ),
                        DateUtils.parseDate(
                            activityCountRange.second,
                            "yyyy-MM-dd"
                        )
                    )
                } else {
                    tvActivityCountDate.text =
                        DateUtils.parseDate(
                                start,
                                "yyyy-MM-dd"
                            ).getMonthYearText()
                }
            }
            // Counts are summed to decide between the empty view and the grid. For example, counts
            // 0, 3, 2 sum to 5, so the grid shows the two non-zero activities, while all zeros or
            // an empty list show the empty view with an empty list.
            val result = DiaryStatistics.countActivityEvents(
                activityCountRange.first,
                activityCountRange.second
            )
            var countAll = 0
            result.forEach {
                countAll += it.count
            }
            activityCountAdapter.submitList(
                DiaryStatistics.countActivityEvents(
                    activityCountRange.first,
                    activityCountRange.second
                )
            )
            // The final submitList here decides what the grid shows: an empty list when nothing
            // was counted, otherwise only entries with count above 0.
            if (countAll <= 0) {
                llActivityCountEmpty.show()
                activityCountAdapter.submitList(mutableListOf())
            } else {
                activityCountAdapter.submitList(
                    result.filter {
                        it.count > 0
                    }
                )
                llActivityCountEmpty.gone()
            }
        }
    }

    /**
     * Refreshes the seven-day strip and totals first, then decides between the sample image and
     * the real charts from the number of AI responses. When there are none, the calendar marks and
     * charts keep whatever they last showed behind the hidden container.
     */
    private fun reloadData() {
        refreshInTransaction()
        // The count runs directly on the calling thread, which is the main thread from both
        // onResume and onDiaryChanged.
        val diaryCount = DbUtils.getDatabase().diaryDao().countAiResponses()
        if (diaryCount <= 0L) {
            binding.llMoodDataContent.gone()
            binding.ivSample.show()
        } else {
            binding.llMoodDataContent.show()
            binding.ivSample.gone()
            // Each update below passes updateFlag false, so the stored ranges are reused and the
            // date titles and range modes stay as the user left them.
            markDiaryDays()
            updateMoodCount(
                false,
                moodCountRange.first,
                moodCountRange.second,
                false
            )
            updateMoodTrend(
                false,
                moodTrendRange.first,
                moodTrendRange.second,
                false
            )
            updateMoodStability(
                false,
                moodStabilityRange.first,
                moodStabilityRange.second,
                false
            )
            updateActivityCount(
                false,
                activityCountRange.first,
                activityCountRange.second,
                false
            )
        }
    }

    /**
     * Rebuilds all mood marks from DiaryStatistics.loadGroupedResponses(). Each date with at least
     * one AI response becomes one marked day, and each distinct emotionId on it becomes one scheme
     * whose text is that id.
     */
    private fun markDiaryDays() {
        binding.run {
            // Clearing first keeps repeated calls from reloadData from stacking marks or keeping
            // marks for diaries that no longer exist.
            calendarView.clearSchemeDate()
            val result = DiaryStatistics.loadGroupedResponses()
            for (data in result) {
                val dateParts = DateUtils.parseDate(
                        data.date,
                        "yyyy-MM-dd"
                    ).getYearMonthDay()
                // Dates with an empty response list are skipped, so they get no mark and no popup.
                if (data.getAiResponseList().isEmpty()) {
                    continue
                }
                // getYearMonthDay supplies parts that are parsed with toInt() as year, month and
                // day in that order.
                val calendar = createCalendarDay(
                    dateParts[0].toInt(),
                    dateParts[1].toInt(),
                    dateParts[2].toInt()
                )
                // 每种情绪只标记一次
                data.getAiResponseList().distinctBy {
                    it.emotionId
                }.forEach {
                    // The scheme text stores the emotionId as a string. showSchemePopup reads it
                    // back with toInt() to choose each icon, so the two must stay in step.
                    calendar.addScheme(0xFF008800.toInt(), it.emotionId.toString())
                }
                calendarView.addSchemeDate(calendar)
            }
        }
    }

    /**
     * Draws the mood-count pie for moodCountRange and the selected activity.
     * DiaryStatistics.countEmotions returns a map from mood key to count, and keys 1 to 5 feed the
     * Rad, Good, Meh, Bad and Awful text fields.
     */
    private fun updateMoodCount(
        isRange: Boolean,
        start: String,
        end: String,
        updateFlag: Boolean = true
    ) {
        // Stored before the title branch, like the other update methods, so the activity picker's
        // later call with updateFlag false still uses this range.
        moodCountRange = Pair(start, end)
        binding.run {
            if (updateFlag) {
                moodCountRangeMode = isRange
                if (isRange) {
                    tvMoodCountDate.text = formatDateRange(
                        DateUtils.parseDate(
                            moodCountRange.first,
                            "yyyy-MM-dd"
                        ),
                        DateUtils.parseDate(
                            moodCountRange.second,
                            "yyyy-MM-dd"
                        )
                    )
                } else {
                    tvMoodCountDate.text =
                        DateUtils.parseDate(
                                start,
                                "yyyy-MM-dd"
                            ).getMonthYearText()
                }
            }
            // The activity label is only updated when an activity is chosen. The count below falls
            // back to DiaryStatistics.getAllActivitiesId().
            selectedActivity?.let {
                ivSelectActivity.load(it.picUrl)
                tvSelectActivity.text = it.name
            }
            // The effective filter is the chosen eventId, or getAllActivitiesId() when none is
            // chosen. It is the same fallback the activity popup preselects.
            val moodCountMap = DiaryStatistics.countEmotions(
                selectedActivity?.eventId ?: DiaryStatistics.getAllActivitiesId(),
                moodCountRange.first,
                moodCountRange.second
            )
            var totalValue = 0
            val pieEntries = arrayListOf<PieEntry>()
            val colors = mutableListOf<Int>()
            // Entries and colors are appended in the map's iteration order, so index n of colors
            // matches pie entry n. The total is the sum of all counts in the map.
            moodCountMap.forEach { key, value ->
                totalValue += value
                pieEntries.add(PieEntry(value.toFloat()))
                colors.add(MoodResources.moodColor(key))
            }
            // A zero total shows the empty view. This also keeps the percentage divisions below
            // from running with a zero denominator.
            if (totalValue == 0) {
                llMoodCountContent.gone()
                llMoodCountEmpty.show()
            } else {
                llMoodCountContent.show()
                llMoodCountEmpty.gone()
                // Each percentage is count / total * 100, rounded. With counts {1:2, 2:3, 3:1} the
                // total is 6, so key 1 gives 33.3 → 33%, key 2 gives 50%, key 3 gives 16.7 → 17%,
                // and missing keys 4 and 5 read as 0 and 0%. Rounded shares need not add up to
                // exactly 100.
                tvMoodCountRad.text =
                    StringBuilder().append(((moodCountMap[1] ?: 0) / totalValue.toFloat() * 100).roundToInt())
                        .append('%').toString()
                tvMoodCountValRad.text = (moodCountMap[1] ?: 0).toString()

                tvMoodCountGood.text =
                    StringBuilder().append(((moodCountMap[2] ?: 0) / totalValue.toFloat() * 100).roundToInt())
                        .append('%').toString()
                tvMoodCountValGood.text = (moodCountMap[2] ?: 0).toString()

                tvMoodCountMeh.text =
                    StringBuilder().append(((moodCountMap[3] ?: 0) / totalValue.toFloat() * 100).roundToInt())
                        .append('%').toString()
                tvMoodCountValMeh.text = (moodCountMap[3] ?: 0).toString()

                tvMoodCountBad.text =
                    StringBuilder().append(((moodCountMap[4] ?: 0) / totalValue.toFloat() * 100).roundToInt())
                        .append('%').toString()
                tvMoodCountValBad.text = (moodCountMap[4] ?: 0).toString()

                tvMoodCountAwful.text =
                    StringBuilder().append(((moodCountMap[5] ?: 0) / totalValue.toFloat() * 100).roundToInt())
                        .append('%').toString()
                tvMoodCountValAwful.text = (moodCountMap[5] ?: 0).toString()

                // 绘制圆环图
                chartMoodCount.setPieData(totalValue, pieEntries, colors)
            }
        }
    }

    /**
     * Draws the stability chart from DiaryStatistics.dailyScoreChanges for moodStabilityRange, and
     * shows the average of the non-negative values.
     */
    private fun updateMoodStability(
        isRange: Boolean,
        start: String,
        end: String,
        updateFlag: Boolean = true
    ) {
        moodStabilityRange = Pair(start, end)
        binding.run {
            if (updateFlag) {
                moodStabilityRangeMode = isRange
                if (isRange) {
                    tvMoodStabilityDate.text = formatDateRange(
                        DateUtils.parseDate(
                            moodStabilityRange.first,
                            "yyyy-MM-dd"
                        ),
                        DateUtils.parseDate(
                            moodStabilityRange.second,
                            "yyyy-MM-dd"
                        )
                    )
                } else {
                    tvMoodStabilityDate.text =
                        DateUtils.parseDate(
                                start,
                                "yyyy-MM-dd"
                            ).getMonthYearText()
                }
            }
            // An empty result switches to the empty view. Otherwise the chart receives the full
            // list, negative entries included.
            val countList = DiaryStatistics.dailyScoreChanges(
                moodStabilityRange.first,
                moodStabilityRange.second
            )
            if (countList.isEmpty()) {
                llMoodStabilityContent.gone()
                llMoodStabilityEmpty.show()
            } else {
                llMoodStabilityEmpty.gone()
                llMoodStabilityContent.show()
                binding.chartMoodStability.setData(countList)
                var dayCount = 0
                var average = 0f
                // 只统计有效（非负）的数值
                countList.forEach {
                    // Only values of 0 or more count toward the average. For example, [80, -1, 60]
                    // gives (80 + 60) / 2 = 70. A list of only negative values leaves dayCount 0
                    // and shows 0.
                    if (it >= 0f) {
                        average += it
                        dayCount++
                    }
                }
                val averageValue = if (dayCount == 0) 0 else (average / dayCount).roundToInt()
                tvAverageStabilityVal.text = averageValue.toString()
            }
        }
    }

    /**
     * Draws the trend line from DiaryStatistics.dailyScoreSeries. The average label and icon come
     * from the pairs' second values, and the empty state is chosen from their total.
     */
    private fun updateMoodTrend(
        isRange: Boolean,
        start: String,
        end: String,
        updateFlag: Boolean = true
    ) {
        moodTrendRange = Pair(start, end)
        binding.run {
            if (updateFlag) {
                moodTrendRangeMode = isRange
                if (isRange) {
                    tvMoodTrendDate.text = formatDateRange(
                        DateUtils.parseDate(
                            moodTrendRange.first,
                            "yyyy-MM-dd"
                        ),
                        DateUtils.parseDate(moodTrendRange.second, "yyyy-MM-dd")
                    )
                } else {
                    tvMoodTrendDate.text =
                        DateUtils.parseDate(
                                start,
                                "yyyy-MM-dd"
                            ).getMonthYearText()
                }
            }
            val list = DiaryStatistics.dailyScoreSeries(moodTrendRange.first, moodTrendRange.second)
            // The chart is updated before the empty check, so it holds the current series even
            // while it is hidden.
            binding.chartMoodTrend.setLineData(list)
            var count = 0
            var total = 0f
            // Every second value is added to total, but only positive ones raise count. Zero
            // entries therefore do not dilute the average.
            list.forEach {
                total += it.second
                if (it.second > 0f) {
                    count++
                }
            }
            // The average is truncated toward zero, not rounded. For example, values 3.5, 0 and 4
            // give a total of 7.5 over a count of 2, so 3.75 shows as 3.
            val average = if (count == 0) 0 else (total / count).toInt()
            tvAverageMood.text = average.toString()
            // The icon comes from the truncated average through scoreToLevel, so the label and the
            // icon always reflect the same whole number.
            ivAverageMood.setImageResource(MoodResources.moodIcon(MoodResources.scoreToLevel(average)))
            // A total of 0 or less means no positive scores in range, and the empty view replaces
            // the chart.
            if (total > 0) {
                llMoodTrendEmpty.gone()
                llMoodTrendContent.show()
            } else {
                llMoodTrendContent.gone()
                llMoodTrendEmpty.show()
            }
        }
    }

    /**
     * Wraps refreshStatistics in the database's runInTransaction. refreshStatistics does its work
     * inside a coroutine that it launches.
     */
    private fun refreshInTransaction() {
        DbUtils.getDatabase().runInTransaction {
            refreshStatistics()
        }
    }

    /**
     * Expands to month view on the month of the first day of the current week. The selected day
     * becomes today when that first day falls in the current year and month, otherwise that first
     * day's own number. The arrows are hidden and the title switches to month and year with a down
     * arrow, which marks it as the month-picker trigger.
     */
    private fun showMonthCalendar() {
        binding.run {
            val tYear = binding.calendarView.currentWeekCalendars.first().year
            val tDay = if (tYear == DateUtils.getYear()) {
                if (binding.calendarView.currentWeekCalendars.first().month == DateUtils.getMonth()) {
                    Calendar.getInstance(Locale.getDefault()).apply {
                        time = Date()
                    }.get(Calendar.DAY_OF_MONTH)
                } else {
                    binding.calendarView.currentWeekCalendars.first().day
                }
            } else {
                binding.calendarView.currentWeekCalendars.first().day
            }
            calendarView.setSelectedCalendar(
                binding.calendarView.currentWeekCalendars.first().year,
                binding.calendarView.currentWeekCalendars.first().month,
                tDay
            )
            calendarView.scrollToCalendar(
                binding.calendarView.currentWeekCalendars.first().year,
                binding.calendarView.currentWeekCalendars.first().month,
                tDay
            )
            // Selection and scroll are set before expanding, so the expanded month opens on the
            // chosen day.
            calendarView.expandToMonth(calendarLayout)
            ivCaleNext.gone()
            ivCalePre.gone()
            ivCalenderExpendOrShrink.setImageResource(R.mipmap.ic_mood_calender_shrink)
            // Same day-0 rollover as updateMonthTitle: the calendar's month is used as a Calendar
            // month index with day 0, which lands on the last day of the month before that index,
            // the calendar's own month.
            val c = Calendar.getInstance(Locale.getDefault()).apply {
                set(
                    binding.calendarView.selectedCalendar.year,
                    binding.calendarView.selectedCalendar.month,
                    0
                )
            }
            tvCalendarDate.text = c.time.formatDate("MMM yyyy")
            tvCalendarDate.compoundDrawablePadding = 5.dpToPxInt()
            tvCalendarDate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_home_statistic_date_down,
                0
            )
        }
    }

    /**
     * Collapses back to a week inside the selected month. In the current month that week contains
     * today. In another month it uses the day getDaysInMonth returns for that month. The arrows
     * come back and the title becomes the week range.
     */
    private fun showWeekCalendar() {
        binding.run {
            val tDay = if (binding.calendarView.selectedCalendar.year == DateUtils.getYear()
                && binding.calendarView.selectedCalendar.month == DateUtils.getMonth()
            ) {
                Calendar.getInstance(Locale.getDefault()).apply { time = Date() }
                    .get(Calendar.DAY_OF_MONTH)
            } else {
                // This day number is passed to setSelectedCalendar and scrollToCalendar, so it
                // must be a valid day of that month.
                getDaysInMonth(
                    binding.calendarView.selectedCalendar.year,
                    binding.calendarView.selectedCalendar.month
                )
            }
            calendarView.setSelectedCalendar(
                binding.calendarView.selectedCalendar.year,
                binding.calendarView.selectedCalendar.month,
                tDay
            )
            calendarView.scrollToCalendar(
                binding.calendarView.selectedCalendar.year,
                binding.calendarView.selectedCalendar.month,
                tDay
            )
            calendarView.collapseToWeek(calendarLayout)
            ivCaleNext.show()
            ivCalePre.show()
            ivCalenderExpendOrShrink.setImageResource(R.mipmap.ic_mood_calender_expend)
            // The title is read after collapsing, so it describes the week that is now showing.
            updateCalendarTitle(
                binding.calendarView.currentWeekCalendars.first().date,
                binding.calendarView.currentWeekCalendars.last().date
            )
        }
    }

    /**
     * Called on each week swipe. It retitles to the new week, then selects a day inside it so that
     * the selection follows the visible week.
     */
    private fun onWeekChanged(weekCalendars: MutableList<CalendarDay>) {
        // 更新标题
        updateCalendarTitle(
            weekCalendars.first().date,
            weekCalendars.last().date
        )
        // Uses the same rule as showMonthCalendar. In the current year and month the selection is
        // today's day-of-month, otherwise it is the first day of the week.
        val tDay = if (weekCalendars.first().year == DateUtils.getYear()) {
            if (weekCalendars.first().month == DateUtils.getMonth()) {
                Calendar.getInstance(Locale.getDefault()).apply {
                    time = Date()
                }.get(Calendar.DAY_OF_MONTH)
            } else {
                weekCalendars.first().day
            }
        } else {
            weekCalendars.first().day
        }
        binding.calendarView.setSelectedCalendar(
            weekCalendars.first().year,
            weekCalendars.first().month,
            tDay
        )
    }

    /**
     * Month-mode title on swipe. Because java.util.Calendar months are 0-based and the month here
     * starts at 1, passing month 3 with day 0 selects index 3 and rolls back to the last day of
     * index 2, the third month, which formats as its month and year.
     */
    private fun updateMonthTitle(year: Int, month: Int) {
        // 日期为 0 时取上个月最后一天，月份从 1 开始，即为当前月
        val c = java.util.Calendar.getInstance(Locale.getDefault()).apply {
            set(year, month, 0)
        }
        binding.tvCalendarDate.text = c.time.formatDate("MMM yyyy")
    }

    /**
     * Week-mode title: it shows the date range and removes the month-mode dropdown icon and
     * padding. The next-week arrow is then enabled or disabled from the week's end date.
     */
    private fun updateCalendarTitle(startDate: Date, endDate: Date) {
        binding.run {
            tvCalendarDate.text = formatDateRange(
                startDate,
                endDate
            )
            tvCalendarDate.compoundDrawablePadding = 0
            tvCalendarDate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            // When DateUtils.daysBetween(now, endDate) is 0 or more, the arrow is tinted
            // textSecondary and disabled. Otherwise it uses textPrimary and accepts taps.
            if (DateUtils.daysBetween(Date(), endDate) >= 0) {
                ivCaleNext.imageTintList =
                    ColorStateList.valueOf(hostContext.resolveColorAttr(CommonR.attr.textSecondary))
                ivCaleNext.isEnabled = false
            } else {
                ivCaleNext.imageTintList =
                    ColorStateList.valueOf(hostContext.resolveColorAttr(CommonR.attr.textPrimary))
                ivCaleNext.isEnabled = true
            }
        }
    }

    /**
     * Shows one mood icon per scheme of the tapped day in a popup above it, or closes an open
     * popup. The tap position comes from the first scheme's obj, which must be a
     * MoodCalendarClickPoint, otherwise the cast throws.
     */
    private fun showSchemePopup(calendar: CalendarDay?, view: View) {
        val window = popupWindow
        // A tap while the popup is showing only dismisses it and returns, so a second day needs a
        // second tap.
        if (window != null && window.isShowing) {
            popupWindow?.dismiss()
            popupWindow = null
            return
        }
        // Days without schemes are unmarked and open nothing.
        if (calendar != null && calendar.schemes != null && calendar.schemes.size > 0) {
            val point = calendar.schemes[0].obj as MoodCalendarClickPoint
            val popupView = layoutInflater.inflate(R.layout.layout_pop_mood_calender, null)
            val popLayout = popupView.findViewById<ConstraintLayout>(R.id.pop_layout)
            val popContent = popupView.findViewById<LinearLayout>(R.id.pop_content)!!
            val popArrow = popupView.findViewById<ImageView>(R.id.pop_arrow)!!
            // Outside touches close the popup. The popupWindow field keeps it so the next calendar
            // click can dismiss it.
            popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isOutsideTouchable = true
            }
            // One ImageView per scheme, in scheme order, using the emotionId stored as the scheme
            // text by markDiaryDays.
            popContent.removeAllViews()
            val schemes = calendar.schemes.toList()
            for (scheme in schemes) {
                val emojiView = layoutInflater.inflate(R.layout.layout_mood_calender_emoj, null) as ImageView
                emojiView.setImageResource(MoodResources.moodIcon(scheme.scheme.toInt()))
                popContent.addView(emojiView)
            }
            // 弹窗以点击位置为中心显示在日期上方
            val offsetX = point.x - (schemes.size * 38.dpToPxInt() + 12.dpToPxInt()) / 2
            // The popup is lifted by the anchor view's height plus 50dp, and by 30dp more in week
            // mode.
            val offsetY = point.y - view.height - 50.dpToPxInt() - (if (weekMode) 30.dpToPxInt() else 0)
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val screenWidth = metrics.widthPixels
            val arrowParams = popArrow.layoutParams as ConstraintLayout.LayoutParams
            // The tap's share of the screen width, from 0 at the left edge to 1 at the right. It
            // picks the arrow bias below.
            val ratio = point.x.toFloat() / screenWidth
            LogUtils.debug("popupWindow", ratio)
            // 靠近屏幕边缘时箭头随之偏移
            when (schemes.size) {
                // In the left fifth (ratio 0 to 0.2) the arrow leans left, in the right quarter
                // (0.75 to 1) it leans right, otherwise it is centred. The lean grows with the
                // icon count: 0.4/0.6 for 3, 0.3/0.7 for 4, 0.2/0.8 for 5. For example, 4 icons
                // tapped at 10% of the width give bias 0.3.
                3 -> {
                    arrowParams.horizontalBias = if (ratio in 0f..0.2f) {
                        0.4f
                    } else if (ratio in 0.75f..1f) {
                        0.6f
                    } else {
                        0.5f
                    }
                }

                4 -> {
                    arrowParams.horizontalBias = if (ratio in 0f..0.2f) {
                        0.3f
                    } else if (ratio in 0.75f..1f) {
                        0.7f
                    } else {
                        0.5f
                    }
                }

                5 -> {
                    arrowParams.horizontalBias = if (ratio in 0f..0.2f) {
                        0.2f
                    } else if (ratio in 0.75f..1f) {
                        0.8f
                    } else {
                        0.5f
                    }
                }

                else -> {
                    // With 1, 2 or more than 5 icons the arrow stays centred whatever the tap
                    // position.
                    arrowParams.horizontalBias = 0.5f
                }
            }
            popArrow.layoutParams = arrowParams
            // The layout params are reassigned before showing so the new bias applies to the first
            // layout pass.
            popupWindow?.showAsDropDown(view, offsetX, offsetY, Gravity.TOP)
        }
    }

    /**
     * Binds one day of the seven-day strip. Connector lines, the day label and a check or add icon
     * depend on the position and hasDiary, and tapping a day without a diary opens
     * DiaryEditActivity.
     */
    private inner class Last7DaysAdapter : BaseQuickAdapter<Last7DaysStatsBean, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, i: Int, item: Last7DaysStatsBean?) {
            val data = item ?: return
            val binding = ItemStatisticLast7DayBinding.bind(holder.itemView)
            binding.viewPre.gone()
            binding.viewNext.gone()
            // 处理刻度线的显示
            when (i) {
                // Connectors join neighbouring days: the first item shows only its right-hand
                // line, the last only its left-hand line, and middle items both. Both are hidden
                // first because views are recycled. A single item matches the 0 branch.
                0 -> {
                    binding.viewNext.show()
                }

                itemCount - 1 -> {
                    binding.viewPre.show()
                }

                else -> {
                    // 中间项都显示
                    binding.viewPre.show()
                    binding.viewNext.show()
                }
            }
            // Today's date gets the today string, and other days use toDateString.
            binding.tvWeek.text = if (data.date.isToday()) {
                getString(R.string.today)
            } else {
                data.date.toDateString()
            }
            // The check icon is drawn with its own colours, hence the null tint. The add icon is
            // tinted with appPrimary from the theme.
            if (data.hasDiary) {
                binding.ivImage.imageTintList = null
                binding.ivImage.setImageResource(R.drawable.ic_checked_14)
            } else {
                binding.ivImage.imageTintList =
                    ColorStateList.valueOf(context.resolveColorAttr(CommonR.attr.appPrimary))
                binding.ivImage.setImageResource(R.drawable.ic_add_16)
            }

            // The listener reads items[i] when the tap happens, so it sees hasDiary as set by the
            // latest refresh. Days that already have a diary ignore taps.
            holder.itemView.setClickListener {
                if (items[i].hasDiary) {
                    return@setClickListener
                }
                DiaryEditActivity.start(requireContext(), items[i].date)
                AnalyticsHelper.logSimpleEvent("insights_states_ck")
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.item_statistic_last_7_day))
        }
    }

    /**
     * Grid adapter for activity counts. Each cell shows the name, the count and the icon loaded
     * from picUrl with Coil.
     */
    private inner class ActivityCountAdapter() :
        BaseQuickAdapter<ActivityCountBean, ActivityCountAdapter.VH>() {
        /**
         * The binding is a default argument, so constructing VH(parent) inflates the item layout
         * against the parent without attaching it.
         */
        inner class VH(
            parent: ViewGroup,
            val binding: ItemStatisiticActivityCountBinding =
                ItemStatisiticActivityCountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: VH, i: Int, item: ActivityCountBean?) {
            val data = item ?: return
            holder.binding.run {
                tvTitle.text = "${data.name}"
                tvCount.text = "${data.count}"
                ivIcon.load(data.picUrl)
            }
        }

        /**
         * Each view holder gets a fresh binding through VH's default argument.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

    }
}
