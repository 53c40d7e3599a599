/*
 * Handles the location permission request. Full grant shows a placeholder and starts a
 * current-place lookup, whose result goes to LocationResultHandler. A partial grant only shows a
 * short message. Denial shows a long message and opens the permission settings screen for both
 * location permissions.
 */
package com.solnevik.onediary.pages.diary

import android.Manifest
import app.ext.showLongFormat
import app.ext.showShortFormat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.solnevik.onediary.R
import com.solnevik.onediary.widget.gms.LocationInfo
import com.solnevik.onediary.widget.gms.PlaceSearch

internal class LocationPermissionCallback(private val activity: DiaryEditActivity) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            //获取地点
            activity.showLocation(LocationInfo(primaryText = activity.getString(R.string.locating)), 0)
            PlaceSearch.getInstance().findCurrentPlace(LocationResultHandler(activity))
        } else {
            R.string.no_location_permission.showShortFormat()
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        R.string.no_location_permission.showLongFormat()
        //引导用户开启权限
        XXPermissions.startPermissionActivity(
            activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
