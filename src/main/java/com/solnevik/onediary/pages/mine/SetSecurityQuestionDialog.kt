/*
 * A full-screen popup that stores a security question and answer, or checks them before passcode
 * recovery, depending on questionType. onCreate wires the views. The question label starts from
 * the app config and can be replaced through a selector popup. A TextWatcher enables the confirm
 * button only while the answer field has text. On confirm, the values are written to AppSettings
 * or compared with it. The callback gets false from the back button and true after a passcode is
 * set.
 */
package com.solnevik.onediary.pages.mine

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.calendar.util.showCenterPopup
import app.ext.setClickListener
import app.ext.showShort
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.DialogSetSecurityQuestionBinding
import com.solnevik.onediary.dialog.BaseFullPopupView
import com.solnevik.onediary.widget.AppSettings

/**
 * passcode is written only in SetPasscode mode, and callback is invoked only from the back button
 * and that mode.
 */
class SetSecurityQuestionDialog(
    context: FragmentActivity,
    private val passcode: String? = null,
    private val questionType: QuestionType = QuestionType.SetPasscode,
    private val callback: ((Boolean) -> Unit)? = null
) : BaseFullPopupView(context) {

    // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is looked up and called reflectively
    override val binding: DialogSetSecurityQuestionBinding = DialogSetSecurityQuestionBinding::class.java
        .getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).let {
            // The flag lets invoke reach the method whatever its visibility. The null receiver
            // suits a static method, and false keeps the view from being attached to
            // fullPopupContainer here.
            it.isAccessible = true
            it.invoke(null, LayoutInflater.from(this.context), fullPopupContainer, false)
        } as DialogSetSecurityQuestionBinding

    override fun onCreate() {
        bindViews()
    }

    private fun bindViews() {
        binding.run {
            ivBack.setClickListener {
                callback?.invoke(false)
                dismiss()
            }

            val config = AppSettings.getInitConfig()
            // The label defaults to the name of the first config entry whose typeId is 8. It falls
            // back to an empty string when the config, its list or a match is missing.
            tvQuestion.text = config?.configInfos?.firstOrNull { it.typeId == 8 }?.name ?: ""

            // The watcher only reacts to later edits, so the button's starting state has to be set
            // here.
            btnConfirm.isEnabled = false

            editText.addTextChangedListener(ButtonStateWatcher(binding, this@SetSecurityQuestionDialog))

            layoutQuestion.setClickListener {
                SecurityQuestionSelectorDialog(context) {
                    // A chosen question replaces the label, but the typed answer is kept.
                    binding.tvQuestion.text = it
                }.showCenterPopup(false)
            }

            btnConfirm.setClickListener {
                // The else branch covers every other QuestionType value and treats it as recovery:
                // the stored pair is checked, not written.
                when (questionType) {
                    QuestionType.SetPasscode -> {
                        AppSettings.setSecurityQuestion(tvQuestion.text.toString())
                        AppSettings.setSecurityQuestionAnswer(editText.text.toString())
                        AppSettings.setAppLockPasscode(passcode)
                        callback?.invoke(true)
                        dismiss()
                    }
                    QuestionType.UpdateQuestion -> {
                        AppSettings.setSecurityQuestion(tvQuestion.text.toString())
                        AppSettings.setSecurityQuestionAnswer(editText.text.toString())
                        // Unlike SetPasscode, this branch leaves the passcode as it is and never
                        // calls callback.
                        dismiss()
                    }
                    else -> {
                        // Only a matching question and answer leads on to the passcode recovery
                        if (tvQuestion.text.toString() != AppSettings.getSecurityQuestion()
                            || editText.text.toString() != AppSettings.getSecurityQuestionAnswer()
                        ) {
                            // The comparison is exact string equality, so differences in case or
                            // spacing count as a wrong answer.
                            context.getString(R.string.wrong_answer).showShort()
                        } else {
                            // The stored passcode is passed to the recovery popup, and that
                            // popup's callback dismisses this dialog as well.
                            ForgotPasscodeDialog(context, AppSettings.getAppLockPasscode()!!) { dismiss() }.showCenterPopup(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is held only for its context, which resolves the enabled background color.
     */
    class ButtonStateWatcher(
        private val binding: DialogSetSecurityQuestionBinding,
        private val dialog: SetSecurityQuestionDialog,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Deleting the last character gives an empty text, so the button is disabled. A single
            // space is not empty, so it enables the button.
            if (s.isNullOrEmpty()) {
                binding.btnConfirm.run {
                    isEnabled = false
                    setTextColor(Color.parseColor("#66444444"))
                    // commit applies the changed solid color to the button's background shape.
                    shapeBuilder.setSolidColor(Color.parseColor("#F4F6F8")).commit()
                }
            } else {
                binding.btnConfirm.run {
                    isEnabled = true
                    setTextColor(Color.parseColor("#ffffff"))
                    shapeBuilder.setSolidColor(dialog.context.getColor(R.color.c_60C8FF)).commit()
                }
            }
        }

    }
}
