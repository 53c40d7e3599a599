/*
 * Binds view_diary_location, whose root is a ShapedLinearLayout, to two image views and a text
 * view found by ID. The root itself is exposed a second time as locationLayout. inflate optionally
 * attaches the root and then delegates to bind. bind looks up iv_loc_clear, iv_loc_image and
 * tv_loc_text in that order and throws a NullPointerException naming the first one missing.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.onediary.R;

public final class ViewDiaryLocationBinding implements ViewBinding {
  @NonNull
  private final ShapedLinearLayout rootView;

  @NonNull
  public final ImageView ivLocClear;

  @NonNull
  public final ImageView ivLocImage;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ShapedLinearLayout locationLayout;

  @NonNull
  public final TextView tvLocText;

  private ViewDiaryLocationBinding(@NonNull ShapedLinearLayout rootView,
      @NonNull ImageView ivLocClear, @NonNull ImageView ivLocImage,
      @NonNull ShapedLinearLayout locationLayout, @NonNull TextView tvLocText) {
    this.rootView = rootView;
    this.ivLocClear = ivLocClear;
    this.ivLocImage = ivLocImage;
    this.locationLayout = locationLayout;
    this.tvLocText = tvLocText;
  }

  @Override
  @NonNull
  public ShapedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiaryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_diary_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryLocationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the last ID searched so the throw below can name the view that broke out of the
    // block.
    missingId: {
      id = R.id.iv_loc_clear;
      ImageView ivLocClear = ViewBindings.findChildViewById(rootView, id);
      if (ivLocClear == null) {
        break missingId;
      }

      id = R.id.iv_loc_image;
      ImageView ivLocImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLocImage == null) {
        break missingId;
      }

      // The root view itself is the location layout.
      ShapedLinearLayout locationLayout = (ShapedLinearLayout) rootView;

      // The root step before this one does no lookup and leaves id unchanged, so its only failure
      // is a ClassCastException from the cast. A missing tv_loc_text is reported here as
      // R.id.tv_loc_text.
      id = R.id.tv_loc_text;
      TextView tvLocText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and locationLayout refer to the same
      // view.
      return new ViewDiaryLocationBinding((ShapedLinearLayout) rootView, ivLocClear, ivLocImage,
          locationLayout, tvLocText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
