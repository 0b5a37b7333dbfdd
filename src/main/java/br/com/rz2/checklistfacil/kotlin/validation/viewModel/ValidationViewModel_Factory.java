/*
 * Assembles ValidationViewModel instances from nine dependencies: two validation use cases, an
 * ItemValidationFactory, five local repositories for items, validations, responses, options and
 * response options, and a CoroutineDispatcher. The factory holds one Provider per dependency and
 * resolves none of them until get runs, so building the factory does not build the repositories.
 * get resolves every provider and hands the results to newInstance, which is the only place that
 * calls the view model constructor. create and the public constructor are two ways to build the
 * same factory.
 */
package br.com.rz2.checklistfacil.kotlin.validation.viewModel;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.ValidateItemUseCase;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;

import javax.inject.Provider;

public final class ValidationViewModel_Factory implements Factory<ValidationViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and the nine fields map one to
   * one onto the view model's constructor parameters, in the same order.
   */
  private final Provider<ValidateItemUseCase> validateItemUseCaseProvider;

  private final Provider<UpdateValidItemUseCase> updateValidItemUseCaseProvider;

  private final Provider<ItemValidationFactory> itemValidationFactoryProvider;

  private final Provider<ItemLocalRepository> itemLocalRepositoryProvider;

  private final Provider<ItemValidationLocalRepository> itemValidationLocalRepositoryProvider;

  private final Provider<ItemResponseLocalRepository> itemResponseLocalRepositoryProvider;

  private final Provider<ItemOptionLocalRepository> itemOptionLocalRepositoryProvider;

  private final Provider<ItemResponseOptionLocalRepository> itemResponseOptionLocalRepositoryProvider;

  /**
   * Resolved like the others on each get; this class does not pick the dispatcher and only
   * forwards what the provider returns.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ValidationViewModel_Factory(Provider<ValidateItemUseCase> validateItemUseCaseProvider,
      Provider<UpdateValidItemUseCase> updateValidItemUseCaseProvider,
      Provider<ItemValidationFactory> itemValidationFactoryProvider,
      Provider<ItemLocalRepository> itemLocalRepositoryProvider,
      Provider<ItemValidationLocalRepository> itemValidationLocalRepositoryProvider,
      Provider<ItemResponseLocalRepository> itemResponseLocalRepositoryProvider,
      Provider<ItemOptionLocalRepository> itemOptionLocalRepositoryProvider,
      Provider<ItemResponseOptionLocalRepository> itemResponseOptionLocalRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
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
    // Calls the nine providers left to right in parameter order, once each per get. If any
    // provider throws, no view model is built and the exception propagates. Whether two calls
    // share a repository depends on the scope the provider applies.
    return newInstance(validateItemUseCaseProvider.get(), updateValidItemUseCaseProvider.get(), itemValidationFactoryProvider.get(), itemLocalRepositoryProvider.get(), itemValidationLocalRepositoryProvider.get(), itemResponseLocalRepositoryProvider.get(), itemOptionLocalRepositoryProvider.get(), itemResponseOptionLocalRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Gives the same result as the constructor: the providers are only stored here, and nothing is
   * resolved until get.
   */
  public static ValidationViewModel_Factory create(
      Provider<ValidateItemUseCase> validateItemUseCaseProvider,
      Provider<UpdateValidItemUseCase> updateValidItemUseCaseProvider,
      Provider<ItemValidationFactory> itemValidationFactoryProvider,
      Provider<ItemLocalRepository> itemLocalRepositoryProvider,
      Provider<ItemValidationLocalRepository> itemValidationLocalRepositoryProvider,
      Provider<ItemResponseLocalRepository> itemResponseLocalRepositoryProvider,
      Provider<ItemOptionLocalRepository> itemOptionLocalRepositoryProvider,
      Provider<ItemResponseOptionLocalRepository> itemResponseOptionLocalRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ValidationViewModel_Factory(validateItemUseCaseProvider, updateValidItemUseCaseProvider, itemValidationFactoryProvider, itemLocalRepositoryProvider, itemValidationLocalRepositoryProvider, itemResponseLocalRepositoryProvider, itemOptionLocalRepositoryProvider, itemResponseOptionLocalRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds a view model from already resolved dependencies without going through any provider. get
   * relies on it, so a change to the ValidationViewModel constructor signature has to be mirrored
   * here, in get and in create.
   */
  public static ValidationViewModel newInstance(ValidateItemUseCase validateItemUseCase,
      UpdateValidItemUseCase updateValidItemUseCase, ItemValidationFactory itemValidationFactory,
      ItemLocalRepository itemLocalRepository,
      ItemValidationLocalRepository itemValidationLocalRepository,
      ItemResponseLocalRepository itemResponseLocalRepository,
      ItemOptionLocalRepository itemOptionLocalRepository,
      ItemResponseOptionLocalRepository itemResponseOptionLocalRepository, CoroutineDispatcher ioDispatcher) {
    return new ValidationViewModel(validateItemUseCase, updateValidItemUseCase, itemValidationFactory, itemLocalRepository, itemValidationLocalRepository, itemResponseLocalRepository, itemOptionLocalRepository, itemResponseOptionLocalRepository, ioDispatcher);
  }
}
