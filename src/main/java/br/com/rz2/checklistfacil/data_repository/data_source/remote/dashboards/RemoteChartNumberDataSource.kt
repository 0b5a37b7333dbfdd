/*
 * Fetches a number chart by id as a Flow that may emit null.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartNumber
import kotlinx.coroutines.flow.Flow

interface RemoteChartNumberDataSource {
    fun get(id: Long): Flow<ChartNumber?>
}
