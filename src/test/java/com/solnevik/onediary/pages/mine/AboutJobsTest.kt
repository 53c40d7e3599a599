package com.solnevik.onediary.pages.mine

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import com.solnevik.onediary.R
import com.solnevik.onediary.mailTo
import com.solnevik.onediary.widget.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About — version, contact e-mail, the terms and privacy pages in WebActivity. No backend runs, so no config changes the e-mail meanwhile. */
@RunWith(RobolectricTestRunner::class)
class AboutJobsTest {
    @Test
    fun aboutShowsVersionAndMailAndOpensTheTermsAndPrivacyPages() {
        val about = Robolectric.buildActivity(AboutUSActivity::class.java).setup().get()
        assertEquals(about.getString(R.string.version, "1.0"), about.binding.tvVersion.text.toString())
        assertEquals(AppSettings.getEmail(), about.binding.tvEmail.text.toString())
        about.binding.tvEmail.performClick()
        assertEquals("mailto:${AppSettings.getEmail()}", mailTo(shadowOf(about).nextStartedActivity))
        about.binding.tvPrivacyPolicy.performClick()
        assertEquals("https://app.example/privacy.html", shadowOf(about).nextStartedActivity.getStringExtra("extra_url"))
        about.binding.tvAgreement.performClick()
        val terms = shadowOf(about).nextStartedActivity

        val page = Robolectric.buildActivity(WebActivity::class.java, terms).setup().get()
        val web = page.binding.webContainer.getChildAt(0) as WebView
        assertEquals("https://app.example/terms.html", shadowOf(web).lastLoadedUrl)
        page.binding.close.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun pagesKeepTheirCookiesAndSendMailLinksToAMailApp() {
        val url = "https://app.example/terms.html"
        val page = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("extra_url", url)).setup().get()
        val web = page.binding.webContainer.getChildAt(0) as WebView
        val client = shadowOf(web).webViewClient
        CookieManager.getInstance().setCookie(url, "seen=1")
        client.onPageFinished(web, url)
        CookieManager.getInstance().removeAllCookies(null)
        assertTrue(client.shouldOverrideUrlLoading(web, url))
        assertEquals("seen=1", CookieManager.getInstance().getCookie(url))
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@app.example"))
        assertEquals("mailto:help@app.example", mailTo(shadowOf(page).nextStartedActivity))
    }
}
