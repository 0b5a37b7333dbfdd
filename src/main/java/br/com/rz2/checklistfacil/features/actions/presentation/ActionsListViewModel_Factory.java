/*
 * Assembles an ActionsListViewModel from six providers, each a use case paired with its converter:
 * the user system color, the lookup of actions by item id and checklist response id, and action
 * deletion. The constructor only stores the providers, so nothing is resolved until get(). get()
 * asks each provider for one value and hands all six to newInstance. newInstance is the single
 * place that calls the view model constructor, so create(), get() and direct callers all share its
 * argument order.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

import dagger.internal.Factory;

import converter.UserSystemColorConverter;

import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.DeleteActionConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetActionsByItemIdAndChecklistResponseIdConverter;

import javax.inject.Provider;

import usecase.systemcolor.GetUserSystemColorUseCase;

public final class ActionsListViewModel_Factory implements Factory {
  private final Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider;

  private final Provider<UserSystemColorConverter> getUserSystemColorConverterProvider;

  private final Provider<GetActionsByItemIdAndChecklistResponseIdUseCase> getActionsByItemIdAndChecklistResponseIdUseCaseProvider;

  /**
   * Converter for the by-item-and-response lookup; the name
   * getActionsByItemIdAndChecklistResponseIdUseConverterProvider is kept as it stands through
   * create() and newInstance.
   */
  private final Provider<GetActionsByItemIdAndChecklistResponseIdConverter> getActionsByItemIdAndChecklistResponseIdUseConverterProvider;

  private final Provider<DeleteActionUseCase> deleteActionUseCaseProvider;

  private final Provider<DeleteActionConverter> deleteActionConverterProvider;

  /**
   * Stores the six providers without checking them; a null provider is only noticed when get()
   * dereferences it and throws NullPointerException.
   */
  public ActionsListViewModel_Factory(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<UserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetActionsByItemIdAndChecklistResponseIdUseCase> getActionsByItemIdAndChecklistResponseIdUseCaseProvider,
      Provider<GetActionsByItemIdAndChecklistResponseIdConverter> getActionsByItemIdAndChecklistResponseIdUseConverterProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider) {
    this.getUserSystemColorUseCaseProvider = getUserSystemColorUseCaseProvider;
    this.getUserSystemColorConverterProvider = getUserSystemColorConverterProvider;
    this.getActionsByItemIdAndChecklistResponseIdUseCaseProvider = getActionsByItemIdAndChecklistResponseIdUseCaseProvider;
    this.getActionsByItemIdAndChecklistResponseIdUseConverterProvider = getActionsByItemIdAndChecklistResponseIdUseConverterProvider;
    this.deleteActionUseCaseProvider = deleteActionUseCaseProvider;
    this.deleteActionConverterProvider = deleteActionConverterProvider;
  }

  @Override
  public ActionsListViewModel get() {
    // Each provider is asked once per call, left to right in parameter order, and a new
    // ActionsListViewModel is returned every time. Whether the six dependencies are shared between
    // calls depends on how each provider is scoped.
    return newInstance(getUserSystemColorUseCaseProvider.get(), getUserSystemColorConverterProvider.get(), getActionsByItemIdAndChecklistResponseIdUseCaseProvider.get(), getActionsByItemIdAndChecklistResponseIdUseConverterProvider.get(), deleteActionUseCaseProvider.get(), deleteActionConverterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static ActionsListViewModel_Factory create(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<UserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetActionsByItemIdAndChecklistResponseIdUseCase> getActionsByItemIdAndChecklistResponseIdUseCaseProvider,
      Provider<GetActionsByItemIdAndChecklistResponseIdConverter> getActionsByItemIdAndChecklistResponseIdUseConverterProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider) {
    return new ActionsListViewModel_Factory(getUserSystemColorUseCaseProvider, getUserSystemColorConverterProvider, getActionsByItemIdAndChecklistResponseIdUseCaseProvider, getActionsByItemIdAndChecklistResponseIdUseConverterProvider, deleteActionUseCaseProvider, deleteActionConverterProvider);
  }

  /**
   * Builds the view model from already resolved values, so a caller can skip providers entirely;
   * the argument order matches the ActionsListViewModel constructor.
   */
  public static ActionsListViewModel newInstance(GetUserSystemColorUseCase getUserSystemColorUseCase,
      UserSystemColorConverter getUserSystemColorConverter,
      GetActionsByItemIdAndChecklistResponseIdUseCase getActionsByItemIdAndChecklistResponseIdUseCase,
      GetActionsByItemIdAndChecklistResponseIdConverter getActionsByItemIdAndChecklistResponseIdUseConverter,
      DeleteActionUseCase deleteActionUseCase, DeleteActionConverter deleteActionConverter) {
    return new ActionsListViewModel(getUserSystemColorUseCase, getUserSystemColorConverter, getActionsByItemIdAndChecklistResponseIdUseCase, getActionsByItemIdAndChecklistResponseIdUseConverter, deleteActionUseCase, deleteActionConverter);
  }
}
