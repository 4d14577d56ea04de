/*
 * Shows a single image from either a Uri or an image address string passed as routed extras, and
 * closes when the image is tapped. The Uri is used whenever it is non-null; the plain
 * BaseViewModel does no data loading.
 */
package com.torvenix.retro.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.basic.BaseViewModel
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityImageDetailBinding
import click.singleClick
import com.bumptech.glide.Glide
import logging.Logger
import android.net.Uri

@Route(path = "/app/ImageDetailActivity")
class ImageDetailActivity : BaseAppBVMActivity<ActivityImageDetailBinding, BaseViewModel>(ActivityImageDetailBinding::inflate) {
    @Autowired(name = "imgString")
    @JvmField
    var imgString:String? = null

    @Autowired(name = "uri")
    @JvmField
    var uri: Uri? = null

    override fun initView(savedInstanceState: Bundle?) {
        Logger.log("dev---------$imgString")
        Logger.log("dev---------$uri")
        //判断是显示uri还是图片地址
        if (uri != null) {
            Glide.with(this).load(uri).into(binding.photoView)
        } else {
            // Reached only when uri is null; imgString is passed to Glide as is, even if it is
            // also null.
            Glide.with(this).load(imgString).into(binding.photoView)
        }
        binding.photoView.singleClick {
            finish()
        }
    }

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun loadData() {
    }

    override fun onRetry() {
    }
}
