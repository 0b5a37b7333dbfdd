/*
 * Dagger factory for LoginVM that keeps providers for the session preferences and the
 * FirebaseInstanceService. Each get asks both providers for a value and passes them to the LoginVM
 * constructor through newInstance. Unlike the dependency-free factories, create builds a new
 * factory on every call instead of returning a shared one.
 */
package br.com.rz2.checklistfacil.kotlin.login.viewmodels;

import dagger.internal.Factory;

import app.settings.UserSessionPreferences;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;

import javax.inject.Provider;

public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<UserSessionPreferences> prefProvider;

  private final Provider<FirebaseInstanceService> firebaseInstanceServiceProvider;

  public LoginVM_Factory(Provider<UserSessionPreferences> prefProvider,
      Provider<FirebaseInstanceService> firebaseInstanceServiceProvider) {
    this.prefProvider = prefProvider;
    this.firebaseInstanceServiceProvider = firebaseInstanceServiceProvider;
  }

  @Override
  public LoginVM get() {
    // The providers are asked only at get time, so each LoginVM receives whatever they return
    // then; Java evaluates the arguments left to right, pref first.
    return newInstance(prefProvider.get(), firebaseInstanceServiceProvider.get());
  }

  public static LoginVM_Factory create(Provider<UserSessionPreferences> prefProvider,
      Provider<FirebaseInstanceService> firebaseInstanceServiceProvider) {
    return new LoginVM_Factory(prefProvider, firebaseInstanceServiceProvider);
  }

  public static LoginVM newInstance(UserSessionPreferences pref,
      FirebaseInstanceService firebaseInstanceService) {
    return new LoginVM(pref, firebaseInstanceService);
  }
}
