/*
 * Builds zip dumps of the local database and evaluation folders and uploads them, and pushes one
 * checklist response's item results, action plans, actions, plate licenses, sign deletions and
 * tasks to the server. Most dump paths zip the data, upload it through either an upload-URL flow
 * or the file endpoint, then register the stored name with sendDumpFileUrl, reporting through
 * ChecklistBL.Callback. Sync methods share the checklistResponse field: syncItems,
 * setFinishChecklist, syncNewActions and syncTasks load it, and the action-plan and plate methods
 * read it, so a loader must run first. Action-plan stages count per-request replies in stage
 * fields, while deletions, plates and signs chain WorkManager jobs one at a time.
 */
package br.com.rz2.checklistfacil.businessLogic;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.WorkInfo;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.dashboards.network.clients.ActionRestClient;
import br.com.rz2.checklistfacil.data.remote.actions.SyncActionsResponse;
import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.entity.ActionPlanField;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.ProductResponse;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.entity.Synchronize;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.BulkItemsValidationService;
import br.com.rz2.checklistfacil.network.retrofit.clients.DumpRestClient;
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;
import br.com.rz2.checklistfacil.repository.remote.SynchronizeRemoteRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileUrlResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFilesResponse;
import br.com.rz2.checklistfacil.tasks.domain.di.GetTaskSyncEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SyncTasksUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskSyncCallBack;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.FileUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.NullStringToEmptyAdapterFactory;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.recoveryTmp.RecoveryActionPlansWorker;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dagger.hilt.EntryPoints;

import di3.LogSyncComponent;

import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import device.info.DeviceEvaluationReporter;

import app.intercom.IntercomTracker;

import model.QuestionType;

import validation.brazil.DateFormatsKt;

import synctracking.SyncEventRecorder;

import growthbook.FeatureFlags;
import logging.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import timezone.TimeZoneProvider;

/**
 * Both constructors set the inherited remoteRepository, which carries every
 * setMethod/getOne/getAll request here. Each of those requests is preceded by its own setMethod
 * call on that shared repository, so the method code a request uses is the one set just before it.
 */
@Instrumented
public class SynchronizeBL extends BusinessLogic {

    /**
     * Stage tags passed as the third argument of onProgressBlUpdate, so the listener can tell item
     * results, item action plans, general action plans and category action plans apart. Each stage
     * reports its own current and total.
     */
    private static final String FLAG_ITEM_CHECKLIST = "SYNC_ITEM_CHECKLIST";
    private static final String FLAG_ITEM_ACTION_PLAN = "SYNC_ITEM_ACTION_PLAN";
    private static final String FLAG_CHECKLIST_ACTION_PLAN = "SYNC_CHECKLIST_ACTION_PLAN";
    private static final String FLAG_CATEGORY_ACTION_PLAN = "SYNC_CATEGORY_ACTION_PLAN";
    /**
     * Checklist response the current sync works on. syncItems, setFinishChecklist,
     * setFailChecklist, syncNewActions and syncTasks reload it from the local repository, while
     * the action-plan, plate and incomplete-checklist code reads it, including inside network
     * callbacks. One instance therefore handles one checklist response at a time, and later
     * callbacks see whatever was loaded last.
     */
    private ChecklistResponse checklistResponse;

    /**
     * Per-stage counters for action-plan sync: *Count holds plans already synced plus requests
     * answered with success, *CountError holds failed requests, and *Size holds the synced plus
     * pending total. A stage calls back once Count + CountError equals Size. Example: 3 pending
     * and 2 already synced give Size 5 and a starting Count of 2; after two successes and one
     * failure, 4 + 1 = 5 and the callback gets onError.
     */
    private int syncActionPlanCount = 0;
    private int syncActionPlanCountError = 0;
    private int syncActionPlanItemSize = 0;
    private int syncActionPlanChecklistCount = 0;
    private int syncActionPlanChecklistCountError = 0;
    private int syncActionPlanChecklistSize = 0;
    private int syncActionPlanCategoryCount = 0;
    private int syncActionPlanCategoryCountError = 0;
    private int syncActionPlanCategorySize = 0;
    /**
     * Set only by the three-argument constructor. The no-argument constructor leaves it null, so
     * every method that loads or saves a checklist response needs the other constructor.
     */
    private ChecklistResponseBL checklistResponseBL;
    /**
     * Client for the upload-URL dump flow, created with its default base URL. The no-argument
     * constructor also leaves it null.
     */
    private DumpRestClient dumpRestClient;
    /**
     * Progress sink for syncItems and the action-plan stages. It is null after the no-argument
     * constructor, so those methods need the three-argument one.
     */
    private UploadBlListener mUploadBlListener;
    /**
     * Authorization header sent with checklist and action-plan requests. It is filled once in the
     * three-argument constructor, and after the no-argument constructor it stays empty.
     */
    HashMap<String, String> postHeader = new HashMap<>();

    /**
     * Hilt entry point looked up from the application context when the object is built. syncTasks
     * takes its SyncTasksUseCase from it.
     */
    private final GetTaskSyncEntryPoint entryPoint = EntryPoints.get(MyApplication.getAppContext(),
            GetTaskSyncEntryPoint.class);
    private final DeviceEvaluationReporter saveLogSyncEventUseCase;

    public SynchronizeBL(SynchronizeRemoteRepository remoteRepository, ChecklistResponseBL checklistResponseBL,
                         UploadBlListener mUploadBlListener) {
        this.remoteRepository = remoteRepository;
        this.checklistResponseBL = checklistResponseBL;
        this.mUploadBlListener = mUploadBlListener;
        // Client on the default URL for requesting and uploading to dump URLs. sendDumpFileUrl
        // builds its own client on the tenant API URL instead.
        this.dumpRestClient = new DumpRestClient();
        // The token is decrypted once here, and every later request that uses postHeader sends
        // this same string.
        postHeader.put("Authorization", RemoteRepository.getDecryptedToken());
        LogSyncComponent entryPoint = EntryPoints
                .get(MyApplication.getAppContext(), LogSyncComponent.class);
        this.saveLogSyncEventUseCase = entryPoint.saveLogSyncEventUseCase();
    }

    /**
     * Zips only the database file into database.zip in the temporary folder, replacing any earlier
     * file of that name, and returns it. Any exception gives null, which syncDumpFile turns into
     * an empty-file error.
     */
    public static File buildDumpZIP() {
        try {
            File sourceFile = MyApplication.getAppContext().getDatabasePath(Constant.databaseName());
            String zipFile = FileUtils.createOrOpen(FileUtils.FOLDER_TMP) + "/database.zip";

            FileOutputStream fos = new FileOutputStream(zipFile);
            ZipOutputStream zos = new ZipOutputStream(fos);

            zipFile(sourceFile, sourceFile.getName(), zos);

            // The zip stream is closed before the file stream so the zip's central directory is
            // flushed into the file. Closing also ends the last open entry.
            zos.close();
            fos.close();
            return new File(zipFile);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Second step of the upload-URL flow when no file is given. The database is zipped again by
     * buildDumpZIP while the request is built, then sent to uploadUrl with up to RETRY_TIMES
     * retries on the io scheduler, with results delivered on the main thread. Success passes
     * fileName, the stored name the server returned earlier, to sendDumpFileUrl; every other
     * outcome ends in callback.onError.
     */
    private void uploadDumpFileToS3(String dumpTriggerOrigin, String uploadUrl, String fileName,
                                    ChecklistBL.Callback callback) {
        dumpRestClient
                .sendDumpDatabaseFile(uploadUrl, buildDumpZIP())
                .retry(DumpRestClient.RETRY_TIMES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        SyncEventRecorder.TrackingEvents.record(
                                0,
                                SyncEventType.S3_DUMP_UPLOAD_STARTED,
                                SyncTrigger.SYNCHRONIZE_BL,
                                null,
                                null))
                .subscribe(response -> {
                    // A response that arrives but is not successful is not retried, because only
                    // errors trigger retry. It records the failure with the HTTP code and message
                    // and calls onError with null, so callbacks must accept a null throwable.
                    if (response != null && response.isSuccessful()) {
                        SyncEventRecorder.TrackingEvents.record(
                                0,
                                SyncEventType.S3_DUMP_UPLOAD_FINISHED,
                                SyncTrigger.SYNCHRONIZE_BL,
                                response.code(),
                                null);
                        AnalyticsLog.dumpUploadSelfSignedSuccess();
                        sendDumpFileUrl(dumpTriggerOrigin, fileName, callback);
                    } else {
                        SyncEventRecorder.TrackingEvents.record(
                                0,
                                SyncEventType.S3_DUMP_UPLOAD_FAILED,
                                SyncTrigger.SYNCHRONIZE_BL,
                                response != null ? response.code() : null,
                                response != null ? response.message() : null);
                        callback.onError(null);
                        AnalyticsLog.dumpUploadSelfSignedTryFail("Upload dump try fail.");
                    }
                }, throwable -> {
                    // Reached only once all retries have failed; the event keeps the throwable's
                    // message.
                    SyncEventRecorder.TrackingEvents.record(
                            0,
                            SyncEventType.S3_DUMP_UPLOAD_FAILED,
                            SyncTrigger.SYNCHRONIZE_BL,
                            null,
                            throwable.getMessage());
                    throwable.printStackTrace();
                    callback.onError(throwable);
                    AnalyticsLog.dumpUploadSelfSignedTryFail(throwable.getMessage());
                });
    }

    /**
     * First step of the upload-URL flow for a prebuilt zip. It asks the server for an upload URL
     * and a stored file name, retrying up to RETRY_TIMES, then hands both, with the file, to the
     * five-argument uploadDumpFileToS3. Errors that remain after the retries go to
     * callback.onError.
     */
    private void uploadDumpToS3(File file, String dumpTriggerOrigin, ChecklistBL.Callback callback) {
        dumpRestClient.getDumpDatabaseUrl()
                .retry(DumpRestClient.RETRY_TIMES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(globalResponse -> {
                    if (globalResponse != null) {
                        uploadDumpFileToS3(file, dumpTriggerOrigin,
                                globalResponse.getUrl(), globalResponse.getFile(), callback);
                    } else {
                        AnalyticsLog.dumpUrlUploadFail("Upload dump generate url try fail.");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    callback.onError(throwable);
                    AnalyticsLog.dumpUrlUploadFail(throwable.getMessage());
                });
    }

    /**
     * Zips filesDir/chk/<folder>/ into filesDir/<folder>.zip. Entry names start with the folder's
     * own name, since getName drops the trailing slash; for folder "evaluation" the entries are
     * "evaluation/", "evaluation/<child>" and so on. Returns null on any exception, including a
     * missing folder, which zipFile treats as a plain file and FileInputStream then rejects.
     */
    static private File zipFolder(String folder) {
        try {
            File folderToSync = new File(String.format("%s/chk/%s/", MyApplication.getAppContext().getFilesDir().getAbsolutePath(), folder));
            String zipFile = String.format("%s/%s.zip", MyApplication.getAppContext().getFilesDir().getAbsolutePath(), folder);

            FileOutputStream fos = new FileOutputStream(zipFile);
            ZipOutputStream zos = new ZipOutputStream(fos);

            zipFile(folderToSync, folderToSync.getName(), zos);

            zos.close();
            fos.close();
            return new File(zipFile);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Dumps the database together with each listed evaluation's files. With the asynchronous-dump
     * flag enabled, zipping and the start of the upload run on the io scheduler and this method
     * returns at once; otherwise both run on the calling thread.
     */
    public void dumpDatabaseWithEvaluationIds(List<Checklist> evaluationsList, String dumpTriggerOrigin, ChecklistBL.Callback callback) {
        if (FeatureFlags.isFeatureEnabled("feat_CLF-23480_dump-zip-assincrono", true)) {
            Log.i("SynchronizeBL", "Dump database async");
            // fromCallable runs syncDumpFile on the io thread. The Boolean it emits only satisfies
            // the callable, and the callback still comes from the upload chain.
            Observable.fromCallable(() -> {
                syncDumpFile(dumpTriggerOrigin, buildDumpZIP(evaluationsList), callback);
                return true;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else {
            Log.i("SynchronizeBL", "Dump database sync");
            syncDumpFile(dumpTriggerOrigin, buildDumpZIP(evaluationsList), callback);
        }
    }

    /**
     * Upload-URL flow for the database alone: fetches the upload URL and stored name, then lets
     * the four-argument uploadDumpFileToS3 build and send the zip. A fetch error after RETRY_TIMES
     * retries goes to callback.onError.
     */
    private void uploadDumpToS3(String dumpTriggerOrigin, ChecklistBL.Callback callback) {
        dumpRestClient.getDumpDatabaseUrl()
                .retry(DumpRestClient.RETRY_TIMES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(globalResponse -> {
                    if (globalResponse != null) {
                        uploadDumpFileToS3(dumpTriggerOrigin,
                                globalResponse.getUrl(), globalResponse.getFile(), callback);
                    } else {
                        AnalyticsLog.dumpUrlUploadFail("Upload dump generate url try fail.");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    callback.onError(throwable);
                    AnalyticsLog.dumpUrlUploadFail(throwable.getMessage());
                });
    }

    /**
     * Same upload as the four-argument variant, but with a caller-supplied file and no sync-event
     * tracking. Success registers fileName through sendDumpFileUrl, an unsuccessful response gives
     * onError(null), and a transport error after RETRY_TIMES retries gives onError with the
     * throwable.
     */
    private void uploadDumpFileToS3(File file, String dumpTriggerOrigin, String uploadUrl, String fileName,
                                    ChecklistBL.Callback callback) {
        dumpRestClient
                .sendDumpDatabaseFile(uploadUrl, file)
                .retry(DumpRestClient.RETRY_TIMES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null && response.isSuccessful()) {
                        AnalyticsLog.dumpUploadSelfSignedSuccess();
                        sendDumpFileUrl(dumpTriggerOrigin, fileName, callback);
                    } else {
                        callback.onError(null);
                        AnalyticsLog.dumpUploadSelfSignedTryFail("Upload dump try fail.");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    callback.onError(throwable);
                    AnalyticsLog.dumpUploadSelfSignedTryFail(throwable.getMessage());
                });
    }

    /**
     * Zips only the database file, with no evaluation folders, and then behaves like dumpDatabase:
     * off the caller's thread when the asynchronous-dump flag is enabled, on it otherwise.
     */
    public void dumpDatabaseWithEvaluationIds(String dumpTriggerOrigin, ChecklistBL.Callback callback) {
        if (FeatureFlags.isFeatureEnabled("feat_CLF-23480_dump-zip-assincrono", true)) {
            Log.i("SynchronizeBL", "Dump database async");
            Observable.fromCallable(() -> {
                syncDumpFile(dumpTriggerOrigin, buildDumpZIP(), callback);
                return true;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else {
            Log.i("SynchronizeBL", "Dump database sync");
            syncDumpFile(dumpTriggerOrigin, buildDumpZIP(), callback);
        }
    }

    /**
     * Builds database.zip with the database file plus one nested zip per listed evaluation. Each
     * evaluation folder is first zipped on its own, and a failure there only skips that
     * evaluation; a failure writing the outer zip returns null. Example: responses 12 and 15 give
     * entries for the database file, evaluation-12.zip and evaluation-15.zip.
     */
    public static File buildDumpZIP(List<Checklist> evaluationsList) {
        try {
            List<File> evaluationToInclude = new ArrayList<>();

            if (evaluationsList != null && !evaluationsList.isEmpty()) {
                for (Checklist checklist : evaluationsList) {
                    try {
                        // The local checklist response id selects the int overload, so the folder
                        // read is chk/evaluation/<id>. A missing folder yields null and that
                        // evaluation is left out.
                        File zippedEvaluation = zipFolder(checklist.getChecklistResponse().getId());
                        if (zippedEvaluation != null && zippedEvaluation.exists()) {
                            evaluationToInclude.add(zippedEvaluation);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            File sourceFile = MyApplication.getAppContext().getDatabasePath(Constant.databaseName());
            String zipFile = FileUtils.createOrOpen(FileUtils.FOLDER_TMP) + "/database.zip";

            FileOutputStream fos = new FileOutputStream(zipFile);
            ZipOutputStream zos = new ZipOutputStream(fos);
            zipFile(sourceFile, sourceFile.getName(), zos);
            for (File toSyncEvaluation: evaluationToInclude) {
                zipFile(toSyncEvaluation, toSyncEvaluation.getName(), zos);
                // Each nested zip is deleted right after it is copied in, so only database.zip is
                // meant to stay on disk.
                toSyncEvaluation.delete();
            }
            zos.close();
            fos.close();

            return new File(zipFile);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Zips one evaluation folder, filesDir/chk/evaluation/<id>, into filesDir/evaluation-<id>.zip,
     * replacing any earlier one. For id 42 holding one photo, the entries are "42/" and "42/<photo
     * name>". Returns null on any exception, including when the folder does not exist.
     */
    static private File zipFolder(int checklistResponseId) {
        try {
            File folderToSync = new File(String.format(Locale.getDefault(), "%s/chk/evaluation/%d", MyApplication.getAppContext().getFilesDir().getAbsolutePath(), checklistResponseId));
            String zipFile = String.format(Locale.getDefault(), "%s/evaluation-%d.zip", MyApplication.getAppContext().getFilesDir().getAbsolutePath(), checklistResponseId);

            FileOutputStream fos = new FileOutputStream(zipFile);
            ZipOutputStream zos = new ZipOutputStream(fos);

            zipFile(folderToSync, folderToSync.getName(), zos);

            zos.close();
            fos.close();
            return new File(zipFile);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lightweight constructor that sets only remoteRepository and the log use case.
     * checklistResponseBL, dumpRestClient and mUploadBlListener stay null and postHeader stays
     * empty, so use it only for calls that need none of these.
     */
    public SynchronizeBL() {
        remoteRepository = new SynchronizeRemoteRepository(new Synchronize());
        LogSyncComponent entryPoint = EntryPoints
                .get(MyApplication.getAppContext(), LogSyncComponent.class);
        this.saveLogSyncEventUseCase = entryPoint.saveLogSyncEventUseCase();
    }

    /**
     * Receives progress as current out of total, plus one of the FLAG_ stage tags. syncItems
     * reports 0/1 and then 1/1; the action-plan stages report per plan.
     */
    public interface UploadBlListener {
        void onProgressBlUpdate(int currentProgress, int totalProgress, String tag);
    }

    /**
     * Zips the whole directory that holds the database, with every non-hidden file in it, into
     * databases.zip one level above that directory. With withEvaluation, the chk/evaluation folder
     * is first zipped to filesDir/evaluation.zip and stored inside as <dir>/evaluation.zip.
     * Example: a database in .../databases/ gives .../databases.zip with entries "databases/",
     * "databases/<files>" and "databases/evaluation.zip". Returns null on any exception.
     */
    public static File buildAllDumpZIP(boolean withEvaluation) {
        try {
            File evaluationFiles = withEvaluation ? zipFolder("evaluation") : null;

            File sourceFile = MyApplication.getAppContext().getDatabasePath(Constant.databaseName());
            String destinationPath = sourceFile.getParent();

            destinationPath = new File(destinationPath).getParent() + "/databases.zip";

            FileOutputStream fos = new FileOutputStream(destinationPath);
            ZipOutputStream zos = new ZipOutputStream(fos);

            // Zipping the parent folder rather than sourceFile also picks up every other file in
            // that folder.
            File file = new File(sourceFile.getParent());
            zipFile(file, file.getName(), zos);
            if (evaluationFiles != null)
                zipFile(evaluationFiles, file.getName() + "/evaluation.zip", zos);

            zos.close();
            fos.close();

            return new File(destinationPath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the item's selectedProducts with every product chosen for this item in this checklist
     * response. Each product is loaded by id and its custom fields are expanded, then copied into
     * a ProductResponse with id, type value, name and value per field. A product whose lookup
     * throws SQLException is logged and dropped by the nonNull filter, so the list can be shorter
     * than the selection.
     */
    private static void buildSelectedProductsToSync(int checklistResponseId, Item item, Item.ItemJsonData itemJsonData) throws SQLException {
        ProductBL productBL = new ProductBL(new ProductLocalRepository());
        itemJsonData.setSelectedProducts(new ProductSelectedItemResponseBL(MyApplication
                .getAppContext()).listSelectedItems(checklistResponseId, item.getId())
                .stream()
                .map(productSelectedItemResponse -> {
                    try {
                        Product product = productBL.getById((int) productSelectedItemResponse.getProductId());
                        product.buildCustomFieldsList();
                        return new ProductResponse(product.getId(), product.getName(), product.getBarcode(),
                                product.getCustomFields().stream().map(productCustomField ->
                                        new ProductResponse.CustomField(productCustomField.getId(),
                                                productCustomField.getTypeEnum().getValue(),
                                                productCustomField.getName(),
                                                productCustomField.getValue())
                                ).collect(Collectors.toList()));
                    } catch (SQLException e) {
                        Log.e(SynchronizeBL.class.getSimpleName(), "Error syncing multiple products", e);
                        return null;
                    }
                }).filter(Objects::nonNull)
                .collect(Collectors.toList()));
    }

    /**
     * Expands a LIST-type field into one entry per checked option, each with the field's server id
     * and the option id as value. Options are looked up by the field's local id and the field
     * response id. Example: options 7 and 9 checked on field 30 give {30, 7} and {30, 9}; with
     * nothing checked the field adds no entry at all.
     */
    private static List<CustomField> customFieldListType(
            ActionPlanFieldResponseOptionBL actionPlanFieldResponseOptionBL,
            ActionPlanFieldResponse actionPlanFieldResponse) throws SQLException {
        List<ActionPlanFieldResponseOption> optionResponseList =
                actionPlanFieldResponseOptionBL.getActionPlanFieldResponseOptionsCheckedFromLocalRepositoryByItemResponse(
                        actionPlanFieldResponse.getActionPlanField().getLocalId(),
                        actionPlanFieldResponse.getId());

        List<CustomField> customFields = new ArrayList<>();

        for (ActionPlanFieldResponseOption actionPlanFieldResponseOption : optionResponseList) {
            CustomField customField = new CustomField();
            customField.field_id = actionPlanFieldResponse.getActionPlanField().getId();
            customField.field_value =actionPlanFieldResponseOption.getIdOption();
            customFields.add(customField);
        }
        return customFields;
    }

    /**
     * Builds the single entry for any non-LIST field: the stored response as is, except that a
     * DATE field's stored timestamp string becomes a local yyyy-MM-dd date. A null DATE response
     * stays null, and a default Gson leaves null fields out, so that entry carries only field_id.
     */
    private static CustomField customFieldOtherTypes(ActionPlanFieldResponse actionPlanFieldResponse) {
        CustomField customField = new CustomField();
        customField.field_id = actionPlanFieldResponse.getActionPlanField().getId();
        customField.field_value = actionPlanFieldResponse.getResponse();

        if (actionPlanFieldResponse.getActionPlanField().getType() == ActionPlanField.FieldType.DATE) {
            if (actionPlanFieldResponse.getResponse() != null)
                customField.field_value = DateTimeUtil.getLocalDateStringFromTimestampString(
                        actionPlanFieldResponse.getResponse(), "yyyy-MM-dd");
        }
        return customField;
    }

    /**
     * Builds the custom_fields JSON array for one action plan response. LIST fields expand through
     * customFieldListType, TEXT fields with a null or empty answer are dropped, and every other
     * field adds one entry. Example: a LIST with two checked options, an empty TEXT and a filled
     * DATE give three entries. With no field responses, or on any exception, the result is an
     * empty string rather than a JSON array.
     */
    private static String getActionPlanFieldsResponseGson(int actionPlanResponseId) {

        try {
            List<ActionPlanFieldResponse> actionPlanFieldsResponse = new ActionPlanFieldResponseBL(new ActionPlanFieldResponseLocalRepository()).
                    getActionPlanFieldResponsesByActionPlanResponseId(actionPlanResponseId);

            if (actionPlanFieldsResponse != null && !actionPlanFieldsResponse.isEmpty()) {

                ActionPlanFieldResponseOptionBL actionPlanFieldResponseOptionBL = new ActionPlanFieldResponseOptionBL(new ActionPlanFieldResponseOptionLocalRepository());

                List<CustomField> customFields = new ArrayList<>();
                for (ActionPlanFieldResponse actionPlanFieldResponse : actionPlanFieldsResponse) {
                    if (actionPlanFieldResponse.getActionPlanField().getType() == ActionPlanField.FieldType.LIST) {
                        customFields.addAll(customFieldListType(actionPlanFieldResponseOptionBL, actionPlanFieldResponse));
                    } else if (!(actionPlanFieldResponse.getActionPlanField().getType() == ActionPlanField.FieldType.TEXT && (actionPlanFieldResponse.getResponse() == null || actionPlanFieldResponse.getResponse().isEmpty()))) {
                        customFields.add(customFieldOtherTypes(actionPlanFieldResponse));
                    }
                }
                // A plain Gson serializes the list, so CustomField's field names become the JSON
                // keys.
                return GsonInstrumentation.toJson(new Gson(), customFields);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the form parameters used both to create and to update an action plan. Every key is
     * always present except priority, and the plan-stage methods pass the map straight to getOne.
     */
    public static HashMap<String, String> populateActionPlans(ActionPlanResponse actionPlanResponse) {
        HashMap<String, String> params = new HashMap<>();
        // Free-text fields that are null are sent as empty strings rather than left out.
        params.put("why", actionPlanResponse.getWhy() != null ? actionPlanResponse.getWhy() : "");
        params.put("what", actionPlanResponse.getWhat() != null ? actionPlanResponse.getWhat() : "");
        params.put("where", actionPlanResponse.getWhere() != null ? actionPlanResponse.getWhere() : "");
        // The deadline is stored as a timestamp string and sent in local time as yyyy-MM-dd
        // HH:mm:ss; it is empty when unset.
        params.put("when", actionPlanResponse.getWhen() != null ? DateTimeUtil.getLocalDateStringFromTimestampString(actionPlanResponse.getWhen(), "yyyy-MM-dd HH:mm:ss") : "");
        params.put("who", actionPlanResponse.getWho() != null ? actionPlanResponse.getWho() : "");
        params.put("how", actionPlanResponse.getHow() != null ? actionPlanResponse.getHow() : "");
        params.put("email", actionPlanResponse.getEmail() != null ? actionPlanResponse.getEmail() : "");
        params.put("as", actionPlanResponse.getAs() != null ? actionPlanResponse.getAs() : "");
        params.put("obs", actionPlanResponse.getObs() != null ? actionPlanResponse.getObs() : "");
        params.put("sync_version", MiscUtils.getAppVersionName());

        // Priority is sent only when the plan shows the priority option and the priority feature
        // flag is enabled; otherwise the key is absent.
        if (actionPlanResponse.getActionPlan() != null && actionPlanResponse.getActionPlan().isPriorityShow() &&
                FeatureFlags.isFeatureEnabled("feat_clf-7440_prioridade_pa_android", false)) {
            params.put("priority", String.valueOf(actionPlanResponse.getPriority()));
        }

        // Each allow_* flag is "0" only when a plan exists and denies that kind of responsible.
        // With no plan, all three are "1".
        params.put("allow_responsible_permission", actionPlanResponse.getActionPlan() != null &&
                !actionPlanResponse.getActionPlan().allowResponsiblePermission() ? "0" : "1");
        params.put("allow_responsible_department", actionPlanResponse.getActionPlan() != null &&
                !actionPlanResponse.getActionPlan().allowResponsibleDepartment() ? "0" : "1");
        params.put("allow_responsible_user", actionPlanResponse.getActionPlan() != null &&
                !actionPlanResponse.getActionPlan().allowResponsibleUser() ? "0" : "1");

        // The explicit responsible wins when it has a positive id; otherwise the responsible user
        // is used. Ids of 0 or less count as unset, and with neither, both keys are sent empty.
        // Example: responsible id 0 and user id 5 send responsible_id 5 with the user's type.
        if (actionPlanResponse.getResponsible() != null && actionPlanResponse.getResponsible().getId() > 0) {
            params.put("responsible_id", String.valueOf(actionPlanResponse.getResponsible().getId()));
            params.put("responsible_type", actionPlanResponse.getResponsible().getTypeToSync());
        } else if (actionPlanResponse.getUserResponsible() != null && actionPlanResponse.getUserResponsible().getId() > 0) {
            params.put("responsible_id", String.valueOf(actionPlanResponse.getUserResponsible().getId()));
            params.put("responsible_type", actionPlanResponse.getUserResponsible().getTypeToSync());
        } else {
            params.put("responsible_id", "");
            params.put("responsible_type", "");
        }

        // Sent as Boolean.toString, "true" or "false", defaulting to "false" without a plan.
        params.put("responsavel_preenche",
                actionPlanResponse.getActionPlan() != null ?
                        String.valueOf(actionPlanResponse.getActionPlan().isResponsibleFill()) :
                        "false");
        // Runs database queries for this response's custom fields on every call.
        params.put("custom_fields", getActionPlanFieldsResponseGson(actionPlanResponse.getId()));
        params.put("unique_code", actionPlanResponse.getUniqueCode() != null ? actionPlanResponse.getUniqueCode() : "");

        // When the plan does not show the auto-finish option, the plan's own setting replaces the
        // response's value; when it is shown, the response's value stands. Without a plan, the
        // response's value is used and finish_after_aprooval is sent as false.
        boolean isAutoFinish = actionPlanResponse.isAutoFinish();
        boolean isFinishAfterApproval = false;
        if (actionPlanResponse.getActionPlan() != null) {
            if (!actionPlanResponse.getActionPlan().isAutoFinishShow())
                isAutoFinish = actionPlanResponse.getActionPlan().isAutoFinish();
            isFinishAfterApproval = actionPlanResponse.getActionPlan().isFinishAfterAprooval();
        }

        params.put("autoFinish", isAutoFinish ? "true" : "false");
        params.put("finish_after_aprooval", isFinishAfterApproval ? "true" : "false");
        return params;
    }

    /**
     * Last step of the dump flows. It tells the tenant API the stored dump name, together with the
     * device's Firebase instance id and the trigger origin, retrying up to RETRY_TIMES. Only a
     * response whose isSuccess is true completes; a failed or null body records the code (0 when
     * absent) and gives onError(null).
     */
    private void sendDumpFileUrl(String dumpTriggerOrigin, String databaseName, ChecklistBL.Callback callback) {
        // A fresh client on the tenant API URL, separate from the dumpRestClient field.
        DumpRestClient dumpRestClient = new DumpRestClient(TenantUrlResolver.getApiUrl());
        dumpRestClient.syncDumpUrl(
                "a",
                FirebaseInstanceId.getInstance().getId(),
                dumpTriggerOrigin,
                databaseName)
                .retry(DumpRestClient.RETRY_TIMES)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                        SyncEventRecorder.TrackingEvents.record(
                                0,
                                SyncEventType.SYNC_DATABASE_DUMP_STARTED,
                                SyncTrigger.SYNCHRONIZE_BL,
                                null,
                                null))
                .subscribeOn(Schedulers.io())
                .subscribe(globalResponse -> {
                    if (globalResponse != null && globalResponse.isSuccess()) {
                        SyncEventRecorder.TrackingEvents.record(
                                0,
                                SyncEventType.SYNC_DATABASE_DUMP_FINISHED,
                                SyncTrigger.SYNCHRONIZE_BL,
                                globalResponse.getCode(),
                                null);
                        callback.onComplete();
                    } else {
                        SyncEventRecorder.TrackingEvents.record(
                                0,
                                SyncEventType.SYNC_DATABASE_DUMP_FAILED,
                                SyncTrigger.SYNCHRONIZE_BL,
                                globalResponse != null ? globalResponse.getCode() : 0,
                                globalResponse != null ? globalResponse.getMessage() : null);
                        AnalyticsLog.dumpUrlUploadFail("Upload dump save url try fail.");
                        callback.onError(null);
                    }
                }, throwable -> {
                    SyncEventRecorder.TrackingEvents.record(
                            0,
                            SyncEventType.SYNC_DATABASE_DUMP_FAILED,
                            SyncTrigger.SYNCHRONIZE_BL,
                            null,
                            throwable.getMessage());
                    callback.onError(throwable);
                    throwable.printStackTrace();
                    AnalyticsLog.dumpUrlUploadFail(throwable.getMessage());
                });
    }

    /**
     * Called from setFinishChecklist for send-by-email responses: posts the evaluation id to the
     * incomplete-checklists endpoint, and either kind of success response completes the callback.
     * On error, the failure is reported and saved and onError is called. setFailChecklist then
     * marks the response failed using the shared checklistResponse field's id, which
     * setFinishChecklist set just before.
     */
    private void setIncompleteChecklist(ChecklistResponse checklistResponse, ChecklistBL.Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("evaluationId", String.valueOf(checklistResponse.getEvaluationId()));
        params.put("sync_version", MiscUtils.getAppVersionName());
        // Captured now so the error callback can pass it to setFailChecklist later.
        boolean isSendByEmail = checklistResponse.isSendEmail();
        remoteRepository.setMethod(1);
        remoteRepository.getAll(Constant.URL_SYNC_INCOMPLETE_CHECKLISTS, params, postHeader, new RemoteRepository.RemoteRepositoryCallback() {
            @Override
            public void onObjectResponse(EntityInterface objectResponse) {
                callback.onComplete();
            }

            @Override
            public void onObjectResponse(List responses) {
                callback.onComplete();
            }

            @Override
            public void onErrorResponse(Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
                try {
                    MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "");
                    callback.onError(ex);
                    setFailChecklist(SynchronizeBL.this.checklistResponse.getId(), isSendByEmail);
                } catch (Exception exS) {
                    exS.printStackTrace();
                }
            }
        });
    }

    /**
     * Common entry for dump uploads. A null zip, or a path that is not a regular file, fails at
     * once with a Throwable. Otherwise the new-upload feature flag selects the upload-URL flow
     * through uploadDumpToS3, or the older file endpoint through uploadDumpToMedias.
     */
    private void syncDumpFile(String dumpTriggerOrigin, File dumpFileZip, ChecklistBL.Callback callback) {
        if (dumpFileZip != null && dumpFileZip.isFile()) {
            if (FeatureFlags.isFeatureEnabled("feat_clf-13942_new-dump-upload_android", false)) {
                uploadDumpToS3(dumpFileZip, dumpTriggerOrigin, callback);
            } else {
                uploadDumpToMedias(dumpTriggerOrigin, callback, dumpFileZip);
            }

        } else {
            AnalyticsLog.dumpUploadOldTryFail("Upload dump try fail because file is empty.");
            callback.onError(new Throwable("Upload dump try fail because file is empty."));
        }
    }

    /**
     * Runs first in syncItems, before the item query, so the attempt date is stored even when the
     * rest of the sync fails.
     */
    private void updateLastSyncAttemptDate(int checklistResponseId) {
        try {
            checklistResponseBL.updateLastSyncAttemptDate(checklistResponseId);
        } catch (Exception ignored) {
            // a failure to record the attempt does not stop the sync
        }
    }

    /**
     * Older dump upload: sends the zip to the file endpoint, looks up the name the server stored
     * it under by the zip's own file name, and registers that name through sendDumpFileUrl. The
     * zip is deleted on every failure path here but kept on success.
     */
    private void uploadDumpToMedias(String dumpTriggerOrigin, ChecklistBL.Callback callback, File file) {
        FileRestClient fileRestClient = new FileRestClient();
        fileRestClient.syncDump(file).enqueue(new Callback<SyncFilesResponse>() {
            @Override
            public void onResponse(Call<SyncFilesResponse> call, Response<SyncFilesResponse> response) {
                if (response.isSuccessful()) {
                    SyncFilesResponse syncFilesResponse = response.body();
                    if (syncFilesResponse != null && syncFilesResponse.isSuccess()) {
                        // The response maps original names to stored names, so the lookup key must
                        // be the name of the uploaded file, database.zip when it was built by
                        // buildDumpZIP.
                        String databaseName = syncFilesResponse.getStoredNameByOriginalName(file.getName());
                        sendDumpFileUrl(dumpTriggerOrigin, databaseName, callback);
                        AnalyticsLog.dumpUploadOldSuccess();
                    } else {
                        AnalyticsLog.dumpUploadOldTryFail("Upload dump try fail.");
                        file.delete();
                        callback.onError(new Throwable("Upload dump try fail."));
                    }
                } else {
                    AnalyticsLog.dumpUploadOldTryFail("Upload dump try fail.");
                    file.delete();
                    callback.onError(new Throwable("Upload dump try fail."));
                }
            }

            @Override
            public void onFailure(Call<SyncFilesResponse> call, Throwable t) {
                callback.onError(t);
                t.printStackTrace();
                AnalyticsLog.dumpUploadOldTryFail(t.getMessage());
                file.delete();
            }
        });
    }

    // Adds a file, or a folder with all its children, to the zip; hidden files are skipped.
    private static void zipFile(File fileToZip, String fileName, ZipOutputStream zipOut) throws IOException {
        // Hidden files are skipped entirely, and a hidden folder drops its whole subtree.
        if (fileToZip.isHidden()) {
            return;
        }
        // Folders produce an entry ending in "/", and each child recurses with "parent/child" as
        // its name. Example: folder "42" holding a.jpg yields "42/" and then "42/a.jpg". A name
        // that already ends in "/" is used as is for the folder entry.
        if (fileToZip.isDirectory()) {
            String fileNameEnd = "/";
            if (fileName.endsWith(fileNameEnd)) {
                zipOut.putNextEntry(new ZipEntry(fileName));
                zipOut.closeEntry();
            } else {
                zipOut.putNextEntry(new ZipEntry(fileName + fileNameEnd));
                zipOut.closeEntry();
            }
            // listFiles returns null for an I/O error; with null or no children, only the folder
            // entry is written.
            File[] children = fileToZip.listFiles();
            if (children != null && children.length > 0) {
                for (File childFile : children) {
                    zipFile(childFile, fileName + fileNameEnd + childFile.getName(), zipOut);
                }
            }
            return;
        }
        // A plain file is copied in 1 KB chunks, and read returns -1 at the end, which stops the
        // loop. The entry is left open here and is closed by the next putNextEntry or by close.
        FileInputStream fis = new FileInputStream(fileToZip);
        ZipEntry zipEntry = new ZipEntry(fileName);
        zipOut.putNextEntry(zipEntry);
        byte[] bytes = new byte[1024];
        int length;
        while ((length = fis.read(bytes)) >= 0) {
            zipOut.write(bytes, 0, length);
        }
        fis.close();
    }

    /**
     * Dumps the whole database folder, plus evaluations when syncEvaluation is set, and uploads it
     * to the file endpoint. It then reports the stored name through syncDumpUrlFromMain, with type
     * sent as a string. The callback completes only when that second call succeeds, and the zip is
     * removed once the second call answers either way.
     */
    public void dumpAllDatabaseFromMain(int type, boolean syncEvaluation, ChecklistBL.Callback callback) {
        File databases = buildAllDumpZIP(syncEvaluation);
        if (databases != null && databases.isFile()) {
            FileRestClient fileRestClient = new FileRestClient();

            fileRestClient.syncDump(databases).enqueue(new Callback<SyncFilesResponse>() {
                @Override
                public void onResponse(Call<SyncFilesResponse> call, Response<SyncFilesResponse> response) {
                    if (response.isSuccessful()) {
                        SyncFilesResponse syncFilesResponse = response.body();
                        if (syncFilesResponse != null && syncFilesResponse.isSuccess()) {
                            String databaseName = syncFilesResponse.getStoredNameByOriginalName(databases.getName());
                            // The device is identified to the API by its Firebase instance id.
                            final String token = FirebaseInstanceId.getInstance().getId();
                            final String clientId = "a";

                            FileRestClient urlRestClient = new FileRestClient(TenantUrlResolver.getApiUrl());
                            urlRestClient.syncDumpUrlFromMain(clientId, token, String.valueOf(type), databaseName).
                                    enqueue(new Callback<SyncFileUrlResponse>() {
                                        @Override
                                        public void onResponse(Call<SyncFileUrlResponse> call, Response<SyncFileUrlResponse> response) {
                                            if (response.isSuccessful()) {
                                                callback.onComplete();
                                            } else {
                                                callback.onError(null);
                                            }
                                            databases.delete();
                                        }

                                        @Override
                                        public void onFailure(Call<SyncFileUrlResponse> call, Throwable t) {
                                            callback.onError(t);
                                            t.printStackTrace();
                                            databases.delete();
                                        }
                                    });
                        }
                    }
                }

                @Override
                public void onFailure(Call<SyncFilesResponse> call, Throwable t) {
                    callback.onError(t);
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Same two-step upload as dumpAllDatabaseFromMain, but with a zip the caller built. That zip
     * is deleted once the second call answers.
     */
    public void dumpAllDatabaseFromMainWithZippedDir(int type, boolean syncEvaluation, File zippedDir, ChecklistBL.Callback callback) {
        if (zippedDir != null && zippedDir.isFile()) {
            FileRestClient fileRestClient = new FileRestClient();

            fileRestClient.syncDump(zippedDir).enqueue(new Callback<SyncFilesResponse>() {
                @Override
                public void onResponse(Call<SyncFilesResponse> call, Response<SyncFilesResponse> response) {
                    if (response.isSuccessful()) {
                        SyncFilesResponse syncFilesResponse = response.body();
                        if (syncFilesResponse != null && syncFilesResponse.isSuccess()) {
                            String databaseName = syncFilesResponse.getStoredNameByOriginalName(zippedDir.getName());
                            final String token = FirebaseInstanceId.getInstance().getId();
                            final String clientId = "a";

                            FileRestClient urlRestClient = new FileRestClient(TenantUrlResolver.getApiUrl());
                            urlRestClient.syncDumpUrlFromMain(clientId, token, String.valueOf(type), databaseName).
                                    enqueue(new Callback<SyncFileUrlResponse>() {
                                        @Override
                                        public void onResponse(Call<SyncFileUrlResponse> call, Response<SyncFileUrlResponse> response) {
                                            if (response.isSuccessful()) {
                                                callback.onComplete();
                                            } else {
                                                callback.onError(null);
                                            }
                                            zippedDir.delete();
                                        }

                                        @Override
                                        public void onFailure(Call<SyncFileUrlResponse> call, Throwable t) {
                                            callback.onError(t);
                                            t.printStackTrace();
                                            zippedDir.delete();
                                        }
                                    });
                        }
                    }
                }

                @Override
                public void onFailure(Call<SyncFilesResponse> call, Throwable t) {
                    callback.onError(t);
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Dumps only the database file. With the asynchronous-dump flag enabled, zipping and the start
     * of the upload run on the io scheduler and this returns at once; otherwise zipping happens on
     * the calling thread.
     */
    public void dumpDatabase(String dumpTriggerOrigin, ChecklistBL.Callback callback) {
        if (FeatureFlags.isFeatureEnabled("feat_CLF-23480_dump-zip-assincrono", true)) {
            Log.i("SynchronizeBL", "Dump database async");
            Observable.fromCallable(() -> {
                syncDumpFile(dumpTriggerOrigin, buildDumpZIP(), callback);
                return true;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else {
            Log.i("SynchronizeBL", "Dump database sync");
            syncDumpFile(dumpTriggerOrigin, buildDumpZIP(), callback);
        }
    }

    /**
     * Uploads a zip the caller built, on the calling thread, through the same flag-chosen path as
     * the other dumps.
     */
    public void dumpDatabaseWithWithZippedDir(File file, String dumpTriggerOrigin, ChecklistBL.Callback callback) {
        syncDumpFile(dumpTriggerOrigin, file, callback);
    }


    /**
     * Gson writes these field names as the JSON keys, field_id and field_value, of each
     * custom_fields entry.
     */
    private static class CustomField {
        String field_id;
        String field_value;
    }

    /**
     * Hands the action plan items to recover to RecoveryActionPlansWorker, which marks their
     * responses visible and checked again and syncs their checklists.
     */
    public void recoverActionPlanItems() {
        WorkManagerUtil.recoveryActionPlans();
    }

    /**
     * Re-sends actions marked for recovery. For each such action, syncNewActions runs for its
     * checklist response, which sends every pending action of that response, and each outcome is
     * logged as a "Recovery Actions" event with the local action id. Any exception stops the loop
     * and is only logged.
     */
    public void recoveryActions(){
        Context context = MyApplication.getAppContext();
        String TAG = "Recovery Actions";
        List<ActionEntity> actionsList = new ArrayList<>();

        ActionRestClient apiAction = new ActionRestClient(TenantUrlResolver.getAppUrl());
        ActionLocalRepository actionLocalRepository = new ActionLocalRepository(context);

        try {
            actionsList = actionLocalRepository.getActionsToRecoverSync();
            for (ActionEntity actionEntity : actionsList) {
                syncNewActions(actionEntity.getChecklistResponseId(), new ChecklistBL.Callback() {
                    @Override
                    public void onComplete() {
                        HashMap<String, String> eventProperties = new HashMap<String, String>();
                        eventProperties.put("local actionId", Integer.toString(actionEntity.getId()));
                        eventProperties.put("success", Boolean.toString(true));
                        AppLogger.logEvent("Recovery Actions", eventProperties);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MiscUtils.saveErrorOnDatabase(throwable.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(throwable), "RecoveryActions - Send recovery Actions");
                        HashMap<String, String> eventProperties = new HashMap<String, String>();
                        eventProperties.put("local actionId", Integer.toString(actionEntity.getId()));
                        eventProperties.put("success", Boolean.toString(false));
                        AppLogger.logEvent("Recovery Actions", eventProperties);
                    }
                });
            }
        }catch (Exception exception) {
            Log.d(TAG, "Failed to recovery actions", exception);
        }
    }

    /**
     * Marks a checklist response as not synced, sets syncFail only when it was not sent by email,
     * saves it, and tells the server with sync_status "false". The server's answer is ignored
     * apart from reporting errors to Crashlytics. It also replaces the shared checklistResponse
     * field. Example: evaluation 123 is sent to the api/v1/sync/evaluation/123 path.
     */
    public void setFailChecklist(int id, boolean isSendByEmail) throws Exception {
        checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(id);
        checklistResponse.setSyncFail(!isSendByEmail);
        checklistResponse.setSync(false);
        checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);

        String URL = String.format(Locale.getDefault(), "%s/%d", TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation") , checklistResponse.getEvaluationId());

        HashMap<String, String> params = new HashMap<>();
        params.put("version_id", String.valueOf(checklistResponse.getChecklistId()));
        params.put("sync_version", MiscUtils.getAppVersionName());
        params.put("unit_id", String.valueOf(checklistResponse.getUnityId()));
        params.put("platform", "a");
        params.put("sync_status", "false");

        remoteRepository.setMethod(7);
        remoteRepository.getOne(URL, params, postHeader, new RemoteRepository.RemoteRepositoryCallback() {
            @Override
            public void onObjectResponse(EntityInterface objectResponse) {

            }

            @Override
            public void onObjectResponse(List responses) {

            }

            @Override
            public void onErrorResponse(Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
            }
        });
    }

    /**
     * Sends the closing data of a checklist response to its evaluation and updates the local copy
     * from the answer. On success, the server's evaluation id is copied in and the response marked
     * synced. Send-by-email responses are then marked unsynced again, saved and passed to
     * setIncompleteChecklist, which makes the callback, while others are saved and completed. On
     * failure the event is recorded, onError is called and setFailChecklist runs.
     */
    public void setFinishChecklist(int checklistResponseId,
                                   ChecklistBL.Callback callback,
                                   String lastDataUpdateDate) throws SQLException {

        checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);

        String URL = String.format(
                Locale.getDefault(),
                "%s/%d",
                TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation"),
                checklistResponse.getEvaluationId()
        );

        HashMap<String, String> params = new HashMap<>();

        // sync_status is "true" only when the response was neither sent by email nor deleted on
        // the web.
        boolean isCompleted = checklistResponse.isSendEmail() || checklistResponse.isDeletedOnWeb();
        params.put("sync_status", !isCompleted ? "true" : "false");
        params.put("sync_version", MiscUtils.getAppVersionName());
        params.put("version_id", String.valueOf(checklistResponse.getChecklistId()));
        params.put("unit_id", String.valueOf(checklistResponse.getUnityId()));
        params.put("last_data_update_date", lastDataUpdateDate);
        params.put("start_date", DateFormatsKt.formatDateTimeInZone(checklistResponse.getStartDate(), new TimeZoneProvider()));
        // end_date is sent only for completed responses; otherwise it is an empty string.
        params.put("end_date", checklistResponse.isCompleted() ? DateFormatsKt.formatDateTimeInZone(checklistResponse.getEndDate(), new TimeZoneProvider()) : "");
        params.put("comment", checklistResponse.getComment() != null ? checklistResponse.getComment() : "");
        params.put("platform", "a");
        params.put("appid", checklistResponse.getUniqueCode());

        // uuid is sent only when one is stored.
        if (checklistResponse.getUuid() != null) {
            String deviceUuid = checklistResponse.getUuid();
            params.put("uuid", deviceUuid);
        }

        params.put("completed", checklistResponse.isCompleted() ? "true" : "false");
        params.put("start_battery", String.valueOf(checklistResponse.getStartBattery()));
        params.put("end_battery",   String.valueOf(checklistResponse.getEndBattery()));
        boolean isSendByEmail = checklistResponse.isSendEmail();

        remoteRepository.setMethod(7);
        // The request event is recorded before sending, under SyncTrigger.WORKER, so it marks
        // every attempt even when no answer comes.
        SyncEventRecorder.TrackingEvents.record(
                checklistResponse.getEvaluationId(),
                SyncEventType.PATCH_EVALUATION_REQUESTED,
                SyncTrigger.WORKER,
                null,
                null);

        remoteRepository.getOne(URL, params, postHeader, new RemoteRepository.RemoteRepositoryCallback() {

            @Override
            public void onObjectResponse(List responses) {
            }

            @Override
            public void onObjectResponse(EntityInterface response) {
                try {
                    // The answer is cast to ChecklistResponse. A different type throws here and
                    // ends in the catch below, as onError plus a PATCH_EVALUATION_FAILED event.
                    ChecklistResponse responseObject = (ChecklistResponse) response;
                    checklistResponse.setEvaluationId(responseObject.getEvaluationId());
                    checklistResponse.setSync(true);
                    checklistResponse.setSyncFail(false);
                    checklistResponse.setSyncDate(new Date());
                    SyncEventRecorder.TrackingEvents.record(
                            checklistResponse.getEvaluationId(),
                            SyncEventType.PATCH_EVALUATION_FINISHED,
                            SyncTrigger.WORKER,
                            null,
                            null);

                    // Setting sendEmail to true again keeps the flag that chose this branch, while
                    // the response stays unsynced with continueOnWeb off before being handed on.
                    if (checklistResponse.isSendEmail()) {
                        checklistResponse.setSync(false);
                        checklistResponse.setContinueOnWeb(false);
                        checklistResponse.setSendEmail(true);
                        checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
                        setIncompleteChecklist(checklistResponse, callback);
                    } else {
                        checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
                        callback.onComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e);
                    MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e), "Finish Checklist - 1");
                    SyncEventRecorder.TrackingEvents.record(
                            checklistResponse.getEvaluationId(),
                            SyncEventType.PATCH_EVALUATION_FAILED,
                            SyncTrigger.WORKER,
                            null,
                            e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
                SyncEventRecorder.TrackingEvents.record(
                        checklistResponse.getEvaluationId(),
                        SyncEventType.PATCH_EVALUATION_FAILED,
                        SyncTrigger.WORKER,
                        null,
                        ex.getMessage());
                try {
                    callback.onError(ex);
                    // onError comes before setFailChecklist, so callers see the error even if
                    // marking the failure throws; that second failure is only saved locally.
                    setFailChecklist(checklistResponseId, isSendByEmail);
                    MiscUtils.saveErrorOnDatabase(ex.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(ex), "Finish checklist - 2");
                } catch (Exception exS) {
                    exS.printStackTrace();
                    MiscUtils.saveErrorOnDatabase(exS.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(exS), "Finish checklist - 3");
                }
            }
        });
    }

    /**
     * Creates or updates the category action plans of a checklist response, one request per
     * pending plan. It returns false without any callback when nothing is pending, and returns
     * true when requests were sent, in which case the callback fires once the last one answers. It
     * reads the evaluation id from the shared checklistResponse field, so that field must already
     * hold this response.
     */
    public boolean syncActionPlanCategory(int id, ActionPlanResponseBL actionPlanResponseBL,
                                          ChecklistBL.Callback callback) throws Exception {
        List<ActionPlanResponse> actionPlanCategoryResponseList = actionPlanResponseBL.
                getCategoryActionPlanResponsesFromLocalRepository(id);

        int countSynced = actionPlanResponseBL.countCategoryActionPlanResponsesFromLocalRepositorySynced(id);
        syncActionPlanCategoryCount = 0;
        syncActionPlanCategoryCountError = 0;
        syncActionPlanCategorySize = actionPlanCategoryResponseList.size();

        // With nothing pending and nothing synced, the stage is skipped without even a progress
        // report.
        if (syncActionPlanCategorySize == 0 && countSynced == 0)
            return false;

        // Already-synced plans count as done up front, so progress reads against the full total.
        // Example: 3 synced and 2 pending report 3/5 now, then 4/5 and 5/5.
        syncActionPlanCategoryCount += countSynced;
        syncActionPlanCategorySize += countSynced;
        mUploadBlListener.onProgressBlUpdate(syncActionPlanCategoryCount,
                syncActionPlanCategorySize, FLAG_CATEGORY_ACTION_PLAN);

        // When everything is already synced, progress shows full (for example 3/3) and the caller
        // gets false.
        if (actionPlanCategoryResponseList.isEmpty())
            return false;

        for (final ActionPlanResponse actionPlanResponse : actionPlanCategoryResponseList) {
            String URL = TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation/%s/category/%s/action-plans");
            int METHOD = 1;

            // plans already known to the server are updated instead of created
            if (actionPlanResponse.getActionPlanId() > 0) {
                URL = TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation/%s/category/%s/action-plans") + "/" + actionPlanResponse.getActionPlanId();
                METHOD = 2;
            }

            remoteRepository.setMethod(METHOD);
            // populateActionPlans is called twice per plan, once for this log line and once for
            // the request, so its custom-field queries run twice.
            Log.i("SYNC_ACPLAN_CAT",populateActionPlans(actionPlanResponse).toString());
            // The URL's two %s take the evaluation id and the category id. Example: evaluation 10,
            // category 4 and server plan 77 give .../evaluation/10/category/4/action-plans/77,
            // sent with method code 2.
            remoteRepository.getOne(String.format(URL, String.valueOf(checklistResponse.getEvaluationId()), String.valueOf(actionPlanResponse.getCategoryId())),
                    populateActionPlans(actionPlanResponse), postHeader, new RemoteRepository.RemoteRepositoryCallback() {
                        @Override
                        public void onObjectResponse(EntityInterface objectResponse) {
                            try {
                                ActionPlanResponse responseObj = (ActionPlanResponse) objectResponse;
                                // Saving the server's plan id makes the next run take the update
                                // path for this plan.
                                actionPlanResponse.setActionPlanId(responseObj.getActionPlanId());

                                // Plans of send-by-email responses are not marked synced.
                                if (!checklistResponse.isSendEmail()) {
                                    actionPlanResponse.setHasSync(true);
                                }

                                actionPlanResponseBL.getLocalRepository().getDao().update(actionPlanResponse);
                            } catch (Exception ex) {
                                callback.onError(ex);
                                ex.printStackTrace();
                                MiscUtils.saveErrorOnDatabase(ex.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(ex), "Sync Plan Category - 1");
                            }
                            // A reply counts as a success even if saving failed above. The last
                            // reply decides the outcome: onComplete when no request failed,
                            // otherwise onError(null).
                            mUploadBlListener.onProgressBlUpdate(++syncActionPlanCategoryCount, syncActionPlanCategorySize, FLAG_CATEGORY_ACTION_PLAN);
                            if (syncActionPlanCategoryCount + syncActionPlanCategoryCountError == syncActionPlanCategorySize) {
                                if (syncActionPlanCategoryCountError > 0) {
                                    callback.onError(null);
                                } else {
                                    callback.onComplete();
                                }
                            }
                        }

                        @Override
                        public void onObjectResponse(List responses) {
                        }

                        @Override
                        public void onErrorResponse(Exception ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            ex.printStackTrace();
                            MiscUtils.saveErrorOnDatabase(ex.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(ex), "Sync Plan Category - 2");
                            // Errors count toward the same total. When the last reply is an error,
                            // it reports that exception; when an earlier failure is followed by a
                            // final success, the stage still ends in onError(null).
                            if (syncActionPlanCategoryCount + (++syncActionPlanCategoryCountError) == syncActionPlanCategorySize) {
                                callback.onError(ex);
                            }
                        }
                    });
        }

        return !actionPlanCategoryResponseList.isEmpty();
    }

    /**
     * Same flow as syncActionPlanCategory, but for the general action plans of a checklist
     * response, posted to the evaluation's general-action-plans path. A plan with a server id is
     * updated at .../general-action-plans/<id> with method code 2. Returns false with no callback
     * when nothing is pending.
     */
    public boolean syncActionPlanChecklist(final int id, ActionPlanResponseBL actionPlanResponseBL,
                                           ChecklistBL.Callback callback) throws Exception {
        List<ActionPlanResponse> actionPlanResponseList = actionPlanResponseBL.
                getActionPlanResponsesFromLocalRepositoryByChecklistResponseId(id);
        int countSynced = actionPlanResponseBL.countActionPlanResponsesFromLocalRepositoryByChecklistResponseIdSynced(id);
        syncActionPlanChecklistCount = 0;
        syncActionPlanChecklistCountError = 0;
        syncActionPlanChecklistSize = actionPlanResponseList.size();

        if (syncActionPlanChecklistSize == 0 && countSynced == 0)
            return false;

        syncActionPlanChecklistCount += countSynced;
        syncActionPlanChecklistSize += countSynced;
        mUploadBlListener.onProgressBlUpdate(syncActionPlanChecklistCount,
                syncActionPlanChecklistSize, FLAG_CHECKLIST_ACTION_PLAN);

        // When all plans are already synced, progress shows full and the caller gets false.
        if (actionPlanResponseList.size() == 0)
            return false;

        for (final ActionPlanResponse actionPlanResponse : actionPlanResponseList) {
            String URL = TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation/%s/general-action-plans");
            int METHOD = 1;

            if (actionPlanResponse.getActionPlanId() > 0) {
                URL = TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation/%s/general-action-plans") + "/" + actionPlanResponse.getActionPlanId();
                METHOD = 2;
            }

            remoteRepository.setMethod(METHOD);

            // The single %s takes the evaluation id from the shared checklistResponse field.
            remoteRepository.getOne(String.format(URL, String.valueOf(checklistResponse.getEvaluationId())),
                    populateActionPlans(actionPlanResponse), postHeader, new RemoteRepository.RemoteRepositoryCallback() {
                        @Override
                        public void onObjectResponse(EntityInterface objectResponse) {
                            try {
                                ActionPlanResponse responseObj = (ActionPlanResponse) objectResponse;
                                actionPlanResponse.setActionPlanId(responseObj.getActionPlanId());

                                if (!checklistResponse.isSendEmail()) {
                                    actionPlanResponse.setHasSync(true);
                                }

                                actionPlanResponseBL.getLocalRepository().getDao().update(actionPlanResponse);
                            } catch (Exception ex) {
                                // A save failure here is only logged and saved, and the reply
                                // still counts as a success.
                                ex.printStackTrace();
                                MiscUtils.saveErrorOnDatabase(ex.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(ex), "Sync Plan Checklist - 1");
                            }
                            mUploadBlListener.onProgressBlUpdate(++syncActionPlanChecklistCount, syncActionPlanChecklistSize, FLAG_CHECKLIST_ACTION_PLAN);
                            if (syncActionPlanChecklistCount + syncActionPlanChecklistCountError == syncActionPlanChecklistSize) {
                                if (syncActionPlanChecklistCountError > 0) {
                                    callback.onError(null);
                                } else {
                                    callback.onComplete();
                                }
                            }
                        }

                        @Override
                        public void onObjectResponse(List responses) {
                        }

                        @Override
                        public void onErrorResponse(Exception ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            ex.printStackTrace();
                            MiscUtils.saveErrorOnDatabase(ex.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(ex), "Sync Plan Checklist - 2");
                            if (syncActionPlanChecklistCount + (++syncActionPlanChecklistCountError) == syncActionPlanChecklistSize) {
                                callback.onError(ex);
                            }
                        }
                    });
        }

        return actionPlanResponseList.size() > 0;
    }

    /**
     * Creates or updates action plans attached to item results. Each plan is sent under the server
     * result id of its item in this checklist response, and syncItems stores result ids through
     * updateItemResponseResultId. Counting and callback rules match the other plan stages. When
     * the checklist uses a loose action plan, the plan id is also recorded on the checklist
     * response.
     */
    public boolean syncActionPlanItems(int id, ActionPlanResponseBL actionPlanResponseBL, ItemResponseBL itemResponseBL,
                                       ChecklistBL.Callback callback) throws Exception {
        List<ActionPlanResponse> actionPlanResponseList = actionPlanResponseBL.
                getAllItemsActionsPlansResponsesFromLocalRepository(id);
        int countSynced = actionPlanResponseBL.countAllItemsActionsPlansResponsesFromLocalRepositorySynced(id);
        syncActionPlanCount = 0;
        syncActionPlanCountError = 0;
        syncActionPlanItemSize = actionPlanResponseList.size();

        if (syncActionPlanItemSize == 0 && countSynced == 0)
            return false;

        syncActionPlanCount += countSynced;
        syncActionPlanItemSize += countSynced;
        mUploadBlListener.onProgressBlUpdate(syncActionPlanCount,
                syncActionPlanItemSize, FLAG_ITEM_ACTION_PLAN);

        if (actionPlanResponseList.isEmpty())
            return false;

        for (final ActionPlanResponse actionPlanResponse : actionPlanResponseList) {
            String URL = TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation/%s/result/%s/action-plans");
            int METHOD = 1;

            if (actionPlanResponse.getActionPlanId() > 0) {
                URL = TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation/%s/result/%s/action-plans") + "/" + actionPlanResponse.getActionPlanId();
                METHOD = 2;
            }

            // The key is the worker's tag formatted with the local checklist response id. While
            // that preference is true, this run adds skipValidation=true to the request.
            boolean isRecoveryActionPlansWorker = UserPreferences.getBooleanPreference(
                    String.format(RecoveryActionPlansWorker.TAG_RECOVERY_ACTIONPLANS_WORKER, checklistResponse.getId()), false);

            if (isRecoveryActionPlansWorker){
                URL += "?skipValidation=true";
            }

            // Server result id looked up for this plan's item in this checklist response. Example:
            // evaluation 10, result 555 and no server plan id give
            // .../evaluation/10/result/555/action-plans with method code 1.
            long result_id = itemResponseBL.getResultIdByItemIdAndChecklistResponse(
                    actionPlanResponse.getItemId(), id);

            remoteRepository.setMethod(METHOD);

            remoteRepository.getOne(String.format(URL, checklistResponse.getEvaluationId(), result_id),
                    populateActionPlans(actionPlanResponse), postHeader, new RemoteRepository.RemoteRepositoryCallback() {
                        @Override
                        public void onObjectResponse(EntityInterface objectResponse) {
                            try {
                                ActionPlanResponse responseObj = (ActionPlanResponse) objectResponse;
                                actionPlanResponse.setActionPlanId(responseObj.getActionPlanId());

                                if (!checklistResponse.isSendEmail()) {
                                    actionPlanResponse.setHasSync(true);
                                }

                                // Saved through createActionPlanResponse rather than through a DAO
                                // update as in the other stages.
                                actionPlanResponseBL.createActionPlanResponse(actionPlanResponse);

                                // For a loose action plan, the checklist response keeps the server
                                // plan id and is saved again.
                                if (checklistResponse.getChecklist().isLooseActionPlan()) {
                                    checklistResponse.setLoosePaId(actionPlanResponse.getActionPlanId());
                                    checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                MiscUtils.saveErrorOnDatabase(ex.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(ex), "Sync Plan Itens - 1");
                            }

                            mUploadBlListener.onProgressBlUpdate(++syncActionPlanCount, syncActionPlanItemSize, FLAG_ITEM_ACTION_PLAN);
                            if (syncActionPlanCount + syncActionPlanCountError == syncActionPlanItemSize) {
                                if (syncActionPlanCountError > 0) {
                                    callback.onError(null);
                                } else {
                                    callback.onComplete();
                                }
                            }
                        }

                        @Override
                        public void onObjectResponse(List responses) {
                        }

                        @Override
                        public void onErrorResponse(Exception ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            ex.printStackTrace();
                            MiscUtils.saveErrorOnDatabase(ex.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(ex), "Sync Plan Itens - 2");
                            if (syncActionPlanCount + (++syncActionPlanCountError) == syncActionPlanItemSize) {
                                callback.onError(ex);
                            }
                        }
                    });
        }

        return actionPlanResponseList.size() > 0;
    }

    // Deletes the last pending plan through WorkManager and repeats until none remain.
    public void syncActionPlansToDelete(int id, ActionPlanResponseBL actionPlanResponseBL,
                                        ChecklistBL.Callback callback) throws Exception {
        List<ActionPlanResponse> actionPlanResponseList = actionPlanResponseBL.
                getActionPlansDeletedNotDeletedSync(id);

        if (null == actionPlanResponseList || actionPlanResponseList.size() == 0) {
            callback.onComplete();
            return;
        }
        // Always takes the last entry of the freshly loaded list. After a SUCCEEDED job the method
        // runs again and reloads the list, so the chain ends with onComplete when the list comes
        // back empty. Example: 3 pending deletions run as three jobs in turn.
        Single<LiveData<WorkInfo>> observable = WorkManagerUtil.deleteActionPlan(actionPlanResponseList.
                get((actionPlanResponseList.size() - 1)).getId(), false);
        if (observable != null) {
            // The WorkInfo LiveData is observed forever on the main thread, and only terminal
            // states act. FAILED and CANCELLED pass the job's "return-error" output as the
            // exception message, while ENQUEUED and RUNNING are waited out.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    workInfoLiveData -> workInfoLiveData.observeForever(workInfo -> {
                        if (workInfo != null) {
                            try {
                                if (workInfo.getState().equals(WorkInfo.State.SUCCEEDED))
                                    syncActionPlansToDelete(id, actionPlanResponseBL, callback);
                                else if (workInfo.getState().equals(WorkInfo.State.FAILED) || workInfo.getState().equals(WorkInfo.State.CANCELLED)) {
                                    Data outputData = workInfo.getOutputData();
                                    callback.onError(new Exception(outputData.getString("return-error")));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                callback.onError(ex);
                            }
                        }
                    }));
        } else {
            // No job could be scheduled, so the result is onError(null).
            callback.onError(null);
        }
    }

    /**
     * Uploads all unsynced item results of a checklist response in one bulk request. It loads the
     * response into the shared field, builds one ItemJsonData per valid item, validates the batch,
     * posts it as JSON and stores the server result ids it returns. Returns true only when a
     * request was sent; on false no callback is made, and only progress may have been reported.
     */
    public boolean syncItems(int checklistResponseId, ItemResponseBL itemResponseBL, ChecklistBL.Callback callback) throws Exception {
        updateLastSyncAttemptDate(checklistResponseId);

        List<ItemResponse> itemResponseList = itemResponseBL.
                getItemsResponseFromLocalRespositoryNotSynced(checklistResponseId);

        checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);

        ItemBL itemBL = new ItemBL(new ItemLocalRepository());

        List<Item.ItemJsonData> itemJsonDataList = new ArrayList<>();

        for (ItemResponse itemResponse : itemResponseList) {

            Item item = itemBL.getItemFromLocalRepository(itemResponse.getItemId());

            // An item response without its item gets the item attached and saved, even if that
            // item is filtered out just below.
            if(itemResponse.getItem() == null && item != null) {
                itemResponse.setItem(item);
                itemResponseBL.getLocalRepository().update(itemResponse);
            }

            // Skips responses whose item is missing, has a negative id or belongs to a checklist
            // version other than this response's.
            if(item == null || item.getId() < 0 || item.getChecklistId() != checklistResponse.getChecklistId()) {
                continue;
            }

            // Temperature answers use a decimal point, so "36,5" is sent as "36.5".
            if (item.getScale() == QuestionType.TEMPERATURE.code) {
                itemResponse.setResponse(itemResponse.getResponse().replace(",", "."));
            }

            Item.ItemJsonData itemJsonData = new Item.ItemJsonData(item, itemResponse);

            // Only multiple-choice product questions carry a product list.
            if (item.isHasMultipleChoice() && item.getScale() == QuestionType.PRODUCT.code) {
                buildSelectedProductsToSync(checklistResponseId, item, itemJsonData);
            }
            itemJsonDataList.add(itemJsonData);
        }

        // With nothing to send, the stage is reported as 1/1 done; otherwise it shows 0/1 until
        // the reply arrives.
        if (itemJsonDataList.size() == 0) {
            mUploadBlListener.onProgressBlUpdate(1, 1, FLAG_ITEM_CHECKLIST);
            return false;
        } else {
            mUploadBlListener.onProgressBlUpdate(0, 1, FLAG_ITEM_CHECKLIST);
        }

        // Serializes the list with a Gson that has NullStringToEmptyAdapterFactory registered.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
        String checklistResponseJson = (gson == null) ?
                gson.toJson(itemJsonDataList) :
                GsonInstrumentation.toJson(gson, itemJsonDataList);

        BulkItemsValidationService validationService =
                new BulkItemsValidationService(itemResponseBL, checklistResponseId);
        // A batch that fails local validation is not sent, and the method returns false.
        boolean validation = validationService.validateBulk(itemJsonDataList);

        if (validation) {
            HashMap<String, String> params = new HashMap<>();
            params.put("data", checklistResponseJson);
            params.put("sync_version", MiscUtils.getAppVersionName());
            SyncEventRecorder.TrackingEvents.record(
                    checklistResponse.getEvaluationId(),
                    SyncEventType.BULK_RESULTS_UPLOAD_STARTED,
                    SyncTrigger.SYNCHRONIZE_BL,
                    null,
                    null);
            remoteRepository.setMethod(1);

            // The evaluation id fills the %d of the bulk-results path, for example
            // .../evaluation/10/bulk-results. The same recovery preference as in
            // syncActionPlanItems then adds skipValidation=true.
            String url = String.format(Locale.getDefault(), TenantUrlResolver.getApiUrlWithPath("api/v1/sync/evaluation/%d/bulk-results"), checklistResponse.getEvaluationId());

            boolean isRecoveryActionPlansWorker = UserPreferences.getBooleanPreference(
                    String.format(RecoveryActionPlansWorker.TAG_RECOVERY_ACTIONPLANS_WORKER, checklistResponse.getId()), false);
            if (isRecoveryActionPlansWorker){
                url += "?skipValidation=true";
            }

            // This getAll overload takes no header map, unlike the other repository requests here.
            remoteRepository.getAll(url, params, new RemoteRepository.RemoteRepositoryCallback() {

                @Override
                public void onObjectResponse(EntityInterface objectResponse) {
                }

                @Override
                public void onObjectResponse(List responses) {
                    SyncEventRecorder.TrackingEvents.record(
                            checklistResponse.getEvaluationId(),
                            SyncEventType.BULK_RESULTS_UPLOAD_FINISHED,
                            SyncTrigger.SYNCHRONIZE_BL,
                            null,
                            null);
                    try {
                        // Each returned result names its item, and the local item response for
                        // that item in this checklist response gets the server result id, passed
                        // along with the send-by-email flag.
                        for (Object object : responses) {
                            ItemResponse.ItemJsonResult itemJsonResult = (ItemResponse.ItemJsonResult) object;
                            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemJsonResult.getItemId(), checklistResponseId);
                            itemResponseBL.updateItemResponseResultId(itemResponse.getId(), itemJsonResult.getId(), checklistResponse.isSendEmail());
                        }
                    } catch (Exception e) {
                        SyncEventRecorder.TrackingEvents.record(
                                checklistResponse.getEvaluationId(),
                                SyncEventType.BULK_RESULTS_UPLOAD_FAILED,
                                SyncTrigger.SYNCHRONIZE_BL,
                                null,
                                null);
                        e.printStackTrace();
                        callback.onError(e);
                        MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e), "Sync Items - 1");
                    }
                    mUploadBlListener.onProgressBlUpdate(1, 1, FLAG_ITEM_CHECKLIST);
                    callback.onComplete();
                }

                @Override
                public void onErrorResponse(Exception ex) {
                    // Transport or server errors record the failure and call onError, with no
                    // progress update.
                    SyncEventRecorder.TrackingEvents.record(
                            checklistResponse.getEvaluationId(),
                            SyncEventType.BULK_RESULTS_UPLOAD_FAILED,
                            SyncTrigger.SYNCHRONIZE_BL,
                            null,
                            null);
                    callback.onError(ex);
                    ex.printStackTrace();
                    MiscUtils.saveErrorOnDatabase(ex.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(ex), "Sync Items - 2");
                }
            });
            // The loop above only filters itemResponseList, so a non-empty batch means this list
            // was non-empty and the result is true.
            return !itemResponseList.isEmpty();
        }

        return false;
    }

    /**
     * Sends each pending action of a checklist response through ActionRestClient with its
     * evaluation id, enqueueing each request separately. A reply with a body marks the action
     * synced with the current date, saves it and logs an action-created event. A reply without a
     * body, an unsuccessful reply or a transport failure calls onError.
     */
    public void syncNewActions(int checklistResponseId,
                               ChecklistBL.Callback callback) throws SQLException {
        checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
        NewActionBL actionBL = new NewActionBL();
        List<ActionEntity> actions = actionBL.getActionsToSync(checklistResponseId);
        if (actions.isEmpty()) {
            callback.onComplete();
        }

        // Actions go to the app URL, not the API URL used by the other sync requests.
        ActionRestClient actionRestClient = new ActionRestClient(TenantUrlResolver.getAppUrl());
        for (int i = 0; i < actions.size(); i++) {
            ActionEntity action = actions.get(i);

            Call<SyncActionsResponse> call = actionRestClient.syncAction(
                    action,
                    checklistResponse.getEvaluationId()
            );

            call.enqueue(new Callback<SyncActionsResponse>() {
                @Override
                public void onResponse(Call<SyncActionsResponse> call, Response<SyncActionsResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            action.setSyncStatus(1);
                            action.setSyncedDate(new Date());
                            actionBL.saveAction(action);

                            IntercomTracker.events.logActionCreated(
                                    checklistResponse.getEvaluationId(),
                                    checklistResponse.getChecklistId(),
                                    action.getItemId()
                            );
                        } else {
                            callback.onError(new Exception("Response falhou"));
                        }
                    } else {
                        callback.onError(new Throwable(""));
                    }
                }

                @Override
                public void onFailure(Call<SyncActionsResponse> call, Throwable t) {
                    callback.onError(t);
                    FirebaseCrashlytics.getInstance().recordException(t);
                    MiscUtils.saveErrorOnDatabase(t.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(t), "Sync new actions");

                }
            });

            if (i == actions.size() - 1) {
                callback.onComplete();
            }
        }
    }

    // Syncs the last pending plate through WorkManager and repeats until none remain.
    public void syncPlate(int id, PlateLicenseBL plateLicenseBL,
                          ChecklistBL.Callback callback) throws Exception {
        List<PlateLicense> plateLicenses = plateLicenseBL.getAllByChecklistResponseIdFromLocalRespository(id);

        if (null == plateLicenses || plateLicenses.isEmpty()) {
            callback.onComplete();
            return;
        }

        // The evaluation id comes from the shared checklistResponse field, so it must already hold
        // this response. Each SUCCEEDED job reloads the plates and syncs the last one, ending with
        // onComplete once the list comes back empty; FAILED or CANCELLED pass the job's
        // "return-error" output to onError.
        Single<LiveData<WorkInfo>> observable = WorkManagerUtil.syncPlateLicense(checklistResponse.getEvaluationId(),
                plateLicenses.get((plateLicenses.size() - 1)).getIdLocal(), false);
        if (observable != null) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    workInfoLiveData -> workInfoLiveData.observeForever(workInfo -> {
                        if (workInfo != null) {
                            try {
                                if (workInfo.getState().equals(WorkInfo.State.SUCCEEDED))
                                    syncPlate(id, plateLicenseBL, callback);
                                else if (workInfo.getState().equals(WorkInfo.State.FAILED) || workInfo.getState().equals(WorkInfo.State.CANCELLED)) {
                                    Data outputData = workInfo.getOutputData();
                                    callback.onError(new Exception(outputData.getString("return-error")));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                callback.onError(ex);
                            }
                        }
                    }));
        } else {
            callback.onError(null);
        }
    }

    /**
     * Removes deleted signs on the server one at a time. The last pending sign is deleted by a
     * WorkManager job, and each SUCCEEDED job reloads the list and goes on until it is empty,
     * which calls onComplete. FAILED and CANCELLED end with onError carrying the job's
     * "return-error" output, while other states are waited out.
     */
    public void syncSignsToDelete(int id, SignResponseBL signResponseBL,
                                  ChecklistBL.Callback callback) throws Exception {
        List<SignResponse> signResponseList = signResponseBL.
                getSignResponsesDeletedNotDeletedSync(id);

        if (null == signResponseList || signResponseList.size() == 0) {
            callback.onComplete();
            return;
        }

        Single<LiveData<WorkInfo>> observable = WorkManagerUtil.deleteSign(signResponseList.get((signResponseList.size() - 1)).getId(), false);
        if (observable != null) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    workInfoLiveData -> workInfoLiveData.observeForever(workInfo -> {
                        if (workInfo != null) {
                            // Only terminal states are handled; any other state falls through the
                            // switch and waits for the next LiveData update.
                            switch (workInfo.getState()) {

                                case SUCCEEDED:
                                    try {
                                        syncSignsToDelete(id, signResponseBL, callback);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        callback.onError(ex);
                                    }
                                    break;

                                case FAILED:
                                case CANCELLED:
                                    Data outputData = workInfo.getOutputData();
                                    callback.onError(new Exception(outputData.getString("return-error")));
                                    break;

                            }
                        }
                    }));
        } else {
            callback.onError(null);
        }
    }

    /**
     * Runs the task sync use case for this response's evaluation on the io scheduler and blocks
     * the calling thread with blockingFirst until execute returns. The result reaches the callback
     * through TaskSyncCallBack: onFail becomes onError and onSuccess becomes onComplete.
     */
    public void syncTasks(int checklistResponseId, ChecklistBL.Callback callback)
            throws SQLException {
        // Loaded into the shared field before the use case reads its evaluation id.
        checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);

        Observable
                .fromCallable(() -> {
                    entryPoint.getSyncTasksUseCase().execute(
                            new SyncTasksUseCase.Params(checklistResponse.getEvaluationId(),
                                    checklistResponseId),
                            new TaskSyncCallBack() {
                                @Override
                                public void onFail(@NotNull Throwable error) {
                                    Log.e("Sync tasks", error.getMessage(), error);
                                    callback.onError(error);
                                }

                                @Override
                                public void onSuccess() {
                                   callback.onComplete();
                                }
                            }
                    );
                    return true;
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .blockingFirst();
    }
}
