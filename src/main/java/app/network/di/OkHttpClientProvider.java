/*
 * Static Dagger factory method returning the client from NetworkModule.provideOkHttpClient, which
 * checkNotNullFromProvides requires to be non-null.
 */
package app.network.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory {
  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
