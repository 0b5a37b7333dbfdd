package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.d

/**
 * Terminal collector that stores each received combo chart state in the view model's combo holder.
 */
internal class ChartComboCollector<T>(
    private val viewModel: DashboardsViewModel
) : f<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast means an item of any other type fails at emit.
        publishChartCombo(value as b<d>)
    }

    suspend fun publishChartCombo(chartComboState: b<d>) {
        viewModel._chartCombo.setValue(chartComboState);
    }

}
