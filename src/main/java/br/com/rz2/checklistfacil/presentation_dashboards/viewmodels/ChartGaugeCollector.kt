package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.l

/**
 * Terminal collector that stores each received gauge chart state in the view model's gauge holder.
 */
internal class ChartGaugeCollector<T>(
    private val viewModel: DashboardsViewModel
) : f<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast means an item of any other type fails at emit.
        publishChart(value as b<l>)
    }

    suspend fun publishChart(chartState: b<l>) {
        viewModel._chartGauge.setValue(chartState);
    }
}
