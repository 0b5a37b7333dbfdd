/*
 * Each test gets its own in-memory Room AppDatabase, with main-thread queries allowed so the DAOs
 * can be called directly, and the database is closed afterwards. The first test inserts a chart, a
 * line and a point, each pointing at the id returned by the insert above it. It reads every level
 * back by its parent id and then clears the charts. The second test reads an id that was never
 * inserted through LocalChartBarDataSourceImpl.
 */
package br.com.rz2.checklistfacil.data_local.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointEntity
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartBarDataSourceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Dashboard charts are kept in the app's Room database so the dashboards open offline. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun aBarChartIsStoredWithItsLinesAndPoints() {
        // The row id returned by insert, not the 0 passed in, becomes the line's parent id.
        val chartId = db.chartBarDao().insert(ChartBarEntity(0, "Score by unit", Date(1_700_000_000_000), false))
        val lineId = db.chartBarLineDao().insert(ChartBarLineEntity(0, chartId, "Unit A"))
        db.chartBarPointDao().insert(ChartBarPointEntity(0, lineId, "January", 87.5))

        assertEquals("Score by unit", db.chartBarDao().getById(chartId)?.title)
        assertEquals(listOf("Unit A"), db.chartBarLineDao().getByChartBarId(chartId).map { it.title })
        val point = db.chartBarPointDao().getByChartBarLineId(lineId).single()
        assertEquals("January", point.name)
        assertEquals(87.5, point.value!!, 0.0)

        // Only the chart table is cleared, yet the chart's line is gone afterwards, so lines go
        // away with their chart.
        db.chartBarDao().clearAll()
        assertEquals(emptyList<ChartBarLineEntity>(), db.chartBarLineDao().getByChartBarId(chartId))
    }

    @Test
    fun aBarChartIdWithNoStoredRowReadsBackAsNoChartInsteadOfFailing() {
        // No chart is inserted in this test, so id 404 has no row, and the data source answers
        // null without throwing.
        assertNull(LocalChartBarDataSourceImpl(db.chartBarDao()).getById(404))
    }
}
