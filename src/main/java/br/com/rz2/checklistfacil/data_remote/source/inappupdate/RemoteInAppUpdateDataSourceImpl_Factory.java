/*
 * Assembles RemoteInAppUpdateDataSourceImpl objects for Dagger from three providers: an Android
 * Context, a FirebaseFirestore instance and an InAppUpdateValidator. create and the constructor
 * only keep the providers. Each get() call resolves all three and passes them to newInstance,
 * which runs the constructor, so every request gets a separate data source sharing whatever the
 * providers return.
 */
package br.com.rz2.checklistfacil.data_remote.source.inappupdate;

import dagger.internal.Factory;

import android.content.Context;

import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class RemoteInAppUpdateDataSourceImpl_Factory implements Factory<RemoteInAppUpdateDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<InAppUpdateValidator> inAppUpdateValidatorProvider;

  public RemoteInAppUpdateDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<InAppUpdateValidator> inAppUpdateValidatorProvider) {
    this.contextProvider = contextProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.inAppUpdateValidatorProvider = inAppUpdateValidatorProvider;
  }

  @Override
  public RemoteInAppUpdateDataSourceImpl get() {
    // The providers are resolved left to right, Context, then Firestore, then the validator,
    // matching the parameter order of newInstance.
    return newInstance(contextProvider.get(), firebaseFirestoreProvider.get(), inAppUpdateValidatorProvider.get());
  }

  public static RemoteInAppUpdateDataSourceImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<InAppUpdateValidator> inAppUpdateValidatorProvider) {
    return new RemoteInAppUpdateDataSourceImpl_Factory(contextProvider, firebaseFirestoreProvider, inAppUpdateValidatorProvider);
  }

  /**
   * A direct constructor wrapper that needs a Context, a FirebaseFirestore and an
   * InAppUpdateValidator already in hand, with no providers involved.
   */
  public static RemoteInAppUpdateDataSourceImpl newInstance(Context context,
      FirebaseFirestore firebaseFirestore, InAppUpdateValidator inAppUpdateValidator) {
    return new RemoteInAppUpdateDataSourceImpl(context, firebaseFirestore, inAppUpdateValidator);
  }
}
