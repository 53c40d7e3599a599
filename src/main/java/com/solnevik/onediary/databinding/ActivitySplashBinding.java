/*
 * Binds the activity_splash layout, whose root is a FrameLayout, to an SVGAImageView and a
 * TextView. bind finds both by id and constructs the binding, or throws NullPointerException
 * naming the first missing id; inflate only produces a root for bind.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.onediary.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other activity bindings here, so
   * getRoot returns a FrameLayout and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView ivLoading;

  @NonNull
  public final TextView tvQuotes;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView ivLoading,
      @NonNull TextView tvQuotes) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvQuotes = tvQuotes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      SVGAImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_quotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout; iv_loading is checked before
      // tv_quotes, so if both are missing the message names iv_loading.
      return new ActivitySplashBinding((FrameLayout) rootView, ivLoading, tvQuotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
