package com.torvenix.retro.utils.manager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Notifies the owner once for every progress value it collects; the value itself is not used.
 */
class ProgressFlowCollector(private val onProgress: () -> Unit) : FlowCollector<Int> {
    /**
     * Every emitted value triggers exactly one onProgress call, whatever its number.
     */
    override suspend fun emit(value: Int) {
        emitProgress(value)
    }

    private fun emitProgress(value: Int) {
        onProgress()
    }

}
