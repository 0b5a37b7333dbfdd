/*
 * Serves chart numbers from the local store and from the remote source. Local calls are wrapped in
 * cold flows, so each one runs once per collection, while the remote read passes its flow straight
 * through.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards

import app.dashboard.ChartNumber
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartNumberDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartNumberDataSource
import dashboards.ChartNumberRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChartNumberRepositoryImpl(
    private val localChartNumberDataSource: LocalChartNumberDataSource,
    private val remoteChartNumberDataSource: RemoteChartNumberDataSource
) : ChartNumberRepository {
    /**
     * Nothing is saved until the flow is collected, and collecting it twice saves twice.
     */
    override fun save(chartNumber: ChartNumber): Flow<Long> = flow {
        emit(localChartNumberDataSource.save(chartNumber))
    }

    override fun getById(id: Long): Flow<ChartNumber?> = flow {
        emit(localChartNumberDataSource.getById(id))
    }

    override fun getFromWeb(id: Long): Flow<ChartNumber?> {
        return remoteChartNumberDataSource.get(id)
    }

    fun clearAll() = localChartNumberDataSource.clearAll()
}
