/*
 * Produces PackageInfoProviderImpl objects, each wrapping a Context obtained from a provider only
 * when get() is invoked.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class PackageInfoProviderImpl_Factory implements Factory<PackageInfoProviderImpl> {
  private final Provider<Context> contextProvider;

  public PackageInfoProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfoProviderImpl get() {
    // The provider is consulted on every call. Whether the same Context comes back depends on that
    // provider's binding, not on this factory.
    return newInstance(contextProvider.get());
  }

  public static PackageInfoProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new PackageInfoProviderImpl_Factory(contextProvider);
  }

  public static PackageInfoProviderImpl newInstance(Context context) {
    return new PackageInfoProviderImpl(context);
  }
}
