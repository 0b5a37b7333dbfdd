package br.com.rz2.checklistfacil.kotlin.validation.viewModel;

import Dh.d_2;

import Sk.L_2;

import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.ValidateItemUseCase;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;

import fj.a_2;

/**
 * Factory for ValidationViewModel holding one provider per constructor argument, in the same order
 * as the view model's constructor.
 */
public final class ValidationViewModel_Factory implements d_2 {
  private final a_2<ValidateItemUseCase> validateItemUseCaseProvider;

  private final a_2<UpdateValidItemUseCase> updateValidItemUseCaseProvider;

  private final a_2<ItemValidationFactory> itemValidationFactoryProvider;

  private final a_2<ItemLocalRepository> itemLocalRepositoryProvider;

  private final a_2<ItemValidationLocalRepository> itemValidationLocalRepositoryProvider;

  private final a_2<ItemResponseLocalRepository> itemResponseLocalRepositoryProvider;

  private final a_2<ItemOptionLocalRepository> itemOptionLocalRepositoryProvider;

  private final a_2<ItemResponseOptionLocalRepository> itemResponseOptionLocalRepositoryProvider;

  /**
   * Supplies the dispatcher passed to the view model as ioDispatcher; its type is kept as
   * declared.
   */
  private final a_2<L_2> ioDispatcherProvider;

  /**
   * Stores providers only; nothing is resolved until get() runs, so constructing the factory has
   * no side effects on the repositories.
   */
  public ValidationViewModel_Factory(a_2<ValidateItemUseCase> validateItemUseCaseProvider,
      a_2<UpdateValidItemUseCase> updateValidItemUseCaseProvider,
      a_2<ItemValidationFactory> itemValidationFactoryProvider,
      a_2<ItemLocalRepository> itemLocalRepositoryProvider,
      a_2<ItemValidationLocalRepository> itemValidationLocalRepositoryProvider,
      a_2<ItemResponseLocalRepository> itemResponseLocalRepositoryProvider,
      a_2<ItemOptionLocalRepository> itemOptionLocalRepositoryProvider,
      a_2<ItemResponseOptionLocalRepository> itemResponseOptionLocalRepositoryProvider,
      a_2<L_2> ioDispatcherProvider) {
    this.validateItemUseCaseProvider = validateItemUseCaseProvider;
    this.updateValidItemUseCaseProvider = updateValidItemUseCaseProvider;
    this.itemValidationFactoryProvider = itemValidationFactoryProvider;
    this.itemLocalRepositoryProvider = itemLocalRepositoryProvider;
    this.itemValidationLocalRepositoryProvider = itemValidationLocalRepositoryProvider;
    this.itemResponseLocalRepositoryProvider = itemResponseLocalRepositoryProvider;
    this.itemOptionLocalRepositoryProvider = itemOptionLocalRepositoryProvider;
    this.itemResponseOptionLocalRepositoryProvider = itemResponseOptionLocalRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ValidationViewModel get() {
    // Every provider is resolved on each call, so each view model receives whatever instances the
    // providers hand out at that moment. The argument order must match newInstance exactly, since
    // several parameters are repositories that differ only by type.
    return newInstance(validateItemUseCaseProvider.get(), updateValidItemUseCaseProvider.get(), itemValidationFactoryProvider.get(), itemLocalRepositoryProvider.get(), itemValidationLocalRepositoryProvider.get(), itemResponseLocalRepositoryProvider.get(), itemOptionLocalRepositoryProvider.get(), itemResponseOptionLocalRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static creation helper equivalent to the constructor, used when wiring the factory.
   */
  public static ValidationViewModel_Factory create(
      a_2<ValidateItemUseCase> validateItemUseCaseProvider,
      a_2<UpdateValidItemUseCase> updateValidItemUseCaseProvider,
      a_2<ItemValidationFactory> itemValidationFactoryProvider,
      a_2<ItemLocalRepository> itemLocalRepositoryProvider,
      a_2<ItemValidationLocalRepository> itemValidationLocalRepositoryProvider,
      a_2<ItemResponseLocalRepository> itemResponseLocalRepositoryProvider,
      a_2<ItemOptionLocalRepository> itemOptionLocalRepositoryProvider,
      a_2<ItemResponseOptionLocalRepository> itemResponseOptionLocalRepositoryProvider,
      a_2<L_2> ioDispatcherProvider) {
    return new ValidationViewModel_Factory(validateItemUseCaseProvider, updateValidItemUseCaseProvider, itemValidationFactoryProvider, itemLocalRepositoryProvider, itemValidationLocalRepositoryProvider, itemResponseLocalRepositoryProvider, itemOptionLocalRepositoryProvider, itemResponseOptionLocalRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model from resolved dependencies; adding a constructor parameter to
   * ValidationViewModel requires updating this signature, the fields, get() and create together.
   */
  public static ValidationViewModel newInstance(ValidateItemUseCase validateItemUseCase,
      UpdateValidItemUseCase updateValidItemUseCase, ItemValidationFactory itemValidationFactory,
      ItemLocalRepository itemLocalRepository,
      ItemValidationLocalRepository itemValidationLocalRepository,
      ItemResponseLocalRepository itemResponseLocalRepository,
      ItemOptionLocalRepository itemOptionLocalRepository,
      ItemResponseOptionLocalRepository itemResponseOptionLocalRepository, L_2 ioDispatcher) {
    return new ValidationViewModel(validateItemUseCase, updateValidItemUseCase, itemValidationFactory, itemLocalRepository, itemValidationLocalRepository, itemResponseLocalRepository, itemOptionLocalRepository, itemResponseOptionLocalRepository, ioDispatcher);
  }
}
