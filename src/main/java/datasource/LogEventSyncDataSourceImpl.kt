package datasource

import logsync.LogEventSyncDao

/**
 * The sync events kept in the logsyncevent table through [logEventSyncDao].
 */
class LogEventSyncDataSourceImpl(
    private val logEventSyncDao: LogEventSyncDao
) : LogEventSyncDataSource
