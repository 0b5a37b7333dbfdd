/*
 * Supplies SensorRepositoryImpl objects built from a remote sensor data source and a local sensor
 * data source. get() resolves the remote provider first, then the local one, and passes both to
 * newInstance, which calls the repository constructor. create only wraps the two providers.
 */
package br.com.rz2.checklistfacil.data_repository.checklists.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource;

import javax.inject.Provider;

public final class SensorRepositoryImpl_Factory implements Factory<SensorRepositoryImpl> {
  private final Provider<RemoteSensorDataSource> remoteSensorDataSourceProvider;

  private final Provider<LocalSensorDataSource> localSensorDataSourceProvider;

  public SensorRepositoryImpl_Factory(
      Provider<RemoteSensorDataSource> remoteSensorDataSourceProvider,
      Provider<LocalSensorDataSource> localSensorDataSourceProvider) {
    this.remoteSensorDataSourceProvider = remoteSensorDataSourceProvider;
    this.localSensorDataSourceProvider = localSensorDataSourceProvider;
  }

  @Override
  public SensorRepositoryImpl get() {
    // A new repository is constructed on each call. The factory holds no instance of its own, so
    // any sharing comes from the providers.
    return newInstance(remoteSensorDataSourceProvider.get(), localSensorDataSourceProvider.get());
  }

  public static SensorRepositoryImpl_Factory create(
      Provider<RemoteSensorDataSource> remoteSensorDataSourceProvider,
      Provider<LocalSensorDataSource> localSensorDataSourceProvider) {
    return new SensorRepositoryImpl_Factory(remoteSensorDataSourceProvider, localSensorDataSourceProvider);
  }

  /**
   * Parameter order is remote then local, matching the repository constructor.
   */
  public static SensorRepositoryImpl newInstance(RemoteSensorDataSource remoteSensorDataSource,
      LocalSensorDataSource localSensorDataSource) {
    return new SensorRepositoryImpl(remoteSensorDataSource, localSensorDataSource);
  }
}
