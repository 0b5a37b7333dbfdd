/*
 * Terminal collector that writes each system color result into the view model's state.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class SystemColorCollector(private val model: DashboardsViewModel) :
    FlowCollector<UiResult<String>> {
    /**
     * Every emitted color result overwrites the view model state.
     */
    override suspend fun emit(value: UiResult<String>) {
        emitSystemColor(value)
    }

    /**
     * Public so the value can be stored directly, bypassing emit; both paths write the same field.
     */
    suspend fun emitSystemColor(value: UiResult<String>) {
        model._systemColor.value = value
    }
}
