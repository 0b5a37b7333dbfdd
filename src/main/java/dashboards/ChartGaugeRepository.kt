package dashboards

import app.dashboard.ChartGauge
import kotlinx.coroutines.flow.Flow

/**
 * Gauge chart storage: save returns the new chart id.
 */
interface ChartGaugeRepository {
    fun clearAll()
    fun getById(id: Long): Flow<ChartGauge>
    fun getFromWeb(id: Long): Flow<ChartGauge>
    fun save(chartGauge: ChartGauge): Flow<Long>
}
