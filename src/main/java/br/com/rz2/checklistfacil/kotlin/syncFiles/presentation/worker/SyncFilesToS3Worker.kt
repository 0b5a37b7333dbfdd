package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesWorkerEntryPoint
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model.SelfSignedLink
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.ActionFileToSyncS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetSignaturesFilesToSyncS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateSignaturesFileSyncedUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.utils.S3PathBuilder
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskFileUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.UpdateTaskFileSyncedUseCase
import br.com.rz2.checklistfacil.utils.UserPreferences
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import location3.ConnectivityChecker
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * Main worker responsible for synchronizing media files (photos, videos, signatures, actions, tasks)
 * with AWS S3 cloud storage.
 *
 * This worker operates in a continuous loop for up to 5 minutes, checking for and uploading new files
 * at 10-second intervals. It respects user preferences for WiFi-only syncing and network connectivity.
 *
 * Key responsibilities:
 * - Fetch pending files from multiple sources (media, signatures, actions, tasks)
 * - Generate self-signed S3 URLs for secure uploads
 * - Upload files one by one
 * - Update local databases with sync status and S3 file names
 * - Handle WiFi-only sync preferences
 * - Respect network connectivity constraints
 *
 * @param context Context used for dependency lookup and scheduling
 * @param params Worker parameters from WorkManager
 */
class SyncFilesToS3Worker(
    val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    // Dependencies are resolved manually through an EntryPoint
    private lateinit var getFilesToSyncForS3UseCase: GetFilesToSyncForS3UseCase
    private lateinit var getSignatureFilesToSyncForS3UseCase: GetSignaturesFilesToSyncS3UseCase
    private lateinit var getS3SelfSignedLinkRepository: GetS3SelfSignedLinkUseCase
    private lateinit var uploadFilesToS3UseCase: UploadFilesToS3UseCase
    private lateinit var updateSyncedFileUseCase: UpdateItemFileResponseFileSyncedUseCase
    private lateinit var updateSyncedSignatureUseCase: UpdateSignaturesFileSyncedUseCase
    private lateinit var getActionFilesToSyncForS3UseCase: ActionFileToSyncS3UseCase
    private lateinit var getTaskFileToSyncForS3UseCase: ListTaskFileUseCase
    private lateinit var updateTaskFileUseCase: UpdateTaskFileSyncedUseCase

    init {
        // Runs in the constructor, so every lateinit field is set before doWork; a missing
        // EntryPoint binding fails the worker at creation time.
        injectDependencies()
    }

    companion object {
        /**
         * Static constants for timing and configuration
         */
        const val DEFAULT_RESCHEDULE_WAIT_SECONDS = 10L
        /**
         * Paired with WAIT_NEW_MEDIAS_MINUTES, this gives about 30 checks in one run: 5 minutes
         * divided by 10 seconds.
         */
        const val WAIT_NEW_MEDIAS_INTERVAL_SECONDS = 10
        const val WAIT_NEW_MEDIAS_MINUTES = 5
        const val WORK_TAG_NAME = "SyncFilesToS3Worker"

        /**
         * Dispatches the file sync worker to WorkManager.
         *
         * Builds a OneTimeWorkRequest with network connectivity constraints and
         * schedules it for immediate execution.
         *
         * @param context Application context for WorkManager access
         */
        @JvmStatic
        fun dispatch(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val syncWork = OneTimeWorkRequest.Builder(SyncFilesToS3Worker::class.java)
                .setConstraints(constraints)
                .addTag(WORK_TAG_NAME)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_TAG_NAME,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                syncWork
            )
        }

        /**
         * Schedules the next execution of the file sync worker with a delay.
         *
         * Used for retry logic after failures. Adds a 10-second initial delay before execution.
         *
         * @param context Application context for WorkManager access
         */
        @JvmStatic
        fun scheduleNextExecution(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val syncWork = OneTimeWorkRequest.Builder(SyncFilesToS3Worker::class.java)
                .setConstraints(constraints)
                .addTag(WORK_TAG_NAME)
                .setInitialDelay(DEFAULT_RESCHEDULE_WAIT_SECONDS, TimeUnit.SECONDS)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_TAG_NAME,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                syncWork
            )
        }
    }

    /**
     * Retrieves action files ready for S3 sync.
     *
     * @return BulkExtensions containing action file metadata
     */
    private suspend fun getActionFilesToSync(): BulkExtensions {
        return getActionFilesToSyncForS3UseCase.getActionFilesToSync()
            .onEach {
                Log.d("SyncFilesToS3Worker", "Got action files to sync for s3")
            }
            .catch {
                Log.e("SyncFilesToS3Worker", "Failed to fetch action files to sync", it)
                // catch only logs and completes the flow without emitting, so the first() below
                // throws NoSuchElementException; syncFiles catches it and reschedules a second
                // time.
                scheduleNextExecution(context)
            }
            .first()
    }

    /**
     * Retrieves regular media files (photos, videos, documents) ready for S3 sync.
     *
     * @return BulkExtensions containing file metadata
     */
    private suspend fun getFilesToSync(): BulkExtensions {
        return getFilesToSyncForS3UseCase()
            .onEach {
                Log.d("SyncFilesToS3Worker", "Got files to sync for s3")
            }
            .catch {
                Log.e("SyncFilesToS3Worker", "Failed to fetch files to sync", it)
                // As with action files, an upstream failure makes first() throw, which aborts the
                // whole pass in syncFiles.
                scheduleNextExecution(context)
            }
            .first()
    }

    /**
     * Exchanges local file metadata for AWS S3 pre-signed upload URLs.
     * These self-signed links allow direct uploads to S3.
     *
     * @param extensions Bulk extensions containing files needing upload URLs
     * @return Flow emitting list of self-signed S3 URLs
     */
    private suspend fun getSelfSignedLinks(extensions: BulkExtensions): Flow<List<SelfSignedLink>> {
        return getS3SelfSignedLinkRepository(extensions).onEach {
            Log.d("SyncFilesToS3Worker", "Got self-signed links.")
        }.catch {
            Log.e("SyncFilesToS3Worker", "Failed to fetch self-signed link", it)
            scheduleNextExecution(context)
        }
    }

    /**
     * Retrieves signature files ready for S3 sync.
     *
     * @return BulkExtensions containing signature file metadata
     */
    private suspend fun getSignaturesToSync(): BulkExtensions {
        return getSignatureFilesToSyncForS3UseCase()
            .onEach {
                Log.d("SyncFilesToS3Worker", "Got signature files to sync for s3")
            }
            .catch {
                Log.e("SyncFilesToS3Worker", "Failed to fetch signature files to sync", it)
                scheduleNextExecution(context)
            }
            .first()
    }

    /**
     * Retrieves task files ready for S3 upload.
     * Transforms task files into BulkExtensions for upload.
     *
     * @return BulkExtensions containing task file metadata ready for S3 upload
     */
    private fun getTaskFilesToSync(): BulkExtensions {
        val taskFiles = getTaskFileToSyncForS3UseCase.getTaskFilesToSyncForS3()
        
        return BulkExtensions().apply {
            extensions = taskFiles.map { taskFile ->
                BulkExtensions.Extension().apply {
                    // The path is lowercased before lookup so an upper-case extension such as
                    // "JPG" still matches the MimeTypeMap entry.
                    var extension = MimeTypeMap.getFileExtensionFromUrl(taskFile.path.lowercase(Locale.getDefault()))
                    setExtension(extension)
                    setPath("task")
                    setLocalFilePath(taskFile.path)
                    // substringBeforeLast returns the whole string when the name has no dot.
                    setFilename(taskFile.fileName.substringBeforeLast("."))
                    setOrigin(BulkExtensions.FileOrigin.RUNRUNIT)
                    // Only taskFileId is set, so updateFileStatus sends this entry to the task
                    // update alone.
                    setTaskFileId(taskFile.id.toInt())
                    // Do NOT set fileResponseId, signResponseId, or actionFileId for task files
                }
            }
        }
    }

    /**
     * Injects dependencies using the Hilt EntryPoint pattern.
     */
    private fun injectDependencies() {
        // The application context is passed because Hilt EntryPoint lookup is done on the
        // application component.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            SyncFilesWorkerEntryPoint::class.java
        )
        getFilesToSyncForS3UseCase = hiltEntryPoint.getFilesToSyncForS3UseCase()
        getSignatureFilesToSyncForS3UseCase = hiltEntryPoint.getSignaturesFilesToSyncForS3UseCase()
        getS3SelfSignedLinkRepository = hiltEntryPoint.getS3SelfSignedLinkRepository()
        uploadFilesToS3UseCase = hiltEntryPoint.uploadFilesToS3UseCase()
        updateSyncedFileUseCase = hiltEntryPoint.updateSyncedFileUseCase()
        updateSyncedSignatureUseCase = hiltEntryPoint.updateSignaturesFileSyncedUseCase()
        getActionFilesToSyncForS3UseCase = hiltEntryPoint.getActionFileToSyncS3UseCase()
        getTaskFileToSyncForS3UseCase = hiltEntryPoint.getTaskFileUseCase()
        updateTaskFileUseCase = hiltEntryPoint.updateTaskFileUseCase()
    }

    /**
     * Processes a batch of files by uploading them to S3 and updating database records.
     * Files are processed one by one.
     *
     * For each file:
     * 1. Uploads to S3 using self-signed URL
     * 2. Updates local database with sync status
     * 3. Stores the S3 file path for future access
     *
     * In case of failure while processing a file, the error is logged, the worker is
     * rescheduled and processing continues with the next file.
     *
     * @param extensions Bulk extensions list containing all file metadata
     * @param selfSignedLinks List of self-signed URLs corresponding to the files
     */
    internal suspend fun processFiles(
        extensions: BulkExtensions,
        selfSignedLinks: List<SelfSignedLink>
    ) {
        // Process one file at a time: upload -> update database -> continue to next
        var i = 0
        for (extension in extensions.extensions) {

            try {
                // Links are matched to files by position only, so the link list must be in the
                // same order as extensions.extensions; a shorter list throws IndexOutOfBounds
                // here, which is caught below and skips that file.
                val selfSignedLink = selfSignedLinks[i]

                val sync = uploadFile(selfSignedLink, extension)

                // Runs even when the upload returned false, so the database records the failed
                // attempt along with the link instead of skipping the row.
                updateFileStatus(selfSignedLink, extension, sync)

                // Enqueues checklists for the gateway after each processed file
                ChecklistResponseBL.enqueueChecklistForGateway(context)

            } catch (e: Exception) {
                // Any failure during processing logs and reschedules worker execution
                scheduleNextExecution(context)
                // Files with no fileResponseId (signatures, actions, tasks) log "null" here,
                // because only that id is printed.
                Log.e("SyncFilesToS3Worker", "Failed to process file: ${extension.fileResponseId}", e)

            } finally {
                // Incremented in finally so a failed file still advances the index; otherwise
                // every later file would be paired with the wrong link.
                i++
            }
        }
    }

    /**
     * Main synchronization logic that processes all file types.
     *
     * Steps:
     * 1. Fetch files from all sources (regular files, signatures, actions, tasks)
     * 2. Group regular files, signatures and actions into a single BulkExtensions
     * 3. Exchange local paths for S3 self-signed URLs
     * 4. Upload files to S3 using the obtained URLs
     *
     * If any exception escapes, it is logged, the worker is rescheduled and failure is returned.
     * Both the upload and database update are performed on a per-file basis.
     *
     * @return WorkManager Result indicating success or failure
     */
    private suspend fun syncFiles(): Result {
        try {

            // Gathering all files that need sync
            val filesToSync = getFilesToSync()
            val signatureFilesToSync = getSignaturesToSync()
            val actionFilesToSync = getActionFilesToSync()
            val taskFilesToSync = getTaskFilesToSync()

            if (signatureFilesToSync.extensions.isEmpty()) {
                Log.i("SyncFilesToS3Worker", "No signatures files to sync.")
            } else {
                // Signatures and actions are appended to the list returned by getFilesToSync, so
                // that object becomes the single batch sent for links; task files stay separate
                // and get their own link request.
                filesToSync.extensions.addAll(signatureFilesToSync.extensions)
            }

            if (actionFilesToSync.extensions.isEmpty()) {
                Log.i("SyncFilesToS3Worker", "No action files to sync.")
            } else {
                filesToSync.extensions.addAll(actionFilesToSync.extensions)
            }

            // Task files are counted here although they are kept out of filesToSync, so the
            // progress total covers both batches.
            val totalCount = filesToSync.extensions.size + taskFilesToSync.extensions.size
            if (totalCount == 0) {
                Log.i("SyncFilesToS3Worker", "No files to sync.")
                return Result.success()
            }

            // Outputs the total queue amount to be synchronized
            val output = workDataOf(
                "sync_total" to totalCount,
                "sync_started" to 1
            )
            // The flag is set only when there is work, so observers never see progress for an
            // empty pass.
            setProgress(output)

            // Exchanging file paths to S3 links and uploading them
            if (filesToSync.extensions.isNotEmpty()) {
                // If the link request fails, the catch in getSelfSignedLinks has already
                // rescheduled the worker and the flow completes without emitting, so this batch is
                // simply skipped for this pass and the task batch still runs.
                getSelfSignedLinks(filesToSync)
                    .catch { Log.e("SyncFilesToS3Worker", "Failed to upload file to S3", it) }
                    .collect { selfSignedLinks ->
                        processFiles(filesToSync, selfSignedLinks)
                    }
            }
            
            // Task files are uploaded separately, also through self-signed links
            if (taskFilesToSync.extensions.isNotEmpty()) {
                Log.i("SyncFilesToS3Worker", "Processing ${taskFilesToSync.extensions.size} RunRunIt task files")
                getSelfSignedLinks(taskFilesToSync)
                    .catch { Log.e("SyncFilesToS3Worker", "Failed to upload file to S3", it) }
                    .collect { selfSignedLinks ->
                        processFiles(taskFilesToSync, selfSignedLinks)
                    }
            }


            // Reached even when individual files or link requests failed, since those errors are
            // caught lower down; success here does not mean every file was uploaded.
            Log.i("SyncFilesToS3Worker", "All files processed successfully.")
            return Result.success()

        } catch (e: Exception) {
            Log.e("SyncFilesToS3Worker", "Synchronization failed", e)
            // If any other error occurred during the sync process,
            // will reschedule worker execution
            scheduleNextExecution(context)
            // Returned only for exceptions that escape the helpers, for example an empty flow
            // making first() throw NoSuchElementException.
            return Result.failure()
        }
    }

    /**
     * Updates local database records after an S3 upload attempt.
     * Stores the sync status and the S3 paths of the files.
     *
     * Each file origin (regular, signature, action, task) has its own update use case.
     *
     * @param selfSignedLink S3 self-signed URL containing the generated filename
     * @param extension Extension metadata with local file path
     * @param sync Whether the file was successfully synced to S3
     */
    private suspend fun updateFileStatus(
        selfSignedLink: SelfSignedLink,
        extension: BulkExtensions.Extension,
        sync: Boolean
    ) {
        // Updates the file status and saves its S3 path
        if (extension.fileResponseId != null) {
            val localName = File(extension.localFilePath).name
            // An empty or null path means the server-generated name from the link is stored;
            // otherwise the name is built from the path and the local file name.
            val filePathS3 = if (extension.path.isNullOrEmpty()) {
                selfSignedLink.fileName
            } else {
                S3PathBuilder.buildStoredName(extension.path, localName)
            }

            updateSyncedFileUseCase.invoke(
                extension.fileResponseId.toInt(), filePathS3, selfSignedLink.url, sync
            )
        }
        if (extension.signResponseId != null) {
            val localName = File(extension.localFilePath).name
            val filePathS3 = if (extension.path.isNullOrEmpty()) {
                selfSignedLink.fileName
            } else {
                S3PathBuilder.buildStoredName(extension.path, localName)
            }

            updateSyncedSignatureUseCase.invoke(
                extension.signResponseId.toInt(), filePathS3, selfSignedLink.url, sync
            )
        }
        if (extension.actionFileId != null) {
            val localName = File(extension.localFilePath).name
            val filePathS3 = if (extension.path.isNullOrEmpty()) {
                selfSignedLink.fileName
            } else {
                S3PathBuilder.buildStoredName(extension.path, localName)
            }

            getActionFilesToSyncForS3UseCase.updateActionFileSynced(
                extension.actionFileId.toInt(), filePathS3, sync
            )
        }

        // Task files always store the link's file name, whatever path was set on the extension.
        if (extension.taskFileId != null) {
            updateTaskFileUseCase.updateTaskFileUploadFromS3(
                extension.taskFileId.toLong(),
                selfSignedLink.fileName,
                sync
            )
        }
        Log.i("SyncFilesToS3Worker", "File updated successfully! ${selfSignedLink.fileName}")
    }

    /**
     * Uploads a single file to S3 using its self-signed URL.
     *
     * @param selfSignedLink S3 URL and metadata for the upload
     * @param extension File metadata including local path and extension
     * @return true if upload succeeded, false otherwise
     */
    private suspend fun uploadFile(
        selfSignedLink: SelfSignedLink,
        extension: BulkExtensions.Extension
    ): Boolean {
        val preSignedUrl = selfSignedLink.url
        return uploadFilesToS3UseCase.invoke(
            preSignedUrl,
            extension
        )
            .onEach { Log.i("SyncFilesToS3Worker", "File ${extension.localFilePath} synced to S3") }
            .catch {
                Log.e(
                    "SyncFilesToS3Worker",
                    "Failed to upload file ${extension.localFilePath} to S3", it
                )
                // first() then throws on the empty flow; processFiles catches that, so one failed
                // upload neither marks the file nor stops the batch.
                scheduleNextExecution(context)
            }
            .first()
    }

    /**
     * Main worker loop that continuously checks for new files to upload.
     *
     * The worker runs for up to 5 minutes (WAIT_NEW_MEDIAS_MINUTES), checking for new files
     * every 10 seconds (WAIT_NEW_MEDIAS_INTERVAL_SECONDS).
     *
     * Loop behavior:
     * - Respects WiFi-only sync preference (skips if not on WiFi and WiFi preferred)
     * - Syncs files otherwise
     * - Waits 10 seconds between checks
     * - After 5 minutes, returns and relies on WorkManager to run the worker again
     *
     * @return WorkManager Result from the last sync operation
     */
    override suspend fun doWork(): Result {
        // Registers the connectivity checker with the context
        ConnectivityChecker.init(context)

        val startTime = TimeSource.Monotonic.markNow()
        // Stays success if every pass was skipped while waiting for Wi-Fi.
        var result: Result = Result.success()

        do {

            // The Wi-Fi preference blocks syncing whenever the active network is not Wi-Fi.
            if (UserPreferences.isSyncOnlyOnWifi() && !ConnectivityChecker.hasWifi()) {
                Log.i(
                    "SyncFilesToS3Worker",
                    "Upload only available over wifi connection, waiting for connection."
                )
            } else {
                // Only the last pass's result is returned, so an earlier failure is hidden by a
                // later success.
                result = syncFiles()
                Log.i("SyncFilesToS3Worker", "Waiting for new medias to be uploaded...")
            }

            // Waiting for next check
            delay(WAIT_NEW_MEDIAS_INTERVAL_SECONDS.seconds)
        } while (startTime.elapsedNow() < WAIT_NEW_MEDIAS_MINUTES.minutes)

        // Relies on Android's WorkManager to execute the worker again via external triggers
        return result
    }
}
