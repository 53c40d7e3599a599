// Stand-in for OpenImageFull's GSYVideoPlayer helper: one playback of one URL with android.media.MediaPlayer.
package com.flyjingfish.openimagefulllib;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class OpenImageGSYVideoHelper {

    public static class GSYVideoHelperBuilder {
        private String url;

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String url;
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    OpenImageGSYVideoHelper(GSYVideoHelperBuilder builder) {
        url = builder.getUrl();
    }

    void prepare(SurfaceHolder display, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion)
            throws IOException {
        mediaPlayer.setDataSource(url);
        mediaPlayer.setOnPreparedListener(onPrepared);
        mediaPlayer.setOnCompletionListener(onCompletion);
        setDisplay(display);
        mediaPlayer.prepareAsync();
    }

    void setDisplay(SurfaceHolder display) {
        if (display != null) mediaPlayer.setDisplay(display);
    }

    void start() {
        mediaPlayer.start();
    }

    void pause() {
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    void release() {
        mediaPlayer.release();
    }
}
