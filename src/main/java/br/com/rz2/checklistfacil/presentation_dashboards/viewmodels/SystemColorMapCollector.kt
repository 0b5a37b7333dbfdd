package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f

class SystemColorMapCollector(
    private val collector: f<b<String?>>,
    private val model: DashboardsViewModel
) : f<com.microsoft.clarity.qb.b> {
    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        // A new converter per value; the converted result is forwarded immediately, keeping
        // upstream order.
        collector.emit(model.SystemColorConverter().convert(value))
    }
}
