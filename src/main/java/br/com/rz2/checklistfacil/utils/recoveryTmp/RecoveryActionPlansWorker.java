/*
 * Runs as a WorkManager job that reads the checklist responses flagged for action-plan recovery
 * and, for each, loads the matching item response and item from local storage and writes the
 * response back. After each update it stores a per-checklist boolean preference and starts a
 * checklist sync marked as coming from an action plan. Entries whose item response or item cannot
 * be found are skipped silently. Any exception stops the whole run and reports failure, so entries
 * after the failing one are not processed in that run.
 */
package br.com.rz2.checklistfacil.utils.recoveryTmp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.data.SimpleChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.utils.UserPreferences;

import java.util.List;

// Marks the action plan item responses as visible and checked again and syncs their checklists.
public class RecoveryActionPlansWorker extends Worker {

    /**
     * Format pattern for the preference key, where %s is filled with the checklist response id;
     * for example, id 42 gives recovery_actionplans_worker_42.
     */
    public static String TAG_RECOVERY_ACTIONPLANS_WORKER = "recovery_actionplans_worker_%s";

    public RecoveryActionPlansWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            List<SimpleChecklistResponse> checklistResponsesToRecoveryActionPlans = new ChecklistResponseLocalRepository().getChecklistResponsesToRecoveryActionPlans();

            if (checklistResponsesToRecoveryActionPlans != null && !checklistResponsesToRecoveryActionPlans.isEmpty()) {

                for (SimpleChecklistResponse simpleChecklistResponse: checklistResponsesToRecoveryActionPlans) {
                    // The item response is looked up by item id together with checklist response
                    // id, while the item itself needs only the item id.
                    ItemResponse itemResponse = itemResponseBL.getItemResponseByOptionFromLocalRepository(simpleChecklistResponse.getItemId(), simpleChecklistResponse.getChecklistResponseId());
                    Item item = itemBL.getItemFromLocalRepository(simpleChecklistResponse.getItemId());

                    if (itemResponse != null && item != null) {
                        itemResponse.setItem(item);
                        itemResponse.setVisible(true);
                        itemResponse.setChecked(true);
                        itemResponseBL.updateResponse(itemResponse);

                        // The flag is written before the sync is started, so it records the local
                        // update independently of how the sync ends.
                        UserPreferences.setBooleanPreference(String.format(TAG_RECOVERY_ACTIONPLANS_WORKER, simpleChecklistResponse.getChecklistResponseId()), true);

                        ChecklistSyncService.syncChecklist(simpleChecklistResponse.getChecklistResponseId(), false, false, ChecklistSyncService.SyncFrom.ACTION_PLAN);
                    }
                }
            }

            // Success is also returned when the list is null or empty, or when every entry was
            // skipped.
            return Result.success();
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure result makes WorkManager mark the work as failed without retrying it.
            return Result.failure();
        }

    }
}
