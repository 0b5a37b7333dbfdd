/*
 * Assembles ChartBarRepositoryImpl from four data sources, each held behind its own Provider.
 * Three are local (LocalChartBarDataSource, LocalChartBarLineDataSource,
 * LocalChartBarPointDataSource) and one is RemoteChartBarDataSource. get() resolves all four and
 * passes them to newInstance in a fixed order that matches the repository constructor's parameter
 * list. The static create method and the public constructor are interchangeable ways to build the
 * factory, and both only store the providers.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarLineDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarPointDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartBarDataSource;

import javax.inject.Provider;

public final class ChartBarRepositoryImpl_Factory implements Factory {
  private final Provider<LocalChartBarDataSource> localChartBarDataSourceProvider;

  private final Provider<LocalChartBarLineDataSource> localChartBarLineDataSourceProvider;

  private final Provider<LocalChartBarPointDataSource> localChartBarPointDataSourceProvider;

  /**
   * The only remote dependency, resolved last in get() after the three local providers.
   */
  private final Provider<RemoteChartBarDataSource> remoteChartBarDataSourceProvider;

  public ChartBarRepositoryImpl_Factory(
      Provider<LocalChartBarDataSource> localChartBarDataSourceProvider,
      Provider<LocalChartBarLineDataSource> localChartBarLineDataSourceProvider,
      Provider<LocalChartBarPointDataSource> localChartBarPointDataSourceProvider,
      Provider<RemoteChartBarDataSource> remoteChartBarDataSourceProvider) {
    this.localChartBarDataSourceProvider = localChartBarDataSourceProvider;
    this.localChartBarLineDataSourceProvider = localChartBarLineDataSourceProvider;
    this.localChartBarPointDataSourceProvider = localChartBarPointDataSourceProvider;
    this.remoteChartBarDataSourceProvider = remoteChartBarDataSourceProvider;
  }

  @Override
  public ChartBarRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are called in the order bar, line,
    // point, remote. If one throws, the later ones are not called and no repository is built.
    // Every successful call returns a new repository.
    return newInstance(localChartBarDataSourceProvider.get(), localChartBarLineDataSourceProvider.get(), localChartBarPointDataSourceProvider.get(), remoteChartBarDataSourceProvider.get());
  }

  public static ChartBarRepositoryImpl_Factory create(
      Provider<LocalChartBarDataSource> localChartBarDataSourceProvider,
      Provider<LocalChartBarLineDataSource> localChartBarLineDataSourceProvider,
      Provider<LocalChartBarPointDataSource> localChartBarPointDataSourceProvider,
      Provider<RemoteChartBarDataSource> remoteChartBarDataSourceProvider) {
    return new ChartBarRepositoryImpl_Factory(localChartBarDataSourceProvider, localChartBarLineDataSourceProvider, localChartBarPointDataSourceProvider, remoteChartBarDataSourceProvider);
  }

  public static ChartBarRepositoryImpl newInstance(
      LocalChartBarDataSource localChartBarDataSource,
      LocalChartBarLineDataSource localChartBarLineDataSource,
      LocalChartBarPointDataSource localChartBarPointDataSource,
      RemoteChartBarDataSource remoteChartBarDataSource) {
    // Constructs the repository directly from ready-made data sources; within this class, get() is
    // its only caller.
    return new ChartBarRepositoryImpl(localChartBarDataSource, localChartBarLineDataSource, localChartBarPointDataSource, remoteChartBarDataSource);
  }
}
