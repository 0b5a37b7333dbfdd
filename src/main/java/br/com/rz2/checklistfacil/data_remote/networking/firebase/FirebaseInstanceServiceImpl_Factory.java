/*
 * Produces a FirebaseInstanceServiceImpl for Dagger by passing the FirebaseInstanceId from its
 * single provider to the constructor via newInstance; each get() builds a new service object.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase;

import dagger.internal.Factory;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Provider;

public final class FirebaseInstanceServiceImpl_Factory implements Factory<FirebaseInstanceServiceImpl> {
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public FirebaseInstanceServiceImpl_Factory(
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  @Override
  public FirebaseInstanceServiceImpl get() {
    // The FirebaseInstanceId is fetched at call time, not at construction, so the provider decides
    // whether it is shared.
    return newInstance(firebaseInstanceIdProvider.get());
  }

  public static FirebaseInstanceServiceImpl_Factory create(
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new FirebaseInstanceServiceImpl_Factory(firebaseInstanceIdProvider);
  }

  public static FirebaseInstanceServiceImpl newInstance(FirebaseInstanceId firebaseInstanceId) {
    return new FirebaseInstanceServiceImpl(firebaseInstanceId);
  }
}
