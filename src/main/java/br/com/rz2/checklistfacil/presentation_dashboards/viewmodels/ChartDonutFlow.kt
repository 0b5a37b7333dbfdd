package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.e
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.j

/**
 * Adapts a source flow into donut chart states, mapping lazily each time it is collected.
 */
class ChartDonutFlow(
    private val upstream: e<com.microsoft.clarity.qb.b>,
    private val viewModel: DashboardsViewModel
) : e<b<j>> {
    override suspend fun collect(collector: f<b<j>>) {
        // Each collect call re-collects the upstream, so every collector gets its own mapping
        // pass.
        upstream.collect(ChartDonutMappingCollector(collector, viewModel))
    }
}
