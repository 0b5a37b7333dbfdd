/*
 * Wires ChartBarRepositoryImpl to three in-memory local data sources that share one Tables object,
 * plus a remote source that emits nothing. It saves a two-line chart and reads it back by the id
 * the save emits. Each fake save takes the next id from one shared counter and files its row under
 * the parent id it was given. The tree read back is therefore right only if the repository passes
 * each level's returned id down as the parent of the level below.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards

import app.dashboard.ChartBar
import app.dashboard.ChartBarLine
import app.dashboard.ChartBarPoint
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarLineDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarPointDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartBarDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A downloaded bar chart is stored as three tables (chart, lines, points) and the dashboard reads it
 * back as one tree; each level's new row id must become the parent id of the level below.
 */
class ChartBarRepositoryImplTest {

    /** Tables kept in memory; row ids are handed out from 100 up, as an autoincrement would. */
    private class Tables {
        /**
         * One counter serves all three tables, so ids never repeat across them and a wrong parent
         * id finds no rows.
         */
        var nextId = 100L
        val charts = mutableMapOf<Long, ChartBar>()
        val lines = mutableListOf<Pair<Long, ChartBarLine>>()
        val points = mutableListOf<Pair<Long, ChartBarPoint>>()
    }

    private val tables = Tables()

    private val repository = ChartBarRepositoryImpl(
        object : LocalChartBarDataSource {
            override fun save(chartBar: ChartBar): Long =
                tables.nextId++.also { tables.charts[it] = chartBar.copy(lines = null) }
            // getValue throws for an id that was never saved.
            override fun getById(id: Long): ChartBar = tables.charts.getValue(id)
            override fun clearAll() = tables.charts.clear()
        },
        object : LocalChartBarLineDataSource {
            override fun save(chartBarLine: ChartBarLine, chartBarId: Long): Long =
                tables.nextId++.also {
                    // The stored line gets its newly handed-out id and the chart id, and drops its
                    // points. The repository can find those points only by using the id this save
                    // returns.
                    tables.lines += chartBarId to chartBarLine.copy(id = it, points = null, chartBarId = chartBarId)
                }
            override fun getById(id: Long): Flow<ChartBarLine> = emptyFlow()
            override fun getByChartBarId(id: Long): List<ChartBarLine> =
                tables.lines.filter { it.first == id }.map { it.second }
            override fun clearAll() = tables.lines.clear()
        },
        object : LocalChartBarPointDataSource {
            override fun save(chartBarPoint: ChartBarPoint, chartBarLineId: Long): Long =
                tables.nextId++.also { tables.points += chartBarLineId to chartBarPoint }
            override fun getById(id: Long): Flow<ChartBarPoint> = emptyFlow()
            // Returns, in insertion order, the points saved under one parent line id.
            override fun getByCharBarLineId(id: Long): List<ChartBarPoint> =
                tables.points.filter { it.first == id }.map { it.second }
            override fun clearAll() = tables.points.clear()
        },
        object : RemoteChartBarDataSource {
            override fun get(id: Long): Flow<ChartBar> = emptyFlow()
        }
    )

    @Test
    fun aSavedChartIsReadBackWithEachLineHoldingOnlyItsOwnPoints() = runBlocking {
        val chart = ChartBar(
            id = 7, type = 1, title = "Scores",
            lines = listOf(
                ChartBarLine(title = "North", points = listOf(ChartBarPoint(name = "Jan", value = 1.0))),
                ChartBarLine(
                    title = "South",
                    points = listOf(ChartBarPoint(name = "Jan", value = 2.0), ChartBarPoint(name = "Feb", value = 3.0))
                )
            )
        )

        // single() takes the one chart id that the save flow emits.
        val chartId = repository.save(chart).single()
        val stored = repository.getById(chartId).single()!!

        assertEquals("Scores", stored.title)
        assertEquals(listOf("North", "South"), stored.lines!!.map { it.title })
        // North holding only 1.0 shows that its point was filed under North's own line id and not
        // shared with South.
        assertEquals(listOf(1.0), stored.lines!![0].points!!.map { it.value })
        assertEquals(listOf(2.0, 3.0), stored.lines!![1].points!!.map { it.value })
        // The fake set chartBarId from the parent id passed to the line save, so this checks that
        // the repository passed the returned chart id.
        assertEquals(chartId, stored.lines!![1].chartBarId)
    }
}
