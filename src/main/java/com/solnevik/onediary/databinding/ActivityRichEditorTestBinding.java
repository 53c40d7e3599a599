/*
 * Binds the views of the activity_rich_editor_test layout to typed fields: a LinearLayout root
 * holding fifteen Button controls and one RichView. The inflate overloads create the view tree and
 * pass its root to bind, and bind can also be called on a root inflated elsewhere. Either way,
 * bind looks up each child by id and only then calls the private constructor. A binding is
 * therefore never created with a missing view, and its final fields keep the views found at bind
 * time.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;
import com.solnevik.richeditor.RichView;

public final class ActivityRichEditorTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlign;

  @NonNull
  public final Button btnBold;

  @NonNull
  public final Button btnColor;

  @NonNull
  public final Button btnContents;

  @NonNull
  public final Button btnEditable;

  @NonNull
  public final Button btnFormat;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnItalic;

  @NonNull
  public final Button btnList;

  @NonNull
  public final Button btnRedo;

  @NonNull
  public final Button btnRemoveFormat;

  @NonNull
  public final Button btnSize;

  @NonNull
  public final Button btnStrike;

  @NonNull
  public final Button btnUnderline;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final RichView richView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityRichEditorTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlign,
      @NonNull Button btnBold, @NonNull Button btnColor, @NonNull Button btnContents,
      @NonNull Button btnEditable, @NonNull Button btnFormat, @NonNull Button btnImage,
      @NonNull Button btnItalic, @NonNull Button btnList, @NonNull Button btnRedo,
      @NonNull Button btnRemoveFormat, @NonNull Button btnSize, @NonNull Button btnStrike,
      @NonNull Button btnUnderline, @NonNull Button btnUndo, @NonNull RichView richView) {
    this.rootView = rootView;
    this.btnAlign = btnAlign;
    this.btnBold = btnBold;
    this.btnColor = btnColor;
    this.btnContents = btnContents;
    this.btnEditable = btnEditable;
    this.btnFormat = btnFormat;
    this.btnImage = btnImage;
    this.btnItalic = btnItalic;
    this.btnList = btnList;
    this.btnRedo = btnRedo;
    this.btnRemoveFormat = btnRemoveFormat;
    this.btnSize = btnSize;
    this.btnStrike = btnStrike;
    this.btnUnderline = btnUnderline;
    this.btnUndo = btnUndo;
    this.richView = richView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichEditorTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichEditorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is false, so the returned view is the layout's own root rather than the parent,
    // which is what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_rich_editor_test, parent, false);
    // Attachment is done here by hand instead of by the inflater; a true flag needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichEditorTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block it still
    // names the view that was missing.
    int id;
    missingId: {
      // Each step assigns id before searching, then leaves missingId on null. For example, if
      // btn_align is found but btn_bold is not, id equals R.id.btn_bold when the block is left,
      // and no later id is searched.
      id = R.id.btn_align;
      // Assigning the result to a Button casts it, so a view with this id of an unrelated class
      // fails with ClassCastException, not with the missing-view message.
      Button btnAlign = ViewBindings.findChildViewById(rootView, id);
      if (btnAlign == null) {
        break missingId;
      }

      id = R.id.btn_bold;
      Button btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btn_color;
      Button btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_contents;
      Button btnContents = ViewBindings.findChildViewById(rootView, id);
      if (btnContents == null) {
        break missingId;
      }

      id = R.id.btn_editable;
      Button btnEditable = ViewBindings.findChildViewById(rootView, id);
      if (btnEditable == null) {
        break missingId;
      }

      id = R.id.btn_format;
      Button btnFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.btn_image;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_italic;
      Button btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btn_list;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      Button btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_remove_format;
      Button btnRemoveFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFormat == null) {
        break missingId;
      }

      id = R.id.btn_size;
      Button btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.btn_strike;
      Button btnStrike = ViewBindings.findChildViewById(rootView, id);
      if (btnStrike == null) {
        break missingId;
      }

      id = R.id.btn_underline;
      Button btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.richView;
      RichView richView = ViewBindings.findChildViewById(rootView, id);
      if (richView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the LinearLayout cast is the last
      // check.
      return new ActivityRichEditorTestBinding((LinearLayout) rootView, btnAlign, btnBold, btnColor,
          btnContents, btnEditable, btnFormat, btnImage, btnItalic, btnList, btnRedo,
          btnRemoveFormat, btnSize, btnStrike, btnUnderline, btnUndo, richView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
