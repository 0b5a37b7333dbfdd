package dao

import androidx.room.Dao

/**
 * Room DAO of the country table of the per-user database. The app reads country rows through ORMLite, so
 * no query is declared here.
 */
@Dao
interface CountryDao
