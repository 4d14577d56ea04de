/*
 * Settings screen that wires its rows to navigation, confirmation dialogs or view-model calls, and
 * shows the results back in those rows. Logout and version checks go through SettingViewModel. Its
 * loginOutSuccess and versionData streams are observed in observeData and passed to
 * LogoutResultHandler or an update dialog. The cache row shows a size computed off the main thread
 * and computed again after clearing. The email row is filled from UserSession at start and updated
 * on user-info events.
 */
package com.torvenix.retro.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivitySettingBinding
import com.torvenix.retro.exts.observeRefreshUserInfo
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.viewmodel.SettingViewModel
import com.torvenix.retro.widget.dialog.UpdateDialog
import message.MessageUtil
import app.core.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.observeValue
import click.singleClick
import cache.CacheUtil
import dialog.CommonDialog
import dialog.OnDialogClickListener

/**
 * This route path is what ARouter navigation by path uses to open this screen.
 */
@Route(path = "/app/SettingActivity")
class SettingActivity : BaseAppBVMActivity<ActivitySettingBinding, SettingViewModel>(
    SettingInflater
) {

    /**
     * Every use below goes through viewModel?, so a call made while it is null is skipped.
     */
    override fun createViewModel(): SettingViewModel {
        return SettingViewModel()
    }


    override fun initView(savedInstanceState: Bundle?) {

        //注销
        binding.logoutBar.singleClick {
            ARouter.getInstance().build("/app/CancellationActivity").navigation()
        }


        //版本更新检查
        binding.updateBar.singleClick {
            // No result comes back here; it arrives through versionData, observed in observeData.
            viewModel?.getVersionIndex()
        }
        //关于我们
        binding.aboutMeBar.singleClick {
            ARouterUtils.instance.navigateToUrl("/app/AboutUsActivity")
        }
        binding.feedbackEntryBar.singleClick {
            // Feedback and report use jumpToNeedLogin, while the about page navigates directly.
            ARouterUtils.instance.jumpToNeedLogin("/app/FeedBackActivity")
        }
        binding.userReportEntryBar.singleClick {
            ARouterUtils.instance.jumpToNeedLogin("/app/UserReportActivity")
        }

        //退出登录
        binding.nextButton.singleClick {
            // Logout runs only after the user confirms, and cancel does nothing. The outcome comes
            // back through loginOutSuccess.
            CommonDialog(this).setTitleText("温馨提示")
                .setContentText("确定要退出登录吗？")
                .setOnDialogClickListener(object : OnDialogClickListener {
                    override fun onClickConfirm() {
                        //退出登录
                        viewModel?.loginOut()
                    }

                    override fun onClickCancel() {
                    }
                })
                .show()
        }
        //去登录、修改账号
        binding.emailBar.singleClick {
            ARouterUtils.instance.jumpToLoginEmail(true)
        }

        // This is the initial value from the session, and a null email is passed as is. Later
        // changes come from the observer in observeData.
        binding.emailBar.setRightText(UserSession.userInfo?.email)

        //清除缓存按钮
        lifecycleScope.launch {
            // The size is computed on the IO dispatcher, then written to the row on the main
            // dispatcher that lifecycleScope uses by default.
            val size = withContext(Dispatchers.IO) {
                CacheUtil.getTotalCacheSize(this@SettingActivity)
            }
            binding.clearBar.setRightText(size)
        }
        binding.clearBar.singleClick {
            CommonDialog(this)
                .setTitleText("清除缓存")
                .setContentText("确定要清除缓存吗？")
                .setOnDialogClickListener(object : OnDialogClickListener {
                    override fun onClickConfirm() {
                        // Glide's clearDiskCache must run off the main thread, so the disk clears
                        // run on IO.
                        lifecycleScope.launch(Dispatchers.IO) {
                            CacheUtil.clearAllCache(this@SettingActivity)
                            Glide.get(this@SettingActivity).clearDiskCache()
                            // clearMemory and the view update need the main thread. The size is
                            // computed again only after both disk clears finish, so it shows the
                            // cleared state.
                            withContext(Dispatchers.Main) {
                                Glide.get(this@SettingActivity).clearMemory()
                                binding.clearBar.setRightText(
                                    CacheUtil.getTotalCacheSize(
                                        this@SettingActivity
                                    )
                                )
                            }
                        }
                    }

                    override fun onClickCancel() {
                    }
                })
                .show()
        }
    }


    /**
     * Observers are registered here and keep the rows in sync with results of the actions started
     * in initView.
     */
    override fun observeData() {
        // 监听用户信息更新事件，自动更新界面显示
        observeRefreshUserInfo { userInfo ->
            binding.emailBar.setRightText(userInfo?.email)
        }

        //设置页面退出登录的结果
        viewModel?.loginOutSuccess?.observe(this) { success ->
            LogoutResultHandler(success)
        }
        //设置页面接口检查版本
        viewModel?.versionData?.let {
            // Each version record received either opens an update dialog or shows an up-to-date
            // message.
            it.observeValue(this) { data ->
                if (data.needUpdateShow(false)) {
                    val builder = UpdateDialog.Builder(this)
                        .setDownloadUrl(data.download)
                        .setApkVersion(data.ver)
                    // forcedupdate equal to 1 makes the dialog forced; any other value, such as 0,
                    // leaves it optional.
                    builder.setForceUpdate(data.forcedupdate == 1)
                        .show()
                } else {
                    MessageUtil.show("当前已是最新版本")
                }
            }
        }
    }

    /**
     * Nothing is loaded up front; data is fetched only on user action, such as tapping the update
     * row.
     */
    override fun loadData() {

    }
}
