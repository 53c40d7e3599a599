/*
 * Computes statistics over the diary AI responses stored in Room: the activity tags from the init
 * config, how often each activity occurs, emotion tallies, and per-day average scores and their
 * changes. Date-range methods take "yyyy-MM-dd" strings. They move the end forward by one day so
 * the whole end date is covered, and they read through runBlocking, which blocks the calling
 * thread until the DAO returns. The per-day methods sort responses into windows that run from each
 * day's start to 24 hours later, one window for each date that getDatesBetween gives.
 */
package com.solnevik.onediary.widget

import app.calendar.util.getDatesBetween
import app.util.DateUtils
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.AIResponseByDate
import com.solnevik.onediary.bean.AIResponseGroupByDay
import com.solnevik.onediary.bean.ActivityCountBean
import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.room.DbUtils
import kotlin.math.abs
import kotlinx.coroutines.runBlocking

object DiaryStatistics {
    /**
     * 活动标签集合
     */
    @JvmField
    val ACTIVITY_TYPE_ID = 5
    /**
     * Config id of the aggregate "all activities" entry: getActivityConfigs leaves it out,
     * getActivityCount returns only it, and countEmotions treats it as no filter.
     */
    @JvmField
    val ALL_ACTIVITIES_ID = 41L

    // 24小时毫秒数
    @JvmField
    val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L

    fun getAllActivitiesId() = ALL_ACTIVITIES_ID

    @JvmStatic
    fun getActivityConfigs(): List<ConfigInfo> {
        // A missing init config or config list gives an empty list rather than null.
        val activities = AppSettings.getInitConfig()?.configInfos?.filter {
            it.typeId == ACTIVITY_TYPE_ID && it.id != ALL_ACTIVITIES_ID
        } ?: mutableListOf()
        return activities
    }

    @JvmStatic
    fun getActivityCount(): ActivityCountBean? {
        val activity = AppSettings.getInitConfig()?.configInfos?.filter {
            it.typeId == ACTIVITY_TYPE_ID && it.id == ALL_ACTIVITIES_ID
        }
        // Returns the first aggregate entry with count 0, or null when the init config has no such
        // entry.
        return activity?.getOrNull(0)?.let {
            ActivityCountBean(it.id, it.name, it.picUrl, it.value, 0)
        }
    }

    @JvmStatic
    fun countActivityEvents(startDate: String, endDate: String): List<ActivityCountBean> {
        val activityEntities = loadAiResponses(startDate, endDate)

        val activityCountMap = mutableMapOf<Long, Int>()

        // Every occurrence counts, so an id repeated inside one response counts twice; for
        // example, eventIds [5,7] and [5] give 5→2 and 7→1.
        for (i in activityEntities.indices) {
            val eventIds = activityEntities[i].eventIds

            for (j in eventIds.indices) {
                if (activityCountMap.containsKey(eventIds[j])) {
                    activityCountMap[eventIds[j]] = activityCountMap[eventIds[j]]!! + 1
                } else {
                    activityCountMap[eventIds[j]] = 1
                }
            }
        }

        // Only configured activities appear: unused ones get 0, and ids from responses that have
        // no config are dropped. The list is sorted by count, highest first.
        val countList = getActivityConfigs().map {
            ActivityCountBean(it.id, it.name, it.picUrl, it.value, activityCountMap[it.id] ?: 0)
        }.sortedByDescending { it.count }.toMutableList()
        return countList
    }

    @JvmStatic
    fun loadAiResponses(startDate: String, endDate: String): List<AIResponse> {
        val startTime = DateUtils.parseMillis(startDate,"yyyy-MM-dd")
        // endTime is the start of the day after endDate, so equal start and end dates still cover
        // one full day.
        val endTime = DateUtils.parseMillis(endDate,"yyyy-MM-dd") + ONE_DAY_MILLIS
        return runBlocking {
            DbUtils.getDatabase().diaryDao().getAiResponsesBetween(startTime, endTime)
        }
    }

    fun loadDailyResponses(startDate: String, endDate: String): List<AIResponseByDate> {
        val startTime = DateUtils.parseMillis(startDate,"yyyy-MM-dd")
        val endTime = DateUtils.parseMillis(endDate,"yyyy-MM-dd") + ONE_DAY_MILLIS
        return runBlocking {
            DbUtils.getDatabase().diaryDao().getAiResponsesByDate(startTime, endTime)
        }
    }

    fun loadGroupedResponses(): List<AIResponseGroupByDay> {
        return runBlocking {
            DbUtils.getDatabase().diaryDao().getAiResponsesGroupedByDay()
        }
    }

    /**
     * 统计情绪
     */
    @JvmStatic
    fun countEmotions(
        activityType: Long, // 活动类型
        startDate: String, // 开始时间
        endDate: String // 结束时间
    ): Map<Int,Int> {
        var dailyResponses=loadDailyResponses(startDate,endDate)
        // The filter applies only to a specific activity. ALL_ACTIVITIES_ID keeps every response.
        if (activityType != ALL_ACTIVITIES_ID) {
            // Responses with null aiResponse or eventIds, or without this id, are removed.
            dailyResponses=dailyResponses.filter {
                it.aiResponse?.eventIds?.contains(activityType) == true
            }
        }

        // All five levels are seeded with zero, so every level appears in the result even when it
        // has no responses.
        val emotionCountMap = mutableMapOf<Int, Int>(
            1 to 0, // 最佳
            2 to 0, // 次佳
            3 to 0, // 中立
            4 to 0, // 较差
            5 to 0  // 最差
        )

        for (response in dailyResponses) {
            // Rows without an AI response are skipped, and emotion ids outside 1..5 are not
            // counted.
            val aiResponse = response.aiResponse ?: continue
            val emotionId = aiResponse.emotionId
            if (emotionCountMap.containsKey(emotionId)) {
                emotionCountMap[emotionId] = emotionCountMap[emotionId]!! + 1
            }
        }

        return emotionCountMap
    }

    /**
     * 计算每日分数变化
     * @return 日期范围内每天与前一天相比的分数变化列表，长度等于天数。当天无记录为 -1；前一天无记录而当天有记录为 0；第一天无记录为 -1，否则为 0。范围内没有任何记录时返回空列表。
     */
    @JvmStatic
    fun dailyScoreChanges(startDate: String, endDate: String): List<Float> {
        // 将开始日期和结束日期转换为日期
        val startTimestamp = DateUtils.parseDate(startDate,"yyyy-MM-dd")
        val endTimestamp = DateUtils.parseDate(endDate,"yyyy-MM-dd")

        // 获取从startDate到endDate之间的每一天的时间范围
        val datesInRange = getDatesBetween(startTimestamp, endTimestamp)
        // 从数据库加载的所有记录
        val dailyResponses = loadDailyResponses(startDate, endDate)
        // An empty list is returned only when the range has no rows at all; otherwise there is one
        // entry for each date in datesInRange.
        if (dailyResponses.isEmpty()) {
            return mutableListOf()
        }

        val scoreChanges = mutableListOf<Float>()

        // 计算每天的分数
        for (date in datesInRange) {
            var averageScore = -1f
            var validCount = 0
            var sumScore = 0f

            // 筛选当天的记录
            val filteredResponses = dailyResponses.filter {
                // Each day scans the full response list, so the cost grows with days × responses.
                date.time <= it.date && it.date < date.time + ONE_DAY_MILLIS
            }

            // 如果当天有记录，计算有效记录的平均分数
            if (filteredResponses.isNotEmpty()) {
                filteredResponses.forEach { it ->
                    it.aiResponse?.let {
                        validCount++
                        sumScore += it.score
                    }
                }
                // -1 marks a day with no valid response, including a day whose rows all lack an
                // aiResponse.
                if (validCount > 0) averageScore = sumScore / validCount
            }

            // score存储每日分数，当天无记录则为-1，否则为平均分数
            scoreChanges.add(averageScore)
        }

        // 计算变化量
        val changes = mutableListOf<Float>()
        // 处理相邻日的分数变化
        for (i in 1 until scoreChanges.size) {
            val previousScore = scoreChanges[i - 1]
            val currentScore = scoreChanges[i]

            // 如果前一天 == -1，今日 != -1，变化数为 0
            val change = when {
                // Changes are absolute, so direction is lost. Example: averages [-1,60,70,-1,50]
                // give 0, 10, -1, 0 here, and the first day prepends -1, giving [-1,0,10,-1,0].
                previousScore == -1f && currentScore != -1f -> 0f // 前一天 == -1，今日 != -1
                currentScore == -1f -> -1f // 当前天无记录，变化为 -1
                else -> abs(currentScore - previousScore) // 计算正常变化
            }
            changes.add(change)
        }

        // 第一天没有前一天可比：无记录为-1，否则为0
        if (scoreChanges[0] == -1f) changes.add(0,-1f) else changes.add(0,0f)

        // 返回分数变化的列表
        return changes
    }

    /**
     * 每日平均分数
     */
    @JvmStatic
    fun dailyScoreSeries(startDate: String,endDate: String): List<Pair<Long, Float>> {
        // 将开始日期和结束日期转换为日期
        val startTimestamp = DateUtils.parseDate(startDate,"yyyy-MM-dd")
        val endTimestamp = DateUtils.parseDate(endDate,"yyyy-MM-dd")

        // 获取从startDate到endDate之间的每一天的时间范围
        val datesInRange = getDatesBetween(startTimestamp, endTimestamp)
        // 从数据库加载的所有记录
        val dailyResponses = loadDailyResponses(startDate, endDate)

        val dateRanges = mutableListOf<Pair<Long, Float>>()

        // Unlike dailyScoreChanges, a day without a valid response scores 0 rather than -1, and no
        // early return is made when there are no rows.
        for (date in datesInRange) {
            // 每天有记录的日记，没有即为0分，即默认分数为0而不是-1
            var averageScore = 0f

            // 筛选当天的记录
            val filteredResponses = dailyResponses.filter {
                date.time <= it.date && it.date < date.time + ONE_DAY_MILLIS
            }

            // 如果当天有记录，计算平均分数
            if (filteredResponses.isNotEmpty()) {
                var validCount = 0
                var sumScore = 0f
                // 计算当天有效分数的总和
                filteredResponses.forEach { it ->
                    it.aiResponse?.let {
                        validCount++
                        sumScore += it.score
                    }
                }
                if (validCount > 0) averageScore = sumScore / validCount
            }

            // Each pair is keyed by the start millis of its day window.
            dateRanges.add(Pair(date.time, averageScore))
        }
        return dateRanges
    }
}
