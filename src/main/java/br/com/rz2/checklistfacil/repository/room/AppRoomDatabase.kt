/*
 * Room database exposing DAOs for units, tasks, regions, countries, states, cities, log sync and
 * item responses, with one shared instance kept in the companion object. getInstance builds it on
 * first use and then reuses it. clearInstance closes and drops it, so the next getInstance builds
 * a new one and names the file from the session user at that moment.
 */
package br.com.rz2.checklistfacil.repository.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.JournalMode
import dao.CityDao
import dao.CountryDao
import dao.RegionDao
import dao.StateDao
import app.unit.dao.UnitDao
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao
import java.io.IOException
import logsync.LogEventSyncDao

abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun unitDao(): UnitDao

    abstract fun taskDao(): TaskDao

    abstract fun taskFileDao(): TaskFileDao

    abstract fun taskResponsibleDao(): TaskResponsibleDao

    abstract fun regionDao(): RegionDao

    abstract fun countryDao(): CountryDao

    abstract fun stateDao(): StateDao

    abstract fun cityDao(): CityDao

    abstract fun logEventSyncDao(): LogEventSyncDao

    abstract fun itemResponseDao(): ItemResponseDao

    companion object {
        /**
         * Volatile so that the unlocked first read in getInstance sees an instance written by
         * another thread.
         */
        @Volatile
        private var INSTANCE: AppRoomDatabase? = null

        private fun buildDatabase(context: Context): AppRoomDatabase {
            // A missing session or user id falls back to 0. For example, user 42 opens
            // 42_checklist.db and no session opens 0_checklist.db.
            var dbName = "${SessionRepository.getSession()?.userId ?: 0}_checklist.db"
            return Room.databaseBuilder(
                context.applicationContext,
                AppRoomDatabase::class.java, dbName
            )
                .addMigrations(MIGRATION_136_137)
                .addMigrations(MIGRATION_174_175)
                .addMigrations(MIGRATION_175_176)
                .addMigrations(MIGRATION_176_177)
                .addMigrations(MIGRATION_177_178)
                .addMigrations(MIGRATION_178_179)
                .setJournalMode(JournalMode.TRUNCATE)
                .build()
        }

        /**
         * Closes and reset the database instance.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun clearInstance() {
            // Closing before the reset releases the open database, and the safe call makes a call
            // with no instance do nothing.
            INSTANCE?.close()
            INSTANCE = null
        }

        @JvmStatic
        fun getInstance(context: Context): AppRoomDatabase {
            // The second check, inside the lock, stops two threads that both saw null from each
            // building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }
    }
}
