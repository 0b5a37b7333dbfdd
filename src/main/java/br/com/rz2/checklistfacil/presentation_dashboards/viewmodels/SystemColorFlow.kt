/*
 * Adapts the user system color use-case flow into UI results holding a color string. Each collect
 * call collects the source again.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import core.result.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult
import usecase.systemcolor.GetUserSystemColorUseCase

class SystemColorFlow(
    private val source: Flow<Outcome<GetUserSystemColorUseCase.Response>>,
    private val model: DashboardsViewModel
) : Flow<UiResult<String>> {
    override suspend fun collect(collector: FlowCollector<UiResult<String>>) {
        // Each value passes through SystemColorMapCollector before reaching the collector.
        source.collect(SystemColorMapCollector(collector, model))
    }
}
