/*
 * Creates ValidateProductScaleServiceImpl objects for the Dagger graph using four repository
 * providers: item response files, action plan responses, signatures and actions. The graph obtains
 * the factory through create. It then calls get for each service it needs. get asks every provider
 * for a repository and forwards the four values to newInstance, which calls the service
 * constructor directly. The factory holds no instance of its own, so repeated get calls never
 * return the same service.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

/**
 * Implementing Factory, itself a Provider, lets the graph hand this object to any consumer asking
 * for a Provider<ValidateProductScaleServiceImpl>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateProductScaleServiceImpl_Factory implements Factory<ValidateProductScaleServiceImpl> {
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  // Only the providers are kept. No repository is fetched until get, so building the factory has
  // no side effects on the repositories.
  public ValidateProductScaleServiceImpl_Factory(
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
  public ValidateProductScaleServiceImpl get() {
    // The four provider calls run in argument order on each get. Every service receives whatever
    // each provider returns at that moment.
    return newInstance(itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get());
  }

  public static ValidateProductScaleServiceImpl_Factory create(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider) {
    return new ValidateProductScaleServiceImpl_Factory(itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider);
  }

  // newInstance passes its arguments positionally to the service constructor. The four parameter
  // types differ, so a mismatched order fails to compile rather than wiring the wrong repository.
  public static ValidateProductScaleServiceImpl newInstance(
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository) {
    return new ValidateProductScaleServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository);
  }
}
