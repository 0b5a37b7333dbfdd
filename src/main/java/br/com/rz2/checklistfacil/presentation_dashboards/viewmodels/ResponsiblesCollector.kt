/*
 * Terminal collector that stores each responsibles result in the view model, so the view model's
 * state tracks the newest value collected.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import br.com.rz2.checklistfacil.dashboards.entity.ItemDash
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ResponsiblesCollector(private val model: DashboardsViewModel) :
    FlowCollector<UiResult<List<ItemDash>>> {
    override suspend fun emit(value: UiResult<List<ItemDash>>) {
        // emit only delegates, so callers holding this concrete type can store a value directly
        // through emitResponsibles.
        emitResponsibles(value)
    }

    suspend fun emitResponsibles(value: UiResult<List<ItemDash>>) {
        // Replaces the held value; no earlier result is kept.
        model._itemDashResponsibles.value = value
    }
}
