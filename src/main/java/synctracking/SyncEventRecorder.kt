package synctracking

import app.syncdevice.SyncEventType
import app.syncdevice.SyncTrigger
import br.com.rz2.checklistfacil.application.MyApplication
import dagger.hilt.EntryPoints
import di3.LogSyncComponent

/**
 * Records a sync event of a checklist (evaluation) through the log-sync reporter of the singleton
 * component, for code that Hilt does not construct.
 */
class SyncEventRecorder {
    companion object TrackingEvents {
        @JvmStatic
        fun record(
            evaluationId: Long,
            event: SyncEventType,
            origin: SyncTrigger,
            httpStatus: Int?,
            httpMessage: String?,
        ) {
            EntryPoints.get(MyApplication.getAppContext(), LogSyncComponent::class.java)
                .saveLogSyncEventUseCase()
                .logEvaluation(evaluationId, event, origin, httpStatus, httpMessage)
        }
    }
}
