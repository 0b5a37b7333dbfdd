/*
 * Adds a NOT NULL scaleProductCanAddRecord flag to item, and existing rows get the default 1,
 * which SQLite requires for such a column.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ItemScaleColumnMigration {

    fun migrate(db: SQLiteDatabase) {

        // ================================
        // ADICIONA SOMENTE A COLUNA
        // ================================
        db.execSQL("ALTER TABLE item ADD COLUMN scaleProductCanAddRecord INTEGER NOT NULL DEFAULT 1")

    }
}
