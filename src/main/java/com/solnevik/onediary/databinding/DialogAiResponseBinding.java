/*
 * Binds the dialog_ai_response layout: a LinearLayout root with an EditText, a nested
 * LinearLayout, an ImageView, a RecyclerView and two TextViews. Both inflate overloads defer to
 * bind, which resolves the six children in a fixed order and returns a binding only if all are
 * present. The fields are final, so a binding keeps pointing at the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class DialogAiResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvReachedMaxCount;

  @NonNull
  public final TextView tvSend;

  private DialogAiResponseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout inputLayout, @NonNull ImageView ivClose, @NonNull RecyclerView rvChat,
      @NonNull TextView tvReachedMaxCount, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.inputLayout = inputLayout;
    this.ivClose = ivClose;
    this.rvChat = rvChat;
    this.tvReachedMaxCount = tvReachedMaxCount;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment, if asked for, happens in the next
    // statement and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiResponseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // inputLayout is looked up like any leaf view; the search covers views nested under the
      // root, not just its direct children.
      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // If et_content, inputLayout, iv_close and rv_chat are found but tv_reached_max_count is
      // not, the block exits here with id equal to R.id.tv_reached_max_count, and tv_send is never
      // searched.
      id = R.id.tv_reached_max_count;
      TextView tvReachedMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReachedMaxCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogAiResponseBinding((LinearLayout) rootView, etContent, inputLayout, ivClose,
          rvChat, tvReachedMaxCount, tvSend);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
