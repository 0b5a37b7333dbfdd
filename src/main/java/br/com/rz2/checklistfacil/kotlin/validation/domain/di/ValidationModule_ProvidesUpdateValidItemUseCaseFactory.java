/*
 * Produces the UpdateValidItemUseCase by handing the validation module an ItemResponseRepository.
 * The repository provider is asked inside get(), the module builds the use case from it, and
 * Dagger's non-null check runs before the use case is returned. Its input is the output type of
 * the item response repository factory, which itself takes a data source, so one get() here can
 * pull that whole chain when those factories are wired together.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase;

import javax.inject.Provider;

public final class ValidationModule_ProvidesUpdateValidItemUseCaseFactory implements Factory<UpdateValidItemUseCase> {
  private final ValidationModule module;

  /**
   * Held unresolved, so constructing this factory does not build a repository.
   */
  private final Provider<ItemResponseRepository> itemResponseRepositoryProvider;

  public ValidationModule_ProvidesUpdateValidItemUseCaseFactory(ValidationModule module,
      Provider<ItemResponseRepository> itemResponseRepositoryProvider) {
    this.module = module;
    this.itemResponseRepositoryProvider = itemResponseRepositoryProvider;
  }

  @Override
  public UpdateValidItemUseCase get() {
    // Every call fetches a repository and asks the module again, so whether the use case is new
    // each time depends on the module.
    return providesUpdateValidItemUseCase(module, itemResponseRepositoryProvider.get());
  }

  public static ValidationModule_ProvidesUpdateValidItemUseCaseFactory create(
      ValidationModule module,
      Provider<ItemResponseRepository> itemResponseRepositoryProvider) {
    return new ValidationModule_ProvidesUpdateValidItemUseCaseFactory(module, itemResponseRepositoryProvider);
  }

  public static UpdateValidItemUseCase providesUpdateValidItemUseCase(ValidationModule instance,
      ItemResponseRepository itemResponseRepository) {
    // The module's use case passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateValidItemUseCase(itemResponseRepository));
  }
}
