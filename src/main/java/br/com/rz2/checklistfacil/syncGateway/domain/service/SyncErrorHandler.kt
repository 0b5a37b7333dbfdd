/*
 * Records sync failures. It stores failure status 5 and a message on the checklist response,
 * broadcasts the failure, and writes analytics logs whose category and code come from the
 * exception's type. handleSyncError does all three steps in that order.
 * handlePayloadGenerationError only updates the status and broadcasts. handleStatusUpdateError
 * only logs, once per evaluation. Every log entry takes its user and company ids from the session
 * that is read once when the handler is built.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.service

import android.util.Log
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.session.model.Session
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusRequestData
import br.com.rz2.checklistfacil.syncGateway.domain.exception.SyncGatewayException
import br.com.rz2.checklistfacil.syncGateway.domain.logs.SyncGatewayLog
import br.com.rz2.checklistfacil.syncGateway.utils.SyncBroadcastManager
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Handler dedicado para tratamento de erros e falhas no sync.
 */
class SyncErrorHandler(
    private val checklistResponseLocalRepository: ChecklistResponseLocalRepository,
    private val syncErrorParser: SyncErrorParser
) {
    /**
     * Read once at construction, so every log from this instance reuses the same user and company
     * ids.
     */
    private val session: Session = SessionManager.convertPreferencesToSession()

    /**
     * Atualiza o status do checklist para falha (status 5) e armazena a mensagem de erro.
     */
    private fun updateChecklistStatusToFailed(checklistResponseId: Long, logError: String) {
        // The message is stored with status 5. Callers pass an empty string unless the exception
        // is a PayloadBuilderException, so the stored message can be blank.
        checklistResponseLocalRepository.updateChecklistResponseSyncGatewayStatus(
            checklistResponseId,
            5,
            logError
        )
    }

    /**
     * Envia um broadcast informando que o sync do checklist falhou.
     */
    private fun sendFailureBroadcast(checklistResponseId: Long) {
        // The Long id is narrowed to Int, so it reaches receivers unchanged only if it fits in Int
        // range.
        SyncBroadcastManager.sendSyncFailedBroadcast(checklistResponseId.toInt())
    }

    /**
     * Gera o log de falha de sync.
     */
    private fun logSyncFailure(
        checklistResponse: ChecklistResponse,
        startTime: Long,
        hadPendingMedias: Boolean,
        exception: Throwable,
        payloadGenerationTimeMs: Long? = null,
        networkRequestTimeMs: Long? = null,
        mediaCount: Int? = null
    ) {
        // Elapsed time is measured at logging time, so startTime must be a
        // System.currentTimeMillis value from the start of the sync. For example, a start of 10000
        // and a current time of 12500 give 2500 ms.
        val totalSyncTime = System.currentTimeMillis() - startTime
        // The failure code and the failure category are derived separately from the same
        // exception. A PayloadBuilderException therefore logs code "unknown" with category
        // data_corruption.
        SyncGatewayLog.logSync(
            checklistResponse = checklistResponse,
            executionTimeMs = totalSyncTime,
            success = false,
            hadPendingMedias = hadPendingMedias,
            userId = session.userId.toString(),
            companyId = session.companyId.toString(),
            failureDescription = exception.message ?: "Unknown error",
            failureCode = getFailureCode(exception),
            payloadGenerationTimeMs = payloadGenerationTimeMs,
            networkRequestTimeMs = networkRequestTimeMs,
            failureCategory = getFailureCategory(exception),
            mediaCount = mediaCount
        )
    }

    /**
     * Categoria de falha para analytics.
     */
    enum class FailureCategory(val value: String) {
        /**
         * The lowercase value strings, not the enum names, are what get logged.
         */
        CONNECTION_INSTABILITY("connection_instability"),
        TIMEOUT("timeout"),
        DATA_CORRUPTION("data_corruption"),
        GATEWAY_ERROR("gateway_error"),
        CANCELLATION("cancellation"),
        UNKNOWN("unknown")
    }

    /**
     * Categoriza o tipo de falha para analytics.
     */
    fun getFailureCategory(exception: Throwable): String {
        // Branch order matters here. SocketTimeoutException is an IOException subclass, so its
        // branch must come before the IOException branch, or timeouts would be reported as
        // connection instability.
        return when (exception) {
            is SocketTimeoutException -> FailureCategory.TIMEOUT.value
            is UnknownHostException -> FailureCategory.CONNECTION_INSTABILITY.value
            is IOException -> FailureCategory.CONNECTION_INSTABILITY.value
            is CancellationException -> FailureCategory.CANCELLATION.value
            is SyncGatewayException.PayloadBuilderException -> FailureCategory.DATA_CORRUPTION.value
            is SyncGatewayException.UserUnauthenticated -> FailureCategory.GATEWAY_ERROR.value
            is SyncGatewayException.PayloadException -> FailureCategory.DATA_CORRUPTION.value
            is SyncGatewayException.ServerException -> FailureCategory.GATEWAY_ERROR.value
            is HttpException -> {
                // Client and server HTTP statuses both count as gateway errors. Any other status,
                // such as 302, falls to unknown.
                when (exception.code()) {
                    in 400..499 -> FailureCategory.GATEWAY_ERROR.value
                    in 500..599 -> FailureCategory.GATEWAY_ERROR.value
                    else -> FailureCategory.UNKNOWN.value
                }
            }
            else -> FailureCategory.UNKNOWN.value
        }
    }

    /**
     * Gera o código de falha para analytics.
     */
    fun getFailureCode(exception: Throwable): String {
        // Domain exceptions map to fixed HTTP-like codes, and an HttpException reports its real
        // status, such as "404". Everything else, including IOException and
        // PayloadBuilderException, yields "unknown".
        return when (exception) {
            is SyncGatewayException.UserUnauthenticated -> "401"
            is SyncGatewayException.PayloadException -> "422"
            is SyncGatewayException.ServerException -> "500"
            is SyncGatewayException.EmptyBodyException -> "204"
            is HttpException -> exception.code().toString()
            else -> "unknown"
        }
    }

    /**
     * Trata erro na geração do payload.
     */
    fun handlePayloadGenerationError(
        exception: Throwable,
        checklistResponseId: Long
    ) {
        // Only a PayloadBuilderException carries a step that the parser turns into a readable
        // message; any other failure stores an empty message.
        val errorMessage = when (exception) {
            is SyncGatewayException.PayloadBuilderException ->
                syncErrorParser.parseMessage(exception.step)
            else -> ""
        }

        // Unlike handleSyncError, this path updates the status and broadcasts but writes no
        // sync-failure log entry.
        updateChecklistStatusToFailed(checklistResponseId, errorMessage)
        sendFailureBroadcast(checklistResponseId)
    }

    /**
     * Trata erro na atualização de status das evaluations.
     */
    fun handleStatusUpdateError(
        exception: Throwable,
        evaluations: List<PayloadStatusRequestData>,
        startTime: Long
    ) {
        // Measured once, so every evaluation in the batch logs the same duration. An empty list
        // logs nothing, and no checklist status is changed here.
        val networkRequestTime = System.currentTimeMillis() - startTime
        evaluations.forEach {
            SyncGatewayLog.logUpdate(
                identifier = it.identifier,
                executionTimeMs = networkRequestTime,
                success = false,
                deliveryByFCM = false,
                userId = session.userId.toString(),
                companyId = session.companyId.toString(),
                failureDescription = exception.message,
                failureCode = getFailureCode(exception)
            )
        }
    }

    /**
     * Trata erro geral durante o sync.
     */
    fun handleSyncError(
        exception: Throwable,
        checklistResponseId: Long,
        checklistResponse: ChecklistResponse,
        startTime: Long,
        hadPendingMedias: Boolean,
        payloadGenerationTimeMs: Long? = null,
        networkRequestTimeMs: Long? = null,
        mediaCount: Int? = null
    ) {
        // The stack trace goes to Logcat in addition to the analytics entry written below.
        Log.e(TAG, "Error during sync", exception)
        val errorMessage = when (exception) {
            is SyncGatewayException.PayloadBuilderException ->
                syncErrorParser.parseMessage(exception.step)
            else -> ""
        }

        // The failed status is written before the broadcast, so the stored status already shows
        // the failure when it is announced. The analytics log comes last.
        updateChecklistStatusToFailed(checklistResponseId, errorMessage)
        sendFailureBroadcast(checklistResponseId)
        logSyncFailure(
            checklistResponse = checklistResponse,
            startTime = startTime,
            hadPendingMedias = hadPendingMedias,
            exception = exception,
            payloadGenerationTimeMs = payloadGenerationTimeMs,
            networkRequestTimeMs = networkRequestTimeMs,
            mediaCount = mediaCount
        )
    }

    companion object {
        private const val TAG = "SyncErrorHandler"
    }
}
