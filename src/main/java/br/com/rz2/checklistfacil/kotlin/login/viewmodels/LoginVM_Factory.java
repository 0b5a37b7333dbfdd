package br.com.rz2.checklistfacil.kotlin.login.viewmodels;

import Dh.d_2;

import app.settings.UserSessionPreferences;

import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;

import fj.a_2;

public final class LoginVM_Factory implements d_2 {
  private final a_2<UserSessionPreferences> prefProvider;

  private final a_2<FirebaseInstanceService> firebaseInstanceServiceProvider;

  public LoginVM_Factory(a_2<UserSessionPreferences> prefProvider,
      a_2<FirebaseInstanceService> firebaseInstanceServiceProvider) {
    this.prefProvider = prefProvider;
    this.firebaseInstanceServiceProvider = firebaseInstanceServiceProvider;
  }

  @Override
  public LoginVM get() {
    // Both providers are read on every call, so each LoginVM receives whatever instances they
    // supply at that moment.
    return newInstance(prefProvider.get(), firebaseInstanceServiceProvider.get());
  }

  public static LoginVM_Factory create(a_2<UserSessionPreferences> prefProvider,
      a_2<FirebaseInstanceService> firebaseInstanceServiceProvider) {
    // Unlike the no-argument factories, each call returns a new factory.
    return new LoginVM_Factory(prefProvider, firebaseInstanceServiceProvider);
  }

  public static LoginVM newInstance(UserSessionPreferences pref,
      FirebaseInstanceService firebaseInstanceService) {
    return new LoginVM(pref, firebaseInstanceService);
  }
}
