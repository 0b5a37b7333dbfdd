/*
 * Implements DeviceInformationUseCase, taking the hardware and connection information use cases as
 * constructor dependencies.
 */
package device.info

class DeviceInformationUseCaseImpl(
  private val getDeviceHardwareInformationUseCase: DeviceHardwareInformationUseCase,
  private val getDeviceConnectionInformationUseCase: DeviceConnectionInformationUseCase,
) : DeviceInformationUseCase
