/*
 * Dagger factory method giving an MfaApi. It returns what the module's provideChecklistApi builds
 * from the Retrofit instance and fails on null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.login.remote.MfaApi;

import retrofit2.Retrofit;

public abstract class ApiModule_ProvideApiFactory implements Factory<MfaApi> {
  public static MfaApi provideApi(NetworkModule networkModule, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideChecklistApi(retrofit));
  }
}
