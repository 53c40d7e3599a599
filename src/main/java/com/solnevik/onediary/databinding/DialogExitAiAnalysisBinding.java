/*
 * Gives typed access to the dialog_exit_ai_analysis layout. inflate creates the tree and passes
 * its root to bind, which looks up a ShapedLabelView, a ShapedTextView and a TextView by id. bind
 * returns only when all three are found, so the public fields are never null, and it casts the
 * root to LinearLayout.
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

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.onediary.R;

public final class DialogExitAiAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedLabelView slvNotRemind;

  @NonNull
  public final ShapedTextView stvExit;

  @NonNull
  public final TextView tvCancel;

  private DialogExitAiAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedLabelView slvNotRemind, @NonNull ShapedTextView stvExit,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.slvNotRemind = slvNotRemind;
    this.stvExit = stvExit;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAiAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAiAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the layout
    // root, not the parent, while the parent still supplies layout parameters. Adding to the
    // parent happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_ai_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAiAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and stop at the first miss, and id then still holds that
    // view's id. For example, if slv_not_remind exists but stv_exit does not, id is R.id.stv_exit
    // and tv_cancel is not searched.
    missingId: {
      id = R.id.slv_not_remind;
      ShapedLabelView slvNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (slvNotRemind == null) {
        break missingId;
      }

      id = R.id.stv_exit;
      ShapedTextView stvExit = ViewBindings.findChildViewById(rootView, id);
      if (stvExit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogExitAiAnalysisBinding((LinearLayout) rootView, slvNotRemind, stvExit,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
