package dao

import androidx.room.Dao

/**
 * Room DAO of the city table of the per-user database. The app reads city rows through ORMLite, so
 * no query is declared here.
 */
@Dao
interface CityDao
