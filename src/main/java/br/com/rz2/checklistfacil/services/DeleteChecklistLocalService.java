/*
 * Hard-deletes the local records of checklist responses. For one response id, each kind of
 * dependent record linked to that id is removed in a fixed order, and the response row itself goes
 * last. Every step has its own try/catch that only logs, so one failing table does not stop the
 * others and the caller gets no result. The batch path lists responses through ChecklistResponseBL
 * and runs the per-id deletion for each one on a one-thread executor.
 */
package br.com.rz2.checklistfacil.services;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionFileBL;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanFieldResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanFieldResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistIndexScaleResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.businessLogic.GpsMonitoringBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.NewActionBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.GpsMonitoringLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import logging.AppLogger;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Has static methods only; no state is kept between calls.
 */
public class DeleteChecklistLocalService {

    /**
     * The caller supplies the ChecklistResponseBL so a batch can share one instance. Every other
     * business object is built fresh inside its own step.
     */
    public static void hardDeleteChecklistResponse(
            ChecklistResponseBL checklistResponseBL, int checklistResponseId) {
        // Zero and negative ids skip every step below, and nothing is deleted or logged.
        if (checklistResponseId > 0) {

            // Steps run top to bottom, from action plan field options through the actions, with
            // the checklist response last. A new step belongs before that final block so it runs
            // while the response row still exists.
            try {
                ActionPlanFieldResponseOptionBL actionPlanFieldResponseOptionBL =
                        new ActionPlanFieldResponseOptionBL(
                                new ActionPlanFieldResponseOptionLocalRepository());
                actionPlanFieldResponseOptionBL
                        .deleteHardActionPlanFieldResponseOptionsByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteActionPlanFieldResponseOptions", e);
            }

            // An exception in the previous step has already been logged, and this step runs
            // anyway.
            try {
                ActionPlanFieldResponseBL actionPlanFieldResponseBL =
                        new ActionPlanFieldResponseBL(
                                new ActionPlanFieldResponseLocalRepository());
                actionPlanFieldResponseBL
                        .deleteHardActionPlanFieldResponsesByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteActionPlanFieldResponses", e);
            }

            try {
                ActionPlanResponseBL actionPlanResponseBL =
                        new ActionPlanResponseBL(
                                new ActionPlanResponseLocalRepository());
                actionPlanResponseBL
                        .deleteHardActionPlanResponsesByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteActionPlanResponses", e);
            }

            try {
                ChecklistIndexScaleResponseBL checklistIndexScaleResponseBL =
                        new ChecklistIndexScaleResponseBL(
                                new ChecklistIndexScaleResponseLocalRepository());
                checklistIndexScaleResponseBL
                        .deleteHardChecklistIndexScaleResponsesByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteChecklistIndexScaleResponses", e);
            }

            try {
                ContactResponseBL contactResponseBL =
                        new ContactResponseBL(
                                new ContactResponseLocalRepository());
                contactResponseBL
                        .deleteHardContactResponsesByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteContactResponses", e);
            }

            // The local-files step runs only when MyApplication.hardDeleteLocalFiles() is true,
            // and it comes before the block that deletes the item response file records. When the
            // flag is false, only those records are removed by this method.
            try {
                if (MyApplication.hardDeleteLocalFiles()) {
                    ItemResponseFileBL itemResponseFileBL =
                            new ItemResponseFileBL(
                                    new ItemResponseFileLocalRepository());
                    itemResponseFileBL.deleteHardLocalFilesByChecklistResponseId(checklistResponseId);
                }
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteLocalFiles", e);
            }

            // A new ItemResponseFileBL is built because the one above exists only inside the if
            // block.
            try {
                ItemResponseFileBL itemResponseFileBL =
                        new ItemResponseFileBL(
                                new ItemResponseFileLocalRepository());
                itemResponseFileBL.deleteHardItemResponseFilesByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteItemResponseFiles", e);
            }

            try {
                ItemResponseOptionBL itemResponseOptionBL =
                        new ItemResponseOptionBL(
                                new ItemResponseOptionLocalRepository());
                itemResponseOptionBL.deleteHardItemResponseOptionsByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteItemResponseOptions", e);
            }

            // Item responses come after their files and options, following the same order as the
            // action plan steps above.
            try {
                ItemResponseBL itemResponseBL =
                        new ItemResponseBL(
                                new ItemResponseLocalRepository());
                itemResponseBL.deleteHardItemResponsesByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteItemResponses", e);
            }

            try {
                SignResponseBL signResponseBL =
                        new SignResponseBL(
                                new SignResponseLocalRepository());
                signResponseBL.deleteHardSignResponsesByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteSignResponses", e);
            }

            // This call takes no id, so what it removes does not depend on checklistResponseId. In
            // a batch it runs once for each response.
            try {
                GpsMonitoringBL gpsMonitoringBL =
                        new GpsMonitoringBL(
                                new GpsMonitoringLocalRepository());
                gpsMonitoringBL.deleteHardGpsMonitorings();
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteGpsMonitorings", e);
            }

            try {
                // Action files are removed before the actions themselves. Both business objects
                // are built here with no repository argument.
                ActionFileBL actionFileBL = new ActionFileBL();
                actionFileBL.deleteHardActionFilesByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteActionFiles", e);
            }

            try {
                NewActionBL newActionBL = new NewActionBL();
                newActionBL.deleteHardActionsByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteActions", e);
            }

            // The response row goes last, using the caller's BL. If it fails, the failure is only
            // logged, so the row can stay behind after its dependents are gone.
            try {
                checklistResponseBL
                        .deleteHardChecklistResponseByChecklistResponseId(checklistResponseId);
            } catch (Exception e) {
                AppLogger.d("DeleteChecklistLocalService_deleteChecklistResponse", e);
            }
        }
    }

    /**
     * Shares one ChecklistResponseBL across the whole batch. An empty list does nothing.
     */
    private static void hardDeleteOldChecklists() {
        try {

            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository()
            );

            // If the lookup throws, the stack trace is printed and no response is touched.
            List<ChecklistResponse> checklistResponseList =
                    checklistResponseBL.getChecklistResponsesNotScheduleForDeleteWorker();

            // The per-step catches inside normally keep a single failure from ending the loop. An
            // exception that escapes them still stops the remaining responses.
            for (ChecklistResponse dbChecklistResponse : checklistResponseList) {
                hardDeleteChecklistResponse(
                        checklistResponseBL, dbChecklistResponse.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once. shutdown right after execute lets the queued batch finish but refuses new
     * tasks, so the pool's thread ends when the batch does. Each call makes its own pool, so two
     * calls can run batches at the same time.
     */
    public static void startHardDeleteOldChecklists() {
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.execute(DeleteChecklistLocalService::hardDeleteOldChecklists);
        executorService.shutdown();
    }
}
