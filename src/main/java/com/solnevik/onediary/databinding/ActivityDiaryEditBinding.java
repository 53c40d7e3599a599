/*
 * Binds the diary editing screen's layout to typed view references. Either inflate overload
 * inflates R.layout.activity_diary_edit, attaches it to a parent if asked, and hands the root to
 * bind. bind looks up twenty-six child views by ID and passes them with the root to the private
 * constructor. It stops at the first ID it cannot find and throws a NullPointerException naming
 * that ID, so a binding that is returned holds a non-null reference in every child field. The
 * instance keeps no other state, and all its fields are final and set once.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.onediary.R;
import com.solnevik.onediary.view.DiaryDateView;
import com.solnevik.onediary.view.NoFitConstraintLayout;
import com.solnevik.onediary.view.textstyle.TextStyleEditText;
import com.solnevik.richeditor.RichView;

/**
 * Diary editing View Binding class
 */
public final class ActivityDiaryEditBinding implements ViewBinding {
    
    /**
     * Kept private and typed as NoFitConstraintLayout; callers reach it through getRoot, which
     * returns the same view bind was given, cast to this type.
     */
    @NonNull
    private final NoFitConstraintLayout rootView;
    /**
     * Each public field below is set once by the constructor from the view bind found under the
     * matching ID, and bind's null checks mean none of them holds null in a constructed binding.
     */
    @NonNull
    public final DiaryDateView dateView;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final TextStyleEditText etTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivBottomDec;
    @NonNull
    public final ImageView ivModel;
    @NonNull
    public final ImageView ivMood;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final ImageView ivToolsBg;
    @NonNull
    public final ImageView ivToolsFont;
    @NonNull
    public final ImageView ivToolsImage;
    @NonNull
    public final ImageView ivToolsLeftIndent;
    @NonNull
    public final ImageView ivToolsList;
    @NonNull
    public final ImageView ivToolsRightIndent;
    @NonNull
    public final ImageView ivToolsSticker;
    @NonNull
    public final ImageView ivToolsUndo;
    @NonNull
    public final ImageView ivToolsVoice;
    @NonNull
    public final ImageView ivTopDec;
    @NonNull
    public final CardView keyboardLayout;
    @NonNull
    public final RichView richView;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final FrameLayout toolsBar;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final ShapedTextView tvSave;

    /**
     * Private, so bind is the only way to create an instance; it stores the arguments as given and
     * does no lookups or checks, relying on bind to have rejected any missing view first.
     */
    private ActivityDiaryEditBinding(@NonNull NoFitConstraintLayout rootView,
            @NonNull DiaryDateView dateView, @NonNull MaterialDivider divider,
            @NonNull TextStyleEditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
            @NonNull ImageView ivBottomDec, @NonNull ImageView ivModel, @NonNull ImageView ivMood,
            @NonNull ImageView ivPreview, @NonNull ImageView ivToolsBg,
            @NonNull ImageView ivToolsFont, @NonNull ImageView ivToolsImage,
            @NonNull ImageView ivToolsLeftIndent, @NonNull ImageView ivToolsList,
            @NonNull ImageView ivToolsRightIndent, @NonNull ImageView ivToolsSticker,
            @NonNull ImageView ivToolsUndo, @NonNull ImageView ivToolsVoice,
            @NonNull ImageView ivTopDec, @NonNull CardView keyboardLayout,
            @NonNull RichView richView, @NonNull LinearLayout titleBar,
            @NonNull LinearLayout titleLayout, @NonNull FrameLayout toolsBar,
            @NonNull LinearLayout toolsLayout, @NonNull ShapedTextView tvSave) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.divider = divider;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivBottomDec = ivBottomDec;
        this.ivModel = ivModel;
        this.ivMood = ivMood;
        this.ivPreview = ivPreview;
        this.ivToolsBg = ivToolsBg;
        this.ivToolsFont = ivToolsFont;
        this.ivToolsImage = ivToolsImage;
        this.ivToolsLeftIndent = ivToolsLeftIndent;
        this.ivToolsList = ivToolsList;
        this.ivToolsRightIndent = ivToolsRightIndent;
        this.ivToolsSticker = ivToolsSticker;
        this.ivToolsUndo = ivToolsUndo;
        this.ivToolsVoice = ivToolsVoice;
        this.ivTopDec = ivTopDec;
        this.keyboardLayout = keyboardLayout;
        this.richView = richView;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
        this.toolsBar = toolsBar;
        this.toolsLayout = toolsLayout;
        this.tvSave = tvSave;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to NoFitConstraintLayout, so callers can
     * use the root's own methods without a cast.
     */
    @Override
    @NonNull
    public NoFitConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Suits callers that place the root themselves, for example with
     * setContentView(binding.getRoot()); the view is inflated with no parent and left detached.
     */
    @NonNull
    public static ActivityDiaryEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step; with attachToParent true the root is added to parent, so the
     * caller must then pass a non-null parent.
     */
    @NonNull
    public static ActivityDiaryEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to LayoutInflater even when attaching, so parent, if given, is used only to
        // build layout params from the root's layout attributes; with true, inflate would return
        // parent instead of the root and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_diary_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing ID throws with the root already added to
        // the parent.
        return bind(root);
    }

    /**
     * Accepts any inflated view, not only one from inflate, as long as it is a
     * NoFitConstraintLayout holding all twenty-six IDs; the root cast comes after every lookup, so
     * a missing child is reported before a wrong root type causes a ClassCastException.
     */
    @NonNull
    public static ActivityDiaryEditBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it holds the ID of the view that
        // was not found.
        int id;
        // Labelled block used as a forward jump: a break skips the return and lands on the error
        // path below, while getting through every lookup returns normally.
        missingId: {
            // Lookups run in constructor-parameter order, and only the first missing ID is
            // reported even when several are absent.
            id = R.id.dateView;
            // findChildViewById returns null when no descendant of the root has this ID; its
            // result is cast to the variable's type, so a view of another class under this ID
            // throws ClassCastException.
            DiaryDateView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.et_title;
            TextStyleEditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bottomDec;
            ImageView ivBottomDec = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomDec == null) {
                break missingId;
            }

            id = R.id.iv_model;
            ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
            if (ivModel == null) {
                break missingId;
            }

            id = R.id.iv_mood;
            ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
            if (ivMood == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.iv_tools_bg;
            ImageView ivToolsBg = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsBg == null) {
                break missingId;
            }

            id = R.id.iv_tools_font;
            ImageView ivToolsFont = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsFont == null) {
                break missingId;
            }

            id = R.id.iv_tools_image;
            ImageView ivToolsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsImage == null) {
                break missingId;
            }

            id = R.id.iv_tools_left_indent;
            ImageView ivToolsLeftIndent = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsLeftIndent == null) {
                break missingId;
            }

            id = R.id.iv_tools_list;
            ImageView ivToolsList = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsList == null) {
                break missingId;
            }

            id = R.id.iv_tools_right_indent;
            ImageView ivToolsRightIndent = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsRightIndent == null) {
                break missingId;
            }

            id = R.id.iv_tools_sticker;
            ImageView ivToolsSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsSticker == null) {
                break missingId;
            }

            id = R.id.iv_tools_undo;
            ImageView ivToolsUndo = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsUndo == null) {
                break missingId;
            }

            id = R.id.iv_tools_voice;
            ImageView ivToolsVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivToolsVoice == null) {
                break missingId;
            }

            id = R.id.iv_topDec;
            ImageView ivTopDec = ViewBindings.findChildViewById(rootView, id);
            if (ivTopDec == null) {
                break missingId;
            }

            id = R.id.keyboardLayout;
            CardView keyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout == null) {
                break missingId;
            }

            id = R.id.richView;
            RichView richView = ViewBindings.findChildViewById(rootView, id);
            if (richView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tools_bar;
            FrameLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
            if (toolsBar == null) {
                break missingId;
            }

            id = R.id.toolsLayout;
            LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolsLayout == null) {
                break missingId;
            }

            // The last lookup; once tv_save is found, control goes on to the return instead of the
            // error path.
            id = R.id.tv_save;
            ShapedTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Reached only when every lookup above found a view; the root itself must be a
            // NoFitConstraintLayout for this cast to pass.
            return new ActivityDiaryEditBinding((NoFitConstraintLayout) rootView, dateView, divider,
                    etTitle, ivBack, ivBg, ivBottomDec, ivModel, ivMood, ivPreview, ivToolsBg,
                    ivToolsFont, ivToolsImage, ivToolsLeftIndent, ivToolsList, ivToolsRightIndent,
                    ivToolsSticker, ivToolsUndo, ivToolsVoice, ivTopDec, keyboardLayout, richView,
                    titleBar, titleLayout, toolsBar, toolsLayout, tvSave);
        }
        // Reached only through a break; getResourceName turns the integer ID into a name of the
        // form package:id/entry, so a layout lacking tv_save gives a message ending in id/tv_save.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract of bind and both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
