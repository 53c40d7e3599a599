/*
 * Binds the layout_pop_select_date_month layout to a ConstraintLayout container, two
 * ShapedTextView children and two WheelView children under a ConstraintLayout root. Callers
 * inflate through either inflate overload or hand an existing root to bind. bind finds the five
 * children in order and throws on the first one that is absent.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.onediary.R;
import com.solnevik.onediary.widget.wheel.WheelView;

public final class LayoutPopSelectDateMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llMonth;

  @NonNull
  public final ShapedTextView tvCancel;

  @NonNull
  public final ShapedTextView tvOk;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelYear;

  private LayoutPopSelectDateMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMonth, @NonNull ShapedTextView tvCancel,
      @NonNull ShapedTextView tvOk, @NonNull WheelView wheelMonth, @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.llMonth = llMonth;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSelectDateMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching; the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSelectDateMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root for bind. A true
    // attachToParent relies on addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_select_date_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSelectDateMonthBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its ID can be reported.
    int id;
    // The five IDs are tried in the order ll_month, tv_cancel, tv_ok, wheel_month, wheel_year;
    // only the first missing one reaches the message.
    missingId: {
      id = R.id.ll_month;
      ConstraintLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapedTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapedTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelView wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // This line is reached only after all five lookups return non-null views. The root must also
      // be a ConstraintLayout for the cast to succeed.
      return new LayoutPopSelectDateMonthBinding((ConstraintLayout) rootView, llMonth, tvCancel,
          tvOk, wheelMonth, wheelYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only wheel_year is absent, id holds R.id.wheel_year at the break and the
    // exception message ends in its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
