/*
 * Binds the item_add_location layout, whose LinearLayout root holds two TextViews, found by id.
 * inflate inflates the layout and passes the root to bind. bind looks up both ids in order, throws
 * naming the first one missing, and otherwise returns an instance holding the root and both views.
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

public final class ItemAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  /**
   * Private and called only from bind after both views were found, so neither field is ever null.
   */
  private ItemAddLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress1,
      @NonNull TextView tvAddress2) {
    this.rootView = rootView;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root LayoutParams of the parent's type.
    // When the parent is a list container, the row layout keeps its declared sizes until the
    // container adds it.
    View root = inflater.inflate(R.layout.item_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Example: if tv_address1 is missing, id stays R.id.tv_address1 at the break and tv_address2
      // is never searched. The message names tv_address1 even when both views are absent.
      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout, matching the type returned by
      // getRoot.
      return new ItemAddLocationBinding((LinearLayout) rootView, tvAddress1, tvAddress2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
