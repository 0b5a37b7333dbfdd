package logsync

import androidx.room.Dao

/**
 * Access to the logsyncevent table of the app database; implemented by LogEventSyncDaoImpl.
 */
@Dao
interface LogEventSyncDao
