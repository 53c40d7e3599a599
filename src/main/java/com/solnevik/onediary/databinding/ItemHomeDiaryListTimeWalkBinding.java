/*
 * Binds item_home_diary_list_time_walk, a FrameLayout root whose seven required children are a
 * content ConstraintLayout, a media LinearLayout, a horizontal scroller and four text views for
 * content, date, time and title. Callers get an instance from bind, either with a root they
 * inflated themselves or through inflate, which inflates detached, attaches only on request and
 * then calls bind. Lookups stop at the first missing view, and a NullPointerException names it.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class ItemHomeDiaryListTimeWalkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMedia;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeDiaryListTimeWalkBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutMedia,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutMedia = layoutMedia;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiaryListTimeWalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiaryListTimeWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so that the single addView below
    // does the attaching and the root, rather than the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_home_diary_list_time_walk, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiaryListTimeWalkBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, and that is the value the error path
    // reports.
    int id;
    missingId: {
      id = R.id.layout_content;
      // findChildViewById returns null rather than throwing when no descendant has the ID, which
      // is why each result is checked before moving on.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_media;
      LinearLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemHomeDiaryListTimeWalkBinding((FrameLayout) rootView, layoutContent,
          layoutMedia, scrollView, tvContent, tvDate, tvTime, tvTitle);
    }
    // For example, if tv_time is absent, the three earlier lookups and tv_content and tv_date
    // succeed, id is left at R.id.tv_time, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
