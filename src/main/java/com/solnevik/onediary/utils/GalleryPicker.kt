/*
 * Opens a multi-select picker over both images and videos, with no camera tile and with in-picker
 * video preview and playback. The picker is styled with the theme's primary colour. The chosen
 * items are handed to the caller's callback. All setup is done in one builder chain, and forResult
 * at the end starts the picker with everything set before it.
 */
package com.solnevik.onediary.utils

import android.content.Context
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.MediaPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import app.ext.dpToPxInt
import theme.resolveColorAttr
import image.ImageEngine

object GalleryPicker {
    /**
     * The callback runs only when the selector delivers a result. Cancelling calls nothing, so
     * callers must not wait on it to release state.
     */
    fun pickMedia(context: Context, callback: (ArrayList<LocalMedia>) -> Unit) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofAll())
            .isDisplayCamera(false)
            .setImageEngine(ImageEngine.get())
            .isPreviewVideo(true)
            .isAutoVideoPlay(true)
            .isVideoPauseResumePlay(true)
            .isWithSelectVideoImage(true)
            .setMaxSelectNum(Int.MAX_VALUE)
            .setMaxVideoSelectNum(Int.MAX_VALUE)
            .setVideoPlayerEngine(MediaPlayerEngine())
            .setSelectorUIStyle(PictureSelectorStyle().apply {
                // The colour is resolved once from the context's theme and reused for the select
                // text and the bottom-bar preview text, so both stay in step.
                val color = context.resolveColorAttr(com.solnevik.common.R.attr.appPrimary)

                titleBarStyle = TitleBarStyle().apply {
                    // Heights and spacing go through dpToPxInt, while text sizes such as 18 and 14
                    // are passed as plain numbers.
                    titleBarHeight = 50.dpToPxInt()
                    isHideCancelButton = true
                    titleTextSize = 18
                }

                selectMainStyle = SelectMainStyle().apply {
                    isDarkStatusBarBlack = false
                    adapterItemSpacingSize = 2.dpToPxInt()
                    selectTextSize = 14
                    selectTextColor = color
                    // A %1d integer format placeholder is appended to the library's completed
                    // label, so this text is a format string rather than fixed text.
                    selectText = context.getString(R.string.ps_completed) + "(%1d)"
                }

                bottomBarStyle = BottomNavBarStyle().apply {
                    bottomNarBarHeight = 76.dpToPxInt()
                    bottomPreviewSelectTextColor = color
                    bottomPreviewNormalTextSize = 14
                    isCompleteCountTips = false
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The list from the selector is passed on unchanged.
                    callback(result)
                }
                // Empty on purpose in effect: a cancel produces no call to the callback.
                override fun onCancel() {
                }
            })
    }
}
