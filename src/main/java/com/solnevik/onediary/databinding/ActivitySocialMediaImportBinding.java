/*
 * Binds the activity_social_media_import layout: a LinearLayout root holding an ImageView, two
 * LinearLayouts, a LoginButton and a TextView. bind looks each one up by id in the order the
 * fields are declared and passes them to the private constructor. Any absent id aborts with a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.solnevik.onediary.R;

public final class ActivitySocialMediaImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llImportFb;

  @NonNull
  public final LinearLayout llImportIns;

  /**
   * LoginButton comes from a separate library, but bind treats it like the platform widgets, so
   * the layout must declare that class, or a subclass, for login_button.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final TextView tvTopTips;

  private ActivitySocialMediaImportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llImportFb,
      @NonNull LinearLayout llImportIns, @NonNull LoginButton loginButton,
      @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llImportFb = llImportFb;
    this.llImportIns = llImportIns;
    this.loginButton = loginButton;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialMediaImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialMediaImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_social_media_import, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used directly on a root inflated elsewhere, as long as it is a LinearLayout containing
   * all five ids.
   */
  @NonNull
  public static ActivitySocialMediaImportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_import_fb;
      LinearLayout llImportFb = ViewBindings.findChildViewById(rootView, id);
      if (llImportFb == null) {
        break missingId;
      }

      id = R.id.ll_import_ins;
      LinearLayout llImportIns = ViewBindings.findChildViewById(rootView, id);
      if (llImportIns == null) {
        break missingId;
      }

      // Lookups before this one have already succeeded; if login_button is missing, id holds
      // R.id.login_button and tv_top_tips is not searched.
      id = R.id.login_button;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views.
      return new ActivitySocialMediaImportBinding((LinearLayout) rootView, ivBack, llImportFb,
          llImportIns, loginButton, tvTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
