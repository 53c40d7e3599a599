/*
 * Binds popup_diary_detail_more to typed references: a FrameLayout root, two LinearLayout groups,
 * two dividers, five ShapedLabelView entries and a ShapedFrameLayout. inflate produces the view
 * tree and always routes it through bind, so a binding exists only when all ten children were
 * found. bind checks the children in a fixed order and stops at the first one that is absent. It
 * turns that child's ID into a resource name for the NullPointerException message. The holder
 * keeps no other state; every field is final and set once by the private constructor.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.onediary.R;

public final class PopupDiaryDetailMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final ShapedLabelView lvDelete;

  @NonNull
  public final ShapedLabelView lvPdf;

  @NonNull
  public final ShapedLabelView lvRecover;

  @NonNull
  public final ShapedLabelView lvRecycled;

  @NonNull
  public final ShapedLabelView lvText;

  @NonNull
  public final LinearLayout recycledLayout;

  @NonNull
  public final ShapedFrameLayout shapedFrameLayout;

  /**
   * The constructor is private so instances come only from bind, which has already confirmed that
   * each of the ten children is non-null.
   */
  private PopupDiaryDetailMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull MaterialDivider divider2,
      @NonNull MaterialDivider divider3, @NonNull ShapedLabelView lvDelete,
      @NonNull ShapedLabelView lvPdf, @NonNull ShapedLabelView lvRecover,
      @NonNull ShapedLabelView lvRecycled, @NonNull ShapedLabelView lvText,
      @NonNull LinearLayout recycledLayout, @NonNull ShapedFrameLayout shapedFrameLayout) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.lvDelete = lvDelete;
    this.lvPdf = lvPdf;
    this.lvRecover = lvRecover;
    this.lvRecycled = lvRecycled;
    this.lvText = lvText;
    this.recycledLayout = recycledLayout;
    this.shapedFrameLayout = shapedFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDiaryDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the popup root starts detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDiaryDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit addView that follows requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_diary_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDiaryDetailMoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order is detailLayout, divider2, divider3, lv_delete, lv_pdf, lv_recover,
    // lv_recycled, lv_text, recycledLayout, shapedFrameLayout. id is overwritten before each
    // search, so after a break it names the view that failed. For example, if only lv_pdf and
    // lv_text are missing, the first four lookups succeed and the fifth breaks with id equal to
    // R.id.lv_pdf; lv_text is never checked.
    missingId: {
      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.lv_delete;
      ShapedLabelView lvDelete = ViewBindings.findChildViewById(rootView, id);
      if (lvDelete == null) {
        break missingId;
      }

      id = R.id.lv_pdf;
      ShapedLabelView lvPdf = ViewBindings.findChildViewById(rootView, id);
      if (lvPdf == null) {
        break missingId;
      }

      id = R.id.lv_recover;
      ShapedLabelView lvRecover = ViewBindings.findChildViewById(rootView, id);
      if (lvRecover == null) {
        break missingId;
      }

      id = R.id.lv_recycled;
      ShapedLabelView lvRecycled = ViewBindings.findChildViewById(rootView, id);
      if (lvRecycled == null) {
        break missingId;
      }

      id = R.id.lv_text;
      ShapedLabelView lvText = ViewBindings.findChildViewById(rootView, id);
      if (lvText == null) {
        break missingId;
      }

      id = R.id.recycledLayout;
      LinearLayout recycledLayout = ViewBindings.findChildViewById(rootView, id);
      if (recycledLayout == null) {
        break missingId;
      }

      id = R.id.shapedFrameLayout;
      ShapedFrameLayout shapedFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapedFrameLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new PopupDiaryDetailMoreBinding((FrameLayout) rootView, detailLayout, divider2,
          divider3, lvDelete, lvPdf, lvRecover, lvRecycled, lvText, recycledLayout,
          shapedFrameLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
