/*
 * Dagger factory method that gets a LoginLocalDataSource from the module's provideLocalDataSource
 * using the given Context. A null result causes a failure.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.session3.LoginLocalDataSource;

import android.content.Context;

public abstract class ContextModule_ProvideStorageFactory implements Factory<LoginLocalDataSource> {
  public static LoginLocalDataSource provideStorage(NetworkModule networkModule, Context context) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideLocalDataSource(context));
  }
}
