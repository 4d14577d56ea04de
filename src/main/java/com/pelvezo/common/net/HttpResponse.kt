/*
 * Base response shape holding a code, nullable msg and desc, a payload in content, and an abstract
 * success check.
 */
package com.pelvezo.common.net

abstract class HttpResponse<T>(val code: String,
                               val msg: String?,
                               val desc: String?,
                               val content: T) {

    abstract val isSuccess: Boolean
}
