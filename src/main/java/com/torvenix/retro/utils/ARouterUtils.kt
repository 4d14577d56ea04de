/*
 * Opens the app's screens through ARouter by route path, adding each call's arguments as named
 * extras before calling navigation(). Each method builds a new Postcard from
 * ARouter.getInstance(), so no state is shared and calls can come in any order. Methods that take
 * a scriptId show a toast and skip navigation when the id is null or empty. Methods marked
 * @CheckLogin pass their navigation code as a block to AopInvoker.weave, together with the method
 * name and argument.
 */
package com.torvenix.retro.utils

import android.net.Uri
import aopcore.AopInvoker
import com.alibaba.android.arouter.launcher.ARouter
import com.torvenix.retro.aop.annotations.CheckLogin
import com.torvenix.retro.model.MemberPackageBean
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.model.ScriptUserInfoBean
import logging.Logger
import message.MessageUtil

object ARouterUtils {
    /**
     * Returns the object itself, so ARouterUtils.instance and ARouterUtils are the same singleton.
     */
    val instance get() = this

    // Empty on purpose: the @CheckLogin aspect does the work.
    @CheckLogin
    fun jumpToLogin() { AopInvoker.weave(this, "jumpToLogin") {} }

    fun openScriptEditPop(scriptSaveModel: ScriptSaveModel?) {
        ARouter.getInstance().build("/app/ScriptEditPopActivity").withParcelable("scriptSaveModel", scriptSaveModel).navigation()
    }

    /**
     * The url string is used unchanged as the route path, with no null or empty check as in
     * jumpToNeedLogin.
     */
    fun navigateToUrl(url: String) {
        ARouter.getInstance().build(url).navigation()
    }

    /**
     * A null isBind is sent as false, so the target always gets a Boolean extra.
     */
    fun jumpToLoginEmail(isBind: Boolean?) {
        ARouter.getInstance().build("/app/LoginEmailActivity").withBoolean("isBind", isBind ?: false).navigation()
    }

    /**
     * Uses the same route as jumpToLoginEmail, with isBind fixed to true.
     */
    fun jumpToBindEmail() {
        ARouter.getInstance().build("/app/LoginEmailActivity").withBoolean("isBind", true).navigation()
    }

    @CheckLogin
    fun jumpToMemberCenter(selectPosition: Int? = 0) = AopInvoker.weave(this, "jumpToMemberCenter", selectPosition) {
        ARouter.getInstance().build("/app/MemberCenterActivity").withInt("selectPosition1", selectPosition ?: 0).navigation()
    }

    fun jumpToCustomScriptImage(scriptSaveModel: ScriptSaveModel?) {
        ARouter.getInstance().build("/app/CustomScriptImageActivity").withParcelable("scriptSaveModel", scriptSaveModel).navigation()
    }

    fun jumpToScriptCreate(scriptSaveModel: ScriptSaveModel?) {
        ARouter.getInstance().build("/app/ScriptCreateActivity").withParcelable("scriptSaveModel", scriptSaveModel).navigation()
    }

    /**
     * Comparing with true turns both null and false into a false extra.
     */
    fun jumpToScriptEdit(scriptSaveModel: ScriptSaveModel?, isEdit: Boolean?) {
        ARouter.getInstance().build("/app/ScriptCreateActivity").withBoolean("isEdit", isEdit == true).withParcelable("scriptSaveModel", scriptSaveModel).navigation()
    }

    /**
     * The uri and imgString are both attached even when null, and they are logged before
     * navigation.
     */
    fun jumpToImageDetail(uri: Uri?, imgString: String?) {
        Logger.log("xyz---------" + imgString)
        Logger.log("xyz---------" + uri)
        ARouter.getInstance().build("/app/ImageDetailActivity").withString("imgString", imgString).withParcelable("uri", uri).navigation()
    }

    /**
     * Both positions are sent as strings, so (2, 0) gives extras "2" and "0", and the receiver
     * must read them as String rather than Int extras.
     */
    fun jumpToMainWithPositions(position1: Int, position2: Int) {
        ARouter.getInstance().build("/app/MainActivity").withString("selectPosition1", position1.toString()).withString("selectPosition2", position2.toString()).navigation()
    }

    @CheckLogin
    fun jumpToMsgDetail(msgId: String?) = AopInvoker.weave(this, "jumpToMsgDetail", msgId) {
        ARouter.getInstance().build("/app/MsgDetailActivity").withString("msgId", msgId).navigation()
    }

    @CheckLogin
    fun jumpToNeedLogin(url: String?) = AopInvoker.weave(this, "jumpToNeedLogin", url) {
        // A null or empty url skips navigation and shows no message.
        if (!url.isNullOrEmpty()) {
            ARouter.getInstance().build(url).navigation()
        }
    }

    fun jumpToPayPop(payPackageBean: MemberPackageBean?, showPayView: Boolean) {
        ARouter.getInstance().build("/app/PayPopActivity").withParcelable("payPackageBean", payPackageBean).withBoolean("showPayView", showPayView).navigation()
    }

    fun jumpToScriptBgSetting(scriptId: String?, defaultBg: String?, userBg: String?) {
        // A null or "" scriptId shows a toast and navigates nowhere, while defaultBg and userBg
        // may still be null and are attached as they are.
        if (scriptId.isNullOrEmpty()) {
            MessageUtil.showToast("剧本id不存在")
        } else {
            ARouter.getInstance().build("/app/ScriptBgSettingActivity").withString("defaultBg", defaultBg).withString("userBg", userBg).withString("scriptId", scriptId).navigation()
        }
    }

    fun jumpToScriptDetail(scriptId: String?) {
        if (scriptId.isNullOrEmpty()) {
            MessageUtil.showToast("剧本id不存在")
        } else {
            ARouter.getInstance().build("/app/ScriptDetailActivity").withString("scriptId", scriptId).navigation()
        }
    }

    /**
     * Only prompt is non-null, the other strings may be null, and a null isEdit becomes false.
     */
    fun jumpToCustomScriptImageShow(url: Uri?, prompt: String, style: String?, gender: String?, isEdit: Boolean?) {
        ARouter.getInstance().build("/app/CustomScriptImageShowActivity").withBoolean("isEdit", isEdit == true).withString("style", style).withString("prompt", prompt).withParcelable("imgUri", url).withString("gender", gender).navigation()
    }

    fun jumpToScriptMoreFunction(scriptId: String?) {
        if (scriptId.isNullOrEmpty()) {
            MessageUtil.showToast("剧本id不存在")
        } else {
            ARouter.getInstance().build("/app/ScriptMoreFunctionActivity").withString("scriptId", scriptId).navigation()
        }
    }

    fun jumpToScriptTalk(scriptId: String?, scriptBean: ScriptBean?) {
        if (scriptId.isNullOrEmpty()) {
            MessageUtil.showToast("剧本id不存在")
        } else {
            // Only scriptId is checked, so a null scriptBean is still attached as the Parcelable
            // extra.
            ARouter.getInstance().build("/app/ScriptTalkActivity").withParcelable("scriptBean", scriptBean).withString("scriptId", scriptId).navigation()
        }
    }

    fun jumpToIdentitySetting(scriptId: String?, scriptUserInfo: ScriptUserInfoBean?, scriptBean: ScriptBean?) {
        if (scriptId.isNullOrEmpty()) {
            MessageUtil.showToast("剧本id不存在")
        } else {
            // Both Parcelables may be null, and navigation still happens as long as scriptId is
            // non-empty.
            ARouter.getInstance().build("/app/IdentitySettingActivity").withParcelable("scriptUserInfo", scriptUserInfo).withParcelable("scriptBean", scriptBean).withString("scriptId", scriptId).navigation()
        }
    }
}
