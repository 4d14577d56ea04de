/*
 * Launches uCrop screens with preset aspect ratios, size limits and styling, and writes each
 * result to the activity's cache directory under the caller's file name. The caller must pass its
 * onActivityResult arguments to handleCropResult, which extracts the cropped Uri or the error.
 * Avatar crops use the circular options, while portrait and background crops share the framed
 * ones.
 */
package com.torvenix.retro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.content.ContextCompat
import com.pelvezo.common.R
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 裁剪工具类，负责统一创建和处理裁剪
 */
object CropHelper {

    /**
     * 创建头像裁剪选项
     */
    private fun avatarCropOptions(context: Context) = UCrop.Options().apply {
        // Shows a circular window in the dim overlay with no rectangular frame or grid, while the
        // saved image is still the square crop.
        setCircleDimmedLayer(true)
        setShowCropFrame(false)
        setShowCropGrid(false)
        // An alpha of 180 out of 255 makes the black overlay about 70% opaque.
        setDimmedLayerColor(Color.argb(180, 0, 0, 0))   // 黑色半透明蒙层
        setCropFrameColor(Color.WHITE)
        setCropFrameStrokeWidth(4)

        // The three arguments set the gestures for the scale, rotate and aspect-ratio tabs, in
        // that order.
        setAllowedGestures(1, 2, 1)

        setFreeStyleCropEnabled(false)

        // UI 美化
        setToolbarColor(ContextCompat.getColor(context, R.color.common_color_ff9d8b))
        setToolbarWidgetColor(ContextCompat.getColor(context, R.color.common_color_ffffff))
        setToolbarTitle("裁剪头像")

        // 底部图标和控件颜色
        setActiveControlsWidgetColor(Color.WHITE)

        setCompressionQuality(85)
        setHideBottomControls(false)
    }

    /**
     * 创建背景裁剪选项
     */
    private fun backgroundCropOptions(context: Context) = UCrop.Options().apply {
        setShowCropFrame(true)
        setShowCropGrid(false)

        setAllowedGestures(1, 2, 3)

        setFreeStyleCropEnabled(false)
        setCropFrameColor(Color.WHITE)
        setCropFrameStrokeWidth(3)

        setToolbarColor(ContextCompat.getColor(context, R.color.common_color_ff9d8b))
        setToolbarWidgetColor(ContextCompat.getColor(context, R.color.common_color_ffffff))
        setToolbarTitle("裁剪背景")

        setCompressionQuality(90)
        setHideBottomControls(false)
    }

    /**
     * 统一的裁剪结果处理
     */
    fun handleCropResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onSuccess: (Uri) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Success needs both the uCrop request code and RESULT_OK, and the error branch checks
        // only the result code. Any other pair, such as a cancel, calls neither callback.
        when {
            requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK -> {
                // A null output Uri skips onSuccess without any other signal.
                val result = UCrop.getOutput(data!!)
                result?.let {
                    onSuccess(it)
                }
            }

            resultCode == UCrop.RESULT_ERROR -> {
                val error = UCrop.getError(data!!)
                error?.let {
                    onError(it)
                }
            }
        }
    }


    /**
     * 启动头像裁剪（只负责启动）
     */
    fun startAvatarCrop(
        activity: Activity,
        sourceUri: Uri,
        fileName: String,
    ) {
        UCrop.of(sourceUri, Uri.fromFile(File(activity.cacheDir, fileName)))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(512, 512)
            .withOptions(avatarCropOptions(activity))
            .start(activity)
    }

    /**
     * 启动竖图裁剪（只负责启动）
     */
    fun startPortraitCrop(
        activity: Activity,
        sourceUri: Uri,
        fileName: String,
    ) {
        // The portrait crop is 9:16 and capped at 1080×1920, and it reuses the framed background
        // options.
        UCrop.of(sourceUri, Uri.fromFile(File(activity.cacheDir, fileName)))
            .withAspectRatio(9f, 16f)
            .withMaxResultSize(1080, 1920)
            .withOptions(backgroundCropOptions(activity))
            .start(activity)
    }

    /**
     * 启动背景裁剪（只负责启动）
     */
    fun startBackgroundCrop(
        activity: Activity,
        sourceUri: Uri,
        fileName: String,
    ) {
        // This crop has the same square 512×512 limit as the avatar crop, but it uses the
        // rectangular frame of the background options instead of the circle.
        UCrop.of(sourceUri, Uri.fromFile(File(activity.cacheDir, fileName)))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(512, 512)
            .withOptions(backgroundCropOptions(activity))
            .start(activity)
    }

}
