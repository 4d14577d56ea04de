// Stand-in for EasyHttp's com.hjq.http.config.IRequestHandler: the app's response/error handler registered in EasyConfig.
package com.hjq.http.config

/**
 * Declares no methods, unlike EasyHttp's, which declares result callbacks.
 */
interface IRequestHandler
