/*
 * Wraps a source so that each collect call subscribes the source with an ItemDashRegionsEmitter,
 * built around the downstream collector and the view model.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.e
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.r

class ListMappingFlow(
    private val source: e<b<List<r>>>,
    private val model: DashboardsViewModel
) : e<b<List<r>>> {
    /**
     * Suspends until the source finishes; every value reaches the caller only through the emitter.
     */
    override suspend fun collect(collector: f<b<List<r>>>) {
        source.collect(ItemDashRegionsEmitter(collector, model))
    }
}
