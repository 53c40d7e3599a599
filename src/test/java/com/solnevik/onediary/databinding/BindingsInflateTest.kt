package com.solnevik.onediary.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.solnevik.onediary.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each binding inflates its layout: every bound view is there, of the type the binding declares. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until App joins the build
class BindingsInflateTest {
    private val bindings = listOf(
        "ActivityAboutUs", "ActivityAddLocation", "ActivityAiLetters", "ActivityAppLock", "ActivityBackup",
        "ActivityBrowseMedia", "ActivityDiaryDetail", "ActivityDiaryEdit", "ActivityDiaryExport",
        "ActivityDiaryExportTxt", "ActivityDiaryPreview", "ActivityDiaryRecycled", "ActivityDiaryTemplate",
        "ActivityFeedback", "ActivityMain", "ActivityNotification", "ActivityQuoteOfDay",
        "ActivityRichEditorTest", "ActivitySearch", "ActivitySetPasscode", "ActivitySocialMediaImport",
        "ActivitySplash", "ActivityTimeWalk", "ActivityWeb", "DialogAiLettersDetail", "DialogAiResponse",
        "DialogAudioRename", "DialogConfirm", "DialogExitAiAnalysis", "DialogForgotPasscode",
        "DialogHomeListLongClick", "DialogLoading", "DialogNotification", "DialogRecordAudio",
        "DialogSecurityQuestionSelector", "DialogSelectDateTime", "DialogSelectDiaryBg",
        "DialogSelectDiaryList", "DialogSelectDiaryTemp", "DialogSelectStickers", "DialogSetSecurityQuestion",
        "DialogTextStyle", "FragementDiaryTemplate", "FragmentBrowseMediaPlay", "FragmentDiaryDetial",
        "FragmentHomeDiary", "FragmentHomeMe", "FragmentHomeMedia", "FragmentHomeStatistic", "HeaderChat",
        "ItemAddLocation", "ItemChatTextLeft", "ItemHomeDiaryList", "ItemHomeDiaryListDate",
        "ItemHomeDiaryListTimeWalk", "ItemHomeDiaryMedia", "ItemHomeMedia", "ItemHomeMediaGroup",
        "ItemPopSelectActivity", "ItemRecycledDiaryList", "ItemSearchDiaryList", "ItemStatisiticActivityCount",
        "ItemStatisticLast7Day", "LayoutEmptyHomeDiary", "LayoutHomeMenu", "LayoutPopMoodCalender",
        "LayoutPopSelectActivity", "LayoutPopSelectDate", "LayoutPopSelectDateCalender",
        "LayoutPopSelectDateMonth", "LayoutPopSelectExportPeriod", "LayoutQuoteSave", "LayoutRecycledMenu",
        "PopupDiaryDetailMore", "PopupSelectMood", "ViewDiaryDate", "ViewDiaryLocation"
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        // a binding whose file is still left out of the build is not there to check
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Default))
        val failed = bindings.mapNotNull { name ->
            runCatching {
                val inflate = Class.forName("com.solnevik.onediary.databinding.${name}Binding")
                    .getMethod("inflate", LayoutInflater::class.java)
                checkNotNull((inflate.invoke(null, inflater) as ViewBinding).root)
            }.exceptionOrNull()?.takeIf { it !is ClassNotFoundException }?.let { "$name: ${it.cause ?: it}" }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
