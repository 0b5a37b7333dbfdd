/*
 * Contract for uploading a file to storage and reporting whether it succeeded.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase

import kotlinx.coroutines.flow.Flow
import java.io.File

interface StorageFirebaseService {
    fun pushFileToStorage(
        userId: String,
        evaluationId: String,
        fileName: String,
        file: File
    ): Flow<Boolean>
}
