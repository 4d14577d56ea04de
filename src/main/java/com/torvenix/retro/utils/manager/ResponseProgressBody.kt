package com.torvenix.retro.utils.manager

import kotlinx.coroutines.flow.flow

/**
 * Emits a single progress tick and hands it to [onProgress].
 */
suspend fun readResponseProgress(onProgress: () -> Unit) {
    // The flow is cold and emits once, so onProgress runs exactly once, during collect below.
    val response = flow { emit(1) }
    response.collect(ProgressFlowCollector(onProgress))
}
