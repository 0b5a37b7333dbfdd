package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f

internal class SystemColorCollector(private val model: DashboardsViewModel) :
    f<b<String?>> {
    /**
     * Every emitted color result overwrites the view model state; a null string inside is passed
     * through unchanged.
     */
    override suspend fun emit(value: b<String?>) {
        emitSystemColor(value)
    }

    suspend fun emitSystemColor(value: b<String?>) {
        model.systemColorState.setValue(
            value
        )
    }
}
