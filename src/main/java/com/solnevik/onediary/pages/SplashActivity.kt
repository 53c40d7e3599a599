/*
 * Shows a splash screen until a countdown ends or the user taps, then opens the main screen and,
 * depending on how the app was launched, a follow-up page. parseIntent reads a JSON "data" extra.
 * Its "type" field sets launchType: type 2 stores parsed Ailetters, and type 3 shows the quote
 * carried in the extra. For any other type, a quote is loaded asynchronously and shown when it
 * arrives. navigateToMain and the quote tap both start MainActivity, may stack another page on
 * top, and then finish the splash.
 */
package com.solnevik.onediary.pages

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ext.setClickListener
import com.google.gson.Gson
import com.mc.fastkit.widget.CountDownHelper
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.bean.Ailetters
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.databinding.ActivitySplashBinding
import com.solnevik.onediary.pages.home.AiLettersActivity
import com.solnevik.onediary.pages.home.MainActivity
import com.solnevik.onediary.pages.home.QuoteOfDayActivity
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.widget.DailyQuoteLoader
import org.json.JSONObject

class SplashActivity : BaseFrameActivity<ActivitySplashBinding>() {

    companion object {

    }

    var dailyQuotes: DailyQuotes? = null
    var ailetters: Ailetters? = null
    var launchType = 0
    /**
     * The helper is built on first access, which happens inside initContent rather than when the
     * activity is constructed.
     */
    private val countDownHelperLazy = lazy {
        CountDownHelper(activity)
    }

    private val countDownHelper
        get() = countDownHelperLazy.value

    override fun initContent(savedInstanceState: Bundle?) {
        // 0 普通
        // 2 应用内打开ai拾信
        // 3 应用内打开每日语录
        parseIntent()
        // Type 3 already got its quote from the extra, so no load is started for it.
        if (launchType != 3) {
            DailyQuoteLoader().loadDailyQuote(lifecycleScope) { showQuotes(it!!) }
        }
        // When the countdown finishes, navigateToMain runs. A tap on the root cancels the
        // countdown first, so navigation happens only once.
        countDownHelper.configure(2000).setOnFinish {
            navigateToMain()
        }.start()
        binding.root.setClickListener {
            countDownHelper.cancel()
            AnalyticsHelper.logSimpleEvent("none_ck")
            navigateToMain()
        }

    }


    private fun parseIntent() {
        intent.getStringExtra("data").also {
            // A missing extra is parsed as "{}", so launchType becomes 0, the same as when the
            // "type" field is absent. For example, {"type":3,...} sets launchType to 3.
            launchType = JSONObject(it ?: "{}").optInt("type", 0)
            when (launchType) {
                2 -> {
                    ailetters = Gson().fromJson(it, Ailetters::class.java)
                }
                3 -> {
                    val quotes = Gson().fromJson(it, DailyQuotes::class.java)
                    showQuotes(quotes)
                }
            }
        }
    }


    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        val type = launchType
        val quotes = dailyQuotes
        // MainActivity is started first so that it sits beneath the follow-up page. Type 3 opens
        // the quote page only if a quote has been stored.
        if (type == 3 && quotes != null) {
            QuoteOfDayActivity.launch(this, quotes)
        } else if (type == 2 && ailetters != null) {
            AiLettersActivity.start(this)
        }
        finish()
    }


    private fun showQuotes(quotes: DailyQuotes){
        // The quote is stored so navigateToMain can pass it to QuoteOfDayActivity.
        dailyQuotes = quotes
        binding.ivLoading.stopAnimation()
        binding.ivLoading.isVisible = false
        binding.tvQuotes.alpha = 0f
        binding.tvQuotes.isVisible = true
        binding.tvQuotes.animate().alpha(1f).start()
        binding.tvQuotes.text = quotes.quotes
        // The line count is known once the shown text is laid out.
        binding.tvQuotes.doOnLayout {
            // Text of three lines or fewer is centred both ways, while longer text is aligned to
            // the start.
            if (binding.tvQuotes.lineCount <= 3) {
                binding.tvQuotes.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            } else {
                binding.tvQuotes.gravity = Gravity.START
            }
        }
        // Tapping the quote skips the countdown and opens the quote page, whatever the launchType.
        binding.tvQuotes.setClickListener {
            countDownHelper.cancel()
            startActivity(Intent(this, MainActivity::class.java))
            QuoteOfDayActivity.launch(context, quotes)
            AnalyticsHelper.logSimpleEvent("word_ck")
            finish()
        }
    }

}
