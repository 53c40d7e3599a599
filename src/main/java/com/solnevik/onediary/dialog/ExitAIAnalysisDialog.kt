package com.solnevik.onediary.dialog

import android.content.Context
import ext.findActivity
import ext.setClickListener
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.onediary.databinding.DialogExitAiAnalysisBinding
import com.solnevik.onediary.widget.AppSettings

class ExitAIAnalysisDialog(context: Context) : BindingDialog<DialogExitAiAnalysisBinding, ExitAIAnalysisDialog>(context) {

    override fun initViews() {
        binding.tvCancel.setClickListener {
            dismiss()
        }
        binding.stvExit.setClickListener {
            // Finishes the host activity without dismissing first; does nothing if no activity is
            // found.
            findActivity(context)?.finish()
        }
        binding.slvNotRemind.setClickListener {
            it.isSelected = !it.isSelected
            // A selected "not remind" label turns the reminder off
            AppSettings.setExitAiAnalysisRemind(!it.isSelected)
        }
    }

}
