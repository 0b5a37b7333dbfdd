/*
 * Sends locally stored checklist responses to a remote sync gateway and polls the gateway for the
 * processing status of responses already sent. sync reads the response from the local repository,
 * builds a payload, posts it through the remote data source, writes the result status back locally
 * and logs timing and media statistics. getStatus gathers the responses returned by
 * getChecklistSyncedOnGateway, asks the server for their status and hands each returned item to
 * ChecklistStatusUpdater. Failures go to SyncErrorHandler, and SyncBroadcastManager reports start,
 * progress and finish by checklist response id.
 */
package br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository

import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.session.model.Session
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.SyncPayloadRemoteDataSource
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusItem
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusRequestData
import br.com.rz2.checklistfacil.syncGateway.domain.logs.SyncGatewayLog
import br.com.rz2.checklistfacil.syncGateway.domain.service.ChecklistStatusUpdater
import br.com.rz2.checklistfacil.syncGateway.domain.service.MediaValidator
import br.com.rz2.checklistfacil.syncGateway.domain.service.PayloadGenerator
import br.com.rz2.checklistfacil.syncGateway.domain.service.SyncErrorHandler
import br.com.rz2.checklistfacil.syncGateway.utils.SyncBroadcastManager
import java.sql.SQLException
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Holds no mutable state of its own besides the session captured at construction; all persistence
 * goes through the injected local repository and services.
 */
class SyncPayloadRepository(
    private val remoteDataSource: SyncPayloadRemoteDataSource,
    private val checklistResponseLocalRepository: ChecklistResponseLocalRepository,
    private val payloadGenerator: PayloadGenerator,
    private val mediaValidator: MediaValidator,
    private val checklistStatusUpdater: ChecklistStatusUpdater,
    private val syncErrorHandler: SyncErrorHandler
) {

    /**
     * Read once when the repository is created, so the userId and companyId written to every log
     * come from the session as it was at that moment.
     */
    private val session: Session = SessionManager.convertPreferencesToSession()

    

    /**
     * Builds a PayloadStatusRequest from a list of checklists
     */
    private fun buildPayloadStatusRequest(
        checklists: List<ChecklistResponse>
    ): PayloadStatusRequest {
        // Produces one request entry per checklist, in the same order, pairing its uniqueCode with
        // its evaluationId.
        val evaluations = checklists.map { checklist ->
            PayloadStatusRequestData(
                identifier = checklist.uniqueCode,
                evaluationId = checklist.evaluationId
            )
        }

        return PayloadStatusRequest(evaluations = evaluations)
    }

    /**
     * Handles successful synchronization
     */
    private fun handleSyncSuccess(
        checklistResponseId: Long,
        checklistResponse: ChecklistResponse,
        success: Boolean
    ) {
        // Status 1 is written only when the server reported success and the response is not marked
        // for email; for example success = true with isSendEmail = true gives 0, and success =
        // false always gives 0.
        val finalStatus = if (success && !checklistResponse.isSendEmail) 1 else 0

        checklistResponseLocalRepository.updateChecklistResponseSyncGatewayStatus(
            checklistResponseId,
            finalStatus,
            ""
        )

        // The broadcast depends only on isSendEmail, so the finish or send-by-email broadcast goes
        // out even when success is false.
        checklistResponse.let { response ->
            if (response.isSendEmail) {
                SyncBroadcastManager.sendSyncSendByEmailBroadcast(checklistResponseId.toInt())
            } else {
                SyncBroadcastManager.sendSyncFinishBroadcast(checklistResponseId.toInt())
            }
        }
    }

    /**
     * Logs successful status updates
     */
    private fun logStatusUpdateSuccess(
        evaluations: List<PayloadStatusRequestData>,
        startTime: Long,
        backendErrorCodes: Map<String, Int?> = emptyMap()
    ) {
        val endTime = System.currentTimeMillis()
        // One elapsed time is measured for the whole status request and shared by every logged
        // identifier.
        val totalTimeMs = endTime - startTime

        // Logs every identifier sent in the request, not just those the server returned;
        // identifiers missing from backendErrorCodes are logged with a null error code.
        evaluations.forEach { evaluation ->
            // Para todos os códigos únicos que estavam no request
            SyncGatewayLog.logUpdate(
                identifier = evaluation.identifier,
                executionTimeMs = totalTimeMs,
                success = true,
                deliveryByFCM = false,
                userId = session.userId.toString(),
                companyId = session.companyId.toString(),
                backendErrorStatusCode = backendErrorCodes[evaluation.identifier]
            )
        }
    }

    /**
     * Logs successful synchronization
     */
    private fun logSyncSuccess(
        checklistResponse: ChecklistResponse,
        startTime: Long,
        hadPendingMedias: Boolean,
        payloadGenerationTimeMs: Long? = null,
        networkRequestTimeMs: Long? = null,
        mediaCount: Int? = null
    ) {
        val endTime = System.currentTimeMillis()
        val totalTimeMs = endTime - startTime

        // Calcula estatísticas de mídias se estava pendente
        val (totalSizeBytes, syncedCount, pendingCount) = if (hadPendingMedias) {
            val stats = mediaValidator.getMediaStats(checklistResponse.id.toLong())
            Triple(
                if (stats.totalSizeBytes > 0) stats.totalSizeBytes else null,
                if (stats.totalCount > 0) stats.syncedCount else null,
                if (stats.totalCount > 0) stats.pendingCount else null
            )
        } else {
            Triple(null, null, null)
        }

        SyncGatewayLog.logSync(
            checklistResponse = checklistResponse,
            executionTimeMs = totalTimeMs,
            success = true,
            hadPendingMedias = hadPendingMedias,
            userId = session.userId.toString(),
            companyId = session.companyId.toString(),
            payloadGenerationTimeMs = payloadGenerationTimeMs,
            networkRequestTimeMs = networkRequestTimeMs,
            mediaCount = mediaCount,
            mediaTotalSizeBytes = totalSizeBytes,
            mediaSuccessCount = syncedCount,
            mediaFailureCount = pendingCount
        )
    }

    /**
     * Updates the last sync attempt date for a checklist response
     */
    private fun updateLastSyncAttemptDate(checklistResponseId: Long) {
        // Any exception from the date update is swallowed, so sync goes on to broadcast and send
        // even if this write fails.
        try {
            checklistResponseLocalRepository.updateLastSyncAttemptDate(
                checklistResponseId.toInt(),
                Date()
            )
        } catch (e: Exception) {
            // Failure is ignored; execution continues.
        }
    }

    /**
     * Updates the checklist response status to "Sending Answers"
     */
    private fun updateStatusToSendingAnswers(checklistResponseId: Long) {
        checklistResponseLocalRepository.updateChecklistResponseSyncGatewayStatus(
            checklistResponseId,
            3,
            ""
        )
        SyncBroadcastManager.sendSyncProgressBroadcast(checklistResponseId.toInt())
    }

    /**
     * Calcula o tempo de percepção do usuário (tempo entre finalização e início do envio)
     * 
     * @param identifier Identificador único do checklist
     * @param evaluationId ID da avaliação
     * @return Tempo de percepção em milissegundos, ou null se não conseguir calcular
     */
    fun calculateUserPerceptionTime(identifier: String, evaluationId: Long): Long? {
        // Returns null if neither lookup finds a checklist, if its endDate is null, or if any
        // lookup throws. With an endDate of 10:00:00.000 and a current time of 10:00:05.000, the
        // result is 5000.
        return try {
            // Tenta buscar por uniqueCode primeiro
            var checklist = checklistResponseLocalRepository.getByUniqueCode(identifier)
            
            // Se não encontrar, tenta por evaluationId
            if (checklist == null) {
                checklist = checklistResponseLocalRepository.getByEvaluationId(evaluationId.toInt())
            }

            checklist?.endDate?.let { endDate ->
                val currentTime = System.currentTimeMillis()
                currentTime - endDate.time // Tempo entre finalização e início do envio
            }
        } catch (e: Exception) {
            // Falha silenciosa para não afetar o fluxo de sincronização
            null
        }
    }

    /**
     * Busca valores do ChecklistResponse para fallback.
     */
    fun getChecklistValuesForFallback(checklistResponseId: Long): ChecklistResponse {
        // The Long id is narrowed to Int because the local repository looks rows up by Int.
        return checklistResponseLocalRepository.getById(checklistResponseId.toInt())
    }

    /**
     * Fetches the payload update status from the server
     */
    fun getStatus(): Flow<Unit> = flow {
        val startTime = System.currentTimeMillis()
        val checklistsToSendHistory = checklistResponseLocalRepository.getChecklistSyncedOnGateway()

        if (checklistsToSendHistory.isNotEmpty()) {
            val request = buildPayloadStatusRequest(checklistsToSendHistory)

            remoteDataSource.status(request)
                .catch { exception ->
                    syncErrorHandler.handleStatusUpdateError(exception, request.evaluations, startTime)
                    throw exception // Rethrow the exception after handling
                }
                .collect { statusResponse ->
                    val backendErrorCodes =
                        mutableMapOf<String, Int?>() // identifier (uniqueCode) -> backend error code
                    // Each item is applied locally before its error code is read. If two items
                    // share an identifier, the later code overwrites the earlier one in the map.
                    statusResponse.data.forEach { data ->
                        checklistStatusUpdater.updateChecklistResponse(data)
                        backendErrorCodes[data.identifier] =
                            checklistStatusUpdater.getBackendErrorStatusCode(data)
                    }
                    logStatusUpdateSuccess(request.evaluations, startTime, backendErrorCodes)
                }
        }

        emit(Unit)
    }

    /**
     * Checks if there are pending medias for a checklist response
     */
    @Throws(SQLException::class)
    fun hasPendingMedias(checklistResponseId: Long): Boolean {
        return mediaValidator.hasPendingMedias(checklistResponseId)
    }

    /**
     * Synchronizes checklist response data with the server
     */
    @Throws(SQLException::class)
    suspend fun sync(checklistResponseId: Long) {
        updateLastSyncAttemptDate(checklistResponseId)
        SyncBroadcastManager.sendSyncStartBroadcast(checklistResponseId.toInt())

        // Loaded before the flows start so that the success and error paths both log and broadcast
        // against the same snapshot.
        val checklistResponse = checklistResponseLocalRepository.getById(checklistResponseId.toInt())
        // hadPendingMedias is taken from hasAnyMedias, not from mediaValidator.hasPendingMedias.
        val hadPendingMedias = checklistResponseLocalRepository.hasAnyMedias(checklistResponseId)
        
        // Calcula estatísticas de mídias
        val mediaStats = mediaValidator.getMediaStats(checklistResponseId)
        // The count passed to the logs is the number of pending media when sync starts.
        val mediaCount = mediaStats.pendingCount
        
        val startTime = System.currentTimeMillis()
        // Both vars are set inside the flow lambdas and read after collection ends. A
        // networkRequestStartTime of 0 means the network request never started.
        var payloadGenerationTimeMs = 0L
        var networkRequestStartTime = 0L

        flow {
            val payloadStartTime = System.currentTimeMillis()
            val payload = payloadGenerator.generatePayloadForSync(checklistResponseId)
            // Only payload generation is timed here, not the emit into the downstream collect.
            payloadGenerationTimeMs = System.currentTimeMillis() - payloadStartTime
            emit(payload)
        }
            .catch { exception ->
                syncErrorHandler.handlePayloadGenerationError(exception, checklistResponseId)
            }
            .collect { syncPayloadRequest ->
                networkRequestStartTime = System.currentTimeMillis()
                remoteDataSource.sync(syncPayloadRequest)
                    .onStart {
                        updateStatusToSendingAnswers(checklistResponseId)
                    }
                    .catch { exception ->
                        val errorNetworkTime = System.currentTimeMillis() - networkRequestStartTime
                        syncErrorHandler.handleSyncError(
                            exception = exception,
                            checklistResponseId = checklistResponseId,
                            checklistResponse = checklistResponse,
                            startTime = startTime,
                            hadPendingMedias = hadPendingMedias,
                            payloadGenerationTimeMs = payloadGenerationTimeMs,
                            networkRequestTimeMs = errorNetworkTime,
                            mediaCount = mediaCount
                        )
                        // Rethrowing sends the error out of sync, past the outer catch, so
                        // logSyncSuccess below is skipped.
                        throw exception
                    }
                    .collect { success ->
                        handleSyncSuccess(checklistResponseId, checklistResponse, success)
                    }
            }

        // When payload generation failed, the start time is still 0 and the network time is null.
        // Otherwise it runs until collection finishes, including handleSyncSuccess; for example a
        // start of 1000 and an end of 1450 give 450.
        val networkRequestTimeMs =
            if (networkRequestStartTime > 0) System.currentTimeMillis() - networkRequestStartTime else null

        logSyncSuccess(
            checklistResponse = checklistResponse,
            startTime = startTime,
            hadPendingMedias = hadPendingMedias,
            payloadGenerationTimeMs = payloadGenerationTimeMs,
            networkRequestTimeMs = networkRequestTimeMs,
            mediaCount = mediaCount
        )
    }

    /**
     * Exposes the same single-item update that getStatus applies to each item in the server
     * response, for callers that already have a PayloadStatusItem.
     */
    fun updateChecklistResponse(payloadStatusItem: PayloadStatusItem) {
        checklistStatusUpdater.updateChecklistResponse(payloadStatusItem)
    }
}
