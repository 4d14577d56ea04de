/*
 * Lets the user set a per-script persona (gender, name and setting text) for a script whose id,
 * existing persona and script data arrive as routed extras. loadData registers the save observer,
 * attaches the length limits and pre-fills the form from scriptUserInfo and scriptBean. initView
 * wires the gender rows and the submit button. submitIdentity builds a new ScriptUserInfoBean and
 * passes it to the view model's saveScriptUserSetting, and the screen closes only when the view
 * model's scriptUserInfoBean LiveData emits. Within this class, gender is set only by
 * updateGenderSelection and read by submitIdentity.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityIdentitySettingBinding
import com.torvenix.retro.exts.limitInputLength
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.model.ScriptUserInfoBean
import com.torvenix.retro.viewmodel.ScriptTalkViewModel
import click.singleClick
import message.MessageUtil
import com.bumptech.glide.Glide
import logging.Logger

@Route(path = "/app/IdentitySettingActivity")
class IdentitySettingActivity : BaseAppBVMActivity<ActivityIdentitySettingBinding, ScriptTalkViewModel>(ActivityIdentitySettingBinding::inflate) {
    /**
     * 选中的性别
     */
    var gender: String? = null

    /**
     * 上个页面带过来的剧本id
     */
    @Autowired(name = "scriptId")
    @JvmField
    var scriptId: String? = null

    /**
     * Existing persona used to pre-fill the form; its userBg takes precedence over the script
     * image as the background.
     */
    @Autowired(name = "scriptUserInfo")
    @JvmField
    var scriptUserInfo: ScriptUserInfoBean? = null

    /**
     * Supplies the script title and the fallback background image URL.
     */
    @Autowired(name = "scriptBean")
    @JvmField
    var scriptBean: ScriptBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvSubmit.singleClick {
            submitIdentity()
        }
        // Indexes 0, 1 and 2 map to 男, 女 and 其他 in updateGenderSelection.
        binding.llMale.singleClick {
            updateGenderSelection(0)
        }
        binding.llFemale.singleClick {
            updateGenderSelection(1)
        }
        binding.llOther.singleClick {
            updateGenderSelection(2)
        }
        // Hides the submit button while the IME inset is visible and shows it again when the
        // keyboard closes; the insets are returned unchanged, so they are not consumed here.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer) { view, insets ->
            //根据软键盘状态显示不同的布局
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            binding.tvSubmit.visibility = if (keyboardVisible) View.GONE else View.VISIBLE
            return@setOnApplyWindowInsetsListener insets
        }
    }

    override fun createViewModel(): ScriptTalkViewModel = ScriptTalkViewModel()

    override fun loadData() {
        // Any emission counts as a successful save; with a null viewModel no observer is
        // registered and the screen never closes by itself after submit.
        viewModel?.scriptUserInfoBean?.observe(this) {
            MessageUtil.showToast("身份设定已设置成功")
            finish()
        }
        //限制名称不能超过20字,设定内容不能超过1000字
        binding.etUserName.limitInputLength(binding.tvNameCount, 20)
        binding.etUserIntro.limitInputLength(binding.tvIntroCount, 1000)
        fillUserInfo()
    }

    override fun onRetry() {
    }

    override fun createImmersionBar(): ImmersionBar {
        val immersionBar: ImmersionBar =
            ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarEnable(false)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.common_color_ffffff)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true, 0.2f)
                .keyboardEnable(true)
        return immersionBar
    }

    private fun submitIdentity() {
        // A fresh bean is built on each submit, so fields of the incoming scriptUserInfo other
        // than the four set below, such as userBg, are not carried over; empty name and setting
        // are allowed, and only a missing gender blocks submission.
        val userInfo = ScriptUserInfoBean()
        //判断是否选择了性别
        if (gender.isNullOrEmpty()) {
            MessageUtil.showToast("请选择性别")
            return
        }
        userInfo.role_id = scriptId
        userInfo.gender = gender
        userInfo.name = binding.etUserName.text.toString()
        userInfo.setting = binding.etUserIntro.text.toString()
        viewModel?.saveScriptUserSetting(userInfo)
        Logger.log("dev----------" + Gson().toJson(userInfo))
    }

    /**
     * 更新性别选择状态
     */
    private fun updateGenderSelection(selectedIndex: Int) {
        // 重置所有状态
        binding.maleSelected.visibility = View.GONE
        // Each option swaps between its plain row and its selected view; resetting all three first
        // means at most one option appears selected.
        binding.llMale.visibility = View.VISIBLE
        binding.femaleSelected.visibility = View.GONE
        binding.llFemale.visibility = View.VISIBLE
        binding.otherSelected.visibility = View.GONE
        binding.llOther.visibility = View.VISIBLE

        // 设置选中状态
        when (selectedIndex) {
            // An index outside 0..2 matches no branch, leaving every option unselected while
            // gender keeps its previous value.
            0 -> {
                // 男
                gender = "男"
                binding.maleSelected.visibility = View.VISIBLE
                binding.llMale.visibility = View.GONE
            }

            1 -> {
                // 女
                gender = "女"
                binding.femaleSelected.visibility = View.VISIBLE
                binding.llFemale.visibility = View.GONE
            }

            2 -> {
                // 其他
                gender = "其他"
                binding.otherSelected.visibility = View.VISIBLE
                binding.llOther.visibility = View.GONE
            }
        }
    }


    /**
     * 填充用户信息
     */
    private fun fillUserInfo() {
        // For example, if userBg is null or empty, the script's img_url is loaded instead.
        Glide.with(this)
            .load(
                if (scriptUserInfo?.userBg.isNullOrEmpty()) scriptBean?.img_url else scriptUserInfo?.userBg
            )
            .into(binding.ivBg)
        binding.tvScriptName.text = scriptBean?.name
        binding.etUserName.setText(scriptUserInfo?.name)
        binding.etUserIntro.setText(scriptUserInfo?.setting)
        //判断性别
        if (!scriptUserInfo?.gender.isNullOrEmpty()) {
            // Any non-empty value other than 男 or 女 selects the 其他 option; an empty or missing
            // gender leaves nothing selected, so submit refuses until one is picked.
            when (scriptUserInfo?.gender) {
                "男" -> updateGenderSelection(0)
                "女" -> updateGenderSelection(1)
                else -> updateGenderSelection(2)
            }
        }
    }

}
