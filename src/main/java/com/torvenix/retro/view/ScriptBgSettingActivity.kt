/*
 * Bottom-panel screen where the user chooses either the script's default conversation background
 * or a custom image, then saves the choice for the script identified by scriptId. defaultBg and
 * userBg come in as route extras, and selectIndex records which tab is active: 0 means default and
 * 1 means custom. A new image comes from either the system photo picker or an EasyPhotos album. It
 * goes through UCrop, and the cropped Uri is kept in newUri and shown in the custom slot. saveInfo
 * hands the choice to ScriptTalkViewModel, and the screen closes only when the
 * script_user_info_refresh event arrives on MessageBus.
 */
package com.torvenix.retro.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import activityutil.ActivityUtils
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.aop.annotations.CheckNetwork
import aopcore.AopInvoker
import com.torvenix.retro.aop.permission.Permissions
import com.torvenix.retro.databinding.ActivityScriptBgSettingBinding
import com.torvenix.retro.model.ScriptUserInfoBean
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.utils.CropHelper
import com.torvenix.retro.utils.PhotoImageEngine
import com.torvenix.retro.viewmodel.ScriptTalkViewModel
import com.yalantis.ucrop.UCrop
import event.EventKeys
import logging.Logger
import permission.PermissionUtils
import message.MessageUtil
import utils.ScreenUtils
import click.singleClick

@Route(path = "/app/ScriptBgSettingActivity")
class ScriptBgSettingActivity : BaseAppBVMActivity<ActivityScriptBgSettingBinding, ScriptTalkViewModel>(
    ActivityScriptBgSettingBinding::inflate
) {
    override fun createViewModel(): ScriptTalkViewModel = ScriptTalkViewModel()

    @Autowired
    @JvmField
    var scriptId: String? = null

    @Autowired
    @JvmField
    var defaultBg: String? = null

    /**
     * The custom background already stored for this script; null or empty means the user has none
     * yet, so the add placeholder stays visible.
     */
    @Autowired
    @JvmField
    var userBg: String? = null
    /**
     * Active tab, written only by switchBackgroundTab; saveInfo branches on it, so it must match
     * the highlighted tab.
     */
    var selectIndex = 0
    /**
     * Set only after a successful crop; null means no new image was picked on this screen.
     */
    var newUri: Uri? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started; a null Uri from a cancelled pick is dropped in
     * onImagePicked.
     */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onImagePicked(uri)
    }

    private fun onImagePicked(uri: Uri?) {
        uri?.let { u -> startCrop(u) }
    }

    /**
     * The event payload is ignored; any refresh event on this bus key is taken as confirmation
     * that the save went through.
     */
    private fun onSaveSuccess(value: Any?) {
        MessageUtil.showToast("对话背景设置成功")
        finish()
    }

    override fun observeData() {
        // Bound to this activity's lifecycle, so events stop being delivered once the screen is
        // destroyed.
        MessageBus.get(EventKeys.script_user_info_refresh).observe(this) {
            onSaveSuccess(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Logger.log("dev-------scriptId=$scriptId")
        setFullScreen(true)
        // The root layout fills the screen width and the window sits at the bottom, which gives
        // the panel look; tapping the dimmed area outside closes it.
        binding?.run {
            val params = rootLayout.layoutParams
            window.setGravity(Gravity.BOTTOM)
            params.width = ScreenUtils.screenWidth(this@ScriptBgSettingActivity)
            rootLayout.singleClick {
                finish()
            }
            // This handler keeps taps on the panel from reaching rootLayout, which would close the
            // screen.
            clBottom.singleClick {
                // Clicks on the bottom panel do nothing
            }

            ivBgDefault.singleClick {
                switchBackgroundTab(0)
            }

            ivBgUser.singleClick {
                switchBackgroundTab(1)
            }

            flAdd.singleClick {
                selectImage()
            }

            tvSaveBg.singleClick {
                saveInfo()
            }

            // Passes both the fresh crop and the stored path so the detail screen can show
            // whichever one exists.
            ivUserBgBig.singleClick {
                ARouterUtils.jumpToImageDetail(newUri, userBg)
            }

            ivUserBgReplace.singleClick {
                selectImage()
            }
        }
        loadBackgrounds()
    }

    fun loadBackgrounds() {
        com.bumptech.glide.Glide.with(this)
            .load(defaultBg)
            .into(binding!!.ivBgDefault)
        // With a stored custom image, the screen opens on the custom tab; otherwise it opens on
        // the default tab.
        if (!userBg.isNullOrEmpty()) {
            userBg?.let {
                showBackgroundImage(it)
                switchBackgroundTab(1)
            }
        } else {
            switchBackgroundTab(0)
        }
    }

    /**
     * Takes Any because callers pass either a stored path String or a cropped Uri, and Glide
     * accepts both. The method also swaps the add placeholder for the enlarge and replace
     * controls.
     */
    fun showBackgroundImage(imagePath: Any) {
        com.bumptech.glide.Glide.with(this)
            .load(imagePath)
            .into(binding!!.ivBgUser)
        binding!!.ivBgUser.visibility = View.VISIBLE
        binding!!.flAdd.visibility = View.GONE
        binding!!.ivUserBgBig.visibility = View.VISIBLE
        binding!!.ivUserBgReplace.visibility = View.VISIBLE
    }

    override fun loadData() {
    }

    /**
     * Any index other than 0 is treated as the custom tab.
     */
    fun switchBackgroundTab(index: Int) {
        selectIndex = index
        if (index == 0) {
            binding!!.strokeDefault.visibility = View.VISIBLE
            binding!!.strokeUser.visibility = View.INVISIBLE
            binding!!.tvBgDefaultSelected.visibility = View.VISIBLE
            binding!!.tvBgUserSelected.visibility = View.INVISIBLE
        } else {
            binding!!.strokeDefault.visibility = View.INVISIBLE
            binding!!.strokeUser.visibility = View.VISIBLE
            binding!!.tvBgDefaultSelected.visibility = View.INVISIBLE
            binding!!.tvBgUserSelected.visibility = View.VISIBLE
        }
    }

    fun startCrop(imgUri: Uri?) {
        imgUri?.let {
            // The name includes the current time in milliseconds, so each crop writes a separate
            // output file.
            CropHelper.startPortraitCrop(this, it, "cro_img_${System.currentTimeMillis()}.jpg")
        }
    }


    override fun finish() {
        super.finish()
        // Runs after every finish path, including the tap outside the panel and the save callback,
        // so the exit animation always plays.
        overridePendingTransition(0, R.anim.bottomview_anim_exit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 裁剪结果
        if (requestCode == UCrop.REQUEST_CROP) {
            // A cancelled crop still goes through the helper; on success the new Uri replaces the
            // custom preview but does not switch the tab.
            CropHelper.handleCropResult(
                requestCode,
                resultCode,
                data,
                onSuccess = {
                    newUri = it
                    newUri?.run {
                        showBackgroundImage(this)
                    }
                },
                onError = {
                    MessageUtil.showToast("裁剪失败: ${it.message}")
                }
            )
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the slide-in animation for this screen as it opens.
        overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit)
    }

    @CheckNetwork(toastText = "请检查网络")
    fun saveInfo() = AopInvoker.weave(this, "saveInfo") {
        val bean = ScriptUserInfoBean()
        bean.role_id = scriptId
        // Default tab: an empty userBg is sent as the value that clears the custom background.
        if (selectIndex == 0) {
            bean.userBg = ""
            viewModel?.saveScriptUserSetting(bean)
        } else {
            // On the custom tab with no new crop, the stored path is saved again. For example,
            // userBg "bg.jpg" and newUri null saves bean.userBg "bg.jpg" and returns. With no
            // stored image and no new crop, nothing is sent.
            if (newUri == null && !userBg.isNullOrEmpty()) {
                bean.userBg = userBg
                viewModel?.saveScriptUserSetting(bean)
                return@weave
            }
            // A new crop goes through updateUserBgInfo, which receives the index, the new Uri and
            // the old path in place of a prepared bean.
            newUri?.run {
                viewModel?.updateUserBgInfo(scriptId, selectIndex, newUri, userBg)
            }
        }
    }

    @Permissions(
        titleName = "获取本机图片或视频",
        titleAfterName = "，请选择 “全部照片和视频”",
        value = [
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    private fun selectImage() {
        ActivityUtils.runIfAlive(this) {
            val hasLegacyPermission = PermissionUtils.hasPermissions(
                this, *PermissionUtils.getNeedPermissions()
            )

            // When the permissions from getNeedPermissions are missing, the system picker is used
            // because it needs no storage permission; otherwise the in-app album is opened.
            if (!hasLegacyPermission) {
                pickMedia.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                val engine = PhotoImageEngine.getInstance()
                EasyPhotos
                    .createAlbum(this, true, false, engine)
                    .setCount(1)
                    .setFileProviderAuthority("com.torvenix.retro.provider")
                    .start(object : SelectCallback() {
                        override fun onCancel() {
                        }

                        override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                            // setCount(1) limits the album to one photo, so only the first result
                            // is cropped.
                            val uri = photos.firstOrNull()?.uri
                            uri?.let {
                                startCrop(it)
                            }
                        }
                    })
            }
        }
    }
}
