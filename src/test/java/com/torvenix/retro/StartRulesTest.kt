/*
 * Checks routing and response handling. A route that needs login sends a logged-out user to mail
 * login and opens the real screen after deviceLogin. checkData passes a success code through and
 * otherwise throws ApiException carrying the server's code and message; on NOT_LOGIN it also
 * clears the session. checkDataNot401 throws on NOT_LOGIN without logging the user out.
 * checkDataNot40022 returns an ORDER_REFUSED answer but still throws on NEED_PAY, and
 * checkDataNotPay returns a NEED_PAY answer with null data.
 */
package com.torvenix.retro

import app.core.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvezo.common.net.data.ApiException
import com.pelvezo.common.net.data.BaseResponse
import com.pelvezo.common.net.data.checkData
import com.pelvezo.common.net.data.checkDataNot401
import com.pelvezo.common.net.data.checkDataNot40022
import com.pelvezo.common.net.data.checkDataNotPay
import com.torvenix.retro.view.LoginEmailActivity
import com.torvenix.retro.view.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the start and every screen rest on: routing behind the login gate and the answer checks. */
class StartRulesTest : AppTestBase() {

    @Test
    fun gatedRouteSendsALoggedOutUserToLogin() {
        // No login has happened here, because the base class clears the user before each test.
        ARouter.getInstance().build("/app/SettingActivity").navigation(app)
        nextActivity(LoginEmailActivity::class.java)
    }

    @Test
    fun gatedRouteOpensForALoggedInUser() {
        deviceLogin()
        ARouter.getInstance().build("/app/SettingActivity").navigation(app)
        nextActivity(SettingActivity::class.java)
    }

    @Test
    fun checkDataPassesSuccessAndThrowsTheServersMessageOtherwise() {
        // The arguments are code, message and data; the data value 1 only shows that a success
        // answer comes back unchanged.
        val ok = BaseResponse(BaseResponse.SUCCESS, "ok", 1)
        assertEquals(ok, checkData(ok))
        val error = assertThrows(ApiException::class.java) { BaseResponse<Int>(500, "出错了").checkData() }
        assertEquals(500, error.code)
        assertEquals("出错了", error.message)
    }

    @Test
    fun a401LogsTheUserOutUnlessTheCallerKeepsIt() {
        deviceLogin()
        // The order matters. The tolerant check runs first, so the token is still present to prove
        // it was kept; then checkData, on the same code, removes it.
        assertThrows(ApiException::class.java) { checkDataNot401(BaseResponse<Int>(BaseResponse.NOT_LOGIN)) }
        assertTrue(!UserSession.token.isNullOrEmpty())
        assertThrows(ApiException::class.java) { checkData(BaseResponse<Int>(BaseResponse.NOT_LOGIN)) }
        assertTrue(UserSession.token.isNullOrEmpty())
    }

    @Test
    fun orderRefusalAndPaymentNeededComeBackToTheCaller() {
        assertEquals(BaseResponse.ORDER_REFUSED, BaseResponse<Int>(BaseResponse.ORDER_REFUSED, "x").checkDataNot40022().code)
        assertNull(BaseResponse<Int>(BaseResponse.NEED_PAY, "钻石不足").checkDataNotPay().data)
        assertThrows(ApiException::class.java) { BaseResponse<Int>(BaseResponse.NEED_PAY).checkDataNot40022() }
    }
}
