/*
 * Maps local data-source and preference interfaces to concrete implementations for the app-wide
 * Hilt singleton component. Every member is an abstract @Binds method, so this module has no
 * bodies of its own: when any class asks for one of the interface types, Dagger hands it the
 * implementation named as the parameter. Each implementation must itself be obtainable by Dagger,
 * usually through an @Inject constructor. Its lifetime comes from its own scope annotation,
 * because these bindings carry none. Three implementations are imported from the
 * repository.local.temp_injection package, and the rest are unimported, so they resolve to this
 * file's own package.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import actions.ActionDatasource
import app.settings.LocationSyncPreferences
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalChecklistResponseDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalGpsMonitoringDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalItemResponseFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalSignResponseDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventObjectDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.regions.LocalRegionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.workflows.LocalWorkflowsDataSource
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalChecklistFileDataSourceImpl
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemFileDataSourceImpl
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemResponseDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datasource.UnitDataSource

@Module
@InstallIn(SingletonComponent::class)
abstract class TempLocalDataSourceModule {
    /**
     * The preference interface is served by a class named as a repository, and callers typed
     * against LocationSyncPreferences reach only that interface's members.
     */
    @Binds
    abstract fun bindUserPreferencesRepository(repo: UserPreferencesRepositoryImpl): LocationSyncPreferences

    @Binds
    abstract fun bindLocalSensorDataSource(impl: LocalSensorDataSourceImpl): LocalSensorDataSource

    @Binds
    abstract fun bindChecklistDataSource(impl: LocalChecklistDataSourceImpl): LocalChecklistDataSource

    @Binds
    abstract fun bindChecklistFileDataSource(
        localChecklistFileDataSource: LocalChecklistFileDataSourceImpl
    ): LocalChecklistFileDataSource

    @Binds
    abstract fun bindItemResponseDataSource(
        localItemResponseDataSourceImpl: LocalItemResponseDataSourceImpl
    ): LocalItemResponseDataSource

    @Binds
    abstract fun bindItemFileDataSource(
        localItemFileDataSource: LocalItemFileDataSourceImpl
    ): LocalItemFileDataSource

    @Binds
    abstract fun bindItemResponseFileDataSource(
        localItemResponseFileDataSource: LocalItemResponseFileDataSourceImpl
    ): LocalItemResponseFileDataSource

    @Binds
    abstract fun bindLocalChecklistResponseDataSource(
        localChecklistResponseDataSourceImpl: LocalChecklistResponseDataSourceImpl
    ): LocalChecklistResponseDataSource

    @Binds
    abstract fun bindLocalWorkflowsDataSource(
        localWorkflowsDataSourceImpl: LocalWorkflowsDataSourceImpl
    ): LocalWorkflowsDataSource

    @Binds
    abstract fun bindLocalSignResponseDataSource(
        localSignResponseDataSourceImpl: LocalSignResponseDataSourceImpl
    ): LocalSignResponseDataSource

    @Binds
    abstract fun bindRecoveryEventDataSource(
        recoveryEventDataSourceImpl: LocalRecoveryEventDataSourceImpl
    ): LocalRecoveryEventDataSource

    @Binds
    abstract fun bindRecoveryEventObjectDataSource(
        recoveryEventObjectDataSourceImpl: LocalRecoveryEventObjectDataSourceImpl
    ): LocalRecoveryEventObjectDataSource

    @Binds
    abstract fun bindLocalActionDataSource(
        actionDataSourceImpl: LocalActionDataSourceImpl
    ): ActionDatasource

    @Binds
    abstract fun bindLocalActionFileDataSource(
        actionFileDataSourceImpl: LocalActionFileDataSourceImpl
    ): LocalActionFileDataSource

    @Binds
    abstract fun bindResponsibleDataSource(
        responsibleDataSourceImpl: LocalResponsibleDataSourceImpl
    ): LocalResponsibleDataSource

    @Binds
    abstract fun bindRegionDataSource(
        regionDataSourceImpl: LocalRegionDataSourceImpl
    ): LocalRegionDataSource

    @Binds
    abstract fun bindLocalUnitDataSource(
        unitDataSourceImpl: LocalUnitDataSourceImpl
    ): UnitDataSource

    /**
     * Swapping an implementation means changing only the parameter type here, since consumers keep
     * asking for the interface.
     */
    @Binds
    abstract fun bindLocalGpsMonitoringDataSource(
        gpsMonitoringDataSourceImpl: LocalGpsMonitoringDataSourceImpl
    ): LocalGpsMonitoringDataSource
}
