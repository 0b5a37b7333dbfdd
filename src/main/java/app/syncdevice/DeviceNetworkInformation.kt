package app.syncdevice

/**
 * The network part of a device report: either a wifi or a mobile network status.
 */
interface DeviceNetworkInformation
