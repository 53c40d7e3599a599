// Stand-in for OpenImage's OpenImageUrl: one item of the viewer (serializable, so lists of them travel in intents and fragment arguments).
package com.flyjingfish.openimagelib.beans;

import com.flyjingfish.openimagelib.enums.MediaType;

import java.io.Serializable;

public interface OpenImageUrl extends Serializable {
    String getImageUrl();

    String getVideoUrl();

    String getCoverImageUrl();

    MediaType getType();
}
