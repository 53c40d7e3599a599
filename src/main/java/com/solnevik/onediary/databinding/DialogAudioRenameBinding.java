/*
 * Binds the dialog_audio_rename layout: a LinearLayout root with an EditText, a nested
 * LinearLayout and three TextViews. bind looks the five ids up in declaration order and builds the
 * binding through the private constructor. The first id it cannot find is reported in a
 * NullPointerException, and nothing is constructed.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class DialogAudioRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout limitLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private, so instances come only from bind, where each argument has already been checked for
   * null.
   */
  private DialogAudioRenameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull LinearLayout limitLayout, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.etName = etName;
    this.limitLayout = limitLayout;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the no-parent overload, parent is null here and attachToParent is false, so nothing is
    // attached and the root is returned unattached through bind.
    View root = inflater.inflate(R.layout.dialog_audio_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // limitLayout keeps its camel-case id; R.id.limitLayout must match the layout's id exactly,
      // or this lookup returns null and the binding fails.
      id = R.id.limitLayout;
      LinearLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all five lookups succeed.
      return new DialogAudioRenameBinding((LinearLayout) rootView, etName, limitLayout, tvCancel,
          tvDone, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
