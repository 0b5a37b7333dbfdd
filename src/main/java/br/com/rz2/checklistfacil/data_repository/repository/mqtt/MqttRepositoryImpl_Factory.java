package br.com.rz2.checklistfacil.data_repository.repository.mqtt;

import Dh.d_2;

import app.session.SessionSettings;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.mqtt.RemoteMqttDataSource;

import fj.a_2;

/**
 * Combines the remote MQTT source with SessionSettings to build MqttRepositoryImpl, and a new
 * repository results from every get call.
 */
public final class MqttRepositoryImpl_Factory implements d_2<MqttRepositoryImpl> {
  private final a_2<RemoteMqttDataSource> remoteMqttDataSourceProvider;

  /**
   * Named sessionRepositoryProvider, although it supplies SessionSettings.
   */
  private final a_2<SessionSettings> sessionRepositoryProvider;

  public MqttRepositoryImpl_Factory(
      a_2<RemoteMqttDataSource> remoteMqttDataSourceProvider,
      a_2<SessionSettings> sessionRepositoryProvider) {
    this.remoteMqttDataSourceProvider = remoteMqttDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public MqttRepositoryImpl get() {
    // Both providers are resolved at call time, so the session settings passed in are whatever the
    // provider returns then.
    return newInstance(remoteMqttDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static MqttRepositoryImpl_Factory create(
      a_2<RemoteMqttDataSource> remoteMqttDataSourceProvider,
      a_2<SessionSettings> sessionRepositoryProvider) {
    return new MqttRepositoryImpl_Factory(remoteMqttDataSourceProvider, sessionRepositoryProvider);
  }

  /**
   * The remote source comes first and the session settings second, and get passes them in this
   * order.
   */
  public static MqttRepositoryImpl newInstance(RemoteMqttDataSource remoteMqttDataSource,
      SessionSettings sessionRepository) {
    return new MqttRepositoryImpl(remoteMqttDataSource, sessionRepository);
  }
}
