// Stand-in for v7.Config, the request settings of the same obfuscated network library; built by v7/ConfigFactory.
package v7

import h7.Interceptor2
import y8.HttpRequest

data class Config(
    val request: HttpRequest,
    val isEncrypt: Boolean,
    val isSsl: Boolean,
    val requestInterceptors: Set<Interceptor2>?,
)
