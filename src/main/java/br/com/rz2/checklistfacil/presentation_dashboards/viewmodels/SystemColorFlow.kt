package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.e
import com.microsoft.clarity.fz.f

/**
 * Adapts a flow of qb.b values into color results, converting each value only when collected.
 */
class SystemColorFlow(
    private val source: e<com.microsoft.clarity.qb.b>,
    private val model: DashboardsViewModel
) : e<b<String?>> {
    override suspend fun collect(collector: f<b<String?>>) {
        source.collect(SystemColorMapCollector(collector, model))
    }
}
