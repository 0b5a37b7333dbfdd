/*
 * Builds a LocationService for Dagger by passing an Android Context to
 * ServicesModule.provideLocationService. get() resolves the Context on each call and goes through
 * the static helper.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import location.LocationService;

import javax.inject.Provider;

public final class ServicesModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public ServicesModule_ProvideLocationServiceFactory(ServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideLocationService(module, contextProvider.get());
  }

  public static ServicesModule_ProvideLocationServiceFactory create(ServicesModule module,
      Provider<Context> contextProvider) {
    return new ServicesModule_ProvideLocationServiceFactory(module, contextProvider);
  }

  public static LocationService provideLocationService(ServicesModule instance, Context context) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(context));
  }
}
