package br.com.rz2.checklistfacil.services

import android.content.Context
import android.content.Intent
import android.util.Log
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayEntryPoint
import dagger.hilt.EntryPoints
import kotlin.jvm.JvmStatic

/**
 * SyncStatusHandlerWrapper deve ser a Ãºnica classe do contexto de messages
 * a ser acessada pela camada java
 */
object SyncStatusHandlerWrapper {

    /**
     * Processa a atualização de status de sincronização e retorna a Intent para a MainActivity.
     */
    @JvmStatic
    fun updateSyncStatus(
        context: Context,
        data: Map<String, String>
    ): Intent {
        // Also covers failures before the handler runs, such as obtaining the entry point or
        // building the repository, so Java callers always get an Intent.
        return runCatching {
            val messageContainerEntryPoint = EntryPoints.get(
                context.applicationContext,
                SyncGatewayEntryPoint::class.java
            )
            // A new handler is built on every call; it holds no state between notifications.
            val handler =
                SyncStatusHandler(messageContainerEntryPoint.syncPayloadRepository())
            handler.handleSyncStatusUpdate(context, data)
        }.getOrElse { th ->
            Log.e("SyncStatusHandlerWrapper", "Erro ao processar updateSyncStatus", th)
            // fallback
            Intent(context, MainActivity::class.java).apply {
                // Same flags as the handler's own Intent, so a failed update opens the app the
                // same way.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }
}
}
