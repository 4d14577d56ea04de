/*
 * Shows one script's detail, loaded by scriptId through ScriptTalkViewModel and drawn by observers
 * on two LiveData values. simpleScriptBean fills only the name, author and counts, while
 * scriptBean also fills the intro, opening remark, gender icon, image and tags. The detail is
 * requested in loadData and again on each resume after the first. The start-chat button opens the
 * talk screen with the loaded bean, or requests the detail again if none is loaded.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptDetailBinding
import com.torvenix.retro.exts.setTagsFromString
import com.torvenix.retro.exts.setTextWithDarkHighlight
import com.torvenix.retro.exts.setTrimmedText
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.viewmodel.ScriptTalkViewModel
import com.torvenix.retro.widget.dialog.ScriptIntroDialog
import com.torvenix.retro.exts.loadImage
import click.singleClick

@Route(path = "/app/ScriptDetailActivity")
class ScriptDetailActivity : BaseAppBVMActivity<ActivityScriptDetailBinding, ScriptTalkViewModel>(
    ActivityScriptDetailBinding::inflate
) {
    override fun createViewModel(): ScriptTalkViewModel {
        return ScriptTalkViewModel()
    }

    /**
     * Filled from the route extras by ARouter injection; if the caller passed none it stays null
     * and is handed on as-is to every load and to the talk screen.
     */
    @Autowired
    @JvmField
    var scriptId: String? = null

    // Reloads the detail when the screen is shown again, not on its first show
    var first = true

    override fun observeData() {
        viewModel?.simpleScriptBean?.observe(this) {
            binding.tvName.text = it?.name
            binding.tvAuthor.text = it?.author
            binding.tvMsgNum.text = it?.msg_num
            binding.tvFansNum.text = it?.fans_num
            binding.tvChatNum.text = it?.chat_num
        }
        viewModel?.scriptBean?.observe(this) {

            binding.tvName.text = it?.name
            binding.tvAuthor.text = it?.author
            binding.tvMsgNum.text = it?.msg_num
            binding.tvFansNum.text = it?.fans_num
            binding.tvChatNum.text = it?.chat_num
            binding.tvIntro.setTrimmedText(it?.intro ?: "")
            binding.tvOpenRemark.setTextWithDarkHighlight(it?.open_remark ?: "")

            // Only these two gender values change the icons; any other value, or a null bean,
            // leaves both icons as they were.
            if (it?.gender == "男") {
                binding.ivMale.visibility = View.VISIBLE
                binding.ivFemale.visibility = View.INVISIBLE
            } else if (it?.gender == "女") {
                binding.ivFemale.visibility = View.VISIBLE
                binding.ivMale.visibility = View.INVISIBLE
            }

            // A null image URL becomes empty text, so loadImage always gets a non-null string.
            binding.ivScriptBg.loadImage(it?.img_url ?: "")
            binding.flTag.setTagsFromString(this, it?.tag)
        }

        // Folds the intro back to its trimmed form
        binding.ivCollapse.singleClick {
            // let is called without a null check, so with no loaded detail the body still runs and
            // sets the intro to empty text.
            viewModel?.scriptBean?.value.let {
                binding.tvIntro.setTrimmedText(it?.intro ?: "")
                binding.ivExpand.visibility = View.VISIBLE
                binding.ivCollapse.visibility = View.GONE
            }
        }

        // Shows the intro in full
        binding.ivExpand.singleClick {
            viewModel?.scriptBean?.value.let {
                binding.tvIntro.text = it?.intro ?: ""
                // A large line cap, so the full intro is not cut off.
                binding.tvIntro.maxLines = 999
                binding.ivExpand.visibility = View.INVISIBLE
                binding.ivCollapse.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only clears the flag; each later one reloads with true as the second
        // argument.
        if (!first) viewModel?.loadScriptDetail(scriptId, true)
        first = false
    }

    override fun loadData() {
        viewModel?.loadScriptDetail(scriptId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.flStartChat.singleClick {
            val bean = viewModel?.scriptBean?.value
            // With no detail loaded, the tap requests it again instead of navigating, so a second
            // tap is needed once it arrives.
            if (bean == null) {
                viewModel?.loadScriptDetail(scriptId)
            } else {
                ARouterUtils.jumpToScriptTalk(scriptId, bean)
            }
        }
        binding.ivExpand.singleClick {
            // Opens the intro in a dialog only when the detail is loaded; otherwise the tap does
            // nothing.
            val bean = viewModel?.scriptBean?.value
            bean?.let {
                ScriptIntroDialog.Builder(this)
                    .setName(it.name)
                    .setIntro(it.intro)
                    .show()
            }
        }
    }
}
