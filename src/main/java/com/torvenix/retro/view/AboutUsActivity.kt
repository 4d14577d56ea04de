/*
 * Shows the about screen: a fixed version label, rows that open the user agreement and privacy
 * policy through AgreementRouter, and a hidden logo tap counter. The counter lives in mClickCount
 * and lasts only as long as this activity instance.
 */
package com.torvenix.retro.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.net.BaseUrlConstants
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityAboutUsBinding
import com.torvenix.retro.utils.ChannelUtil
import debug.BuildInfo
import router.AgreementRouter
import click.singleClick

/**
 * 关于我们
 */
@Route(path = "/app/AboutUsActivity")
class AboutUsActivity: BaseAppBVMActivity<ActivityAboutUsBinding, BaseViewModel>(ActivityAboutUsBinding::inflate) {

    var mClickCount = 0

    override fun observeData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvAppVersion.text = "v1.3.0"
        //用户协议
        binding.rlUserAgreement.singleClick {
            AgreementRouter.openUserAgreement()
        }
        //隐私政策
        binding.rlPrivacyPolicy.singleClick {
            AgreementRouter.openPrivacyPolicy()
        }
        //测试包
        binding.ivLogo.singleClick {
            mClickCount++
            if (mClickCount > 5) {
                mClickCount = 0
                if (BuildInfo.isDebug()) {
                    ToastUtils.showShort("是测试包" + BaseUrlConstants.getHost(1))
                }
                val resolveChannel = ChannelUtil.resolveChannel(this@AboutUsActivity)
                binding.titleBar.title = "$resolveChannel-12191058"
            }
        }
    }

    override fun onRetry() {
    }

    override fun createViewModel() = BaseViewModel()

}
