/*
 * Wraps the fragment_diary_detial layout and exposes its ConstraintLayout root and twelve children
 * as typed fields, including a DiaryDateView, an SVGAImageView, a RichView, a TextStyleTextView
 * and several ImageViews and LinearLayouts. inflate creates the tree and hands its root to bind.
 * bind resolves the twelve ids in a fixed order and throws a NullPointerException naming the first
 * one absent. The private constructor runs only after every lookup has succeeded, so all fields of
 * a returned binding are non-null and fixed for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.onediary.R;
import com.solnevik.onediary.view.DiaryDateView;
import com.solnevik.onediary.view.textstyle.TextStyleTextView;
import com.solnevik.richeditor.RichView;

public final class FragmentDiaryDetialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiaryDateView dateView;

  @NonNull
  public final LinearLayout diaryLayout;

  @NonNull
  public final SVGAImageView ivAppIp;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomDec;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivTopDec;

  @NonNull
  public final RichView richView;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ShapedTextView tvSample;

  @NonNull
  public final TextStyleTextView tvTitle;

  /**
   * Thirteen positional parameters, with four adjacent ImageViews and two LinearLayouts. bind must
   * pass its locals in this exact order, because a swap between same-typed views compiles and
   * binds the wrong view.
   */
  private FragmentDiaryDetialBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiaryDateView dateView, @NonNull LinearLayout diaryLayout,
      @NonNull SVGAImageView ivAppIp, @NonNull ImageView ivBg, @NonNull ImageView ivBottomDec,
      @NonNull ImageView ivMood, @NonNull ImageView ivTopDec, @NonNull RichView richView,
      @NonNull TextView titleBar, @NonNull LinearLayout titleLayout,
      @NonNull ShapedTextView tvSample, @NonNull TextStyleTextView tvTitle) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.diaryLayout = diaryLayout;
    this.ivAppIp = ivAppIp;
    this.ivBg = ivBg;
    this.ivBottomDec = ivBottomDec;
    this.ivMood = ivMood;
    this.ivTopDec = ivTopDec;
    this.richView = richView;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.tvSample = tvSample;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so that it returns the layout root, which bind needs. The
    // caller's attach request is carried out by addView, which fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_diary_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryDetialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups begin with dateView and proceed in declaration order, and id tracks the current
      // one. If both richView and tv_title are missing, the error names richView, and tv_title is
      // never checked.
      id = R.id.dateView;
      DiaryDateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.diaryLayout;
      LinearLayout diaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_ip;
      // The generic lookup casts at this assignment. The view under iv_app_ip must be an
      // SVGAImageView, or ClassCastException is thrown here instead of a null result.
      SVGAImageView ivAppIp = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIp == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottomDec;
      ImageView ivBottomDec = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDec == null) {
        break missingId;
      }

      id = R.id.iv_mood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.iv_topDec;
      ImageView ivTopDec = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDec == null) {
        break missingId;
      }

      id = R.id.richView;
      // The same typing rule applies to richView and to the custom DiaryDateView above: the class
      // in the layout must match or extend the declared type.
      RichView richView = ViewBindings.findChildViewById(rootView, id);
      if (richView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      ShapedTextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must be a TextStyleTextView; a plain TextView under this id fails the cast at
      // this line.
      TextStyleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null. The root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new FragmentDiaryDetialBinding((ConstraintLayout) rootView, dateView, diaryLayout,
          ivAppIp, ivBg, ivBottomDec, ivMood, ivTopDec, richView, titleBar, titleLayout, tvSample,
          tvTitle);
    }
    // getResourceName turns the failed id into its full resource name, which keeps the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
