/*
 * Gives typed access to the dialog_security_question_selector layout. inflate builds the view tree
 * and bind finds two ImageViews and a WheelView by id, returning a binding only when all three
 * exist. The root is cast to LinearLayout, and each public field is non-null on any instance.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;
import com.wx.wheelview.widget.WheelView;

public final class DialogSecurityQuestionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final WheelView wheelQuestion;

  private DialogSecurityQuestionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfirm, @NonNull WheelView wheelQuestion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.wheelQuestion = wheelQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityQuestionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityQuestionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned instead of the parent. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_security_question_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityQuestionSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first absent view, leaving id on it. If only wheel_question is missing,
    // both ImageViews are found first and id ends as R.id.wheel_question.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_question;
      WheelView wheelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wheelQuestion == null) {
        break missingId;
      }

      return new DialogSecurityQuestionSelectorBinding((LinearLayout) rootView, ivClose, ivConfirm,
          wheelQuestion);
    }
    // The id is turned into its full resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
