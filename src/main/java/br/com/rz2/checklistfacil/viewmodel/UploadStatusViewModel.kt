package br.com.rz2.checklistfacil.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Exposes one value per upload run: the total file count reported by a running
 * "SyncFilesToS3Worker", emitted once when that run signals its start.
 */
class UploadStatusViewModel : ViewModel() {

    /**
     * Only the first RUNNING worker with the tag is watched. Progress updates with the same work
     * id are collapsed, so a new total appears only when a different worker starts.
     */
    fun uploadStartsFlow(context: Context): LiveData<Int> {
        return WorkManager
            .getInstance(context.applicationContext)
            .getWorkInfosByTagFlow("SyncFilesToS3Worker")
            // obter somente workers em andamento
            .map { listWorkInfo -> listWorkInfo.firstOrNull { workInfo -> workInfo.state == WorkInfo.State.RUNNING } }
            .filterNotNull()
            .map { workInfo -> Triple(workInfo.id, workInfo.progress.getInt("sync_started", 0), workInfo.progress.getInt("sync_total", 0)) }
            // obter somente quando sync começa
            .filter { progress -> progress.second == 1 && progress.third > 0 }
            // se o id do work for o mesmo, é o mesmo upload
            .distinctUntilChanged { old, new -> old.first == new.first }
            // descartar id do work
            .map { it.third }
            .asLiveData()
    }
}
