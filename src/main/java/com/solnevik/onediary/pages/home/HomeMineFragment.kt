/*
 * Builds the "mine" tab, which is mostly a column of rows that each open another screen, share the
 * app or start the Play in-app review flow. It also shows a horizontal strip of theme previews
 * taken from the themes list. Tapping a preview or the theme row opens SelThemeActivity through
 * its launcher, with or without a theme id. The layout is shifted below the status bar before any
 * listeners are wired.
 */
package com.solnevik.onediary.pages.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPxFloat
import app.ext.setClickListener
import app.ext.setTopMargin
import app.ext.startActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.gyf.immersionbar.ImmersionBar
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.ui.BaseVBFragment
import com.mc.fastkit.widget.XDivider
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ThemeData
import com.solnevik.onediary.databinding.FragmentHomeMeBinding
import com.solnevik.onediary.pages.mine.AboutUSActivity
import com.solnevik.onediary.pages.mine.AppLockActivity
import com.solnevik.onediary.pages.mine.BackupActivity
import com.solnevik.onediary.pages.mine.DiaryRecycledActivity
import com.solnevik.onediary.pages.mine.DiaryTemplateActivity
import com.solnevik.onediary.pages.mine.FeedbackActivity
import com.solnevik.onediary.pages.mine.NotificationActivity
import com.solnevik.onediary.pages.mine.SocialMediaImportActivity
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.utils.ShareUtils

/**
 * 我的
 */
class HomeMineFragment : BaseVBFragment<FragmentHomeMeBinding>() {

    /**
     * ThemeAdapter shows this list in this order, and the click handler reads themes[position], so
     * an adapter position maps straight to a list index. The last entry has id 0 and the "more"
     * image, so tapping it passes 0 as the theme id.
     */
    private val themes = listOf(
        ThemeData(R.style.Theme_Default, R.mipmap.ic_mine_theme1),
        ThemeData(R.style.Theme_Dark, R.mipmap.ic_mine_theme2),
        ThemeData(R.style.Theme_Green, R.mipmap.ic_mine_theme3),
        ThemeData(0, R.mipmap.ic_mine_theme_more),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Truncated to Int after adding. For example, at density 3.0 the 50 dp are 150 px, and
        // the status-bar height is added on top.
        binding.nestedScrollView.setTopMargin((hostContext.dpToPxFloat(50) + ImmersionBar.getStatusBarHeight(hostContext)).toInt())
        with(binding) {
            // The activity is started first and the analytics event "mine_templates_ck" is logged
            // afterwards, on every tap.
            ivTemplate.setClickListener { // 日记模版
                startActivity(Intent(requireActivity(), DiaryTemplateActivity::class.java))
                AnalyticsHelper.logSimpleEvent("mine_templates_ck")
            }
            tvImport.setClickListener {
                startActivity(Intent(requireActivity(), SocialMediaImportActivity::class.java))
            }
            tvBackup.setClickListener { // 备份与同步
                hostContext.startActivity(Intent(hostContext, BackupActivity::class.java))
            }
            tvRecycled.setClickListener {
                startActivity(Intent(requireActivity(), DiaryRecycledActivity::class.java))
            }
            tvDiaryLock.setClickListener { // 日记锁
                startActivity(Intent(requireActivity(), AppLockActivity::class.java))
            }
            tvNotification.setClickListener {
                hostContext.startActivity(NotificationActivity::class.java)
            }
            tvDateTime.setClickListener {
            }
            tvShare.setClickListener { // 分享
                ShareUtils.shareText(hostContext, getString(R.string.app_share_text))
            }
            // A new ReviewManager is created on each tap, and requestReviewFlow runs
            // asynchronously.
            tvRateApp.setClickListener { // 给应用评分
                // 创建 Google 评论管理器
                val manager: ReviewManager = ReviewManagerFactory.create(hostContext)
                // 请求获取 ReviewInfo 对象
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { reviewInfoTask ->
                    // 待任务完成后，开始 Review 流程
                    if (reviewInfoTask.isSuccessful) {
                        val reviewInfo = reviewInfoTask.result
                        val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                        // Whether the flow succeeded is only written to the debug log, and no
                        // other code here depends on it.
                        flow.addOnCompleteListener { flowTask: Task<Void?> ->
                            LogUtils.debug("suc=${flowTask.isSuccessful}")
                        }
                    }
                }
            }
            // 帮助与反馈
            tvHelpFeedback.setClickListener {
                startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
            }
            tvAboutUs.setClickListener { // 关于我们
                startActivity(Intent(requireActivity(), AboutUSActivity::class.java))
            }
            recyclerViewTheme.layoutManager = LinearLayoutManager(recyclerViewTheme.context, RecyclerView.HORIZONTAL, false)
            // Adds 7 dp gaps between the theme previews. A colour of 0 is fully transparent ARGB,
            // so the gaps show no visible line.
            XDivider().setDividerSizeDp(7).setDividerColor(0).setOrientation(RecyclerView.VERTICAL).attachToRecyclerView(recyclerViewTheme)
            recyclerViewTheme.adapter = ThemeAdapter().apply {
                // Here position is the adapter position in the themes list, so the first preview
                // launches with R.style.Theme_Default.
                setOnItemClickListener { _, _, position ->
                    SelThemeActivity.launcher.launch(requireActivity() as MainActivity, themes[position].id)
                }
            }
            // Unlike a preview tap, this passes no theme id. Both launches cast the host activity
            // to MainActivity, so this fragment must be hosted by MainActivity or the cast throws.
            layoutTheme.setClickListener { // 应用主题
                SelThemeActivity.launcher.launch(requireActivity() as MainActivity)
                AnalyticsHelper.logSimpleEvent("mine_apptheme_ck")
            }
        }
    }

    /**
     * Declared inner so that it shares the fragment's themes list, which is passed as its initial
     * data.
     */
    inner class ThemeAdapter : BaseQuickAdapter<ThemeData, QuickViewHolder>(themes) {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.layout_item_theme, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ThemeData?) {
            // A null item leaves the recycled holder as it was.
            item ?: return
            // The frame's selected flag follows item.isSelected() and is set again on every bind,
            // so recycled holders do not keep a stale selection.
            holder.getView<FrameLayout>(R.id.layout_image).isSelected = item.isSelected()
            holder.getView<ImageView>(R.id.iv_image).setImageResource(item.res)
        }
    }
}
