/*
 * Dagger factory that creates ScheduleRepositoryImpl from a ScheduleRestClient. get() asks the
 * provider for a client on every call and wraps it in a new repository, so whether instances are
 * shared depends on how that provider is bound. create wraps a provider, and newInstance builds
 * straight from a client.
 */
package br.com.rz2.checklistfacil.repository.remote;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.network.retrofit.clients.ScheduleRestClient;

import javax.inject.Provider;

public final class ScheduleRepositoryImpl_Factory implements Factory<ScheduleRepositoryImpl> {
  private final Provider<ScheduleRestClient> serviceProvider;

  public ScheduleRepositoryImpl_Factory(Provider<ScheduleRestClient> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScheduleRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static ScheduleRepositoryImpl_Factory create(Provider<ScheduleRestClient> serviceProvider) {
    return new ScheduleRepositoryImpl_Factory(serviceProvider);
  }

  public static ScheduleRepositoryImpl newInstance(ScheduleRestClient service) {
    return new ScheduleRepositoryImpl(service);
  }
}
