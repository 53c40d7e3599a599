/*
 * Inflates layout_home_menu, or binds a copy already inflated, and keeps typed references to its
 * two text views. bind looks up tv_sort and then tv_theme under the root. If either is missing, it
 * throws NullPointerException with that view's resource name. The object returned from inflate or
 * bind is the only way to reach these fields.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class LayoutHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTheme;

  private LayoutHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSort,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.tvSort = tvSort;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the exception after the block names the first missing view.
    missingId: {
      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHomeMenuBinding((LinearLayout) rootView, tvSort, tvTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
