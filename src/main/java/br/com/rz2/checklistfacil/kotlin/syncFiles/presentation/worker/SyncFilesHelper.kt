/*
 * Fetches the files waiting for upload, asks for a presigned S3 link for each batch, and saves
 * each link against its file response. The constructor resolves all three use cases from a Hilt
 * entry point, so they are ready before any method runs. Callers on a plain thread use the
 * blocking wrapper, which runs the suspend pipeline and reports success as a Boolean.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.content.Context
import android.util.Log
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesWorkerEntryPoint
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.SaveS3UrlListUseCase
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking

class SyncFilesHelper(
    private val context: Context,
) {

    private lateinit var getFilesToSyncForS3UseCase: GetFilesToSyncForS3UseCase
    lateinit var getS3SelfSignedLinkRepository: GetS3SelfSignedLinkUseCase
    lateinit var saveS3UrlListUseCase: SaveS3UrlListUseCase

    /**
     * This must run during construction, because reading a lateinit field before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    init {
        injectDependencies()
    }

    /**
     * Batches are handled one after another. Within a batch, link i is saved under extensions[i].
     * If a batch returns more links than extensions, the index fails. Any exception, whether from
     * either flow or from a save, stops the run and makes it return false.
     */
    private suspend fun getFilesToSyncAndSaveUrl(): Boolean {
        return try {
            getFilesToSyncForS3UseCase()
                .onStart { Log.i(tag, "getFilesToSync: onStart") }
                .collect { filesWrapped ->
                    getS3SelfSignedLinkRepository(filesWrapped)
                        .onStart { Log.i(tag, "getS3SelfSignedUrl: onStart") }
                        .onCompletion { Log.i(tag, "getS3SelfSignedUrl: onCompletion") }
                        .collect { listFilesWithUrl ->
                            // Links come back in the same order as the extensions they were requested for
                            listFilesWithUrl.forEachIndexed { index, presignedWrapper ->
                                saveS3UrlListUseCase(
                                    itemFileResponseId = filesWrapped.extensions[index].fileResponseId,
                                    s3Url = presignedWrapper.url,
                                    storedName = presignedWrapper.fileName
                                )
                            }
                        }
                }
            true  // Return true on success
        } catch (e: Exception) {
            Log.e(tag, "Error during sync", e)
            false  // Return false on error
        }
    }



    private fun injectDependencies() {
        // The application context is passed, so the entry point is looked up in the
        // application-level Hilt component.
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                SyncFilesWorkerEntryPoint::class.java
            )
        getFilesToSyncForS3UseCase = hiltEntryPoint.getFilesToSyncForS3UseCase()
        getS3SelfSignedLinkRepository = hiltEntryPoint.getS3SelfSignedLinkRepository()
        saveS3UrlListUseCase = hiltEntryPoint.saveS3UrlListUseCase()
    }


    /**
     * runBlocking holds the calling thread until every batch finishes, so calling this on the main
     * thread would stall it.
     */
    fun getFilesToSyncAndSaveUrlSync(): Boolean {
        return runBlocking {
            getFilesToSyncAndSaveUrl()
        }
    }


    companion object {
        private const val tag = "SyncFilesHelper"
    }
}
