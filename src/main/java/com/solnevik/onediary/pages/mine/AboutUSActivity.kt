/*
 * Shows an about screen with the app version, a clickable support email address, back navigation,
 * and links that open the terms and privacy pages in WebActivity. initContent calls initView once,
 * which fills the texts from AppInfo and AppSettings and wires the click listeners. Tapping the
 * email calls sendEmail, which builds a mailto intent to the same address.
 */
package com.solnevik.onediary.pages.mine

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import app.ext.setClickListener
import util.AppInfo
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivityAboutUsBinding
import com.solnevik.onediary.widget.AppSettings

class AboutUSActivity : BaseFrameActivity<ActivityAboutUsBinding>() {

    override fun initContent(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.tvVersion.text = getString(R.string.version, AppInfo.getVersionName())
        binding.tvEmail.text = AppSettings.getEmail()
        // Assigning flags replaces every existing paint flag with underline alone, so antialiasing
        // has to be switched back on by the next line.
        binding.tvEmail.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvEmail.paint.isAntiAlias = true
        binding.tvEmail.setClickListener {
            sendEmail()
        }

        binding.ivBack.setClickListener {
            finish()
        }

        binding.tvAgreement.setClickListener {
            WebActivity.Launcher.start(
                context,
                "https://app.example/terms.html"
            )
        }

        binding.tvPrivacyPolicy.setClickListener {
            WebActivity.Launcher.start(
                context,
                "https://app.example/privacy.html"
            )
        }

    }

    fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${AppSettings.getEmail()}")
        }
        // The chooser lets the user pick which mail app handles the mailto address.
        startActivity(Intent.createChooser(emailIntent, "Send Email"))
    }
}
