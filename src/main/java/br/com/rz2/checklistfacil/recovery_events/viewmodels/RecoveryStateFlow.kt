/*
 * Exposes an untyped upstream as b<Unit> items; every collect call wraps the downstream collector
 * in a new RecoveryStateMapCollector that converts them.
 */
package br.com.rz2.checklistfacil.recovery_events.viewmodels

import com.microsoft.clarity.b9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecoveryStateFlow(
    private val upstream: Flow<*>,
    private val viewModel: RecoveryEventsViewModel
): Flow<b<Unit>> {

    /**
     * Cold: work starts only here.
     */
    override suspend fun collect(collector: FlowCollector<b<Unit>>) {
        upstream.collect(
            RecoveryStateMapCollector(collector, viewModel)
        )
    }
}
