/*
 * Dagger Factory that builds NewFileManagerViewModel instances, taking the SaveTaskFileUseCase
 * they need from a Provider.
 */
package br.com.rz2.checklistfacil.viewmodel;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase;

import javax.inject.Provider;

public final class NewFileManagerViewModel_Factory implements Factory<NewFileManagerViewModel> {
  private final Provider<SaveTaskFileUseCase> saveTaskFileUseCaseProvider;

  public NewFileManagerViewModel_Factory(Provider<SaveTaskFileUseCase> saveTaskFileUseCaseProvider) {
    this.saveTaskFileUseCaseProvider = saveTaskFileUseCaseProvider;
  }

  @Override
  public NewFileManagerViewModel get() {
    // Asks the provider for a use case on every call and returns a new view model each time;
    // whether the use case itself is shared depends on the provider.
    return newInstance(saveTaskFileUseCaseProvider.get());
  }

  public static NewFileManagerViewModel_Factory create(
      Provider<SaveTaskFileUseCase> saveTaskFileUseCaseProvider) {
    return new NewFileManagerViewModel_Factory(saveTaskFileUseCaseProvider);
  }

  /**
   * Builds the view model directly from a given use case, without going through any provider.
   */
  public static NewFileManagerViewModel newInstance(SaveTaskFileUseCase saveTaskFileUseCase) {
    return new NewFileManagerViewModel(saveTaskFileUseCase);
  }
}
