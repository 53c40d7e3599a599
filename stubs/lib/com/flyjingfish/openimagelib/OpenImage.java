// Stand-in for OpenImage's builder: collects the items, start page, theme and page makers, then starts the viewer activity.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet;
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OpenImage {
    static final String EXTRA_KEY = "openimage.key";
    /** Open viewers by the key in their intent: page makers and transformers can't travel in an intent. */
    static final Map<String, OpenImage> SHOWING = new HashMap<>();

    private final Context context;
    final List<OpenImageUrl> imageUrls = new ArrayList<>();
    final List<ViewPager2.PageTransformer> pageTransformers = new ArrayList<>();
    int clickPosition;
    int themeRes;
    VideoFragmentCreate videoFragmentCreate;
    private Class<? extends OpenImageActivity> activityCls;
    private String bundleKey;
    private Bundle bundle;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    // The next four name the source views of the real viewer's open/close animation, which this stand-in does not play.
    public OpenImage setClickImageViews(List<ImageView> imageViews) {
        return this;
    }

    public OpenImage setClickRecyclerView(RecyclerView recyclerView, SourceImageViewIdGet sourceImageViewIdGet) {
        return this;
    }

    public OpenImage setNoneClickView() {
        return this;
    }

    public OpenImage setSrcImageViewScaleType(ImageView.ScaleType scaleType, boolean autoSetScaleType) {
        return this;
    }

    /** Whether the source list follows the viewer's page; this stand-in never scrolls the source. */
    public OpenImage setAutoScrollScanPosition(boolean autoScroll) {
        return this;
    }

    public OpenImage setImageUrlList(List<? extends OpenImageUrl> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);
        return this;
    }

    public OpenImage setOpenImageStyle(int themeRes) {
        this.themeRes = themeRes;
        return this;
    }

    public OpenImage setClickPosition(int position) {
        clickPosition = position;
        return this;
    }

    /** The activity to start, and a bundle it receives under bundleKey. */
    public OpenImage setOpenImageActivityCls(Class<? extends OpenImageActivity> cls, String bundleKey, Bundle bundle) {
        activityCls = cls;
        this.bundleKey = bundleKey;
        this.bundle = bundle;
        return this;
    }

    public OpenImage addPageTransformer(ViewPager2.PageTransformer... transformers) {
        for (ViewPager2.PageTransformer t : transformers) pageTransformers.add(t);
        return this;
    }

    public OpenImage setVideoFragmentCreate(VideoFragmentCreate create) {
        videoFragmentCreate = create;
        return this;
    }

    public void show() {
        String key = UUID.randomUUID().toString();
        SHOWING.put(key, this);
        Intent intent = new Intent(context, activityCls).putExtra(EXTRA_KEY, key);
        if (bundleKey != null) intent.putExtra(bundleKey, bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
