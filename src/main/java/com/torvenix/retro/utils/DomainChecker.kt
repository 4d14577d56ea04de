/*
 * Probes all candidates at once on the IO dispatcher, using blocking GETs limited to 5 seconds to
 * connect and 5 to read, and waits for every answer before choosing. Candidates keep their order
 * with the current host first, so the current host wins whenever it answers. Any status below 500
 * counts as alive, even 404, while an exception counts as dead.
 */
package com.torvenix.retro.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/** Probes the request domains over HTTP to find one that answers. */
object DomainChecker {

    /** [successDomain]: a live domain (the current host if it answers), or null; [failedDomains]: those that did not answer. */
    data class Result(val successDomain: String?, val failedDomains: List<String>)

    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build()
    }

    /** Only plain http(s) entries are probed. */
    suspend fun checkDomains(domains: List<String>, currentHost: String): Result = withContext(Dispatchers.IO) {
        // distinct drops the current host if domains repeats it. Entries not starting with "http"
        // are never probed and never reported as failed.
        val candidates = (listOf(currentHost) + domains).filter { it.startsWith("http") }.distinct()
        val alive = coroutineScope { candidates.map { async { isAlive(it) } }.awaitAll() }
        val live = candidates.filterIndexed { i, _ -> alive[i] }
        val failed = candidates.filterIndexed { i, _ -> !alive[i] }
        Result(live.firstOrNull()?.let { if (it.endsWith("/")) it else "$it/" }, failed)
    }

    private fun isAlive(url: String): Boolean = try {
        client.newCall(Request.Builder().url(url).get().build()).execute().use { it.code < 500 }
    } catch (e: Exception) {
        false
    }
}
