package repository

/**
 * Where the sync events of an evaluation, with the device information of the moment, are kept.
 */
interface DeviceInformationRepository
