/*
 * Supplies ValidateItemUseCaseImpl objects: create stores an ItemResponseRepository Provider, get
 * pulls a repository from it, and newInstance passes that repository to the constructor.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;

import javax.inject.Provider;

public final class ValidateItemUseCaseImpl_Factory implements Factory<ValidateItemUseCaseImpl> {
  private final Provider<ItemResponseRepository> itemResponseRepositoryProvider;

  public ValidateItemUseCaseImpl_Factory(
      Provider<ItemResponseRepository> itemResponseRepositoryProvider) {
    this.itemResponseRepositoryProvider = itemResponseRepositoryProvider;
  }

  @Override
  public ValidateItemUseCaseImpl get() {
    // The repository is resolved here, not when the factory is built, and a fresh use case is
    // constructed on each call.
    return newInstance(itemResponseRepositoryProvider.get());
  }

  public static ValidateItemUseCaseImpl_Factory create(
      Provider<ItemResponseRepository> itemResponseRepositoryProvider) {
    return new ValidateItemUseCaseImpl_Factory(itemResponseRepositoryProvider);
  }

  public static ValidateItemUseCaseImpl newInstance(ItemResponseRepository itemResponseRepository) {
    return new ValidateItemUseCaseImpl(itemResponseRepository);
  }
}
