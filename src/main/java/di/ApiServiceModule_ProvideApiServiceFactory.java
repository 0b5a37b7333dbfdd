/*
 * Dagger factory method for LoginApi. It asks the module's provideAuthApi for an instance built
 * from the Retrofit and fails if the result is null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.login.remote.LoginApi;

import retrofit2.Retrofit;

public abstract class ApiServiceModule_ProvideApiServiceFactory implements Factory<LoginApi> {
  public static LoginApi provideApiService(NetworkModule networkModule,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideAuthApi(retrofit));
  }
}
