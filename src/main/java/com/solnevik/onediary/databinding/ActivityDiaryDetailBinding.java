/*
 * Binds the diary detail layout, giving typed, final fields for its title bar, action icons,
 * divider and pager. Both inflate overloads inflate R.layout.activity_diary_detail and pass the
 * root to bind. bind resolves each child by id in field order and builds the instance only when
 * none is missing; otherwise it throws a NullPointerException naming the first absent id. The
 * NoFitConstraintLayout root is stored both as rootView and as main.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.divider.MaterialDivider;
import com.solnevik.onediary.R;
import com.solnevik.onediary.view.NoFitConstraintLayout;

public final class ActivityDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final NoFitConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as getRoot(): bind fills it from the root itself, not from an id lookup.
   */
  @NonNull
  public final NoFitConstraintLayout main;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDiaryDetailBinding(@NonNull NoFitConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull ImageView ivClose, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMore, @NonNull ImageView ivShare, @NonNull NoFitConstraintLayout main,
      @NonNull LinearLayout titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.main = main;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NoFitConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    // Reassigned ahead of each lookup so the throw after the block can report the missing one.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // No lookup or null check here; the cast throws ClassCastException if the root is not a
      // NoFitConstraintLayout, before title_bar and viewPager are checked.
      NoFitConstraintLayout main = (NoFitConstraintLayout) rootView;

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a view of the wrong class under any id
      // would already have failed its assignment with ClassCastException.
      return new ActivityDiaryDetailBinding((NoFitConstraintLayout) rootView, divider, ivClose,
          ivEdit, ivMore, ivShare, main, titleBar, viewPager);
    }
    // Resolves the id to a name such as "com.solnevik.onediary:id/iv_edit" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
