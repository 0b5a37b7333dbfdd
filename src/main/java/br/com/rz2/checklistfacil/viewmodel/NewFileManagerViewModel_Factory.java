package br.com.rz2.checklistfacil.viewmodel;

import Dh.d_2;

import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase;

import fj.a_2;

/**
 * Builds NewFileManagerViewModel, pulling a SaveTaskFileUseCase from the provider on every get
 * call.
 */
public final class NewFileManagerViewModel_Factory implements d_2 {
  private final a_2<SaveTaskFileUseCase> saveTaskFileUseCaseProvider;

  public NewFileManagerViewModel_Factory(a_2<SaveTaskFileUseCase> saveTaskFileUseCaseProvider) {
    this.saveTaskFileUseCaseProvider = saveTaskFileUseCaseProvider;
  }

  @Override
  public NewFileManagerViewModel get() {
    // The provider is queried per call, so each instance may receive a different use case object.
    return newInstance(saveTaskFileUseCaseProvider.get());
  }

  public static NewFileManagerViewModel_Factory create(
      a_2<SaveTaskFileUseCase> saveTaskFileUseCaseProvider) {
    return new NewFileManagerViewModel_Factory(saveTaskFileUseCaseProvider);
  }

  /**
   * Static entry so callers can construct the view model without going through a provider.
   */
  public static NewFileManagerViewModel newInstance(SaveTaskFileUseCase saveTaskFileUseCase) {
    return new NewFileManagerViewModel(saveTaskFileUseCase);
  }
}
