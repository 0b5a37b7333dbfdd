/*
 * Assembles an EditActionViewModel from thirteen providers: the twelve dependency types that
 * CreateActionViewModel_Factory takes, plus a GetActionByIdUseCase with no converter of its own.
 * The order differs from that factory, with the by-id use case, the delete pair and the navigator
 * placed right after the color pair. The constructor and create() only keep the providers. get()
 * asks each for one value and forwards all thirteen to newInstance, the one place that calls the
 * view model constructor.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

import dagger.internal.Factory;

import converter.UserSystemColorConverter;

import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionByIdUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionFilesCountUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.SaveActionUseCase;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.DeleteActionConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetActionFilesCountConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetOnlyUsersResponsiblesConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.SaveActionConverter;
import br.com.rz2.checklistfacil.kotlin.utils.network.NetworkManager;

import javax.inject.Provider;

import usecase.systemcolor.GetUserSystemColorUseCase;

public final class EditActionViewModel_Factory implements Factory {
  private final Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider;

  private final Provider<UserSystemColorConverter> getUserSystemColorConverterProvider;

  /**
   * Looks up a single action by id; unlike the other use cases here it has no converter provider
   * beside it.
   */
  private final Provider<GetActionByIdUseCase> getActionByIdUseCaseProvider;

  private final Provider<DeleteActionUseCase> deleteActionUseCaseProvider;

  private final Provider<DeleteActionConverter> deleteActionConverterProvider;

  /**
   * Same navigator type as in CreateActionViewModel_Factory, placed sixth here rather than
   * seventh.
   */
  private final Provider<CreateActionNavigator> createActionNavigatorProvider;

  private final Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider;

  private final Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider;

  /**
   * Files count use case, followed by its converter; pairs stay adjacent in every list.
   */
  private final Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider;

  private final Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider;

  /**
   * The save use case and its converter sit near the end here, whereas the create factory takes
   * them fifth and sixth.
   */
  private final Provider<SaveActionUseCase> saveActionUseCaseProvider;

  private final Provider<SaveActionConverter> saveActionConverterProvider;

  /**
   * Last parameter everywhere, as in the create factory; a new dependency must be threaded through
   * the constructor, create(), get() and newInstance together.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Keeps the thirteen providers unchecked; a null one throws NullPointerException only once get()
   * reaches it.
   */
  public EditActionViewModel_Factory(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<UserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetActionByIdUseCase> getActionByIdUseCaseProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider,
      Provider<CreateActionNavigator> createActionNavigatorProvider,
      Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider,
      Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider,
      Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider,
      Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider,
      Provider<SaveActionUseCase> saveActionUseCaseProvider,
      Provider<SaveActionConverter> saveActionConverterProvider,
      Provider<NetworkManager> networkManagerProvider) {
    // Each assignment copies a provider into its same-named field; none is called here, so
    // building the factory resolves nothing.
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
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public EditActionViewModel get() {
    // Pulls one value from each provider, left to right, and returns a new EditActionViewModel on
    // every call. An exception from any provider stops the call before the later providers run.
    // Sharing of dependencies between view models is decided by the providers' scopes.
    return newInstance(getUserSystemColorUseCaseProvider.get(), getUserSystemColorConverterProvider.get(), getActionByIdUseCaseProvider.get(), deleteActionUseCaseProvider.get(), deleteActionConverterProvider.get(), createActionNavigatorProvider.get(), getOnlyUsersResponsiblesUseCaseProvider.get(), getOnlyUsersResponsiblesConverterProvider.get(), getActionFilesCountUseCaseProvider.get(), getActionFilesCountConverterProvider.get(), saveActionUseCaseProvider.get(), saveActionConverterProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static twin of the constructor; its parameter order differs from the create factory's, so it
   * has to be copied exactly when wiring this by hand.
   */
  public static EditActionViewModel_Factory create(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<UserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetActionByIdUseCase> getActionByIdUseCaseProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider,
      Provider<CreateActionNavigator> createActionNavigatorProvider,
      Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider,
      Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider,
      Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider,
      Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider,
      Provider<SaveActionUseCase> saveActionUseCaseProvider,
      Provider<SaveActionConverter> saveActionConverterProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new EditActionViewModel_Factory(getUserSystemColorUseCaseProvider, getUserSystemColorConverterProvider, getActionByIdUseCaseProvider, deleteActionUseCaseProvider, deleteActionConverterProvider, createActionNavigatorProvider, getOnlyUsersResponsiblesUseCaseProvider, getOnlyUsersResponsiblesConverterProvider, getActionFilesCountUseCaseProvider, getActionFilesCountConverterProvider, saveActionUseCaseProvider, saveActionConverterProvider, networkManagerProvider);
  }

  /**
   * Builds the view model straight from resolved values, so a caller can skip providers. All
   * thirteen parameter types are distinct, so passing arguments in the wrong order fails to
   * compile instead of silently mixing dependencies.
   */
  public static EditActionViewModel newInstance(GetUserSystemColorUseCase getUserSystemColorUseCase,
      UserSystemColorConverter getUserSystemColorConverter,
      GetActionByIdUseCase getActionByIdUseCase, DeleteActionUseCase deleteActionUseCase,
      DeleteActionConverter deleteActionConverter, CreateActionNavigator createActionNavigator,
      GetOnlyUsersResponsiblesUseCase getOnlyUsersResponsiblesUseCase,
      GetOnlyUsersResponsiblesConverter getOnlyUsersResponsiblesConverter,
      GetActionFilesCountUseCase getActionFilesCountUseCase,
      GetActionFilesCountConverter getActionFilesCountConverter,
      SaveActionUseCase saveActionUseCase, SaveActionConverter saveActionConverter,
      NetworkManager networkManager) {
    // Arguments go to the constructor in the same order they arrive.
    return new EditActionViewModel(getUserSystemColorUseCase, getUserSystemColorConverter, getActionByIdUseCase, deleteActionUseCase, deleteActionConverter, createActionNavigator, getOnlyUsersResponsiblesUseCase, getOnlyUsersResponsiblesConverter, getActionFilesCountUseCase, getActionFilesCountConverter, saveActionUseCase, saveActionConverter, networkManager);
  }
}
