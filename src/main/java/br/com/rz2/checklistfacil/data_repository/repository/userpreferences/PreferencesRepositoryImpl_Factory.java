package br.com.rz2.checklistfacil.data_repository.repository.userpreferences;

import android.content.Context;

import com.microsoft.clarity.ov.a;

/**
 * Factory that builds a new PreferencesRepositoryImpl on each get(), with no caching here.
 */
public final class PreferencesRepositoryImpl_Factory implements a {
   private final a<Context> contextProvider;

   public PreferencesRepositoryImpl_Factory(a<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static PreferencesRepositoryImpl_Factory create(a<Context> contextProvider) {
      return new PreferencesRepositoryImpl_Factory(contextProvider);
   }

   /**
    * Lets callers build an instance from a Context without going through a provider.
    */
   public static PreferencesRepositoryImpl newInstance(Context context) {
      return new PreferencesRepositoryImpl(context);
   }

   /**
    * The context provider is resolved at get() time, not when the factory is made.
    */
   @Override
   public PreferencesRepositoryImpl get() {
      return newInstance(this.contextProvider.get());
   }
}
