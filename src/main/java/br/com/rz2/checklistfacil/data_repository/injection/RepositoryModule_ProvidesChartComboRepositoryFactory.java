/*
 * Supplies ChartComboRepository values by delegating to
 * RepositoryModule.providesChartComboRepository. The factory keeps the module instance plus seven
 * providers: six local data sources (chart combo, combo combo, combo bar, combo bar point, combo
 * line and combo line point) and one remote chart combo data source. get() resolves all seven and
 * passes them, with the module, to the static providesChartComboRepository, which calls the module
 * method and throws if it returns null. create wraps the module and providers without resolving
 * any of them.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dashboards.ChartComboRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarPointDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboComboDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLineDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLinePointDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartComboDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesChartComboRepositoryFactory implements Factory<ChartComboRepository> {
  /**
   * Kept because providesChartComboRepository is an instance method of the module; the module
   * receives all seven sources and returns one repository built from them.
   */
  private final RepositoryModule module;

  /**
   * The six local providers are declared in the same order as the module method's parameters, and
   * get() reads them in that order.
   */
  private final Provider<LocalChartComboDataSource> localChartComboDataSourceProvider;

  private final Provider<LocalChartComboComboDataSource> localChartComboComboDataSourceProvider;

  private final Provider<LocalChartComboBarDataSource> localChartComboBarDataSourceProvider;

  private final Provider<LocalChartComboBarPointDataSource> localChartComboBarPointDataSourceProvider;

  private final Provider<LocalChartComboLineDataSource> localChartComboLineDataSourceProvider;

  private final Provider<LocalChartComboLinePointDataSource> localChartComboLinePointDataSourceProvider;

  /**
   * The only remote source; it comes last in every parameter list here.
   */
  private final Provider<RemoteChartComboDataSource> remoteChartComboDataSourceProvider;

  /**
   * Stores references only and resolves no provider at construction time, so a missing or failing
   * dependency shows up on the first get() call.
   */
  public RepositoryModule_ProvidesChartComboRepositoryFactory(RepositoryModule module,
      Provider<LocalChartComboDataSource> localChartComboDataSourceProvider,
      Provider<LocalChartComboComboDataSource> localChartComboComboDataSourceProvider,
      Provider<LocalChartComboBarDataSource> localChartComboBarDataSourceProvider,
      Provider<LocalChartComboBarPointDataSource> localChartComboBarPointDataSourceProvider,
      Provider<LocalChartComboLineDataSource> localChartComboLineDataSourceProvider,
      Provider<LocalChartComboLinePointDataSource> localChartComboLinePointDataSourceProvider,
      Provider<RemoteChartComboDataSource> remoteChartComboDataSourceProvider) {
    this.module = module;
    this.localChartComboDataSourceProvider = localChartComboDataSourceProvider;
    this.localChartComboComboDataSourceProvider = localChartComboComboDataSourceProvider;
    this.localChartComboBarDataSourceProvider = localChartComboBarDataSourceProvider;
    this.localChartComboBarPointDataSourceProvider = localChartComboBarPointDataSourceProvider;
    this.localChartComboLineDataSourceProvider = localChartComboLineDataSourceProvider;
    this.localChartComboLinePointDataSourceProvider = localChartComboLinePointDataSourceProvider;
    this.remoteChartComboDataSourceProvider = remoteChartComboDataSourceProvider;
  }

  @Override
  public ChartComboRepository get() {
    // Each call resolves all seven providers again, in parameter order, and obtains a repository
    // from the module. Whether the result is new or shared depends on the module method and the
    // providers.
    return providesChartComboRepository(module, localChartComboDataSourceProvider.get(), localChartComboComboDataSourceProvider.get(), localChartComboBarDataSourceProvider.get(), localChartComboBarPointDataSourceProvider.get(), localChartComboLineDataSourceProvider.get(), localChartComboLinePointDataSourceProvider.get(), remoteChartComboDataSourceProvider.get());
  }

  /**
   * Only constructs the factory. The module and providers are used as given and are first touched
   * in get().
   */
  public static RepositoryModule_ProvidesChartComboRepositoryFactory create(RepositoryModule module,
      Provider<LocalChartComboDataSource> localChartComboDataSourceProvider,
      Provider<LocalChartComboComboDataSource> localChartComboComboDataSourceProvider,
      Provider<LocalChartComboBarDataSource> localChartComboBarDataSourceProvider,
      Provider<LocalChartComboBarPointDataSource> localChartComboBarPointDataSourceProvider,
      Provider<LocalChartComboLineDataSource> localChartComboLineDataSourceProvider,
      Provider<LocalChartComboLinePointDataSource> localChartComboLinePointDataSourceProvider,
      Provider<RemoteChartComboDataSource> remoteChartComboDataSourceProvider) {
    return new RepositoryModule_ProvidesChartComboRepositoryFactory(module, localChartComboDataSourceProvider, localChartComboComboDataSourceProvider, localChartComboBarDataSourceProvider, localChartComboBarPointDataSourceProvider, localChartComboLineDataSourceProvider, localChartComboLinePointDataSourceProvider, remoteChartComboDataSourceProvider);
  }

  /**
   * Usable without providers when all seven data sources are already resolved. get() routes
   * through it, so both paths share the same null check.
   */
  public static ChartComboRepository providesChartComboRepository(RepositoryModule module,
      LocalChartComboDataSource localChartComboDataSource,
      LocalChartComboComboDataSource localChartComboComboDataSource,
      LocalChartComboBarDataSource localChartComboBarDataSource,
      LocalChartComboBarPointDataSource localChartComboBarPointDataSource,
      LocalChartComboLineDataSource localChartComboLineDataSource,
      LocalChartComboLinePointDataSource localChartComboLinePointDataSource,
      RemoteChartComboDataSource remoteChartComboDataSource) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than letting null be injected as a ChartComboRepository.
    return Preconditions.checkNotNullFromProvides(module.providesChartComboRepository(localChartComboDataSource, localChartComboComboDataSource, localChartComboBarDataSource, localChartComboBarPointDataSource, localChartComboLineDataSource, localChartComboLinePointDataSource, remoteChartComboDataSource));
  }
}
