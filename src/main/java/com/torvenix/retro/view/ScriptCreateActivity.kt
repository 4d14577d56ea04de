/*
 * Hosts the form for creating or editing a script character. Fields are filled from the injected
 * scriptModel. Every input or tag change recounts the filled items to pick which submit button
 * shows, and submitting builds a ScriptSaveModel for the view model's saveScriptModel. initView,
 * fillForm, onModelChanged and saveScript share scriptModel, nativeUri (the full image resolved
 * from img_url) and smallUri (a cropped small image, cleared when a new image arrives). Results
 * come back through MessageBus events: a saved draft closes the screen, a full save jumps to the
 * main screen, and an image event merges image and style fields into scriptModel.
 */
package com.torvenix.retro.view

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.pelvezo.base.BaseActivity
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptCreateBinding
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.utils.CropHelper
import com.torvenix.retro.utils.DraftStore
import com.torvenix.retro.utils.ImageUriHelper
import com.torvenix.retro.utils.LocalImageCache
import com.torvenix.retro.viewmodel.ScriptCreateViewModel
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch
import bus.MessageBus
import click.singleClick
import dialog.CommonDialog
import dialog.OnDialogClickListener
import event.EventKeys
import com.bumptech.glide.Glide
import logging.Logger
import message.MessageUtil.showToast

@Route(path = "/app/ScriptCreateActivity")
class ScriptCreateActivity: BaseAppBVMActivity<ActivityScriptCreateBinding, ScriptCreateViewModel>(
    ActivityScriptCreateBinding::inflate)  {

    /**
     * Backs isStatusBarDarkFont, which createImmersionBar reads when it builds the bar, so a later
     * setStatusBarDarkFont only affects bars built after it.
     */
    private var darkFont: Boolean = false

    /**
     * Source of the form's starting values and of id, cover_url, img_url, gender, role_intro and
     * role_style on save; null means a fresh script, and onModelChanged creates one if an image
     * event arrives first.
     */
    @Autowired(name = "scriptSaveModel")
    @JvmField var scriptModel: ScriptSaveModel? = null

    /**
     * Full image Uri resolved from scriptModel.img_url, set inside coroutines in initView and
     * onModelChanged, so it can still be null just after start; it is the crop source and is
     * uploaded when img_url is not an http address.
     */
    var nativeUri: Uri? = null
    /**
     * Set only by a successful crop; while null, saveScript keeps the existing cover_url instead.
     */
    var smallUri: Uri? = null // 小图 URI

    /**
     * Nullable: the back press test isEdit != false treats null like editing, while checks written
     * as == true (such as fillForm's title) treat null like creating.
     */
    @Autowired
    @JvmField var isEdit: Boolean? = false
    /**
     * Sent as adv_setting "open" or "close"; fillForm overwrites it from the model, and the
     * disclosure screen's result overwrites it again.
     */
    private var open = true // 公开状态，默认开启

    /**
     * All observers use the activity as lifecycle owner, so they stop with the screen; save and
     * image results reach this screen only through these events and LiveData.
     */
    override fun observeData() {
        // 监听返回数据到创建界面
        MessageBus.get(EventKeys.script_img_create_refresh, ScriptSaveModel::class.java)
            .observe(this) { model ->
                onModelChanged(model)
            }
        
        // Fires once getScriptRoleData in onInitEvents has loaded categories; the tag view is then
        // rebuilt with the model's saved selection.
        viewModel?.roleCategory?.observe(this) { categories ->
            setupRoleCategoryTags(categories)
        }
        // Any emission closes the screen, whatever its value.
        viewModel?.needFinish?.observe(this) {
            finish()
        }

        // 监听保存草稿成功事件，保存成功后直接finish
        MessageBus.get<Any>(EventKeys.script_draft_save_success).observe(this) {
            onDraftSaved(it)
        }

        // 监听保存成功事件，保存成功后跳转到主页
        MessageBus.get<Any>(EventKeys.script_save_success).observe(this) {
            onScriptSaved(it)
        }
    }
    
    /**
     * 设置人物分类标签
     */
    private fun setupRoleCategoryTags(categories: List<String>) {
        // 设置已选中的标签

        // 提取已选中的标签值并转换为 List<String>
        val selectedTags = scriptModel?.role_category
            ?.takeIf { it.isNotEmpty() }
            ?.let { roleCategory ->
                ArrayList<String>().apply {
                     // role_category is stored comma-joined, so "a,b" becomes [a, b]; pieces are
                     // not trimmed here, unlike the tag parsing in fillForm.
                     addAll(roleCategory.split(","))

                 }
            } ?: arrayListOf()

        // setData replaces the options and preselects the saved ones, which changes the filled
        // count, so the buttons are refreshed right after.
        binding.selectTagRoleCategory.setData(categories, selectedTags)

        // 更新提交按钮状态
        updateSaveButtonState()

        // 设置普通标签点击监听
        binding.selectTagRoleCategory.setOnTagSelectedListener { tags ->
        }

        // 设置选择状态变化监听器，用于更新提交按钮状态
        binding.selectTagRoleCategory.setOnSelectionStateChangeListener {
           updateSaveButtonState()
        }

        // 设置自定义项点击监听
        binding.selectTagRoleCategory.setOnCustomItemClickListener {

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The path and Uri are resolved in a coroutine, so nativeUri stays null until it finishes;
        // a small-image tap before then crops nothing, because saveImageToGallery ignores null.
        lifecycleScope.launch {
            val displayPath = LocalImageCache.resolveLocalPath(this@ScriptCreateActivity, scriptModel?.img_url)
            nativeUri = ImageUriHelper.getImageUri(this@ScriptCreateActivity, displayPath)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout){ v, insets ->
            onInsetsApplied(v, insets)
        }
        // Enabled from the start, so it replaces the default back behaviour; the screen closes
        // only through the branches below.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A null isEdit also lands here and closes without asking.
                    if (isEdit != false) {
                        finish()
                    } else {
                        CommonDialog(this@ScriptCreateActivity)
                            .setTitleText("是否存为草稿")
                            .setContentText("存为草稿的智能体，下次再创建的时候可以继续操作")
                            .setConfirmText("")
                            .setCancelText("")
                            .setOnDialogClickListener(object : OnDialogClickListener {
                                override fun onClickConfirm() {
                                    // A draft save skips every field check; the screen closes
                                    // later, when script_draft_save_success arrives, not here.
                                    saveScript(true)
                                }
                                override fun onClickCancel() {
                                    // Declining the draft discards a stored draft, but only when a
                                    // scriptModel exists; with no model the screen just closes.
                                    if (scriptModel == null) {
                                        finish()
                                    } else {
                                        if (DraftStore.getDraftScript() == null) {
                                            finish()
                                        } else {
                                            DraftStore.clearDraftScript()
                                            finish()

                                        }
                                    }
                                }
                            }).show()
                    }
                }
            })

        binding.titleBar.setRightClick {
            onShareClicked(it)
        }

        // Cropping needs an img_url on the model, since nativeUri is derived from it.
        binding.ivSmallReplace.singleClick {
             if(scriptModel?.img_url != null){
                 saveImageToGallery(nativeUri)
             }
        }

        // 回填数据

        fillForm()

        // 通知刷新人物数据
        MessageBus.get<Boolean>(EventKeys.script_my_refresh).post(true)

    }

    /**
     * Bars are transparent with fitsSystemWindows off, so content draws beneath them; keyboard
     * adjustment is disabled here, and IME visibility is handled in onInsetsApplied instead.
     */
    override fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarEnable(false)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.common_color_ffffff)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true, 0.2f)
            .keyboardEnable(false)
    }

    override fun isStatusBarDarkFont(): Boolean {
        return darkFont
    }

    override fun setStatusBarDarkFont(darkFont: Boolean) {
        this.darkFont = darkFont
    }


    override fun createViewModel(): ScriptCreateViewModel {
       return  ScriptCreateViewModel()
    }

    /**
     * Every input and tag listener ends in updateSaveButtonState, so the counter follows the
     * user's typing.
     */
    override fun onInitEvents() {
        // 设置输入状态变化监听，更新提交按钮显示
        binding.cetName.setOnInputStateChangeListener {
            updateSaveButtonState()
        }

        binding.cetIntro.setOnInputStateChangeListener {
            updateSaveButtonState()
        }

        binding.cetOpenRemark.setOnInputStateChangeListener {
            updateSaveButtonState()
        }

        binding.cetRoleSetting.setOnInputStateChangeListener {
            updateSaveButtonState()
        }

        binding.llOpenDisclosure.singleClick {
            // 跳转到公开披露设置页面
            val intent = Intent(this, ScriptOpenDisclosureActivity::class.java)
            // The disclosure screen gets the current state; a null result Intent or a missing
            // resultData extra falls back to open.
            intent.putExtra("isOpen", isOpen())
            launchForResult(intent, object : BaseActivity.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == RESULT_OK) {
                        setOpen(data?.getBooleanExtra("resultData", true) ?: true)
                        updateOpenText()
                    }
                }
            })
        }

        // 人物标签逻辑
        val shareTagTag = binding.shareTagTag
        // 从ViewModel获取剧本人物标签数据
        viewModel?.initialSelectedTags?.let { initialTags ->
            shareTagTag.setData(initialTags)

            // 设置普通标签点击监听
            shareTagTag.setOnTagSelectedListener { tags ->
                Logger.log(tags.joinToString { it })
            }

            // 设置选择状态变化监听器，用于更新提交按钮状态
            shareTagTag.setOnSelectionStateChangeListener {
                updateSaveButtonState()
            }

            // 设置自定义项点击监听
            shareTagTag.setOnCustomItemClickListener {
                // The custom item opens the tag editor, whose result replaces the whole tag list.
                openTagEditor()
            }
        }

        // 加载剧本人物分类数据
        viewModel?.getScriptRoleData()

        // Both buttons lead to the same confirmation; only their visibility differs.
        binding.tvNext.singleClick { confirmSubmit() }
        binding.tvNext2.singleClick { confirmSubmit() }

        // 初始化提交按钮状态
        updateSaveButtonState()
    }

    /**
     * 更新保存按钮状态
     * 统计已填写的项数，全部填写（共 7 项）时显示 tvNext2，否则显示 tvNext
     */
    private fun updateSaveButtonState() {
        // Starts at 1, so with six checks the count runs from 1 to 7 and reaches 7 only when all
        // six are filled; for example, only name and intro filled gives 3.
        var num = 1
        // Text is trimmed first, so input made only of whitespace counts as empty.
        if(binding.cetName.getInputText().trim().toString().isNotEmpty()){
            num++
        }
        if (binding.cetIntro.getInputText().trim().toString().isNotEmpty()){
            num++
        }
        if (binding.cetRoleSetting.getInputText().trim().toString().isNotEmpty()){
            num++
        }
        if (binding.cetOpenRemark.getInputText().trim().toString().isNotEmpty()){
            num++
        }
        if (binding.selectTagRoleCategory.getSelectedTags().size > 0){
            num++
        }
        if (binding.shareTagTag.getSelectedTags().size > 0){
            num++
        }
        if (isEdit == true){
            binding.tvNext.text = "${num}"
            binding.tvNext2.text = "${num}"
        }else{
            binding.tvNext.text = "${num}"
            binding.tvNext2.text = "${num}"
        }

        // At 7, tvNext2 takes tvNext's place; INVISIBLE keeps both in the layout, so nothing
        // shifts when they swap.
        if(num == 7){
            binding.tvNext2.visibility = View.VISIBLE
            binding.tvNext.visibility = View.INVISIBLE
        }else{
            binding.tvNext2.visibility = View.INVISIBLE
            binding.tvNext.visibility = View.VISIBLE
        }

    }

    /**
     * 重写 dispatchTouchEvent 方法，当点击输入框外部时收起键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on ACTION_DOWN while an EditText has focus, comparing raw screen coordinates
        // with the field's global visible rect.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is android.widget.EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // 点击位置不在输入框内，收起键盘
                    currentFocus.clearFocus()
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard
        // hides.
        return super.dispatchTouchEvent(ev)
    }


    fun isOpen() = open

    fun setOpen(open: Boolean) {
        this.open = open
    }



    /**
     * 保存剧本数据
     */
    fun saveScript(isDraft: Boolean? = false) {
        // Values are read from the views, not from scriptModel, so the user's current edits are
        // what gets saved.
        val name = binding.cetName.getInputText().trim().toString()
        val intro = binding.cetIntro.getInputText().trim().toString()
        val roleSetting = binding.cetRoleSetting.getInputText().trim().toString()
        val openRemark = binding.cetOpenRemark.getInputText().trim().toString()

        // Checks run only for a full submit and stop at the first missing field in form order;
        // drafts skip them all.
        if(isDraft != true){
            if(name.isEmpty()) {
                showToast("")
                return
            }

            if(intro.isEmpty()) {
                showToast("")
                return
            }

            // A category is required only once categories have loaded and the list is non-empty.
            val categories = viewModel?.roleCategory?.value
            if (!categories.isNullOrEmpty()){
                val selectedCategories = binding.selectTagRoleCategory.getSelectedTags()
                if (selectedCategories.isEmpty()){
                    showToast("请选择人物分类")
                    return
                }
            }


            val selectedTags = binding.shareTagTag.getSelectedTags()
            if (selectedTags.isEmpty()){
                showToast("请选择人物标签")
                return
            }

            if(roleSetting.isEmpty()) {
                showToast("")
                return
            }
            if(openRemark.isEmpty()) {
                showToast("请输入开场白")
                return
            }
        }



        // Tags and categories are joined with commas, the same separator fillForm and
        // setupRoleCategoryTags split on.
        val tags = binding.shareTagTag.getSelectedTags().joinToString(",")
        val roleCategory = binding.selectTagRoleCategory.getSelectedTags().joinToString(",")
        // role_intro, role_style and gender have no fields here; they come only from scriptModel,
        // which the route or onModelChanged fills.
        val roleIntro = scriptModel?.role_intro

        val roleStyle = scriptModel?.role_style
        val open = if (this.open) "open" else "close"
        val gender = scriptModel?.gender

        val model = ScriptSaveModel(
            name = name,
            gender = gender,
            intro = intro,
            role_intro = roleIntro,
            tag = tags,
            role_category = roleCategory,
            role_setting = roleSetting,
            open_remark = openRemark,
            role_style = roleStyle,
            adv_setting = open,

        )
        model.is_caogao = if(isDraft == true) 1 else 0
        // Keeping the id makes the save target the existing record; the old cover_url is reused
        // only when there is no new crop.
        scriptModel?.let {
            model.id = it.id
            if (smallUri == null){
                model.cover_url = it.cover_url
            }
        }
        val imgUrl = scriptModel?.img_url
        // A remote img_url is sent as it is, with no image Uri; any other value, including null or
        // a local path, uploads whatever nativeUri holds.
        if(imgUrl != null && imgUrl.startsWith("http")){
            model.img_url = imgUrl
            viewModel?.saveScriptModel(isEdit, null, smallUri, model)
        }else{
            viewModel?.saveScriptModel(isEdit, nativeUri, smallUri, model)
        }
    }



    fun fillForm() {
        // 设置标题
        if (isEdit == true)
            binding.titleBar.title = ""
        else
            binding.titleBar.title = ""

        // Null model fields become empty text, and each field's input listener recounts the filled
        // items.
        scriptModel?.let { model ->
            binding.cetName.setInputText(model.name ?: "")
            binding.cetIntro.setInputText(model.intro ?: "")
            binding.cetOpenRemark.setInputText(model.open_remark ?: "")
            binding.cetRoleSetting.setInputText(model.role_setting ?: "")
            // Any adv_setting other than "open", null included, sets the form to closed.
            open = model.adv_setting == "open"
            // Refills the view model's tag list in place; for example " a, ,b" yields [a, b] after
            // trimming and dropping blanks.
            viewModel?.initialSelectedTags?.apply {
                 clear()
                 val tagList = model.tag?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
                 addAll(tagList)
            }
            val displayPath = LocalImageCache.resolveLocalPath(this, model.img_url)
            val smallDisplayPath = LocalImageCache.resolveLocalPath(this, model.smallImg)

            Glide.with(this)
                .load(displayPath)
                .into(binding.ivScriptBg)
            // The small preview shows smallImg from the model, not a crop; a crop later replaces
            // it in onActivityResult.
            Glide.with(this)
                .load(smallDisplayPath)
                .into(binding.ivBgSmall)



        }

        // 更新公开状态显示
        updateOpenText()
    }

    fun updateOpenText(){
        if (open) {
            binding.tvPowerSetting.text = ""
        } else {
            binding.tvPowerSetting.text = ""
        }
    }


    /**
     * 跳转到标签编辑页面
     */
    fun openTagEditor() {
        // The current selection goes out as a JSON string array; on RESULT_OK the returned array
        // replaces the tag data, and a missing resultData leaves an empty list.
        val intent = Intent(this, ScriptTagCreateActivity::class.java)
        intent.putExtra("tagString", Gson().toJson( binding.shareTagTag.getSelectedTags()))
        launchForResult(intent, object : BaseActivity.ResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == RESULT_OK) {
                    val stringExtra = data?.getStringExtra("resultData")
                    val selectedTags = ArrayList<String>()
                    stringExtra?.let {
                        val tags = Gson().fromJson(it, Array<String>::class.java)
                        selectedTags.addAll(tags.toList())
                    }
                    binding.shareTagTag.setData(selectedTags)
                }
            }
        })
    }

    /**
     * 当点击 tvNext 时，询问是否确认提交
     * 确认后执行 saveScript()
     */
    fun confirmSubmit() {
        // Confirming calls saveScript with its default false, so the full validation runs.
        CommonDialog(this)
            .setContentText("是否确认提交")
            .hideTitle()
            .setConfirmText("")
            .setOnDialogClickListener(object : OnDialogClickListener {
                override fun onClickConfirm() { saveScript() }
                override fun onClickCancel() { /* 不做任何事情 */ }
            })
            .show()
    }

    /**
     * 开始裁剪所选图片
     */
    fun saveImageToGallery(imgUri: Uri?) {
        // Starts a crop of the full image into a file named by the current time, so each crop gets
        // a fresh name; the result returns through onActivityResult.
        imgUri?.let {
            // 使用 CropHelper 处理裁剪
            CropHelper.startBackgroundCrop(this, it, "${System.currentTimeMillis()}.jpg")
        }
    }

    /**
     * 处理裁剪后的图片
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 裁剪结果的请求码
        if (requestCode == UCrop.REQUEST_CROP) {
            // Only UCrop's request code is handled. Success sets smallUri, which saveScript then
            // uploads in place of the old cover, and a failure shows the error's message.
            CropHelper.handleCropResult(requestCode, resultCode, data, {
                smallUri = it
                smallUri?.let {
                    // 加载小图
                    Glide.with(this)
                        .load(it)
                        .into(binding.ivBgSmall)
                }
            }) {
                showToast("${it.message}")
            }
        }
    }

    /**
     * 当草稿保存成功时关闭页面（存为草稿）
     */
    private fun onDraftSaved(it: Any?) {
        // Closes whatever the payload is.
        finish()
    }

    /**
     * 当智能体保存成功时跳转到主页
     */
    private fun onScriptSaved(it: Any?) {
        // Jumps with the fixed arguments 2 and 0; this screen is not finished here.
        ARouterUtils.jumpToMainWithPositions(2, 0)
    }

    /**
     * 处理键盘显示/隐藏事件，更新 flNext 的显示状态
     */
    private fun onInsetsApplied(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // flNext hides while the keyboard shows; the insets are returned unchanged, so child views
        // still receive them.
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        binding.flNext.visibility = if (imeVisible) View.GONE else View.VISIBLE
        return insets
    }

    /**
     * 处理标题栏右侧按钮点击事件
     */
    private fun onShareClicked(view: View) {
        // 跳转到自定义剧本图片生成页面
        ARouterUtils.jumpToCustomScriptImage(scriptModel)
    }

    /**
     * 处理图片更新事件，更新背景图
     */
    private fun onModelChanged(model: ScriptSaveModel?) {
        Logger.print("${Gson().toJson(model)}")
        // Merges the image result into scriptModel instead of replacing it, so name, tags and id
        // stay; a null payload is ignored.
        model?.let {
            lifecycleScope.launch {
                // An empty model is created when none exists, so the image fields have somewhere
                // to go; saveScript then sends no id.
                if (scriptModel == null) scriptModel = ScriptSaveModel()
                this@ScriptCreateActivity.scriptModel?.role_style = it.role_style
                this@ScriptCreateActivity.scriptModel?.role_intro = it.role_intro
                scriptModel?.gender = it.gender
                scriptModel?.img_url = it.img_url
                // cover_url also takes the new img_url.
                scriptModel?.cover_url = it.img_url

                // Any earlier crop is dropped, because it came from the previous image; saveScript
                // then falls back to cover_url.
                smallUri = null
                val localPath = LocalImageCache.resolveLocalPath(this@ScriptCreateActivity, scriptModel?.img_url)
                nativeUri = ImageUriHelper.getImageUri(this@ScriptCreateActivity, localPath)
                val displayPath = LocalImageCache.resolveLocalPath(this@ScriptCreateActivity, it.img_url)
                Glide.with(this@ScriptCreateActivity)
                    .load(displayPath)
                    .into(binding.ivScriptBg)
                // The small preview shows the full new image until another crop is made.
                Glide.with(this@ScriptCreateActivity)
                    .load(displayPath)
                    .into(binding.ivBgSmall)
            }
        }
    }

}
