/*
 * Shows the location attached to a diary entry and changes it by tapping. With no location, a tap
 * asks for coarse and fine location permission, shows a "locating" placeholder, and fills in the
 * result of PlaceSearch's current-place lookup. With a location already set, a tap opens
 * AddLocationActivity through the host BaseFrameActivity and takes back the edited "locationInfo"
 * extra. The locating flag blocks taps while a lookup is running, and the clear icon resets the
 * row to the empty "add location" state.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ext.setClickListener
import app.ext.findActivity
import app.ext.gone
import app.ext.show
import app.ext.showLongFormat
import app.ext.showShortFormat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mc.fastkit.view.shape.ShapedLinearLayout
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ViewDiaryLocationBinding
import com.solnevik.onediary.pages.diary.AddLocationActivity
import com.solnevik.onediary.widget.gms.LocationInfo
import com.solnevik.onediary.widget.gms.PlaceSearch

class DiaryLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapedLinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewDiaryLocationBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_diary_location, this)
    )

    init {
        // Clearing sets currentLocation to null, so the next tap starts a new permission request
        // and lookup instead of opening the editor.
        binding.ivLocClear.setClickListener { updateLocationDisplay(null) }

        setClickListener {
            // While locating, currentLocation holds the placeholder, and without this guard a tap
            // would open the editor with that placeholder.
            if (locating) return@setClickListener
            val location = currentLocation
            if (location == null) {
                requestLocationPermission()
            } else {
                val el = AddLocationActivity::class.java
                val i = Intent(context, el)
                i.putExtra("location", location)
                (context.findActivity() as BaseFrameActivity<*>?)?.launchForResult(i) {
                    val data: Intent? = it.data
                    val info: LocationInfo? =
                        if (data != null) data.getParcelableExtra("locationInfo") else null
                    // A result without data or without a "locationInfo" extra, for example when
                    // the editor is cancelled, leaves the current location unchanged.
                    if (info != null) {
                        updateLocationDisplay(info)
                    }
                }
            }
        }
    }

    private var locating: Boolean = false
    private fun requestLocationPermission() {
        XXPermissions.with(context)
            .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    // On denial the user sees a long message and is then sent to the permission
                    // screen through XXPermissions.
                    R.string.no_location_permission.showLongFormat()
                    XXPermissions.startPermissionActivity(
                        context,
                        Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION
                    )
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only some of the requested permissions were granted, for
                    // example coarse but not fine, and in that case no lookup starts.
                    if (all) {
                        locating = true
                        // The placeholder goes through the default now = true, so it becomes
                        // currentLocation and shows with the clear icon until the lookup answers.
                        updateLocationDisplay(
                            LocationInfo(
                                primaryText = context.getString(R.string.locating)
                            )
                        )
                        PlaceSearch.getInstance().findCurrentPlace {
                            // Reset before updating the display; a null result clears
                            // currentLocation, so the row falls back to the add-location state
                            // after the failure message.
                            locating = false
                            if (it == null) {
                                // 定位失败
                                R.string.location_failed.showShortFormat()
                            }
                            updateLocationDisplay(it)
                        }
                    } else {
                        R.string.no_location_permission.showShortFormat()
                    }
                }
            })
    }

    var currentLocation: LocationInfo? = null
    /**
     * With now = false only the display changes and currentLocation is left as it was. An info
     * whose primaryText is null or empty is shown as the empty state, yet it is still stored when
     * now is true.
     */
    fun updateLocationDisplay(info: LocationInfo?, now: Boolean = true) {
        if (now) {
            this.currentLocation = info
        }
        if (info != null && !info.primaryText.isNullOrEmpty()) {
            binding.ivLocImage.setImageResource(R.drawable.ic_location_16_16)
            binding.tvLocText.text = "${info.primaryText}"
            binding.tvLocText.setTextColor(context.getColor(R.color.c_40_444444))
            binding.ivLocClear.show()
        } else {
            binding.ivLocImage.setImageResource(R.drawable.ic_add_black_16_16)
            binding.tvLocText.setText(R.string.add_location)
            binding.tvLocText.setTextColor(context.getColor(R.color.c_444444))
            binding.ivLocClear.gone()
        }

    }
}
