package dashboards

import app.dashboard.ChartNumber
import kotlinx.coroutines.flow.Flow

/**
 * Number chart storage: save returns the new chart id.
 */
interface ChartNumberRepository {
    fun save(chartNumber: ChartNumber): Flow<Long>
    fun getById(id: Long): Flow<ChartNumber?>
    fun getFromWeb(id: Long): Flow<ChartNumber?>
}
