/*
 * Supplies an OkHttpClient to Dagger by calling NetWorkModule.provideOkHttpClient with the
 * TokenProvider taken from the injected provider, and rejects a null result with a
 * NullPointerException.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import auth.TokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetWorkModule module;

  private final Provider<TokenProvider> encrypterProvider;

  public NetWorkModule_ProvideOkHttpClientFactory(NetWorkModule module,
      Provider<TokenProvider> encrypterProvider) {
    this.module = module;
    this.encrypterProvider = encrypterProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each get() fetches a TokenProvider and calls the module method
    // again.
    return provideOkHttpClient(module, encrypterProvider.get());
  }

  public static NetWorkModule_ProvideOkHttpClientFactory create(NetWorkModule module,
      Provider<TokenProvider> encrypterProvider) {
    return new NetWorkModule_ProvideOkHttpClientFactory(module, encrypterProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetWorkModule instance, TokenProvider encrypter) {
    // Also callable directly with a module and a TokenProvider, without going through any
    // Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(encrypter));
  }
}
