/*
 * Runs the temp-file recovery as a WorkManager background job, reporting success or failure from
 * the boolean that RecoveryFilesUtil.recovery() returns; a failure result is not retried.
 */
package br.com.rz2.checklistfacil.utils.recoveryTmp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class RecoveryTmpFilesWorker extends Worker {

    public RecoveryTmpFilesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if(RecoveryFilesUtil.recovery()) return Result.success();
        else return Result.failure();
    }
}
