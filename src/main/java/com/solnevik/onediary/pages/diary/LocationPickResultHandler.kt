/*
 * Shows the location from a picker result's "locationInfo" extra; if the intent or extra is
 * missing, nothing changes.
 */
package com.solnevik.onediary.pages.diary

import androidx.activity.result.ActivityResult
import com.solnevik.onediary.widget.gms.LocationInfo

internal class LocationPickResultHandler(private val activity: DiaryEditActivity) : (ActivityResult) -> Unit {

    override fun invoke(it: ActivityResult) {
        it.data?.getParcelableExtra<LocationInfo>("locationInfo")?.run {
            activity.showLocation(this)
        }
    }
}
