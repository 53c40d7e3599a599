/*
 * Collects free-text feedback and posts it as a JSON body to the feedback endpoint, with a mailto
 * link as a second channel. initContent wires every listener once. A text watcher enables the
 * confirm button only while there is input. Confirm launches a coroutine that sends the request on
 * the IO dispatcher, then shows a toast on the main thread. Success closes the screen; failure
 * keeps the text so the user can retry.
 */
package com.solnevik.onediary.pages.mine

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivityFeedbackBinding
import com.solnevik.onediary.widget.AppSettings
import exception.ErrorHandler
import app.ext.setClickListener
import app.ext.showShort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FeedbackActivity : BaseFrameActivity<ActivityFeedbackBinding>() {
    override fun initContent(savedInstanceState: Bundle?) {

        binding.setupListeners()
    }

    private fun ActivityFeedbackBinding.setupListeners() {
        // The watcher runs only after an edit, so the starting empty state has to be set here.
        tvConfirm.isEnabled = false
        editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The confirm button is only enabled while there is some feedback text
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    tvConfirm.isEnabled = false
                    tvConfirm.setTextColor(Color.parseColor("#66444444"))
                    tvConfirm.shapeBuilder.setSolidColor(Color.parseColor("#ffdadada")).commit()
                } else {
                    tvConfirm.isEnabled = true
                    tvConfirm.setTextColor(Color.parseColor("#ffffff"))
                    tvConfirm.shapeBuilder.setSolidColor(context.getColor(R.color.c_60C8FF)).commit()
                }
            }

        })

        // Assigning flags replaces all existing paint flags, including anti-aliasing, which is why
        // anti-aliasing is turned back on next.
        tvSendMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvSendMore.paint.isAntiAlias = true
        tvSendMore.setClickListener {
            sendFeedbackEmail()
        }
        tvConfirm.setClickListener {
            lifecycleScope.launch {
                val jsonObject = JSONObject()
                jsonObject.put("content", editText.text.toString())
                // runCatching turns any thrown exception into a response via ErrorHandler, so both
                // paths give the same type that is checked below.
                val result = withContext(Dispatchers.IO) {
                    runCatching {
                        val jsonBody = jsonObject.toString()
                        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
                        NetworkClient.apiService.postFeedback(requestBody)
                    }.getOrElse {
                        ErrorHandler.handle(it).toResponse()
                    }
                }
                // lifecycleScope resumes on the main dispatcher, so the toast and finish() run on
                // the UI thread.
                if (!result.isSuccess) {
                    getString(R.string.feedback_fail_toast).showShort()
                } else {
                    getString(R.string.feedback_success_toast).showShort()
                    finish()
                }
            }
        }
        ivBack.setClickListener {
            finish()
        }

    }

    private fun sendFeedbackEmail() {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a mailto URI holding only the configured address, shown through a
        // chooser so the user picks the mail app.
        intent.data = Uri.parse("mailto:${AppSettings.getEmail()}")
        startActivity(Intent.createChooser(intent, "Send Email"))
    }




}
