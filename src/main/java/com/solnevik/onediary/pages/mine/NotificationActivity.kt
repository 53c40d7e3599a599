/*
 * Shows three notification toggles (types 1, 2 and 3) plus a master toggle that reflects them.
 * Each tap launches a coroutine that shows a loading dialog and awaits updateToggle, which sends
 * the switch to the server. Only on success does it flip the switch, write the off-flag into the
 * cached user info and re-derive the master toggle. Sub-switches are initialised from those cached
 * flags combined with the POST_NOTIFICATIONS permission, and are refreshed again after a
 * permission request.
 */
package com.solnevik.onediary.pages.mine

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ext.setClickListener
import com.hjq.permissions.XXPermissions
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.bean.UserInfo
import com.solnevik.onediary.databinding.ActivityNotificationBinding
import com.solnevik.onediary.dialog.LoadingDialog
import com.solnevik.onediary.widget.AppSettings
import exception.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkClient

class NotificationActivity :
    BaseFrameActivity<ActivityNotificationBinding>() {

    /**
     * Read once, so every getUserInfo call returns the same object; updateToggle mutates it in
     * place and saves it back.
     */
    private val userInfoLazy by lazy {
        AppSettings.getUserInfo()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        refreshSwitches()
        if (!hasNotificationPermission()) {
            requestNotificationPermission()
        }

       binding.ivClose.setClickListener {
           finish()
       }

        // 全部
        binding.notificationEnable.setClickListener {
            lifecycleScope.launch {
                val loadingDialog = LoadingDialog(context).show()
                val isEnableChecked = binding.sbEnable.isChecked
                // The master state is read before any change: if it is off, all three are turned
                // on, otherwise all are turned off. The three requests run one after another, each
                // awaited, and each succeeds or fails on its own.
                if (!isEnableChecked) {
                    // 开：开启记录/总结/推荐
                    updateToggle(1, binding.sbDiary, true)
                    updateToggle(2, binding.sbSummary, true)
                    updateToggle(3, binding.sbQuotes, true)
                } else {
                    // 关：关闭记录/总结/推荐
                    updateToggle(1, binding.sbDiary, false)
                    updateToggle(2, binding.sbSummary, false)
                    updateToggle(3, binding.sbQuotes, false)
                }
                loadingDialog.dismiss()
            }
        }

        // 记录
        binding.notificationDiary.setClickListener {
            lifecycleScope.launch {
                val loadingDialog = LoadingDialog(context).show()
                // The target is the opposite of the switch's current state, so a failed request
                // leaves it as it was.
                val newOn = !binding.sbDiary.isChecked
                updateToggle(1, binding.sbDiary, newOn)
                loadingDialog.dismiss()
            }
        }

        // 总结
        binding.notificationSummary.setClickListener {
            lifecycleScope.launch {
                val loadingDialog = LoadingDialog(context).show()
                val newOn = !binding.sbSummary.isChecked
                updateToggle(2, binding.sbSummary, newOn)
                loadingDialog.dismiss()
            }
        }

        // 推荐
        binding.notificationQuotes.setClickListener {
            lifecycleScope.launch {
                val loadingDialog = LoadingDialog(context).show()
                val newOn = !binding.sbQuotes.isChecked
                updateToggle(3, binding.sbQuotes, newOn)
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * type selects the setting (1 diary, 2 summary, 3 quotes); sw is changed only after the server
     * accepts.
     */
    private suspend fun updateToggle(type: Int, sw: android.widget.CompoundButton, enable: Boolean) {
        // Without cached user info, no request is made and nothing changes.
        getUserInfo() ?: return
        // The server and cache store an "off" flag, so it is inverted: enable = true sends 0,
        // false sends 1.
        val switchOff = if (enable) 0 else 1
        val resp = withContext(Dispatchers.IO) {
            // Any exception becomes a response through ErrorHandler, so a failure is handled by
            // the isSuccess check instead of escaping the coroutine.
            kotlin.runCatching {
                val uniqueCode = getUserInfo()!!.uniqueCode
                val pushToken = getUserInfo()?.pushToken
                NetworkClient.apiService.setNotificationSwitch(uniqueCode,type,pushToken,switchOff)
            }.getOrElse { e -> ErrorHandler.handle(e).toResponse() }
        }
        if (resp.isSuccess) {
            sw.isChecked = enable
            // 本地缓存（1记录 2总结 3推荐）
            when (type) {
                1 -> getUserInfo()!!.notifyOff = switchOff
                2 -> getUserInfo()!!.summaryOff = switchOff
                3 -> getUserInfo()!!.dailyOff = switchOff
            }
            // Persists the mutated cached object so the flags survive reopening the screen.
            AppSettings.setUserInfo(getUserInfo())
            refreshMasterSwitch()
        }
    }

    private fun refreshMasterSwitch() {
        // The master shows on when at least one child is on, e.g. diary off, summary on, quotes
        // off gives on.
        val any = binding.sbDiary.isChecked || binding.sbSummary.isChecked || binding.sbQuotes.isChecked
        binding.sbEnable.isChecked = any
    }

    fun getUserInfo(): UserInfo? = userInfoLazy

    // 权限请求
    private fun hasNotificationPermission(): Boolean {
        return XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun requestNotificationPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.POST_NOTIFICATIONS)
            .request { _, _ -> refreshSwitches() }
    }

    private fun refreshSwitches() {
        val granted = hasNotificationPermission()
        // 子开关需同时依赖系统权限与各自的本地配置
        binding.sbDiary.isChecked = (getUserInfo()?.notifyOff == 0) && granted
        binding.sbSummary.isChecked = (getUserInfo()?.summaryOff == 0) && granted
        binding.sbQuotes.isChecked = (getUserInfo()?.dailyOff == 0) && granted
        // 总开关：任一子开关为开即为开
        refreshMasterSwitch()
    }

}
