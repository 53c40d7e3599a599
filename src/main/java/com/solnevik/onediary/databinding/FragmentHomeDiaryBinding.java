/*
 * Gives typed, non-null access to the child views of the inflated fragment_home_diary layout,
 * whose root is a CoordinatorLayout. inflate with only an inflater delegates to the three-argument
 * inflate, which inflates the layout, optionally adds it to a parent, and hands the root to bind.
 * bind looks up every required child by its ID in a fixed order, throws on the first one it cannot
 * find, and otherwise passes all of them to the private constructor. The fields are final and set
 * once, so a binding always reflects the view tree it was bound to.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.haibin.calendarview.CalendarView;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.onediary.R;

/**
 * Instances can only come from bind (directly or through inflate) because the constructor is
 * private, so every instance has passed bind's null checks.
 */
public final class FragmentHomeDiaryBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout, since bind casts the one rootView for both;
   * getRoot returns this reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field's declared type is what bind's lookup result is assigned to, so a view in
   * the layout with the right ID but an incompatible class makes bind throw ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapedConstraintLayout banner;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it can never be
   * reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivDiary;

  @NonNull
  public final ImageView ivDiaryNext;

  @NonNull
  public final ImageView ivDiaryPrev;

  @NonNull
  public final ImageView ivLetters;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQuoteArrow;

  @NonNull
  public final ImageView ivQuoteDay;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTimeDiary;

  @NonNull
  public final SVGAImageView ivTopLogo;

  @NonNull
  public final LinearLayout layoutDay;

  @NonNull
  public final ShapedConstraintLayout layoutDiary;

  @NonNull
  public final LinearLayout layoutQuoteDay;

  @NonNull
  public final ConstraintLayout layoutTopFunction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapedLinearLayout redPoint;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDiaryMonth;

  @NonNull
  public final TextView tvDiaryYear;

  @NonNull
  public final ShapedTextView tvLettersNum;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ShapedTextView tvQuoteDay;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameter order must match the argument order in bind's single call, because many neighbouring
   * parameters share a type (fifteen TextView or ImageView slots) and a swap would still compile.
   */
  private FragmentHomeDiaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShapedConstraintLayout banner,
      @NonNull CalendarView calendarView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivArrowUp,
      @NonNull ImageView ivDiary, @NonNull ImageView ivDiaryNext, @NonNull ImageView ivDiaryPrev,
      @NonNull ImageView ivLetters, @NonNull ImageView ivMore, @NonNull ImageView ivQuoteArrow,
      @NonNull ImageView ivQuoteDay, @NonNull ImageView ivSearch, @NonNull ImageView ivTimeDiary,
      @NonNull SVGAImageView ivTopLogo, @NonNull LinearLayout layoutDay,
      @NonNull ShapedConstraintLayout layoutDiary, @NonNull LinearLayout layoutQuoteDay,
      @NonNull ConstraintLayout layoutTopFunction, @NonNull RecyclerView recyclerView,
      @NonNull ShapedLinearLayout redPoint, @NonNull LinearLayout titleBar,
      @NonNull Toolbar toolBar, @NonNull TextView tvDiaryMonth, @NonNull TextView tvDiaryYear,
      @NonNull ShapedTextView tvLettersNum, @NonNull TextView tvMonth,
      @NonNull ShapedTextView tvQuoteDay, @NonNull TextView tvYear) {
    // Only stores references and does no checks of its own, relying on bind having rejected any
    // null lookup before calling.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.calendarView = calendarView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ivArrowUp = ivArrowUp;
    this.ivDiary = ivDiary;
    this.ivDiaryNext = ivDiaryNext;
    this.ivDiaryPrev = ivDiaryPrev;
    this.ivLetters = ivLetters;
    this.ivMore = ivMore;
    this.ivQuoteArrow = ivQuoteArrow;
    this.ivQuoteDay = ivQuoteDay;
    this.ivSearch = ivSearch;
    this.ivTimeDiary = ivTimeDiary;
    this.ivTopLogo = ivTopLogo;
    this.layoutDay = layoutDay;
    this.layoutDiary = layoutDiary;
    this.layoutQuoteDay = layoutQuoteDay;
    this.layoutTopFunction = layoutTopFunction;
    this.recyclerView = recyclerView;
    this.redPoint = redPoint;
    this.titleBar = titleBar;
    this.toolBar = toolBar;
    this.tvDiaryMonth = tvDiaryMonth;
    this.tvDiaryYear = tvDiaryYear;
    this.tvLettersNum = tvLettersNum;
    this.tvMonth = tvMonth;
    this.tvQuoteDay = tvQuoteDay;
    this.tvYear = tvYear;
  }

  /**
   * Returns the outermost view of the layout, which is what the caller attaches to the screen; the
   * child fields all live inside this tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without layout params
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would otherwise return the parent
    // rather than the inflated root, and bind needs the root to cast it to CoordinatorLayout;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_diary, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent as true must also pass a non-null parent, otherwise this
      // call throws NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to CoordinatorLayout, so a root of
   * another class throws ClassCastException, though only after the first four lookups succeed; if
   * one of those fails, the missing-view exception comes first.
   */
  @NonNull
  public static FragmentHomeDiaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump past the return to the throw below, with id
    // still holding the ID that was being looked up at that moment.
    missingId: {
      id = R.id.appBarLayout;
      // A null result means no view with this ID was found under rootView, which ends the search
      // right away, so later lookups are skipped.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ShapedConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The cast happens between lookups, so a wrong root class is reported here rather than at
      // the end.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_diary;
      ImageView ivDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivDiary == null) {
        break missingId;
      }

      id = R.id.iv_diary_next;
      ImageView ivDiaryNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryNext == null) {
        break missingId;
      }

      id = R.id.iv_diary_prev;
      ImageView ivDiaryPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryPrev == null) {
        break missingId;
      }

      id = R.id.iv_letters;
      ImageView ivLetters = ViewBindings.findChildViewById(rootView, id);
      if (ivLetters == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_quote_arrow;
      ImageView ivQuoteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteArrow == null) {
        break missingId;
      }

      id = R.id.iv_quote_day;
      ImageView ivQuoteDay = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteDay == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_time_diary;
      ImageView ivTimeDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeDiary == null) {
        break missingId;
      }

      id = R.id.iv_top_logo;
      SVGAImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.layout_day;
      LinearLayout layoutDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay == null) {
        break missingId;
      }

      id = R.id.layout_diary;
      ShapedConstraintLayout layoutDiary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiary == null) {
        break missingId;
      }

      id = R.id.layout_quote_day;
      LinearLayout layoutQuoteDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteDay == null) {
        break missingId;
      }

      id = R.id.layout_top_function;
      ConstraintLayout layoutTopFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFunction == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_point;
      ShapedLinearLayout redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_diary_month;
      TextView tvDiaryMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryMonth == null) {
        break missingId;
      }

      id = R.id.tv_diary_year;
      TextView tvDiaryYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryYear == null) {
        break missingId;
      }

      id = R.id.tv_letters_num;
      ShapedTextView tvLettersNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLettersNum == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_quote_day;
      ShapedTextView tvQuoteDay = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteDay == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // All twenty-nine lookups succeeded; the root is cast again for the rootView parameter and
      // refers to the same object already passed as coordinatorLayout.
      return new FragmentHomeDiaryBinding((CoordinatorLayout) rootView, appBarLayout, banner,
          calendarView, collapsingToolbarLayout, coordinatorLayout, ivArrowUp, ivDiary, ivDiaryNext,
          ivDiaryPrev, ivLetters, ivMore, ivQuoteArrow, ivQuoteDay, ivSearch, ivTimeDiary,
          ivTopLogo, layoutDay, layoutDiary, layoutQuoteDay, layoutTopFunction, recyclerView,
          redPoint, titleBar, toolBar, tvDiaryMonth, tvDiaryYear, tvLettersNum, tvMonth,
          tvQuoteDay, tvYear);
    }
    // Reached only through a break, so id is the first ID in lookup order whose view was absent;
    // getResourceName turns it into the readable package:type/entry form rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view up to iv_search exists but iv_search does not, id equals
    // R.id.iv_search and the message ends with that ID's resource name; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
