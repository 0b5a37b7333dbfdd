package logsync

import datasource.LogEventSyncDataSource
import repository.DeviceInformationRepository

/**
 * Keeps the sync events through the local [logEventSyncDataSource].
 */
class LogEventSyncRepository(
    private val logEventSyncDataSource: LogEventSyncDataSource
) : DeviceInformationRepository
