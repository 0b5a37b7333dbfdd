/*
 * Declares the Room migrations that the database builder registers, one per version step. Each
 * migrate body is empty, so the step lets Room move the stored version forward without altering
 * any table.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_174_175: Migration = object : Migration(174, 175) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes
    }
}

val MIGRATION_175_176: Migration = object : Migration(175, 176) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes
    }
}

val MIGRATION_176_177: Migration = object : Migration(176, 177) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes
    }
}

val MIGRATION_177_178: Migration = object : Migration(177, 178) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes
    }
}

val MIGRATION_178_179: Migration = object : Migration(178, 179) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes
    }
}


/**
 * Covers only the step from 136 to 137. Its place in this file has no effect, because the builder
 * registers each migration by its version pair.
 */
val MIGRATION_136_137: Migration = object : Migration(136, 137) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes
    }
}
