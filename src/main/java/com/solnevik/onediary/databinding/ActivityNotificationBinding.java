/*
 * Binds the notification settings layout: a close button, plus four row containers and four
 * switches for diary, enable, quotes and summary. inflate produces the root and hands it to bind,
 * which looks up all nine children by id in order. bind returns a binding only when each child is
 * present; the first absent one ends the search with an exception naming it. The root is cast to
 * LinearLayout, so the layout must use one at its top.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout notificationDiary;

  @NonNull
  public final LinearLayout notificationEnable;

  @NonNull
  public final LinearLayout notificationQuotes;

  @NonNull
  public final LinearLayout notificationSummary;

  /**
   * All four switches are typed as CompoundButton, so any subclass of it with these ids binds.
   */
  @NonNull
  public final CompoundButton sbDiary;

  @NonNull
  public final CompoundButton sbEnable;

  @NonNull
  public final CompoundButton sbQuotes;

  @NonNull
  public final CompoundButton sbSummary;

  /**
   * Private; bind is the only caller, once all nine lookups have succeeded.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout notificationDiary, @NonNull LinearLayout notificationEnable,
      @NonNull LinearLayout notificationQuotes, @NonNull LinearLayout notificationSummary,
      @NonNull CompoundButton sbDiary, @NonNull CompoundButton sbEnable,
      @NonNull CompoundButton sbQuotes, @NonNull CompoundButton sbSummary) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.notificationDiary = notificationDiary;
    this.notificationEnable = notificationEnable;
    this.notificationQuotes = notificationQuotes;
    this.notificationSummary = notificationSummary;
    this.sbDiary = sbDiary;
    this.sbEnable = sbEnable;
    this.sbQuotes = sbQuotes;
    this.sbSummary = sbSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root keeps no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned view the layout's own root, and the parent only
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path, with id holding the lookup
    // that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.notification_diary;
      LinearLayout notificationDiary = ViewBindings.findChildViewById(rootView, id);
      if (notificationDiary == null) {
        break missingId;
      }

      id = R.id.notification_enable;
      LinearLayout notificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (notificationEnable == null) {
        break missingId;
      }

      id = R.id.notification_quotes;
      LinearLayout notificationQuotes = ViewBindings.findChildViewById(rootView, id);
      if (notificationQuotes == null) {
        break missingId;
      }

      id = R.id.notification_summary;
      LinearLayout notificationSummary = ViewBindings.findChildViewById(rootView, id);
      if (notificationSummary == null) {
        break missingId;
      }

      // Rows are looked up before switches, so if both notification_quotes and sb_quotes are
      // absent, the error names notification_quotes.
      id = R.id.sb_diary;
      CompoundButton sbDiary = ViewBindings.findChildViewById(rootView, id);
      if (sbDiary == null) {
        break missingId;
      }

      id = R.id.sb_enable;
      CompoundButton sbEnable = ViewBindings.findChildViewById(rootView, id);
      if (sbEnable == null) {
        break missingId;
      }

      id = R.id.sb_quotes;
      CompoundButton sbQuotes = ViewBindings.findChildViewById(rootView, id);
      if (sbQuotes == null) {
        break missingId;
      }

      id = R.id.sb_summary;
      CompoundButton sbSummary = ViewBindings.findChildViewById(rootView, id);
      if (sbSummary == null) {
        break missingId;
      }

      // Reached only after all nine views are found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityNotificationBinding((LinearLayout) rootView, ivClose, notificationDiary,
          notificationEnable, notificationQuotes, notificationSummary, sbDiary, sbEnable, sbQuotes,
          sbSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full package:type/entry name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
