/*
 * Runs a three-stage sync that uploads pending files to S3. getFilesToSync collects the files to
 * send, passes each non-empty batch to getS3SelfSignedUrl to request upload links, and each list
 * of links it receives goes to uploadFiles, which uploads the files one at a time and stores each
 * result. Every stage runs in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared. Errors are only logged: catch ends that flow without rethrowing, so a failed stage
 * starts nothing after it.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model.SelfSignedLink
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SyncFilesS3ViewModel(
    private val getFilesToSyncForS3UseCase: GetFilesToSyncForS3UseCase,
    private val getS3SelfSignedLinkRepository: GetS3SelfSignedLinkUseCase,
    private val uploadFilesToS3UseCase: UploadFilesToS3UseCase,
    private val updateSyncedFileUseCase: UpdateItemFileResponseFileSyncedUseCase,
) : ViewModel() {

    /**
     * Entry point of the chain; each batch the use case emits starts its own link request in a new
     * coroutine.
     */
    fun getFilesToSync() {
        viewModelScope.launch {
            getFilesToSyncForS3UseCase()
                .onStart {
                    LogInstrumentation.i("SyncFilesS3ViewModel", "getFilesToSync: onStart")
                }
                .catch {
                    LogInstrumentation.e("SyncFilesS3ViewModel", "getFilesToSync: catch",  it)
                }
                .collect { bulkExtensions ->
                    LogInstrumentation.i("SyncFilesS3ViewModel", "getFilesToSync: $bulkExtensions")
                    // An empty batch stops here, so no link request or upload runs for it.
                    if (bulkExtensions.extensions.isNotEmpty()) getS3SelfSignedUrl(bulkExtensions)
                }
        }
    }

    /**
     * Every link list the flow emits starts a separate upload pass over the same batch.
     */
    fun getS3SelfSignedUrl(bulkExtensions: BulkExtensions) {
        viewModelScope.launch{
            getS3SelfSignedLinkRepository(bulkExtensions)
                .onStart {
                    LogInstrumentation.i("SyncFilesS3ViewModel", "getS3SelfSignedUrl: onStart")
                }
                .catch {
                    LogInstrumentation.e("SyncFilesS3ViewModel", "getS3SelfSignedUrl: catch",it)
                }
                .collect {
                    LogInstrumentation.i("SyncFilesS3ViewModel", "getFilesToSync: $it")
                    uploadFiles(bulkExtensions, it)
                }
        }
    }

    /**
     * Expects selfSignedLinks to hold one link per extension in the same order; each link gives
     * both the upload URL and the stored name.
     */
    fun uploadFiles(
        bulkExtensions: BulkExtensions,
        selfSignedLinks: List<SelfSignedLink>,
    ) {
        // The loop collects each upload flow inside one coroutine, so uploads run one after
        // another. An error is logged and only ends that file's flow, so the loop moves on to the
        // next extension.
        viewModelScope.launch {
            // Links are matched to extensions by position
            bulkExtensions.extensions.forEachIndexed { index, extension ->
                uploadFilesToS3UseCase(
                    url = selfSignedLinks[index].url,
                    extension = extension,
                    )
                    .onStart {
                        LogInstrumentation.i("SyncFilesS3ViewModel", "uploadFiles: onStart")
                    }
                    .catch {
                        LogInstrumentation.e("SyncFilesS3ViewModel", "uploadFiles: catch", it)
                    }
                    .collect {
                        LogInstrumentation.i("SyncFilesS3ViewModel", "uploadFiles: finished for ${extension.fileResponseId}")
                        // Runs once for each value the upload emits and records it as the synced
                        // flag. For example, extension 2 gets the fileName and url of link 2, and
                        // its fileResponseId is converted to Int to serve as the record id.
                        updateSyncedFileUseCase(
                            itemResponseFileId = extension.fileResponseId.toInt(),
                            storedName = selfSignedLinks[index].fileName,
                            s3Url = selfSignedLinks[index].url,
                            isSynced = it,
                        )
                    }

            }
        }
    }
}
