package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import login.LoginRepository;

import app.auth.AuthRepository;

import app.session3.LoginLocalDataSource;

public abstract class ComponentModule_ProvideComponentFactory implements Factory<LoginRepository> {
  public static LoginRepository provideComponent(NetworkModule networkModule,
      AuthRepository authRepository, LoginLocalDataSource localDataSource) {
    // The repository is built by the module from the auth repository and the local data source,
    // then checked not to be null.
    return Preconditions.checkNotNullFromProvides(networkModule.provideRepository(authRepository, localDataSource));
  }
}
