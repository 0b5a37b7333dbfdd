/*
 * Supplies the validation module's ItemResponseOptionValidationFactory through Dagger's Factory
 * interface. get() delegates to the static provide method, which calls the module and sends the
 * result through Dagger's null check. The constructor and create() only bind the module instance.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactory;

public final class ValidationModule_ProvideItemResponseValidationFactoryFactory implements Factory<ItemResponseOptionValidationFactory> {
  private final ValidationModule module;

  public ValidationModule_ProvideItemResponseValidationFactoryFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public ItemResponseOptionValidationFactory get() {
    // No dependencies are resolved here, so the module alone decides whether each call builds a
    // new factory.
    return provideItemResponseValidationFactory(module);
  }

  public static ValidationModule_ProvideItemResponseValidationFactoryFactory create(
      ValidationModule module) {
    return new ValidationModule_ProvideItemResponseValidationFactoryFactory(module);
  }

  public static ItemResponseOptionValidationFactory provideItemResponseValidationFactory(
      ValidationModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned, so any check that call makes
    // applies to every instance handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideItemResponseValidationFactory());
  }
}
