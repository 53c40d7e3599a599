package com.solnevik.onediary.pages.browse;

import com.flyjingfish.openimagelib.BaseImageFragment;

import viewer.ImageFragmentCreator;

/**
 * Each call returns a new fragment, and no instance is reused.
 */
public class BrowseFragmentFactory implements ImageFragmentCreator {
    @Override
    public BaseImageFragment createFragment() {
        return new BrowseMediaPlayerFragment();
    }
}
