package di;

import app.login.remote.MfaApi;

import retrofit2.Retrofit;

public abstract class ApiModule_ProvideApiFactory implements Dh.d_2 {
  public static MfaApi provideApi(NetworkModule networkModule, Retrofit retrofit) {
    // The MfaApi comes from the module's provideChecklistApi, built on the given Retrofit.
    return Dh.c_2.d(networkModule.provideChecklistApi(retrofit));
  }
}
