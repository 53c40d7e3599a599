/*
 * Binds the layout_pop_select_date layout, with a ConstraintLayout root, to sixteen public view
 * fields, including two WheelView children, two ConstraintLayout containers and a Guideline.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind runs
 * sixteen ID lookups in the same order as the fields and keeps the ID of the current lookup in a
 * local, so the failure path can name it. A result is returned only when all sixteen lookups
 * succeed, and every field is final, so the views it exposes stay fixed for the life of the
 * binding.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.onediary.R;
import com.solnevik.onediary.widget.wheel.WheelView;

public final class LayoutPopSelectDateBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns the same
   * ConstraintLayout instance the binding was created from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a view in the tree, so it is found and checked like the visible children; a
   * layout without the guideline ID makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout llCustom;

  @NonNull
  public final ConstraintLayout llMonth;

  @NonNull
  public final ShapedTextView tvCancel;

  @NonNull
  public final TextView tvCustomEndLabel;

  @NonNull
  public final ShapedTextView tvCustomEndVal;

  @NonNull
  public final TextView tvCustomStartLabel;

  @NonNull
  public final ShapedTextView tvCustomStartVal;

  @NonNull
  public final ShapedTextView tvOk;

  @NonNull
  public final ShapedTextView tvOkDisable;

  @NonNull
  public final TextView tvSelectCustom;

  @NonNull
  public final TextView tvSelectMonth;

  @NonNull
  public final ShapedTextView viewCustomEnd;

  @NonNull
  public final ShapedTextView viewCustomStart;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelYear;

  private LayoutPopSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout llCustom,
      @NonNull ConstraintLayout llMonth, @NonNull ShapedTextView tvCancel,
      @NonNull TextView tvCustomEndLabel, @NonNull ShapedTextView tvCustomEndVal,
      @NonNull TextView tvCustomStartLabel, @NonNull ShapedTextView tvCustomStartVal,
      @NonNull ShapedTextView tvOk, @NonNull ShapedTextView tvOkDisable,
      @NonNull TextView tvSelectCustom, @NonNull TextView tvSelectMonth,
      @NonNull ShapedTextView viewCustomEnd, @NonNull ShapedTextView viewCustomStart,
      @NonNull WheelView wheelMonth, @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llCustom = llCustom;
    this.llMonth = llMonth;
    this.tvCancel = tvCancel;
    this.tvCustomEndLabel = tvCustomEndLabel;
    this.tvCustomEndVal = tvCustomEndVal;
    this.tvCustomStartLabel = tvCustomStartLabel;
    this.tvCustomStartVal = tvCustomStartVal;
    this.tvOk = tvOk;
    this.tvOkDisable = tvOkDisable;
    this.tvSelectCustom = tvSelectCustom;
    this.tvSelectMonth = tvSelectMonth;
    this.viewCustomEnd = viewCustomEnd;
    this.viewCustomStart = viewCustomStart;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than
    // parent, which bind requires. The parent still supplies the LayoutParams type. Calling
    // addView afterwards puts the root under the parent just as attaching during inflation would.
    View root = inflater.inflate(R.layout.layout_pop_select_date, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSelectDateBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its ID can be reported.
    int id;
    // id is set before every lookup, so after a break it names exactly the lookup that failed. It
    // is assigned on every path that reaches the lines after this block.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      // findChildViewById searches the descendants of the root, not the root itself. llCustom can
      // therefore be nested at any depth, but the root's own ID never matches.
      ConstraintLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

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

      id = R.id.tv_custom_end_label;
      TextView tvCustomEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomEndLabel == null) {
        break missingId;
      }

      id = R.id.tv_custom_end_val;
      ShapedTextView tvCustomEndVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomEndVal == null) {
        break missingId;
      }

      id = R.id.tv_custom_start_label;
      TextView tvCustomStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStartLabel == null) {
        break missingId;
      }

      id = R.id.tv_custom_start_val;
      ShapedTextView tvCustomStartVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStartVal == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapedTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_ok_disable;
      ShapedTextView tvOkDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvOkDisable == null) {
        break missingId;
      }

      id = R.id.tv_select_custom;
      TextView tvSelectCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCustom == null) {
        break missingId;
      }

      id = R.id.tv_select_month;
      TextView tvSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMonth == null) {
        break missingId;
      }

      id = R.id.view_custom_end;
      ShapedTextView viewCustomEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomEnd == null) {
        break missingId;
      }

      id = R.id.view_custom_start;
      ShapedTextView viewCustomStart = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomStart == null) {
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

      // Execution reaches this line only if all sixteen lookups returned a view. The root cast
      // additionally requires the layout root to be a ConstraintLayout.
      return new LayoutPopSelectDateBinding((ConstraintLayout) rootView, guideline, llCustom,
          llMonth, tvCancel, tvCustomEndLabel, tvCustomEndVal, tvCustomStartLabel, tvCustomStartVal,
          tvOk, tvOkDisable, tvSelectCustom, tvSelectMonth, viewCustomEnd, viewCustomStart,
          wheelMonth, wheelYear);
    }
    // For example, suppose guideline through tv_ok are found but tv_ok_disable is absent. The
    // chain of checks stops at the tenth lookup, the remaining six are never tried, and the
    // message names tv_ok_disable's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a plain NullPointerException carrying this message, so callers
    // that catch exceptions see it as an NPE rather than a dedicated type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
