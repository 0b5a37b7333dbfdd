package dao

import androidx.room.Dao

/**
 * Room DAO of the state table of the per-user database. The app reads state rows through ORMLite, so
 * no query is declared here.
 */
@Dao
interface StateDao
