/*
 * Each collect call collects the source Outcome flow again and maps every item to an
 * update-priority UiResult through InAppUpdateMappingCollector, so nothing runs before collect.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult
import update.UpdatePriority

class InAppUpdateMappingFlow constructor(
    private val source: Flow<Outcome<*>>,
    private val viewModel: SyncViewModel
) : Flow<UiResult<UpdatePriority>> {
    override suspend fun collect(collector: FlowCollector<UiResult<UpdatePriority>>) {
        source.collect(InAppUpdateMappingCollector(collector, viewModel))
    }
}
