package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase;

import fj.a_2;

/**
 * Last link in the chain; it builds the use case from the repository the provider supplies.
 */
public final class ValidationModule_ProvidesUpdateValidItemUseCaseFactory implements d_2 {
  private final ValidationModule module;

  private final a_2<ItemResponseRepository> itemResponseRepositoryProvider;

  public ValidationModule_ProvidesUpdateValidItemUseCaseFactory(ValidationModule module,
      a_2<ItemResponseRepository> itemResponseRepositoryProvider) {
    this.module = module;
    this.itemResponseRepositoryProvider = itemResponseRepositoryProvider;
  }

  @Override
  public UpdateValidItemUseCase get() {
    // Resolving the repository here walks the whole data source, DAO and database chain, unless
    // the providers are scoped to cache.
    return providesUpdateValidItemUseCase(module, itemResponseRepositoryProvider.get());
  }

  public static ValidationModule_ProvidesUpdateValidItemUseCaseFactory create(
      ValidationModule module,
      a_2<ItemResponseRepository> itemResponseRepositoryProvider) {
    return new ValidationModule_ProvidesUpdateValidItemUseCaseFactory(module, itemResponseRepositoryProvider);
  }

  public static UpdateValidItemUseCase providesUpdateValidItemUseCase(ValidationModule instance,
      ItemResponseRepository itemResponseRepository) {
    // The module's use case passes through c_2.d before it is returned.
    return c_2.d(instance.providesUpdateValidItemUseCase(itemResponseRepository));
  }
}
