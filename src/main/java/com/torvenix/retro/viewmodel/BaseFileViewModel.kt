package com.torvenix.retro.viewmodel

import android.net.Uri
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.net.ApiClient

/** View models that upload local images. */
open class BaseFileViewModel : BaseViewModel() {

    /** Uploads the image behind [uri]; returns its URL, or null when there is nothing to upload. */
    suspend fun uploadImage(uri: Uri?): String? =
        uri?.let { ApiClient.uploadFiles(listOf(it)).checkData().data?.firstOrNull() }
}
