// Stand-in for OpenImage's BaseImageFragment: a viewer page; loads its item's picture into getPhotoView().
package com.flyjingfish.openimagelib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.photoview.PhotoView;

public abstract class BaseImageFragment extends Fragment {
    static final String KEY_URL = "openimage.url";
    protected OpenImageUrl openImageUrl;

    public abstract View getItemClickableView();

    public abstract PhotoView getPhotoView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openImageUrl = (OpenImageUrl) requireArguments().getSerializable(KEY_URL);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String cover = openImageUrl.getCoverImageUrl();
        boolean useCover = openImageUrl.getType() == MediaType.VIDEO && !TextUtils.isEmpty(cover);
        Glide.with(this).load(useCover ? cover : openImageUrl.getImageUrl()).into(getPhotoView());
    }
}
