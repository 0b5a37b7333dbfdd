package dashboards

import app.dashboard.ChartCombo
import kotlinx.coroutines.flow.Flow

/**
 * Combo chart storage: save returns the new chart id.
 */
interface ChartComboRepository {
    fun save(chartCombo: ChartCombo): Flow<Long>
    fun clearAll()
    fun getById(id: Long): Flow<ChartCombo>
    fun getFromWeb(id: Long): Flow<ChartCombo?>
}
