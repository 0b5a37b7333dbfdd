/*
 * Builds ChartNumberRepositoryImpl from one local and one remote data source. get() resolves
 * LocalChartNumberDataSource and RemoteChartNumberDataSource from their Providers and passes both
 * to newInstance, local first.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartNumberDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartNumberDataSource;

import javax.inject.Provider;

public final class ChartNumberRepositoryImpl_Factory implements Factory {
  private final Provider<LocalChartNumberDataSource> localChartNumberDataSourceProvider;

  private final Provider<RemoteChartNumberDataSource> remoteChartNumberDataSourceProvider;

  public ChartNumberRepositoryImpl_Factory(
      Provider<LocalChartNumberDataSource> localChartNumberDataSourceProvider,
      Provider<RemoteChartNumberDataSource> remoteChartNumberDataSourceProvider) {
    // Only stores the two providers; neither is called or checked for null here.
    this.localChartNumberDataSourceProvider = localChartNumberDataSourceProvider;
    this.remoteChartNumberDataSourceProvider = remoteChartNumberDataSourceProvider;
  }

  @Override
  public ChartNumberRepositoryImpl get() {
    // The local provider is called before the remote one, so if it throws, the remote provider is
    // never reached. Each call gives a new repository.
    return newInstance(localChartNumberDataSourceProvider.get(), remoteChartNumberDataSourceProvider.get());
  }

  public static ChartNumberRepositoryImpl_Factory create(
      Provider<LocalChartNumberDataSource> localChartNumberDataSourceProvider,
      Provider<RemoteChartNumberDataSource> remoteChartNumberDataSourceProvider) {
    // Same effect as the public constructor.
    return new ChartNumberRepositoryImpl_Factory(localChartNumberDataSourceProvider, remoteChartNumberDataSourceProvider);
  }

  public static ChartNumberRepositoryImpl newInstance(
      LocalChartNumberDataSource localChartNumberDataSource,
      RemoteChartNumberDataSource remoteChartNumberDataSource) {
    // Argument order matches the repository constructor: local source first, then remote source.
    return new ChartNumberRepositoryImpl(localChartNumberDataSource, remoteChartNumberDataSource);
  }
}
