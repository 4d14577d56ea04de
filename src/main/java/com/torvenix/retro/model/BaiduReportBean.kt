/*
 * Holds one nullable integer code, null until something assigns it.
 */
package com.torvenix.retro.model

class BaiduReportBean() {
    var code: Int? = null
}
