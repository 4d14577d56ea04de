/*
 * Process-wide holder of one OkHttp client, a Retrofit built on first use and a cache of one
 * service proxy per interface. The interceptor reads HttpConfig.headers() on every request, so
 * header changes apply without a rebuild. Only the base URL is fixed when Retrofit is built;
 * clearAllRetrofit drops it, and the next getDefault rebuilds it.
 */
package com.pelvezo.common.net

import android.content.Context
import com.pelvezo.common.net.interceptor.HttpConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** Retrofit services on the request host (BaseUrlConstants.getHost(1)); every call carries HttpConfig's headers. */
class RetrofitClient private constructor() {
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // header replaces any header of the same name the call already set.
            HttpConfig.headers().forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }
        .build()
    private val services = ConcurrentHashMap<Class<*>, Any>()
    private var retrofit: Retrofit? = null

    @Suppress("UNCHECKED_CAST")
    fun <T> getDefault(service: Class<T>): T = services.getOrPut(service) { retrofit().create(service) } as T

    @Synchronized
    private fun retrofit(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(BaseUrlConstants.getHost(1).let { if (it.endsWith("/")) it else "$it/" })
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build().also { retrofit = it }

    /** Drops the built services, so the next call uses the current request host. */
    @Synchronized
    fun clearAllRetrofit() {
        // Clearing both means no service bound to the old base URL is handed out again.
        retrofit = null
        services.clear()
    }

    companion object {
        private val instance = RetrofitClient()

        /**
         * The context is ignored; every caller gets the same instance.
         */
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context) = instance
    }
}
