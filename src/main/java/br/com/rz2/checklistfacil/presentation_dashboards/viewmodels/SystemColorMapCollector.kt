/*
 * Converts each system color outcome into a UI result and hands it straight to the downstream
 * collector.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import core.result.Outcome
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult
import usecase.systemcolor.GetUserSystemColorUseCase

class SystemColorMapCollector(
    private val collector: FlowCollector<UiResult<String>>,
    private val model: DashboardsViewModel
) : FlowCollector<Outcome<GetUserSystemColorUseCase.Response>> {
    override suspend fun emit(value: Outcome<GetUserSystemColorUseCase.Response>) {
        // A fresh converter per value; the upstream source waits while downstream processes it.
        collector.emit(model.SystemColorConverter().convert(value))
    }
}
