/*
 * Static Dagger factory method that builds IntegrityApi from a Retrofit through
 * NetworkModule.provideApiService, throwing if the module returns null.
 */
package app.network.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.integrity.IntegrityApi;

import retrofit2.Retrofit;

public abstract class ApiProvider implements Factory {
  public static IntegrityApi provideApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
