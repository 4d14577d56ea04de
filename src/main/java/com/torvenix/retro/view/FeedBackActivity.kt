/*
 * Runs a feedback screen that shows either the user's past feedback list or a form for new
 * feedback with up to three images and a phone number. initView wires the clicks, text watchers
 * and insets, then requests the history. observeData switches between list and form depending on
 * whether that history is empty, and it closes the screen after a successful submit. The submit
 * button's label doubles as mode state. Picked image Uris live in selectedImages, which
 * refreshPreviews maps onto three fixed thumbnail slots.
 */
package com.torvenix.retro.view

import aopcore.AopInvoker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import click.singleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.aop.permission.Permissions
import com.torvenix.retro.databinding.ActivityFeedBackBinding
import com.torvenix.retro.model.FeedbackBean
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.adapter.FeedbackAdapter
import com.torvenix.retro.viewmodel.FeedBackViewModel
import utils.ScreenUtils
import livedata.observeValue
import message.MessageUtil
import java.io.File

/**
 * 意见反馈页面
 *
 * 用户可以提交反馈，附图 + 联系方式。
 * 历史反馈列表自动加载展示。
 */
@Route(path = "/app/FeedBackActivity")
class FeedBackActivity : BaseAppBVMActivity<ActivityFeedBackBinding, FeedBackViewModel>(ActivityFeedBackBinding::inflate) {

    /**
     * Matched in onActivityResult to recognise results from the chooser started by selectImage.
     */
    private val pickImageRequestCode = 0x1b

    /**
     * Kept as a Lazy so the delegated adapter property builds the FeedbackAdapter on its first use
     * in initView.
     */
    private val adapterLazy = lazy { FeedbackAdapter(this) }

    /**
     * Ordered picked Uris; entry i shows in thumbnail slot i, and the list goes unchanged to
     * postFeedBack.
     */
    private val selectedImages: MutableList<Uri> = mutableListOf()

    override fun createViewModel(): FeedBackViewModel {
        return FeedBackViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvFeedback.layoutManager = LinearLayoutManager(this@FeedBackActivity)
        binding.rvFeedback.adapter = adapter

        // "添加" 按钮选择图片，三个缩略图右上角 × 删除对应图片
        binding.flAddImage.singleClick { selectImage() }
        // Tapping the delete icon of an empty slot is harmless, because removeImageAt ignores
        // out-of-range indexes.
        binding.ivDelete1.singleClick { removeImageAt(0) }
        binding.ivDelete2.singleClick { removeImageAt(1) }
        binding.ivDelete3.singleClick { removeImageAt(2) }

        binding.llSavePic.singleClick { ARouterUtils.jumpToNeedLogin("/app/SavePicActivity") }

        // Enables submit only when the trimmed description is non-empty, so "   " keeps the button
        // disabled.
        binding.etIme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val desc = s?.trim()
                binding.tvSubmit.isEnabled = desc?.isNotEmpty() == true
            }
        })

        binding.tvSubmit.singleClick {
            // "提交" means the form is showing. Any other label, such as "反馈与建议" set when history
            // exists, means list mode, and a tap switches to an empty form.
            if (it.text == "提交") {
                val feedbackContent = binding.etIme.text?.trim().toString()

                val phone = binding.etPhone.text?.trim().toString()
                // Accepts exactly 11 characters starting with "1", so "13800000000" passes while
                // ten digits shows the toast. Disabling blocks repeat submits until
                // feedbackSuccess answers.
                if (phone.length == 11 && phone.startsWith("1")) {
                    binding.tvSubmit.isEnabled = false
                    viewModel?.postFeedBack(feedbackContent, phone, selectedImages)
                } else {
                    MessageUtil.showToast("请输入正确手机号")
                }
            } else {
                // After switching to the form, the button stays disabled until the description
                // watcher enables it.
                showEmptyState()
                it.text = "提交"
                it.isEnabled = false
            }
        }

        // Hides submit while the soft keyboard is visible; returning the insets unchanged leaves
        // them for other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutRoot) { view, insets ->
            val keyBoardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            binding.tvSubmit.visibility = if (keyBoardVisible) View.GONE else View.VISIBLE
            insets
        }

        // History is requested here because loadData is empty.
        viewModel?.getFeedBackList()
    }

    override fun loadData() {
    }

    override fun observeData() {
        // A null or empty history shows the form; otherwise the list replaces the form, and the
        // button is relabelled so the next tap opens the form.
        viewModel?.feedbackList?.observeValue(this) { result ->
            if (result.isNullOrEmpty()) {
                showEmptyState()
            } else {
                adapter.setData(result as MutableList<FeedbackBean>)
                binding.layoutForm.visibility = View.INVISIBLE
                binding.rvFeedback.visibility = View.VISIBLE
                binding.tvSubmit.isEnabled = true
                binding.tvSubmit.text = "反馈与建议"
            }
        }
        viewModel?.feedbackSuccess?.observeValue(this) {
            // True closes the screen; false re-enables submit, undoing the disable done before
            // postFeedBack.
            if (it!!) {
                MessageUtil.showToast("意见反馈已提交")
                finish()
            } else {
                binding.tvSubmit.isEnabled = true
            }
        }

        // Counts untrimmed characters, so "ab " shows 3/200; the 200 here is only displayed, not
        // enforced.
        binding.etIme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tvCount.text = "${s.toString().length}/200"
            }
        })
    }

    @Permissions(
        value = [
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ],
        titleName = "获取本机图片或视频"
    )
    /**
     * Restricts the chooser to openable image content; the pick returns through onActivityResult
     * under pickImageRequestCode.
     */
    private fun selectImage() = AopInvoker.weave(this, "selectImage") {
        val getIntent = Intent(Intent.ACTION_GET_CONTENT)
        getIntent.addCategory(Intent.CATEGORY_OPENABLE)
        getIntent.type = "image/*"
        startActivityForResult(Intent.createChooser(getIntent, "Image Chooser"), pickImageRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (pickImageRequestCode == requestCode && RESULT_OK == resultCode) {
            val profileUri = data!!.data
            if (profileUri != null) {
                try {
                    // 图片不能超过 1M
                    if (UriUtils.uri2File(profileUri).length() > 1048576L) {
                        MessageUtil.showToast("图片最大不能超过1M")
                        return
                    }

                    selectedImages.add(profileUri)
                    refreshPreviews()
                } catch (e: Exception) {
                    MessageUtil.showToast("图片读取失败")
                }
            }
        }
    }

    /**
     * 按 [selectedImages] 重绘三个缩略图，第 i 格显示 selectedImages[i]。
     */
    private fun refreshPreviews() {
        val count = selectedImages.size
        // With count 2, slots 1 and 2 show and slot 3 hides; the add button stays while count is
        // below MAX_IMAGES.
        binding.flImage1.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.flImage2.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.flImage3.visibility = if (count > 2) View.VISIBLE else View.GONE
        binding.flAddImage.visibility = if (count <= MAX_IMAGES - 1) View.VISIBLE else View.GONE
        // Every slot is reloaded because a removal shifts later images down one slot.
        selectedImages.forEachIndexed { index, uri ->
            loadThumbnail(index, UriUtils.uri2File(uri)!!)
        }
    }

    /**
     * 按 index 找到对应的 ImageView 并加载图片。
     */
    private fun loadThumbnail(index: Int?, file: File) {
        // Missing files are skipped silently, and an index outside 0..2 gives a null target, so
        // nothing loads.
        if (!FileUtils.isFileExists(file)) return
        val target = when (index) {
            0 -> binding.ivImage1
            1 -> binding.ivImage2
            2 -> binding.ivImage3
            else -> null
        }
        target?.apply {
            Glide.with(this@FeedBackActivity).load(file)
                .transform(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(this@FeedBackActivity, 10))).into(this)
        }
    }

    /**
     * Leaves the submit button alone; callers set its label and enabled state.
     */
    private fun showEmptyState() {
        binding.layoutForm.visibility = View.VISIBLE
        binding.rvFeedback.visibility = View.INVISIBLE
    }

    /** 删除第 [index] 张图片（从 0 开始）。 */
    private fun removeImageAt(index: Int) {
        // An out-of-range index is ignored but previews still redraw. Removing index 0 from [a, b,
        // c] leaves [b, c], moving b into slot 1.
        if (index < selectedImages.size) selectedImages.removeAt(index)
        refreshPreviews()
    }

    private val adapter: FeedbackAdapter by adapterLazy

    private companion object {
        /**
         * Slot count that refreshPreviews uses to hide the add button once three images are
         * picked.
         */
        const val MAX_IMAGES = 3
    }
}
