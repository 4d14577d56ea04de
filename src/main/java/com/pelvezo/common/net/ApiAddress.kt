/*
 * Holds relative request paths as compile-time constants in a companion object, read as
 * ApiAddress.LOGIN and similar.
 */
package com.pelvezo.common.net

class ApiAddress {
    companion object {
        /*======================接口地址===========================
        * 接口地址尽量定义成常量, 或常量字符串, 更好地管理
        *===========================================================*/
        const val LOGIN = "api/login"
        const val ONE_PIECE = "goodbook/catalog"
        const val HISTORY_DATE = "todayOnhistory/queryEvent.php"

    }
}
