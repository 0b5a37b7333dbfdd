/*
 * Builds UserConfigRepository instances for Dagger. get() pulls a RetrofitFactory from the
 * injected provider on every call and passes it to newInstance, so each call constructs a new
 * repository around whatever the provider returns.
 */
package br.com.rz2.checklistfacil.session.config.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.RetrofitFactory;

public final class UserConfigRepository_Factory implements Factory<UserConfigRepository> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public UserConfigRepository_Factory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public UserConfigRepository get() {
    return newInstance(retrofitFactoryProvider.get());
  }

  public static UserConfigRepository_Factory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new UserConfigRepository_Factory(retrofitFactoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a RetrofitFactory.
   */
  public static UserConfigRepository newInstance(RetrofitFactory retrofitFactory) {
    return new UserConfigRepository(retrofitFactory);
  }
}
