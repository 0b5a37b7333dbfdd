/*
 * Supplies the UserInfoApi service by handing a Retrofit instance to
 * UpdateDataModule.provideUserInfoApi and rejecting a null result. Retrofit must be resolvable
 * before the API can be built, because get() resolves it first on every call.
 */
package br.com.rz2.checklistfacil.update.impl.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api.UserInfoApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpdateDataModule_ProvideUserInfoApiFactory implements Factory<UserInfoApi> {
  private final UpdateDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpdateDataModule_ProvideUserInfoApiFactory(UpdateDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoApi get() {
    // A Retrofit is requested from the provider each time, so any reuse of one instance depends on
    // how that provider is scoped.
    return provideUserInfoApi(module, retrofitProvider.get());
  }

  public static UpdateDataModule_ProvideUserInfoApiFactory create(UpdateDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UpdateDataModule_ProvideUserInfoApiFactory(module, retrofitProvider);
  }

  public static UserInfoApi provideUserInfoApi(UpdateDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoApi(retrofit));
  }
}
