package br.com.rz2.checklistfacil.businessLogic

import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.localserver.TestProcess
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitRegionLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The units update replaces the stored units with the downloaded list (UnitBL.truncateAndRepopulateUnits). */
@RunWith(RobolectricTestRunner::class)
class UnitRepopulationTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestProcess.start()
    }

    @After
    fun tearDown() {
        TestProcess.end(null)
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
