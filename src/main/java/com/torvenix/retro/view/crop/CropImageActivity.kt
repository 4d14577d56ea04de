/*
 * The activity only wires CropImageView. It loads the Uri and applies the optional ratio, and on
 * confirm it writes the crop to the cache directory and returns it. All window and cropping math
 * lives in CropImageView.
 */
package com.torvenix.retro.view.crop

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.basic.BaseViewModel
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityCropImageBinding
import click.singleClick
import message.MessageUtil
import java.io.File

/**
 * Crops the picture of extra "uri" (optional "aspectX"/"aspectY" fix the window's ratio); "旋转" turns it by 90°,
 * "确定" returns RESULT_OK with the cropped JPEG's file Uri as the data (and extra "uri").
 */
@Route(path = "/app/CropImageActivity")
class CropImageActivity : BaseAppBVMActivity<ActivityCropImageBinding, BaseViewModel>(ActivityCropImageBinding::inflate) {

    override fun createViewModel() = BaseViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // The "uri" extra wins and the intent's data is the fallback, so either way of launching
        // works.
        val uri = intent.getParcelableExtra<Uri>("uri") ?: intent.data
        if (uri == null) {
            MessageUtil.show("图片不存在")
            finish()
            return
        }
        // Missing extras give 0, which setAspectRatio treats as a free window. For example, 3 and
        // 4 fix the window to 0.75 width per unit of height.
        binding.cropImageView.setAspectRatio(intent.getIntExtra("aspectX", 0), intent.getIntExtra("aspectY", 0))
        // The lambda is the error callback. It shows a message and closes the screen; success just
        // shows the picture.
        binding.cropImageView.setImageUriAsync(uri) {
            MessageUtil.show("图片读取失败")
            finish()
        }
        binding.tvRotate.singleClick { binding.cropImageView.rotateImage(90) }
        binding.tvRecognition.singleClick { save() }
    }

    private fun save() {
        // Nothing happens while no picture has loaded.
        val bitmap = binding.cropImageView.getCroppedImage() ?: return
        // The timestamp in the name gives each crop its own file in cacheDir.
        val file = File(cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        // use closes the stream even if compress throws. JPEG quality is 90.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val result = Uri.fromFile(file)
        // The file Uri is set both as data and as the "uri" extra, for callers that read either.
        setResult(RESULT_OK, Intent().setData(result).putExtra("uri", result))
        finish()
    }
}
