/*
 * Asks the user to confirm leaving AI analysis. Cancel only closes the dialog, exit finishes the
 * activity found from the dialog's context, and a toggle label saves whether this reminder keeps
 * appearing.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import app.ext.findActivity
import app.ext.setClickListener
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.onediary.databinding.DialogExitAiAnalysisBinding
import com.solnevik.onediary.widget.AppSettings

class ExitAIAnalysisDialog(context: Context) : BindingDialog<DialogExitAiAnalysisBinding, ExitAIAnalysisDialog>(context) {

    override fun initViews() {
        binding.tvCancel.setClickListener {
            dismiss()
        }
        binding.stvExit.setClickListener {
            // If no activity is found, nothing happens and the dialog stays open.
            context.findActivity()?.finish()
        }
        binding.slvNotRemind.setClickListener {
            it.isSelected = !it.isSelected
            // A selected "not remind" label turns the reminder off
            AppSettings.setExitAIAnalysisRemind(!it.isSelected)
        }
    }

}
