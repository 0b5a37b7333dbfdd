/*
 * Builds ActionsListViewModel objects from six dependency providers. The constructor or create()
 * only stores the providers. get() asks each one for a value at call time and passes the six
 * results to newInstance(), which calls the view model constructor, so each get() returns a new
 * view model. All six arguments are positional, so the parameter order in the constructor,
 * create(), get() and newInstance() must match the view model constructor's order. Any change
 * there has to be mirrored in all four places.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels;

import Ng.Factory;

import br.com.rz2.checklistfacil.actions.domain.usecase.DeleteActionUseCase;
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase;
import br.com.rz2.checklistfacil.actions.presentation.converters.DeleteActionConverter;
import br.com.rz2.checklistfacil.actions.presentation.converters.GetActionsByItemIdAndChecklistResponseIdConverter;

import h8.GetUserSystemColorUseCase;

import mi.Provider;

import y6.GetUserSystemColorConverter;

public final class ActionsListViewModel_Factory implements Factory<ActionsListViewModel> {
  /**
   * Providers are held rather than their values, so each get() asks them again; whether that
   * yields new or shared objects is up to the providers.
   */
  private final Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider;

  private final Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider;

  private final Provider<GetActionsByItemIdAndChecklistResponseIdUseCase> getActionsByItemIdAndChecklistResponseIdUseCaseProvider;

  /**
   * Holds the converter paired with the use-case provider above. get() passes its value fourth, to
   * the parameter that newInstance() names getActionsByItemIdAndChecklistResponseIdUseConverter.
   */
  private final Provider<GetActionsByItemIdAndChecklistResponseIdConverter> getActionsByItemIdAndChecklistResponseIdUseConverterProvider;

  private final Provider<DeleteActionUseCase> deleteActionUseCaseProvider;

  private final Provider<DeleteActionConverter> deleteActionConverterProvider;

  public ActionsListViewModel_Factory(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetActionsByItemIdAndChecklistResponseIdUseCase> getActionsByItemIdAndChecklistResponseIdUseCaseProvider,
      Provider<GetActionsByItemIdAndChecklistResponseIdConverter> getActionsByItemIdAndChecklistResponseIdUseConverterProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider) {
    // Only stores the providers and checks none of them for null; a null provider surfaces as a
    // NullPointerException only when get() calls it.
    this.getUserSystemColorUseCaseProvider = getUserSystemColorUseCaseProvider;
    this.getUserSystemColorConverterProvider = getUserSystemColorConverterProvider;
    this.getActionsByItemIdAndChecklistResponseIdUseCaseProvider = getActionsByItemIdAndChecklistResponseIdUseCaseProvider;
    this.getActionsByItemIdAndChecklistResponseIdUseConverterProvider = getActionsByItemIdAndChecklistResponseIdUseConverterProvider;
    this.deleteActionUseCaseProvider = deleteActionUseCaseProvider;
    this.deleteActionConverterProvider = deleteActionConverterProvider;
  }

  @Override
  public ActionsListViewModel get() {
    // Pulls one value from every provider, left to right in the order newInstance() declares its
    // parameters. If any provider throws, the later providers are not queried and no view model is
    // built.
    return newInstance(getUserSystemColorUseCaseProvider.get(), getUserSystemColorConverterProvider.get(), getActionsByItemIdAndChecklistResponseIdUseCaseProvider.get(), getActionsByItemIdAndChecklistResponseIdUseConverterProvider.get(), deleteActionUseCaseProvider.get(), deleteActionConverterProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on each call rather than a
   * shared one, unlike the no-argument converter factories.
   */
  public static ActionsListViewModel_Factory create(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetActionsByItemIdAndChecklistResponseIdUseCase> getActionsByItemIdAndChecklistResponseIdUseCaseProvider,
      Provider<GetActionsByItemIdAndChecklistResponseIdConverter> getActionsByItemIdAndChecklistResponseIdUseConverterProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider) {
    return new ActionsListViewModel_Factory(getUserSystemColorUseCaseProvider, getUserSystemColorConverterProvider, getActionsByItemIdAndChecklistResponseIdUseCaseProvider, getActionsByItemIdAndChecklistResponseIdUseConverterProvider, deleteActionUseCaseProvider, deleteActionConverterProvider);
  }

  /**
   * Builds the view model directly from ready values, for callers that already hold the
   * dependencies instead of providers; no provider lookup happens here.
   */
  public static ActionsListViewModel newInstance(GetUserSystemColorUseCase getUserSystemColorUseCase,
      GetUserSystemColorConverter getUserSystemColorConverter,
      GetActionsByItemIdAndChecklistResponseIdUseCase getActionsByItemIdAndChecklistResponseIdUseCase,
      GetActionsByItemIdAndChecklistResponseIdConverter getActionsByItemIdAndChecklistResponseIdUseConverter,
      DeleteActionUseCase deleteActionUseCase, DeleteActionConverter deleteActionConverter) {
    return new ActionsListViewModel(getUserSystemColorUseCase, getUserSystemColorConverter, getActionsByItemIdAndChecklistResponseIdUseCase, getActionsByItemIdAndChecklistResponseIdUseConverter, deleteActionUseCase, deleteActionConverter);
  }
}
