/*
 * Builds ValidatePhoneServiceImpl objects for Dagger from four repository providers: item response
 * files, action plan responses, signature responses and actions. The component calls create once
 * with the providers, then calls get each time a service is needed. get pulls one repository from
 * each provider and passes them to newInstance, which runs the service constructor. Nothing is
 * cached here, so every get returns a new service, and whether repositories are shared depends
 * only on the providers passed in.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can stand wherever the graph
 * expects a Provider<ValidatePhoneServiceImpl>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidatePhoneServiceImpl_Factory implements Factory<ValidatePhoneServiceImpl> {
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  // The providers are stored without null checks, so a null provider fails with a
  // NullPointerException only when get runs, not here.
  public ValidatePhoneServiceImpl_Factory(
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
  public ValidatePhoneServiceImpl get() {
    // Java evaluates arguments left to right, so on every call the providers are queried in field
    // order, item response file first and action last.
    return newInstance(itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get());
  }

  public static ValidatePhoneServiceImpl_Factory create(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider) {
    return new ValidatePhoneServiceImpl_Factory(itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider);
  }

  public static ValidatePhoneServiceImpl newInstance(
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository) {
    return new ValidatePhoneServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository);
  }
}
