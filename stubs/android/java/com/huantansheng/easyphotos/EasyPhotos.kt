// Stand-in for EasyPhotos' com.huantansheng.easyphotos.EasyPhotos album (not served): picks images through the system content picker.
package com.huantansheng.easyphotos

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo

object EasyPhotos {
    /**
     * isShowCamera, useWidth and imageEngine are ignored in this stub, while EasyPhotos uses them
     * for its album's camera entry and its thumbnail loading.
     */
    @JvmStatic
    fun createAlbum(activity: Activity, isShowCamera: Boolean, useWidth: Boolean, imageEngine: ImageEngine) = AlbumBuilder(activity)
}

class AlbumBuilder internal constructor(private val activity: Activity) {
    private var count = 1

    fun setCount(count: Int) = apply { this.count = count }
    fun setFileProviderAuthority(authority: String) = this

    fun start(callback: SelectCallback) {
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = (activity as ComponentActivity).activityResultRegistry
            .register("easyphotos_album", ActivityResultContracts.GetMultipleContents()) { uris ->
                launcher.unregister()
                if (uris.isEmpty()) callback.onCancel()
                else callback.onResult(ArrayList(uris.take(count).map { Photo(it) }), false)
            }
        launcher.launch("image/*")
    }
}
