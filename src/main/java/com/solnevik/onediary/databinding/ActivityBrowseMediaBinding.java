/*
 * Holds typed, final references to the views of the media-browsing layout, from its pager and text
 * views down to a plain background View. inflate inflates R.layout.activity_browse_media and hands
 * the root to bind. bind looks each required child up by id and constructs the binding only after
 * every lookup succeeds. If one is absent it throws a NullPointerException naming the first
 * missing id in lookup order. The root itself is reached only through getRoot, typed as a
 * ConstraintLayout.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.widget.TouchCloseLayout;
import com.solnevik.onediary.R;

public final class ActivityBrowseMediaBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is not looked up by id, so it is checked only by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTouchView;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMediaPosition;

  /**
   * A ConstraintLayout found by id inside the root, a different view from the root
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TouchCloseLayout touchCloseLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPosition1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under v_bg without a cast failure.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBrowseMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTouchView, @NonNull ImageView ivBlack, @NonNull ImageView ivDownload,
      @NonNull ImageView ivShare, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMediaPosition, @NonNull ConstraintLayout llTitle,
      @NonNull TouchCloseLayout touchCloseLayout, @NonNull TextView tvContent,
      @NonNull TextView tvPosition, @NonNull TextView tvPosition1, @NonNull TextView tvTitle,
      @NonNull View vBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flTouchView = flTouchView;
    this.ivBlack = ivBlack;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llMediaPosition = llMediaPosition;
    this.llTitle = llTitle;
    this.touchCloseLayout = touchCloseLayout;
    this.tvContent = tvContent;
    this.tvPosition = tvPosition;
    this.tvPosition1 = tvPosition1;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; parent only supplies layout
    // params here, and the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_browse_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseMediaBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names whichever view made the block break.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView; if rootView is not a ViewGroup it
      // gives null, so this first lookup fails and the message names fl_touch_view.
      id = R.id.fl_touch_view;
      FrameLayout flTouchView = ViewBindings.findChildViewById(rootView, id);
      if (flTouchView == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_media_position;
      LinearLayout llMediaPosition = ViewBindings.findChildViewById(rootView, id);
      if (llMediaPosition == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.touchCloseLayout;
      TouchCloseLayout touchCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchCloseLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // tv_position_1 is a separate id from tv_position, so both views must exist for bind to
      // succeed.
      id = R.id.tv_position_1;
      TextView tvPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ActivityBrowseMediaBinding((ConstraintLayout) rootView, flTouchView, ivBlack,
          ivDownload, ivShare, llContent, llMediaPosition, llTitle, touchCloseLayout, tvContent,
          tvPosition, tvPosition1, tvTitle, vBg, viewPager);
    }
    // Maps the numeric id to a name such as "com.solnevik.onediary:id/v_bg" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
