/*
 * Binds the diary export screen's layout, rooted at a LinearLayout, to typed references for its
 * eight child views. inflate builds the view from R.layout.activity_diary_export and hands it to
 * bind, which looks up each ID in turn. bind either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.onediary.R;

/**
 * Diary export View Binding class
 */
public final class ActivityDiaryExportBinding implements ViewBinding {
    
    /**
     * Returned by getRoot as a LinearLayout; bind casts the view it receives to this type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ShapedLinearLayout llExport;
    @NonNull
    public final ShapedLinearLayout llExportPdf;
    @NonNull
    public final ShapedLinearLayout llExportTxt;
    @NonNull
    public final ShapedTextView tvEndDate;
    @NonNull
    public final TextView tvEntriesCount;
    @NonNull
    public final TextView tvExportPeriod;
    @NonNull
    public final ShapedTextView tvStartDate;

    /**
     * Called only from bind, after all eight children have been found, so it stores them without
     * checks.
     */
    private ActivityDiaryExportBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ShapedLinearLayout llExport,
            @NonNull ShapedLinearLayout llExportPdf, @NonNull ShapedLinearLayout llExportTxt,
            @NonNull ShapedTextView tvEndDate,
            @NonNull TextView tvEntriesCount, @NonNull TextView tvExportPeriod,
            @NonNull ShapedTextView tvStartDate) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llExport = llExport;
        this.llExportPdf = llExportPdf;
        this.llExportTxt = llExportTxt;
        this.tvEndDate = tvEndDate;
        this.tvEntriesCount = tvEntriesCount;
        this.tvExportPeriod = tvExportPeriod;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiaryExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiaryExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root and not parent;
        // attaching, when requested, is done separately by addView.
        View root = inflater.inflate(R.layout.activity_diary_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiaryExportBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the missing view for
        // the error message.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_export;
            ShapedLinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
            if (llExport == null) {
                break missingId;
            }

            id = R.id.ll_export_pdf;
            ShapedLinearLayout llExportPdf = ViewBindings.findChildViewById(rootView, id);
            if (llExportPdf == null) {
                break missingId;
            }

            id = R.id.ll_export_txt;
            ShapedLinearLayout llExportTxt = ViewBindings.findChildViewById(rootView, id);
            if (llExportTxt == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            // The two date fields are ShapedTextView, so the layout must declare that class or a
            // subclass under these IDs, or the assignment throws ClassCastException.
            ShapedTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_entries_count;
            TextView tvEntriesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvEntriesCount == null) {
                break missingId;
            }

            id = R.id.tv_export_period;
            TextView tvExportPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvExportPeriod == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            ShapedTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root that is not a LinearLayout
            // fails only once every child was found.
            return new ActivityDiaryExportBinding((LinearLayout) rootView, ivBack, llExport,
                    llExportPdf, llExportTxt, tvEndDate, tvEntriesCount, tvExportPeriod,
                    tvStartDate);
        }
        // For example, a layout without ll_export_pdf stops at that lookup and the message names
        // id/ll_export_pdf; the lookups after it are not attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
