/*
 * Constructs ValidateStateCityScaleServiceImpl objects for the Dagger graph from providers of four
 * local repositories: item response files, action plan responses, signatures and actions. The
 * graph obtains this factory with create. It then calls get whenever the service is injected. get
 * fetches one repository from each provider and hands the set to newInstance, which invokes the
 * constructor. Because nothing is retained between calls, each injection receives its own service
 * object, while repository lifetimes remain up to the providers.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

/**
 * Factory extends Provider, so the graph may pass this factory wherever a
 * Provider<ValidateStateCityScaleServiceImpl> is expected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateStateCityScaleServiceImpl_Factory implements Factory<ValidateStateCityScaleServiceImpl> {
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  // The constructor only records the four providers. It never resolves them and never checks them
  // for null; both happen first at get.
  public ValidateStateCityScaleServiceImpl_Factory(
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
  public ValidateStateCityScaleServiceImpl get() {
    // On each request, the four providers are read in the order item response file, action plan,
    // signature, action. The service is built only after all four have returned.
    return newInstance(itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get());
  }

  public static ValidateStateCityScaleServiceImpl_Factory create(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider) {
    return new ValidateStateCityScaleServiceImpl_Factory(itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider);
  }

  // Callers that already hold the repositories can skip the providers and build the service
  // through newInstance directly.
  public static ValidateStateCityScaleServiceImpl newInstance(
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository) {
    return new ValidateStateCityScaleServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository);
  }
}
