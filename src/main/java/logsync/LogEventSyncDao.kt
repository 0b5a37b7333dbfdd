package logsync

import androidx.room.Dao

/**
 * Room DAO of the logsyncevent table, handed to the log sync data source.
 */
@Dao
interface LogEventSyncDao
