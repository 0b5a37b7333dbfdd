package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.r

class ResponsiblesMapCollector(
    private val collector: f<b<List<r>>>,
    private val model: DashboardsViewModel
) : f<com.microsoft.clarity.qb.b> {
    override suspend fun emit(value: com.microsoft.clarity.qb.b) {
        // A fresh converter is built for every value; the converted result goes downstream in
        // arrival order.
        collector.emit(model.ResponsiblesConverter().convert(value))
    }
}
