/*
 * Supplies a ResponsibleApi by calling ActionModule.provideResponsibleApi with a Retrofit from a
 * stored provider, the same type ActionModule_ProvideActionBaseRetrofitFactory yields. Each get()
 * asks for the Retrofit again, and the module's result goes through
 * Preconditions.checkNotNullFromProvides.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ng.Factory;
import Ng.Preconditions;

import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi;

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

  @Override
  public ResponsibleApi get() {
    return provideResponsibleApi(module, retrofitProvider.get());
  }

  public static ActionModule_ProvideResponsibleApiFactory create(ActionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ActionModule_ProvideResponsibleApiFactory(module, retrofitProvider);
  }

  /**
   * The module alone decides how the Retrofit becomes a ResponsibleApi.
   */
  public static ResponsibleApi provideResponsibleApi(ActionModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponsibleApi(retrofit));
  }
}
