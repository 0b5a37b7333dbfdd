/*
 * Runs as a WorkManager job that deletes one item-response file on the server and then flags the
 * local record as deletion-synced. The file id comes in the input Data under
 * KEY_ITEMRESPONSEFILE_ID. doWork loads the local record, looks up its checklist response to get
 * the evaluation id, and makes a blocking remote delete call. Only a null Throwable from that call
 * leads to success, and the success output Data echoes the id. Every other path, including any
 * exception, returns failure.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Arrays;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.MiscUtils;

public class DeleteFileWorker extends Worker {

    /**
     * Key used for both input and output Data. A missing input key reads as 0, and a record whose
     * id is not above 0 is skipped, so the job ends in failure.
     */
    public static final String KEY_ITEMRESPONSEFILE_ID = "ITEMRESPONSEFILE_ID";
    public DeleteFileWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            int iItemResponseFileId = getInputData().getInt(KEY_ITEMRESPONSEFILE_ID, 0);
            ItemResponseFile itemResponseFile;

            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(
                new ItemResponseFileLocalRepository(MyApplication.getAppContext()));

            itemResponseFile = itemResponseFileBL.getItemResponseFileByIdFromLocalRepository(
                iItemResponseFileId);

            // A null record or a non-positive id means there is nothing to delete, and control
            // falls through to Result.failure().
            if (itemResponseFile != null && itemResponseFile.getItemResponseFileId() > 0) {

                ChecklistResponse checklistResponse = null;

                ChecklistResponseBL checklistResponseBL =
                    new ChecklistResponseBL(
                        new ChecklistResponseLocalRepository(MyApplication.getAppContext()));

                checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(
                    itemResponseFile.getItemResponse().getChecklistResponseId());

                // The request needs a nonzero evaluation id and a stored name. If either is
                // missing, no request is sent and the job fails.
                if (checklistResponse != null && checklistResponse.getEvaluationId() != 0) {
                    if (itemResponseFile.getStoredName() != null) {
                        FileRestClient fileRestClient = new FileRestClient(Constant.BASE_URL_REST);
                        // blockingGet waits on the worker thread for the call to finish. The code
                        // treats a null result as a successful delete and any non-null Throwable
                        // as failure.
                        Throwable throwable = fileRestClient.deleteFileUrl(
                            checklistResponse.getEvaluationId(),
                            itemResponseFile.getItemResponse().getItemId(),
                            itemResponseFile.getStoredName()).blockingGet();

                        if (throwable == null) {
                            // remote delete succeeded: mark the local record as synced
                            ItemResponseFile itemResponseFileByIdFromLocalRepository = itemResponseFileBL
                                .getItemResponseFileByIdFromLocalRepository(iItemResponseFileId);
                            if (itemResponseFileByIdFromLocalRepository != null && itemResponseFileByIdFromLocalRepository
                                .getItemResponseFileId() > 0) {
                                itemResponseFileBL.updateItemResponseFileDeletedSync(iItemResponseFileId, true);
                            }
                            // The output Data carries the same id under the same key as the input.
                            return Result.success(
                                    new Data.Builder().putInt(KEY_ITEMRESPONSEFILE_ID, iItemResponseFileId).build());
                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The error is printed and saved to the database. The job then returns failure rather
            // than retry, so WorkManager will not run it again.
            MiscUtils.saveErrorOnDatabase(e.getMessage(),
                Arrays.toString(e.getStackTrace()),
                "WORKER - Delete File");
        }
        return Result.failure();
    }

}
