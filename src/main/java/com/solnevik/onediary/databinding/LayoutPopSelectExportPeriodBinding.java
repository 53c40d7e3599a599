/*
 * Binds the layout_pop_select_export_period layout, with a FrameLayout root, to two ImageView
 * children and one WheelView. inflate creates the view tree and passes its root to bind, which
 * looks up the three children and throws if any is absent.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;
import com.solnevik.onediary.widget.wheel.WheelView;

public final class LayoutPopSelectExportPeriodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDownPop;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final WheelView wheelPeriod;

  private LayoutPopSelectExportPeriodBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDownPop, @NonNull ImageView ivOk, @NonNull WheelView wheelPeriod) {
    this.rootView = rootView;
    this.ivDownPop = ivDownPop;
    this.ivOk = ivOk;
    this.wheelPeriod = wheelPeriod;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSelectExportPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and no attaching, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSelectExportPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's root because attachToRoot is false. A true attachToParent
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_pop_select_export_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSelectExportPeriodBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its ID can be reported.
    int id;
    // Lookups search the root's descendants and skip the root itself, so all three IDs must belong
    // to views below the FrameLayout.
    missingId: {
      id = R.id.iv_down_pop;
      ImageView ivDownPop = ViewBindings.findChildViewById(rootView, id);
      if (ivDownPop == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.wheel_period;
      WheelView wheelPeriod = ViewBindings.findChildViewById(rootView, id);
      if (wheelPeriod == null) {
        break missingId;
      }

      return new LayoutPopSelectExportPeriodBinding((FrameLayout) rootView, ivDownPop, ivOk,
          wheelPeriod);
    }
    // For example, if iv_down_pop exists but iv_ok does not, id still holds R.id.iv_ok here and
    // the message names that resource. wheel_period is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
