/*
 * Holds typed references to the views with ids in the fragment_home_me layout, so callers use
 * fields instead of repeated findViewById calls. Both inflate overloads inflate that layout and
 * pass the root to bind. bind looks up each required view in a fixed order. It either returns a
 * fully populated instance or throws, naming the first view it could not find. All fields are
 * final and set once by the private constructor, so within this class bind is the only path that
 * creates an instance.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.onediary.R;
import com.solnevik.onediary.view.HomeItemTextView;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot
 * without knowing this concrete layout type.
 */
public final class FragmentHomeMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose narrowed return type lets callers use
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null after construction because bind rejects a missing view before
   * it calls the constructor; the annotations state that contract to callers.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final ShapedLinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ShapedLinearLayout layoutMid;

  @NonNull
  public final ShapedConstraintLayout layoutTheme;

  @NonNull
  public final ShapedLinearLayout layoutTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewTheme;

  @NonNull
  public final HomeItemTextView tvAboutUs;

  @NonNull
  public final HomeItemTextView tvBackup;

  @NonNull
  public final HomeItemTextView tvDateTime;

  @NonNull
  public final HomeItemTextView tvDiaryLock;

  @NonNull
  public final HomeItemTextView tvHelpFeedback;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final HomeItemTextView tvImport;

  @NonNull
  public final HomeItemTextView tvNotification;

  @NonNull
  public final HomeItemTextView tvRateApp;

  @NonNull
  public final HomeItemTextView tvRecycled;

  @NonNull
  public final HomeItemTextView tvShare;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores the references, and its parameter order must match the call at the end
   * of bind.
   */
  private FragmentHomeMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTemplate, @NonNull ShapedLinearLayout layoutBottom,
      @NonNull LinearLayout layoutContent, @NonNull ShapedLinearLayout layoutMid,
      @NonNull ShapedConstraintLayout layoutTheme, @NonNull ShapedLinearLayout layoutTop,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewTheme,
      @NonNull HomeItemTextView tvAboutUs, @NonNull HomeItemTextView tvBackup,
      @NonNull HomeItemTextView tvDateTime, @NonNull HomeItemTextView tvDiaryLock,
      @NonNull HomeItemTextView tvHelpFeedback, @NonNull TextView tvId,
      @NonNull HomeItemTextView tvImport, @NonNull HomeItemTextView tvNotification,
      @NonNull HomeItemTextView tvRateApp, @NonNull HomeItemTextView tvRecycled,
      @NonNull HomeItemTextView tvShare, @NonNull TextView tvThemeTitle, @NonNull View viewLine1,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewLine7, @NonNull View viewLine8,
      @NonNull View viewLine9) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivTemplate = ivTemplate;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutMid = layoutMid;
    this.layoutTheme = layoutTheme;
    this.layoutTop = layoutTop;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewTheme = recyclerViewTheme;
    this.tvAboutUs = tvAboutUs;
    this.tvBackup = tvBackup;
    this.tvDateTime = tvDateTime;
    this.tvDiaryLock = tvDiaryLock;
    this.tvHelpFeedback = tvHelpFeedback;
    this.tvId = tvId;
    this.tvImport = tvImport;
    this.tvNotification = tvNotification;
    this.tvRateApp = tvRateApp;
    this.tvRecycled = tvRecycled;
    this.tvShare = tvShare;
    this.tvThemeTitle = tvThemeTitle;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  /**
   * Returns the same root that was passed to bind, which is what a caller attaches or hands to its
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no LayoutParams
   * from a parent until some container adds it.
   */
  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build LayoutParams of the parent's type
   * for the root. Attaching happens separately through addView, and bind runs on the root in both
   * cases.
   */
  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_me, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. That root must be a ConstraintLayout whose descendants
   * carry all the ids below; otherwise the null checks or the final cast fail.
   */
  @NonNull
  public static FragmentHomeMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves this block with id still holding the failed lookup, skipping the return and
    // reaching the throw. The block ends in a return, so falling out of it normally cannot happen.
    missingId: {
      id = R.id.iv_logo;
      // findChildViewById searches beneath rootView and returns a generic type. A view of the
      // wrong class under this id therefore throws ClassCastException at this assignment rather
      // than coming back as null.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ShapedLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_mid;
      ShapedLinearLayout layoutMid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMid == null) {
        break missingId;
      }

      id = R.id.layout_theme;
      ShapedConstraintLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ShapedLinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_theme;
      RecyclerView recyclerViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTheme == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      HomeItemTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      HomeItemTextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      HomeItemTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_diary_lock;
      HomeItemTextView tvDiaryLock = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryLock == null) {
        break missingId;
      }

      id = R.id.tv_help_feedback;
      HomeItemTextView tvHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFeedback == null) {
        break missingId;
      }

      // Example: if tv_id is absent, the fourteen lookups before it succeed, id equals R.id.tv_id
      // when the break runs, and the later views are never searched. Only the first missing view
      // in this order is ever reported.
      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_import;
      HomeItemTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      HomeItemTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_rate_app;
      HomeItemTextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tv_recycled;
      HomeItemTextView tvRecycled = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycled == null) {
        break missingId;
      }

      id = R.id.tv_share;
      HomeItemTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      // The divider lines are typed as plain View, so any view class placed under these ids passes
      // the lookup.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      id = R.id.view_line8;
      View viewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine8 == null) {
        break missingId;
      }

      id = R.id.view_line9;
      View viewLine9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine9 == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout. A different root type throws
      // ClassCastException here even after every child view was found.
      return new FragmentHomeMeBinding((ConstraintLayout) rootView, ivLogo, ivTemplate, layoutBottom,
          layoutContent, layoutMid, layoutTheme, layoutTop, nestedScrollView, recyclerViewTheme,
          tvAboutUs, tvBackup, tvDateTime, tvDiaryLock, tvHelpFeedback, tvId, tvImport,
          tvNotification, tvRateApp, tvRecycled, tvShare, tvThemeTitle, viewLine1, viewLine3,
          viewLine4, viewLine5, viewLine6, viewLine7, viewLine8, viewLine9);
    }
    // getResourceName gives the full package:type/name form, e.g.
    // "com.solnevik.onediary:id/tv_share", so the message names the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The exception is a NullPointerException carrying the resource
    // name, so the failure points at the layout entry rather than at a numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
