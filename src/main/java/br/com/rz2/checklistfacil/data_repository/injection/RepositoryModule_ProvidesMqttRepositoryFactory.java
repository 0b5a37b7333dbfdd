/*
 * Builds an MqttRepository for Dagger from a RemoteMqttDataSource and the SessionSettings, both
 * pulled from providers and passed to RepositoryModule.providesMqttRepository. create() wraps the
 * module and the two providers. get() resolves them and goes through the static
 * providesMqttRepository helper, which turns a null result into a NullPointerException.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.mqtt.RemoteMqttDataSource;

import mqtt.MqttRepository;

import app.session.SessionSettings;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesMqttRepositoryFactory implements Factory<MqttRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteMqttDataSource> remoteMqttDataSourceProvider;

  /**
   * Supplies SessionSettings, which becomes the second argument of the module method.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RepositoryModule_ProvidesMqttRepositoryFactory(RepositoryModule module,
      Provider<RemoteMqttDataSource> remoteMqttDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.module = module;
    this.remoteMqttDataSourceProvider = remoteMqttDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public MqttRepository get() {
    // Java evaluates arguments left to right, so the MQTT data source is resolved before the
    // session settings. If the first provider throws, the second is never called and no repository
    // is built.
    return providesMqttRepository(module, remoteMqttDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesMqttRepositoryFactory create(RepositoryModule module,
      Provider<RemoteMqttDataSource> remoteMqttDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RepositoryModule_ProvidesMqttRepositoryFactory(module, remoteMqttDataSourceProvider, sessionRepositoryProvider);
  }

  public static MqttRepository providesMqttRepository(RepositoryModule instance,
      RemoteMqttDataSource remoteMqttDataSource, SessionSettings sessionSettings) {
    return Preconditions.checkNotNullFromProvides(instance.providesMqttRepository(remoteMqttDataSource, sessionSettings));
  }
}
