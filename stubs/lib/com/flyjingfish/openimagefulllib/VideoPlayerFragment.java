// Stand-in for OpenImageFull's VideoPlayerFragment: a video page that plays its item in videoPlayer while shown.
package com.flyjingfish.openimagefulllib;

import android.os.Bundle;
import android.view.View;

import com.flyjingfish.openimagelib.BaseImageFragment;
import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.flyjingfish.openimagelib.widget.LoadingView;

public abstract class VideoPlayerFragment extends BaseImageFragment {
    /** Set by the subclass in onCreateView. */
    protected OpenImageCoverVideoPlayer videoPlayer;
    private boolean started;

    public abstract PhotoView getSmallCoverImageView();

    public abstract LoadingView getLoadingView();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        started = false;
        videoPlayer.lifecycleOwner = getViewLifecycleOwner();
        videoPlayer.playUrl(openImageUrl.getVideoUrl());
        getItemClickableView().setOnClickListener(v -> videoPlayer.togglePlay());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            videoPlayer.onVideoResume();
        } else {
            started = true;
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onPause() {
        videoPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        videoPlayer.release();
        super.onDestroyView();
    }
}
