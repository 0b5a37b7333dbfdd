/*
 * Builds the session persistence chain step by step: a Room database named by
 * SESSION_DATABASE_NAME, its two DAOs, then a LocalUpdateDataSessionDataSourceImpl over SessionDao
 * and a SessionRepository over that source. Each function takes the previous step's output, so the
 * database comes first.
 */
package br.com.rz2.checklistfacil.session.temp_injection

import android.content.Context

import androidx.room.Room

import br.com.rz2.checklistfacil.session.SessionRoomDatabase
import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao
import br.com.rz2.checklistfacil.session.dao.SessionDao
import br.com.rz2.checklistfacil.update.impl.domain.repository.SessionRepository

class TempPersistenceModule {

    /**
     * Each call builds a new Room database instance for the same file name.
     */
    fun provideSessionRoomDatabase(context: Context): SessionRoomDatabase =
        Room.databaseBuilder(context, SessionRoomDatabase::class.java, SESSION_DATABASE_NAME).build()

    fun provideSessionModuleDao(appDatabase: SessionRoomDatabase): SessionDao =
        appDatabase.sessionDao()

    fun provideActiveSessionDao(appDatabase: SessionRoomDatabase): ActiveSessionDao =
        appDatabase.activeSessionDao()

    fun provideLocalUpdateDataSessionDataSource(sessionDao: SessionDao): LocalUpdateDataSessionDataSource =
        LocalUpdateDataSessionDataSourceImpl(sessionDao)

    fun provideUpdateDataSessionRepository(
        localUpdateDataSessionDataSource: LocalUpdateDataSessionDataSource
    ): SessionRepository = UpdateDataSessionRepositoryImpl(localUpdateDataSessionDataSource)
}

const val SESSION_DATABASE_NAME = "session_database"
