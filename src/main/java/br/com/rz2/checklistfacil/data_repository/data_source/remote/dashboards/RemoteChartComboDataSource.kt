/*
 * Fetches a combo chart by id as a Flow that may emit null.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartCombo
import kotlinx.coroutines.flow.Flow

interface RemoteChartComboDataSource {
    fun get(id: Long): Flow<ChartCombo?>
}
