/*
 * Saves a chosen location, which may be null, to app settings, then shows it in the editor.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.gms.LocationInfo

internal class LocationSelectCallback(private val activity: DiaryEditActivity) : (LocationInfo?) -> Unit {

    override fun invoke(info: LocationInfo?) {
        AppSettings.setLocationInfo(info)
        activity.showLocation(info)
    }
}
