package dao

import androidx.room.Dao

/**
 * Room DAO of the region table of the per-user database. The app reads region rows through ORMLite, so
 * no query is declared here.
 */
@Dao
interface RegionDao
