/*
 * Adds three integer permission flags to the actionplan table in one pass, so every existing
 * action plan starts with all three set to 1.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * MIGRAÇÃO - ActionPlan Permission
 * Estratégia: SIMPLIFICADA (Adiciona Campos)
 */
object ActionPlanPermissionMigration {

    fun migrate(db: SQLiteDatabase) {

        // SQLite only accepts adding a NOT NULL column when a non-null default is given.
        db.execSQL("ALTER TABLE actionplan ADD COLUMN allowResponsiblePermission INTEGER NOT NULL DEFAULT 1");
        db.execSQL("ALTER TABLE actionplan ADD COLUMN allowResponsibleDepartment INTEGER NOT NULL DEFAULT 1");
        db.execSQL("ALTER TABLE actionplan ADD COLUMN allowResponsibleUser INTEGER NOT NULL DEFAULT 1");

    }

}
