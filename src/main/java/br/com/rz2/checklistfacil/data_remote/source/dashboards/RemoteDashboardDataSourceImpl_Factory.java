/*
 * Builds RemoteDashboardDataSourceImpl objects for Dagger from a DashboardService provider and a
 * SessionSettings provider. create stores the providers without resolving them. Each get()
 * resolves both in order, service first, and passes them to newInstance, which constructs a new
 * data source each time.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards;

import dagger.internal.Factory;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardService;

import javax.inject.Provider;

public final class RemoteDashboardDataSourceImpl_Factory implements Factory<RemoteDashboardDataSourceImpl> {
  private final Provider<DashboardService> dashboardServiceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RemoteDashboardDataSourceImpl_Factory(
      Provider<DashboardService> dashboardServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.dashboardServiceProvider = dashboardServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RemoteDashboardDataSourceImpl get() {
    // No instance is cached here, so scoping, if any, is up to the providers or the code that
    // holds this factory.
    return newInstance(dashboardServiceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RemoteDashboardDataSourceImpl_Factory create(
      Provider<DashboardService> dashboardServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RemoteDashboardDataSourceImpl_Factory(dashboardServiceProvider, sessionRepositoryProvider);
  }

  public static RemoteDashboardDataSourceImpl newInstance(DashboardService dashboardService,
      SessionSettings sessionRepository) {
    return new RemoteDashboardDataSourceImpl(dashboardService, sessionRepository);
  }
}
