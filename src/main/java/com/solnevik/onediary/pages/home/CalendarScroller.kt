/*
 * Smooth scroller that animates a RecyclerView to a target position, overriding only the vertical
 * snap preference.
 */
package com.solnevik.onediary.pages.home

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class CalendarScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // 滚动后让目标项对齐到列表顶部
            return SNAP_TO_START
        }
    }
