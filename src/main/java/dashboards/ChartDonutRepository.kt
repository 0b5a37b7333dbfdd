package dashboards

import app.dashboard.ChartDonut
import kotlinx.coroutines.flow.Flow

/**
 * Donut chart storage: save returns the new chart id.
 */
interface ChartDonutRepository {
    fun clearAll()
    fun getById(id: Long): Flow<ChartDonut>
    fun getFromWeb(id: Long): Flow<ChartDonut>
    fun save(chartDonut: ChartDonut): Flow<Long>
}
