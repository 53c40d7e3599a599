/*
 * Wraps an SVGAImageView so callers can chain setup: an end handler, an animation decoded from the
 * app's assets, and a loop count. On construction the helper installs its own SVGACallback on the
 * view. That callback forwards only the finished event to the stored handler.
 */
package com.solnevik.onediary.utils

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaPlayerHelper(private val imageView: SVGAImageView) {

    /**
     * A null value means finishing does nothing. Each setOnEnd replaces the previous handler
     * rather than adding one.
     */
    private var endCallback: (() -> Unit)? = null

    init {
        imageView.callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {

            }

            override fun onPause() {

            }

            override fun onFinished() {
                endCallback?.invoke()
            }

            override fun onRepeat() {

            }
        }
    }

    fun setOnEnd(block: (() -> Unit)?): SvgaPlayerHelper {
        endCallback = block
        return this
    }


    /**
     * Decoding is asynchronous, so this returns before the item is set. On a parse error nothing
     * happens, and the view keeps what it had.
     */
    fun loadSvga(path: String): SvgaPlayerHelper {
        val parser = SVGAParser(imageView.context)
        parser.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onError() { }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                imageView.setVideoItem(videoItem)
                // Each decoded item starts again from frame 0.
                imageView.stepToFrame(0, true)
            }
        })
        return this
    }

    fun setLoops(loops: Int): SvgaPlayerHelper {
        imageView.loops = loops
        return this
    }

}
