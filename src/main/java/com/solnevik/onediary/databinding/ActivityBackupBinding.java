/*
 * Gives typed, final references to the views of the backup screen layout, so callers reach each
 * one without a lookup of their own. Both inflate overloads inflate R.layout.activity_backup and
 * pass the root to bind. bind looks up every required view by id and builds the instance only when
 * all of them are found. A missing view stops bind at once with a NullPointerException that names
 * it, so a returned binding has no null fields. The root LinearLayout is held twice, as rootView
 * behind getRoot and as main.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.solnevik.onediary.R;

public final class ActivityBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedFrameLayout backupLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout logoutLayout;

  /**
   * Filled from the root itself rather than from an id lookup, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ShapedFrameLayout restoreLayout;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTitle;

  private ActivityBackupBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedFrameLayout backupLayout, @NonNull ImageView imageView,
      @NonNull ImageView ivClose, @NonNull LinearLayout logoutLayout, @NonNull LinearLayout main,
      @NonNull ShapedFrameLayout restoreLayout, @NonNull FrameLayout titleBar,
      @NonNull TextView tvBackup, @NonNull TextView tvDesc, @NonNull TextView tvEmail,
      @NonNull TextView tvLogin, @NonNull TextView tvRestore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backupLayout = backupLayout;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.logoutLayout = logoutLayout;
    this.main = main;
    this.restoreLayout = restoreLayout;
    this.titleBar = titleBar;
    this.tvBackup = tvBackup;
    this.tvDesc = tvDesc;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
    this.tvRestore = tvRestore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the layout params set on the root in the XML are not
    // applied, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; parent is passed only so the root's layout params can
    // come from it, and attaching is done by hand below, which throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this block and falls through to the throw below; lookups run in this order,
    // so with tv_desc and tv_email both missing the message names tv_desc.
    missingId: {
      id = R.id.backupLayout;
      // The assignment casts the found view to the field's type, so a view of another class under
      // this id throws ClassCastException rather than giving null.
      ShapedFrameLayout backupLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      // The root gets no lookup or null check; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.restoreLayout;
      ShapedFrameLayout restoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBackupBinding((LinearLayout) rootView, backupLayout, imageView, ivClose,
          logoutLayout, main, restoreLayout, titleBar, tvBackup, tvDesc, tvEmail, tvLogin, tvRestore,
          tvTitle);
    }
    // Turns the id into its full resource name, such as "com.solnevik.onediary:id/tv_email", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
