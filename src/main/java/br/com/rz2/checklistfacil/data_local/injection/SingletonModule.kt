/*
 * Supplies Hilt with one app-wide UserSessionPreferences, built as a
 * SessionPreferencesRepositoryImpl from the application context.
 */
package br.com.rz2.checklistfacil.data_local.injection

import android.content.Context
import br.com.rz2.checklistfacil.data_repository.repository.preferences.SessionPreferencesRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.settings.UserSessionPreferences

@Suppress("TooManyFunctions")
@InstallIn(SingletonComponent::class)
@Module
class SingletonModule {

    @Provides
    @Singleton
    fun provideSessionPreferences(@ApplicationContext context: Context): UserSessionPreferences {
        return SessionPreferencesRepositoryImpl(context)
    }

}
