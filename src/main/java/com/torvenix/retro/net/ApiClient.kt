/*
 * Gives view models one suspend function per ApiService call and adapts the arguments before each
 * call. Null strings become empty strings, booleans and numbers become the strings the service
 * takes, and single values are wrapped into SimpleBean bodies. Answers stay BaseResponse, and a
 * few list answers go through map, which keeps code and msg and rebuilds only data. postFeedback
 * chains two requests: it uploads the images first, then sends the URLs from that answer along
 * with the text.
 */
package com.torvenix.retro.net

import android.net.Uri
import android.util.Base64
import com.pelvezo.base.AppContextHolder
import com.pelvezo.base.bean.SimpleBean
import com.pelvezo.common.net.RetrofitClient
import com.pelvezo.common.net.data.BaseResponse
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.model.ScriptUserInfoBean
import com.torvenix.retro.model.UserInfoUpdateBean
import com.torvenix.retro.utils.ImageFileHelper

/** The view models' calls on ApiService; the service is looked up per call so a new request URL takes effect. */
object ApiClient {

    /**
     * This is a getter, so the instance is fetched anew on every access rather than held by this
     * object.
     */
    private val api: ApiService
        get() = RetrofitClient.getInstance(AppContextHolder.context).getDefault(ApiService::class.java)

    /**
     * f also receives null data, so every mapper here uses safe calls; (code, msg, null) maps to
     * (code, msg, null).
     */
    private fun <T, R> BaseResponse<T>.map(f: (T?) -> R): BaseResponse<R> = BaseResponse(code, msg, f(data))

    // user
    suspend fun deviceLogin() = api.loginDevice()
    suspend fun getUserInfo() = api.getMemberInfo()
    suspend fun sendMailCode(email: String) = api.sendMailCode(SimpleBean(email = email))
    suspend fun loginByMail(email: String, code: String) = api.loginByMail(email, code)
    suspend fun bindEmail(email: String, code: String) = api.bindEmail(email, code)
    suspend fun logout() = api.logout()
    suspend fun cancelAccount() = api.cancelMember()
    suspend fun updateUserInfo(bean: UserInfoUpdateBean) = api.setInfo(bean)
    suspend fun saveModelType(model: String) = api.setSettings(model)
    suspend fun requestVersionIndex() = api.getVersion()
    suspend fun postActivation() = api.reportActivation()
    suspend fun removeRiskLogin() = api.getSummaryReport()
    suspend fun postReportStatus(status: Int) = api.reportAppAppear(SimpleBean(status = status.toString()))
    suspend fun queryReportStatus(status: Int) = api.queryBaiduRecord(SimpleBean(status = status.toString()))

    // home
    suspend fun getDomainList() = api.getDomains()
    suspend fun postDomainFail(domains: String) = api.reportDomain(domains)
    suspend fun getHomeIndexCategory() = api.getIndexCategories().map { it?.toMutableList() }
    suspend fun getHomeMaterialList(page: Int, pageSize: Int, category: String?) =
        api.getRoles(page, pageSize, category ?: "").map { it?.toMutableList() }
    suspend fun searchScripts(key: String?, page: Int, pageSize: Int) =
        api.searchRole(key ?: "", page, pageSize).map { it?.toMutableList() }
    suspend fun getPopInfo() = api.getPopAd()
    suspend fun getRoleConfig() = api.getRoleConfig()
    suspend fun getScriptDetail(id: String) = api.getRoleDetail(id)
    suspend fun getScriptModels() = api.getModelList()
    suspend fun getScriptModelQuestions() = api.getQa()

    // chat
    suspend fun getTalkMsgList(scriptId: String?) = api.getChatList(scriptId ?: "", "1", "")
    suspend fun getHistoryMsg(scriptId: String?, beforeId: String) =
        api.getChatList(scriptId ?: "", "2", beforeId).map { it?.toMutableList() }
    /** go "1" asks the character to continue the story without user input. */
    suspend fun sendMessage(scriptId: String?, model: String?, msg: String?, userInput: Boolean?) =
        api.chat(scriptId ?: "", msg ?: "", model ?: "", if (userInput == true) "0" else "1")
    suspend fun getScriptTipList(msg: String?) = api.replyChat(msg ?: "").map { it?.toMutableList() }
    suspend fun refreshScript(id: String) = api.resetRole(id)
    suspend fun getScriptUserSetting(id: String) = api.getRoleSetting(id)
    suspend fun saveScriptUserSetting(bean: ScriptUserInfoBean) = api.setRole(bean)
    suspend fun getMainMsgList() = api.getRoleList()
    suspend fun getDetailMsgList() = api.getSystemMessages()
    suspend fun getMsgDetail(id: String) = api.getSystemMessageDetail(id)

    // my characters
    suspend fun getScriptList(page: Int, pageSize: Int) = api.getMemberRoleList(page, pageSize)
    suspend fun getScriptCount() = api.getMemberRoleCount()
    suspend fun saveScript(model: ScriptSaveModel) = api.saveMemberRole(model)
    suspend fun deleteScript(id: String) = api.deleteMemberRole(id)
    suspend fun aiDesc(name: String, gender: String) = api.getAiDesc(name, gender)
    suspend fun loadScriptStyles(prompt: String?, style: String?, gender: String?, imagePath: String?) =
        api.getRoleImage(SimpleBean(prompt = prompt, style = style, gender = gender, image = imagePath))

    // coins and orders
    suspend fun getTotalDiamond() = api.getCoinTotal()
    /**
     * page is a String here, unlike in the other paged calls, and is passed through unchanged.
     */
    suspend fun materialList(page: String, pageSize: Int, type: String) = api.getCoinList(page, pageSize, type)
    suspend fun getMemberPackageAll() = api.getPackages()
    suspend fun createOrder(packageId: String) = api.createOrder(SimpleBean(id = packageId))
    suspend fun requestPay(orderNo: String?) = api.payThird(SimpleBean(rid = orderNo))

    // feedback
    suspend fun fetchFeedBackList() = api.getFeedbackList().map { it?.filterNotNull() }
    suspend fun userReport(type: String, content: String, contact: String) = api.submitAccusation(type, content, contact)

    /** Uploads local files (base64, feedback/upload); the answer holds one URL per file. */
    suspend fun uploadFiles(uris: List<Uri>): BaseResponse<List<String>> {
        val ctx = AppContextHolder.context
        // Uris that ImageFileHelper cannot resolve are dropped without error. The answer therefore
        // has one URL per resolved file, which can be fewer than the number of uris.
        val files = uris.mapNotNull { ImageFileHelper.getFile(ctx, it) }
            .map { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
        return api.uploadFeedback(SimpleBean(files = files))
    }

    suspend fun postFeedback(content: String?, mobile: String?, images: List<Uri>?): BaseResponse<Any> {
        // Null or empty images skip the upload and send images as null. Otherwise checkData runs
        // on the upload answer before its data is used.
        val urls = if (images.isNullOrEmpty()) null else uploadFiles(images).checkData().data
        return api.createFeedback(SimpleBean(content = content, mobile = mobile, images = urls))
    }
}
