/*
 * Wraps any upstream flow as a flow of b<Boolean> items: each collect call builds a fresh
 * BooleanStateMapCollector, which converts upstream items for the downstream collector.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanStateFlow(
    private val upstream: Flow<*>,
    private val viewModel: RecoveryEventsViewModel
) : Flow<b<Boolean>> {

    override suspend fun collect(collector: FlowCollector<b<Boolean>>) {
        // Nothing runs until collected.
        upstream.collect(
            BooleanStateMapCollector(collector, viewModel)
        )
    }
}
