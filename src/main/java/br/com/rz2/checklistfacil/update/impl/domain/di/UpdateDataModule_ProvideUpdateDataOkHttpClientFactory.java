/*
 * Supplies the OkHttpClient for update-data networking by calling
 * UpdateDataModule.provideUpdateDataOkHttpClient with session settings and an Android Context.
 * get() resolves the settings first and then the context. The static helper applies the non-null
 * check to the module's result. The Retrofit factory in this package takes a provider of this
 * client type.
 */
package br.com.rz2.checklistfacil.update.impl.domain.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.session.SessionSettings;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the OkHttpClient via the module method; it takes SessionSettings and Context, so
 * building the client requires both to be resolvable.
 */
public final class UpdateDataModule_ProvideUpdateDataOkHttpClientFactory implements Factory<OkHttpClient> {
  private final UpdateDataModule module;

  /**
   * Supplies SessionSettings despite the field name. The same name is used for the argument passed
   * to the module method.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UpdateDataModule_ProvideUpdateDataOkHttpClientFactory(UpdateDataModule module,
      Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideUpdateDataOkHttpClient(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static UpdateDataModule_ProvideUpdateDataOkHttpClientFactory create(
      UpdateDataModule module, Provider<SessionSettings> sessionRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UpdateDataModule_ProvideUpdateDataOkHttpClientFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static OkHttpClient provideUpdateDataOkHttpClient(UpdateDataModule instance,
      SessionSettings sessionRepository, Context context) {
    // Throws instead of returning null if the module method yields no client.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDataOkHttpClient(sessionRepository, context));
  }
}
