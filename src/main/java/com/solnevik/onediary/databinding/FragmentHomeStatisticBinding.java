/*
 * Binds the fragment_home_statistic layout to one typed field per child view, so callers reach
 * each chart, list, label and container without their own ID lookups. The inflate methods build
 * the view tree from the layout resource and pass its root to bind. bind looks up 60 children by
 * ID in a fixed order, then hands them all with the root to the private constructor. If any lookup
 * fails, no binding is built and an exception names the first missing ID, so a binding never holds
 * a partial set of views. getRoot then returns the top ConstraintLayout.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.haibin.calendarview.CalendarView;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.onediary.R;
import com.solnevik.onediary.widget.chart.StabilityChart;

/**
 * Holds references only: it sets no text, adapters, listeners or visibility, and it creates no
 * views apart from those the inflate methods inflate. Each instance is tied to the one view tree
 * it was bound to, and re-inflating the layout yields a new instance. getRoot is the single method
 * the ViewBinding interface requires.
 */
public final class FragmentHomeStatisticBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout's top element must be a ConstraintLayout or a subclass of
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout calendarLayout;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final PieChart chartMoodCount;

    /**
     * StabilityChart is an app class, not a library chart. The layout element with ID
     * chart_mood_stability must be that class or a subclass, or bind fails with a
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final StabilityChart chartMoodStability;

    @NonNull
    public final LineChart chartMoodTrend;

    @NonNull
    public final ImageView ivAverageMood;

    @NonNull
    public final ImageView ivCaleNext;

    @NonNull
    public final ImageView ivCalePre;

    @NonNull
    public final ImageView ivCalenderExpendOrShrink;

    @NonNull
    public final ImageView ivMoodCountAwful;

    @NonNull
    public final ImageView ivMoodCountBad;

    @NonNull
    public final ImageView ivMoodCountGood;

    @NonNull
    public final ImageView ivMoodCountMeh;

    @NonNull
    public final ImageView ivMoodCountRad;

    @NonNull
    public final ImageView ivMoodStabilityTips;

    @NonNull
    public final ImageView ivMoodTrendTips;

    @NonNull
    public final ImageView ivSample;

    @NonNull
    public final ImageView ivSelectActivity;

    /**
     * Typed as plain View, so any view class in the layout satisfies the lookup. Callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View lineMoodCountDate;

    /**
     * ShapedLinearLayout comes from the fastkit library. As with every field here, the layout
     * element must be an instance of the declared type for bind to succeed.
     */
    @NonNull
    public final ShapedLinearLayout llActivityCount;

    @NonNull
    public final LinearLayout llActivityCountEmpty;

    /**
     * Declared as a ConstraintLayout, so the layout element with ID ll_diary_stats must be a
     * ConstraintLayout or subclass. A mismatch surfaces only when bind runs.
     */
    @NonNull
    public final ConstraintLayout llDiaryStats;

    @NonNull
    public final ShapedLinearLayout llMoodCalender;

    @NonNull
    public final ShapedLinearLayout llMoodCount;

    /**
     * Each card has both a *Content and an *Empty container exposed here. This class never toggles
     * between them, so any switch between the two states is left to callers.
     */
    @NonNull
    public final LinearLayout llMoodCountContent;

    @NonNull
    public final LinearLayout llMoodCountEmpty;

    @NonNull
    public final ConstraintLayout llMoodDataContent;

    @NonNull
    public final ShapedLinearLayout llMoodStability;

    @NonNull
    public final LinearLayout llMoodStabilityContent;

    @NonNull
    public final LinearLayout llMoodStabilityEmpty;

    @NonNull
    public final ShapedLinearLayout llMoodTrend;

    @NonNull
    public final LinearLayout llMoodTrendContent;

    @NonNull
    public final LinearLayout llMoodTrendEmpty;

    @NonNull
    public final LinearLayout llSelectActivity;

    /**
     * bind finds this scroll view by searching below the root. The root itself is the
     * ConstraintLayout held in rootView, not this field.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Like recyclerLast7Days below, this list gets no adapter or layout manager here. Callers must
     * attach both before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerActivityCount;

    @NonNull
    public final RecyclerView recyclerLast7Days;

    @NonNull
    public final TextView tvActivityCountDate;

    @NonNull
    public final TextView tvAverageMood;

    @NonNull
    public final TextView tvAverageStabilityVal;

    @NonNull
    public final TextView tvCalendarDate;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvEntries;

    @NonNull
    public final TextView tvMoodCountAwful;

    @NonNull
    public final TextView tvMoodCountBad;

    @NonNull
    public final TextView tvMoodCountDate;

    @NonNull
    public final TextView tvMoodCountGood;

    @NonNull
    public final TextView tvMoodCountMeh;

    @NonNull
    public final TextView tvMoodCountRad;

    @NonNull
    public final TextView tvMoodCountTitle;

    @NonNull
    public final TextView tvMoodCountValAwful;

    @NonNull
    public final TextView tvMoodCountValBad;

    @NonNull
    public final TextView tvMoodCountValGood;

    @NonNull
    public final TextView tvMoodCountValMeh;

    @NonNull
    public final TextView tvMoodCountValRad;

    @NonNull
    public final TextView tvMoodStabilityDate;

    @NonNull
    public final TextView tvMoodTrendDate;

    @NonNull
    public final TextView tvSelectActivity;

    @NonNull
    public final TextView tvStreak;

    @NonNull
    public final TextView tvWords;

    /**
     * Only bind calls this constructor. Its parameter order must match the argument order of the
     * call in bind exactly. Many parameters share a type (more than twenty are TextViews), so
     * swapping two arguments still compiles and silently binds a field to the wrong view.
     */
    private FragmentHomeStatisticBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout calendarLayout, @NonNull CalendarView calendarView,
            @NonNull PieChart chartMoodCount, @NonNull StabilityChart chartMoodStability,
            @NonNull LineChart chartMoodTrend, @NonNull ImageView ivAverageMood,
            @NonNull ImageView ivCaleNext, @NonNull ImageView ivCalePre,
            @NonNull ImageView ivCalenderExpendOrShrink, @NonNull ImageView ivMoodCountAwful,
            @NonNull ImageView ivMoodCountBad, @NonNull ImageView ivMoodCountGood,
            @NonNull ImageView ivMoodCountMeh, @NonNull ImageView ivMoodCountRad,
            @NonNull ImageView ivMoodStabilityTips, @NonNull ImageView ivMoodTrendTips,
            @NonNull ImageView ivSample, @NonNull ImageView ivSelectActivity,
            @NonNull View lineMoodCountDate, @NonNull ShapedLinearLayout llActivityCount,
            @NonNull LinearLayout llActivityCountEmpty, @NonNull ConstraintLayout llDiaryStats,
            @NonNull ShapedLinearLayout llMoodCalender, @NonNull ShapedLinearLayout llMoodCount,
            @NonNull LinearLayout llMoodCountContent, @NonNull LinearLayout llMoodCountEmpty,
            @NonNull ConstraintLayout llMoodDataContent, @NonNull ShapedLinearLayout llMoodStability,
            @NonNull LinearLayout llMoodStabilityContent, @NonNull LinearLayout llMoodStabilityEmpty,
            @NonNull ShapedLinearLayout llMoodTrend, @NonNull LinearLayout llMoodTrendContent,
            @NonNull LinearLayout llMoodTrendEmpty, @NonNull LinearLayout llSelectActivity,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerActivityCount,
            @NonNull RecyclerView recyclerLast7Days, @NonNull TextView tvActivityCountDate,
            @NonNull TextView tvAverageMood, @NonNull TextView tvAverageStabilityVal,
            @NonNull TextView tvCalendarDate, @NonNull TextView tvDays, @NonNull TextView tvEntries,
            @NonNull TextView tvMoodCountAwful, @NonNull TextView tvMoodCountBad,
            @NonNull TextView tvMoodCountDate, @NonNull TextView tvMoodCountGood,
            @NonNull TextView tvMoodCountMeh, @NonNull TextView tvMoodCountRad,
            @NonNull TextView tvMoodCountTitle, @NonNull TextView tvMoodCountValAwful,
            @NonNull TextView tvMoodCountValBad, @NonNull TextView tvMoodCountValGood,
            @NonNull TextView tvMoodCountValMeh, @NonNull TextView tvMoodCountValRad,
            @NonNull TextView tvMoodStabilityDate, @NonNull TextView tvMoodTrendDate,
            @NonNull TextView tvSelectActivity, @NonNull TextView tvStreak,
            @NonNull TextView tvWords) {
        // Each final field is assigned exactly once, in declaration order, so after construction
        // every field is non-null, as the @NonNull annotations promise.
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.chartMoodCount = chartMoodCount;
        this.chartMoodStability = chartMoodStability;
        this.chartMoodTrend = chartMoodTrend;
        this.ivAverageMood = ivAverageMood;
        this.ivCaleNext = ivCaleNext;
        this.ivCalePre = ivCalePre;
        this.ivCalenderExpendOrShrink = ivCalenderExpendOrShrink;
        this.ivMoodCountAwful = ivMoodCountAwful;
        this.ivMoodCountBad = ivMoodCountBad;
        this.ivMoodCountGood = ivMoodCountGood;
        this.ivMoodCountMeh = ivMoodCountMeh;
        this.ivMoodCountRad = ivMoodCountRad;
        this.ivMoodStabilityTips = ivMoodStabilityTips;
        this.ivMoodTrendTips = ivMoodTrendTips;
        this.ivSample = ivSample;
        this.ivSelectActivity = ivSelectActivity;
        this.lineMoodCountDate = lineMoodCountDate;
        this.llActivityCount = llActivityCount;
        this.llActivityCountEmpty = llActivityCountEmpty;
        this.llDiaryStats = llDiaryStats;
        this.llMoodCalender = llMoodCalender;
        this.llMoodCount = llMoodCount;
        this.llMoodCountContent = llMoodCountContent;
        this.llMoodCountEmpty = llMoodCountEmpty;
        this.llMoodDataContent = llMoodDataContent;
        this.llMoodStability = llMoodStability;
        this.llMoodStabilityContent = llMoodStabilityContent;
        this.llMoodStabilityEmpty = llMoodStabilityEmpty;
        this.llMoodTrend = llMoodTrend;
        this.llMoodTrendContent = llMoodTrendContent;
        this.llMoodTrendEmpty = llMoodTrendEmpty;
        this.llSelectActivity = llSelectActivity;
        this.nestedScrollView = nestedScrollView;
        this.recyclerActivityCount = recyclerActivityCount;
        this.recyclerLast7Days = recyclerLast7Days;
        this.tvActivityCountDate = tvActivityCountDate;
        this.tvAverageMood = tvAverageMood;
        this.tvAverageStabilityVal = tvAverageStabilityVal;
        this.tvCalendarDate = tvCalendarDate;
        this.tvDays = tvDays;
        this.tvEntries = tvEntries;
        this.tvMoodCountAwful = tvMoodCountAwful;
        this.tvMoodCountBad = tvMoodCountBad;
        this.tvMoodCountDate = tvMoodCountDate;
        this.tvMoodCountGood = tvMoodCountGood;
        this.tvMoodCountMeh = tvMoodCountMeh;
        this.tvMoodCountRad = tvMoodCountRad;
        this.tvMoodCountTitle = tvMoodCountTitle;
        this.tvMoodCountValAwful = tvMoodCountValAwful;
        this.tvMoodCountValBad = tvMoodCountValBad;
        this.tvMoodCountValGood = tvMoodCountValGood;
        this.tvMoodCountValMeh = tvMoodCountValMeh;
        this.tvMoodCountValRad = tvMoodCountValRad;
        this.tvMoodStabilityDate = tvMoodStabilityDate;
        this.tvMoodTrendDate = tvMoodTrendDate;
        this.tvSelectActivity = tvSelectActivity;
        this.tvStreak = tvStreak;
        this.tvWords = tvWords;
    }

    /**
     * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
     * build layout params for the root, so the root's layout_width, layout_height and other
     * layout_* attributes have no effect until the root is later added to a container.
     */
    @NonNull
    public static FragmentHomeStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Use this form when a container is known. Passing the parent while leaving attachToParent
     * false still lets the inflater build matching layout params for the root.
     */
    @NonNull
    public static FragmentHomeStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. With true,
        // LayoutInflater would return the parent instead of the layout root, and bind needs the
        // layout root to find the children. Attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_home_statistic, parent, false);
        // parent is @Nullable only when attachToParent is false. With a null parent and true, the
        // addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView. If a lookup fails at that point, bind
        // throws, but the inflated root stays attached to the parent.
        return bind(root);
    }

    /**
     * Looks up each required child in turn, storing its ID in id just before the lookup. The first
     * null result breaks out of the labeled block, so id still names the view that was not found.
     * A full pass returns from inside the block, so the code after it runs only through a break.
     * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself. If
     * rootView is not a ViewGroup, the very first lookup returns null, and the exception names
     * calendarLayout.
     */
    @NonNull
    public static FragmentHomeStatisticBinding bind(@NonNull View rootView) {
        // Declared outside the block so it stays in scope after a break and can feed the error
        // message.
        int id;
        // Used purely as an early-exit target: each break missingId jumps to the code that builds
        // the missing-view message.
        missingId:
        {
            id = R.id.calendarLayout;
            // The result type comes from the assignment target, so a view with this ID but of
            // another class throws a ClassCastException here instead of taking the break. The same
            // holds for every lookup below.
            LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            // Resource IDs are snake_case while locals and fields are camelCase. For example,
            // chart_mood_count maps to chartMoodCount and iv_cale_next to ivCaleNext.
            id = R.id.chart_mood_count;
            PieChart chartMoodCount = ViewBindings.findChildViewById(rootView, id);
            if (chartMoodCount == null) {
                break missingId;
            }

            id = R.id.chart_mood_stability;
            // The assignment target is the app's StabilityChart, so only that class or a subclass
            // passes this lookup.
            StabilityChart chartMoodStability = ViewBindings.findChildViewById(rootView, id);
            if (chartMoodStability == null) {
                break missingId;
            }

            id = R.id.chart_mood_trend;
            LineChart chartMoodTrend = ViewBindings.findChildViewById(rootView, id);
            if (chartMoodTrend == null) {
                break missingId;
            }

            id = R.id.iv_average_mood;
            ImageView ivAverageMood = ViewBindings.findChildViewById(rootView, id);
            if (ivAverageMood == null) {
                break missingId;
            }

            id = R.id.iv_cale_next;
            ImageView ivCaleNext = ViewBindings.findChildViewById(rootView, id);
            if (ivCaleNext == null) {
                break missingId;
            }

            id = R.id.iv_cale_pre;
            ImageView ivCalePre = ViewBindings.findChildViewById(rootView, id);
            if (ivCalePre == null) {
                break missingId;
            }

            id = R.id.iv_calender_expend_or_shrink;
            ImageView ivCalenderExpendOrShrink = ViewBindings.findChildViewById(rootView, id);
            if (ivCalenderExpendOrShrink == null) {
                break missingId;
            }

            id = R.id.iv_mood_count_awful;
            ImageView ivMoodCountAwful = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodCountAwful == null) {
                break missingId;
            }

            id = R.id.iv_mood_count_bad;
            ImageView ivMoodCountBad = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodCountBad == null) {
                break missingId;
            }

            id = R.id.iv_mood_count_good;
            ImageView ivMoodCountGood = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodCountGood == null) {
                break missingId;
            }

            id = R.id.iv_mood_count_meh;
            ImageView ivMoodCountMeh = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodCountMeh == null) {
                break missingId;
            }

            id = R.id.iv_mood_count_rad;
            ImageView ivMoodCountRad = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodCountRad == null) {
                break missingId;
            }

            id = R.id.iv_mood_stability_tips;
            ImageView ivMoodStabilityTips = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodStabilityTips == null) {
                break missingId;
            }

            id = R.id.iv_mood_trend_tips;
            ImageView ivMoodTrendTips = ViewBindings.findChildViewById(rootView, id);
            if (ivMoodTrendTips == null) {
                break missingId;
            }

            id = R.id.iv_sample;
            ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
            if (ivSample == null) {
                break missingId;
            }

            id = R.id.iv_select_activity;
            ImageView ivSelectActivity = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectActivity == null) {
                break missingId;
            }

            id = R.id.line_mood_count_date;
            // The target type is View, so any element with this ID passes, whatever its class.
            View lineMoodCountDate = ViewBindings.findChildViewById(rootView, id);
            if (lineMoodCountDate == null) {
                break missingId;
            }

            id = R.id.ll_activity_count;
            ShapedLinearLayout llActivityCount = ViewBindings.findChildViewById(rootView, id);
            if (llActivityCount == null) {
                break missingId;
            }

            id = R.id.ll_activity_count_empty;
            LinearLayout llActivityCountEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llActivityCountEmpty == null) {
                break missingId;
            }

            id = R.id.ll_diary_stats;
            // The target type is ConstraintLayout, so a LinearLayout with this ID would throw a
            // ClassCastException here.
            ConstraintLayout llDiaryStats = ViewBindings.findChildViewById(rootView, id);
            if (llDiaryStats == null) {
                break missingId;
            }

            id = R.id.ll_mood_calender;
            ShapedLinearLayout llMoodCalender = ViewBindings.findChildViewById(rootView, id);
            if (llMoodCalender == null) {
                break missingId;
            }

            id = R.id.ll_mood_count;
            ShapedLinearLayout llMoodCount = ViewBindings.findChildViewById(rootView, id);
            if (llMoodCount == null) {
                break missingId;
            }

            id = R.id.ll_mood_count_content;
            LinearLayout llMoodCountContent = ViewBindings.findChildViewById(rootView, id);
            if (llMoodCountContent == null) {
                break missingId;
            }

            id = R.id.ll_mood_count_empty;
            LinearLayout llMoodCountEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llMoodCountEmpty == null) {
                break missingId;
            }

            id = R.id.ll_mood_data_content;
            ConstraintLayout llMoodDataContent = ViewBindings.findChildViewById(rootView, id);
            if (llMoodDataContent == null) {
                break missingId;
            }

            id = R.id.ll_mood_stability;
            ShapedLinearLayout llMoodStability = ViewBindings.findChildViewById(rootView, id);
            if (llMoodStability == null) {
                break missingId;
            }

            id = R.id.ll_mood_stability_content;
            LinearLayout llMoodStabilityContent = ViewBindings.findChildViewById(rootView, id);
            if (llMoodStabilityContent == null) {
                break missingId;
            }

            id = R.id.ll_mood_stability_empty;
            LinearLayout llMoodStabilityEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llMoodStabilityEmpty == null) {
                break missingId;
            }

            id = R.id.ll_mood_trend;
            ShapedLinearLayout llMoodTrend = ViewBindings.findChildViewById(rootView, id);
            if (llMoodTrend == null) {
                break missingId;
            }

            id = R.id.ll_mood_trend_content;
            LinearLayout llMoodTrendContent = ViewBindings.findChildViewById(rootView, id);
            if (llMoodTrendContent == null) {
                break missingId;
            }

            id = R.id.ll_mood_trend_empty;
            LinearLayout llMoodTrendEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llMoodTrendEmpty == null) {
                break missingId;
            }

            id = R.id.ll_select_activity;
            LinearLayout llSelectActivity = ViewBindings.findChildViewById(rootView, id);
            if (llSelectActivity == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_activity_count;
            RecyclerView recyclerActivityCount = ViewBindings.findChildViewById(rootView, id);
            if (recyclerActivityCount == null) {
                break missingId;
            }

            // Digit segments carry over unchanged: recycler_last_7_days becomes recyclerLast7Days.
            id = R.id.recycler_last_7_days;
            RecyclerView recyclerLast7Days = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLast7Days == null) {
                break missingId;
            }

            id = R.id.tv_activity_count_date;
            TextView tvActivityCountDate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityCountDate == null) {
                break missingId;
            }

            id = R.id.tv_average_mood;
            TextView tvAverageMood = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageMood == null) {
                break missingId;
            }

            id = R.id.tv_average_stability_val;
            TextView tvAverageStabilityVal = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageStabilityVal == null) {
                break missingId;
            }

            id = R.id.tv_calendar_date;
            TextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarDate == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_entries;
            TextView tvEntries = ViewBindings.findChildViewById(rootView, id);
            if (tvEntries == null) {
                break missingId;
            }

            // If two views in the tree share an ID, the lookup returns the first match found in
            // traversal order, and the binding keeps only that one.
            id = R.id.tv_mood_count_awful;
            TextView tvMoodCountAwful = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountAwful == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_bad;
            TextView tvMoodCountBad = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountBad == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_date;
            TextView tvMoodCountDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountDate == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_good;
            TextView tvMoodCountGood = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountGood == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_meh;
            TextView tvMoodCountMeh = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountMeh == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_rad;
            TextView tvMoodCountRad = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountRad == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_title;
            TextView tvMoodCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountTitle == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_val_awful;
            TextView tvMoodCountValAwful = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountValAwful == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_val_bad;
            TextView tvMoodCountValBad = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountValBad == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_val_good;
            TextView tvMoodCountValGood = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountValGood == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_val_meh;
            TextView tvMoodCountValMeh = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountValMeh == null) {
                break missingId;
            }

            id = R.id.tv_mood_count_val_rad;
            TextView tvMoodCountValRad = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodCountValRad == null) {
                break missingId;
            }

            id = R.id.tv_mood_stability_date;
            TextView tvMoodStabilityDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodStabilityDate == null) {
                break missingId;
            }

            id = R.id.tv_mood_trend_date;
            TextView tvMoodTrendDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMoodTrendDate == null) {
                break missingId;
            }

            id = R.id.tv_select_activity;
            TextView tvSelectActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectActivity == null) {
                break missingId;
            }

            id = R.id.tv_streak;
            TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
            if (tvStreak == null) {
                break missingId;
            }

            // This is the last of 60 lookups. Once it passes, every local is non-null and the
            // constructor call below cannot receive a null.
            id = R.id.tv_words;
            TextView tvWords = ViewBindings.findChildViewById(rootView, id);
            if (tvWords == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all 60 lookups succeed. A root of
            // another class with every ID present therefore throws a ClassCastException, not the
            // missing-view exception below.
            return new FragmentHomeStatisticBinding((ConstraintLayout) rootView, calendarLayout,
                    calendarView, chartMoodCount, chartMoodStability, chartMoodTrend, ivAverageMood,
                    ivCaleNext, ivCalePre, ivCalenderExpendOrShrink, ivMoodCountAwful, ivMoodCountBad,
                    ivMoodCountGood, ivMoodCountMeh, ivMoodCountRad, ivMoodStabilityTips, ivMoodTrendTips,
                    ivSample, ivSelectActivity, lineMoodCountDate, llActivityCount, llActivityCountEmpty,
                    llDiaryStats, llMoodCalender, llMoodCount, llMoodCountContent, llMoodCountEmpty,
                    llMoodDataContent, llMoodStability, llMoodStabilityContent, llMoodStabilityEmpty,
                    llMoodTrend, llMoodTrendContent, llMoodTrendEmpty, llSelectActivity, nestedScrollView,
                    recyclerActivityCount, recyclerLast7Days, tvActivityCountDate, tvAverageMood,
                    tvAverageStabilityVal, tvCalendarDate, tvDays, tvEntries, tvMoodCountAwful,
                    tvMoodCountBad, tvMoodCountDate, tvMoodCountGood, tvMoodCountMeh, tvMoodCountRad,
                    tvMoodCountTitle, tvMoodCountValAwful, tvMoodCountValBad, tvMoodCountValGood,
                    tvMoodCountValMeh, tvMoodCountValRad, tvMoodStabilityDate, tvMoodTrendDate,
                    tvSelectActivity, tvStreak, tvWords);
        }
        // This local shares its name with the block label above. Java keeps labels and variables
        // in separate namespaces, so there is no clash. getResourceName gives the full form, for
        // example "com.solnevik.onediary:id/tv_words" when tv_words is the first ID not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so callers that want to handle a
        // missing view must catch that type. The message is the fixed prefix followed by the
        // resource name above, e.g. "Missing required view with ID:
        // com.solnevik.onediary:id/tv_words".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same ConstraintLayout on every call: the view passed to bind. For the inflate
     * methods that is the layout root, never the parent, even when attachToParent was true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
