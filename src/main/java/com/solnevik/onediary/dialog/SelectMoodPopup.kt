/*
 * A PopupWindow of five mood icons that reports the tapped mood as a number from 1 to 5 to
 * callback, together with itself so the caller can dismiss it. While it is shown through
 * showAsDropDown, the host activity's window is dimmed to half alpha. dismiss restores full alpha
 * and removes the back-press handler, which is registered at construction so the back key closes
 * the popup.
 */
package com.solnevik.onediary.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import android.widget.PopupWindow
import app.ext.setClickListener
import com.solnevik.onediary.databinding.PopupSelectMoodBinding

@SuppressLint("ClickableViewAccessibility")
class SelectMoodPopup(
    private val activity: FragmentActivity,
    private val callback: (Int, SelectMoodPopup) -> Unit
) : PopupWindow(activity) {

    private val binding = PopupSelectMoodBinding.inflate(LayoutInflater.from(activity))

    /**
     * Enabled from creation; the dispatcher tries the most recently added callback first, so this
     * one runs ahead of the activity's own back handling.
     */
    private val backCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            dismiss()
            remove()
        }
    }

    init {
        contentView = binding.root
        this.isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.onBackPressedDispatcher.addCallback(backCallback)

        // These are the mood codes passed to callback: ivRad is 1, ivGood 2, ivMeh 3, ivBad 4 and
        // ivAwful 5.
        binding.ivRad.setClickListener { callback(1, this@SelectMoodPopup) }
        binding.ivGood.setClickListener { callback(2, this@SelectMoodPopup) }
        binding.ivMeh.setClickListener { callback(3, this@SelectMoodPopup) }
        binding.ivBad.setClickListener { callback(4, this@SelectMoodPopup) }
        binding.ivAwful.setClickListener { callback(5, this@SelectMoodPopup) }
    }

    override fun dismiss() {
        super.dismiss()
        // 在popupWindow消失时还原UI
        val lp = activity.window.attributes
        // Setting alpha back to 1f undoes the 0.5f dim from showAsDropDown. The attributes must be
        // assigned back to the window for the change to take effect.
        lp.alpha = 1f
        activity.window.attributes = lp

        // 移除返回键监听
        backCallback.remove()
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        // 在显示popupWindow时，使其背景变暗
        val lp = activity.window.attributes
        lp.alpha = 0.5f
        activity.window.attributes = lp
    }

}
