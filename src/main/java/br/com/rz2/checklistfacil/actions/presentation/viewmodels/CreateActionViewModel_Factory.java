/*
 * Builds CreateActionViewModel objects from eleven providers, one per dependency, covering system
 * color, responsible users, saving, navigation, file counting and deletion. The constructor or
 * create() only records the providers. get() asks each one for a value and hands the eleven
 * results to newInstance(), which passes them to the view model constructor by position, so every
 * get() yields a new view model. The fields, constructor, create(), get() and newInstance() all
 * use one order, and any change to the view model constructor must be mirrored in each of them.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels;

import Ng.Factory;

import br.com.rz2.checklistfacil.actions.domain.repository.CreateActionNavigator;
import br.com.rz2.checklistfacil.actions.domain.usecase.DeleteActionUseCase;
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

public final class CreateActionViewModel_Factory implements Factory<CreateActionViewModel> {
  /**
   * One Provider per dependency; values are requested only inside get(), never at construction.
   */
  private final Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider;

  private final Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider;

  /**
   * Providers come in use-case and converter pairs, and get() passes each pair side by side,
   * matching the parameter list of newInstance().
   */
  private final Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider;

  private final Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider;

  private final Provider<SaveActionUseCase> saveActionUseCaseProvider;

  private final Provider<SaveActionConverter> saveActionConverterProvider;

  private final Provider<CreateActionNavigator> createActionNavigatorProvider;

  private final Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider;

  private final Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider;

  private final Provider<DeleteActionUseCase> deleteActionUseCaseProvider;

  private final Provider<DeleteActionConverter> deleteActionConverterProvider;

  /**
   * Parameters here, in create() and in newInstance() follow one order: color pair, responsibles
   * pair, save pair, navigator, files-count pair, delete pair.
   */
  public CreateActionViewModel_Factory(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider,
      Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider,
      Provider<SaveActionUseCase> saveActionUseCaseProvider,
      Provider<SaveActionConverter> saveActionConverterProvider,
      Provider<CreateActionNavigator> createActionNavigatorProvider,
      Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider,
      Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider) {
    // Makes no null checks here; a null provider surfaces as a NullPointerException only when
    // get() dereferences it.
    this.getUserSystemColorUseCaseProvider = getUserSystemColorUseCaseProvider;
    this.getUserSystemColorConverterProvider = getUserSystemColorConverterProvider;
    this.getOnlyUsersResponsiblesUseCaseProvider = getOnlyUsersResponsiblesUseCaseProvider;
    this.getOnlyUsersResponsiblesConverterProvider = getOnlyUsersResponsiblesConverterProvider;
    this.saveActionUseCaseProvider = saveActionUseCaseProvider;
    this.saveActionConverterProvider = saveActionConverterProvider;
    this.createActionNavigatorProvider = createActionNavigatorProvider;
    this.getActionFilesCountUseCaseProvider = getActionFilesCountUseCaseProvider;
    this.getActionFilesCountConverterProvider = getActionFilesCountConverterProvider;
    this.deleteActionUseCaseProvider = deleteActionUseCaseProvider;
    this.deleteActionConverterProvider = deleteActionConverterProvider;
  }

  @Override
  public CreateActionViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // If one throws, the later providers are not queried and no view model is created.
    return newInstance(getUserSystemColorUseCaseProvider.get(), getUserSystemColorConverterProvider.get(), getOnlyUsersResponsiblesUseCaseProvider.get(), getOnlyUsersResponsiblesConverterProvider.get(), saveActionUseCaseProvider.get(), saveActionConverterProvider.get(), createActionNavigatorProvider.get(), getActionFilesCountUseCaseProvider.get(), getActionFilesCountConverterProvider.get(), deleteActionUseCaseProvider.get(), deleteActionConverterProvider.get());
  }

  /**
   * Static counterpart to the constructor. Each call builds a new factory, so callers that want
   * one shared factory must keep the result.
   */
  public static CreateActionViewModel_Factory create(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<GetUserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider,
      Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider,
      Provider<SaveActionUseCase> saveActionUseCaseProvider,
      Provider<SaveActionConverter> saveActionConverterProvider,
      Provider<CreateActionNavigator> createActionNavigatorProvider,
      Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider,
      Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider) {
    return new CreateActionViewModel_Factory(getUserSystemColorUseCaseProvider, getUserSystemColorConverterProvider, getOnlyUsersResponsiblesUseCaseProvider, getOnlyUsersResponsiblesConverterProvider, saveActionUseCaseProvider, saveActionConverterProvider, createActionNavigatorProvider, getActionFilesCountUseCaseProvider, getActionFilesCountConverterProvider, deleteActionUseCaseProvider, deleteActionConverterProvider);
  }

  /**
   * Skips the providers entirely: callers pass dependencies that are already built and get a new
   * CreateActionViewModel, assembled exactly as get() would assemble it.
   */
  public static CreateActionViewModel newInstance(GetUserSystemColorUseCase getUserSystemColorUseCase,
      GetUserSystemColorConverter getUserSystemColorConverter,
      GetOnlyUsersResponsiblesUseCase getOnlyUsersResponsiblesUseCase,
      GetOnlyUsersResponsiblesConverter getOnlyUsersResponsiblesConverter,
      SaveActionUseCase saveActionUseCase, SaveActionConverter saveActionConverter,
      CreateActionNavigator navigator, GetActionFilesCountUseCase getActionFilesCountUseCase,
      GetActionFilesCountConverter getActionFilesCountConverter,
      DeleteActionUseCase deleteActionUseCase, DeleteActionConverter deleteActionConverter) {
    // Argument order mirrors the parameter list exactly. The view model constructor receives
    // navigator seventh, between the save converter and the files-count use case.
    return new CreateActionViewModel(getUserSystemColorUseCase, getUserSystemColorConverter, getOnlyUsersResponsiblesUseCase, getOnlyUsersResponsiblesConverter, saveActionUseCase, saveActionConverter, navigator, getActionFilesCountUseCase, getActionFilesCountConverter, deleteActionUseCase, deleteActionConverter);
  }
}
