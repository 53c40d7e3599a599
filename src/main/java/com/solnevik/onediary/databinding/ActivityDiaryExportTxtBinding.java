/*
 * Binds the TXT export layout, rooted at a ConstraintLayout, to ten typed child references.
 * inflate produces the view from R.layout.activity_diary_export_txt and hands it to bind. bind
 * checks the ten IDs in a fixed order and builds the binding only when all are present; otherwise
 * it throws a NullPointerException with the resource name of the first missing ID. The resulting
 * object holds only final view references.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.solnevik.onediary.R;

/**
 * Diary export TXT View Binding class
 */
public final class ActivityDiaryExportTxtBinding implements ViewBinding {
    
    /**
     * Exposed through getRoot with its concrete ConstraintLayout type, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private and free of checks; fields are assigned exactly as passed, in the order bind looked
     * them up.
     */
    private ActivityDiaryExportTxtBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialDivider divider, @NonNull ImageView ivClose,
            @NonNull ImageView ivCopy, @NonNull ImageView ivDownload, @NonNull ImageView ivShare,
            @NonNull LinearLayout titleBar, @NonNull TextView tvContent, @NonNull TextView tvDate,
            @NonNull TextView tvLocation, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivClose = ivClose;
        this.ivCopy = ivCopy;
        this.ivDownload = ivDownload;
        this.ivShare = ivShare;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiaryExportTxtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiaryExportTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent so bind receives the inflated root;
        // with true, LayoutInflater would return parent instead.
        View root = inflater.inflate(R.layout.activity_diary_export_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiaryExportTxtBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId: {
            // R.id.divider and R.id.title_bar are also used by the editing layout, but the lookup
            // searches only under this rootView, so the views found belong to this layout.
            id = R.id.divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root must be a ConstraintLayout for
            // this cast to pass.
            return new ActivityDiaryExportTxtBinding((ConstraintLayout) rootView, divider, ivClose,
                    ivCopy, ivDownload, ivShare, titleBar, tvContent, tvDate, tvLocation, tvTitle);
        }
        // Reached via break; for example a missing tv_location leaves id set to R.id.tv_location,
        // and the message names id/tv_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
