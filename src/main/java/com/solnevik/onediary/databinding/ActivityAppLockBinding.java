/*
 * Binds the app-lock settings layout: two arrows, three row containers, three switches, three
 * title texts and a back button. bind walks all twelve ids in a fixed order and stops at the first
 * one that is absent, throwing with its resource name. A binding therefore exists only when every
 * view was found. The fingerprint switch is typed as a SwitchButton and the other two as plain
 * CompoundButton, so only that field exposes the SwitchButton API.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.solnevik.onediary.R;

public final class ActivityAppLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutFingerprint;

  @NonNull
  public final LinearLayout layoutPasscode;

  @NonNull
  public final LinearLayout layoutSecurityQuestion;

  /**
   * Declared as CompoundButton, so any view with this id binds as long as it extends
   * CompoundButton.
   */
  @NonNull
  public final CompoundButton switchBlurred;

  /**
   * Typed as SwitchButton, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final SwitchButton switchFingerprint;

  @NonNull
  public final CompoundButton switchLock;

  @NonNull
  public final TextView tvFingerprintTitle;

  @NonNull
  public final TextView tvPasscodeTitle;

  @NonNull
  public final TextView tvSecurityQuestionTitle;

  /**
   * Takes the views in the same order bind finds them, each already checked for null.
   */
  private ActivityAppLockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutFingerprint, @NonNull LinearLayout layoutPasscode,
      @NonNull LinearLayout layoutSecurityQuestion, @NonNull CompoundButton switchBlurred,
      @NonNull SwitchButton switchFingerprint, @NonNull CompoundButton switchLock,
      @NonNull TextView tvFingerprintTitle, @NonNull TextView tvPasscodeTitle,
      @NonNull TextView tvSecurityQuestionTitle) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivBack = ivBack;
    this.layoutFingerprint = layoutFingerprint;
    this.layoutPasscode = layoutPasscode;
    this.layoutSecurityQuestion = layoutSecurityQuestion;
    this.switchBlurred = switchBlurred;
    this.switchFingerprint = switchFingerprint;
    this.switchLock = switchLock;
    this.tvFingerprintTitle = tvFingerprintTitle;
    this.tvPasscodeTitle = tvPasscodeTitle;
    this.tvSecurityQuestionTitle = tvSecurityQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root rather than the parent. Attaching,
    // when asked, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLockBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup. With layout_passcode and switch_lock both absent,
    // the error names layout_passcode, which comes first.
    missingId: {
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_fingerprint;
      LinearLayout layoutFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprint == null) {
        break missingId;
      }

      id = R.id.layout_passcode;
      LinearLayout layoutPasscode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasscode == null) {
        break missingId;
      }

      id = R.id.layout_security_question;
      LinearLayout layoutSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.switch_blurred;
      CompoundButton switchBlurred = ViewBindings.findChildViewById(rootView, id);
      if (switchBlurred == null) {
        break missingId;
      }

      id = R.id.switch_fingerprint;
      // A view with this id that is not a SwitchButton throws ClassCastException here rather than
      // taking the missing-view path.
      SwitchButton switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      id = R.id.switch_lock;
      CompoundButton switchLock = ViewBindings.findChildViewById(rootView, id);
      if (switchLock == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_title;
      TextView tvFingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintTitle == null) {
        break missingId;
      }

      id = R.id.tv_passcode_title;
      TextView tvPasscodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasscodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_security_question_title;
      TextView tvSecurityQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityQuestionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAppLockBinding((LinearLayout) rootView, ivArrow1, ivArrow2, ivBack,
          layoutFingerprint, layoutPasscode, layoutSecurityQuestion, switchBlurred,
          switchFingerprint, switchLock, tvFingerprintTitle, tvPasscodeTitle,
          tvSecurityQuestionTitle);
    }
    // getResourceName gives the full package:type/entry name of the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
