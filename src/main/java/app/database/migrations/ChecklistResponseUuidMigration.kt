/*
 * Adds a nullable uuid text column to checklistresponse, and existing rows get NULL.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ChecklistResponseUuidMigration {

    fun migrate(db: SQLiteDatabase) {

        // ================================
        // ADICIONA SOMENTE A COLUNA
        // ================================
        db.execSQL("ALTER TABLE checklistresponse ADD COLUMN uuid TEXT")

    }
}
