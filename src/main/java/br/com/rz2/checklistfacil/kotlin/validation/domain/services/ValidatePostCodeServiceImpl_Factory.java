/*
 * Supplies ValidatePostCodeServiceImpl instances to Dagger by keeping one Provider for each of the
 * four local repositories the service constructor takes. The object graph builds the factory once
 * through create. After that, each get call resolves all four providers and routes the results
 * through newInstance. No instance is remembered between calls, so every request yields a fresh
 * service object. The providers alone decide whether the repositories inside are shared or newly
 * made.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

/**
 * Because Factory is a Provider subtype, the graph can inject this factory directly wherever a
 * Provider<ValidatePostCodeServiceImpl> is required.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidatePostCodeServiceImpl_Factory implements Factory<ValidatePostCodeServiceImpl> {
  // Each provider is resolved again on every get rather than once at construction, so the provider
  // decides whether the same repository is reused.
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  public ValidatePostCodeServiceImpl_Factory(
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
  public ValidatePostCodeServiceImpl get() {
    // Any exception thrown by a provider propagates out of get, and the service is not
    // constructed.
    return newInstance(itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get());
  }

  // This is the static entry the component wiring uses; it does exactly what the public
  // constructor does.
  public static ValidatePostCodeServiceImpl_Factory create(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider) {
    return new ValidatePostCodeServiceImpl_Factory(itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider);
  }

  // Callers that already hold the four repositories can build the service here without providers.
  // get also delegates here, so construction lives in one place.
  public static ValidatePostCodeServiceImpl newInstance(
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository) {
    return new ValidatePostCodeServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository);
  }
}
