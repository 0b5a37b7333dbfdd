/*
 * Each collect call collects the source Outcome flow again and passes every item through
 * SyncSignResponseMappingCollector, so the caller receives sign-response UiResults one for one.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sign.SignResponse
import ui.result.UiResult

class SyncSignResponseMappingFlow constructor(
    private val source: Flow<Outcome<*>>,
    private val viewModel: SyncViewModel
) : Flow<UiResult<SignResponse>> {
    override suspend fun collect(collector: FlowCollector<UiResult<SignResponse>>) {
        source.collect(SyncSignResponseMappingCollector(collector, viewModel))

    }

}
