/*
 * Builds a ValidateItemUseCase by fetching an ItemResponseRepository from its provider and handing
 * it to the module's providesValidateItemUseCase method. A null result is rejected before it
 * reaches the caller. The static helper lets code that already holds a repository skip the
 * provider.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.ValidateItemUseCase;

import javax.inject.Provider;

public final class ValidationModule_ProvidesValidateItemUseCaseFactory implements Factory<ValidateItemUseCase> {
  /**
   * The module whose provides method does the real construction; this factory adds no logic of its
   * own.
   */
  private final ValidationModule module;

  private final Provider<ItemResponseRepository> itemResponseRepositoryProvider;

  public ValidationModule_ProvidesValidateItemUseCaseFactory(ValidationModule module,
      Provider<ItemResponseRepository> itemResponseRepositoryProvider) {
    this.module = module;
    this.itemResponseRepositoryProvider = itemResponseRepositoryProvider;
  }

  @Override
  public ValidateItemUseCase get() {
    // The repository provider is queried on every call, so each use case gets whatever that
    // provider yields at that moment.
    return providesValidateItemUseCase(module, itemResponseRepositoryProvider.get());
  }

  public static ValidationModule_ProvidesValidateItemUseCaseFactory create(ValidationModule module,
      Provider<ItemResponseRepository> itemResponseRepositoryProvider) {
    return new ValidationModule_ProvidesValidateItemUseCaseFactory(module, itemResponseRepositoryProvider);
  }

  public static ValidateItemUseCase providesValidateItemUseCase(ValidationModule module,
      ItemResponseRepository itemResponseRepository) {
    // If the module method returns null, this check throws NullPointerException here rather than
    // passing null on to whoever asked for the use case.
    return Preconditions.checkNotNullFromProvides(module.providesValidateItemUseCase(itemResponseRepository));
  }
}
