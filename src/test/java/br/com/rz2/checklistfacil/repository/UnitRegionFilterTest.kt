package br.com.rz2.checklistfacil.repository

import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.businessLogic.UnitChecklistBL
import br.com.rz2.checklistfacil.businessLogic.UnitRegionBL
import br.com.rz2.checklistfacil.businessLogic.UnitTypeBL
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.localserver.TestProcess
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitRegionLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository
import br.com.rz2.checklistfacil.repository.temp_injection.LocalUnitDataSourceImpl
import com.j256.ormlite.dao.Dao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The unit lists filtered by a region list the units of that region only, not those of a region whose id holds its digits.
 * The units update replaces the stored units with the downloaded list (UnitBL.truncateAndRepopulateUnits).
 */
@RunWith(RobolectricTestRunner::class)
class UnitRegionFilterTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestProcess.start()
    }

    @After
    fun tearDown() {
        TestProcess.end(null)
    }

    @Test
    fun theUnitListsFilteredByRegionOneListTheUnitsOfRegionOneOnly() {
        val dao = LocalRepository(context).database.getDao<Dao<Unit, Int>, Unit>(Unit::class.java)
        val repository = UnitLocalRepository(context)
        // Regions as the full update stores them ("_1_") and as the incremental one does (the server's list, "[1]").
        repository.insertUnitsFromUpdate(listOf(1 to """["_1_"]""", 2 to """["_12_"]""", 3 to "[1]", 4 to "[21]").map { (id, regions) ->
            Unit().apply { setId(id); setName("Loja $id"); setLatitude(0.0); setLongitude(0.0); setUnitRegion(regions) }
        }, false)

        // The unit list, and the workflow's unit list.
        val listed = runBlocking { LocalUnitDataSourceImpl(dao).getPagedUnits(50, "", 1, 0, 0, 0, 0, false, false, 0, 0).first() }
        assertEquals(listOf("Loja 1", "Loja 3"), listed.map { it.name })
        assertEquals(listOf("Loja 1", "Loja 3"), repository.getUnits("", 1, 0, 0, 0, 0, 50, 0, false, false, 0).map { it.name })
    }

    private fun save(vararg ids: Int) = UnitBL(UnitLocalRepository(context)).apply {
        setUnitTypeBL(UnitTypeBL(UnitTypeLocalRepository()))
        setUnitRegionBL(UnitRegionBL(UnitRegionLocalRepository()))
    }.truncateAndRepopulateUnits(ids.map { id ->
        Unit().apply { setId(id); setName("Loja $id"); setLatitude(0.0); setLongitude(0.0); setRegions(intArrayOf(1)) }
    }, UnitChecklistBL(UnitChecklistLocalRepository()))

    @Test
    fun aUnitListThatFailsToSaveKeepsTheUnitsStoredBefore() {
        assertEquals(true, save(1))

        // The same unit twice: its second insert fails.
        assertEquals(false, save(2, 2))

        assertEquals(listOf("Loja 1"), UnitLocalRepository(context).dao.queryForAll().map { it.name })
    }
}
