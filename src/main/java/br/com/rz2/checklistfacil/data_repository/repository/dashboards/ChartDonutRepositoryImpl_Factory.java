/*
 * Creates ChartDonutRepositoryImpl objects from three data sources, LocalChartDonutDataSource,
 * LocalChartDonutPieceDataSource and RemoteChartDonutDataSource, each held behind a Provider.
 * get() resolves the three and passes them to newInstance, the only place the repository
 * constructor is called.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutPieceDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartDonutDataSource;

import javax.inject.Provider;

public final class ChartDonutRepositoryImpl_Factory implements Factory {
  private final Provider<LocalChartDonutDataSource> localChartDonutDataSourceProvider;

  private final Provider<LocalChartDonutPieceDataSource> localChartDonutPieceDataSourceProvider;

  /**
   * Resolved last in get(), after both local providers.
   */
  private final Provider<RemoteChartDonutDataSource> remoteChartDonutDataSourceProvider;

  public ChartDonutRepositoryImpl_Factory(
      Provider<LocalChartDonutDataSource> localChartDonutDataSourceProvider,
      Provider<LocalChartDonutPieceDataSource> localChartDonutPieceDataSourceProvider,
      Provider<RemoteChartDonutDataSource> remoteChartDonutDataSourceProvider) {
    // Stores the providers without calling them, so no data source is obtained until the first
    // get().
    this.localChartDonutDataSourceProvider = localChartDonutDataSourceProvider;
    this.localChartDonutPieceDataSourceProvider = localChartDonutPieceDataSourceProvider;
    this.remoteChartDonutDataSourceProvider = remoteChartDonutDataSourceProvider;
  }

  @Override
  public ChartDonutRepositoryImpl get() {
    // Arguments are evaluated left to right, so the donut provider runs before the piece provider
    // and the remote one. A throw from any of them stops the chain and nothing is built.
    return newInstance(localChartDonutDataSourceProvider.get(), localChartDonutPieceDataSourceProvider.get(), remoteChartDonutDataSourceProvider.get());
  }

  public static ChartDonutRepositoryImpl_Factory create(
      Provider<LocalChartDonutDataSource> localChartDonutDataSourceProvider,
      Provider<LocalChartDonutPieceDataSource> localChartDonutPieceDataSourceProvider,
      Provider<RemoteChartDonutDataSource> remoteChartDonutDataSourceProvider) {
    // Static twin of the constructor, taking the same three providers in the same order.
    return new ChartDonutRepositoryImpl_Factory(localChartDonutDataSourceProvider, localChartDonutPieceDataSourceProvider, remoteChartDonutDataSourceProvider);
  }

  public static ChartDonutRepositoryImpl newInstance(
      LocalChartDonutDataSource localChartDonutDataSource,
      LocalChartDonutPieceDataSource localChartDonutPieceDataSource,
      RemoteChartDonutDataSource remoteChartDonutDataSource) {
    return new ChartDonutRepositoryImpl(localChartDonutDataSource, localChartDonutPieceDataSource, remoteChartDonutDataSource);
  }
}
