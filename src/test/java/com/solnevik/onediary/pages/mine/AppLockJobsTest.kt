package com.solnevik.onediary.pages.mine

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.lxj.xpopup.core.BasePopupView
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.bean.InitConfig
import com.solnevik.onediary.pages.SplashActivity
import com.solnevik.onediary.pages.home.MainActivity
import com.solnevik.onediary.widget.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The diary lock; a passcode with its security question, unlock on return, recovery, change and removal. */
@RunWith(RobolectricTestRunner::class)
class AppLockJobsTest {
    private val questions = listOf("First pet?", "Birth city?", "Favourite book?")
    private val digits = intArrayOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)

    @Before
    fun reset() {
        AppSettings.setInitConfig(InitConfig(configInfos = questions.mapIndexed { i, q -> ConfigInfo(80L + i, 8, q) }))
        AppSettings.setOpenAppLock(false)
        AppSettings.setAppLockPasscode(null)
        AppSettings.setOpenFingerprint(false)
        AppSettings.setSecurityQuestion(questions[1])
        AppSettings.setSecurityQuestionAnswer("Rex")
    }

    private fun Activity.popups() = findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<BasePopupView>().toList()

    /** Taps the view of the top popup, or each digit of the keypad; a key tapped again within 100 ms would be dropped. */
    private fun Activity.tap(id: Int = 0, code: String = "") {
        Thread.sleep(110)
        (if (id != 0) listOf(id) else code.map { digits[it - '0'] }).forEach { popups().last().findViewById<View>(it)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun <T : View> Activity.top(id: Int): T = popups().last().findViewById<T>(id)!!

    @Test
    fun setPasscodeAndQuestionThenUnlockOnReturn() {
        AppSettings.setSecurityQuestion(null)
        val controller = Robolectric.buildActivity(AppLockActivity::class.java).setup()
        val a = controller.get()
        a.binding.switchLock.performClick()
        assertEquals(a.getString(R.string.set_your_passcode), a.top<TextView>(R.id.tv_title).text.toString())
        a.tap(code = "2580")
        assertEquals(a.getString(R.string.confirm_your_passcode), a.top<TextView>(R.id.tv_title).text.toString())
        a.tap(code = "2580")
        assertEquals(listOf(a.getString(R.string.set_security_question), questions[0]),
            listOf(R.id.tv_title, R.id.tv_question).map { a.top<TextView>(it).text.toString() })
        a.tap(R.id.layout_question)
        a.tap(R.id.iv_confirm) // the wheel opens on the second question
        a.top<EditText>(R.id.edit_text).setText("Tom")
        a.tap(R.id.btn_confirm)

        assertTrue(a.popups().isEmpty())
        assertTrue(AppSettings.isOpenAppLock() && a.binding.switchLock.isChecked)
        assertEquals(listOf("2580", questions[1], "Tom"),
            listOf(AppSettings.getAppLockPasscode(), AppSettings.getSecurityQuestion(), AppSettings.getSecurityQuestionAnswer()))

        controller.pause().stop().restart().resume() // back to the app: the lock covers the screen
        val lock = a.popups().single() as CheckPasscodeDialog
        a.tap(code = "2580")
        assertFalse(lock.isShow())
    }

    @Test
    fun theLockShownAtTheStartComesBackOnReturnAfterTheSplash() {
        AppSettings.setOpenAppLock(true)
        AppSettings.setAppLockPasscode("2580")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(splash.get().popups().single() is CheckPasscodeDialog)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup() // the splash hands on to Main and finishes
        splash.pause().stop().destroy()
        main.pause().stop().restart().resume() // home, then back to the app
        assertTrue(main.get().popups().any { it is CheckPasscodeDialog })
    }

    @Test
    fun wrongCodesShakeAndTheRightAnswerRecoversTheCode() {
        AppSettings.setOpenAppLock(true)
        AppSettings.setAppLockPasscode("2580")
        val a = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
        val lock = a.popups().single() as CheckPasscodeDialog
        a.tap(code = "1234")
        assertEquals(a.getString(R.string.wrong_passcode), ShadowToast.getTextOfLatestToast())
        assertTrue(lock.isShow())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_forgot)!!.visibility)
        assertTrue(listOf(R.id.iv_point1, R.id.iv_point2, R.id.iv_point3, R.id.iv_point4).none { a.top<ImageView>(it).isSelected })

        a.findViewById<View>(R.id.tv_forgot)!!.performClick()
        a.top<EditText>(R.id.edit_text).setText("Rex")
        a.tap(R.id.btn_confirm) // right answer, but to the first question
        assertEquals(a.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast())
        a.tap(R.id.layout_question)
        a.tap(R.id.iv_confirm)
        Thread.sleep(400) // a second tap on the same button within 500 ms is dropped
        a.tap(R.id.btn_confirm)
        assertEquals("2580", a.top<TextView>(R.id.tv_passcode).text.toString())
        a.tap(R.id.tv_ok)
        assertEquals(listOf(lock), a.popups())
        a.tap(code = "2580")
        assertTrue(a.popups().isEmpty())
    }

    @Test
    fun changingOrDroppingTheLockNeedsTheCurrentCode() {
        val off = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
        off.binding.layoutPasscode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(off.getString(R.string.please_turn_on_diary_lock_first), ShadowToast.getTextOfLatestToast())
        assertTrue(off.popups().isEmpty())
        assertFalse(off.binding.switchFingerprint.isEnabled)

        AppSettings.setOpenAppLock(true)
        AppSettings.setAppLockPasscode("2580")
        val a = Robolectric.buildActivity(AppLockActivity::class.java).setup().get() // the app is open: no lock
        a.binding.layoutPasscode.performClick()
        a.tap(code = "2580")
        a.tap(code = "1357")
        a.tap(code = "1358")
        assertEquals(a.getString(R.string.wrong_passcode), ShadowToast.getTextOfLatestToast())
        a.tap(code = "1357")
        assertTrue(a.popups().isEmpty())
        assertEquals(listOf("1357", questions[1]), listOf(AppSettings.getAppLockPasscode(), AppSettings.getSecurityQuestion()))

        a.binding.layoutSecurityQuestion.performClick()
        a.tap(code = "1357")
        a.top<EditText>(R.id.edit_text).setText("Tom")
        a.tap(R.id.btn_confirm)
        assertEquals(listOf(questions[0], "Tom"), listOf(AppSettings.getSecurityQuestion(), AppSettings.getSecurityQuestionAnswer()))

        val biometrics = Shadow.extract<ShadowBiometricManager>(a.getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(false)
        a.binding.switchFingerprint.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(a.getString(R.string.device_not_support_feature), ShadowToast.getTextOfLatestToast())
        assertFalse(a.binding.switchFingerprint.isChecked || AppSettings.isOpenFingerprint())
        biometrics.setCanAuthenticate(true)
        a.binding.switchFingerprint.performClick()
        assertTrue(AppSettings.isOpenFingerprint())

        a.binding.switchLock.performClick()
        a.tap(code = "1357")
        assertFalse(AppSettings.isOpenAppLock() || AppSettings.isOpenFingerprint() || a.binding.switchLock.isChecked)
        assertNull(AppSettings.getAppLockPasscode())
    }
}
