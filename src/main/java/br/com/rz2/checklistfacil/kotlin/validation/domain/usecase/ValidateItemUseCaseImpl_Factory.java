package br.com.rz2.checklistfacil.kotlin.validation.domain.usecase;

import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;

import fj.a_2;

/**
 * Factory producing a fresh ValidateItemUseCaseImpl per get() call from the repository provider.
 */
public final class ValidateItemUseCaseImpl_Factory implements d_2 {
  private final a_2<ItemResponseRepository> itemResponseRepositoryProvider;

  public ValidateItemUseCaseImpl_Factory(
      a_2<ItemResponseRepository> itemResponseRepositoryProvider) {
    this.itemResponseRepositoryProvider = itemResponseRepositoryProvider;
  }

  @Override
  public ValidateItemUseCaseImpl get() {
    // Resolving the provider here, not in the constructor, defers creating the repository until an
    // instance is requested.
    return newInstance(itemResponseRepositoryProvider.get());
  }

  public static ValidateItemUseCaseImpl_Factory create(
      a_2<ItemResponseRepository> itemResponseRepositoryProvider) {
    return new ValidateItemUseCaseImpl_Factory(itemResponseRepositoryProvider);
  }

  /**
   * Builds the use case directly from an already resolved repository.
   */
  public static ValidateItemUseCaseImpl newInstance(ItemResponseRepository itemResponseRepository) {
    return new ValidateItemUseCaseImpl(itemResponseRepository);
  }
}
