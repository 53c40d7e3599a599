/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates its own layout and hands the
 * title, arrow and progress views to the ClassicsAbstract base fields. Refresh state changes and
 * the start animation are ignored, so the header never changes its own text; callers set the title
 * and its color through the two setters. onFinish returns 500, the delay in milliseconds before
 * the refresh layout closes the header.
 */
package com.solnevik.onediary.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.solnevik.onediary.R

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.constant.RefreshState

@SuppressLint("RestrictedApi")
class HomeMediaHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ClassicsAbstract<HomeMediaHeader>(context, attrs, 0), RefreshHeader {

    /**
     * The inflate must run first, because the findViewById lookups below search the freshly
     * inflated children.
     */
    init {
        inflate(context, R.layout.layout_home_media_header, this)
        mTitleText = findViewById(R.id.tv_title)
        mArrowView = findViewById(R.id.arrow_view)
        mProgressView = findViewById(R.id.progress_view)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        return 500
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, percent: Int, offset: Int) {
    }

    fun setTitleText(text: String) {
        mTitleText.setText(text)
    }

    fun setTextColor(color: Int) {
        mTitleText.setTextColor(color)
    }


}
