// Stand-in for OpenImage's image page: the picture full screen; a tap closes the viewer.
package com.flyjingfish.openimagelib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyjingfish.openimagelib.photoview.PhotoView;

public class ImageFragment extends BaseImageFragment {
    private PhotoView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        photoView = new PhotoView(requireContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setOnClickListener(v -> requireActivity().finish());
        return photoView;
    }

    @Override
    public View getItemClickableView() {
        return photoView;
    }

    @Override
    public PhotoView getPhotoView() {
        return photoView;
    }
}
