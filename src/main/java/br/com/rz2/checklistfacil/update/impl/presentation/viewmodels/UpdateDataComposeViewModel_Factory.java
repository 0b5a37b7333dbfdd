/*
 * Builds UpdateDataComposeViewModel objects from providers of SetUpdateDataStartedUseCase,
 * SetUpdateDataFinishedUseCase, GetUserInfoUseCase, GetUserInfoConverter and StartSessionUseCase.
 * create only stores the five providers, and nothing is resolved until get runs. get then resolves
 * each provider and passes the results to newInstance, which calls the view model constructor with
 * the arguments in the order the fields are declared.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.viewmodels;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.update.impl.domain.usecase.GetUserInfoUseCase;
import br.com.rz2.checklistfacil.update.impl.domain.usecase.SetUpdateDataFinishedUseCase;
import br.com.rz2.checklistfacil.update.impl.domain.usecase.SetUpdateDataStartedUseCase;
import br.com.rz2.checklistfacil.update.impl.domain.usecase.StartSessionUseCase;
import br.com.rz2.checklistfacil.update.impl.presentation.converters.GetUserInfoConverter;

import javax.inject.Provider;

public final class UpdateDataComposeViewModel_Factory implements Factory<UpdateDataComposeViewModel> {
  private final Provider<SetUpdateDataStartedUseCase> setUpdateDataStartedUseCaseProvider;

  private final Provider<SetUpdateDataFinishedUseCase> setUpdateDataFinishedUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserInfoConverter> getUserInfoConverterProvider;

  private final Provider<StartSessionUseCase> startSessionUseCaseProvider;

  /**
   * The constructor keeps the providers without calling them, so building the factory constructs
   * none of the dependencies.
   */
  public UpdateDataComposeViewModel_Factory(
      Provider<SetUpdateDataStartedUseCase> setUpdateDataStartedUseCaseProvider,
      Provider<SetUpdateDataFinishedUseCase> setUpdateDataFinishedUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserInfoConverter> getUserInfoConverterProvider,
      Provider<StartSessionUseCase> startSessionUseCaseProvider) {
    this.setUpdateDataStartedUseCaseProvider = setUpdateDataStartedUseCaseProvider;
    this.setUpdateDataFinishedUseCaseProvider = setUpdateDataFinishedUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserInfoConverterProvider = getUserInfoConverterProvider;
    this.startSessionUseCaseProvider = startSessionUseCaseProvider;
  }

  @Override
  public UpdateDataComposeViewModel get() {
    // Providers are asked left to right: started, finished, user info, converter, then session.
    // Each call yields a new view model, so holding the factory does not keep one instance alive.
    // If any provider throws, the later ones are not asked and no view model is created.
    return newInstance(setUpdateDataStartedUseCaseProvider.get(), setUpdateDataFinishedUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getUserInfoConverterProvider.get(), startSessionUseCaseProvider.get());
  }

  public static UpdateDataComposeViewModel_Factory create(
      Provider<SetUpdateDataStartedUseCase> setUpdateDataStartedUseCaseProvider,
      Provider<SetUpdateDataFinishedUseCase> setUpdateDataFinishedUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserInfoConverter> getUserInfoConverterProvider,
      Provider<StartSessionUseCase> startSessionUseCaseProvider) {
    return new UpdateDataComposeViewModel_Factory(setUpdateDataStartedUseCaseProvider, setUpdateDataFinishedUseCaseProvider, getUserInfoUseCaseProvider, getUserInfoConverterProvider, startSessionUseCaseProvider);
  }

  /**
   * Accepts dependencies that are already built, so a view model can be made without any
   * providers. Every parameter has its own type, and they are passed on to the constructor in the
   * same order.
   */
  public static UpdateDataComposeViewModel newInstance(
      SetUpdateDataStartedUseCase setUpdateDataStartedUseCase,
      SetUpdateDataFinishedUseCase setUpdateDataFinishedUseCase,
      GetUserInfoUseCase getUserInfoUseCase, GetUserInfoConverter getUserInfoConverter,
      StartSessionUseCase startSessionUseCase) {
    return new UpdateDataComposeViewModel(setUpdateDataStartedUseCase, setUpdateDataFinishedUseCase, getUserInfoUseCase, getUserInfoConverter, startSessionUseCase);
  }
}
