package br.com.rz2.checklistfacil.syncnetwork.workers;

import validation.brazil.DateFormatsKt;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.services.DeleteChecklistLocalService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.Preferences;

import java.util.Date;

/**
 * WorkManager worker that hard-deletes old local checklists, run at most once per check window
 * recorded in preferences.
 */
public class HardDeleteWorker extends Worker {

    public HardDeleteWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {

            if (SessionRepository.getActiveSession().isLogged()) {
                if (MyApplication.hardDelete()) {
                    Date lastExecutionDate = Preferences.getDatePreference(Preferences.KEY_HARD_DELETE_CHECKLISTS_DATE);
                    // Runs when no previous run is stored or when the stored date is not
                    // today; the date is saved only after deletion starts, so a thrown exception
                    // leaves it unset and retries later.
                    if (lastExecutionDate == null || !DateFormatsKt.isToday(lastExecutionDate)) {
                        DeleteChecklistLocalService.startHardDeleteOldChecklists();
                        Preferences.setDatePreference(Preferences.KEY_HARD_DELETE_CHECKLISTS_DATE, new Date());
                    }
                }
                return ListenableWorker.Result.success();
            }
            // No logged session yields failure, so WorkManager does not retry.
            return ListenableWorker.Result.failure();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception also ends as failure after the stack trace is printed.
        return ListenableWorker.Result.failure();
    }
}
