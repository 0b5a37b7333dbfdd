package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.e
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.r

/**
 * Adapts a flow of qb.b values into responsible lists; conversion happens lazily, once per emitted
 * value.
 */
class ResponsiblesFlow(
    private val source: e<com.microsoft.clarity.qb.b>,
    private val model: DashboardsViewModel
) : e<b<List<r>>> {
    override suspend fun collect(collector: f<b<List<r>>>) {
        source.collect(ResponsiblesMapCollector(collector, model))
    }
}
