/*
 * Supplies the ResponsibleApi by handing a Retrofit instance to ActionModule, which turns it into
 * the API object. get() takes the Retrofit from its provider and calls the static
 * provideResponsibleApi. This factory sits between the Retrofit factory's output type and the
 * remote data source factory, which asks for a ResponsibleApi provider.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActionModule_ProvideResponsibleApiFactory implements Factory<ResponsibleApi> {
  private final ActionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ActionModule_ProvideResponsibleApiFactory(ActionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches a Retrofit and asks the module anew, so nothing is held between calls.
   */
  @Override
  public ResponsibleApi get() {
    return provideResponsibleApi(module, retrofitProvider.get());
  }

  public static ActionModule_ProvideResponsibleApiFactory create(ActionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ActionModule_ProvideResponsibleApiFactory(module, retrofitProvider);
  }

  public static ResponsibleApi provideResponsibleApi(ActionModule instance, Retrofit retrofit) {
    // The module result passes through Preconditions.checkNotNullFromProvides and is then cast to ResponsibleApi.
    return (ResponsibleApi) Preconditions.checkNotNullFromProvides(instance.provideResponsibleApi(retrofit));
  }
}
