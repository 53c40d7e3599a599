// Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView: a centred spinner, or the given layout.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void addInnerContent() {
        // With no layout id this shows a bare ProgressBar, without the title text that XPopup's
        // loading popup can carry.
        if (bindLayoutId != 0) super.addInnerContent();
        else centerPopupContainer.addView(new ProgressBar(getContext()));
    }
}
