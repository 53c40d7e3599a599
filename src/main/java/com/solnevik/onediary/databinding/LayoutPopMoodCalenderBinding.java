/*
 * Gives typed access to the views of the layout_pop_mood_calender layout, so callers need no
 * findViewById calls. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each required child by ID and throws if one is absent; otherwise it builds a holder
 * whose final fields never change.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.onediary.R;

public final class LayoutPopMoodCalenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popArrow;

  @NonNull
  public final ShapedLinearLayout popContent;

  /**
   * This refers to the same object as the root view: bind casts the root itself and does not
   * search for a child with this ID.
   */
  @NonNull
  public final ConstraintLayout popLayout;

  private LayoutPopMoodCalenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popArrow, @NonNull ShapedLinearLayout popContent,
      @NonNull ConstraintLayout popLayout) {
    this.rootView = rootView;
    this.popArrow = popArrow;
    this.popContent = popContent;
    this.popLayout = popLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopMoodCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopMoodCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while returning this layout's root, which bind needs. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_pop_mood_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopMoodCalenderBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.pop_arrow;
      ImageView popArrow = ViewBindings.findChildViewById(rootView, id);
      if (popArrow == null) {
        break missingId;
      }

      id = R.id.pop_content;
      ShapedLinearLayout popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      ConstraintLayout popLayout = (ConstraintLayout) rootView;

      return new LayoutPopMoodCalenderBinding((ConstraintLayout) rootView, popArrow, popContent,
          popLayout);
    }
    // For example, if pop_arrow is found but pop_content is not, id still holds the pop_content ID
    // here. The message then ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
