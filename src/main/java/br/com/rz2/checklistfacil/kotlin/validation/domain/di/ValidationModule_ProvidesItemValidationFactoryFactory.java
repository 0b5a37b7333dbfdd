/*
 * Assembles the ItemValidationFactory from five dependencies: repositories for item response
 * files, action plan responses, signatures and actions, plus the
 * ItemResponseOptionValidationFactory. Each dependency arrives as a Provider and is resolved only
 * inside get(). The module then combines them, and the result passes Dagger's non-null check. The
 * static providesItemValidationFactory takes already resolved values, so a caller holding them can
 * skip the providers. Each of the five input types is also produced by another factory in this
 * package.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory;
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

public final class ValidationModule_ProvidesItemValidationFactoryFactory implements Factory<ItemValidationFactory> {
  private final ValidationModule module;

  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  private final Provider<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider;

  /**
   * Arguments are stored as given. Their order must match create() and the static method, because
   * callers pass them by position.
   */
  public ValidationModule_ProvidesItemValidationFactoryFactory(ValidationModule module,
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider,
      Provider<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider) {
    this.module = module;
    this.itemResponseFileRepositoryProvider = itemResponseFileRepositoryProvider;
    this.actionPlanRepositoryProvider = actionPlanRepositoryProvider;
    this.signatureRepositoryProvider = signatureRepositoryProvider;
    this.actionRepositoryProvider = actionRepositoryProvider;
    this.itemResponseValidationFactoryProvider = itemResponseValidationFactoryProvider;
  }

  @Override
  public ItemValidationFactory get() {
    // Providers are resolved left to right in argument order: file repository, action plan
    // repository, signature repository, action repository, then the option validation factory. If
    // any provider throws, the later ones are not queried and the module is not called.
    return providesItemValidationFactory(module, itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get(), itemResponseValidationFactoryProvider.get());
  }

  public static ValidationModule_ProvidesItemValidationFactoryFactory create(
      ValidationModule module,
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider,
      Provider<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider) {
    // create() passes its arguments straight through to the constructor in the same order.
    return new ValidationModule_ProvidesItemValidationFactoryFactory(module, itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider, itemResponseValidationFactoryProvider);
  }

  /**
   * The parameters are already resolved values, so calling this directly bypasses the providers
   * but still applies the module call and the non-null check.
   */
  public static ItemValidationFactory providesItemValidationFactory(ValidationModule instance,
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanResponseRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository,
      ItemResponseOptionValidationFactory itemResponseValidationFactory) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning.
    return Preconditions.checkNotNullFromProvides(instance.providesItemValidationFactory(itemResponseFileRepository, actionPlanResponseRepository, signatureRepository, actionRepository, itemResponseValidationFactory));
  }
}
