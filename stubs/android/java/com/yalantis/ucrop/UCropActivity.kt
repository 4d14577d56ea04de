// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity: crops the centre of the image to the asked ratio and size, no UI.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import kotlin.math.min
import kotlin.math.roundToInt

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val output: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        try {
            val input: Uri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI) ?: error("no input image")
            val src = contentResolver.openInputStream(input).use { BitmapFactory.decodeStream(it) } ?: error("cannot decode $input")
            val rx = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
            val ry = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
            var w = src.width
            var h = src.height
            if (rx > 0 && ry > 0) {
                if (w * ry > h * rx) w = (h * rx / ry).roundToInt() else h = (w * ry / rx).roundToInt()
            }
            val maxW = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0).takeIf { it > 0 } ?: w
            val maxH = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0).takeIf { it > 0 } ?: h
            val scale = min(1f, min(maxW.toFloat() / w, maxH.toFloat() / h))
            // The cut is always taken from the centre, while uCrop lets the user pan and zoom the
            // image under the frame.
            val cropped = Bitmap.createBitmap(src, (src.width - w) / 2, (src.height - h) / 2, w, h)
            val result = Bitmap.createScaledBitmap(cropped, (w * scale).roundToInt().coerceAtLeast(1), (h * scale).roundToInt().coerceAtLeast(1), true)
            val out = output ?: error("no output uri")
            (if (out.scheme == "file") java.io.File(out.path!!).outputStream() else contentResolver.openOutputStream(out)!!).use {
                result.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), it)
            }
            // Only the output uri is returned, while uCrop's result also carries the crop's aspect
            // ratio, size and offsets.
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }
}
