/*
 * Builds ValidateItemResponseOptionServiceImpl objects from the same five dependencies that
 * ItemValidationFactory_Factory uses. Those are four local repositories plus an
 * ItemResponseOptionValidationFactory. The providers are captured at construction. get() resolves
 * all five in order and hands them to newInstance, which calls the service constructor. Keeping
 * providers rather than values means the dependencies are looked up only when a service is
 * actually requested. Callers holding concrete dependencies can use newInstance directly.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactory;
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

public final class ValidateItemResponseOptionServiceImpl_Factory implements Factory<ValidateItemResponseOptionServiceImpl> {
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  /**
   * Provides the option-validation factory, which the service takes as its last constructor
   * argument after the four repositories.
   */
  private final Provider<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider;

  /**
   * Records the five providers without invoking any of them, so constructing this factory triggers
   * no repository or validation-factory creation.
   */
  public ValidateItemResponseOptionServiceImpl_Factory(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider,
      Provider<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider) {
    this.itemResponseFileRepositoryProvider = itemResponseFileRepositoryProvider;
    this.actionPlanRepositoryProvider = actionPlanRepositoryProvider;
    this.signatureRepositoryProvider = signatureRepositoryProvider;
    this.actionRepositoryProvider = actionRepositoryProvider;
    this.itemResponseValidationFactoryProvider = itemResponseValidationFactoryProvider;
  }

  @Override
  public ValidateItemResponseOptionServiceImpl get() {
    // All five providers are queried left to right on every call, and a new service is built each
    // time. Consecutive calls thus return distinct services, while the repositories and validation
    // factory inside may be shared if their providers return shared objects.
    return newInstance(itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get(), itemResponseValidationFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor with the same five parameters in the same order; each call
   * returns a new factory.
   */
  public static ValidateItemResponseOptionServiceImpl_Factory create(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider,
      Provider<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider) {
    return new ValidateItemResponseOptionServiceImpl_Factory(itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider, itemResponseValidationFactoryProvider);
  }

  /**
   * Takes already-resolved dependencies; the argument order, with the validation factory last,
   * must match the service constructor.
   */
  public static ValidateItemResponseOptionServiceImpl newInstance(
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository,
      ItemResponseOptionValidationFactory itemResponseValidationFactory) {
    return new ValidateItemResponseOptionServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository, itemResponseValidationFactory);
  }
}
