/*
 * Binds the layout_pop_select_date_calender layout to a CalendarView from the
 * com.haibin.calendarview library, four ImageView children, a ShapedTextView and a TextView, all
 * under a ConstraintLayout root. inflate produces the view tree and delegates to bind. bind
 * performs seven ID lookups and either returns a holder with all seven set or throws, naming the
 * first absent ID.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.onediary.R;

public final class LayoutPopSelectDateCalenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivYearNext;

  @NonNull
  public final ImageView ivYearPre;

  @NonNull
  public final ShapedTextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  private LayoutPopSelectDateCalenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull ImageView ivYearNext, @NonNull ImageView ivYearPre,
      @NonNull ShapedTextView tvConfirm, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivYearNext = ivYearNext;
    this.ivYearPre = ivYearPre;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSelectDateCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSelectDateCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root, which bind needs. When
    // attachToParent is true, the root is joined to parent by addView below, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_pop_select_date_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSelectDateCalenderBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its ID can be reported.
    int id;
    // The calendarView lookup comes first, so a missing calendarView is the one reported even if
    // other IDs are also missing.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_year_next;
      ImageView ivYearNext = ViewBindings.findChildViewById(rootView, id);
      if (ivYearNext == null) {
        break missingId;
      }

      id = R.id.iv_year_pre;
      ImageView ivYearPre = ViewBindings.findChildViewById(rootView, id);
      if (ivYearPre == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapedTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout, and this happens only after all seven lookups have passed.
      return new LayoutPopSelectDateCalenderBinding((ConstraintLayout) rootView, calendarView, ivNext,
          ivPre, ivYearNext, ivYearPre, tvConfirm, tvDate);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, an absent
    // tv_date, with the other six found, yields a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
