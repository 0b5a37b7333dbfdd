/*
 * Produces a RealTimeFirebaseServiceImpl for Dagger from a FirebaseDatabase supplied by one
 * provider, constructing a new service on each get() call.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase;

import dagger.internal.Factory;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class RealTimeFirebaseServiceImpl_Factory implements Factory<RealTimeFirebaseServiceImpl> {
  /**
   * Holds a FirebaseDatabase provider; it is read only inside get(), never during construction.
   */
  private final Provider<FirebaseDatabase> recoveryEventsReferenceProvider;

  public RealTimeFirebaseServiceImpl_Factory(
      Provider<FirebaseDatabase> recoveryEventsReferenceProvider) {
    this.recoveryEventsReferenceProvider = recoveryEventsReferenceProvider;
  }

  @Override
  public RealTimeFirebaseServiceImpl get() {
    return newInstance(recoveryEventsReferenceProvider.get());
  }

  public static RealTimeFirebaseServiceImpl_Factory create(
      Provider<FirebaseDatabase> recoveryEventsReferenceProvider) {
    return new RealTimeFirebaseServiceImpl_Factory(recoveryEventsReferenceProvider);
  }

  /**
   * Static entry point for building the service from an already available FirebaseDatabase without
   * any Provider.
   */
  public static RealTimeFirebaseServiceImpl newInstance(
      FirebaseDatabase recoveryEventsReference) {
    return new RealTimeFirebaseServiceImpl(recoveryEventsReference);
  }
}
