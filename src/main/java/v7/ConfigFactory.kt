/*
 * Turns an HttpRequest into a Config, with encryption and SSL off unless requested.
 */
package v7

import h7.Interceptor2

import y8.HttpRequest

/**
 * 由请求创建 Config，拦截器非空时作为唯一元素放入集合。
 */
fun HttpRequest.create(
    useEncrypt: Boolean = false,
    isSsl: Boolean = false,
    interceptor: Interceptor2? = null
): Config {
    // A null interceptor gives null rather than an empty set.
    val interceptors = interceptor?.let { setOf(it) }

    return Config(
        request = this,
        isEncrypt = useEncrypt,
        isSsl = isSsl,
        requestInterceptors = interceptors
    )
}
