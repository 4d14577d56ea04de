/*
 * Lets the user choose up to five tags, starting from a JSON array of tag names passed in through
 * the route, and returns the chosen names as a JSON array. initView parses the incoming names and
 * seeds the shared TagSharePool with a limit of 5 and those names, then wires the listeners.
 * loadData asks the view model to classify the same names, and the tagProcessResult observer fills
 * the three tag views with the result. Each selection change re-reads the count from TagSharePool
 * for the title, confirmSelection gathers the selected names from all three views, and onDestroy
 * resets the pool.
 */
package com.torvenix.retro.view

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptTagCreateBinding
import com.torvenix.retro.viewmodel.ScriptCreateTagViewModel
import com.torvenix.retro.viewmodel.TagSplitResult
import com.torvenix.retro.widget.TagSharePool
import com.torvenix.retro.widget.dialog.TagAddDialog
import message.MessageUtil
import logging.Logger

@Route(path = "/app/ScriptTagCreateActivity")
class ScriptTagCreateActivity :
    BaseAppBVMActivity<ActivityScriptTagCreateBinding, ScriptCreateTagViewModel>(
        ActivityScriptTagCreateBinding::inflate
    ) {
    /**
     * Backing value for isStatusBarDarkFont; it stays false until setStatusBarDarkFont changes it.
     */
    private var statusBarDarkFont: Boolean = false
    //上个页面传过来的标签数据
    @kotlin.jvm.JvmField
    @Autowired(name = "tagString")
    var tagString: String? = null//数据类型需要跟参数类型一致
    /**
     * Holds the names parsed from tagString; loadData passes this same list to classifyTags.
     */
    var tagNameList = mutableListOf<String>()
    var position: Int = 1
    override fun observeData() {
        // Each new classification result rebuilds all three tag views.
        viewModel?.tagProcessResult?.observe(this) { result ->
            updateTagViews(result)
        }
    }

    override fun isStatusBarDarkFont(): Boolean {
        return statusBarDarkFont
    }

    override fun createViewModel(): ScriptCreateTagViewModel {
        return ScriptCreateTagViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A null or empty tagString leaves the list empty; otherwise it must be a JSON string
        // array, e.g. ["a","b"] yields two names.
        if (!tagString.isNullOrEmpty()) {
            val result: Array<String> = Gson().fromJson(tagString, Array<String>::class.java)
            tagNameList.addAll(result.toList())
        }
        // 设置总限制为 5
        TagSharePool.setTotalMaxSelect(5)
        // 初始化预选标签名称
        TagSharePool.initSelectedTagNames(tagNameList)
        // 绑定监听
        bindListeners()
        // 初始化 UI
        updateSelectedCount()
    }

    override fun setStatusBarDarkFont(isDarkFont: Boolean) {
        this.statusBarDarkFont = isDarkFont
    }

    //获取所有已选中的标签名称
    fun getAllSelectedTags(): List<String> {
        // Names are collected in the order tagCustom, tagPersonality, tagBg; any duplicates across
        // views are kept.
        val all = mutableListOf<String>()
        all.addAll(binding.tagCustom.getSelectedTags())
        all.addAll(binding.tagPersonality.getSelectedTags())
        all.addAll(binding.tagBg.getSelectedTags())
        return all
    }

    //获取"已选+未选中"的标签集合（用于添加标签时查重）
    fun getSelectableTags(): List<String> {
        val all = mutableListOf<String>()
        // Unselected tags are included too, so the add dialog can check a new name against every
        // name already shown.
        all.addAll(binding.tagCustom.getAllTags())
        all.addAll(binding.tagPersonality.getAllTags())
        all.addAll(binding.tagBg.getAllTags())
        return all
    }

    fun confirmSelection() {

        // The count comes from the shared pool rather than the views, so it covers all three views
        // together.
        if (TagSharePool.getCurrentSelected() == 0) {
            MessageUtil.showToast("请至少选择一个标签")
            return
        }
        //发送一个标签名称集合过去
        val result = getAllSelectedTags()
        // For example, selected names "a" and "b" are returned as ["a","b"] under the "resultData"
        // extra.
        val json = Gson().toJson(result)
        val intent = Intent().putExtra("resultData", json)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun updateTagViews(tagProcessResult: TagSplitResult) {
        Logger.print("${tagProcessResult.customTags}")
        binding.tagCustom.setData(tagProcessResult.customTags)
        Logger.print("${tagProcessResult.matchedBgTags}")
        binding.tagPersonality.setData(
            viewModel?.bgTagData,
            tagProcessResult.matchedBgTags
        )
        Logger.print("${tagProcessResult.matchedPersonalityTags}")
        binding.tagBg.setData(
            viewModel?.personalityTagData,
            tagProcessResult.matchedPersonalityTags
        )
    }

    fun bindListeners() {
        // All three views share one handler, so any change in any view refreshes the same counter.
        binding.tagCustom.setOnTagSelectedListener { selectedTags ->
            Logger.log("${selectedTags.joinToString { it }}")
            updateSelectedCount() // 直接更新 UI
        }
        binding.tagPersonality.setOnTagSelectedListener { selectedTags ->
            Logger.log("${selectedTags.joinToString { it }}")
            updateSelectedCount()
        }
        binding.tagBg.setOnTagSelectedListener { selectedTags ->
            Logger.log("${selectedTags.joinToString { it }}")
            updateSelectedCount()
        }

        // 添加按钮的点击事件
        binding.tagCustom.setOnCustomItemClickListener {
            showAddTagDialog()
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvNext.setOnClickListener {
            //获取所有选中的标签
            confirmSelection()
        }
    }

    /**
     * Every exit path, including the close button and a confirmed selection, plays the exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottomview_anim_exit)
    }

    // 添加标签的弹窗逻辑
    private fun showAddTagDialog() {


        TagAddDialog.Builder(this).setTitle("")
            .setMaxLength(5)
            .setTotalList(getSelectableTags())
            .setCallback(object : TagAddDialog.CommonEnsureListener {
                override fun onClickEnsure(tagName: String, isSelectedOld: Boolean) {
                    // When the dialog reports an existing name, it is passed to selectTagByName on
                    // all three views instead of being added again.
                    if (isSelectedOld){
                        // 点击已选中的标签
                        binding.tagCustom.selectTagByName(tagName,"")
                        // 点击已选中的标签
                        binding.tagPersonality.selectTagByName(tagName,"")
                        // 点击已选中的标签
                        binding.tagBg.selectTagByName(tagName,"")
                    }else{
                        //执行添加
                        if (binding.tagCustom.addTag(tagName)){
                            MessageUtil.showToast("标签添加成功")
                        }
                    }



                }

                override fun onClickCancel() {
                }
            }).show()
    }

    fun updateSelectedCount() {
        // For example, two selected tags with the limit of 5 show "2/5".
        val currentSelected = TagSharePool.getCurrentSelected()
        val totalMax = TagSharePool.getTotalMaxSelect()
        binding.tvScriptCreateTitle.setText("${currentSelected}/${totalMax}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared pool that initView seeded.
        TagSharePool.reset()
    }

    override fun loadData() {
        // Classification works on the names passed in, and its result arrives through the
        // tagProcessResult observer in observeData.
        viewModel?.classifyTags(tagNameList)
    }
}
