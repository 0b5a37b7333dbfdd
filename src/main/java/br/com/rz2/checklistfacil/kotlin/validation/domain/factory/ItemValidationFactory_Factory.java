/*
 * Assembles an ItemValidationFactory from four local repositories and an
 * ItemResponseOptionValidationFactory. The constructor and create() only store the five providers,
 * and nothing is fetched until get(). get() pulls one value from each provider and passes them to
 * newInstance, which calls the ItemValidationFactory constructor. Callers that already hold
 * concrete dependencies can call newInstance directly and bypass the providers entirely.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.factory;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

public final class ItemValidationFactory_Factory implements Factory<ItemValidationFactory> {
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  /**
   * Unlike the four repository providers, this one supplies a validation factory, which
   * ItemValidationFactory receives as its last constructor argument.
   */
  private final Provider<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider;

  /**
   * Only keeps references and calls no provider, so building this factory never creates or touches
   * any repository.
   */
  public ItemValidationFactory_Factory(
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
  public ItemValidationFactory get() {
    // Providers are queried left to right in constructor order on each call. Because newInstance
    // uses new, every get() returns a distinct ItemValidationFactory, even when the providers hand
    // back shared repositories.
    return newInstance(itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get(), itemResponseValidationFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call allocates a new
   * factory instead of caching one.
   */
  public static ItemValidationFactory_Factory create(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider,
      Provider<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider) {
    return new ItemValidationFactory_Factory(itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider, itemResponseValidationFactoryProvider);
  }

  /**
   * Takes resolved dependencies instead of providers; the argument order must stay aligned with
   * the ItemValidationFactory constructor.
   */
  public static ItemValidationFactory newInstance(
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository,
      ItemResponseOptionValidationFactory itemResponseValidationFactory) {
    return new ItemValidationFactory(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository, itemResponseValidationFactory);
  }
}
