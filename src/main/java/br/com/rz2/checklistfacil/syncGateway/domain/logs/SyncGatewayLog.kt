/*
 * Turns the result of a sync run or a status update into an attribute map and hands it to
 * AppLogger as a "sync_gateway" or "sync_gateway_update" event. Both methods start from fixed
 * keys, add optional metrics only when they are non-null, and add failure fields only when success
 * is false. Any Exception raised while doing this goes to Logcat instead of reaching the caller.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.logs

import android.util.Log
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import logging.AppLogger
import kotlin.jvm.JvmStatic

/**
 * Has no instance members; callers use the companion functions.
 */
class SyncGatewayLog {

    companion object {
        /**
         * In the shown code this tag is used only to report failures of the logging itself.
         */
        private const val TAG = "SyncGatewayLogService"

        /**
         * Registra evento de sincronização no New Relic
         */
        @Suppress("LongParameterList")
        fun logSync(
            checklistResponse: ChecklistResponse,
            executionTimeMs: Long,
            success: Boolean,
            hadPendingMedias: Boolean,
            userId: String,
            companyId: String,
            failureDescription: String? = null,
            failureCode: String? = null,
            payloadGenerationTimeMs: Long? = null,
            networkRequestTimeMs: Long? = null,
            failureCategory: String? = null,
            mediaCount: Int? = null,
            mediaTotalSizeBytes: Long? = null,
            mediaSuccessCount: Int? = null,
            mediaFailureCount: Int? = null,
        ) {
            try {
                // The value type is Any? because the failure keys can be stored as null; the
                // identifier comes from the response's uniqueCode.
                val params = mutableMapOf<String, Any?>(
                    "execution_time_ms" to executionTimeMs,
                    "success" to success,
                    "has_medias" to hadPendingMedias,
                    "company_id" to companyId,
                    "user_id" to userId,
                    "evaluation_identifier" to checklistResponse.uniqueCode,
                )

                // Adiciona métricas de performance se disponíveis
                payloadGenerationTimeMs?.let { params["payload_generation_time_ms"] = it }
                // A null metric leaves its key out of the map instead of storing a null value.
                networkRequestTimeMs?.let { params["network_request_time_ms"] = it }

                // Adiciona métricas de mídia se disponíveis
                mediaCount?.let { params["media_count"] = it }
                // Each media metric is added on its own; for example, mediaCount=3 with a null
                // size gives media_count but no media_total_size_bytes.
                mediaTotalSizeBytes?.let { params["media_total_size_bytes"] = it }
                mediaSuccessCount?.let { params["media_success_count"] = it }
                mediaFailureCount?.let { params["media_failure_count"] = it }

                // Adiciona informações de falha se não foi bem-sucedida
                if (!success) {
                    // Unlike the metrics, these keys are stored even when null, so every failed
                    // event has them; a successful event omits them even if values are passed.
                    params["failure_description"] = failureDescription
                    params["failure_code"] = failureCode
                    // Category is stored only when it is non-null, even on failure.
                    failureCategory?.let { params["failure_category"] = it }
                }

                AppLogger.logEvent(
                    event = "sync_gateway",
                    attributes = params,
                )
            } catch (e: Exception) {
                // Catching here keeps a logging error from breaking the sync flow that called
                // logSync.
                Log.e(TAG, "Error logging sync gateway event to New Relic", e)
            }
        }

        /**
         * Registra evento de atualização de status no New Relic
         */
        @Suppress("LongParameterList")
        @JvmStatic
        fun logUpdate(
            identifier: String,
            executionTimeMs: Long,
            success: Boolean,
            deliveryByFCM: Boolean,
            userId: String,
            companyId: String,
            failureDescription: String? = null,
            failureCode: String? = null,
            failureCategory: String? = null,
            backendErrorStatusCode: Int? = null,
            userPerceptionTimeMs: Long? = null,
        ) {
            // @JvmStatic lets Java call SyncGatewayLog.logUpdate directly, while logSync needs
            // Companion from Java; the identifier is a plain string, not a ChecklistResponse.
            try {
                // delivery_by_fcm takes the place of has_medias from the sync event.
                val params = mutableMapOf<String, Any?>(
                    "execution_time_ms" to executionTimeMs,
                    "success" to success,
                    "delivery_by_fcm" to deliveryByFCM,
                    "company_id" to companyId,
                    "user_id" to userId,
                    "evaluation_identifier" to identifier,
                )

                // Adiciona métricas de erro do backend se disponíveis
                backendErrorStatusCode?.let { params["backend_error_status_code"] = it }
                // Both backend metrics are optional and are left out when null.
                userPerceptionTimeMs?.let { params["user_perception_time_ms"] = it }

                // Adiciona informações de falha se não foi bem-sucedida
                if (!success) {
                    // For example, success=false with failureCode=null records failure_code as
                    // null.
                    params["failure_description"] = failureDescription
                    params["failure_code"] = failureCode
                    failureCategory?.let { params["failure_category"] = it }
                }

                // A separate event name keeps status updates apart from sync runs.
                AppLogger.logEvent(
                    event = "sync_gateway_update",
                    attributes = params,
                )
            } catch (e: Exception) {
                // The message names the sync event even here, so the stack trace is what shows
                // that logUpdate failed.
                Log.e(TAG, "Error logging sync gateway event to New Relic", e)
            }
        }
    }
}
