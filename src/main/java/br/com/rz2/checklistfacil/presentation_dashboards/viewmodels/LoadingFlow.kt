/*
 * Maps outcomes of the dashboard update use case into boolean UI results; the upstream runs only
 * when a downstream collector calls collect.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import core.result.Outcome
import dashboards.usecase.UpdateDashboardUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class LoadingFlow(
    private val upstream: Flow<Outcome<UpdateDashboardUseCase.Response>>,
    private val viewModel: DashboardsViewModel
) : Flow<UiResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<UiResult<Boolean>>) {
        // Each outcome is converted by a new DashboardsFetchConverter taken from the view model,
        // then emitted downstream.
        upstream.collect(LoadingMappingCollector(collector, viewModel))
    }
}
