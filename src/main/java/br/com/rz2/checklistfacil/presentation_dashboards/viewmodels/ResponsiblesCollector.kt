package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.r

internal class ResponsiblesCollector(private val model: DashboardsViewModel) :
    f<b<List<r>>> {
    /**
     * Each value from the source is pushed into the view model state, replacing whatever was held
     * before.
     */
    override suspend fun emit(value: b<List<r>>) {
        emitResponsibles(value)
    }

    suspend fun emitResponsibles(value: b<List<r>>) {
        // Stores the wrapper whole, so observers see exactly what the upstream flow produced.
        model.itemDashResponsibles.setValue(
            value
        )
    }
}
