/*
 * Holds top-level combo charts: save takes no parent id and returns a Long. Reads by id arrive as
 * a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartCombo
import kotlinx.coroutines.flow.Flow

interface LocalChartComboDataSource {

    fun save(chartCombo: ChartCombo): Long

    fun getById(id: Long): Flow<ChartCombo>

    fun clearAll()
}
