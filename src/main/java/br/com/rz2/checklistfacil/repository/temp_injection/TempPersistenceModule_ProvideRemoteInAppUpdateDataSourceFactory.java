/*
 * Supplies a RemoteInAppUpdateDataSource that TempPersistenceModule assembles from a Context, a
 * FirebaseFirestore instance and an InAppUpdateValidator. Each input has its own Provider field,
 * and none is resolved until get() runs. get() pulls one value from each provider and forwards
 * them to the static provideRemoteInAppUpdateDataSource, which calls the module and rejects a null
 * result.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class TempPersistenceModule_ProvideRemoteInAppUpdateDataSourceFactory implements Factory<RemoteInAppUpdateDataSource> {
  private final TempPersistenceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<InAppUpdateValidator> inAppUpdateValidatorProvider;

  public TempPersistenceModule_ProvideRemoteInAppUpdateDataSourceFactory(
      TempPersistenceModule module, Provider<Context> contextProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<InAppUpdateValidator> inAppUpdateValidatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firestoreProvider = firestoreProvider;
    this.inAppUpdateValidatorProvider = inAppUpdateValidatorProvider;
  }

  @Override
  public RemoteInAppUpdateDataSource get() {
    // Java evaluates arguments left to right, so the Context provider is called first, then
    // Firestore, then the validator; if one provider throws, the later ones are not called.
    return provideRemoteInAppUpdateDataSource(module, contextProvider.get(), firestoreProvider.get(), inAppUpdateValidatorProvider.get());
  }

  public static TempPersistenceModule_ProvideRemoteInAppUpdateDataSourceFactory create(
      TempPersistenceModule module, Provider<Context> contextProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<InAppUpdateValidator> inAppUpdateValidatorProvider) {
    return new TempPersistenceModule_ProvideRemoteInAppUpdateDataSourceFactory(module, contextProvider, firestoreProvider, inAppUpdateValidatorProvider);
  }

  public static RemoteInAppUpdateDataSource provideRemoteInAppUpdateDataSource(
      TempPersistenceModule module, Context context, FirebaseFirestore firestore,
      InAppUpdateValidator inAppUpdateValidator) {
    // A null from the module raises NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteInAppUpdateDataSource(context, firestore, inAppUpdateValidator));
  }
}
