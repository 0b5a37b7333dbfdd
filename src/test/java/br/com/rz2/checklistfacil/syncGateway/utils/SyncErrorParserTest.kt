/*
 * Feeds SyncErrorParser two server bodies reporting a removed schedule and checks the status code
 * for each.
 */
package br.com.rz2.checklistfacil.syncGateway.utils

import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The status the new sync keeps for a checklist whose schedule the server says is gone. */
@RunWith(RobolectricTestRunner::class)
class SyncErrorParserTest {

    @Test
    fun aScheduleTheCompanyCancelledGivesTheCancelledByCompanyStatusAndAnAutomaticOneTheAutomaticStatus() {
        val parser = SyncErrorParser(RuntimeEnvironment.getApplication())
        // The first body says cancelled with automatic false and carries a date. The second says
        // deleted with automatic true and has no date. Each case maps to its own
        // SyncFeedbackStatus code.
        assertEquals(SyncFeedbackStatus.SCHEDULE_CANCELLED_BY_COMPANY.code,
            parser.getErrorStatusCode("""{"data":{"action":"cancelled","date":"2024-03-05 12:00:00","automatic":false}}"""))
        assertEquals(SyncFeedbackStatus.SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR.code,
            parser.getErrorStatusCode("""{"data":{"action":"deleted","automatic":true}}"""))
    }
}
