/*
 * Room database that stores Job rows, converts list fields with ListConverter and hands out a
 * JobDao. Its companion holds the step from schema version 1 to 2, reached through
 * getMigration1To2 so a Room builder can register it. SQLite cannot change a table's primary key
 * in place, so the step builds a new jobs table keyed on (id, queue, userId). It then copies the
 * rows over, drops the old table, renames the new one and adds two indexes.
 */
package br.com.rz2.checklistfacil.queue.infra

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.JobDao
import db.Job

/**
 * Room checks the migrated schema against the Job entity on open, so the columns, key and index
 * names built below must match it.
 */
@Database(entities = [Job::class], version = 2)
@TypeConverters(ListConverter::class)
abstract class QueueDatabase : RoomDatabase() {
    abstract fun getJobDao(): JobDao

    companion object {
        /**
         * Rows that share the same id, queue and userId break the new composite key, so the INSERT
         * fails and the migration aborts.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // 1. Criar nova tabela
                db.execSQL("""
                    CREATE TABLE jobs_new (
                        id TEXT NOT NULL,
                        userId TEXT NOT NULL,
                        queue TEXT NOT NULL,
                        identifier TEXT NOT NULL,
                        data TEXT NOT NULL,
                        createdAt INTEGER NOT NULL,
                        PRIMARY KEY(id, queue, userId)
                    )
                """)

                // 2. Copiar dados
                db.execSQL("""
                    INSERT INTO jobs_new (id, userId, queue, identifier, data, createdAt)
                    SELECT id, userId, queue, identifier, data, createdAt
                    FROM jobs
                """)

                // 3. Remover tabela antiga
                db.execSQL("DROP TABLE jobs")

                // 4. Renomear nova tabela
                db.execSQL("ALTER TABLE jobs_new RENAME TO jobs")

                // 5. Recriar índices
                db.execSQL("""
                    CREATE INDEX index_jobs_queue_identifier_userId 
                    ON jobs (queue, identifier, userId)
                """)

                // The index names follow Room's index_<table>_<columns> pattern, which the schema
                // check compares by name.
                db.execSQL("""
                    CREATE INDEX index_jobs_queue_createdAt_userId 
                    ON jobs (queue, createdAt, userId)
                """)
            }
        }

        fun getMigration1To2(): Migration = migration1To2
    }
}
