/*
 * Wraps the dialog_set_security_question layout and exposes its LinearLayout root with an
 * EditText, a ShapedTextView, a ShapedConstraintLayout, an ImageView and two TextViews. inflate
 * builds the view tree and hands its root to bind. bind resolves the six ids in a fixed order and
 * throws on the first one that is absent. Because the private constructor is reached only after
 * every check passes, a binding never carries a null field, and callers can use its fields right
 * after inflate or bind returns.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.onediary.R;

public final class DialogSetSecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedTextView btnConfirm;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapedConstraintLayout layoutQuestion;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all six lookups succeed. Arguments follow the field order, and the
   * two TextView parameters sit next to each other, so swapping them would still compile.
   */
  private DialogSetSecurityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedTextView btnConfirm, @NonNull EditText editText, @NonNull ImageView ivBack,
      @NonNull ShapedConstraintLayout layoutQuestion, @NonNull TextView tvQuestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editText = editText;
    this.ivBack = ivBack;
    this.layoutQuestion = layoutQuestion;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root rather than the parent.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSecurityQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups start with btn_confirm. When several views are missing, only the first in this
      // order is reported, and the later ones are not checked.
      id = R.id.btn_confirm;
      ShapedTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_question;
      // findChildViewById is generic, so the cast happens at this assignment. If layout_question
      // in the XML is some other view class, this line throws ClassCastException instead of
      // returning null.
      ShapedConstraintLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. The cast requires the layout root to be a
      // LinearLayout.
      return new DialogSetSecurityQuestionBinding((LinearLayout) rootView, btnConfirm, editText,
          ivBack, layoutQuestion, tvQuestion, tvTitle);
    }
    // getResourceName turns the failed numeric id into its full resource name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
