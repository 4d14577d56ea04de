/*
 * Shows the complaint-and-report screen. A four-column grid lists the report categories from
 * reportList through UserReportAdapter, and two fields take a description and a phone number. The
 * submit button, labelText, is turned on and off from three places: the phone-field watcher, the
 * click handler and the feedbackSuccess observer. A separate insets listener hides it while the
 * keyboard is open. A valid submission sends the selected category, content and phone through
 * FeedBackViewModel.userReport. A true result shows a toast and closes the screen.
 */
package com.torvenix.retro.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityUserReportBinding
import com.torvenix.retro.model.UserReport
import com.torvenix.retro.view.adapter.UserReportAdapter
import com.torvenix.retro.viewmodel.FeedBackViewModel
import message.MessageUtil.showMessage
import message.MessageUtil
import click.singleClick

/**
 * @description 用户投诉与举报
 */
@Route(path = "/app/UserReportActivity")
class UserReportActivity: BaseAppBVMActivity<ActivityUserReportBinding, FeedBackViewModel>(
    ActivityUserReportBinding::inflate) {

    override fun loadData() {}
    /**
     * keyboardEnable(true) lets ImmersionBar adjust the layout for the soft keyboard, and the
     * status bar font follows isStatusBarDarkFont().
     */
    override fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColorInt(Color.TRANSPARENT)
            .navigationBarEnable(false)
            .navigationBarColor(com.pelvezo.common.R.color.common_color_ffffff)
            .navigationBarDarkIcon(true)
            .autoDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
    }
    override fun createViewModel(): FeedBackViewModel = FeedBackViewModel()


    override fun observeData() {
        // A true result closes the screen. Any other value, false or null, re-enables labelText so
        // the user can try again after the click handler disabled it.
        viewModel?.feedbackSuccess?.observe(this) {
            if (it == true) {
                MessageUtil.showToast("我们收到您的投诉与举报！")
                finish()
            } else {
                binding.labelText.isEnabled = true
            }
        }
    }

    /**
     * This list is handed to the adapter in initView. Only the first entry is created with true as
     * its second argument.
     */
    var reportList = listOf(
        UserReport("涉政有害",true),
        UserReport("不友善",false),
        UserReport("违法行为",false),
        UserReport("色情低俗",false),
        UserReport("涉未成年",false),
        UserReport("自杀自残",false),
        UserReport("不实信息",false),
        UserReport("网曝他人",false),
        UserReport("营销广告",false),
        UserReport("涉嫌诈骗",false),
        UserReport("观点错误",false),
        UserReport("三观不正",false),
    )

    /**
     * The adapter is built lazily, on first access in initView, with this activity as its context.
     */
    val userReportAdapter by lazy { UserReportAdapter(this) }

    override fun initView(savedInstanceState: Bundle?){
        val recyclerView = binding.recyclerView
        userReportAdapter.setData(reportList)
        recyclerView.layoutManager = GridLayoutManager(this,4)
        recyclerView.adapter = userReportAdapter
        val etPhone = binding.clearEditText
        // The button is enabled only while the phone field has non-whitespace text. For example, "
        // " trims to empty and disables it.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.trim()?.isNotEmpty() == true) {
                    binding.labelText.isEnabled = true
                } else {
                    binding.labelText.isEnabled = false
                }
            }
        })
        // labelText works in two modes. If its text is the submit label, it validates and sends.
        // Otherwise it switches its text to that label and disables itself, so the watcher must
        // enable it again once a phone number is typed.
        binding.labelText.singleClick {
            if (it.text == "提交") {
                val content = binding.editText.text?.trim().toString()
                val phone = binding.clearEditText.text?.trim().toString()
                // The trimmed phone must be exactly 11 characters and start with "1". A 10-digit
                // entry, or one starting with "2", shows the error message instead.
                if (phone.length == 11 && phone.startsWith("1")) {
                    // The button is disabled before the request to block repeat submissions. The
                    // feedbackSuccess observer re-enables it on failure. When selectReport is
                    // null, no request is made.
                    binding.labelText.isEnabled = false
                    userReportAdapter.selectReport?.let {report ->
                        viewModel?.userReport(report.title ?: "", content, phone)
                    }
                } else {
                    showMessage("请输入正确手机号")
                }
            } else {
                it.text = "提交"
                it.isEnabled = false
            }
        }
        // labelText is hidden while the IME is visible. The insets are returned unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.containerLayout) { view, windowInsets ->
            val keyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            binding.labelText.visibility = if (keyboardVisible) View.GONE else View.VISIBLE
            return@setOnApplyWindowInsetsListener windowInsets
        }
        // The feedback list is requested once, at the end of view setup.
        viewModel?.getFeedBackList()
    }
}
