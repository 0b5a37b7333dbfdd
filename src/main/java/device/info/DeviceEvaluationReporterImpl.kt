/*
 * Implements DeviceEvaluationReporter, receiving a device-information repository and a
 * device-information use case through its constructor.
 */
package device.info

import app.syncdevice.SyncEventType
import app.syncdevice.SyncTrigger
import repository.DeviceInformationRepository

class DeviceEvaluationReporterImpl(
  private val deviceInformationRepository: DeviceInformationRepository,
  private val getDeviceInformationUseCase: DeviceInformationUseCase,
) : DeviceEvaluationReporter {

  /**
   * The body is empty, so every call returns at once with no effect, whatever arguments are
   * passed.
   */
  override fun logEvaluation(evaluationId: Long, event: SyncEventType, origin: SyncTrigger, httpStatus: Int?, httpMessage: String?) {}
}
