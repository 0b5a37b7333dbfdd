package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.e
import com.microsoft.clarity.fz.f

/**
 * Adapts a source flow into loading states, mapping lazily each time it is collected.
 */
class LoadingFlow(
    private val upstream: e<com.microsoft.clarity.qb.b>,
    private val viewModel: DashboardsViewModel
) : e<b<Boolean>> {
    override suspend fun collect(collector: f<b<Boolean>>) {
        // Nothing runs until collect is called, and each collection re-collects the upstream.
        upstream.collect(LoadingMappingCollector(collector, viewModel))
    }
}
