/*
 * Wires the database dump chain for Dagger: Retrofit builds the two API interfaces, both go into
 * UploadDumpDataSource, that goes into UploadRepository, and DumpDatabaseUseCase gets the
 * repository along with the Context and a new DatabaseDumper.
 */
package app.dump2

import android.content.Context
import app.backup.remote.DatabaseBackupApi
import app.backup.remote.DatabaseDumpApi
import app.dump.DatabaseDumper
import app.dump3.DumpDatabaseUseCase
import app.upload.UploadRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dump.datasource.UploadDumpDataSource
import retrofit2.Retrofit

@Module
class DumpModule {

    /**
     * Reusable lets Dagger cache and share an instance without promising a single one, so each
     * provider here may run more than once.
     */
    @Provides
    @Reusable
    fun provideDumpUploadApi(retrofit: Retrofit): DatabaseDumpApi {
        return retrofit.create(DatabaseDumpApi::class.java)
    }

    @Provides
    @Reusable
    fun provideDatabaseBackupApi(retrofit: Retrofit): DatabaseBackupApi {
        return retrofit.create(DatabaseBackupApi::class.java)
    }

    @Provides
    @Reusable
    fun providesUploadDumpDataSource(
        dumpUploadApi: DatabaseDumpApi,
        setDatabaseBackupApi: DatabaseBackupApi
    ): UploadDumpDataSource {
        return UploadDumpDataSource(dumpUploadApi, setDatabaseBackupApi)
    }

    @Provides
    @Reusable
    fun providesUploadRepository(
        uploadDataSource: UploadDumpDataSource
    ): UploadRepository {
        return UploadRepository(uploadDataSource)
    }

    @Reusable
    @Provides
    fun providesDumpDatabaseUseCase(
        context: Context,
        uploadRepository: UploadRepository
    ): DumpDatabaseUseCase {
        // DatabaseDumper is built inline rather than injected, so each use case this provider
        // makes gets its own new instance.
        return DumpDatabaseUseCase(
            context = context,
            fileRepository = DatabaseDumper(),
            uploadRepository = uploadRepository
        )
    }

}
