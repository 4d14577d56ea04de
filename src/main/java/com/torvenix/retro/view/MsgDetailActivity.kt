/*
 * Shows one message's detail. loadData requests the id handed in by the router, and the detail
 * LiveData observer fills in the image, time, title and HTML content.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityMsgDetailBinding
import com.torvenix.retro.exts.convertDateFormat
import com.torvenix.retro.utils.HtmlTextUtil
import com.torvenix.retro.viewmodel.MsgViewModel

@Route(path = "/app/MsgDetailActivity")
class MsgDetailActivity : BaseAppBVMActivity<ActivityMsgDetailBinding, MsgViewModel>(MsgDetailInflater) {
    /**
     * JvmField exposes a plain field so ARouter injection can set it; it is null when the route
     * carries no id.
     */
    @JvmField
    @Autowired
    var msgId: String? = null

    //所有组件初始化
    override fun initView(savedInstanceState: Bundle?) {}

    override fun createViewModel(): MsgViewModel {
        return MsgViewModel()
    }

    //数据读取
    override fun loadData() {
        // Without an id no request is made and the screen stays empty.
        msgId?.let {
            viewModel?.loadMsgDetail(it)
        }
    }

    //数据监听
    override fun observeData() {
        viewModel?.msgDetailBean?.observe(this) {
            // A null or empty image URL hides the image view; otherwise Glide loads the URL into
            // it.
            if (it?.img_url.isNullOrEmpty()) {
                binding.ivImage.visibility = View.GONE
            } else {
                binding.ivImage.visibility = View.VISIBLE
                Glide.with(this).load(it!!.img_url).into(binding.ivImage)
            }
            // If the bean is null, the time, title and content are all set from null.
            binding.tvTime.text = it?.created_at?.convertDateFormat()
            binding.tvTitle.text = it?.title
            HtmlTextUtil.setHtmlText(binding.tvContent, it?.content)
        }
    }

}
