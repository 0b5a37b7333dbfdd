package br.com.rz2.checklistfacil.syncGateway.domain.model

/**
 * Representa os status possíveis de uma resposta de checklist no contexto do sync gateway
 */
object SyncGatewayStatus {
    /**
     * Stored as plain integers in payloadSyncStatus, so these values must stay stable once
     * persisted; the numeric order is not a sequence the code compares against.
     */
    const val WAITING = 0 // Aguardando início do processo
    const val PROCESSING = 1 // Processando itens/ações/dados
    const val WAITING_MEDIAS = 2 // Aguardando sincronização de mídias (fotos, vídeos, áudios e assinaturas)
    const val SENDING_ANSWERS = 3 // Enviando respostas do checklist
    const val DONE = 4 // Concluído, dados sincronizados com sucesso
    const val FAILED = 5 // Falha na sincronização
    const val ON_QUEUE = 6 // Adicionado a fila silenciosa
    const val RETRYING = 7 // Enfileirado para nova tentativa
}
