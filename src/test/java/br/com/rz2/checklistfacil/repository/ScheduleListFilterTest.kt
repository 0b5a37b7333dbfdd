/*
 * Seeds the local database with a checklist, a unit and three scheduled checklist responses, then
 * turns the hide-apply-before preference off. It checks which evaluations
 * getChecklistsScheduleNotStarted returns. Each schedule and its response share one evaluation id
 * and start two days ago. Only the end date and the applyBefore flag differ between them.
 * TestProcess.start and end wrap each test.
 */
package br.com.rz2.checklistfacil.repository

import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Schedule
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.localserver.TestProcess
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.utils.Preferences
import com.j256.ormlite.dao.Dao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The schedules list with the user's "hide apply before" filter turned off. */
@RunWith(RobolectricTestRunner::class)
class ScheduleListFilterTest {

    /**
     * A getter, so each use reads the current Robolectric application.
     */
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
    fun anOverdueScheduleNotToBeAppliedBeforeItsEndStaysListedAndAnOverdueApplyBeforeOneDoesNot() {
        val db = LocalRepository(context).database
        val checklist = Checklist().apply { id = 3; name = "Abertura de loja" }
        db.getDao<Dao<Checklist, Int>, Checklist>(Checklist::class.java).create(checklist)
        db.getDao<Dao<Unit, Int>, Unit>(Unit::class.java).create(Unit().apply { setId(1); setName("Loja Centro") })
        // One day in milliseconds: 24 × 60 × 60 × 1000.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // Evaluation 501 may be applied after its end, 502 must be applied before its end (tomorrow), 503 before its end (yesterday).
        for ((evaluation, applyBefore, end) in listOf(Triple(501, false, now - day), Triple(502, true, now + day), Triple(503, true, now - day))) {
            db.getDao<Dao<Schedule, Int>, Schedule>(Schedule::class.java).create(Schedule().apply {
                setId(evaluation); setEvaluationId(evaluation); setApplyBefore(applyBefore); setStartDate(Date(now - 2 * day)); setEndDate(Date(end))
            })
            db.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(ChecklistResponse().apply {
                // checklistId 3 and unit id 1 refer to the rows created just above, and the
                // schedule dates match the Schedule row with the same evaluation id.
                checklistId = 3; setChecklist(checklist); setUnityId(1); setEvaluationId(evaluation); setSchedule(true)
                setStartScheduleDate(Date(now - 2 * day)); setEndScheduleDate(Date(end))
            })
        }

        Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE, false)

        // Expected result: 501 is listed although it has ended, because it may be applied after
        // its end. 502 is listed because it ends tomorrow. 503 drops out because it had to be
        // applied before an end that has passed. Sorting makes the check independent of the
        // query's order.
        assertEquals(listOf(501, 502), ChecklistResponseLocalRepository(context).getChecklistsScheduleNotStarted(0, 0).map { it.evaluationId }.sorted())
    }
}
