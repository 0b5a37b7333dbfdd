/*
 * Uploads one locally stored file by way of a self-signed URL, reusing setup and helpers from
 * SyncFileWorker. After init() succeeds, the first positive id decides the kind of file: an action
 * file, then a task file, and otherwise an item response file. An action file or item response
 * file that is absent or empty on disk is flagged as missing and reported as success rather than
 * uploaded.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.businessLogic.ActionFileBL;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;

import java.io.File;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public class SyncFileToS3Worker extends SyncFileWorker {
    public SyncFileToS3Worker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // A result from init() equal to Result.failure() stops the work before any id is read.
            if (init().equals(Result.failure())) return Result.failure();

            if (actionFileId > 0) {
                // Creates the business object on demand when none is set up yet.
                if (actionFileBl == null) {
                    actionFileBl = new ActionFileBL();
                }
                ActionFile actionFile = actionFileBl.getActionFileById(actionFileId);
                // An action file record that is not found falls through to the failure at the end
                // of the method.
                if (actionFile != null) {
                    File localFile = new File(actionFile.getLocalFile());
                    // Only an existing file longer than zero bytes is uploaded; otherwise the
                    // record is flagged missing and saved, and the work still succeeds.
                    if (localFile.exists() && localFile.length() > 0) {
                        return getSyncSelfSignedURL(localFile, actionFile);
                    } else {
                        actionFile.setMissingFile(true);
                        actionFileBl.updateActionFile(actionFile);
                        return Result.success();
                    }
                }
            } else if (taskFileId > 0) {
                // Uploads the matching task file on a background scheduler and waits for the result
                return Single.fromCallable(() ->
                        entryPoint.getTaskFilesToSyncUseCase().execute().stream()
                                .filter(entity -> entity.getId() == taskFileId)
                                .findFirst()
                                .map(this::uploadTaskFileToMedias)
                                .orElse(null)
                ).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .blockingGet();
            } else {
                // Used when neither the action file id nor the task file id is positive; a record
                // that is not found ends in the final failure.
                ItemResponseFile itemResponseFile = itemResponseFileBL.getItemResponseFileByIdFromLocalRepository(itemResponseFileId);
                if (itemResponseFile != null) {
                    File localFile = new File(itemResponseFile.getLocalFile());
                    if (localFile.exists() && localFile.length() > 0) {
                        return getSyncSelfSignedURL(localFile, itemResponseFile);
                    } else {
                        itemResponseFile.setMissingFile(true);
                        itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                        return Result.success();
                    }
                }
            }
        } catch (Exception e) {
            // logError from the base class decides the result for any exception raised above.
            return logError(e);
        }
        return Result.failure();
    }
}
