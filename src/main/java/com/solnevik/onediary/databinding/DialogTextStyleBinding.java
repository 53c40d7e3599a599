/*
 * Wraps the dialog_text_style layout and exposes its ConstraintLayout root and fourteen children
 * as typed fields: a divider, eight ImageViews, a ShapedFrameLayout, a ShapedLinearLayout, a
 * RecyclerView and a TextView. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up the fourteen ids one after another and stops at the first missing one with a
 * NullPointerException that names it. Construction is private and happens only after all lookups
 * succeed, so every field of a returned binding refers to a live view inside the root.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.onediary.R;

public final class DialogTextStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView ivAlign;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivH1;

  @NonNull
  public final ImageView ivH2;

  @NonNull
  public final ImageView ivH3;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivStrike;

  @NonNull
  public final ImageView ivUnderline;

  /**
   * Its declared type must match the class used in the layout for this id. bind's assignment casts
   * to ShapedFrameLayout and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final ShapedFrameLayout layout1;

  @NonNull
  public final ShapedLinearLayout layout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Fifteen positional parameters, nine of them ImageView. bind must pass its locals in exactly
   * this order, because a swap between two ImageViews compiles and silently binds the wrong view
   * to a field.
   */
  private DialogTextStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull ImageView ivAlign, @NonNull ImageView ivBold,
      @NonNull ImageView ivClose, @NonNull ImageView ivH1, @NonNull ImageView ivH2,
      @NonNull ImageView ivH3, @NonNull ImageView ivItalic, @NonNull ImageView ivStrike,
      @NonNull ImageView ivUnderline, @NonNull ShapedFrameLayout layout1,
      @NonNull ShapedLinearLayout layout2, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAlign = ivAlign;
    this.ivBold = ivBold;
    this.ivClose = ivClose;
    this.ivH1 = ivH1;
    this.ivH2 = ivH2;
    this.ivH3 = ivH3;
    this.ivItalic = ivItalic;
    this.ivStrike = ivStrike;
    this.ivUnderline = ivUnderline;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind
    // needs. Attachment is done separately, so passing true with a null parent fails in addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextStyleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order starting with divider, and id is updated before each one.
      // For example, if iv_bold and title are both missing, the loop stops at iv_bold, and title
      // is never looked up or reported.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_align;
      ImageView ivAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivAlign == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_h1;
      ImageView ivH1 = ViewBindings.findChildViewById(rootView, id);
      if (ivH1 == null) {
        break missingId;
      }

      id = R.id.iv_h2;
      ImageView ivH2 = ViewBindings.findChildViewById(rootView, id);
      if (ivH2 == null) {
        break missingId;
      }

      id = R.id.iv_h3;
      ImageView ivH3 = ViewBindings.findChildViewById(rootView, id);
      if (ivH3 == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_strike;
      ImageView ivStrike = ViewBindings.findChildViewById(rootView, id);
      if (ivStrike == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.layout1;
      // The generic lookup is cast at assignment. If the layout declares a plain FrameLayout under
      // layout1, this throws ClassCastException rather than leaving layout1 null.
      ShapedFrameLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      // The same rule holds for layout2: its view class must be ShapedLinearLayout or a subclass
      // of it.
      ShapedLinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The root cast requires the layout's
      // top view to be a ConstraintLayout.
      return new DialogTextStyleBinding((ConstraintLayout) rootView, divider, ivAlign, ivBold,
          ivClose, ivH1, ivH2, ivH3, ivItalic, ivStrike, ivUnderline, layout1, layout2, recyclerView,
          title);
    }
    // id names whichever lookup failed last, and getResourceName converts it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
