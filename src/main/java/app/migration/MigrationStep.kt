/*
 * Base class for a migration that carries its start and end version numbers.
 */
package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class MigrationStep constructor(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    abstract fun migrate(db: SupportSQLiteDatabase)
}
