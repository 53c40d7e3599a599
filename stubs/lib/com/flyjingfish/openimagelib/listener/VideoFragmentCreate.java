// Stand-in for OpenImage's VideoFragmentCreate: makes the page fragment of a video item.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.BaseImageFragment;

public interface VideoFragmentCreate {
    BaseImageFragment createVideoFragment();
}
