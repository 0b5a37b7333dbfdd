package device.info

/**
 * Store of the device sync events that the evaluation reporter writes to.
 */
interface DeviceInformationRepository
