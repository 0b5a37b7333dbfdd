/*
 * Logs an info message when fetching of self-signed links begins; invoke takes a collector of
 * SelfSignedLink lists and emits nothing to it.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.util.Log
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model.SelfSignedLink
import kotlinx.coroutines.flow.FlowCollector

class SyncFilesToS3WorkerSelfSignedLinksOnStart {
    suspend operator fun invoke(collector: FlowCollector<List<SelfSignedLink>>) {
        Log.i("SyncFilesToS3Worker", "Fetching self-signed links...")
    }
}
