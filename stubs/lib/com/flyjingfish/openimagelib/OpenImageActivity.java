// Stand-in for OpenImage's OpenImageActivity: a full-screen pager over the items given to the OpenImage builder.
package com.flyjingfish.openimagelib;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.widget.TouchCloseLayout;

public abstract class OpenImageActivity extends AppCompatActivity {
    protected OpenImageFragmentStateAdapter openImageAdapter;
    private String key;

    /** The whole screen; called first, before the other view getters. */
    protected abstract View getContentView();

    protected abstract View getBgView();

    protected abstract TouchCloseLayout getTouchCloseLayout();

    protected abstract ViewPager2 getViewPager2();

    protected abstract FrameLayout getViewPager2Container();

    /** Called with the page shown and the item count, at the start and on every page change. */
    protected void setIndicatorPosition(int position, int total) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        key = getIntent().getStringExtra(OpenImage.EXTRA_KEY);
        OpenImage open = OpenImage.SHOWING.get(key);
        if (open != null && open.themeRes != 0) setTheme(open.themeRes);
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        if (open == null) {
            // Nothing to show, e.g. the process was restarted.
            open = OpenImage.with(this);
            finish();
        }
        ViewPager2 pager = getViewPager2();
        openImageAdapter = new OpenImageFragmentStateAdapter(this, pager, open.imageUrls, open.videoFragmentCreate);
        pager.setAdapter(openImageAdapter);
        CompositePageTransformer transformer = new CompositePageTransformer();
        for (ViewPager2.PageTransformer t : open.pageTransformers) transformer.addTransformer(t);
        pager.setPageTransformer(transformer);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setIndicatorPosition(position, openImageAdapter.getItemCount());
            }
        });
        pager.setCurrentItem(open.clickPosition, false);
        setIndicatorPosition(pager.getCurrentItem(), openImageAdapter.getItemCount());
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) OpenImage.SHOWING.remove(key);
        super.onDestroy();
    }
}
