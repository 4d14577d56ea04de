// Stand-in for uCrop's com.yalantis.ucrop.UCrop (only an old support-library build is served): starts UCropActivity, which crops without a UI.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float) = apply { extras.putFloat(EXTRA_ASPECT_RATIO_X, x); extras.putFloat(EXTRA_ASPECT_RATIO_Y, y) }
    fun withMaxResultSize(width: Int, height: Int) = apply { extras.putInt(EXTRA_MAX_SIZE_X, width); extras.putInt(EXTRA_MAX_SIZE_Y, height) }
    fun withOptions(options: Options) = apply { extras.putAll(options.optionBundle) }
    fun start(activity: Activity) = activity.startActivityForResult(Intent(activity, UCropActivity::class.java).putExtras(extras), REQUEST_CROP)

    /** Crop-screen looks are kept for nothing: the stand-in has no crop screen. */
    class Options {
        val optionBundle = Bundle()
        fun setCompressionQuality(quality: Int) = optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality)
        // Gestures are dropped here too, while uCrop keeps them in the option bundle for its crop
        // screen.
        fun setAllowedGestures(scale: Int, rotate: Int, aspectRatio: Int) {}
        fun setCircleDimmedLayer(circle: Boolean) {}
        fun setShowCropFrame(show: Boolean) {}
        fun setShowCropGrid(show: Boolean) {}
        fun setDimmedLayerColor(color: Int) {}
        fun setCropFrameColor(color: Int) {}
        fun setCropFrameStrokeWidth(width: Int) {}
        // Ignored here. In uCrop it lets the user resize the frame freely, but UCropActivity here
        // always keeps the given ratio.
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
        fun setToolbarColor(color: Int) {}
        fun setToolbarWidgetColor(color: Int) {}
        fun setToolbarTitle(title: String?) {}
        fun setActiveControlsWidgetColor(color: Int) {}
        fun setHideBottomControls(hide: Boolean) {}
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY"
        const val EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        fun getError(intent: Intent): Throwable? = intent.getSerializableExtra(EXTRA_ERROR) as? Throwable
    }
}
