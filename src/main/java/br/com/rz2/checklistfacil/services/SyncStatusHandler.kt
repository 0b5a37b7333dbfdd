package br.com.rz2.checklistfacil.services

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusItem
import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository
import br.com.rz2.checklistfacil.syncGateway.domain.logs.SyncGatewayLog

/**
 * Handler para processar atualizaÃ§Ãµes de status de sincronizaÃ§Ã£o recebidas via push notification.
 *
 * Este handler recebe dados de uma push notification e atualiza o status de sincronizaÃ§Ã£o
 * do payload correspondente no banco de dados local.
 *
 * @param syncPayloadRepository O repositÃ³rio de SyncPayload injetado via Hilt
 */
class SyncStatusHandler(
    private val syncPayloadRepository: SyncPayloadRepository
) {

    companion object {
        private const val TAG = "SyncStatusHandler"
    }

    /**
     * Cria uma Intent para voltar para a MainActivity.
     * Esta Ã© a activity principal da aplicaÃ§Ã£o que serÃ¡ focada quando o push notification for clicado.
     *
     * @param context O contexto da aplicaÃ§Ã£o Android
     * @return Intent configurada para MainActivity com flags apropriadas
     */
    private fun createMainActivityIntent(context: Context): Intent {
        // NEW_TASK is required because the caller's context may not be an Activity; CLEAR_TOP
        // reuses an existing MainActivity instead of stacking a new one.
        return Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Atualiza o status de sincronizaÃ§Ã£o no banco de dados local.
     *
     * @param updateSyncStatus Objeto contendo os dados do payload a ser atualizado
     */
    private fun updateSyncStatus(updateSyncStatus: PayloadStatusItem) {
        // Atualiza o status de sincronizaÃ§Ã£o no banco de dados local
        syncPayloadRepository.updateChecklistResponse(updateSyncStatus)
    }

    /**
     * Calcula o tempo de percepÃ§Ã£o do usuÃ¡rio para o payload atualizado.
     *
     * @param payloadStatusItem Objeto contendo os dados do payload atualizado
     * @return Tempo de percepÃ§Ã£o, ou null se nÃ£o puder ser calculado
     */
    private fun calculateUserPerceptionTime(payloadStatusItem: PayloadStatusItem): Long? {
        // A null result is passed on unchanged to the success log.
        return syncPayloadRepository.calculateUserPerceptionTime(
            identifier = payloadStatusItem.identifier,
            evaluationId = payloadStatusItem.evaluationId
        )
    }

    /**
     * Processa os dados recebidos do push notification e atualiza o status de sincronizaÃ§Ã£o.
     *
     * Este mÃ©todo extrai os dados do Map recebido,
     * atualiza o status de sincronizaÃ§Ã£o no banco local e retorna uma Intent para
     * direcionar o usuÃ¡rio para a MainActivity.
     *
     * @param context O contexto da aplicaÃ§Ã£o Android
     * @param data Map contendo os dados do payload recebidos via push notification
     * @return Intent configurada para MainActivity
     */
    fun handleSyncStatusUpdate(context: Context, data: Map<String, String>): Intent {
        // Read before runCatching, so a failure here is not caught and is not logged through
        // SyncGatewayLog.
        val session = SessionManager.convertPreferencesToSession()
        // Registra o tempo de inÃ­cio para calcular a duraÃ§Ã£o da operaÃ§Ã£o
        val startTime = System.currentTimeMillis()
        // Extrai os identificadores necessÃ¡rios dos dados recebidos
                        return runCatching {
            // A missing identifier becomes an empty string rather than aborting, so the update
            // still runs with it.
            val identifier = data["identifier"] ?: ""
            // Blank or missing numeric fields become 0 instead of failing, but a non-numeric value
            // throws NumberFormatException, which the runCatching turns into the failure log.
            val evaluationId = data["evaluationId"]?.takeIf { it.isNotBlank() }?.toLong() ?: 0L
            // Extrai os campos de status e erro
            val subStatus = data["status"]?.takeIf { it.isNotBlank() }?.toInt() ?: 0
            val errorMessage = data["error_message"]
            val errorStatusCode = data["error_status_code"]
            val errorLastStepSuccess = data["error_step"]?.takeIf { it.isNotBlank() }?.toInt() ?: 0
            val originalPayload = data["error_original_payload"]
            val actionPlanId = data["actionPlanId"]?.takeIf { it.isNotBlank() }?.toLong() ?: 0L
            val payloadStatusItem = PayloadStatusItem(
                identifier = identifier,
                evaluationId = evaluationId,
                actionPlanId = actionPlanId,
                status = subStatus,
                errorStep = errorLastStepSuccess,
                errorMessage = errorMessage,
                errorStatusCode = errorStatusCode,
                errorOriginalPayload = originalPayload
            )
            // The update must run before the perception time is calculated, because that
            // calculation reads the repository for the same identifier and evaluationId.
            updateSyncStatus(payloadStatusItem)
            // Calcula a duraÃ§Ã£o da operaÃ§Ã£o
            val duration = System.currentTimeMillis() - startTime

            // Calcula o tempo de percepÃ§Ã£o do usuÃ¡rio
            val userPerceptionTime = calculateUserPerceptionTime(payloadStatusItem)

            // Registra log de sucesso com informaÃ§Ãµes detalhadas
            SyncGatewayLog.logUpdate(
                identifier = data["identifier"] ?: "",
                executionTimeMs = duration,
                success = true,
                deliveryByFCM = true,
                userId = session.userId.toString(),
                companyId = session.companyId.toString(),
                userPerceptionTimeMs = userPerceptionTime
            )

        }.fold(
            onSuccess = {
            }, onFailure = { th: Throwable ->
                Log.e(TAG, "Erro ao processar updateSyncStatus", th)

                // Calcula a duraÃ§Ã£o mesmo em caso de falha
                val duration = System.currentTimeMillis() - startTime

                // Registra log de erro com informaÃ§Ãµes detalhadas
                SyncGatewayLog.logUpdate(
                    identifier = data["identifier"] ?: "",
                    executionTimeMs = duration,
                    success = false,
                    deliveryByFCM = true,
                    userId = session.userId.toString(),
                    companyId = session.companyId.toString(),
                    failureDescription = th.toString()
                )

            }
        ).let {
            // Envia o broadcast ACTION_NEW_SYNC_FINISHED
            val broadcastHelper = LocalBroadcastManager.getInstance(MyApplication.getAppContext())
            // Sent after both success and failure, so listeners refresh whether or not the update
            // worked.
            val broadcast = Intent("br.com.rz2.checklistfacil.ACTION_NEW_SYNC_FINISHED")
            broadcastHelper.sendBroadcast(broadcast)

            // The return inside let leaves the function, so the fold result is never used.
            return createMainActivityIntent(context)
        }
    }
}
