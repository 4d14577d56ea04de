/*
 * Collects a gender, a role style, and either a cropped portrait or a written description, then
 * hands them on to the next step of role creation. The view model's style list fills a grid
 * adapter. Picking a style shows or hides the description panel, and updateSubmitEnabled re-checks
 * the Next button from the adapter's selection, the preview visibility and the trimmed text.
 * Images come from the system picker or an EasyPhotos album, go through a UCrop portrait crop, and
 * come back in onActivityResult, which sets newUri and shows the preview. On Next, the "自定义" style
 * caches the image and then either posts it on a bus key (when editing) or navigates to the create
 * screen. Any other style navigates to the show screen with the prompt.
 */
package com.torvenix.retro.view

import activityutil.ActivityUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.pelvezo.base.RecyclerViewHelper
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.aop.permission.Permissions
import com.torvenix.retro.databinding.ActivityCustomScriptBinding
import com.torvenix.retro.exts.limitInputLength
import com.torvenix.retro.model.RoleStyle
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.utils.PhotoImageEngine
import com.torvenix.retro.utils.CropHelper
import com.torvenix.retro.utils.ImageCacheManager
import com.torvenix.retro.view.adapter.ScriptStyleImgAdapter
import com.torvenix.retro.viewmodel.CustomScriptImageViewModel
import com.yalantis.ucrop.UCrop
import event.EventKeys
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import bus.MessageBus
import permission.PermissionUtils
import message.MessageUtil
import click.singleClick

@Route(path = "/app/CustomScriptImageActivity")
class CustomScriptImageActivity : BaseAppBVMActivity<ActivityCustomScriptBinding, CustomScriptImageViewModel>(
        ActivityCustomScriptBinding::inflate
    ) {

    /**
     * Filled by ARouter from the "scriptSaveModel" extra. When it is non-null, the screen restores
     * the saved gender, description and style, and Next posts on the refresh key instead of
     * navigating.
     */
    @Autowired(name = "scriptSaveModel")
    @JvmField
    var scriptSaveModel: ScriptSaveModel? = null

    /**
     * After selectGender has run this holds "男", "女" or "其他"; selectGender maps null or any other
     * value to "其他".
     */
    var gender: String? = null
    /**
     * Set only by a successful crop and cleared by clearSelectedImage; the "自定义" style cannot
     * proceed while it is null.
     */
    var newUri: Uri? = null
    /**
     * Remembers whether the trimmed description was non-empty, so the text watcher recomputes the
     * submit state only when that changes.
     */
    var haveDesc = false

    /**
     * Registered as a field initializer so it exists before the activity starts. A null URI,
     * meaning the picker was dismissed, does nothing; a picked URI goes straight to cropping.
     */
    private var imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { photoUri ->
            photoUri?.run { cropImage(this) }
        }
    private val styleAdapter: ScriptStyleImgAdapter by lazy { ScriptStyleImgAdapter(this) }

    override fun createViewModel(): CustomScriptImageViewModel {
        return CustomScriptImageViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.sflBoyUnselected.singleClick { selectGender("男") }
        binding.sflGirlUnselected.singleClick { selectGender("女") }
        binding.sflOtherUnselected.singleClick { selectGender("其他") }
        // Hides Next while the soft keyboard is visible, and returns the insets unchanged so other
        // handling still receives them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
            binding.tvNext.isVisible = !insets.isVisible(WindowInsetsCompat.Type.ime())
            insets
        }
        binding.etScriptUserDes.limitInputLength(binding.tvScriptUserDesLength, 200)
        binding.etScriptUserDes.doAfterTextChanged { text ->
            val length = text.toString().length
            // The counter shows the untrimmed length, so "  ab" shows 4.
            binding.tvScriptUserDesLength.text = "$length"
            // The submit state is only re-checked when the trimmed text flips between empty and
            // non-empty, such as typing the first letter or deleting the last one.
            if (haveDesc != text.toString().trim().isNotEmpty()) {
                haveDesc = text.toString().trim().isNotEmpty()
                updateSubmitEnabled()
            }
        }
    }

    override fun loadData() {
        // A description can only be requested once a style with a non-empty name is selected. The
        // view model's answer arrives through the aiDesc observer, which overwrites the text
        // field.
        binding.ivDescriptionCreate.singleClick {
            val bean = styleAdapter.selectBean
            val styleName = bean?.name
            if (bean == null || styleName.isNullOrEmpty()) {
                MessageUtil.showToast("请选择风格")
                return@singleClick
            }
            viewModel?.getAiDesc(styleName, gender ?: "")
        }
        binding.tvNext.singleClick {
            val prompt = binding.etScriptUserDes.text?.trim().toString()
            // With no style selected, the click is handled as the "自定义" style.
            val style = styleAdapter.selectBean?.name ?: "自定义"
            if (style == "自定义") {
                if (newUri == null) {
                    MessageUtil.showToast("请上传图片")
                    return@singleClick
                }
                // The cache lookup runs in a coroutine tied to this activity's lifecycle.
                lifecycleScope.launch {
                    val scriptImg = ImageCacheManager.getCachedPath(this@CustomScriptImageActivity, newUri!!)
                    val pageParams = ScriptSaveModel(
                        gender = gender,
                        img_url = scriptImg,
                        role_intro = prompt,
                        role_style = style
                    )
                    // When editing an existing model, the result is posted on the refresh key
                    // instead of navigating (the waiting details screen gets it when it is back in
                    // front; not sticky, or a later look screen would close on it at once). This
                    // activity also observes that key, so posting it finishes this screen too.
                    if (scriptSaveModel != null) {
                        MessageBus.get(EventKeys.script_img_create_refresh).post(pageParams)
                    } else {
                        ARouterUtils.jumpToScriptCreate(pageParams)
                    }
                }
            } else {
                // Other styles need a description. The URI, which may be null, is passed along
                // with a flag for whether an existing model is being edited.
                if (prompt.isEmpty()) {
                    MessageUtil.showToast("请填写形象描述")
                    return@singleClick
                }
                ARouterUtils.jumpToCustomScriptImageShow(newUri, prompt, style, gender, scriptSaveModel != null)
            }
        }

        binding.ivScriptBgClose.singleClick { clearSelectedImage() }
        binding.llAddScriptBg.singleClick { selectImage() }
        // A new entry defaults to "男". Editing restores the saved gender and description, and
        // setting the text also runs the watcher, so haveDesc and the submit state follow.
        if (scriptSaveModel == null) {
            selectGender("男")
        } else {
            selectGender(scriptSaveModel?.gender)
            binding.etScriptUserDes.setText(scriptSaveModel?.role_intro)
        }
        viewModel?.getScriptStyleList()
    }

    override fun observeData() {
        // Each emission replaces the adapter data and reinstalls the click handler. The grid gets
        // 2 columns when there is more than one style, else 1. The selection then goes to position
        // 0 for a new entry or a saved "自定义" style, and otherwise to the position findAndSelect
        // returns.
        viewModel?.scriptStyleBeanList?.observe(this, Observer {
            // Updates that arrive after the activity is no longer alive are dropped.
            if (ActivityUtils.isAlive(this@CustomScriptImageActivity)) {
                it?.let { styleList ->
                    styleAdapter.apply {
                        setData(styleList as MutableList<RoleStyle>)
                        onItemClick = { position ->
                            selectPosition(position)
                            setScriptStyle(position)
                        }
                    }
                    binding.recyclerView.apply {
                        RecyclerViewHelper.getInstance().setGridLayout(this, styleAdapter, 2.takeIf { styleList.size > 1 } ?: 1, 0)
                    }
                    if (scriptSaveModel != null) {
                        if (scriptSaveModel?.role_style == "自定义") {
                            setScriptStyle(0)
                        } else {
                            setScriptStyle(styleAdapter.findAndSelect(scriptSaveModel?.role_style))
                        }
                    } else {
                        setScriptStyle(0)
                    }
                }
            }
        })

        viewModel?.aiDesc?.observe(this, Observer {
            binding.etScriptUserDes.setText(it)
        })

        // Both refresh keys close this screen, including the key this screen posts itself when
        // editing.
        MessageBus.get(EventKeys.script_my_refresh).observe(this, Observer {
            finish()
        })

        MessageBus.get(EventKeys.script_img_create_refresh).observe(this, Observer {
            finish()
        })
    }

    /**
     * Every option is first reset to unselected, so exactly one selected state is visible
     * afterwards.
     */
    fun selectGender(gender: String?) {
        binding.sflBoySelected.isVisible = false
        binding.sflBoyUnselected.isVisible = true
        binding.sflGirlSelected.isVisible = false
        binding.sflGirlUnselected.isVisible = true
        binding.sflOtherSelected.isVisible = false
        binding.sflOtherUnselected.isVisible = true
        when (gender) {
            "男" -> {
                this.gender = "男"
                binding.sflBoySelected.isVisible = true
                binding.sflBoyUnselected.isVisible = false
            }

            "女" -> {
                this.gender = "女"
                binding.sflGirlSelected.isVisible = true
                binding.sflGirlUnselected.isVisible = false
            }

            else -> {
                this.gender = "其他"
                binding.sflOtherSelected.isVisible = true
                binding.sflOtherUnselected.isVisible = false
            }
        }
    }

    /**
     * Position 0 is treated as the image-only style and hides the description panels; any other
     * position shows them. The submit state is then recomputed against the adapter's current
     * selection.
     */
    fun setScriptStyle(position: Int) {
        if (position == 0) {
            binding.llScriptUserDes.isVisible = false
            binding.rlScriptUserDes.isVisible = false
        } else {
            binding.llScriptUserDes.isVisible = true
            binding.rlScriptUserDes.isVisible = true
        }
        updateSubmitEnabled()
    }

    /**
     * Swaps the add button for the preview and its close button. updateSubmitEnabled uses the
     * preview's visibility as the "image present" test for the "自定义" style.
     */
    fun showSelectedImage(path: Any) {
        path.let { Glide.with(this).load(it).into(binding.ivScriptBg) }
        binding.ivScriptBg.isVisible = true
        binding.ivScriptBgClose.isVisible = true
        binding.llAddScriptBg.isVisible = false
        updateSubmitEnabled()
    }

    /**
     * Clearing the URI and hiding the preview makes the "自定义" style's Next button disabled again.
     */
    fun clearSelectedImage() {
        newUri = null
        binding.ivScriptBg.isVisible = false
        binding.ivScriptBgClose.isVisible = false
        binding.llAddScriptBg.isVisible = true
        updateSubmitEnabled()
    }

    @Permissions(
        value = ["android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE"],
        titleName = "获取本机图片或视频",
        titleAfterName = "，请选择 “全部照片和视频”"
    )
    /**
     * Without the media permissions this falls back to the system photo picker; otherwise it opens
     * a one-photo EasyPhotos album. Both paths end in cropImage, and cancelling the album does
     * nothing.
     */
    private fun selectImage() {
        ActivityUtils.runIfAlive(this) {
            // Without the media permissions, fall back to the system photo picker
            if (!PermissionUtils.hasPermissions(this, *PermissionUtils.getNeedPermissions())) {
                imagePickerLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                EasyPhotos.createAlbum(this, true, false, PhotoImageEngine.getInstance())
                    .setCount(1)
                    .setFileProviderAuthority("com.torvenix.retro.provider")
                    .start(object : SelectCallback() {
                        override fun onCancel() {

                        }

                        override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                            val photo = photos.firstOrNull()
                            photo?.uri?.run { cropImage(this) }
                        }
                    })
            }
        }
    }

    /**
     * Only UCrop.REQUEST_CROP results are handled. Success stores and previews the cropped URI;
     * failure shows a toast with the error message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 处理裁剪结果
        if (requestCode == UCrop.REQUEST_CROP) {
            CropHelper.handleCropResult(
                requestCode, resultCode, data,
                onSuccess = { croppedUri ->
                    newUri = croppedUri
                    newUri?.run { showSelectedImage(this) }
                },
                onError = { error ->
                    MessageUtil.showToast("裁剪失败: ${error.message}")
                }
            )
        }
    }

    /**
     * A null URI is ignored. The output name embeds the current milliseconds, e.g. 123 gives
     * script_cro_img_123.jpg, so successive crops get distinct files.
     */
    fun cropImage(imgUri: Uri?) {
        if (imgUri != null) {
            val fileName = "script_cro_img_${System.currentTimeMillis()}.jpg"

            CropHelper.startPortraitCrop(
                this,
                imgUri,
                fileName
            )
        }
    }

    /**
     * With no selected style the button keeps its current state. For "自定义" it is enabled only
     * while the preview is visible; for other styles only when the trimmed description is
     * non-empty, so "  " leaves it disabled.
     */
    fun updateSubmitEnabled() {
        styleAdapter.selectBean?.apply {
            val scriptStyle = name
            val canSubmit =
                if (scriptStyle == "自定义") binding.ivScriptBg.isVisible else binding.etScriptUserDes.text.toString()
                    .trim().isNotEmpty()
            binding.tvNext.isEnabled = canSubmit
        }
    }

}
