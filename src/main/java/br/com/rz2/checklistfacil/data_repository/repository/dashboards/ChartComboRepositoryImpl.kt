/*
 * Stores a nested combo chart in local tables and reads it back, with a pass-through for remote
 * fetches. A ChartCombo holds an optional combo section, which holds an optional bar series and an
 * optional line series, each with its own list of points. Saving goes top-down: a parent is
 * inserted first so that the row id it returns can key its children. Reading runs the other way:
 * each level maps a local data source flow and takes only the first emission of the level below
 * with first or firstOrNull.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarPointDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboComboDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLineDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLinePointDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartComboDataSource
import app.dashboard.ChartCombo
import app.dashboard.ChartComboBar
import app.dashboard.ChartComboBarPoint
import app.dashboard.ChartComboCombo
import app.dashboard.ChartComboLine
import app.dashboard.ChartComboLinePoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import dashboards.ChartComboRepository

/**
 * Takes one local data source per level of the chart tree plus a remote source. The save and read
 * paths must agree on which id keys each child level.
 */
class ChartComboRepositoryImpl(
    private val localChartComboDataSource: LocalChartComboDataSource,
    private val localChartComboComboDataSource: LocalChartComboComboDataSource,
    private val localChartComboBarDataSource: LocalChartComboBarDataSource,
    private val localChartComboBarPointDataSource: LocalChartComboBarPointDataSource,
    private val localChartComboLineDataSource: LocalChartComboLineDataSource,
    private val localChartComboLinePointDataSource: LocalChartComboLinePointDataSource,
    private val remoteChartComboDataSource: RemoteChartComboDataSource
) : ChartComboRepository {
    /**
     * The returned flow is cold, so nothing is written until it is collected. It emits the id
     * returned by the top-level insert. The private save overloads below are picked by argument
     * type.
     */
    override fun save(chartCombo: ChartCombo) = flow {
        val chartComboId = localChartComboDataSource.save(chartCombo)

        chartCombo.chartComboCombo?.let {
            save(it, chartComboId)
        }

        emit(chartComboId)
    }

    /**
     * The combo row id returned here is the parent key for both the bar and the line, so both
     * children are written only after this insert.
     */
    private fun save(chartComboCombo: ChartComboCombo, chartComboId: Long) {
        val chartComboComboId = localChartComboComboDataSource.save(chartComboCombo, chartComboId)

        chartComboCombo.chartComboBar?.let {
            save(it, chartComboComboId)
        }

        chartComboCombo.chartComboLine?.let {
            save(it, chartComboComboId)
        }
    }

    private fun save(chartComboLine: ChartComboLine, chartComboComboId: Long) {
        val newChartComboLineId =
            localChartComboLineDataSource.save(chartComboLine, chartComboComboId)

        // A null points list skips point inserts, but the line row itself is still saved. An empty
        // list gives the same result.
        chartComboLine.points?.let {
            it.forEach {
                localChartComboLinePointDataSource.save(it, newChartComboLineId)
            }
        }
    }

    private fun save(chartComboBar: ChartComboBar, chartComboComboId: Long) {
        val newChartComboBarId = localChartComboBarDataSource.save(chartComboBar, chartComboComboId)

        chartComboBar.points?.let {
            it.forEach {
                localChartComboBarPointDataSource.save(it, newChartComboBarId)
            }
        }
    }

    /**
     * Empties each of the six local stores, from the chart level down to the point levels.
     */
    override fun clearAll() {
        localChartComboDataSource.clearAll()
        localChartComboComboDataSource.clearAll()
        localChartComboBarDataSource.clearAll()
        localChartComboBarPointDataSource.clearAll()
        localChartComboLineDataSource.clearAll()
        localChartComboLinePointDataSource.clearAll()
    }

    override fun getById(id: Long): Flow<ChartCombo> {
        // Every emission of the chart row is rebuilt with its combo section. A null chart id is
        // looked up as 0. firstOrNull gives null if the combo flow completes without emitting.
        return localChartComboDataSource.getById(id).map {
            ChartCombo(
                id = it.id,
                type = it.type,
                title = it.title,
                date = it.date,
                chartComboCombo = getChartComboCombo(it.id ?: 0).firstOrNull(),
                networkError = it.networkError,
                locked = it.locked,
            )
        }
    }

    fun getChartComboCombo(id: Long): Flow<ChartComboCombo?> {
        return localChartComboComboDataSource.getByChartComboId(id).map {
            // first throws NoSuchElementException if a child flow completes without emitting,
            // whereas the parent level uses firstOrNull and yields null.
            val chartComboBar = getChartComboBar(it.id ?: 0).first()
            val chartComboLine = getChartComboLine(it.id ?: 0).first()

            ChartComboCombo(
                id = it.id,
                title = it.title,
                chartComboBar = chartComboBar,
                chartComboLine = chartComboLine,
            )
        }
    }

    fun getChartComboLine(chartComboComboId: Long): Flow<ChartComboLine?> {
        return localChartComboLineDataSource.getByChartComboComboId(chartComboComboId).map {
            // it.id!! throws NullPointerException when a stored line has no id. The bar branch
            // instead falls back to 0.
            ChartComboLine(
                id = it.id,
                title = it.title,
                points = getChartComboLinePoints(it.id!!).firstOrNull()?.toMutableList()
            )
        }
    }

    /**
     * Returns the local point flow unchanged, with no mapping.
     */
    fun getChartComboLinePoints(chartComboLineId: Long): Flow<List<ChartComboLinePoint>?> {
        return localChartComboLinePointDataSource.getByChartComboLineId(chartComboLineId)
    }

    fun getChartComboBar(chartComboComboId: Long): Flow<ChartComboBar?> {
        return localChartComboBarDataSource.getByComboComboId(chartComboComboId).map {
            // A null bar id falls back to 0L. If the point flow completes empty, points becomes
            // null.
            val points = getChartComboBarPoints(it.id ?: 0L)
                .firstOrNull()

            ChartComboBar(
                id = it.id,
                title = it.title,
                points = points,
            )
        }
    }

    /**
     * The local point lists reach the caller as they are: onEach runs its block for each list and
     * passes that list downstream unchanged.
     */
    fun getChartComboBarPoints(chartComboBarId: Long): Flow<List<ChartComboBarPoint>> {
        return localChartComboBarPointDataSource.getByChartComboBarId(chartComboBarId)
            .onEach {
                val points = mutableListOf<ChartComboBarPoint>()
                it.forEach {
                    points.add(
                        ChartComboBarPoint(
                            id = it.id,
                            name = it.name,
                            value = it.value
                        )
                    )
                }
            }
    }

    /**
     * Hands back the remote flow directly. Nothing here writes the fetched chart to the local
     * store.
     */
    override fun getFromWeb(id: Long): Flow<ChartCombo?> {
        return remoteChartComboDataSource.get(id)
    }

    /**
     * A null combo returns at once and writes nothing. Otherwise the combo row is inserted first,
     * and its id keys the bar and the line.
     */
    suspend fun saveChartComboCombo(
        chartComboCombo: ChartComboCombo?,
        chartComboId: Long,
    ) {
        chartComboCombo ?: return

        val chartComboComboId =
            localChartComboComboDataSource.save(chartComboCombo, chartComboId)

        if (chartComboCombo.chartComboBar != null) {
            saveChartComboBar(chartComboCombo.chartComboBar, chartComboComboId)
        }

        if (chartComboCombo.chartComboLine != null) {
            saveChartComboLine(chartComboCombo.chartComboLine, chartComboComboId)
        }
    }

    suspend fun saveChartComboLine(
        chartComboLine: ChartComboLine?,
        chartComboComboId: Long,
    ) {
        // Unlike the private save overload, a line whose points are null is not written at all.
        // For example, a line with points = null stores nothing here, while save(chartComboLine,
        // id) would still insert the line row.
        if (chartComboLine != null && chartComboLine.points != null) {
            val newChartComboLineId =
                localChartComboLineDataSource.save(chartComboLine, chartComboComboId)

            saveChartComboLinePoints(chartComboLine.points, newChartComboLineId)
        }
    }

    /**
     * A null list is a no-op. Each point is inserted on its own under the same line id, so any
     * duplicates in the list are stored as separate rows.
     */
    fun saveChartComboLinePoints(
        points: List<ChartComboLinePoint>?,
        chartComboLineId: Long,
    ) {
        points?.forEach {
            localChartComboLinePointDataSource.save(it, chartComboLineId)
        }
    }

    /**
     * Follows the same rule as the line: a bar row is saved only when the bar and its points are
     * both non-null.
     */
    suspend fun saveChartComboBar(chartComboBar: ChartComboBar?, chartComboComboId: Long) {
        if (chartComboBar != null && chartComboBar.points != null) {
            val newChartComboBarId =
                localChartComboBarDataSource.save(chartComboBar, chartComboComboId)

            saveChartComboBarPoints(chartComboBar.points, newChartComboBarId)
        }
    }

    /**
     * Each bar point is inserted on its own under chartComboBarId. A null list writes nothing.
     */
    fun saveChartComboBarPoints(
        inputList: List<ChartComboBarPoint>?,
        chartComboBarId: Long,
    ) {
        inputList?.forEach {
            localChartComboBarPointDataSource.save(it, chartComboBarId)
        }
    }
}
