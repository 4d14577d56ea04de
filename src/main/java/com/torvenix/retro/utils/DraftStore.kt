/*
 * Persists the draft script, the role config and two task-state maps in Hawk under fixed keys. The
 * draft and the role config are also cached in memory: their getters load from Hawk on first
 * access, and their setters update both the cache and storage. The task maps are read from storage
 * on every call.
 */
package com.torvenix.retro.utils

import com.google.gson.Gson
import com.torvenix.retro.model.RoleConfig
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.utils.manager.TaskState
import com.orhanobut.hawk.Hawk
import logging.Logger

/**
 * 草稿存储 SharedPreferences 封装。
 */
object DraftStore {

    private var mDraftScriptModel: ScriptSaveModel? = null
        get() {
            if (field == null) {
                field = Hawk.get("key_draft_script", null)
            }
            return field
        }

    private var mRoleConfig: RoleConfig? = null
        get() {
            if (field == null) {
                field = Hawk.get("key_role_config")
            }
            return field
        }

    fun getDraftScript(): ScriptSaveModel? = mDraftScriptModel

    fun clearDraftScript(): Boolean {
        mDraftScriptModel = null
        return Hawk.delete("key_draft_script")
    }

    fun saveDraftScript(scriptSaveModel: ScriptSaveModel): Boolean {
        mDraftScriptModel = scriptSaveModel
        Logger.log("dbg---------保存了" + Gson().toJson(scriptSaveModel))
        return Hawk.put("key_draft_script", scriptSaveModel)
    }

    val roleConfig: RoleConfig? get() = mRoleConfig

    fun setRoleConfig(mRoleConfig: RoleConfig?): Unit {
        this.mRoleConfig = mRoleConfig
        Hawk.put("key_role_config", mRoleConfig)
    }

    /**
     * This map is not cached, so each call reads storage and returns null when nothing was saved.
     */
    fun getTaskCompleteMaps(): Map<String?, TaskState>? {
        return Hawk.get("COMPLETE_MAPS", null)
    }

    /**
     * 设置完成的任务状态集合
     * @param completeMaps 任务ID到状态的映射表
     */
    fun setTaskCompleteMaps(completeMaps: Map<String?, TaskState>?) {
        Hawk.put("COMPLETE_MAPS", completeMaps)
    }

    fun getTaskDownloadMaps(): Map<String?, TaskState>? {
        return Hawk.get("DOWNLOAD_MAPS", null)
    }

    /**
     * 设置下载任务状态集合
     * @param downloadMaps 任务ID到下载状态的映射表
     */
    fun setTaskDownloadMaps(downloadMaps: Map<String?, TaskState>?) {
        Hawk.put("DOWNLOAD_MAPS", downloadMaps)
    }
}
