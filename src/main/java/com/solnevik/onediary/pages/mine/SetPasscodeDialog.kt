/*
 * Collects a four-digit passcode twice in a full-screen popup: once to set it and once to confirm
 * it. Each digit button is routed through setPasscodeClick to onSetDigit or onConfirmDigit
 * according to passcodeType. That value switches from SetPasscode to ConfirmSetPasscode once four
 * digits are filled. Matching entries are either saved directly or passed to
 * SetSecurityQuestionDialog. A mismatch locks input, vibrates and clears the dots one at a time
 * with a shake. On dismissal, onResult learns whether the passcode was saved.
 */
package com.solnevik.onediary.pages.mine

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.calendar.util.showCenterPopup
import app.ext.setClickListener
import app.ext.setThrottledClickListenerWith
import app.ext.showShort
import com.mc.fastkit.log.LogUtils
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivitySetPasscodeBinding
import com.solnevik.onediary.dialog.BaseFullPopupView
import com.solnevik.onediary.widget.AppSettings

class SetPasscodeDialog
constructor(
    context: FragmentActivity,
    private var passcodeType: PasscodeType = PasscodeType.SetPasscode,
    private var skipSecurityQuestion: Boolean = false,
    private val onResult: ((result: Boolean) -> Unit)? = null,
) : BaseFullPopupView(context) {

    private val viewBinding = ActivitySetPasscodeBinding.inflate(LayoutInflater.from(context), fullPopupContainer, false)
    // Index of the next dot to fill, from 0 to 4, shared by both phases; onSetDigit sets it back
    // to 0 when the confirm phase begins.
    private var enteredCount = 0 //已输入个数
    private val firstInput = arrayListOf<String>() //设置密码
    private val confirmInput = arrayListOf<String>() //再次输入密码
    // Set on a mismatch; while true, confirm digits and delete are ignored, until removeLastDigit
    // unwinds past the first dot.
    private var inputLocked = false
    private var passcodeChanged = false
    private val codeImages: Array<ImageView> by lazy {
        arrayOf(viewBinding.ivPoint1, viewBinding.ivPoint2, viewBinding.ivPoint3, viewBinding.ivPoint4)
    }

    /**
     * 逐位删除已输入的数字
     */
    private fun removeLastDigit() {
        // Recursive unwind: each call decrements, shakes the dot at the new index and, after the
        // animation, deselects it and calls itself again. Starting from 4, it shakes dots 3, 2, 1
        // and 0 in turn, then reaches -1, restores 0 and unlocks input.
        enteredCount--
        LogUtils.info("index=$enteredCount")
        if (enteredCount >= 0) {
            shakeView(codeImages[enteredCount]) {
                codeImages[enteredCount].isSelected = false
                removeLastDigit()
            }
        } else {
            enteredCount = 0
            inputLocked = false
        }
    }

    /**
     * 设置点击事件
     */
    private fun setupListeners() = with(binding) {
        ivBack.setClickListener {
            // In the first phase, back closes the popup; in the confirm phase it restarts from the
            // first entry.
            if (passcodeType == PasscodeType.SetPasscode ) {
                dismiss()
            } else {
                reset()
            }
        }
        // Every child of these rows is cast to TextView, so any other view type here would throw a
        // ClassCastException.
        layout1.children.forEach {
            (it as TextView).run {
                //设置点击事件
                setPasscodeClick(it)
            }
        }
        layout2.children.forEach {
            (it as TextView).run {
                //设置点击事件
                setPasscodeClick(it)
            }
        }
        layout3.children.forEach {
            (it as TextView).run {
                //设置点击事件
                setPasscodeClick(it)
            }
        }
        binding.btn0.run {
            //设置点击事件
            setPasscodeClick(binding.btn0)
        }
        //删除
        btnDelete.setThrottledClickListenerWith(200) {
            if (inputLocked) {
                return@setThrottledClickListenerWith
            }
            // The lists hold exactly enteredCount digits in the current phase, so after the
            // decrement, enteredCount is the index of the last digit.
            if (enteredCount > 0) {
                enteredCount--
                codeImages[enteredCount].isSelected = false
                if (passcodeType == PasscodeType.SetPasscode ) {
                    firstInput.removeAt(enteredCount)
                } else {
                    confirmInput.removeAt(enteredCount)
                }
            }
        }
    }

    private fun shakeView(view: ImageView, callback: () -> Unit) {
        // Moves the view 20 pixels up over 100 ms, then snaps back because fillAfter is false.
        val animation = TranslateAnimation(0f, 0f, 0f, -20f)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Posting the callback defers it to the next message on the root view's queue, so
                // the next shake starts after this listener returns.
                viewBinding.root.post {
                    callback()
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        animation.fillAfter = false
        animation.duration = 100
        view.startAnimation(animation)
    }

    private fun vibrate(context: Context, durationMillis: Long = 200) {
        val vibrator: Vibrator
        // On Android 12 and later, the vibrator comes from VibratorManager; older versions use the
        // deprecated vibrator service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // VibrationEffect exists from API 26; before that, the deprecated duration-only call is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(durationMillis)
        }
    }

    /**
     * 所有数字按键点击
     */
    private fun setPasscodeClick(view: TextView) {
        view.setThrottledClickListenerWith(100) {
            when (passcodeType) {
                PasscodeType.SetPasscode -> {
                    onSetDigit(view)
                }

                PasscodeType.ConfirmSetPasscode -> {
                    onConfirmDigit(view)
                }

                else -> {}
            }
        }
    }

    override fun onCreate() {
        setupListeners()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Passes passcodeChanged, which is set to true only once the passcode has been saved.
        onResult?.invoke(passcodeChanged)
    }

    // Returns to the first-entry phase with both lists and all dots cleared.
    fun reset() {
        enteredCount = 0
        firstInput.clear()
        confirmInput.clear()
        passcodeType = PasscodeType.SetPasscode
        codeImages.forEach {
            it.isSelected = false
        }
        binding.tvTitle.text = context.getString(R.string.set_your_passcode)
    }

    private fun onConfirmDigit(view: TextView) {
        if (enteredCount < 4) {
            if (inputLocked) {
                return
            }
            codeImages[enteredCount].isSelected = true
            confirmInput.add(view.text.toString())
            enteredCount++
            LogUtils.info("index++=$enteredCount")
            if (enteredCount >= 4) {
                // 两次密码一致
                if (firstInput == confirmInput) {
                    if (skipSecurityQuestion) {
                        // Joins the four digits into one string; for example, 1, 2, 3 and 4 become
                        // "1234".
                        AppSettings.setAppLockPasscode("${firstInput[0]}${firstInput[1]}${firstInput[2]}${firstInput[3]}")
                        passcodeChanged = true
                        dismiss()
                    } else {
                        // The dialog receives the joined passcode. If its callback gets true, the
                        // change is marked and this popup closes; if it gets false, entry
                        // restarts.
                        SetSecurityQuestionDialog(activity, "${firstInput[0]}${firstInput[1]}${firstInput[2]}${firstInput[3]}", callback = {
                            if (it) {
                                passcodeChanged = true
                                dismiss()
                            } else {
                                reset()
                            }
                        }).showCenterPopup(false)
                    }
                } else {
                    // 两次密码不一致
                    context.getString(R.string.wrong_passcode).showShort()
                    // Only the confirmation is discarded; firstInput keeps its digits, so the user
                    // re-enters only the second entry. After 150 ms, the device vibrates and the
                    // dots unwind from index 3.
                    inputLocked = true
                    confirmInput.clear()
                    viewBinding.root.postDelayed({
                        vibrate(context)
                        removeLastDigit()
                    }, 150)
                }
            }
        }
    }

    private fun onSetDigit(view: TextView) {
        // Digits beyond the fourth are ignored, because the phase switch below happens as soon as
        // the fourth one is added.
        if (enteredCount < 4) {
            codeImages[enteredCount].isSelected = true
            firstInput.add(view.text.toString())
            enteredCount++
            if (enteredCount >= 4) {
                codeImages.forEach {
                    it.isSelected = false
                }
                binding.tvTitle.text = context.getString(R.string.confirm_your_passcode)
                // The count restarts for the confirmation, while firstInput keeps the four digits
                // for comparison in onConfirmDigit.
                enteredCount = 0
                passcodeType = PasscodeType.ConfirmSetPasscode
            }
        }
    }

    // Exposes the binding inflated into fullPopupContainer when the popup was constructed.
    override val binding: ActivitySetPasscodeBinding get() {
        return viewBinding
    }
}
