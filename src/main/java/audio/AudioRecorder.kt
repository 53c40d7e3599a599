package audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

/**
 * Records the microphone to path as AAC (ADTS). prepare happens on the first start; one instance
 * records one take.
 */
class AudioRecorder(context: Context, private val path: String) {
    @Suppress("DEPRECATION")
    private val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
    private var started = false

    fun start() {
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(path)
        recorder.prepare()
        recorder.start()
        started = true
    }

    fun pause() = recorder.pause()

    fun resume() = recorder.resume()

    /** Finishes the file; does nothing if recording never started. */
    fun stop() {
        if (started) recorder.stop()
        started = false
    }

    fun release() = recorder.release()
}
