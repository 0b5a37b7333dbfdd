/*
 * Dagger factory that turns the checklists' Retrofit into an EvaluationApi through
 * ChecklistsModule.provideChecklistsApi. Each get() reads the Retrofit provider and calls the
 * module anew.
 */
package checklists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.evaluations.api.EvaluationApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the evaluations API on the checklists' Retrofit.
 */
public final class ChecklistsModule_ProvideChecklistsApiFactory implements Factory<EvaluationApi> {
  private final ChecklistsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChecklistsModule_ProvideChecklistsApiFactory(ChecklistsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvaluationApi get() {
    return provideChecklistsApi(module, retrofitProvider.get());
  }

  public static ChecklistsModule_ProvideChecklistsApiFactory create(ChecklistsModule module, Provider<Retrofit> retrofitProvider) {
    return new ChecklistsModule_ProvideChecklistsApiFactory(module, retrofitProvider);
  }

  /**
   * The module's result must not be null: checkNotNullFromProvides throws rather than hand a null
   * API to anything that depends on it.
   */
  public static EvaluationApi provideChecklistsApi(ChecklistsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistsApi(retrofit));
  }
}
