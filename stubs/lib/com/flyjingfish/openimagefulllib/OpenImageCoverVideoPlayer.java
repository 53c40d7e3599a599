// Stand-in for OpenImageFull's cover video player (a GSYVideoPlayer): shows the cover, plays with MediaPlayer, tap toggles.
package com.flyjingfish.openimagefulllib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.flyjingfish.openimagelib.photoview.PhotoView;

import java.io.IOException;

/** Uses these ids of its layout when present: surface_container, thumb, start, loading. */
public abstract class OpenImageCoverVideoPlayer extends FrameLayout {
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected boolean mHadPrepared;
    /** The page's view lifecycle; set by VideoPlayerFragment. */
    protected LifecycleOwner lifecycleOwner;
    private final PhotoView coverImageView;
    private final PhotoView smallCoverImageView;
    private SurfaceHolder surfaceHolder;
    private OpenImageGSYVideoHelper videoHelper;

    public OpenImageCoverVideoPlayer(Context context) {
        this(context, null);
    }

    public OpenImageCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mLoadingProgressBar = find("loading");
        View thumb = find("thumb");
        mThumbImageViewLayout = thumb instanceof ViewGroup ? (ViewGroup) thumb : this;
        coverImageView = new PhotoView(context);
        smallCoverImageView = new PhotoView(context);
        smallCoverImageView.setVisibility(GONE);
        mThumbImageViewLayout.addView(coverImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout.addView(smallCoverImageView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View container = find("surface_container");
        SurfaceView surface = new SurfaceView(context);
        (container instanceof ViewGroup ? (ViewGroup) container : this).addView(surface, 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (videoHelper != null) videoHelper.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
            }
        });
        if (mStartButton != null) mStartButton.setOnClickListener(v -> togglePlay());
    }

    public abstract int getLayoutId();

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public PhotoView getCoverImageView() {
        return coverImageView;
    }

    public PhotoView getSmallCoverImageView() {
        return smallCoverImageView;
    }

    public View getLoadingView() {
        return mLoadingProgressBar;
    }

    public OpenImageGSYVideoHelper playUrl(OpenImageGSYVideoHelper.GSYVideoHelperBuilder builder) {
        release();
        mHadPrepared = false;
        videoHelper = new OpenImageGSYVideoHelper(builder);
        return videoHelper;
    }

    public OpenImageGSYVideoHelper playUrl(String url) {
        return playUrl(new OpenImageGSYVideoHelper.GSYVideoHelperBuilder().setUrl(url));
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /** Prepares the URL given to playUrl and plays it once ready; a source that can't be read leaves the cover. */
    protected void prepareVideo() {
        if (videoHelper == null) return;
        setViewShowState(mLoadingProgressBar, VISIBLE);
        try {
            videoHelper.prepare(surfaceHolder, mp -> {
                mHadPrepared = true;
                setViewShowState(mLoadingProgressBar, INVISIBLE);
                setViewShowState(coverImageView, INVISIBLE);
                onVideoResume();
            }, mp -> onVideoPause());
        } catch (IOException | RuntimeException e) {
            // A source that fails only hides the loading view, where GSYVideoPlayer would switch
            // its UI to an error state.
            setViewShowState(mLoadingProgressBar, INVISIBLE);
        }
    }

    public void onVideoPause() {
        if (videoHelper != null && mHadPrepared) videoHelper.pause();
    }

    public void onVideoResume() {
        if (videoHelper != null && mHadPrepared) videoHelper.start();
    }

    /** Back to the first look: cover and start button shown, loading hidden. */
    protected void changeUiToNormal() {
        setViewShowState(coverImageView, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    void togglePlay() {
        if (videoHelper != null && mHadPrepared && videoHelper.isPlaying()) onVideoPause();
        else if (mHadPrepared) onVideoResume();
        else startPlayLogic();
    }

    void release() {
        if (videoHelper != null) videoHelper.release();
        videoHelper = null;
    }
}
