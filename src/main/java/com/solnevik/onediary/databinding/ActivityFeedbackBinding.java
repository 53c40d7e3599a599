/*
 * Binds the activity_feedback layout's ConstraintLayout root and five required children to final
 * typed fields. The children are an EditText, a back ImageView, a ShapedFrameLayout, a
 * ShapedTextView and a TextView. Instances come only from inflate or bind. bind does the ID
 * lookups in the order the fields are declared and turns the first miss into a
 * NullPointerException carrying that ID's resource name.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.onediary.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBack;

  /**
   * Stored with the shaped class imported from another library, so changing this ID to a plain
   * view class in the layout would make bind fail with ClassCastException.
   */
  @NonNull
  public final ShapedFrameLayout layoutEditText;

  @NonNull
  public final ShapedTextView tvConfirm;

  @NonNull
  public final TextView tvSendMore;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull ImageView ivBack, @NonNull ShapedFrameLayout layoutEditText,
      @NonNull ShapedTextView tvConfirm, @NonNull TextView tvSendMore) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivBack = ivBack;
    this.layoutEditText = layoutEditText;
    this.tvConfirm = tvConfirm;
    this.tvSendMore = tvSendMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching happens below so
    // that the returned value is the layout root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // edit_text is looked up first; a layout missing several IDs reports only the earliest one in
    // this sequence.
    missingId: {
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

      id = R.id.layout_edit_text;
      ShapedFrameLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapedTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_send_more;
      TextView tvSendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMore == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must itself be a
      // ConstraintLayout or the cast throws.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, editText, ivBack,
          layoutEditText, tvConfirm, tvSendMore);
    }
    // Example: if tv_send_more is the only absent ID, the first four lookups pass, the break
    // leaves id at R.id.tv_send_more, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
