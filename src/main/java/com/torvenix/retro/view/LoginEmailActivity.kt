/*
 * Screen where the user enters an email and a code, either to log in or, when opened with the bind
 * flag, to bind or rebind an email. initView picks the labels by mode and hides the bottom
 * controls while the keyboard is shown. onInitEvents wires text watchers that copy the email into
 * the view model and gate the login button, plus click handlers that request a code or call login.
 * observeData reacts to the view model's code-sent and login results. The view model's userEmail
 * is shared state: the email watcher and the get-code click write it, and updateLoginButtonState
 * reads it.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvezo.common.view.CountdownView
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityLoginEmailBinding
import com.torvenix.retro.viewmodel.LoginViewModel
import app.core.UserSession
import message.MessageUtil
import click.singleClick
import livedata.observeValue
import bus.MessageBus
import event.EventKeys
import router.AgreementRouter

@Route(path = "/app/LoginEmailActivity")
class LoginEmailActivity : BaseAppBVMActivity<ActivityLoginEmailBinding, LoginViewModel>(ActivityLoginEmailBinding::inflate) {

    /**
     * Injected by the router from the "isBind" extra. It is nullable, so every check compares with
     * true, and null acts like false, which is login mode.
     */
    @Autowired(name = "isBind")
    @JvmField
    var bindMode: Boolean? = false

    override fun createViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (bindMode == true) {
            binding.tvDeviceLogin.visibility = View.GONE
            val userInfo = UserSession.userInfo
            // Chooses the rebind label when the stored user already has a non-empty email, and the
            // plain bind label when the email is null or empty.
            val hasBound = !userInfo?.email.isNullOrEmpty()
            binding.tvLogin.text = if (hasBound) "更换绑定" else "绑定"
            binding.tvTitle.text = "邮箱绑定"
        } else {
            binding.tvDeviceLogin.visibility = View.VISIBLE
            binding.tvTitle.text = "邮箱登录注册"
            binding.tvLogin.text = "登录"
        }

        // 设备登录按钮，仅登录模式使用
        binding.tvDeviceLogin.singleClick {
            viewModel?.deviceLogin()
        }

        // 设置键盘变化监听
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutContent) { v, windowInsets ->
            val isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())

            binding.tvLogin.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
            // In bind mode the device-login button stays hidden, so this listener must not show it
            // again when the keyboard closes.
            if (bindMode != true) binding.tvDeviceLogin.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
            binding.layoutBottom.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
            // Returns the insets unconsumed so child views still receive them.
            windowInsets
        }

    }

    override fun onInitEvents() {
        // 设置倒计时回调
        binding.cvGetCode.setCallback(object : CountdownView.Callback {
            override fun onCountdownFinished() {
                // 倒计时结束后的操作，可选
            }
        })

        // 监听输入框变化，更新登录按钮状态
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel?.userEmail = binding.etPhone.text.toString()
                // 更新登录按钮状态
                updateLoginButtonState()
            }
        })
        binding.etLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateLoginButtonState()
            }
        })

        // 点击获取验证码按钮逻辑
        binding.cvGetCode.singleClick {
            viewModel?.userEmail = binding.etPhone.text.toString()
            // Only checks for an "@" character, so "a@" passes and requests a code.
            if (viewModel?.userEmail?.contains("@") == true) {
                viewModel?.getSmsCode()
            } else {
                MessageUtil.show("请输入邮箱号")
            }
        }

        // 点击登录按钮逻辑
        binding.tvLogin.singleClick {
            // 检查协议是否勾选
            if (!binding.cbAgreement.isChecked) {
                MessageUtil.show("请勾选协议")
                KeyboardUtils.hideSoftInput(this@LoginEmailActivity)
                return@singleClick
            }

            val key = binding.etLoginCode.text?.trim().toString()
            // Passes bindMode along unchanged, including null.
            viewModel?.login(key, bindMode)
        }

        // 点击用户协议按钮逻辑
        binding.tvUserAgreement.singleClick { AgreementRouter.openUserAgreement() }

        // 点击隐私协议按钮逻辑
        binding.tvPrivacyPolicy.singleClick { AgreementRouter.openPrivacyPolicy() }
    }

    override fun observeData() {
        viewModel?.getCodeSuccess?.observeValue(this) { success ->
            if (success == true) {
                // Restarts the countdown only after the view model reports the code was sent, then
                // moves the keyboard to the code field.
                binding.cvGetCode?.setTotalTime(10)
                binding.cvGetCode?.start()
                binding.etLoginCode?.let { KeyboardUtils.showSoftInput(it) }
            }
        }

        viewModel?.loginSuccess?.observeValue(this) { success ->
            if (success == true) {
                // Posts the current user info on the refresh event before closing, so listeners
                // get the updated session.
                MessageBus.with(EventKeys.refresh_member_action).post(UserSession.userInfo)
                MessageUtil.show("登录成功")
                finish()
            }
        }

    }

    // 更新登录按钮状态（根据输入框内容）
    private fun updateLoginButtonState() {
        // Enabled only when the email contains "@" and the trimmed code has at least 3 characters.
        // For example, "a@b" with " 12 " trims to length 2, so the button is disabled. The code
        // watcher reads the email last stored in the view model.
        val buttonEnabled = viewModel?.userEmail?.contains("@") == true && (binding.etLoginCode.text?.trim()?.length ?: 0) > 2
        binding.tvLogin.setEnabled(buttonEnabled)
    }

}
