/*
 * Supplies a SensorService to Dagger: get() pulls a Retrofit from its provider and hands it to
 * NetWorkModule.provideSensorService, whose result must not be null.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvideSensorServiceFactory implements Factory<SensorService> {
  private final NetWorkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetWorkModule_ProvideSensorServiceFactory(NetWorkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SensorService get() {
    // No caching happens in this factory; every get() takes a Retrofit from the provider and calls
    // the module method anew.
    return provideSensorService(module, retrofitProvider.get());
  }

  public static NetWorkModule_ProvideSensorServiceFactory create(NetWorkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetWorkModule_ProvideSensorServiceFactory(module, retrofitProvider);
  }

  public static SensorService provideSensorService(NetWorkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideSensorService(retrofit));
  }
}
