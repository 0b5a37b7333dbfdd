package datasource

/**
 * Local source of the sync events logged per evaluation.
 */
interface LogEventSyncDataSource
