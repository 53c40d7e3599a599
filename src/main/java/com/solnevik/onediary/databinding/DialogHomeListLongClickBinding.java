/*
 * Gives typed access to the dialog_home_list_long_click layout. inflate builds the tree and bind
 * finds one plain View and three TextViews by id, returning a binding only when all four exist.
 * lineEdit is typed only as View, while the other three results are assigned to TextView. The root
 * is cast to LinearLayout.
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

public final class DialogHomeListLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineEdit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPin;

  private DialogHomeListLongClickBinding(@NonNull LinearLayout rootView, @NonNull View lineEdit,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.lineEdit = lineEdit;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeListLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeListLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned. The manual addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_list_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeListLongClickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go lineEdit, tvDelete, tvEdit, tvPin. The first null breaks out with id still set to
    // that view's id, so a layout missing both tv_edit and tv_pin reports only tv_edit.
    missingId: {
      id = R.id.line_edit;
      View lineEdit = ViewBindings.findChildViewById(rootView, id);
      if (lineEdit == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      return new DialogHomeListLongClickBinding((LinearLayout) rootView, lineEdit, tvDelete, tvEdit,
          tvPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
