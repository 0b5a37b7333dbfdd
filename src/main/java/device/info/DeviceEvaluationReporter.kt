/*
 * Declares a single-method contract taking an evaluation id, sync event type, trigger, and
 * optional HTTP status and message.
 */
package device.info

import app.syncdevice.SyncEventType
import app.syncdevice.SyncTrigger

interface DeviceEvaluationReporter {
  fun logEvaluation(evaluationId: Long, event: SyncEventType, origin: SyncTrigger, httpStatus: Int?, httpMessage: String?)
}
