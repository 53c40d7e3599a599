/*
 * A full-screen popup that asks for a four-digit passcode, and can first offer biometric or
 * device-credential login. Each keypad press lights one of four dots and adds a digit to
 * enteredDigits. On the fourth digit, the joined string is compared with the stored passcode. A
 * match dismisses the popup and calls onSuccess. A mismatch locks input and shows the forgot link,
 * then vibrates and clears the dots one at a time with a shake, unlocking at the end. enteredCount
 * and lock are shared by the keypad, the delete button and that unwind chain.
 */
package com.solnevik.onediary.pages.mine

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.calendar.util.showCenterPopup
import app.ext.gone
import app.ext.setClickListener
import app.ext.setThrottledClickListenerWith
import app.ext.show
import app.ext.showShort
import com.mc.fastkit.log.LogUtils
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivitySetPasscodeBinding
import com.solnevik.onediary.dialog.BaseFullPopupView
import com.solnevik.onediary.widget.AppSettings
import java.util.concurrent.Executor

class CheckPasscodeDialog(
    context: FragmentActivity,
    private val onSuccess: (() -> Unit)? = null
) : BaseFullPopupView(context) {

    // Inflates the binding through its static inflate(LayoutInflater, ViewGroup, boolean) method
    override val binding: ActivitySetPasscodeBinding =
        ActivitySetPasscodeBinding::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).let { method ->
            method.isAccessible = true
            // The receiver is null because inflate is static, and attachToParent is false so the
            // popup base decides where the root goes.
            method.invoke(
                null,
                LayoutInflater.from(this.context),
                fullPopupContainer,
                false
            ) as ActivitySetPasscodeBinding
        }

    /**
     * Holds the digits typed so far, at most four, in entry order.
     */
    private val enteredDigits = arrayListOf<String>()
    /**
     * Index i is the dot for the i-th digit; it is read through codeImageArray.
     */
    private val codeImageViewsLazy = lazy {
        arrayOf(
            binding.ivPoint1,
            binding.ivPoint2,
            binding.ivPoint3,
            binding.ivPoint4
        )
    }
    /**
     * Biometric callbacks are posted to the root view, so dismiss and view changes run on the UI
     * thread.
     */
    private val mainExecutor = Executor { runnable -> binding.root.post(runnable) }
    /**
     * Counts lit dots, normally 0 to 4. During the wrong-code unwind it counts down and briefly
     * reaches -1 before being reset to 0.
     */
    private var enteredCount = 0
    /**
     * True while a wrong code is being unwound; the keypad and delete button ignore input then.
     */
    private var lock = false

    override fun onCreate() {
        setupListeners()

        // Listeners are set first, so the keypad still works if the prompt is cancelled.
        if (AppSettings.isOpenFingerprint()) {
            showBiometricPrompt()
        }
    }

    private fun setupListeners() {
        binding.tvTitle.text = context.getString(R.string.engter_your_passcode)
        // The back button is hidden, though its click listener is still attached.
        binding.ivBack.gone()
        binding.ivBack.setClickListener {
            dismiss()
        }
        // Every child of the three row layouts is cast to TextView and its text is used as the
        // digit, so any other view type here would throw.
        for (view in binding.layout1.children) {
            setPasscodeClick(view as TextView)
        }

        for (view in binding.layout2.children) {
            setPasscodeClick(view as TextView)
        }

        for (view in binding.layout3.children) {
            setPasscodeClick(view as TextView)
        }

        setPasscodeClick(binding.btn0)

        binding.btnDelete.setThrottledClickListenerWith(intervalMs = 200) {
            if (lock) return@setThrottledClickListenerWith
            // The count is decremented first so it indexes the last lit dot. For example, with 3
            // digits, dot 2 is cleared and the digit at index 2 is removed.
            if (enteredCount > 0) {
                enteredCount--
                codeImageArray[enteredCount].isSelected = false
                enteredDigits.removeAt(
                    enteredCount
                )
            }
        }

        binding.tvForgot.setClickListener {
            SetSecurityQuestionDialog(activity, null, QuestionType.ForgetPasscode).showCenterPopup()
        }

    }

    private val codeImageArray by codeImageViewsLazy

    private fun setPasscodeClick(textView: TextView) {
        textView.setThrottledClickListenerWith(intervalMs = 100) {
            inputDigit(textView)
        }
    }

    private fun inputDigit(textView: TextView) {
        // Presses are ignored once four digits are in, or while locked.
        if (enteredCount >= 4 || lock) {
            return
        }
        codeImageArray[enteredCount].isSelected = true
        enteredDigits.add(textView.text.toString())
        enteredCount++

        if (enteredCount >= 4) {
            // For example, pressing 1, 2, 3, 4 gives "1234", which is compared as a string.
            val enteredCode = enteredDigits.joinToString("")
            val validCode = AppSettings.getAppLockPasscode()
            if (enteredCode == validCode) {
                dismiss()
                onSuccess?.invoke()
            } else {
                context.getString(R.string.wrong_passcode).showShort()
                lock = true
                // Digits are cleared at once, but enteredCount stays at 4 so removeLastDigit can
                // walk the dots back.
                enteredDigits.clear()
                binding.tvForgot.show()
                // After a 150 ms delay, the phone vibrates and the dots start unwinding.
                binding.root.postDelayed({
                    vibrate(context)
                    removeLastDigit()
                }, 150)
            }
        }
    }

    /**
     * Each call decrements the count, shakes that dot, and when the animation ends clears it and
     * calls itself again. Starting from 4, dots 3, 2, 1 and 0 shake in turn; at -1 the count
     * resets to 0 and input unlocks.
     */
    private fun removeLastDigit() {
        enteredCount--
        LogUtils.info("index=$enteredCount")
        if (enteredCount >= 0) {
            val curr = codeImageArray[enteredCount]
            shakeView(curr) {
                codeImageArray[enteredCount].isSelected = false
                removeLastDigit()
            }
        } else {
            enteredCount = 0
            lock = false
        }
    }


    /**
     * Device credentials are allowed, so a PIN or password can stand in for biometrics. Errors and
     * failures are only logged, and the popup stays open for keypad entry.
     */
    private fun showBiometricPrompt() {
        // 创建一个 PromptInfo 对象
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login for my app")
            .setSubtitle("Log in using your biometric credential")
            .setDeviceCredentialAllowed(true) // 设置为真表示允许使用设备凭证（如PIN或密码）
            .build()

        // 创建一个 BiometricPrompt 实例
        val biometricPrompt = BiometricPrompt(
            activity, mainExecutor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    LogUtils.debug("err:$errString")
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    LogUtils.debug("failed")
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult) {

                    super.onAuthenticationSucceeded(result)
                    dismiss()
                    onSuccess?.invoke()
                }
            })

        // 显示生物识别提示
        biometricPrompt.authenticate(promptInfo)
    }

    private fun shakeView(view: ImageView, endCallback: () -> Unit) {
        // Moves the view up 20 px over 100 ms; because fillAfter is false, it snaps back when
        // done.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -20f)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Posting the callback lets the next dot's animation start after this listener
                // returns.
                binding.root.post {
                    endCallback()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        translateAnimation.fillAfter = false
        translateAnimation.duration = 100
        view.startAnimation(translateAnimation)
    }

    private fun vibrate(context: Context, duration: Long = 200) {
        // Android 12 and later use VibratorManager, older versions VIBRATOR_SERVICE. From API 26 a
        // one-shot effect at default amplitude is used, otherwise the legacy duration call.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(vibrationEffect)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration)
        }
    }
}
