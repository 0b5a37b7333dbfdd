/*
 * Builds the single Room database for the app and exposes its DAOs, preference stores, an in-app
 * update validator and a local file data source to Hilt. provideAppDatabase is the root: every DAO
 * provider takes the AppDatabase it returns and calls the matching accessor, so all DAOs come from
 * one database instance. All providers are @Singleton in SingletonComponent, so each object is
 * created once, on first injection, and reused. Dagger resolves dependencies by type rather than
 * by declaration order, which is why provideInAppUpdateValidator can appear before the preferences
 * provider it relies on.
 */
package br.com.rz2.checklistfacil.data_local.injection

import android.content.Context
import androidx.room.Room
import br.com.rz2.checklistfacil.data_local.db.AppDatabase
import br.com.rz2.checklistfacil.data_local.db.MIGRATION_LIST
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemDao
import br.com.rz2.checklistfacil.data_local.db.session_access_block.SessionAccessBlockDao
import br.com.rz2.checklistfacil.data_local.source.files.LocalFileDataSourceImpl
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidatorImpl
import br.com.rz2.checklistfacil.data_repository.repository.preferences.FilePreferencesRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import files.FileChecker
import javax.inject.Singleton
import app.settings.InAppUpdatePreferences

@Suppress("TooManyFunctions")
@InstallIn(SingletonComponent::class)
@Module
internal class PersistenceModule {

    /**
     * Room uses the file named APP_DATABASE_NAME and applies MIGRATION_LIST, spread into the
     * vararg addMigrations; if a schema version change has no migration path in that list, Room
     * throws when the database is first opened, since no destructive fallback is configured.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room
            .databaseBuilder(
                context = context,
                klass = AppDatabase::class.java,
                name = APP_DATABASE_NAME
            )
            .addMigrations(*MIGRATION_LIST.toTypedArray())
            .build()

    @Provides
    @Singleton
    fun provideDashboardDao(appDatabase: AppDatabase): DashboardDao {
        return appDatabase.dashboardDao()
    }

    @Provides
    @Singleton
    fun provideDashboardItemDao(appDatabase: AppDatabase): DashboardItemDao {
        return appDatabase.dashboardItemDao()
    }

    @Provides
    @Singleton
    fun provideChartGaugeDao(appDatabase: AppDatabase): ChartGaugeDao {
        return appDatabase.chartGaugeDao()
    }

    @Provides
    @Singleton
    fun provideChartGaugeZoneDao(appDatabase: AppDatabase): ChartGaugeZoneDao {
        return appDatabase.chartGaugeZoneDao()
    }

    @Provides
    @Singleton
    fun provideChartDonutDao(appDatabase: AppDatabase): ChartDonutDao {
        return appDatabase.chartDonutDao()
    }

    @Provides
    @Singleton
    fun provideChartDonutPieceDao(appDatabase: AppDatabase): ChartDonutPieceDao {
        return appDatabase.chartDonutPieceDao()
    }

    @Provides
    @Singleton
    fun provideChartNumberDao(appDatabase: AppDatabase): ChartNumberDao {
        return appDatabase.chartNumberDao()
    }

    @Provides
    @Singleton
    fun provideChartComboBarDao(appDatabase: AppDatabase): ChartComboBarDao {
        return appDatabase.chartComboBarDao()
    }

    /**
     * The validator receives the InAppUpdatePreferences created by provideUserPreferences, so it
     * shares that one preferences instance with every other consumer of the interface.
     */
    @Provides
    @Singleton
    fun provideInAppUpdateValidator(
        @ApplicationContext context: Context,
        preferencesRepository: InAppUpdatePreferences
    ): InAppUpdateValidator {
        return InAppUpdateValidatorImpl(context, preferencesRepository)
    }

    /**
     * Any InAppUpdatePreferences request gets a FilePreferencesRepositoryImpl built with the
     * application context, so holding it in a singleton ties it to no screen's lifetime.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(@ApplicationContext context: Context): InAppUpdatePreferences {
        return FilePreferencesRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun provideLocalFileDataSource(
        @ApplicationContext context: Context,
        fileChecker: FileChecker
    ): LocalFileDataSource {
        return LocalFileDataSourceImpl(context, fileChecker)
    }

    @Provides
    @Singleton
    fun provideChartBarDao(appDatabase: AppDatabase): ChartBarDao {
        return appDatabase.chartBarDao()
    }

    @Provides
    @Singleton
    fun provideChartBarLineDao(appDatabase: AppDatabase): ChartBarLineDao {
        return appDatabase.chartBarLineDao()
    }

    @Provides
    @Singleton
    fun provideChartBarPointDao(appDatabase: AppDatabase): ChartBarPointDao {
        return appDatabase.chartBarPointDao()
    }

    @Provides
    @Singleton
    fun provideChartComboBarPointDao(appDatabase: AppDatabase): ChartComboBarPointDao {
        return appDatabase.chartComboBarPointDao()
    }

    @Provides
    @Singleton
    fun provideChartComboComboDao(appDatabase: AppDatabase): ChartComboComboDao {
        return appDatabase.chartComboComboDao()
    }

    @Provides
    @Singleton
    fun provideChartComboDao(appDatabase: AppDatabase): ChartComboDao {
        return appDatabase.chartComboDao()
    }

    @Provides
    @Singleton
    fun provideChartComboLineDao(appDatabase: AppDatabase): ChartComboLineDao {
        return appDatabase.chartComboLineDao()
    }

    @Provides
    @Singleton
    fun provideChartComboLinePointDao(appDatabase: AppDatabase): ChartComboLinePointDao {
        return appDatabase.chartComboLinePointDao()
    }

    @Provides
    @Singleton
    fun provideSessionAccessBlockDao(appDatabase: AppDatabase): SessionAccessBlockDao {
        return appDatabase.sessionAccessBlockDao()
    }

}
