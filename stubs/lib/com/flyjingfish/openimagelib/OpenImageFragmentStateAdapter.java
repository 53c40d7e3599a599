// Stand-in for OpenImage's OpenImageFragmentStateAdapter: the viewer's items, one page fragment each.
package com.flyjingfish.openimagelib;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OpenImageFragmentStateAdapter extends FragmentStateAdapter {
    private final List<OpenImageUrl> data;
    /** Stable page ids, so pages keep their fragments when items are added in front. */
    private final List<Long> ids = new ArrayList<>();
    private long nextId;
    private final VideoFragmentCreate videoFragmentCreate;
    private final ViewPager2 pager;

    OpenImageFragmentStateAdapter(FragmentActivity activity, ViewPager2 pager, List<OpenImageUrl> data, VideoFragmentCreate videoFragmentCreate) {
        super(activity);
        this.pager = pager;
        this.data = data;
        this.videoFragmentCreate = videoFragmentCreate;
        for (int i = 0; i < data.size(); i++) ids.add(nextId++);
    }

    public List<OpenImageUrl> getData() {
        return data;
    }

    public void addData(Collection<? extends OpenImageUrl> items) {
        int start = data.size();
        data.addAll(items);
        for (int i = 0; i < items.size(); i++) ids.add(nextId++);
        notifyItemRangeInserted(start, items.size());
    }

    /** The page shown stays in view: the pager moves forward by the number added. */
    public void addFrontData(Collection<? extends OpenImageUrl> items) {
        int current = pager.getCurrentItem();
        data.addAll(0, items);
        for (int i = 0; i < items.size(); i++) ids.add(i, nextId++);
        notifyItemRangeInserted(0, items.size());
        pager.setCurrentItem(current + items.size(), false);
    }

    @Override
    public Fragment createFragment(int position) {
        OpenImageUrl item = data.get(position);
        BaseImageFragment fragment = item.getType() == MediaType.VIDEO && videoFragmentCreate != null
                ? videoFragmentCreate.createVideoFragment() : new ImageFragment();
        Bundle args = new Bundle();
        args.putSerializable(BaseImageFragment.KEY_URL, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return ids.contains(itemId);
    }
}
