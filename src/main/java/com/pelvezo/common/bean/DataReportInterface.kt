/*
 * Report flow for view models: implementers make the network calls, and the default methods decide
 * which to make. The two companion flags live for the process and are shared by every implementer.
 * The activation mark is read and set through AppPrefs.
 */
package com.pelvezo.common.bean

import app.core.AppPrefs

/** Device login, the one-time activation report and the login (risk) report of the main screen. */
interface DataReportInterface {
    fun checkNet(): Boolean
    fun getToken(): String
    fun getOaid(): String
    fun getHeader(): String
    fun deviceLogin()
    fun postActivation()
    fun postLoginReport()

    /** Device login first (it sets [postActivationRequestSuccess]), then the activation report once per install. */
    fun postActivationRequest() {
        // Without network, neither device login nor activation is tried.
        if (!checkNet()) return
        // The flag is read again after deviceLogin, so activation follows in the same call only if
        // deviceLogin set it before returning.
        if (!postActivationRequestSuccess) deviceLogin()
        if (postActivationRequestSuccess && !AppPrefs.getActivation()) postActivation()
    }

    /** Marks the activation as reported. */
    fun postActivationRequestSuccess() = AppPrefs.setActivated()

    /** The login report, once per app run. */
    fun postLoginReportRequest() {
        // The flag is shared by all implementers, so the report goes out once per process, and
        // only once postLoginReportRequestSuccess is called; until then every call tries again.
        if (!loginReported && checkNet()) postLoginReport()
    }

    fun postLoginReportRequestSuccess() {
        loginReported = true
    }

    companion object {
        /** Set once the device is logged in (by device login or a saved token). */
        var postActivationRequestSuccess = false
        private var loginReported = false
    }
}
