/*
 * Inflates layout_empty_home_diary, or binds a copy already inflated, and exposes a text view and
 * an inner LinearLayout. The outer FrameLayout is kept apart and returned only through getRoot.
 * bind looks up both children under that root and throws NullPointerException naming the first id
 * it cannot find.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class LayoutEmptyHomeDiaryBinding implements ViewBinding {
  /**
   * getRoot returns this outer FrameLayout. The public field rootView is a different view: the
   * child found under the id root_view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView clickView;

  @NonNull
  public final LinearLayout rootView;

  private LayoutEmptyHomeDiaryBinding(@NonNull FrameLayout rootView_, @NonNull TextView clickView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.clickView = clickView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutEmptyHomeDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyHomeDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout parameters; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_empty_home_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyHomeDiaryBinding bind(@NonNull View rootView_) {
    int id;
    // id keeps the last id tried, so breaking out of the block lets the exception name the missing
    // view.
    missingId: {
      id = R.id.click_view;
      TextView clickView = ViewBindings.findChildViewById(rootView_, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout rootView = ViewBindings.findChildViewById(rootView_, id);
      if (rootView == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutEmptyHomeDiaryBinding((FrameLayout) rootView_, clickView, rootView);
    }
    String missingId = rootView_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
