/*
 * Sends a fixed path to ARouterUtils.jumpToNeedLogin.
 */
package router

import com.torvenix.retro.utils.ARouterUtils

object RouterUtils {

    /** The pay record has no screen in this app: the route finds none. */
    fun jumpPayRecord() = ARouterUtils.jumpToNeedLogin("/app/PayRecordActivity")
}
