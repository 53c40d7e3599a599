/*
 * Prompts the user to allow notifications and requests POST_NOTIFICATIONS through XXPermissions
 * when the enable button is tapped. The dialog closes once the permission is fully granted. If it
 * is permanently denied, the library opens the permission settings page from the held
 * FragmentActivity, and the dialog closes when that page returns.
 */
package com.solnevik.onediary.dialog

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.ext.setClickListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.onediary.databinding.DialogNotificationBinding

class NotificationDialog(private val activity: FragmentActivity) : BindingDialog<DialogNotificationBinding, NotificationDialog>(activity) {

    override fun initViews() {
        binding.ivClose.setClickListener {
            dismiss()
        }
        binding.tvEnable.setClickListener {
            XXPermissions.with(context)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permission: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        // If allGranted is false, the dialog stays open.
                        if (allGranted) {
                            dismiss()
                        }

                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        // A denial that can still be asked again leaves the dialog open, so the
                        // user can tap enable again.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(activity, permissions) {
                                dismiss()
                            }
                        }
                    }
                })
        }
    }
}
