/*
 * Gives typed access to the dialog_forgot_passcode layout by inflating it, or by taking an
 * existing root, and finding its two TextViews by id in bind. Construction goes only through bind,
 * so both fields are set whenever an instance exists, and the root is cast to LinearLayout.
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

public final class DialogForgotPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPasscode;

  private DialogForgotPasscodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvPasscode) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvPasscode = tvPasscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_forgot_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // If tv_ok is missing, the block exits at once with id equal to R.id.tv_ok and tv_passcode is
    // never searched. The exception then carries the full resource name of that first missing id.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_passcode;
      TextView tvPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tvPasscode == null) {
        break missingId;
      }

      return new DialogForgotPasscodeBinding((LinearLayout) rootView, tvOk, tvPasscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
