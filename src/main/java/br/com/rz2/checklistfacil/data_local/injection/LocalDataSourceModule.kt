/*
 * Tells Hilt which concrete class to hand out whenever code asks for one of the local data-source
 * interfaces, a sensor API or a file checker. Each abstract method is a @Binds declaration: its
 * single parameter names the implementation and its return type names the interface, so Dagger
 * generates the wiring and no body ever runs. Because the module is installed in
 * SingletonComponent, every binding is reachable from anywhere in the application graph. Dagger
 * constructs the implementations itself, so each must be injectable on its own. The FileChecker
 * binding here feeds provideLocalFileDataSource in PersistenceModule.
 */
package br.com.rz2.checklistfacil.data_local.injection

import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartBarDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartBarLineDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartBarPointDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartComboBarDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartComboBarPointDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartComboComboDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartComboDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartComboLineDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartComboLinePointDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartDonutDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartDonutPieceDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartGaugeDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartGaugeZoneDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalChartNumberDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.dashboards.LocalDashboardDataSourceImpl
import br.com.rz2.checklistfacil.data_local.source.inappupdate.LocalInAppUpdateDataSourceImpl
import br.com.rz2.checklistfacil.data_repository.checklists.repository.SensorRepositoryImpl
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
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import files.FileChecker
import files.FileCheckerImpl
import app.api.sensor.SensorDeviceApi

@Suppress("TooManyFunctions")
@InstallIn(SingletonComponent::class)
@Module
internal abstract class LocalDataSourceModule {

    /**
     * No binding here carries a scope annotation, so whether callers share an instance depends on
     * how the implementation class itself is scoped.
     */
    @Binds
    abstract fun bindLocalInAppUpdateDataSource(
        localInAppUpdateDataSourceImpl: LocalInAppUpdateDataSourceImpl
    ): LocalInAppUpdateDataSource

    /**
     * Requests for SensorDeviceApi are served by SensorRepositoryImpl; the parameter type must be
     * a subtype of the returned interface or Dagger rejects the module at compile time.
     */
    @Binds
    abstract fun bindSensorRepository(
        sensorRepositoryImpl: SensorRepositoryImpl
    ): SensorDeviceApi

    /**
     * PersistenceModule.provideLocalFileDataSource takes a FileChecker, so removing this binding
     * leaves that provider unsatisfied and the graph fails to build.
     */
    @Binds
    abstract fun bindFileChecker(
        fileCheckerImpl: FileCheckerImpl
    ): FileChecker

    @Binds
    abstract fun bindLocalDashboardDataSource(
        localDashboardDataSourceImpl: LocalDashboardDataSourceImpl
    ): LocalDashboardDataSource

    @Binds
    abstract fun bindChartBarDataSource(
        localChartBarDataSourceImpl: LocalChartBarDataSourceImpl
    ): LocalChartBarDataSource

    @Binds
    abstract fun bindChartBarLineDataSource(
        localChartBarLineDataSourceImpl: LocalChartBarLineDataSourceImpl
    ): LocalChartBarLineDataSource

    @Binds
    abstract fun bindChartBarPointDataSource(
        localChartBarPointDataSourceImpl: LocalChartBarPointDataSourceImpl
    ): LocalChartBarPointDataSource

    @Binds
    abstract fun bindChartComboBarDataSource(
        localChartComboBarDataSourceImpl: LocalChartComboBarDataSourceImpl
    ): LocalChartComboBarDataSource

    @Binds
    abstract fun bindChartComboBarPointDataSource(
        localChartComboBarPointDataSourceImpl: LocalChartComboBarPointDataSourceImpl
    ): LocalChartComboBarPointDataSource

    @Binds
    abstract fun bindChartComboComboDataSource(
        localChartComboComboDataSourceImpl: LocalChartComboComboDataSourceImpl
    ): LocalChartComboComboDataSource

    @Binds
    abstract fun bindChartComboDataSource(
        localChartComboDataSourceImpl: LocalChartComboDataSourceImpl
    ): LocalChartComboDataSource

    @Binds
    abstract fun bindChartComboLineDataSource(
        localChartComboLineDataSourceImpl: LocalChartComboLineDataSourceImpl
    ): LocalChartComboLineDataSource

    @Binds
    abstract fun bindChartComboLinePointDataSource(
        localChartComboLinePointDataSourceImpl: LocalChartComboLinePointDataSourceImpl
    ): LocalChartComboLinePointDataSource

    @Binds
    abstract fun bindChartDonutDataSource(
        localChartDonutDataSourceImpl: LocalChartDonutDataSourceImpl
    ): LocalChartDonutDataSource

    /**
     * Donut-piece and gauge-zone sources have bindings separate from the donut and gauge sources,
     * so each interface can be injected on its own.
     */
    @Binds
    abstract fun bindChartDonutPieceDataSource(
        localChartDonutPieceDataSourceImpl: LocalChartDonutPieceDataSourceImpl
    ): LocalChartDonutPieceDataSource

    @Binds
    abstract fun bindChartGaugeDataSource(
        localChartGaugeDataSourceImpl: LocalChartGaugeDataSourceImpl
    ): LocalChartGaugeDataSource

    @Binds
    abstract fun bindChartGaugeZoneDataSource(
        localChartGaugeZoneDataSourceImpl: LocalChartGaugeZoneDataSourceImpl
    ): LocalChartGaugeZoneDataSource

    /**
     * Binding the same interface twice in this component is a duplicate-binding error, which is
     * why each chart interface appears once in this module.
     */
    @Binds
    abstract fun bindLocalChartNumberDataSource(
        localChartNumberDataSourceImpl: LocalChartNumberDataSourceImpl
    ): LocalChartNumberDataSource
}
