/*
 * Lets the signed-in user edit their nickname, signature, three preference checkboxes and avatar,
 * then submits the changes through the view model. loadData fills the form from
 * UserSession.userInfo. Tapping the avatar runs selectImage, which opens either the system photo
 * picker or the EasyPhotos album, and both paths end in cropImage. onActivityResult receives the
 * UCrop result, stores it in headImg and previews it. saveInfo builds the request with headImg,
 * and the updateInfoSuccess observer closes the page after a successful update.
 */
package com.torvenix.retro.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.aop.annotations.CheckNetwork
import aopcore.AopInvoker
import com.torvenix.retro.aop.permission.Permissions
import com.torvenix.retro.databinding.ActivityUserInfoSettingBinding
import com.torvenix.retro.exts.limitInputLength
import com.torvenix.retro.model.UserInfoUpdateBean
import com.torvenix.retro.utils.CropHelper
import com.torvenix.retro.utils.LocalImageCache
import com.torvenix.retro.utils.PhotoImageEngine
import com.torvenix.retro.viewmodel.ScriptTalkViewModel
import com.yalantis.ucrop.UCrop
import message.MessageUtil
import app.core.UserSession
import permission.PermissionUtils
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import logging.Logger
import com.huantansheng.easyphotos.callback.SelectCallback
import click.singleClick
import activityutil.ActivityUtils

/**
 * @description 用户信息编辑页面
 */
@Route(
    path = "/app/UserInfoSettingActivity"
)
class UserInfoSettingActivity : BaseAppBVMActivity<ActivityUserInfoSettingBinding, ScriptTalkViewModel>(
    ActivityUserInfoSettingBinding::inflate,
) {

    @Autowired
    @JvmField
    var scriptId: String? = null

    // 保存裁剪后的图片URI
    var headImg: Uri? = null
    /**
     * Declared without an initializer because the init block assigns it during construction.
     */
    var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    override fun createViewModel(): ScriptTalkViewModel {
        return ScriptTalkViewModel()
    }

    /**
     * The nickname is capped at 10 characters and the signature at 200, and each limit updates its
     * own counter view.
     */
    override fun observeData() {
        // 输入限制逻辑
        binding.etUserNick.limitInputLength(binding.tvUserNickCount, 10)
        binding.etUserSign.limitInputLength(binding.tvUserSignCount, 200)

        // ViewModel观察 - 更新结果
        viewModel?.updateInfoSuccess?.observe(this) { success ->
            ActivityUtils.runIfAlive(this, UpdateCompleteAction(this, success))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 保存按钮点击事件
        binding.tvSave.singleClick { saveInfo() }

        binding.ivEditHead.singleClick {
            Logger.debug("dev---------点击头像")
            selectImage()
        }

        binding.cbBoy.singleClick {  }
        binding.cbGirl.singleClick {  }
        binding.cbOther.singleClick {  }

        // The save button is hidden while the soft keyboard is showing. The insets are returned
        // unchanged so that child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutRoot) { _, windowInsets ->
            val isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            binding.tvSave.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
            windowInsets
        }
    }

    override fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarEnable(false)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.common_color_ffffff)
            .navigationBarDarkIcon(true)
            .navigationBarDarkIcon(true)
            .autoDarkModeEnable(true,0.2f)
            .keyboardEnable(true)
    }
    /**
     * 裁剪图片
     * @param imgUri 原图路径
     */
    fun cropImage(imgUri: Uri?) {
        // A null URI is ignored. Each crop writes to a new file name built from the current time
        // in milliseconds, so earlier crop outputs are not overwritten.
        if (imgUri != null) {
            CropHelper.startAvatarCrop(
                this, imgUri, "cro_img_" + System.currentTimeMillis() + ".jpg")
        }
    }

    // 保存裁剪后的图片URI
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only UCrop's request code is handled here. On success the cropped URI goes into headImg,
        // which saveInfo sends later; on failure the user gets a toast with the error message.
        if (requestCode == UCrop.REQUEST_CROP){
            CropHelper.handleCropResult(requestCode, resultCode, data,
                onSuccess = { croppedUri ->
                    headImg = croppedUri
                    Glide.with(this)
                        .load(headImg)
                        .placeholder(com.pelvezo.resource.R.mipmap.wd_tx)
                        .into(binding.ivUserHead)
                },
                onError = { throwable ->
                    MessageUtil.showToast("裁剪失败: ${throwable.message}")
                })
        }
    }

    /**
     * 保存编辑的用户信息
     */
    @CheckNetwork(toastText = "请检查网络")
    fun saveInfo() = AopInvoker.weave(this, "saveInfo") {
        // 获取所有输入控件的值
        val nickName = binding.etUserNick.text?.toString()
        // Empty or null fields are passed through as they are, without any check here.
        val introduction = binding.etUserSign.text?.toString()
        // 获取所有复选框的值
        val girlSelected = binding.cbGirl.isChecked
        val boySelected = binding.cbBoy.isChecked
        val otherSelected = binding.cbOther.isChecked
        // 创建请求体
        val updateBean = UserInfoUpdateBean().apply {
            nick = nickName
            sign = introduction
            // Each flag is encoded as the string "1" or "0", matching the comparison with "1" in
            // loadData.
            tj_girl = if (girlSelected) "1" else "0"
            tj_boy = if (boySelected) "1" else "0"
            tj_other = if (otherSelected) "1" else "0"
        }
        // The dialog opened here is closed by UpdateCompleteAction once updateInfoSuccess emits.
        // headImg stays null unless a crop has succeeded on this screen.
        showLoadingDialog(true)
        viewModel?.updateUserInfo(headImg,updateBean)
    }


    /**
     * The annotation lists the image, video and storage permissions together with the title text
     * for the permission prompt.
     */
    @Permissions(
        value = [
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ],
        titleName = "获取本机图片或视频",
        titleAfterName = "，请选择 “全部照片和视频”"
    )
    private fun selectImage() {
        Logger.debug("dev--------- 我有权限")
        ActivityUtils.runIfAlive(this) {
            Logger.debug("dev--------- 我有权限")

            // 检查是否有所需权限
            val neededPermissions =  PermissionUtils.getNeedPermissions()

            // Without every required permission, the system picker is used instead, limited to
            // images. With all of them granted, the custom album opens.
            if (!PermissionUtils.hasPermissions(this, *neededPermissions)) {
                // 权限未授予，使用系统照片选择器
                Logger.debug("dev--------- 我有权限")
                photoPickerLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            } else {
                Logger.debug("dev--------- 我有权限")
                //权限已授予，使用自定义相册
                EasyPhotos.createAlbum(this, true, false, PhotoImageEngine.getInstance())
                    .setCount( 1)
                    .setFileProviderAuthority("com.torvenix.retro.provider")
                    .start(object : SelectCallback() {
                        override fun onCancel() {}
                        override fun onResult(selectedPhotos: ArrayList<Photo>, onlyOriginal: Boolean) {
                            selectedPhotos.firstOrNull()?.uri?.let { cropImage(it) }
                        }
                    })
            }
        }
    }

    // 显示用户当前头像、昵称等信息
    override fun loadData() {
        // When no user info is cached, the form stays empty. A checkbox is checked only when its
        // stored value is exactly "1".
        UserSession.userInfo?.run {
            // 初始化视图控件
            binding.etUserNick.setText(nick)
            binding.etUserSign.setText(sign)
            binding.cbGirl.isChecked = tj_girl == "1"
            binding.cbBoy.isChecked = tj_boy == "1"
            binding.cbOther.isChecked = tj_other == "1"
            Glide.with(this@UserInfoSettingActivity)
                .load(LocalImageCache.resolveLocalPath(this@UserInfoSettingActivity, head_img))
                .placeholder(com.pelvezo.resource.R.mipmap.wd_tx)
                .into(binding.ivUserHead)
        }
    }

    /**
     * A function object run by ActivityUtils.runIfAlive. The loading dialog is hidden for every
     * result, but the page finishes only when success is true, so false or null leaves the form
     * open for another try.
     */
    inner class UpdateCompleteAction(
        private val activity: UserInfoSettingActivity,
        private val success: Boolean?
    ) : () -> Unit {
        override fun invoke() {
            activity.hideLoadingDialog()
            if (success == true) {
                activity.finish()
            }
        }
    }


    /**
     * Registration has to happen before the activity starts, which is why it runs in the
     * constructor. The picker returns null when the user backs out, and the null check ignores
     * that case.
     */
    init {
        photoPickerLauncher = this.registerForActivityResult<PickVisualMediaRequest, Uri?>(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            if (uri != null) {
                cropImage(uri)
            }
        }
    }
}
