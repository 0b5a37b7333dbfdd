/*
 * Presents an untyped upstream as b<Long> items by collecting it through a new
 * LongStateMapCollector per collect call, which performs the conversion.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongStateFlow(
    private val upstream: Flow<*>,
    private val viewModel: RecoveryEventsViewModel
) : Flow<b<Long>> {

    /**
     * Each call restarts the upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<b<Long>>) {
        upstream.collect(
            LongStateMapCollector(collector, viewModel)
        )
    }
}
