package br.com.rz2.checklistfacil.data_repository.repository.userpreferences;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Factory that builds Factory new PreferencesRepositoryImpl on each get(), with no caching here.
 */
public final class PreferencesRepositoryImpl_Factory implements Factory {
   private final Factory<Context> contextProvider;

   public PreferencesRepositoryImpl_Factory(Factory<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static PreferencesRepositoryImpl_Factory create(Factory<Context> contextProvider) {
      return new PreferencesRepositoryImpl_Factory(contextProvider);
   }

   /**
    * Lets callers build an instance from Factory Context without going through Factory provider.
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
