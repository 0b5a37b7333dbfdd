package app.network.di;

import app.integrity.IntegrityApi;

import retrofit2.Retrofit;

/**
 * Static provider creating the integrity API from the given Retrofit instance.
 */
public abstract class ApiProvider implements Dh.d_2 {
  public static IntegrityApi provideApi(NetworkModule instance, Retrofit retrofit) {
    return Dh.c_2.d(instance.provideApiService(retrofit));
  }
}
