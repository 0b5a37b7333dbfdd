package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory;
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import fj.a_2;

/**
 * Builds the item validation factory from four local repositories and the option validation
 * factory; each provider is resolved on every get().
 */
public final class ValidationModule_ProvidesItemValidationFactoryFactory implements d_2 {
  private final ValidationModule module;

  private final a_2<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  private final a_2<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider;

  private final a_2<SignResponseLocalRepository> signatureRepositoryProvider;

  private final a_2<ActionLocalRepository> actionRepositoryProvider;

  /**
   * Lets the item validation factory hand option checks to the option validation factory instead
   * of building its own.
   */
  private final a_2<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider;

  public ValidationModule_ProvidesItemValidationFactoryFactory(ValidationModule module,
      a_2<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      a_2<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      a_2<SignResponseLocalRepository> signatureRepositoryProvider,
      a_2<ActionLocalRepository> actionRepositoryProvider,
      a_2<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider) {
    this.module = module;
    this.itemResponseFileRepositoryProvider = itemResponseFileRepositoryProvider;
    this.actionPlanRepositoryProvider = actionPlanRepositoryProvider;
    this.signatureRepositoryProvider = signatureRepositoryProvider;
    this.actionRepositoryProvider = actionRepositoryProvider;
    this.itemResponseValidationFactoryProvider = itemResponseValidationFactoryProvider;
  }

  @Override
  public ItemValidationFactory get() {
    // The five providers are resolved left to right, so the file repository is created first and
    // the option validation factory last.
    return providesItemValidationFactory(module, itemResponseFileRepositoryProvider.get(), actionPlanRepositoryProvider.get(), signatureRepositoryProvider.get(), actionRepositoryProvider.get(), itemResponseValidationFactoryProvider.get());
  }

  public static ValidationModule_ProvidesItemValidationFactoryFactory create(
      ValidationModule module,
      a_2<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider,
      a_2<ActionPlanResponseLocalRepository> actionPlanRepositoryProvider,
      a_2<SignResponseLocalRepository> signatureRepositoryProvider,
      a_2<ActionLocalRepository> actionRepositoryProvider,
      a_2<ItemResponseOptionValidationFactory> itemResponseValidationFactoryProvider) {
    return new ValidationModule_ProvidesItemValidationFactoryFactory(module, itemResponseFileRepositoryProvider, actionPlanRepositoryProvider, signatureRepositoryProvider, actionRepositoryProvider, itemResponseValidationFactoryProvider);
  }

  public static ItemValidationFactory providesItemValidationFactory(ValidationModule instance,
      ItemResponseFileLocalRepository itemResponseFileRepository,
      ActionPlanResponseLocalRepository actionPlanResponseRepository,
      SignResponseLocalRepository signatureRepository, ActionLocalRepository actionRepository,
      ItemResponseOptionValidationFactory itemResponseValidationFactory) {
    // Argument order has to match the module method's parameters; the three repository types
    // differ, so a swap fails to compile, but renaming them can hide a mismatch.
    return c_2.d(instance.providesItemValidationFactory(itemResponseFileRepository, actionPlanResponseRepository, signatureRepository, actionRepository, itemResponseValidationFactory));
  }
}
