/*
 * Binds the activity_web layout: a LinearLayout root with an ImageView, a TextView and a
 * FrameLayout. bind resolves the three by id in the order close, title, webContainer and only then
 * builds the binding, so every field is non-null. A missing id ends in a NullPointerException
 * carrying its resource name.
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

import com.solnevik.onediary.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * Bound as a FrameLayout; bind casts the found view to that type, so changing its class in the
   * layout requires changing this field.
   */
  @NonNull
  public final FrameLayout webContainer;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView title, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated LinearLayout even when a parent is given;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, close, title, webContainer);
    }
    // Reached only via break; for example, with close and title present but webContainer absent,
    // id is R.id.webContainer and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
