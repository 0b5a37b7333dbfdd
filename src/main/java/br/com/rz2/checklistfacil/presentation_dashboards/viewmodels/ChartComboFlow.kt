package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.e
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.d

/**
 * Adapts a source flow into combo chart states, mapping lazily each time it is collected.
 */
class ChartComboFlow(
    private val upstream: e<com.microsoft.clarity.qb.b>,
    private val viewModel: DashboardsViewModel
) : e<b<d>> {
    override suspend fun collect(collector: f<b<d>>) {
        // Each collect call re-collects the upstream, so every collector gets its own mapping
        // pass.
        upstream.collect(ChartComboMappingCollector(collector, viewModel))
    }
}
