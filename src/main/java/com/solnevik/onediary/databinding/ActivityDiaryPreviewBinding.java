/*
 * Binds the preview screen's inflated view tree to typed fields. inflate builds the tree from the
 * activity_diary_preview layout and passes its root to bind. bind finds fourteen required child
 * views by ID and hands them, with the root, to the private constructor. Callers either call
 * inflate or call bind on a tree they already have; both paths end in bind, so the lookups and the
 * failure case are the same. All fields are final, so an instance stays tied to the tree its views
 * were found in and never looks them up again.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;
import com.solnevik.onediary.view.DiaryDateView;
import com.solnevik.onediary.view.NoFitConstraintLayout;
import com.solnevik.onediary.view.textstyle.TextStyleTextView;
import com.solnevik.richeditor.RichView;

public final class ActivityDiaryPreviewBinding implements ViewBinding {
  @NonNull
  private final NoFitConstraintLayout rootView;

  @NonNull
  public final DiaryDateView dateView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomDec;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopDec;

  @NonNull
  public final RichView richView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextStyleTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null; the parameter order must match
   * the argument order of the call in bind.
   */
  private ActivityDiaryPreviewBinding(@NonNull NoFitConstraintLayout rootView,
      @NonNull DiaryDateView dateView, @NonNull ImageView ivBg, @NonNull ImageView ivBottomDec,
      @NonNull ImageView ivClose, @NonNull ImageView ivDownload, @NonNull ImageView ivEmotion,
      @NonNull ImageView ivShare, @NonNull ImageView ivTopDec, @NonNull RichView richView,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout shareLayout,
      @NonNull LinearLayout titleBar, @NonNull LinearLayout titleLayout,
      @NonNull TextStyleTextView tvTitle) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.ivBg = ivBg;
    this.ivBottomDec = ivBottomDec;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivEmotion = ivEmotion;
    this.ivShare = ivShare;
    this.ivTopDec = ivTopDec;
    this.richView = richView;
    this.scrollView = scrollView;
    this.shareLayout = shareLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NoFitConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // parent to turn them into layout params, and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The parent is used only to build the
    // root's layout params, and attaching is done by hand below. With true, inflate would return
    // the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_diary_preview, parent, false);
    // A true flag requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both iv_close and
    // tv_title were absent, id would hold iv_close when the block is left, and only that name
    // would be reported.
    missingId: {
      id = R.id.dateView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The target type comes from the assignment, so a view of another
      // class under this ID fails with ClassCastException rather than the missing-view error.
      DiaryDateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_topDec;
      ImageView ivTopDec = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDec == null) {
        break missingId;
      }

      id = R.id.richView;
      RichView richView = ViewBindings.findChildViewById(rootView, id);
      if (richView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextStyleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NoFitConstraintLayout; any other root class
      // fails here, after all fourteen lookups have passed.
      return new ActivityDiaryPreviewBinding((NoFitConstraintLayout) rootView, dateView, ivBg,
          ivBottomDec, ivClose, ivDownload, ivEmotion, ivShare, ivTopDec, richView, scrollView,
          shareLayout, titleBar, titleLayout, tvTitle);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // a package:id/entry name, for example one ending in id/tv_title when tv_title was the view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
