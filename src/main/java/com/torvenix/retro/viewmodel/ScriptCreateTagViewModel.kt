/*
 * Sorts a role's tag names into background, personality and other groups. The groups come from the
 * role config cached in DraftStore. classifyTags loads that config once if it is missing, then
 * fills the two known-tag lists. It then splits the given names and posts a TagSplitResult.
 * splitTagsByKind reads those lists, so it must run after they are filled.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.DraftStore

class ScriptCreateTagViewModel : BaseFileViewModel() {

    // 是否已尝试加载过角色配置
    var getRoleConfig = false
    
    // LiveData for UI updates
    val tagProcessResult = MutableLiveData<TagSplitResult>()
    
    // 背景标签列表
    val bgTagData = mutableListOf<String>()
    
    // 个性标签列表
    val personalityTagData = mutableListOf<String>()

    /**
     * 加载角色配置
     * @param tagNameList 传入的标签名称列表，将在加载完成后进行分类处理
     */
    fun loadRoleConfig(tagNameList: List<String>?) {
        launchRequest(block = {
            val roleConfig = ApiClient.getRoleConfig().checkData().data
            roleConfig?.let { 
                DraftStore.setRoleConfig(it)
                // This flag is set before classifyTags runs, which is what stops classifyTags from
                // calling loadRoleConfig again in a loop.
                getRoleConfig = true
                // 加载成功后，继续处理标签分类
                classifyTags(tagNameList)
            }
        }, onError = {
            // 加载失败时也标记为已加载，继续处理标签分类
            getRoleConfig = true
            classifyTags(tagNameList)
        })
    }
    
    /**
     * 根据标签名称分类标签
     * @param tagNameList 传入的标签名称列表
     */
    fun classifyTags(tagNameList: List<String>?) {
        // 优先使用缓存的角色配置，如果缓存不存在且未加载过，则先加载角色配置
        if (DraftStore.roleConfig == null && !getRoleConfig) {
            // Returns without posting. The load callback calls this method again.
            loadRoleConfig(tagNameList)
            return
        }
        
        // 使用缓存的角色数据
        val roleConfig = DraftStore.roleConfig
        // If the config or its tag section is absent, as after a failed load, no result is posted.
        roleConfig?.tag?.let { tagData ->
            bgTagData.clear()
            bgTagData.addAll(tagData.bj)
            
            personalityTagData.clear()
            personalityTagData.addAll(tagData.xg)
            
            // 按分类拆分传入的标签并通知界面
            val result = splitTagsByKind(tagNameList)
            tagProcessResult.postValue(result)
        }
    }
    
    /**
     * 将传入的标签拆分为背景标签、个性标签和其他标签三组
     * @param tagNameList 传入的标签名称列表
     */
    fun splitTagsByKind(tagNameList: List<String>?): TagSplitResult {
        val bgSelectedTags = mutableListOf<String>()
        val personalitySelectedTags = mutableListOf<String>()
        val otherTags = mutableListOf<String>()
        // A null list gives three empty groups. Duplicates are kept.
        tagNameList?.forEach { tagName ->
            if (bgTagData.contains(tagName)){
                bgSelectedTags.add(tagName)
            } else if (personalityTagData.contains(tagName)){
                personalitySelectedTags.add(tagName)
            } else {
                otherTags.add(tagName)
            }
        }
        return TagSplitResult(bgSelectedTags, personalitySelectedTags, otherTags)
    }
    
}
