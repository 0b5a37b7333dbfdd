package di;

import app.login.remote.LoginApi;

import retrofit2.Retrofit;

public abstract class ApiServiceModule_ProvideApiServiceFactory implements Dh.d_2 {
  public static LoginApi provideApiService(NetworkModule networkModule,
      Retrofit retrofit) {
    // Builds the LoginApi from the shared Retrofit instance through the module's provideAuthApi.
    return Dh.c_2.d(networkModule.provideAuthApi(retrofit));
  }
}
