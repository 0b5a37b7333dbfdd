/*
 * Each collect call collects the source Outcome flow again, converting every item through
 * SignatureMappingCollector before it reaches the caller's collector, so each collector gets its
 * own pass over the source.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import core.result.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sign.SignResponse
import ui.result.UiResult

class SignatureMappingFlow constructor(
    private val source: Flow<Outcome<*>>,
    private val viewModel: SyncViewModel
) : Flow<UiResult<SignResponse>> {
    override suspend fun collect(collector: FlowCollector<UiResult<SignResponse>>) {
        source.collect(SignatureMappingCollector(collector, viewModel))
    }
}
