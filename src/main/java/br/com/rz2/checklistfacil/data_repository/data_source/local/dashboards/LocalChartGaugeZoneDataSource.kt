/*
 * Stores gauge zones under the gauge id given to save. Lookup by gauge id streams a List of zones
 * on each emission, while lookup by a zone's own id streams single zones.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartGaugeZone
import kotlinx.coroutines.flow.Flow

interface LocalChartGaugeZoneDataSource {

    fun save(chartGaugeZone: ChartGaugeZone, chartGaugeId: Long): Long

    fun getById(id: Long): Flow<ChartGaugeZone>

    fun getByChartGaugeId(id: Long): Flow<List<ChartGaugeZone>>

    fun clearAll()
}
