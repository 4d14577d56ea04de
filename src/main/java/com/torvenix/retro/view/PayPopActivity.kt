/*
 * Shows a payment popup anchored to the bottom of the screen for one member package. The package
 * and a showPayView flag come in as route arguments. With the flag set, it shows the price panel,
 * checks for unpaid orders, and waits for the pay tap. Otherwise it hides the panel, lightly dims
 * the background, and creates the third-party order at once. When the screen resumes after the
 * third-party payment step, it posts pay_destroy and asks for the order status. The paySuccess
 * result closes the popup.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityPayPopBinding
import com.torvenix.retro.model.MemberPackageBean
import com.torvenix.retro.viewmodel.PayPopViewModel

import utils.ScreenUtils

import message.MessageUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import click.singleClick

import event.EventKeys

import dialog.CommonDialog

import bus.MessageBus

@Route(path = "/app/PayPopActivity")
class PayPopActivity :
    BaseAppBVMActivity<ActivityPayPopBinding, PayPopViewModel>(ActivityPayPopBinding::inflate) {

    /**
     * This stays true unless the route supplies another value. Since the checks test for == true,
     * both null and false select the direct-order mode.
     */
    @JvmField
    @Autowired(name = "showPayView")
    var showPayView: Boolean? = true

    @JvmField
    @Autowired(name = "payPackageBean")
    var memberPackage: MemberPackageBean? = null

    override fun observeData() {
        // The popup closes on every result, but the success toast is shown only for true.
        viewModel?.paySuccess?.observe(this) {
            if (it) {
                MessageUtil.showToast("支付成功")
            }
            finish()
        }
        viewModel?.showError?.observe(this) {
            if (it != null) {
                // The current message style is saved and the message is moved to the bottom
                // centre, 150 dp up, so it sits over the panel. The saved style is put back after
                // 500 ms, which lets later messages show in their usual place.
                if (showPayView == true) {
                    val temp = MessageUtil.getStyle()
                    MessageUtil.setPosition(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.dpToPx(this@PayPopActivity, 150f))
                    MessageUtil.showMessage(it)
                    lifecycleScope.launch {
                        delay(500)
                        MessageUtil.setStyle(temp)
                    }
                } else {
                    // With no visible panel there is nothing left to act on, so the popup closes
                    // after the message.
                    MessageUtil.showMessage(it)
                    finish()
                }
            }
        }
        viewModel?.unPayInfo?.observe(this) {
            when {
                it != null -> {
                    when {
                        // Code "0" causes no action. Code "40022" goes through showError, so it
                        // appears as a bottom message. Any other code opens a dialog with the
                        // server text.
                        it.code != "0" -> {
                            if (it.code == "40022") {
                                viewModel?.showError?.postValue(it.msg)
                            } else {
                                CommonDialog(this@PayPopActivity).setTitleText("温馨提示").setContentText(it.msg).show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setFullScreen(true)
        val layoutParams = binding.clMainBottom.layoutParams
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = ScreenUtils.screenWidth(this)
        binding.rootLayout.singleClick {
            finish()
        }
        // The package is handed to the view model before loadData, which may call createThirdOrder
        // right away.
        viewModel?.selectPayPackageBean = memberPackage
        binding.tvPay.singleClick {
            viewModel?.createThirdOrder()
        }
        memberPackage?.let {
            binding.tvPrice.text = it.price
        }
        if (showPayView == true) {
            binding.clMainBottom.visibility = View.VISIBLE
        } else {
            //设置背景灰度
            window.setDimAmount(0.1f)
            // INVISIBLE hides the panel but keeps its layout space, so a tap anywhere reaches
            // rootLayout and closes the popup.
            binding.clMainBottom.visibility = View.INVISIBLE
        }
    }

    override fun createViewModel(): PayPopViewModel {
        return PayPopViewModel()
    }

    override fun loadData() {
        if (showPayView == true) {
            viewModel?.fetchUnPayInfo()
        } else {
            viewModel?.createThirdOrder()
        }
    }

    /**
     * This overrides the exit animation on every close so the panel slides out at the bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottomview_anim_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit)
    }

    override fun onResume() {
        super.onResume()
        // toThirdPay is cleared on every resume, so the pay_destroy event and the status query run
        // once per return from the payment step.
        if (viewModel?.toThirdPay == true) {
            MessageBus.get(EventKeys.pay_destroy).post(true)
            viewModel?.getOrderStatus()
        }
        viewModel?.toThirdPay = false
    }

}
