/*
 * Video player view for the browse page that also plays audio files. Each playUrl call first shows
 * or hides an audio cover image by file extension, then delegates to the superclass. Pause and
 * resume swap the icon in playStateView, and startPlayLogic prepares only while nothing is
 * prepared yet. The two-argument constructor binds playStateView and audioCoverView, while the
 * one-argument constructor leaves both null, so the methods that touch them need the attribute
 * constructor, as used when inflated from XML.
 */
package com.solnevik.onediary.pages.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.Locale;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.flyjingfish.openimagefulllib.OpenImageCoverVideoPlayer;
import com.flyjingfish.openimagefulllib.OpenImageGSYVideoHelper;
import com.solnevik.onediary.R;

public class BrowseMediaVideoPlayer extends OpenImageCoverVideoPlayer {
    public ImageView playStateView;
    public ImageView audioCoverView;

    @Override
    public OpenImageGSYVideoHelper playUrl(OpenImageGSYVideoHelper.GSYVideoHelperBuilder param) {
        updateAudioCoverVisibility(param.getUrl());
        return super.playUrl(param);
    }

    @Override
    public OpenImageGSYVideoHelper playUrl(String url) {
        updateAudioCoverVisibility(url);
        return super.playUrl(url);
    }
    /**
     * Example: "clip.aac" makes the cover VISIBLE, while "song.mp3.bak" ends in ".bak" and makes
     * it GONE.
     */
    public void updateAudioCoverVisibility(String path){
        // The match ignores case, so ".MP3" shows the cover. A null path throws.
        String lowerPath = path.toLowerCase(Locale.ROOT);
        if (lowerPath.endsWith(".mp3") || lowerPath.endsWith(".aac")){
            audioCoverView.setVisibility(VISIBLE);
        }else {
            audioCoverView.setVisibility(GONE);
        }
    }

    @Override
    public void startPlayLogic() {
        // The superclass startPlayLogic never runs here; prepareVideo runs only while mHadPrepared is false.
        if (!mHadPrepared){
            prepareVideo();
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        LifecycleOwner owner = lifecycleOwner;
        // The play icon is set only with no lifecycle owner or a resumed owner; a pause while the
        // owner is not resumed leaves the icon unchanged.
        if (owner == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
            playStateView.setImageResource(R.mipmap.ic_player_play);
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        playStateView.setImageResource(R.mipmap.ic_player_pause);
    }

    // The start button is always kept visible.
    @Override
    public void setViewShowState(View view, int visible) {
        super.setViewShowState(view, view == mStartButton ? View.VISIBLE : visible);
    }

    public BrowseMediaVideoPlayer(Context context) {
        super(context);
    }

    public BrowseMediaVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These views are looked up only after super(context, attrs) returns, and before changeUiToNormal is
        // called.
        playStateView = findViewById(R.id.playState);
        audioCoverView = findViewById(R.id.audio_cover);
        changeUiToNormal();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_browse_media_player;
    }
}
