/*
 * Dagger factory for MqttRepositoryImpl that combines a RemoteMqttDataSource with SessionSettings.
 * Both arrive as providers and are resolved only when get() asks for a repository.
 */
package br.com.rz2.checklistfacil.data_repository.repository.mqtt;

import dagger.internal.Factory;

import app.session.SessionSettings;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.mqtt.RemoteMqttDataSource;

import javax.inject.Provider;

public final class MqttRepositoryImpl_Factory implements Factory<MqttRepositoryImpl> {
  private final Provider<RemoteMqttDataSource> remoteMqttDataSourceProvider;

  /**
   * Delivers the SessionSettings object that becomes the repository's second constructor argument.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public MqttRepositoryImpl_Factory(
      Provider<RemoteMqttDataSource> remoteMqttDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.remoteMqttDataSourceProvider = remoteMqttDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public MqttRepositoryImpl get() {
    // Java evaluates arguments left to right, so the MQTT data source is fetched before the
    // session settings. If the first provider fails, the second is never called.
    return newInstance(remoteMqttDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static MqttRepositoryImpl_Factory create(
      Provider<RemoteMqttDataSource> remoteMqttDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new MqttRepositoryImpl_Factory(remoteMqttDataSourceProvider, sessionRepositoryProvider);
  }

  /**
   * Static entry point that follows the constructor's order, data source first and settings
   * second.
   */
  public static MqttRepositoryImpl newInstance(RemoteMqttDataSource remoteMqttDataSource,
      SessionSettings sessionRepository) {
    return new MqttRepositoryImpl(remoteMqttDataSource, sessionRepository);
  }
}
