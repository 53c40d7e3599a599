/*
 * Hosts the home screen: a four-page ViewPager2 switched only by a custom bottom tab bar, where
 * each tab plays an SVGA animation over its static icon, plus an add button that opens the diary
 * editor. initContent registers for events, builds the tabs, then the pager, and wires two
 * HomeViewModel LiveData fields: appBarExpanded drives the diary tab's collapse animation and
 * listEmpty drives the empty and guide overlays. The private expanded field mirrors the last
 * appBarExpanded value and gates taps on the diary animation view. A user-info event triggers a
 * one-time fetch of AI letters that shows the first one, marks it read and posts
 * LettersNumChangedEvent.
 */
package com.solnevik.onediary.pages.home

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calendar.util.showCenterPopup
import app.ext.gone
import app.ext.invisible
import app.ext.setClickListener
import app.ext.show
import com.gyf.immersionbar.ImmersionBar
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.ui.BaseVBFragment
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.Ailetters
import com.solnevik.onediary.databinding.ActivityMainBinding
import com.solnevik.onediary.pages.diary.DiaryEditActivity
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.utils.EventBusUtils
import com.solnevik.onediary.utils.SvgaPlayerHelper
import com.solnevik.onediary.utils.UserRegistrar
import com.solnevik.onediary.widget.AppSettings
import event.LettersNumChangedEvent
import event.UserInfoChangedEvent
import exception.ErrorHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkClient
import org.greenrobot.eventbus.ThreadMode

/** 主页 */
class MainActivity : BaseFrameActivity<ActivityMainBinding>() {

    /**
     * Activity-scoped view model; its LiveData fields are both observed here and posted to from
     * selectTab and the diary animation tap.
     */
    val viewModel by viewModels<HomeViewModel>()

    override fun initContent(savedInstanceState: Bundle?) {

        // Registration is what lets onUserInfoChanged receive UserInfoChangedEvent.
        EventBusUtils.registerActivity(this)

        setupTabs()
        setupViewPager()

        // Runs in lifecycleScope, so setup does not wait for it and the call is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            UserRegistrar().updatePushToken()
        }

        // Initial guide state only; the listEmpty observer below can later hide or re-show it.
        if (AppSettings.isShowGuideAdd()) {
            binding.layoutGuideAdd.show()
        }

        // LiveData redelivers its current value to new observers, so comparing against expanded
        // skips repeats: expanded starts true, so an initial true does nothing, while a later
        // false plays the diary-to-top animation once.
        viewModel.appBarExpanded.observe(this) {
            if (it == expanded) return@observe
            expanded = it

            LogUtils.debug("expanded=" + expanded)
            binding.tabDiary.invisible()
            binding.svgaDiary.show()
            // When collapsed, svgaDiary stays visible after the animation and tabDiary stays
            // hidden, so the animation view itself becomes the tab and its click handler can
            // request scrollToTop; only the expand branch restores tabDiary on end.
            if (!expanded) {
                val file = if (AppSettings.getTheme() == R.style.Theme_Dark) {
                    "home_tab_diary2top_dark.svga"
                } else {
                    "home_tab_diary2top.svga"
                }
                SvgaPlayerHelper(binding.svgaDiary).loadSvga(file)
            } else {
                val file = if (AppSettings.getTheme() == R.style.Theme_Dark) {
                    "home_tab_top2diary_dark.svga"
                } else {
                    "home_tab_top2diary.svga"
                }
                SvgaPlayerHelper(binding.svgaDiary).loadSvga(file).setOnEnd {
                    binding.svgaDiary.invisible()
                    binding.tabDiary.show()
                }
            }
        }

        // Empty list shows the empty layout and always hides the guide; a non-empty list shows the
        // guide only if its flag is still set and the diary page (item 0) is current.
        viewModel.listEmpty.observe(this) {
            if (it) {
                binding.layoutEmpty.rootView.show()
                if (binding.layoutGuideAdd.isVisible) {
                    binding.layoutGuideAdd.gone()
                }
            } else {
                binding.layoutEmpty.rootView.gone()
                if (AppSettings.isShowGuideAdd() && binding.viewPager.currentItem == 0) {
                    binding.layoutGuideAdd.show()
                } else {
                    binding.layoutGuideAdd.gone()
                }
            }
        }
        // Opening the editor from the empty state also clears the guide flag, so the guide is not
        // shown again on later launches.
        binding.layoutEmpty.clickView.setClickListener {
            DiaryEditActivity.start(this)

            AppSettings.setShowGuideAdd(false)
        }
    }

    /**
     * Initialised during construction, before initContent runs, so the first appBarExpanded
     * observation can compare against it.
     */
    private var expanded: Boolean = true

    /**
     * The navigation bar colour is chosen per theme, with any theme other than default or dark
     * taking the else colour; dark fonts and icons are used for every theme except dark.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
                .navigationBarColor(
                    when (AppSettings.getTheme()) {
                        R.style.Theme_Default -> {
                            R.color.c_ffffff
                        }
                        R.style.Theme_Dark -> {
                            R.color.c_1d1c32
                        }
                        else -> {
                            R.color.c_d7f2e9
                        }
                    }
                )
                .statusBarDarkFont(AppSettings.getTheme() != R.style.Theme_Dark)
                .navigationBarDarkIcon(AppSettings.getTheme() != R.style.Theme_Dark)
        }.init()

        // Applies the same light-or-dark status bar rule through the insets controller as well;
        // skipped if no controller is returned.
        ViewCompat.getWindowInsetsController(window.decorView)?.run {
            isAppearanceLightStatusBars = when (AppSettings.getTheme()) {
                R.style.Theme_Dark -> false
                else -> true
            }
        }
    }

    /**
     * Expects 0 to 3 (diary, media, statistic, me); the page jumps without smooth scrolling, and
     * the selected state and indicator dot follow the same index, so any other value leaves every
     * tab unselected and every dot gone.
     */
    fun selectTab(index: Int) {
        binding.viewPager.setCurrentItem(index, false)
        binding.tabDiary.setSelected(index == 0)
        binding.tabMedia.setSelected(index == 1)
        binding.tabStatistic.setSelected(index == 2)
        binding.tabMe.setSelected(index == 3)

        binding.pointDiary.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.pointMedia.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.pointStatistic.visibility = if (index == 2) View.VISIBLE else View.GONE
        binding.pointMe.visibility = if (index == 3) View.VISIBLE else View.GONE

        // expanded is not reset here; returning to the diary tab relies on the next appBarExpanded
        // change to replay the animation.
        if (index != 0) {
            //切换到非日记tab直接还原滑动状态
            if (binding.svgaDiary.isVisible) {
                binding.svgaDiary.invisible()
                binding.tabDiary.show()
            }
        }
        // postValue is asynchronous, so the observer hides the empty layout on a later main-thread
        // pass rather than inside this call.
        if (index != 0 && index != 1) {
            //切换到非日记、媒体库tab禁用顶部错误提示
            viewModel.listEmpty.postValue(false)
        }
    }

    /**
     * Theme picks the add-button animation; only the dark theme also swaps the tab selector
     * drawables, and a theme matching none of the three branches loads no add animation.
     */
    fun setupTabs() {
        when (AppSettings.getTheme()) {
            R.style.Theme_Default -> {
                SvgaPlayerHelper(binding.tabAdd).loadSvga("home_add_default.svga")
            }
            R.style.Theme_Dark -> {
                SvgaPlayerHelper(binding.tabAdd).loadSvga("home_add_dark.svga")

                binding.tabDiary.setImageResource(R.drawable.selector_home_tab_diary_dark)
                binding.tabStatistic.setImageResource(R.drawable.selector_home_tab_statistic_dark)
                binding.tabMedia.setImageResource(R.drawable.selector_home_tab_media_dark)
                binding.tabMe.setImageResource(R.drawable.selector_home_tab_mine_dark)
            }
            R.style.Theme_Green -> {
                SvgaPlayerHelper(binding.tabAdd).loadSvga("home_add_green.svga")
            }
        }

        // Even a visible svgaDiary only posts scrollToTop while collapsed, because in the expanded
        // state it is only briefly shown during a click animation.
        binding.svgaDiary.setClickListener {
            // A tap on the animation view while collapsed posts true to scrollToTop; taps
            // while expanded do nothing.
            if (it.isVisible && !expanded) {
                viewModel.scrollToTop.postValue(true)
            }
        }
        // Each tab follows the same pattern: hide the static icon, show its SVGA view, play the
        // click animation and restore the icon when it ends; selectTab runs at once, not after the
        // animation.
        binding.tabDiary.setClickListener {
            AnalyticsHelper.logEventWithStringParam(
                "tabbar_ck", "首页"//日记 首页
            )
            it.invisible()
            binding.svgaDiary.show()
            SvgaPlayerHelper(binding.svgaDiary).loadSvga(if (AppSettings.getTheme() == R.style.Theme_Dark) "home_click_diary_dark.svga" else "home_click_diary.svga")
                .setOnEnd {
                    binding.svgaDiary.invisible()
                    binding.tabDiary.show()
                }
            selectTab(0)
        }
        binding.tabMedia.setClickListener {
            AnalyticsHelper.logEventWithStringParam(
                "tabbar_ck", "媒体库"
            )
            it.invisible()
            binding.svgaMedia.show()
            SvgaPlayerHelper(binding.svgaMedia).loadSvga(if (AppSettings.getTheme() == R.style.Theme_Dark) "home_click_media_dark.svga" else "home_click_media.svga")
                .setOnEnd {
                    binding.svgaMedia.invisible()
                    binding.tabMedia.show()
                }
            selectTab(1)
        }
        // The editor starts only in onAnimationEnd, so the scale animation finishes before
        // navigation; the guide flag is cleared and the overlay hidden at the same moment.
        binding.tabAdd.setClickListener {
            AnalyticsHelper.logEventWithStringParam(
                "tabbar_ck", "日记编辑页"//编辑按钮
            )
            //添加按钮动画
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.addbtn_click_scale);
            // Applies the animation's starting transformation before it begins, so the button does
            // not jump on the first frame.
            animation.fillBefore = true;
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    DiaryEditActivity.start(this@MainActivity)
                    this@MainActivity.overridePendingTransition(
                        R.anim.bottom_in,
                        android.R.anim.fade_out
                    )
                    AppSettings.setShowGuideAdd(false)
                    binding.layoutGuideAdd.gone()
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
            it.startAnimation(animation)

        }
        binding.tabStatistic.setClickListener {
            AnalyticsHelper.logEventWithStringParam(
                "tabbar_ck", "统计"
            )
            it.invisible()
            binding.svgaStatistic.show()
            SvgaPlayerHelper(binding.svgaStatistic).loadSvga(if (AppSettings.getTheme() == R.style.Theme_Dark) "home_click_statistic_dark.svga" else "home_click_statistic.svga")
                .setOnEnd {
                    binding.svgaStatistic.invisible()
                    binding.tabStatistic.show()
                }

            selectTab(2)
        }
        binding.tabMe.setClickListener {
            AnalyticsHelper.logEventWithStringParam(
                "tabbar_ck", "我的"//我的
            )
            it.invisible()
            binding.svgaMe.show()
            SvgaPlayerHelper(binding.svgaMe).loadSvga(if (AppSettings.getTheme() == R.style.Theme_Dark) "home_click_mine_dark.svga" else "home_click_mine.svga")
                .setOnEnd {
                    binding.svgaMe.invisible()
                    binding.tabMe.show()
                }
            selectTab(3)
        }
        // Called from initContent before setupViewPager, so it runs before the pager has an
        // adapter.
        selectTab(0)
    }

    fun setupViewPager() {
        // The four fragments are created once and createFragment returns these same instances by
        // position, so the list order must match the tab indices used in selectTab.
        val fragments = arrayListOf<BaseVBFragment<*>>(
            HomeDiaryFragment(), HomeMediaFragment(),
            HomeStatisticFragment(), HomeMineFragment()
        )
        // A limit of 4 keeps every page alive, so switching tabs does not recreate fragments.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

        }
        binding.viewPager.setPageTransformer(null)
        // Swiping is disabled, so pages change only through selectTab.
        binding.viewPager.setUserInputEnabled(false)
    }

    /**
     * Delivered on the main thread; the flag is set before fetching, so the letters are attempted
     * once even if the request later fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: UserInfoChangedEvent) {
        if (AppSettings.getUserInfo() != null && !AppSettings.isShowedFirstLetters()) {
            AppSettings.setShowedFirstLetters(true)
            showAiLetters()
        }
    }

    /**
     * Every exception from the calls on IO is turned into a response by ErrorHandler, so res is
     * always a response object; only a successful, non-empty list shows its first letter, marks it
     * read and then posts LettersNumChangedEvent.
     */
    fun showAiLetters() {
        lifecycleScope.launch {
            val res = withContext(Dispatchers.IO) {
                try {
                    // If the user info is null, the !! throws here and the catch turns it into a
                    // failed response instead of crashing.
                    val userId = AppSettings.getUserInfo()!!.uniqueCode
                    NetworkClient.apiService.getAiLetters(
                        userId
                    )
                } catch (e: Throwable) {
                    ErrorHandler.handle(e).toResponse<List<Ailetters>>()
                }
            }
            if (res.isSuccess) {
                res.data?.let {
                    if (it.isNullOrEmpty()) {
                        return@launch
                    }
                    // The dialog is shown and the read call starts right away, without waiting for
                    // the dialog to be dismissed.
                    AiLettersDetailDialog(activity, it[0]).showCenterPopup()
                    // A failure of the read call is converted and ignored, and the count event
                    // below is still posted.
                    withContext(Dispatchers.IO) {
                        try {
                            val userId = AppSettings.getUserInfo()!!.uniqueCode
                            NetworkClient.apiService.readAiLetter(
                                userId, it[0].id
                            )
                        } catch (e: Throwable) {
                            ErrorHandler.handle(e).toResponse<String>()
                        }
                    }
                    EventBus.getDefault().post(LettersNumChangedEvent())
                }
            }
        }
    }
}
