/*
 * Declares a single-method callback that migrates a SupportSQLiteDatabase.
 */
package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

fun interface Migration {
    fun migrate(db: SupportSQLiteDatabase)
}
