/*
 * Builds EditActionViewModel objects from twelve providers covering system color, lookup by id,
 * deletion, navigation, responsible users, file counting and saving. Construction or create() only
 * keeps the providers. get() queries every provider once, left to right, and forwards the twelve
 * values to newInstance(), which invokes the view model constructor by position, so each get()
 * returns a new view model. The dependencies are those of the create-action factory plus
 * GetActionByIdUseCase, but in a different order, so code copied between the two factories must be
 * reordered.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels;

import Ng.Factory;

import br.com.rz2.checklistfacil.actions.domain.repository.CreateActionNavigator;
import br.com.rz2.checklistfacil.actions.domain.usecase.DeleteActionUseCase;
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionByIdUseCase;
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionFilesCountUseCase;
import br.com.rz2.checklistfacil.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase;
import br.com.rz2.checklistfacil.actions.domain.usecase.SaveActionUseCase;
import br.com.rz2.checklistfacil.actions.presentation.converters.DeleteActionConverter;
import br.com.rz2.checklistfacil.actions.presentation.converters.GetActionFilesCountConverter;
import br.com.rz2.checklistfacil.actions.presentation.converters.GetOnlyUsersResponsiblesConverter;
import br.com.rz2.checklistfacil.actions.presentation.converters.SaveActionConverter;

import h8.GetUserSystemColorUseCase;

import mi.Provider;

import y6.GetUserSystemColorConverter;

public final class EditActionViewModel_Factory implements Factory<EditActionViewModel> {
  /**
   * Providers only; values are obtained inside get(), so each view model receives whatever the
   * providers return at that moment.
   */
  private final Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider;

  private final Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider;

  /**
   * The one dependency absent from the create-action factory; get() passes its value third, right
   * after the color pair.
   */
  private final Provider<GetActionByIdUseCase> getActionByIdUseCaseProvider;

  /**
   * The delete pair sits fourth and fifth, directly after the id lookup, whereas the create-action
   * factory puts it last.
   */
  private final Provider<DeleteActionUseCase> deleteActionUseCaseProvider;

  private final Provider<DeleteActionConverter> deleteActionConverterProvider;

  /**
   * Navigator provider, typed CreateActionNavigator even though it feeds the edit view model;
   * newInstance() names its value navigator.
   */
  private final Provider<CreateActionNavigator> createActionNavigatorProvider;

  private final Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider;

  private final Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider;

  private final Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider;

  private final Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider;

  /**
   * The save pair comes last here, whereas the create-action factory places it fifth and sixth.
   */
  private final Provider<SaveActionUseCase> saveActionUseCaseProvider;

  private final Provider<SaveActionConverter> saveActionConverterProvider;

  /**
   * Order here, in create() and in newInstance(): color pair, id lookup, delete pair, navigator,
   * responsibles pair, files-count pair, save pair.
   */
  public EditActionViewModel_Factory(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetActionByIdUseCase> getActionByIdUseCaseProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider,
      Provider<CreateActionNavigator> createActionNavigatorProvider,
      Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider,
      Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider,
      Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider,
      Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider,
      Provider<SaveActionUseCase> saveActionUseCaseProvider,
      Provider<SaveActionConverter> saveActionConverterProvider) {
    // Stores the references without null checks; a null provider surfaces as a
    // NullPointerException only when get() dereferences it.
    this.getUserSystemColorUseCaseProvider = getUserSystemColorUseCaseProvider;
    this.getUserSystemColorConverterProvider = getUserSystemColorConverterProvider;
    this.getActionByIdUseCaseProvider = getActionByIdUseCaseProvider;
    this.deleteActionUseCaseProvider = deleteActionUseCaseProvider;
    this.deleteActionConverterProvider = deleteActionConverterProvider;
    this.createActionNavigatorProvider = createActionNavigatorProvider;
    this.getOnlyUsersResponsiblesUseCaseProvider = getOnlyUsersResponsiblesUseCaseProvider;
    this.getOnlyUsersResponsiblesConverterProvider = getOnlyUsersResponsiblesConverterProvider;
    this.getActionFilesCountUseCaseProvider = getActionFilesCountUseCaseProvider;
    this.getActionFilesCountConverterProvider = getActionFilesCountConverterProvider;
    this.saveActionUseCaseProvider = saveActionUseCaseProvider;
    this.saveActionConverterProvider = saveActionConverterProvider;
  }

  @Override
  public EditActionViewModel get() {
    // Java evaluates these arguments left to right, so the provider calls follow field order. An
    // exception from any provider stops the rest, and no view model is built.
    return newInstance(getUserSystemColorUseCaseProvider.get(), getUserSystemColorConverterProvider.get(), getActionByIdUseCaseProvider.get(), deleteActionUseCaseProvider.get(), deleteActionConverterProvider.get(), createActionNavigatorProvider.get(), getOnlyUsersResponsiblesUseCaseProvider.get(), getOnlyUsersResponsiblesConverterProvider.get(), getActionFilesCountUseCaseProvider.get(), getActionFilesCountConverterProvider.get(), saveActionUseCaseProvider.get(), saveActionConverterProvider.get());
  }

  /**
   * Returns a new factory on each call instead of a shared instance, because each factory carries
   * its own twelve providers.
   */
  public static EditActionViewModel_Factory create(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetActionByIdUseCase> getActionByIdUseCaseProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider,
      Provider<CreateActionNavigator> createActionNavigatorProvider,
      Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider,
      Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider,
      Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider,
      Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider,
      Provider<SaveActionUseCase> saveActionUseCaseProvider,
      Provider<SaveActionConverter> saveActionConverterProvider) {
    return new EditActionViewModel_Factory(getUserSystemColorUseCaseProvider, getUserSystemColorConverterProvider, getActionByIdUseCaseProvider, deleteActionUseCaseProvider, deleteActionConverterProvider, createActionNavigatorProvider, getOnlyUsersResponsiblesUseCaseProvider, getOnlyUsersResponsiblesConverterProvider, getActionFilesCountUseCaseProvider, getActionFilesCountConverterProvider, saveActionUseCaseProvider, saveActionConverterProvider);
  }

  /**
   * Direct construction path for callers that hold ready dependencies; it performs no provider
   * lookups and adds nothing beyond the constructor call.
   */
  public static EditActionViewModel newInstance(GetUserSystemColorUseCase getUserSystemColorUseCase,
      GetUserSystemColorConverter getUserSystemColorConverter,
      GetActionByIdUseCase getActionByIdUseCase, DeleteActionUseCase deleteActionUseCase,
      DeleteActionConverter deleteActionConverter, CreateActionNavigator navigator,
      GetOnlyUsersResponsiblesUseCase getOnlyUsersResponsiblesUseCase,
      GetOnlyUsersResponsiblesConverter getOnlyUsersResponsiblesConverter,
      GetActionFilesCountUseCase getActionFilesCountUseCase,
      GetActionFilesCountConverter getActionFilesCountConverter,
      SaveActionUseCase saveActionUseCase, SaveActionConverter saveActionConverter) {
    // Arguments pass through in parameter order, and the view model constructor must accept them
    // in this same sequence, since Java matches them by position alone.
    return new EditActionViewModel(getUserSystemColorUseCase, getUserSystemColorConverter, getActionByIdUseCase, deleteActionUseCase, deleteActionConverter, navigator, getOnlyUsersResponsiblesUseCase, getOnlyUsersResponsiblesConverter, getActionFilesCountUseCase, getActionFilesCountConverter, saveActionUseCase, saveActionConverter);
  }
}
