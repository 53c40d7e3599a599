/*
 * Gives typed access to the dialog_select_diary_temp layout. inflate builds the tree and bind
 * finds a ShapedLabelView and a RecyclerView by id, returning a binding only when both exist. Both
 * fields are non-null on any instance, and the root is cast to LinearLayout.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.onediary.R;

public final class DialogSelectDiaryTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedLabelView lvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectDiaryTempBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedLabelView lvTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lvTitle = lvTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDiaryTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDiaryTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root rather than the parent. A true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_diary_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDiaryTempBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out with id still on that view, so a missing lv_title is reported even
    // if recyclerView is missing too.
    missingId: {
      id = R.id.lv_title;
      ShapedLabelView lvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogSelectDiaryTempBinding((LinearLayout) rootView, lvTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
