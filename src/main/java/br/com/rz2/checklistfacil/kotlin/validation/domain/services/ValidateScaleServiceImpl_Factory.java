/*
 * Produces ValidateScaleServiceImpl instances for Dagger, holding providers for the item response
 * file, action plan response, signature and action repositories. create builds the factory once
 * for the component. From then on, get is called per request: it asks each provider for a
 * repository and constructs the service through newInstance. No result is stored. Each get
 * therefore creates a separate service, and repository sharing is decided solely by the providers
 * given to create.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

/**
 * As a Factory, and so a javax.inject.Provider, this class can be used directly as the graph's
 * provider for ValidateScaleServiceImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateScaleServiceImpl_Factory implements Factory<ValidateScaleServiceImpl> {
  // The factory keeps the provider instead of a resolved repository, so every get consults it
  // anew.
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final Provider<SignResponseLocalRepository> signatureRepositoryProvider;

  private final Provider<ActionLocalRepository> actionRepositoryProvider;

  public ValidateScaleServiceImpl_Factory(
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
  public ValidateScaleServiceImpl get() {
    // Each call queries all four providers before constructing, even if one of them has already
    // failed on an earlier call.
    return newInstance(itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get());
  }

  // The static create method and the public constructor are interchangeable; create is the path
  // the component wiring calls.
  public static ValidateScaleServiceImpl_Factory create(
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      Provider<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      Provider<SignResponseLocalRepository> signatureRepositoryProvider,
      Provider<ActionLocalRepository> actionRepositoryProvider) {
    return new ValidateScaleServiceImpl_Factory(itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider);
  }

  public static ValidateScaleServiceImpl newInstance(
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository) {
    // This is the single place where the service constructor is invoked, used both by get and by
    // callers that already hold the repositories.
    return new ValidateScaleServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository);
  }
}
