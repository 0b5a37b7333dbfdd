package device.info

/**
 * Device information gathered for sync reports; the implementations hold what they need to read it.
 */
interface DeviceConnectionInformationUseCase
