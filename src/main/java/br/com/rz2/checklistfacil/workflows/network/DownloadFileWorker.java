package br.com.rz2.checklistfacil.workflows.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;

import java.io.File;
import java.util.List;

/**
 * Downloads, in the background, the files that a workflow step copied from earlier steps only by
 * their URL: each file of the checklist response that came from the workflow and has no local
 * file yet is downloaded and its local path stored.
 */
public class DownloadFileWorker extends Worker {

    public static final String KEY_CHECKLIST_RESPONSE_ID = "checklistResponseId";

    public DownloadFileWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        int checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);
        try {
            ItemResponseFileLocalRepository repository = new ItemResponseFileLocalRepository(getApplicationContext());
            List<ItemResponseFile> files = repository.getFilesFromWorkflowToDownload(checklistResponseId);
            if (files != null) {
                for (ItemResponseFile itemResponseFile : files) {
                    // A file that fails to download keeps its URL and is tried again on the next run.
                    File file = FileDownloadUtils.downloadFile(itemResponseFile.getS3Url());
                    if (file != null) {
                        itemResponseFile.setSize(file.length());
                        itemResponseFile.setLocalFile(file.getPath());
                        repository.update(itemResponseFile);
                    }
                }
            }
            return Result.success();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.failure();
        }
    }
}
