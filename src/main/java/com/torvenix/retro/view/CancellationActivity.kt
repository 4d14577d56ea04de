/*
 * Runs the account cancellation screen. The cancel button is enabled while the agreement checkbox
 * is ticked, and confirming the warning dialog asks the view model to cancel the account. When
 * cancellationSuccess turns true, the stored user info is cleared and the app navigates to the
 * main route.
 */
package com.torvenix.retro.view

import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.R
import com.torvenix.retro.databinding.ActivityCancellationBinding
import com.torvenix.retro.utils.UserInfoManager
import com.torvenix.retro.viewmodel.CancellationViewModel
import dialog.CommonDialog
import dialog.OnDialogClickListener
import click.singleClick

/**
 * 注销页面
 *
 */
@Route(path = "/app/CancellationActivity")
class CancellationActivity :
    BaseAppBVMActivity<ActivityCancellationBinding, CancellationViewModel>(ActivityCancellationBinding::inflate) {

    override fun observeData() {
        // A false value leaves the user on this screen with their info intact; only true logs them
        // out.
        viewModel?.cancellationSuccess?.observe(this) {
            if (it){
                UserInfoManager.clearUserInfo()
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This listener is the only code shown that enables or disables the button, so flipping
        // the checkbox from llCheck below also updates the button.
        binding.ckSelectCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.tvCancellationAccount.isEnabled = isChecked
        }

        //点击注销账号
        binding.tvCancellationAccount.singleClick {
            CommonDialog(this)
                .setTitleText("注销警告")
                .setContentText("确定要注销该账户吗？")
                .setOnDialogClickListener(object : OnDialogClickListener {
                    override fun onClickConfirm() {
                        viewModel?.cancelAccount()
                    }

                    override fun onClickCancel() {

                    }
                }).show()

        }
        //同意协议
        binding.llCheck.singleClick {
            binding.ckSelectCheckbox.isChecked = !binding.ckSelectCheckbox.isChecked
        }

        // Parses the agreement string resource as legacy-mode HTML so that its markup shows as
        // styled text in tvPrivacy.
        val html = HtmlCompat.fromHtml(
            this@CancellationActivity.getString(R.string.cancellation_agreement_1),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.tvPrivacy.text = html
    }

    override fun createViewModel(): CancellationViewModel {
        return CancellationViewModel()
    }

    override fun onRetry() {

    }
}
