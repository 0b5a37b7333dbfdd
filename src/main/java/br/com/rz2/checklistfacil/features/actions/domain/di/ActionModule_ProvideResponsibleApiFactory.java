package br.com.rz2.checklistfacil.features.actions.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi;

import fj.a_2;

import retrofit2.Retrofit;

/**
 * The Retrofit comes from the injected provider on each get(), so this API follows whichever
 * Retrofit binding that provider supplies.
 */
public final class ActionModule_ProvideResponsibleApiFactory implements d_2 {
  private final ActionModule module;

  private final a_2<Retrofit> retrofitProvider;

  public ActionModule_ProvideResponsibleApiFactory(ActionModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResponsibleApi get() {
    return provideResponsibleApi(module, retrofitProvider.get());
  }

  public static ActionModule_ProvideResponsibleApiFactory create(ActionModule module,
      a_2<Retrofit> retrofitProvider) {
    return new ActionModule_ProvideResponsibleApiFactory(module, retrofitProvider);
  }

  public static ResponsibleApi provideResponsibleApi(ActionModule instance, Retrofit retrofit) {
    // The module result passes through c_2.d and is then cast to ResponsibleApi.
    return (ResponsibleApi) c_2.d(instance.provideResponsibleApi(retrofit));
  }
}
