/*
 * Builds the device-information and log-sync objects through factory methods that take every
 * dependency as a parameter and keep no state. The hardware and connection use cases, both made
 * from a Context, feed DeviceInformationUseCaseImpl. The Room database yields LogEventSyncDao,
 * which backs LogEventSyncDataSourceImpl, which in turn backs LogEventSyncRepository. That
 * repository, typed as DeviceInformationRepository, joins the information use case in
 * DeviceEvaluationReporterImpl, so both chains must be built before provideSaveLogSyncEventUseCase
 * is called.
 */
package di3

import android.content.Context
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase
import logsync.LogEventSyncDao
import datasource.LogEventSyncDataSource
import datasource.LogEventSyncDataSourceImpl
import device.info.DeviceConnectionInformationUseCase
import device.info.DeviceConnectionInformationUseCaseImpl
import device.info.DeviceEvaluationReporter
import device.info.DeviceEvaluationReporterImpl
import device.info.DeviceHardwareInformationUseCase
import device.info.DeviceHardwareInformationUseCaseImpl
import device.info.DeviceInformationUseCase
import device.info.DeviceInformationUseCaseImpl
import repository.DeviceInformationRepository
import logsync.LogEventSyncRepository

class LogSyncModule {

    fun provideDeviceHardwareInformation(context: Context): DeviceHardwareInformationUseCase {
        return DeviceHardwareInformationUseCaseImpl(context)
    }

    fun provideDeviceInformation(
        getDeviceHardwareInformationUseCase: DeviceHardwareInformationUseCase,
        getDeviceConnectionInformationUseCase: DeviceConnectionInformationUseCase
    ): DeviceInformationUseCase {
        return DeviceInformationUseCaseImpl(
            getDeviceHardwareInformationUseCase = getDeviceHardwareInformationUseCase,
            getDeviceConnectionInformationUseCase = getDeviceConnectionInformationUseCase,
        )
    }

    fun provideDeviceConnectionInformation(context: Context): DeviceConnectionInformationUseCase {
        return DeviceConnectionInformationUseCaseImpl(context)
    }

    fun provideLogEventSyncDao(
        appRoomDatabase: AppRoomDatabase
    ): LogEventSyncDao {
        return appRoomDatabase.logEventSyncDao()
    }

    fun provideLogEventSyncDataSource(
        logEventSyncDao: LogEventSyncDao
    ): LogEventSyncDataSource {
        return LogEventSyncDataSourceImpl(logEventSyncDao)
    }

    /**
     * Returns the same DeviceEvaluationReporter type that LogSyncComponent.saveLogSyncEventUseCase
     * declares.
     */
    fun provideSaveLogSyncEventUseCase(
        repository: DeviceInformationRepository,
        getDeviceInformationUseCase: DeviceInformationUseCase
    ): DeviceEvaluationReporter {
        return DeviceEvaluationReporterImpl(
            deviceInformationRepository = repository,
            getDeviceInformationUseCase = getDeviceInformationUseCase
        )
    }

    /**
     * Hands back LogEventSyncRepository under the DeviceInformationRepository type, which is the
     * type provideSaveLogSyncEventUseCase takes.
     */
    fun provideLogEventSyncRepository(
        logEventSyncDataSource: LogEventSyncDataSource
    ): DeviceInformationRepository {
        return LogEventSyncRepository(logEventSyncDataSource)
    }

}
