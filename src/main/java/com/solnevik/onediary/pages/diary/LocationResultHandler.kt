/*
 * Shows the current-place lookup result with mode 1.
 */
package com.solnevik.onediary.pages.diary

import app.ext.showShortFormat
import com.solnevik.onediary.R
import com.solnevik.onediary.widget.gms.LocationInfo

internal class LocationResultHandler(private val activity: DiaryEditActivity) : (LocationInfo?) -> Unit {

    override fun invoke(info: LocationInfo?) {
        // A null result shows a failure message but is still passed on, so showLocation gets null.
        if (info == null) {
            R.string.location_failed.showShortFormat()
        }
        activity.showLocation(info, 1)
    }
}
