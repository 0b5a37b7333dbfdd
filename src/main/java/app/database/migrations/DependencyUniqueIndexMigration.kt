/*
 * Deduplicates dependency by itemId and option, keeping the lowest id, and drops dependencyitem
 * rows not tied to a kept dependency. It then dedupes dependencyitem by dependency_id and itemId
 * and adds unique indexes on both pairs. On any error it logs and returns normally, skipping the
 * remaining statements.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

// Remove duplicatas e adiciona unique indexes em dependency e dependencyitem
object DependencyUniqueIndexMigration {

    fun migrate(db: SQLiteDatabase) {
        try {
            // For example, dependency ids 3 and 7 that share itemId and option keep 3, and the
            // items of 7 are deleted; an empty dependency table deletes every item.
            db.execSQL(
                """
                DELETE FROM dependencyitem WHERE dependency_id NOT IN (
                    SELECT MIN(id) FROM dependency GROUP BY itemId, option
                )
                """.trimIndent()
            )

            db.execSQL(
                """
                DELETE FROM dependency WHERE id NOT IN (
                    SELECT MIN(id) FROM dependency GROUP BY itemId, option
                )
                """.trimIndent()
            )

            db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS idx_dependency_itemId_option ON dependency (itemId, option)"
            )

            db.execSQL(
                """
                DELETE FROM dependencyitem WHERE id NOT IN (
                    SELECT MIN(id) FROM dependencyitem GROUP BY dependency_id, itemId
                )
                """.trimIndent()
            )

            db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS idx_dependencyitem_dependencyId_itemId ON dependencyitem (dependency_id, itemId)"
            )
        } catch (error: Throwable) {
            AppLogger.d("Migration_20260416_AddUniqueIndexToDependency", error)
        }
    }
}
