/*
 * Bottom popup that shows the security questions from the init config in a wheel and passes the
 * chosen text to onSelectedListener. onCreate first fills questions from the config. It then gives
 * that list to the wheel, styles it and wires the close and confirm buttons. The binding is
 * inflated into the bottom container at construction.
 */
package com.solnevik.onediary.pages.mine

import com.wx.wheelview.adapter.ArrayWheelAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.wx.wheelview.widget.WheelView
import com.solnevik.onediary.databinding.DialogSecurityQuestionSelectorBinding
import com.solnevik.onediary.dialog.BaseBottomPopupView
import com.solnevik.onediary.widget.AppSettings
import app.ext.setClickListener

class SecurityQuestionSelectorDialog(
    context: Context,
    val onSelectedListener: (String) -> Unit
) : BaseBottomPopupView(context) {

    val questions: MutableList<String> = mutableListOf()

    override fun onCreate() {
        super.onCreate()

        // Config entries of type 8 are the available security questions
        val config = AppSettings.getInitConfig()
        // A null config or configInfos leaves the list empty; matching entries must have a
        // non-null name because of !!.
        config?.configInfos?.forEach {
            if (it.typeId == 8) {
                questions.add(it.name!!)

            }
        }

        binding.apply {

            ivClose.setClickListener {
                dismiss()
            }

            wheelQuestion.let {
                // Five rows shown, with index 1, the second question, requested as the starting
                // selection.
                it.setWheelSize(5)
                it.setSelection(1)
                it.setWheelData(questions)
                it.setWheelAdapter(ArrayWheelAdapter(it.context))
                it.setSkin(WheelView.Skin.Holo)
                val style = WheelView.WheelViewStyle()
                // Unselected rows use the same grey as the selected one at lower alpha (0x66 vs
                // 0xff), and both sizes are 14, so only colour marks the selection.
                style.textColor = Color.parseColor("#66444444")
                style.selectedTextColor = Color.parseColor("#ff444444")
                style.holoBorderColor = Color.parseColor("#0d000000")
                style.textSize = 14
                style.selectedTextSize = 14
                it.setStyle(style)
            }

            ivConfirm.setClickListener {

                // The wheel's current item is turned into a string and passed on before the popup
                // closes.
                onSelectedListener.invoke(
                    wheelQuestion
                        .selectionItem
                        .toString()
                )
                dismiss()
            }
        }
    }

    // Inflates the binding through its static inflate(LayoutInflater, ViewGroup, boolean) method
    private val viewBinding: DialogSecurityQuestionSelectorBinding = run {
        val inflateMethod = DialogSecurityQuestionSelectorBinding::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        inflateMethod.isAccessible = true
        inflateMethod.invoke(
            null,
            LayoutInflater.from(this.context),
            bottomPopupContainer,
            false
        ) as DialogSecurityQuestionSelectorBinding
    }

    override val binding: DialogSecurityQuestionSelectorBinding get() {
        return viewBinding
    }
}
