package com.solnevik.onediary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object ShareUtils {
    /**
     * Offers the text to any app that takes plain text, through the system chooser.
     */
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
