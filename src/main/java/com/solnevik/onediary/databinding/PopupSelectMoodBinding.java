/*
 * Binds popup_select_mood to a FrameLayout root and five image views: iv_awful, iv_bad, iv_good,
 * iv_meh and iv_rad. inflate creates the tree and delegates to bind. bind finds all five children
 * in that order and throws a NullPointerException naming the first one that is absent. The fields
 * are public and final, so after a successful bind callers read the views directly and cannot swap
 * them.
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

public final class PopupSelectMoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAwful;

  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivMeh;

  @NonNull
  public final ImageView ivRad;

  /**
   * The constructor is private so instances come only from bind, which has already null-checked
   * every argument.
   */
  private PopupSelectMoodBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAwful,
      @NonNull ImageView ivBad, @NonNull ImageView ivGood, @NonNull ImageView ivMeh,
      @NonNull ImageView ivRad) {
    this.rootView = rootView;
    this.ivAwful = ivAwful;
    this.ivBad = ivBad;
    this.ivGood = ivGood;
    this.ivMeh = ivMeh;
    this.ivRad = ivRad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_select_mood, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added with the layout
    // params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectMoodBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each miss breaks out with id still set to the ID just searched. E.g. if iv_meh is missing,
    // awful, bad and good were found, id is R.id.iv_meh, and iv_rad is never looked up.
    missingId: {
      id = R.id.iv_awful;
      ImageView ivAwful = ViewBindings.findChildViewById(rootView, id);
      if (ivAwful == null) {
        break missingId;
      }

      id = R.id.iv_bad;
      ImageView ivBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_meh;
      ImageView ivMeh = ViewBindings.findChildViewById(rootView, id);
      if (ivMeh == null) {
        break missingId;
      }

      id = R.id.iv_rad;
      ImageView ivRad = ViewBindings.findChildViewById(rootView, id);
      if (ivRad == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new PopupSelectMoodBinding((FrameLayout) rootView, ivAwful, ivBad, ivGood, ivMeh,
          ivRad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
