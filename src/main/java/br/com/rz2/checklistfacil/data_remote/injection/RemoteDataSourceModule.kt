/*
 * Tells Dagger which concrete remote data source to supply whenever a repository-layer interface
 * is requested, with one @Binds method per interface. Each binding is an alias: Dagger creates no
 * instance here but builds the implementation through its own binding, so the implementation's
 * scope and constructor dependencies carry over. The class is abstract because @Binds methods must
 * be abstract and have no body. A new remote source needs a matching method here, and binding one
 * interface twice makes Dagger fail at compile time.
 */
package br.com.rz2.checklistfacil.data_remote.injection

import br.com.rz2.checklistfacil.data_remote.checklists.source.RemoteSensorDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.dashboards.RemoteChartBarDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.dashboards.RemoteChartComboDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.dashboards.RemoteChartDonutDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.dashboards.RemoteChartGaugeDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.dashboards.RemoteChartNumberDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.dashboards.RemoteDashboardDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.login.RemoteLoginDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncFileDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncSignatureDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.workflows.RemoteWorkflowsDataSourceImpl
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartBarDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartComboDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartDonutDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartGaugeDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartNumberDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteDashboardDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.login.RemoteLoginDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.workflows.RemoteWorkflowsDataSource
import dagger.Binds
import dagger.Module

@Module
abstract class RemoteDataSourceModule {

    @Binds
    abstract fun bindRemoteLoginDataSource(remoteLoginDataSourceImpl: RemoteLoginDataSourceImpl): RemoteLoginDataSource

    /**
     * Dagger ignores the parameter name; only its type, RemoteWorkflowsDataSourceImpl, selects the
     * implementation.
     */
    @Binds
    abstract fun bindRemoteWorkflowsDataSource(remoteSyncFileDataSourceImpl: RemoteWorkflowsDataSourceImpl): RemoteWorkflowsDataSource

    /**
     * The two sync interfaces, for files and for signatures, are bound separately, so each can be
     * swapped without affecting the other.
     */
    @Binds
    abstract fun bindRemoteSyncFileDataSource(remoteSyncFileDataSourceImpl: RemoteSyncFileDataSourceImpl): RemoteSyncFileDataSource

    @Binds
    abstract fun bindRemoteSyncSignatureDataSource(remoteSyncSignatureDataSourceImpl: RemoteSyncSignatureDataSourceImpl): RemoteSyncSignatureDataSource

    /**
     * The dashboard source and each of the five chart sources get their own binding, matching the
     * separate chart services provided in NetWorkModule.
     */
    @Binds
    abstract fun bindRemoteDashboardDataSource(remoteDashboardDataSourceImpl: RemoteDashboardDataSourceImpl): RemoteDashboardDataSource

    @Binds
    abstract fun bindRemoteChartBarDataSource(remoteChartBarDataSourceImpl: RemoteChartBarDataSourceImpl): RemoteChartBarDataSource

    @Binds
    abstract fun bindRemoteChartComboDataSource(remoteChartComboDataSourceImpl: RemoteChartComboDataSourceImpl): RemoteChartComboDataSource

    @Binds
    abstract fun bindRemoteChartDonutDataSource(remoteChartDonutDataSourceImpl: RemoteChartDonutDataSourceImpl): RemoteChartDonutDataSource

    @Binds
    abstract fun bindRemoteChartGaugeDataSource(remoteChartGaugeDataSourceImpl: RemoteChartGaugeDataSourceImpl): RemoteChartGaugeDataSource

    @Binds
    abstract fun bindRemoteChartNumberDataSource(remoteChartNumberDataSourceImpl: RemoteChartNumberDataSourceImpl): RemoteChartNumberDataSource

    /**
     * Unlike the others, the sensor binding maps an interface from the checklists package to its
     * checklists implementation.
     */
    @Binds
    abstract fun bindRemoteSensorDataSource(remoteSensorDataSourceImpl: RemoteSensorDataSourceImpl): RemoteSensorDataSource
}
