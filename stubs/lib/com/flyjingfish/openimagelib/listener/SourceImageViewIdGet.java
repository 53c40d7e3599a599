// Stand-in for OpenImage's SourceImageViewIdGet: names the image view id inside a RecyclerView item.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public interface SourceImageViewIdGet {
    int getImageViewId(OpenImageUrl data, int position);
}
