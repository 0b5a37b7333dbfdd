package br.com.rz2.checklistfacil.repository.remote;

import Dh.d_2;

import br.com.rz2.checklistfacil.network.retrofit.clients.ScheduleRestClient;

import fj.a_2;

/**
 * Supplies ScheduleRepositoryImpl instances, each built with a client fetched from the provider at
 * call time.
 */
public final class ScheduleRepositoryImpl_Factory implements d_2 {
  private final a_2<ScheduleRestClient> serviceProvider;

  public ScheduleRepositoryImpl_Factory(a_2<ScheduleRestClient> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScheduleRepositoryImpl get() {
    // A new repository is made on every get, not cached.
    return newInstance(serviceProvider.get());
  }

  public static ScheduleRepositoryImpl_Factory create(a_2<ScheduleRestClient> serviceProvider) {
    return new ScheduleRepositoryImpl_Factory(serviceProvider);
  }

  public static ScheduleRepositoryImpl newInstance(ScheduleRestClient service) {
    return new ScheduleRepositoryImpl(service);
  }
}
