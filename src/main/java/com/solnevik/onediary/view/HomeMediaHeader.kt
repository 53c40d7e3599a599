package com.solnevik.onediary.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.solnevik.onediary.R

import ga.d
import ga.f_2

import ha.b_2

@SuppressLint("RestrictedApi")
class HomeMediaHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ClassicsAbstract<HomeMediaHeader>(context, attrs, 0), d {

    /**
     * Binds the fields inherited from ClassicsAbstract right after inflating; the layout must
     * contain tv_title, arrow_view and progress_view, or findViewById returns null.
     */
    init {
        inflate(context, R.layout.layout_home_media_header, this)
        d = findViewById(R.id.tv_title)
        g = findViewById(R.id.arrow_view)
        q = findViewById(R.id.progress_view)
    }

    override fun b(
        refreshLayout: f_2,
        oldState: b_2,
        newState: b_2
    ) {
    }

    override fun c(layout: f_2, success: Boolean): Int {
        // Returns the same 500 whether or not the refresh succeeded.
        return 500
    }

    override fun j(refreshLayout: f_2, percent: Int, offset: Int) {
    }

    fun setTitleText(text: String) {
        d.setText(text)
    }

    fun setTextColor(color: Int) {
        d.setTextColor(color)
    }


}
