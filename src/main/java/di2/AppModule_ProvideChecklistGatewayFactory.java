/*
 * Builds a ChecklistGateway by pulling a SessionSettings, a CompanyDataSource and a
 * ChecklistMapper from their providers and passing all three, in that order, to
 * AppModule.provideChecklistGateway. The static provideChecklistGateway makes the module call and
 * applies Dagger's non-null check. That way get() and any caller already holding the three values
 * share one path. No instance is kept between calls.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.provider.ChecklistGateway;
import app.session.SessionSettings;
import companydata.CompanyDataSource;
import mapper.ChecklistMapper;

import javax.inject.Provider;

/**
 * Creates the company data gateway on the session, the remote company data source and the mapper.
 */
public final class AppModule_ProvideChecklistGatewayFactory implements Factory<ChecklistGateway> {
  private final AppModule module;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<CompanyDataSource> remoteDataSourceProvider;

  private final Provider<ChecklistMapper> mapperProvider;

  public AppModule_ProvideChecklistGatewayFactory(AppModule module, Provider<SessionSettings> sessionRepositoryProvider, Provider<CompanyDataSource> remoteDataSourceProvider, Provider<ChecklistMapper> mapperProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Java evaluates the three provider calls left to right, so the session is fetched before the
   * data source and the mapper. If one of them throws, the later providers are not asked and the
   * module is not called.
   */
  @Override
  public ChecklistGateway get() {
    return provideChecklistGateway(module, sessionRepositoryProvider.get(), remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static AppModule_ProvideChecklistGatewayFactory create(AppModule module, Provider<SessionSettings> sessionRepositoryProvider, Provider<CompanyDataSource> remoteDataSourceProvider, Provider<ChecklistMapper> mapperProvider) {
    return new AppModule_ProvideChecklistGatewayFactory(module, sessionRepositoryProvider, remoteDataSourceProvider, mapperProvider);
  }

  public static ChecklistGateway provideChecklistGateway(AppModule instance, SessionSettings sessionRepository, CompanyDataSource remoteDataSource, ChecklistMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistGateway(sessionRepository, remoteDataSource, mapper));
  }
}
