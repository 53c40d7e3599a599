package com.solnevik.onediary.pages.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.flyjingfish.openimagefulllib.OpenImageCoverVideoPlayer;
import com.flyjingfish.openimagefulllib.a_2;
import com.solnevik.onediary.R;

/**
 * Player that shows an audio cover for audio URLs and swaps the play-state icon.
 */
public class BrowseMediaVideoPlayer extends OpenImageCoverVideoPlayer {
    public ImageView playStateView;
    public ImageView audioCoverView;

    @Override
    public a_2 A1(a_2.f_2 param) {
        // The cover visibility is updated before the superclass handles the request.
        updateAudioCoverVisibility(param.n());
        return super.A1(param);
    }

    @Override
    public a_2 B1(String url) {
        updateAudioCoverVisibility(url);
        return super.B1(url);
    }
    public void updateAudioCoverVisibility(String path){
        // The match is case-sensitive, so ".MP3" hides the cover. A null path throws.
        if (path.endsWith(".mp3") || path.endsWith(".aac")){
            audioCoverView.setVisibility(VISIBLE);
        }else {
            audioCoverView.setVisibility(GONE);
        }
    }

    @Override
    public void K0() {
        // The superclass K0 never runs here; h0 runs only while z0 is false.
        if (!z0){
            h0();
        }
    }

    @Override
    public void d0() {
        super.d0();
        LifecycleOwner owner = U1;
        // The play icon is set only with no owner or a resumed owner; otherwise the icon is left
        // as it was.
        if (owner == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
            playStateView.setImageResource(R.mipmap.ic_player_play);
        }
    }

    @Override
    public void f0() {
        super.f0();
        // The pause icon is set on every call, with no lifecycle check.
        playStateView.setImageResource(R.mipmap.ic_player_pause);
    }

    // The b1 view is always kept visible.
    @Override
    public void x0(View view, int visible) {
        super.x0(view, view == b1 ? View.VISIBLE : visible);
    }

    public BrowseMediaVideoPlayer(Context context) {
        super(context);
    }

    public BrowseMediaVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These views are looked up only after super(context, attrs) returns, and before c0 is
        // called.
        playStateView = findViewById(R.id.playState);
        audioCoverView = findViewById(R.id.audio_cover);
        c0();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_browse_media_player;
    }
}
