/*
 * Shows a horizontal list of theme previews and lets the user pick one, then stores the pick and
 * closes. A click only moves the index selected and redraws the list. The apply button writes
 * themes[selected].id through AppSettings and returns RESULT_OK. launch opens this screen from the
 * home screen and recreates it on that result, so the stored theme takes effect there.
 */
package com.solnevik.onediary.pages.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.setClickListener
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ThemeData
import com.solnevik.onediary.databinding.DialogSelThemeBinding
import com.solnevik.onediary.widget.AppSettings

/**
 * 应用主题
 */
class SelThemeActivity : BaseFrameActivity<DialogSelThemeBinding>() {
    /**
     * Each entry pairs a style with its preview image. The list order is the on-screen order, and
     * selected indexes into it.
     */
    private val themes = listOf(
        ThemeData(R.style.Theme_Default, R.mipmap.img_theme_1),
        ThemeData(R.style.Theme_Dark, R.mipmap.img_theme_2),
        ThemeData(R.style.Theme_Green, R.mipmap.img_theme_3),
    )
    /**
     * Shared by the click handler, the adapter's binding and the apply button.
     */
    private var selected = 0

    override fun initContent(savedInstanceState: Bundle?) {
        // The passed theme is selected; without one, or with one not listed ("more"), the current one.
        val themeId = intent.getIntExtra(KEY_THEME, 0)
        // indexOfFirst returns -1 when nothing matches, for example when no extra was passed and
        // themeId is 0. The current theme's index is then used instead, and coerceAtLeast(0) falls
        // back to the first entry if none reports itself as selected.
        selected = themes.indexOfFirst { it.id == themeId }.takeIf { it >= 0 }
            ?: themes.indexOfFirst { it.isSelected() }.coerceAtLeast(0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = ThemeBgAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                selected = position
                // Redraws every item, because both the previously selected slot and the newly
                // selected one change state.
                adapter.notifyDataSetChanged()
            }
        }
        binding.ivClose.setClickListener { finish() }
        binding.tvApply.setClickListener {
            AppSettings.setTheme(themes[selected].id)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Inner so that binding can read the activity's selected index. The themes list is passed as
     * the adapter's data.
     */
    inner class ThemeBgAdapter : BaseQuickAdapter<ThemeData, QuickViewHolder>(themes) {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.layout_item_theme_bg, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ThemeData?) {
            item ?: return
            // Exactly one slot, the one at selected, gets the selected state; the others are
            // cleared when reused.
            holder.itemView.isSelected = position == selected
            holder.getView<ImageView>(R.id.iv_bg).setImageResource(item.res)
        }
    }

    companion object launcher {
        private const val KEY_THEME = "themeId"

        /**
         * Takes MainActivity because it uses that class's launchForResult, and recreates that
         * activity on the result.
         */
        fun launch(activity: MainActivity, themeId: Int? = null) {
            val intent = Intent(activity, SelThemeActivity::class.java)
            themeId?.let { intent.putExtra(KEY_THEME, it) }
            // BaseFrameActivity sets the stored theme before onCreate: recreating the home screen applies the choice.
            activity.launchForResult(intent) {
                // Closing with ivClose leaves the result unset, so no recreate happens.
                if (it.resultCode == Activity.RESULT_OK) activity.recreate()
            }
        }
    }
}
