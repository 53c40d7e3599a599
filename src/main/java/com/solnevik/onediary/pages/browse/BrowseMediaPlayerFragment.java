/*
 * Hosts one video item in the OpenImage viewer. onCreateView inflates the browse media layout,
 * finds the BrowseMediaVideoPlayer in it and hands it to the superclass. The overridden getters
 * then expose that player and its cover, small cover and loading views to the library. Every
 * getter reads videoPlayer, so calling one before onCreateView has run throws a
 * NullPointerException.
 */
package com.solnevik.onediary.pages.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyjingfish.openimagefulllib.VideoPlayerFragment;
import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.flyjingfish.openimagelib.widget.LoadingView;
import com.solnevik.onediary.R;

public class BrowseMediaPlayerFragment extends VideoPlayerFragment {

    public View rootView;
    public BrowseMediaVideoPlayer videoPlayer;

    @Override
    public View getItemClickableView() {
        return videoPlayer;
    }

    @Override
    public PhotoView getPhotoView() {
        return videoPlayer.getCoverImageView();
    }

    @Override
    public PhotoView getSmallCoverImageView() {
        return videoPlayer.getSmallCoverImageView();
    }


    @Override
    public LoadingView getLoadingView() {
        // The loading view is cast, so a layout whose player supplies some other view type throws
        // ClassCastException here.
        return (LoadingView) videoPlayer.getLoadingView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_browse_media_play, container, false);
        videoPlayer = rootView.findViewById(R.id.video_player);
        // The superclass field holds the same player instance that the getters return.
        super.videoPlayer = videoPlayer;
        return rootView;
    }
}
