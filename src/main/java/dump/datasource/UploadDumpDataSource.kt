/*
 * Wraps three remote calls as cold flows for uploading a database dump: fetching a destination
 * URL, uploading a request body to a given URL, and registering a backup URL with the backup API.
 * Each flow runs its call only when collected. It emits a single value on success and throws a
 * DumpException subtype otherwise.
 */
package dump.datasource

import app.backup.remote.DatabaseBackupApi
import app.backup.remote.DatabaseDumpApi
import br.com.rz2.checklistfacil.dump.data.datasource.model.DumpUrlResponse
import app.dump.errors.DumpException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

class UploadDumpDataSource(private val dumpUploadApi: DatabaseDumpApi, private val setDatabaseBackupApi: DatabaseBackupApi) {

    fun getDumpDatabaseUrl(): Flow<DumpUrlResponse> = flow {
        val response = dumpUploadApi.fetchDumpUrl()
        if (!response.isSuccessful) {
            val errorMessage = response.errorBody()?.string()
            throw DumpException.FetchDumpUrlException("Falha ao buscar URL do dump: $errorMessage")
        }
        // A successful status with a null body still counts as failure, so collectors never
        // receive null.
        val dumpUrlResponse = response.body()
            ?: throw DumpException.FetchDumpUrlException("Falha ao buscar URL do dump: response vazio")
        emit(dumpUrlResponse)
    }

    fun uploadDump(url: String, requestBody: RequestBody): Flow<Boolean> = flow {
        val response = dumpUploadApi.uploadDatabase(url, requestBody)
        if (!response.isSuccessful) {
            // Any non-2xx status fails, and only this message includes the HTTP status code.
            throw DumpException.UploadDumpException("Erro ${response.code()} ao fazer upload do dump: ${response.errorBody()?.string()}")
        }
        // Failure is signalled only by the thrown exception, so this flow never emits false.
        emit(true)
    }

    fun setDatabaseBackupUrl(platform: String, deviceId: String, origin: String, url: String): Flow<Boolean> = flow {
        val response =  setDatabaseBackupApi.requestBackupUrl(platform, deviceId, origin, url)
        // The backup endpoint only signals success with 201 Created
        if (response.code() != 201) {
            throw DumpException.SetBackupUrlException("Falha ao definir URL de backup do banco de dados: ${response.errorBody()?.string()}")
        }
        emit(true)
    }
}
