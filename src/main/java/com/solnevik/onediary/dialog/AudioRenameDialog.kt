/*
 * A bottom popup for renaming a recording. It fills the field with the current name, keeps a live
 * character count, and hands the edited text to callback when Done is tapped. The count row is
 * hidden while the text is empty. Above 30 characters, Done is disabled and the count takes the
 * c_ff776a color.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ext.setClickListener
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.DialogAudioRenameBinding

/**
 * 描述：修改录音名称
 */
class AudioRenameDialog(
    context: Context,
    private val originalName: String?,
    private val callback: (fileName: String) -> Unit,
) : BaseBottomPopupView(context) {
    override val binding: DialogAudioRenameBinding = getViewBinding()

    override fun onCreate() {
        binding.etName.setText(originalName ?: "")
        // Puts the cursor at the end of the prefilled name, or at 0 when originalName is null.
        binding.etName.setSelection(originalName?.length ?: 0)
        binding.tvLimit.text = (originalName?.length ?: 0).toString()
        binding.limitLayout.visibility =
            if (originalName.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The watcher is added after setText, so the prefilled text never triggers it, and the
        // 30-character check only runs once the user edits.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                binding.tvLimit.text = s.length.toString()
                binding.limitLayout.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE

                // For example, 31 characters disables Done, while exactly 30 keeps it enabled.
                if (s.length > 30) {
                    binding.tvDone.isEnabled = false
                    binding.tvLimit.setTextColor(context.getColor(R.color.c_ff776a))
                } else {
                    binding.tvDone.isEnabled = true
                    binding.tvLimit.setTextColor(context.getColor(R.color.c_40_444444))
                }

            }
        })
        binding.tvCancel.setClickListener {
            dismiss()
        }
        binding.tvDone.setClickListener {
            // Sends the field text unchanged, including an empty string.
            callback.invoke(binding.etName.text.toString())
            dismiss()
        }


    }
}
