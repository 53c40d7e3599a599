/*
 * Inflates item_statistic_last_7_day, or binds a copy already inflated, and keeps typed references
 * to an image, a text view and two plain views. inflate always goes through bind. bind searches
 * the root's children for four ids in a fixed order and throws NullPointerException naming the
 * first one it cannot find. So a layout missing any of the four never yields a half-filled
 * binding.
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

import com.solnevik.onediary.R;

public final class ItemStatisticLast7DayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvWeek;

  /**
   * Typed only as View, so whatever view class the layout puts under this id passes the lookup,
   * and callers get only View methods.
   */
  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPre;

  private ItemStatisticLast7DayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvWeek, @NonNull View viewNext,
      @NonNull View viewPre) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvWeek = tvWeek;
    this.viewNext = viewNext;
    this.viewPre = viewPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticLast7DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticLast7DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the view is then added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_statistic_last_7_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticLast7DayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id keeps the last id tried. The exception below
    // therefore names the first missing view; for example, it names tv_week when iv_image exists
    // but tv_week does not.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.view_pre;
      View viewPre = ViewBindings.findChildViewById(rootView, id);
      if (viewPre == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStatisticLast7DayBinding((ConstraintLayout) rootView, ivImage, tvWeek,
          viewNext, viewPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
