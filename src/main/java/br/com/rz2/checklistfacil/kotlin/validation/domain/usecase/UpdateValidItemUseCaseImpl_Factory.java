/*
 * Builds UpdateValidItemUseCaseImpl instances from an ItemResponseRepository Provider: create
 * wraps the provider, get resolves it, and newInstance does the construction.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;

import javax.inject.Provider;

public final class UpdateValidItemUseCaseImpl_Factory implements Factory<UpdateValidItemUseCaseImpl> {
  private final Provider<ItemResponseRepository> itemResponseRepositoryProvider;

  public UpdateValidItemUseCaseImpl_Factory(
      Provider<ItemResponseRepository> itemResponseRepositoryProvider) {
    this.itemResponseRepositoryProvider = itemResponseRepositoryProvider;
  }

  @Override
  public UpdateValidItemUseCaseImpl get() {
    // Asks the provider for a repository on every call, so each get returns a new use case object
    // even when the provider hands back the same repository.
    return newInstance(itemResponseRepositoryProvider.get());
  }

  public static UpdateValidItemUseCaseImpl_Factory create(
      Provider<ItemResponseRepository> itemResponseRepositoryProvider) {
    return new UpdateValidItemUseCaseImpl_Factory(itemResponseRepositoryProvider);
  }

  public static UpdateValidItemUseCaseImpl newInstance(ItemResponseRepository itemResponseRepository) {
    return new UpdateValidItemUseCaseImpl(itemResponseRepository);
  }
}
