/*
 * Makes ValidateStateScaleServiceImpl instances for Dagger out of four repository providers
 * covering item response files, action plan responses, signatures and actions. The component
 * creates the factory via create. Each subsequent get call resolves every provider and builds the
 * service through newInstance. The factory does not cache what it builds, so two get calls give
 * two distinct services. Any sharing of repositories between those services comes from the
 * providers, not from this class.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateStateScaleServiceImpl_Factory implements Factory<ValidateStateScaleServiceImpl> {
  // Holding the provider rather than the repository lets each get pick up whatever instance the
  // provider currently supplies.
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  // No validation happens here. A null provider surfaces as a NullPointerException the first time
  // get is called.
  public ValidateStateScaleServiceImpl_Factory(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider) {
    this.itemResponseFileRepositoryProvider = itemResponseFileRepositoryProvider;
    this.actionPlanRepositoryProvider = actionPlanRepositoryProvider;
    this.signatureRepositoryProvider = signatureRepositoryProvider;
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public ValidateStateScaleServiceImpl get() {
    // Provider calls happen in argument order, and an exception from any of them stops the service
    // from being built.
    return newInstance(itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get());
  }

  public static ValidateStateScaleServiceImpl_Factory create(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider) {
    return new ValidateStateScaleServiceImpl_Factory(itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider);
  }

  // Both get and outside callers that already hold the repositories go through this method. The
  // constructor call therefore appears once.
  public static ValidateStateScaleServiceImpl newInstance(
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository) {
    return new ValidateStateScaleServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository);
  }
}
