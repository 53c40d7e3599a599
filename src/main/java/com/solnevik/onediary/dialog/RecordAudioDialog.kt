/*
 * Records audio into an AAC file in the external cache folder, lets the user pause, resume or
 * discard it, and passes the file path to the callback on completion. The status button hands the
 * current recordState to changeState, which moves -1 to 0 (start), 0 to 1 (pause) and 1 to 0
 * (resume). While recording, a main-thread handler reposts scheduleTick every second to show
 * elapsed time. Discarding releases the recorder and builds a new one on the same path. Closing
 * the dialog clears the handler and releases the recorder.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.DialogRecordAudioBinding
import app.ext.gone
import app.ext.setClickListener
import app.ext.show
import audio.AudioRecorder

class RecordAudioDialog(context: Context, callback: (path: String) -> Unit) :
    BindingDialog<DialogRecordAudioBinding, RecordAudioDialog>(context) {

    private val completeCallback = callback

    override val lightNavigationBar: Boolean? get() {
        return true
    }

    override val lightStatusBar: Boolean? get() {
        return true
    }

    override val navigationBarColor: Int get() {
        return -1
    }

    /**
     * -1 means recording has not started yet, or was discarded.
     */
    private var recordState = -1 //0 录音中 1 暂停
    private var recordStartTime = 0L//当前一次点击录音的开始时间
    private var accumulatedTime = 0L//暂停之前记录的时长
    private val filePath: String
    private var recorder: AudioRecorder

    private val handler = Handler(Looper.getMainLooper())//计时器

    init {
        // The timestamp name gives each dialog instance its own file.
        filePath = StringBuilder().apply {
            append(context.externalCacheDir?.absolutePath).append('/')
                .append(System.currentTimeMillis()).append(".aac")
        }.toString()

        recorder = AudioRecorder(context, filePath)
    }

    override fun initViews() {
        binding.ivClose.setClickListener { dismiss() }
        binding.ivCancel.setClickListener {
            ConfirmDialog(
                context = context,
                contentResId = R.string.diary_unsave,
                confirmResId = R.string.xpopup_discard
            ).withCanceledOnTouchOutside(false)
                .setCancelClickListener {
                    // When the confirm dialog is cancelled and recording is not paused, passing 0
                    // sends changeState to its pause branch.
                    if (recordState != 1) changeState(0)
                }
                .setConfirmClickListener {
                    recordState = -1
                    recorder.release()
                    handler.removeCallbacksAndMessages(null)
                    // A new AudioRecorder is built because the old one was just released; the path
                    // stays the same.
                    recorder = AudioRecorder(context, filePath)
                    binding.tvMinutes.text = "00"
                    binding.tvSecond.text = "00"
                    binding.tvTip.show()
                    binding.ivCancel.gone()
                    binding.ivComplete.gone()
                    binding.ivStatus.setBackgroundResource(R.color.c_8dd880)
                    binding.ivStatus.setImageResource(R.drawable.ic_audio)
                }.show()
        }

        // Completion is reachable only after a start, since ivComplete is shown in the -1 branch
        // and hidden again on discard.
        binding.ivComplete.setClickListener {
            recorder.stop()
            handler.removeCallbacksAndMessages(null)
            completeCallback.invoke(filePath)
            dismiss()
        }
        binding.ivStatus.setClickListener {
            changeState(recordState)
        }
    }

    override fun onDismissed() {
        handler.removeCallbacksAndMessages(null)
        recorder.release()
    }

    private fun changeState(state: Int) {
        when (state) {
            -1 -> {
                // accumulatedTime is reset here so that time from a discarded take is not counted
                // again.
                recordState = 0
                accumulatedTime = 0
                recordStartTime = System.currentTimeMillis()
                binding.ivStatus.setBackgroundResource(R.color.c_ff776a)
                binding.ivStatus.setImageResource(R.drawable.ic_audio_pause)

                binding.tvTip.gone()
                binding.ivCancel.show()
                binding.ivComplete.show()

                recorder.start()
                scheduleTick()
            }
            0 -> {
                recordState = 1
                recorder.pause()
                // Adds the segment that just ended; starting at 0 and pausing at 5,300 ms gives
                // 5,300 ms.
                accumulatedTime += (System.currentTimeMillis() - recordStartTime)
                handler.removeCallbacksAndMessages(null)
                binding.ivStatus.setBackgroundResource(R.color.c_8dd880)
                binding.ivStatus.setImageResource(R.drawable.ic_audio_resume)
            }
            1 -> {
                recordState = 0
                recorder.resume()
                recordStartTime = System.currentTimeMillis()
                binding.ivStatus.setBackgroundResource(R.color.c_ff776a)
                binding.ivStatus.setImageResource(R.drawable.ic_audio_pause)
                scheduleTick()
            }
        }
    }

    private fun scheduleTick() {
        updateTimeText()
        // Each tick schedules the next one, so the loop ends only when
        // removeCallbacksAndMessages(null) runs on pause, discard, complete or dismiss.
        handler.postDelayed({ scheduleTick() }, 1000L)
    }

    private fun updateTimeText() {
        // This is the current segment plus earlier ones: after 5,300 ms were banked, 2,000 ms into
        // the resumed segment gives 7,300 ms, which shows as 00:07.
        val time = System.currentTimeMillis() - recordStartTime + accumulatedTime
        val seconds = (time / 1000).toInt()
        val minutes = seconds / 60
        // Minutes are not wrapped, so 125,400 ms shows 02:05 and 100 minutes shows 100.
        val memSecond = seconds % 60
        binding.tvMinutes.text = "%02d".format(minutes)
        binding.tvSecond.text = "%02d".format(memSecond)
    }
}
