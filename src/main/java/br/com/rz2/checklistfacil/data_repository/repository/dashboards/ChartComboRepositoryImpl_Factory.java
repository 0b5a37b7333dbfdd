/*
 * Wires ChartComboRepositoryImpl to seven data sources. Six are local (LocalChartComboDataSource,
 * LocalChartComboComboDataSource, LocalChartComboBarDataSource, LocalChartComboBarPointDataSource,
 * LocalChartComboLineDataSource, LocalChartComboLinePointDataSource) and one is
 * RemoteChartComboDataSource. Each is held as a Provider and resolved only when get() runs.
 * newInstance then calls the repository constructor with the seven values in the same order the
 * fields are declared. create and the public constructor take the same seven providers in that
 * order and only store them.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarPointDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboComboDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLineDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLinePointDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartComboDataSource;

import javax.inject.Provider;

public final class ChartComboRepositoryImpl_Factory implements Factory {
  /**
   * First argument to the constructor and to newInstance, and resolved before every other provider
   * in get().
   */
  private final Provider<LocalChartComboDataSource> localChartComboDataSourceProvider;

  private final Provider<LocalChartComboComboDataSource> localChartComboComboDataSourceProvider;

  private final Provider<LocalChartComboBarDataSource> localChartComboBarDataSourceProvider;

  private final Provider<LocalChartComboBarPointDataSource> localChartComboBarPointDataSourceProvider;

  private final Provider<LocalChartComboLineDataSource> localChartComboLineDataSourceProvider;

  private final Provider<LocalChartComboLinePointDataSource> localChartComboLinePointDataSourceProvider;

  /**
   * Seventh and last dependency, and the only remote one; every other provider in this class
   * yields a local data source.
   */
  private final Provider<RemoteChartComboDataSource> remoteChartComboDataSourceProvider;

  public ChartComboRepositoryImpl_Factory(
      Provider<LocalChartComboDataSource> localChartComboDataSourceProvider,
      Provider<LocalChartComboComboDataSource> localChartComboComboDataSourceProvider,
      Provider<LocalChartComboBarDataSource> localChartComboBarDataSourceProvider,
      Provider<LocalChartComboBarPointDataSource> localChartComboBarPointDataSourceProvider,
      Provider<LocalChartComboLineDataSource> localChartComboLineDataSourceProvider,
      Provider<LocalChartComboLinePointDataSource> localChartComboLinePointDataSourceProvider,
      Provider<RemoteChartComboDataSource> remoteChartComboDataSourceProvider) {
    // Assignments only: none of the providers is called or checked for null here. Building the
    // factory therefore triggers no data source creation, and a null provider surfaces later as a
    // NullPointerException from get().
    this.localChartComboDataSourceProvider = localChartComboDataSourceProvider;
    this.localChartComboComboDataSourceProvider = localChartComboComboDataSourceProvider;
    this.localChartComboBarDataSourceProvider = localChartComboBarDataSourceProvider;
    this.localChartComboBarPointDataSourceProvider = localChartComboBarPointDataSourceProvider;
    this.localChartComboLineDataSourceProvider = localChartComboLineDataSourceProvider;
    this.localChartComboLinePointDataSourceProvider = localChartComboLinePointDataSourceProvider;
    this.remoteChartComboDataSourceProvider = remoteChartComboDataSourceProvider;
  }

  @Override
  public ChartComboRepositoryImpl get() {
    // Providers are called left to right: combo, combo-combo, bar, bar point, line, line point,
    // then remote. If any provider throws, the remaining ones are skipped and no repository is
    // returned. Each call yields a new ChartComboRepositoryImpl, since the factory keeps no
    // instance.
    return newInstance(localChartComboDataSourceProvider.get(), localChartComboComboDataSourceProvider.get(), localChartComboBarDataSourceProvider.get(), localChartComboBarPointDataSourceProvider.get(), localChartComboLineDataSourceProvider.get(), localChartComboLinePointDataSourceProvider.get(), remoteChartComboDataSourceProvider.get());
  }

  public static ChartComboRepositoryImpl_Factory create(
      Provider<LocalChartComboDataSource> localChartComboDataSourceProvider,
      Provider<LocalChartComboComboDataSource> localChartComboComboDataSourceProvider,
      Provider<LocalChartComboBarDataSource> localChartComboBarDataSourceProvider,
      Provider<LocalChartComboBarPointDataSource> localChartComboBarPointDataSourceProvider,
      Provider<LocalChartComboLineDataSource> localChartComboLineDataSourceProvider,
      Provider<LocalChartComboLinePointDataSource> localChartComboLinePointDataSourceProvider,
      Provider<RemoteChartComboDataSource> remoteChartComboDataSourceProvider) {
    // Passes the seven providers on unchanged and in the same positions to the constructor.
    return new ChartComboRepositoryImpl_Factory(localChartComboDataSourceProvider, localChartComboComboDataSourceProvider, localChartComboBarDataSourceProvider, localChartComboBarPointDataSourceProvider, localChartComboLineDataSourceProvider, localChartComboLinePointDataSourceProvider, remoteChartComboDataSourceProvider);
  }

  public static ChartComboRepositoryImpl newInstance(
      LocalChartComboDataSource localChartComboDataSource,
      LocalChartComboComboDataSource localChartComboComboDataSource,
      LocalChartComboBarDataSource localChartComboBarDataSource,
      LocalChartComboBarPointDataSource localChartComboBarPointDataSource,
      LocalChartComboLineDataSource localChartComboLineDataSource,
      LocalChartComboLinePointDataSource localChartComboLinePointDataSource,
      RemoteChartComboDataSource remoteChartComboDataSource) {
    // Bypasses the providers entirely and takes already-built data sources, which callers must
    // pass in this parameter order, the same one get() uses.
    return new ChartComboRepositoryImpl(localChartComboDataSource, localChartComboComboDataSource, localChartComboBarDataSource, localChartComboBarPointDataSource, localChartComboLineDataSource, localChartComboLinePointDataSource, remoteChartComboDataSource);
  }
}
