/*
 * Builds the app's data repositories. Each provider method takes data sources that are already
 * built: local ones, remote ones, or both, plus a Context or a settings object for a few. It
 * passes them by position into one concrete implementation class and returns that object typed
 * only as an interface from another package. The class keeps no state, so every call creates a new
 * repository, and any sharing of instances is left to the caller. The providers are linked through
 * SessionSettings: the object made by providesSessionRepository is an input to the Firebase
 * storage, MQTT and recovery-event providers, so it has to exist before those are called.
 */
package br.com.rz2.checklistfacil.data_repository.injection

import android.content.Context
import dashboards.ChartBarRepository
import dashboards.ChartComboRepository
import dashboards.ChartDonutRepository
import dashboards.ChartGaugeRepository
import dashboards.ChartNumberRepository
import dashboards.DashboardRepository
import app.storage.FileRepository
import app.repository.ItemFileRepository
import app.storage.ItemResponseRepository2
import gps.GpsMonitoringRepository
import loginrepository.LoginRepository
import mqtt.MqttRepository
import recoveryevents.FirebaseStorageRepository
import recoveryevents.RecoveryEventRepository
import regions.RegionRepository
import app.users.ResponsibleRepository
import workflows.WorkflowRepository
import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalChecklistResponseDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalGpsMonitoringDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalItemResponseFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalSignResponseDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarLineDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarPointDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarPointDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboComboDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLineDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLinePointDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutPieceDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeZoneDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartNumberDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalDashboardDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventObjectDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.regions.LocalRegionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.workflows.LocalWorkflowsDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartBarDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartComboDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartDonutDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartGaugeDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartNumberDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteDashboardDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.login.RemoteLoginDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.mqtt.RemoteMqttDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.workflows.RemoteWorkflowsDataSource
import br.com.rz2.checklistfacil.data_repository.repository.actions.ActionFileRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.checklists.ChecklistFileRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.checklists.ChecklistRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses.ChecklistResponseRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses.ItemResponseFileRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses.SignResponseRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.dashboards.ChartBarRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.dashboards.ChartComboRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.dashboards.ChartDonutRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.dashboards.ChartGaugeRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.dashboards.ChartNumberRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.dashboards.DashboardRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.files.FileRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.files.ItemFileRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.files.ItemResponseRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.gps.GpsMonitoringRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.inappupdate.InAppUpdateRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.login.LoginRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.mqtt.MqttRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.recoveryevents.FirebaseStorageRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.recoveryevents.RecoveryEventRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.regions.RegionRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.responsibles.ResponsibleRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.sessions.SessionRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.sync.SyncChecklistRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.sync.SyncFileRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.sync.SyncSignatureRepositoryImpl
import br.com.rz2.checklistfacil.data_repository.repository.workflows.WorkflowRepositoryImpl
import app.inappupdate.InAppUpdateService
import app.persistence.sync.ChecklistSyncDao
import app.persistence.sync.ItemResponseFileDao
import app.persistence.sync.SignResponseDao
import app.actionplan.repo.ActionPlanRepository
import app.actionplan.repo.ChecklistFileRepository
import actionfiles.ActionFilesDatasource
import app.session.SessionSettings
import app.settings.InAppUpdatePreferences
import app.sync.FileSyncService
import app.sync.ChecklistSyncListener
import app.sync.SignatureSyncService

/**
 * Has no fields and no constructor parameters. One instance serves for all providers, and its
 * methods can be called in any order as long as each one's arguments already exist.
 */
class RepositoryModule {
    /**
     * Builds SessionRepositoryImpl from the Context and two local sources, one for sessions and
     * one for the active session, and returns it as SessionSettings. This result is also the
     * sessionRepository argument that three later providers take.
     */
    fun providesSessionRepository(
        context: Context,
        localSessionDataSource: LocalSessionDataSource,
        localActiveSessionDataSource: LocalActiveSessionDataSource
    ): SessionSettings {
        // Arguments are passed by position, so their order here must match the constructor's
        // parameter order. The same holds for every constructor call in this class, so reorder
        // both sides together.
        return SessionRepositoryImpl(
            context,
            localSessionDataSource,
            localActiveSessionDataSource
        )
    }

    /**
     * Login is wired only to the remote login source. No local data source is passed in.
     */
    fun providesLoginRepository(
        remoteLoginDataSource: RemoteLoginDataSource
    ): LoginRepository {
        return LoginRepositoryImpl(
            remoteLoginDataSource
        )
    }

    /**
     * Pairs the remote checklist source with the local checklist source. Callers reach
     * SyncChecklistRepositoryImpl only through the ChecklistSyncListener interface.
     */
    fun providesSyncChecklistRepository(
        remoteChecklistDataSource: RemoteChecklistDataSource,
        localChecklistDataSource: LocalChecklistDataSource
    ): ChecklistSyncListener {
        return SyncChecklistRepositoryImpl(
            remoteChecklistDataSource,
            localChecklistDataSource
        )
    }

    /**
     * Gets only the remote sync-file source. The local file sources are passed to
     * providesFileRepository and providesItemFileRepository instead.
     */
    fun providesRemoteSyncFileRepository(
        remoteSyncFileDataSource: RemoteSyncFileDataSource
    ): FileSyncService {
        return SyncFileRepositoryImpl(
            remoteSyncFileDataSource
        )
    }

    /**
     * Builds on the same LocalChecklistDataSource type that providesSyncChecklistRepository takes,
     * but hands the result out as ActionPlanRepository. Whether both repositories share one source
     * object depends on what the caller passes.
     */
    fun providesChecklistRepository(
        localChecklistDataSource: LocalChecklistDataSource
    ): ActionPlanRepository {
        return ChecklistRepositoryImpl(
            localChecklistDataSource
        )
    }

    /**
     * Local-only: wraps LocalChecklistFileDataSource and returns it under the
     * ChecklistFileRepository interface from the action-plan package.
     */
    fun providesChecklistFileRepository(
        localChecklistFileDataSource: LocalChecklistFileDataSource
    ): ChecklistFileRepository {
        return ChecklistFileRepositoryImpl(
            localChecklistFileDataSource
        )
    }

    /**
     * Local-only: ItemFileRepositoryImpl gets just the local item-file source.
     */
    fun providesItemFileRepository(
        localItemFileDataSource: LocalItemFileDataSource
    ): ItemFileRepository {
        return ItemFileRepositoryImpl(
            localItemFileDataSource
        )
    }

    /**
     * ItemResponseFileRepositoryImpl is returned as ItemResponseFileDao. Code that takes that DAO
     * type can therefore be given this repository, backed by LocalItemResponseFileDataSource.
     */
    fun providesItemResponseFileRepository(
        localItemResponseFileDataSource: LocalItemResponseFileDataSource
    ): ItemResponseFileDao {
        return ItemResponseFileRepositoryImpl(
            localItemResponseFileDataSource
        )
    }

    /**
     * This is separate from the item-response-file provider above. Its source comes from the local
     * files package, not the checklistresponses package, and the result is exposed as
     * ItemResponseRepository2.
     */
    fun providesItemResponseRepository(
        localItemResponseDataSource: LocalItemResponseDataSource
    ): ItemResponseRepository2 {
        return ItemResponseRepositoryImpl(
            localItemResponseDataSource
        )
    }

    /**
     * Local-only: the checklist-response repository is handed out as ChecklistSyncDao, so a
     * sync-side type is backed here by LocalChecklistResponseDataSource.
     */
    fun providesChecklistResponseRepository(
        localChecklistResponseDataSource: LocalChecklistResponseDataSource
    ): ChecklistSyncDao {
        return ChecklistResponseRepositoryImpl(
            localChecklistResponseDataSource
        )
    }

    /**
     * Remote-only counterpart of providesSignResponseRepository. Signature sync gets just the
     * remote signature source, and the local signature responses go to the next provider.
     */
    fun providesSyncSignatureRepository(
        remoteSyncSignatureDataSource: RemoteSyncSignatureDataSource
    ): SignatureSyncService {
        return SyncSignatureRepositoryImpl(
            remoteSyncSignatureDataSource
        )
    }

    /**
     * SignResponseRepositoryImpl wraps the local signature-response source and is exposed as
     * SignResponseDao.
     */
    fun providesSignResponseRepository(
        localSignResponseDataSource: LocalSignResponseDataSource
    ): SignResponseDao {
        return SignResponseRepositoryImpl(
            localSignResponseDataSource
        )
    }

    /**
     * Local-only: FileRepositoryImpl is built from LocalFileDataSource alone.
     */
    fun providesFileRepository(
        localFileDataSource: LocalFileDataSource
    ): FileRepository {
        return FileRepositoryImpl(
            localFileDataSource
        )
    }

    /**
     * A repository implementation is handed out under the ActionFilesDatasource interface. It is
     * backed by the local action-file source.
     */
    fun providesActionFileRepository(
        localActionFileDataSource: LocalActionFileDataSource
    ): ActionFilesDatasource {
        return ActionFileRepositoryImpl(
            localActionFileDataSource
        )
    }

    /**
     * Local-only: the responsible repository gets LocalResponsibleDataSource and nothing remote.
     */
    fun providesResponsibleRepository(
        localResponsibleDataSource: LocalResponsibleDataSource
    ): ResponsibleRepository {
        return ResponsibleRepositoryImpl(
            localResponsibleDataSource
        )
    }

    /**
     * Takes three local sources, for the chart, its lines and its points, plus one remote source.
     * They reach the constructor in that order, with the remote one last.
     */
    fun providesChartBarRepository(
        localChartBarDataSource: LocalChartBarDataSource,
        localChartBarLineDataSource: LocalChartBarLineDataSource,
        localChartBarPointDataSource: LocalChartBarPointDataSource,
        remoteChartBarDataSource: RemoteChartBarDataSource
    ): ChartBarRepository {
        return ChartBarRepositoryImpl(
            localChartBarDataSource,
            localChartBarLineDataSource,
            localChartBarPointDataSource,
            remoteChartBarDataSource
        )
    }

    /**
     * Has the longest argument list here: six local sources (chart, combo, bar, bar point, line,
     * line point), then the remote source. Because they are positional, adding or removing a level
     * of the chart means editing this parameter list and the constructor call together.
     */
    fun providesChartComboRepository(
        localChartComboDataSource: LocalChartComboDataSource,
        localChartComboComboDataSource: LocalChartComboComboDataSource,
        localChartComboBarDataSource: LocalChartComboBarDataSource,
        localChartComboBarPointDataSource: LocalChartComboBarPointDataSource,
        localChartComboLineDataSource: LocalChartComboLineDataSource,
        localChartComboLinePointDataSource: LocalChartComboLinePointDataSource,
        remoteChartComboDataSource: RemoteChartComboDataSource
    ): ChartComboRepository {
        return ChartComboRepositoryImpl(
            localChartComboDataSource,
            localChartComboComboDataSource,
            localChartComboBarDataSource,
            localChartComboBarPointDataSource,
            localChartComboLineDataSource,
            localChartComboLinePointDataSource,
            remoteChartComboDataSource
        )
    }

    /**
     * Donut chart: a local chart source, a local piece source and the remote source, in that
     * order.
     */
    fun providesChartDonutRepository(
        localChartDonutDataSource: LocalChartDonutDataSource,
        localChartDonutPieceDataSource: LocalChartDonutPieceDataSource,
        remoteChartDonutDataSource: RemoteChartDonutDataSource
    ): ChartDonutRepository {
        return ChartDonutRepositoryImpl(
            localChartDonutDataSource,
            localChartDonutPieceDataSource,
            remoteChartDonutDataSource
        )
    }

    /**
     * Gauge chart: a local chart source, a local zone source and the remote source, in that order.
     */
    fun providesChartGaugeRepository(
        localChartGaugeDataSource: LocalChartGaugeDataSource,
        localChartGaugeZoneDataSource: LocalChartGaugeZoneDataSource,
        remoteChartGaugeDataSource: RemoteChartGaugeDataSource
    ): ChartGaugeRepository {
        return ChartGaugeRepositoryImpl(
            localChartGaugeDataSource,
            localChartGaugeZoneDataSource,
            remoteChartGaugeDataSource
        )
    }

    /**
     * Number chart: one local and one remote source, with no child-level local source, unlike the
     * bar, combo, donut and gauge providers.
     */
    fun providesChartNumberRepository(
        localChartNumberDataSource: LocalChartNumberDataSource,
        remoteChartNumberDataSource: RemoteChartNumberDataSource
    ): ChartNumberRepository {
        return ChartNumberRepositoryImpl(
            localChartNumberDataSource,
            remoteChartNumberDataSource
        )
    }

    /**
     * Dashboard: local source first, remote second.
     */
    fun providesDashboardRepository(
        localDashboardDataSource: LocalDashboardDataSource,
        remoteDashboardDataSource: RemoteDashboardDataSource
    ): DashboardRepository {
        return DashboardRepositoryImpl(
            localDashboardDataSource,
            remoteDashboardDataSource
        )
    }

    /**
     * Workflows: local source first, remote second.
     */
    fun providesWorkflowRepository(
        localWorkflowsDataSource: LocalWorkflowsDataSource,
        remoteWorkflowsDataSource: RemoteWorkflowsDataSource
    ): WorkflowRepository {
        return WorkflowRepositoryImpl(
            localWorkflowsDataSource,
            remoteWorkflowsDataSource
        )
    }

    /**
     * Needs the remote recovery-event source, the same type providesRecoveryEventRepository takes,
     * plus a SessionSettings such as the one from providesSessionRepository.
     */
    fun providesFirebaseStorageRepository(
        remoteRecoveryEventDataSource: RemoteRecoveryEventDataSource,
        sessionRepository: SessionSettings
    ): FirebaseStorageRepository {
        return FirebaseStorageRepositoryImpl(remoteRecoveryEventDataSource, sessionRepository)
    }

    /**
     * Written as an expression body but works like the others. It builds a new
     * GpsMonitoringRepositoryImpl from the local GPS monitoring source on each call.
     */
    fun providesGpsMonitoringRepository(
        localGpsMonitoringDataSource: LocalGpsMonitoringDataSource
    ): GpsMonitoringRepository = GpsMonitoringRepositoryImpl(localGpsMonitoringDataSource)

    /**
     * Combines the remote and local in-app update sources with the InAppUpdatePreferences object
     * and returns the result as InAppUpdateService.
     */
    fun providesInAppUpdateRepository(
        remoteInAppUpdateDataSource: RemoteInAppUpdateDataSource,
        localInAppUpdateDataSource: LocalInAppUpdateDataSource,
        preferencesRepository: InAppUpdatePreferences
    ): InAppUpdateService {
        return InAppUpdateRepositoryImpl(
            remoteInAppUpdateDataSource,
            localInAppUpdateDataSource,
            preferencesRepository
        )
    }

    /**
     * MQTT takes the remote MQTT source plus SessionSettings, so a session repository must be
     * built before this is called.
     */
    fun providesMqttRepository(
        remoteMqttDataSource: RemoteMqttDataSource,
        sessionRepository: SessionSettings
    ): MqttRepository {
        return MqttRepositoryImpl(remoteMqttDataSource, sessionRepository)
    }

    /**
     * Takes the most varied inputs of the session-dependent providers: local sources for events
     * and event objects, the remote recovery-event source, then SessionSettings, passed in that
     * order.
     */
    fun providesRecoveryEventRepository(
        localRecoveryEventDataSource: LocalRecoveryEventDataSource,
        localRecoveryEventObjectDataSource: LocalRecoveryEventObjectDataSource,
        remoteRecoveryEventDataSource: RemoteRecoveryEventDataSource,
        sessionRepository: SessionSettings
    ): RecoveryEventRepository {
        return RecoveryEventRepositoryImpl(
            localRecoveryEventDataSource,
            localRecoveryEventObjectDataSource,
            remoteRecoveryEventDataSource,
            sessionRepository
        )
    }

    /**
     * Local-only: the region repository wraps LocalRegionDataSource.
     */
    fun providesRegionRepository(
        localRegionDataSource: LocalRegionDataSource
    ): RegionRepository {
        return RegionRepositoryImpl(
            localRegionDataSource
        )
    }

}
