package br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents

import flow.Flow2
import app.cache.recovery.RecoveryFiles
import java.io.File

interface RemoteRecoveryEventDataSource {
    fun checkEvents(): Flow2<Boolean>
    fun checkRecoveryFiles(userId: String): Flow2<List<RecoveryFiles>>
    fun pushFileToStorage(userId: String, evaluationId: String, fileName: String, file: File): Flow2<Boolean>
}
