/*
 * Runs the diary lock settings screen: a master lock switch, passcode and security question rows,
 * a fingerprint switch and an app blur switch, all stored through AppSettings. Turning the lock on
 * opens SetPasscodeDialog, and its callback stores the new lock state. Changing the passcode or
 * question, or turning the lock off, first needs a successful CheckPasscodeDialog. updateViews
 * reads the lock state back into the switch and the enabled or dimmed styling, so it runs at
 * startup and after each lock change.
 */
package com.solnevik.onediary.pages.mine

import android.graphics.Color
import android.os.Bundle
import androidx.biometric.BiometricManager
import app.calendar.util.showCenterPopup
import app.ext.setClickListener
import app.ext.showShort
import app.ext.showShortFormat
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivityAppLockBinding
import com.solnevik.onediary.widget.AppSettings

class AppLockActivity : BaseFrameActivity<ActivityAppLockBinding>() {
    override fun initContent(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.ivBack.setClickListener {
            finish()
        }
        // This runs before switchLock gets its listener, so setting isChecked here on startup
        // opens no dialog.
        updateViews()
        // 口令
        binding.layoutPasscode.setClickListener {
            if (AppSettings.isOpenAppLock()) {
                CheckPasscodeDialog(this) {
                        SetPasscodeDialog(this, skipSecurityQuestion = true).showCenterPopup(false)
                    }.showCenterPopup()
            } else {
                R.string.please_turn_on_diary_lock_first.showShortFormat()
            }
        }
        // 密保问题
        binding.layoutSecurityQuestion.setClickListener {
            if (AppSettings.isOpenAppLock()) {
                CheckPasscodeDialog(this) {
                        SetSecurityQuestionDialog(this, null, QuestionType.UpdateQuestion).showCenterPopup()
                    }.showCenterPopup()
            } else {
                R.string.please_turn_on_diary_lock_first.showShortFormat()
            }
        }
        // 指纹识别
        binding.layoutFingerprint.setClickListener {
            // While the lock is on, tapping this row does nothing, because only the switch inside
            // it changes the fingerprint setting.
            if (!AppSettings.isOpenAppLock()) {
                R.string.please_turn_on_diary_lock_first.showShortFormat()
            }
        }
        // 日记锁
        binding.switchLock.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The isOpenAppLock guards make this listener ignore the isChecked writes that
                // updateViews makes after the state is already stored, so no second dialog opens.
                if (!AppSettings.isOpenAppLock()) {
                    // The dialog's callback value becomes the stored lock state, and updateViews
                    // then sets the switch to match it.
                    SetPasscodeDialog(this) {
                        AppSettings.setOpenAppLock(it)
                        updateViews()
                    }.showCenterPopup(false)
                }
            } else {
                if (AppSettings.isOpenAppLock()) {
                    CheckPasscodeDialog(this) {
                        AppSettings.setOpenAppLock(false)
                        AppSettings.setAppLockPasscode(null)
                        AppSettings.setOpenFingerprint(false)
                        // This fires the fingerprint listener with false, which only stores false
                        // again and skips the biometric check.
                        binding.switchFingerprint.isChecked = false
                        updateViews()
                    }.showCenterPopup(false)
                }
            }
        }
        // app模糊
        binding.switchBlurred.isChecked = AppSettings.isBlurredApp()
        // The initial isChecked is set before this listener is attached, so startup writes nothing
        // back.
        binding.switchBlurred.setOnCheckedChangeListener { _, isChecked ->
            AppSettings.setBlurredApp(isChecked)
        }
        // 指纹认证
        binding.switchFingerprint.isChecked = AppSettings.isOpenFingerprint()
        binding.switchFingerprint.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val biometricManager = BiometricManager.from(this)
                // BIOMETRIC_WEAK accepts any enrolled biometric of weak strength or stronger. On
                // any other result the switch is reset, which runs this listener again with false
                // and stores false.
                if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
                    getString(R.string.device_not_support_feature).showShort()
                    binding.switchFingerprint.isChecked = false
                    return@setOnCheckedChangeListener
                }
            }
            AppSettings.setOpenFingerprint(isChecked)
        }
    }

    fun updateViews() {
        // 日记锁
        binding.switchLock.isChecked = AppSettings.isOpenAppLock()
        // The fingerprint switch and arrows stay enabled only while the lock is on, because the
        // fingerprint setting depends on it.
        binding.switchFingerprint.isEnabled = AppSettings.isOpenAppLock()
        binding.ivArrow1.isEnabled = AppSettings.isOpenAppLock()
        binding.ivArrow2.isEnabled = AppSettings.isOpenAppLock()

        if (AppSettings.isOpenAppLock()) {
            binding.tvPasscodeTitle.setTextColor(Color.parseColor("#ff444444"))
            binding.tvSecurityQuestionTitle.setTextColor(Color.parseColor("#ff444444"))
            binding.tvFingerprintTitle.setTextColor(Color.parseColor("#ff444444"))
            binding.switchFingerprint.setBackDrawableRes(R.drawable.selector_thumb)
        } else {
            // An alpha of 0x66 (102 of 255, about 40%) dims the titles while the lock is off. The
            // 0xff variant above is fully opaque.
            binding.tvPasscodeTitle.setTextColor(Color.parseColor("#66444444"))
            binding.tvSecurityQuestionTitle.setTextColor(Color.parseColor("#66444444"))
            binding.tvFingerprintTitle.setTextColor(Color.parseColor("#66444444"))
            binding.switchFingerprint.setBackDrawableRes(R.drawable.selector_thumb_disable)
        }
    }
}
