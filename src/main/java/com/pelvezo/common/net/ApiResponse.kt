/*
 * Concrete response wrapper; success means code is exactly "000".
 */
package com.pelvezo.common.net

/**
 * 返回数据的实体 映射接口返回数据的基本格式
 */

class ApiResponse<T>(code: String, msg: String, desc: String, data: T) :
    HttpResponse<T>(code, msg, desc, data) {

    override val isSuccess: Boolean
        get() = "000" == code
}
