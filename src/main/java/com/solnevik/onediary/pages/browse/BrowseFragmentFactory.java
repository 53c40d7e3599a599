/*
 * Supplies the OpenImage library with its video page: each createVideoFragment call builds a new
 * BrowseMediaPlayerFragment.
 */
package com.solnevik.onediary.pages.browse;

import com.flyjingfish.openimagelib.BaseImageFragment;

import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;

public class BrowseFragmentFactory implements VideoFragmentCreate {
    @Override
    public BaseImageFragment createVideoFragment() {
        return new BrowseMediaPlayerFragment();
    }
}
