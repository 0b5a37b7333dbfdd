/*
 * Builds bar charts from three local stores (charts, their lines, each line's points) and writes
 * them back in the same tree shape; the remote source is used only for fetching. getById and save
 * are cold flows, so nothing is read or written until they are collected. Saving runs top-down,
 * each child stored under the Long id its parent's save returned.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarLineDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarPointDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartBarDataSource
import dashboards.ChartBarRepository
import app.dashboard.ChartBar
import app.dashboard.ChartBarLine
import app.dashboard.ChartBarPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChartBarRepositoryImpl(
        private val localChartBarDataSource: LocalChartBarDataSource,
        private var localChartBarLineDataSource: LocalChartBarLineDataSource,
        private var localChartBarPointDataSource: LocalChartBarPointDataSource,
        private var remoteChartBarDataSource: RemoteChartBarDataSource
) : ChartBarRepository {

    /**
     * Fetch only; the result is not stored here, so a caller must pass it to save to keep it
     * locally.
     */
    fun getFromWeb(id: Long): Flow<ChartBar> {
        return remoteChartBarDataSource.get(id)
    }

    fun getById(id: Long): Flow<ChartBar?> = flow {
        val localChartBar = localChartBarDataSource.getById(id)
        val localChartBarLines = localChartBarLineDataSource.getByChartBarId(id)
        // When no chart exists for the id, the ?. skips assigning lines and the flow emits null.
        localChartBar?.lines = getPoinsByCharBarLineId(localChartBarLines)
        emit(localChartBar)
    }

    // Loads the stored points of each line into that line.
    fun getPoinsByCharBarLineId(inputList: List<ChartBarLine>?): List<ChartBarLine>? {
        // Points are assigned onto the existing line objects, so the caller's list is mutated and
        // returned as-is; a null list returns null, and a line with a null id throws at the !!.
        inputList?.let { itList ->
            itList.forEachIndexed { index, _ ->
                itList[index].points = localChartBarPointDataSource.getByCharBarLineId(itList[index].id!!)

            }
        } ?: return null
        return inputList
    }

    fun save(chartBar: ChartBar): Flow<Long> = flow {
        val response = localChartBarDataSource.save(chartBar)
        saveLines(chartBar.lines, response)
        emit(response)
    }


    fun clearAll() {
        localChartBarDataSource.clearAll()
        localChartBarLineDataSource.clearAll()
        localChartBarPointDataSource.clearAll()
    }

    /**
     * For two lines of three points each, this makes two line saves and six point saves, each
     * point tagged with its own line's new id.
     */
    fun saveLines(lines: List<ChartBarLine>?, chartBarId: Long) {
        lines?.let { itLines ->
            itLines.forEach { chartBarLine ->
                val response =
                        localChartBarLineDataSource.save(chartBarLine, chartBarId)
                savePoints(chartBarLine.points, response)
            }
        }
    }

    fun savePoints(points: List<ChartBarPoint>?, chartBarLineId: Long) {
        points?.let { itLines ->
            itLines.forEach { chartBarPoint ->
                localChartBarPointDataSource.save(chartBarPoint, chartBarLineId)
            }
        }
    }

}
