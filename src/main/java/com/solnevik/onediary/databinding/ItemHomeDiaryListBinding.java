/*
 * Binds the item_home_diary_list layout, whose FrameLayout root must contain thirteen child views:
 * mood and pin images, content, media and reply containers, a horizontal scroller, six text views
 * and a pin anchor. Both inflate overloads inflate the layout detached, add it to the parent only
 * when asked, and then pass the root to bind. bind looks up each view by ID and stops at the first
 * one it cannot find, naming it in the exception. An instance therefore exists only when every
 * field holds a view.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class ItemHomeDiaryListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMedia;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPinAnchor;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * set once and is never null.
   */
  private ItemHomeDiaryListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMood,
      @NonNull ImageView ivPinned, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutMedia, @NonNull LinearLayout layoutReply,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvContent,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvReply,
      @NonNull TextView tvSample, @NonNull TextView tvTitle, @NonNull View viewPinAnchor) {
    this.rootView = rootView;
    this.ivMood = ivMood;
    this.ivPinned = ivPinned;
    this.layoutContent = layoutContent;
    this.layoutMedia = layoutMedia;
    this.layoutReply = layoutReply;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvReply = tvReply;
    this.tvSample = tvSample;
    this.tvTitle = tvTitle;
    this.viewPinAnchor = viewPinAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from the root element's layout_
    // attributes, so the caller must set them or attach the view in a way that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params that match the
    // parent's type. The addView below stays the only place the view is attached.
    View root = inflater.inflate(R.layout.item_home_diary_list, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiaryListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor call. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_mood;
      // findChildViewById searches the root's descendants and not the root itself. An ID that is
      // set only on the root counts as missing.
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.iv_pinned;
      ImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_media;
      LinearLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pin_anchor;
      View viewPinAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewPinAnchor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root passed to bind throws
      // ClassCastException here.
      return new ItemHomeDiaryListBinding((FrameLayout) rootView, ivMood, ivPinned, layoutContent,
          layoutMedia, layoutReply, scrollView, tvContent, tvDay, tvMonth, tvReply, tvSample,
          tvTitle, viewPinAnchor);
    }
    // getResourceName expands the int ID into its package-qualified name. For example, a missing
    // tv_sample gives a message ending in id/tv_sample.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
