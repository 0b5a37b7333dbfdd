/*
 * Assembles a CreateActionViewModel from twelve providers. Five of them are use case and converter
 * pairs: the user system color, the responsible users list, saving an action, counting an action's
 * files and deleting an action. The other two are a CreateActionNavigator and a NetworkManager.
 * The constructor and create() only keep the providers, so nothing is resolved when the factory is
 * built. get() asks each provider for one value and forwards all twelve to newInstance.
 * newInstance is the one place that calls the view model constructor, so the parameter order of
 * the constructor, create(), get() and newInstance stays aligned.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

import dagger.internal.Factory;

import converter.UserSystemColorConverter;

import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase;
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

public final class CreateActionViewModel_Factory implements Factory {
  private final Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider;

  private final Provider<UserSystemColorConverter> getUserSystemColorConverterProvider;

  /**
   * Paired with the converter in the next field; each use case and its converter stay adjacent in
   * every parameter list.
   */
  private final Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider;

  private final Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider;

  private final Provider<SaveActionUseCase> saveActionUseCaseProvider;

  private final Provider<SaveActionConverter> saveActionConverterProvider;

  /**
   * The navigator, like the network manager at the end, has no converter partner and is passed to
   * the view model as is.
   */
  private final Provider<CreateActionNavigator> createActionNavigatorProvider;

  private final Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider;

  private final Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider;

  private final Provider<DeleteActionUseCase> deleteActionUseCaseProvider;

  private final Provider<DeleteActionConverter> deleteActionConverterProvider;

  /**
   * Last in every parameter list; adding a dependency after it means extending the constructor,
   * create(), get() and newInstance together.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Stores the twelve providers without null checks; a null one surfaces as a NullPointerException
   * only when get() calls it.
   */
  public CreateActionViewModel_Factory(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<UserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider,
      Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider,
      Provider<SaveActionUseCase> saveActionUseCaseProvider,
      Provider<SaveActionConverter> saveActionConverterProvider,
      Provider<CreateActionNavigator> createActionNavigatorProvider,
      Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider,
      Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider,
      Provider<NetworkManager> networkManagerProvider) {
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
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CreateActionViewModel get() {
    // Resolves the providers left to right in declaration order and returns a new
    // CreateActionViewModel on every call. If one provider throws, the providers after it are
    // never asked and no view model is built. Whether dependencies such as saveActionUseCase are
    // shared between two view models depends on each provider's scoping, not on this factory.
    return newInstance(getUserSystemColorUseCaseProvider.get(), getUserSystemColorConverterProvider.get(), getOnlyUsersResponsiblesUseCaseProvider.get(), getOnlyUsersResponsiblesConverterProvider.get(), saveActionUseCaseProvider.get(), saveActionConverterProvider.get(), createActionNavigatorProvider.get(), getActionFilesCountUseCaseProvider.get(), getActionFilesCountConverterProvider.get(), deleteActionUseCaseProvider.get(), deleteActionConverterProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static form of the constructor with identical parameters; it adds no caching, so two calls
   * give two independent factories.
   */
  public static CreateActionViewModel_Factory create(
      Provider<GetUserSystemColorUseCase> getUserSystemColorUseCaseProvider,
      Provider<UserSystemColorConverter> getUserSystemColorConverterProvider,
      Provider<GetOnlyUsersResponsiblesUseCase> getOnlyUsersResponsiblesUseCaseProvider,
      Provider<GetOnlyUsersResponsiblesConverter> getOnlyUsersResponsiblesConverterProvider,
      Provider<SaveActionUseCase> saveActionUseCaseProvider,
      Provider<SaveActionConverter> saveActionConverterProvider,
      Provider<CreateActionNavigator> createActionNavigatorProvider,
      Provider<GetActionFilesCountUseCase> getActionFilesCountUseCaseProvider,
      Provider<GetActionFilesCountConverter> getActionFilesCountConverterProvider,
      Provider<DeleteActionUseCase> deleteActionUseCaseProvider,
      Provider<DeleteActionConverter> deleteActionConverterProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new CreateActionViewModel_Factory(getUserSystemColorUseCaseProvider, getUserSystemColorConverterProvider, getOnlyUsersResponsiblesUseCaseProvider, getOnlyUsersResponsiblesConverterProvider, saveActionUseCaseProvider, saveActionConverterProvider, createActionNavigatorProvider, getActionFilesCountUseCaseProvider, getActionFilesCountConverterProvider, deleteActionUseCaseProvider, deleteActionConverterProvider, networkManagerProvider);
  }

  /**
   * Builds the view model from already resolved values, which lets a caller bypass providers
   * altogether. All twelve parameter types differ, so swapping two arguments fails to compile
   * rather than silently mixing up dependencies.
   */
  public static CreateActionViewModel newInstance(GetUserSystemColorUseCase getUserSystemColorUseCase,
      UserSystemColorConverter getUserSystemColorConverter,
      GetOnlyUsersResponsiblesUseCase getOnlyUsersResponsiblesUseCase,
      GetOnlyUsersResponsiblesConverter getOnlyUsersResponsiblesConverter,
      SaveActionUseCase saveActionUseCase, SaveActionConverter saveActionConverter,
      CreateActionNavigator createActionNavigator,
      GetActionFilesCountUseCase getActionFilesCountUseCase,
      GetActionFilesCountConverter getActionFilesCountConverter,
      DeleteActionUseCase deleteActionUseCase, DeleteActionConverter deleteActionConverter,
      NetworkManager networkManager) {
    // Argument order mirrors the CreateActionViewModel constructor exactly.
    return new CreateActionViewModel(getUserSystemColorUseCase, getUserSystemColorConverter, getOnlyUsersResponsiblesUseCase, getOnlyUsersResponsiblesConverter, saveActionUseCase, saveActionConverter, createActionNavigator, getActionFilesCountUseCase, getActionFilesCountConverter, deleteActionUseCase, deleteActionConverter, networkManager);
  }
}
