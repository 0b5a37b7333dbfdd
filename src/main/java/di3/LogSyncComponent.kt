package di3

import device.info.DeviceEvaluationReporter

/**
 * Componente de Log Sync
 */
interface LogSyncComponent {

    /**
     * Fornece o caso de uso para salvar eventos de sincronização
     */
    fun saveLogSyncEventUseCase(): DeviceEvaluationReporter

}
