/*
 * Queue job that purges old checklists and clears the stored error and event logs at most once per
 * calendar day. It does this only when the session is logged in and MyApplication.hardDelete()
 * returns true. A date preference records the last purge, and execute checks it before doing any
 * work.
 */
package app.jobs

import android.util.Log
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.queue.infra.queue.QueueJob
import br.com.rz2.checklistfacil.services.DeleteChecklistLocalService
import br.com.rz2.checklistfacil.services.DeleteLogErrorLocalService
import br.com.rz2.checklistfacil.services.DeleteLogEventLocalService
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.Preferences
import java.sql.SQLException
import java.util.Date
import validation.brazil.isToday

/**
 * This job is responsable to do a hard delete in the database, if needed
 */
class HardDeleteChecklistsJob : QueueJob() {
    @Throws(SQLException::class)
    public override suspend fun execute() {
        Log.i(TAG, "Starting")

        if (SessionRepository.getActiveSession().isLogged) {
            val needToHardDelete = MyApplication.hardDelete()

            if (needToHardDelete) {
                // A null date means no purge has been recorded, so the purge below runs.
                val lastSeen = Preferences.getDatePreference(Preferences.KEY_HARD_DELETE_CHECKLISTS_DATE)

                Log.i(TAG, "lastSeen: $lastSeen")

                // Every day so we do it only once per day
                if (lastSeen == null || !lastSeen.isToday()) {
                    DeleteChecklistLocalService.startHardDeleteOldChecklists()
                    DeleteLogErrorLocalService.clearLogError()
                    DeleteLogEventLocalService.clearLogEvent()
                    // The date is written last, so if any delete throws, the stored date stays old
                    // and the next run tries again.
                    Preferences.setDatePreference(Preferences.KEY_HARD_DELETE_CHECKLISTS_DATE, Date())
                }
            }
        }

        Log.i(TAG, "Finished")
    }

    override val id: String
        get() = TAG

    companion object {
        private const val TAG = "HardDeleteChecklistsJob"
    }
}
