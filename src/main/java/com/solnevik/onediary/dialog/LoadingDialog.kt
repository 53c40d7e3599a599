/*
 * Shows the loading layout as a dialog, with no view setup or click handling.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.onediary.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BindingDialog<DialogLoadingBinding, LoadingDialog>(context) {

    override fun initViews() {
    }

}
