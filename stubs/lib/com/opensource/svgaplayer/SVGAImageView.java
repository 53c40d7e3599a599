// Stand-in for SVGAPlayer's SVGAImageView: plays a placeholder animation as a pulsing solid circle in its colour.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /** Times to play; 0 plays until stopped. The layout may set it with the loopCount attribute. */
    private int loops;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private ValueAnimator animator;
    private int frame;
    private boolean cleared;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only loopCount is read, matched by name in any namespace; SVGAPlayer's view also reads
        // attributes such as source and autoPlay, which this stub ignores.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("loopCount".equals(attrs.getAttributeName(i))) loops = attrs.getAttributeIntValue(i, 0);
        }
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stop();
        this.videoItem = videoItem;
        frame = 0;
        cleared = false;
        invalidate();
    }

    /** Shows the given frame and, when andPlay, plays on from it. */
    public void stepToFrame(int frame, boolean andPlay) {
        stop();
        if (videoItem == null) return;
        this.frame = Math.max(0, Math.min(frame, videoItem.frames - 1));
        cleared = false;
        invalidate();
        if (andPlay) play();
    }

    /** Stops and clears the picture; a running animation reports onPause. */
    public void stopAnimation() {
        boolean running = animator != null;
        stop();
        cleared = true;
        invalidate();
        if (running && callback != null) callback.onPause();
    }

    private void play() {
        final int frames = videoItem.frames;
        final long frameMs = 1000L / videoItem.fps;
        ValueAnimator a = ValueAnimator.ofInt(0, frames);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(Math.max(1L, frames * frameMs));
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(v -> {
            int f = Math.min((int) v.getAnimatedValue(), frames - 1);
            if (f == frame) return;
            frame = f;
            invalidate();
            if (callback != null) callback.onStep(f, (f + 1) / (double) frames);
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        long startMs = frame * frameMs;
        a.start();
        a.setCurrentPlayTime(startMs);
    }

    private void stop() {
        ValueAnimator a = animator;
        animator = null;
        if (a == null) return;
        a.removeAllListeners();
        a.removeAllUpdateListeners();
        a.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (videoItem == null || cleared) return;
        float progress = videoItem.frames > 1 ? frame / (float) (videoItem.frames - 1) : 1f;
        float radius = Math.min(getWidth(), getHeight()) / 2f * (0.6f + 0.4f * (float) Math.sin(Math.PI * progress));
        paint.setColor(videoItem.color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
