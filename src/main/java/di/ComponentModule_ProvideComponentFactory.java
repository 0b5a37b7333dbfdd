package di;

import repository.LoginRepository;

import app.auth.AuthRepository;

import app.session3.LoginLocalDataSource;

public abstract class ComponentModule_ProvideComponentFactory implements Dh.d_2 {
  public static LoginRepository provideComponent(NetworkModule networkModule,
      AuthRepository authRepository, LoginLocalDataSource localDataSource) {
    // The repository is built by the module from the auth repository and the local data source,
    // then passed through Dh.c_2.d.
    return Dh.c_2.d(networkModule.provideRepository(authRepository, localDataSource));
  }
}
