/*
 * Supplies MediaValidator instances whose only dependency is the checklist-response local
 * repository. get fetches the repository from its provider, and newInstance passes it to the
 * constructor.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.service;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;

import javax.inject.Provider;

public final class MediaValidator_Factory implements Factory<MediaValidator> {
  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  public MediaValidator_Factory(
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider) {
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
  }

  @Override
  public MediaValidator get() {
    return newInstance(checklistResponseLocalRepositoryProvider.get());
  }

  public static MediaValidator_Factory create(
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider) {
    return new MediaValidator_Factory(checklistResponseLocalRepositoryProvider);
  }

  public static MediaValidator newInstance(
      ChecklistResponseLocalRepository checklistResponseLocalRepository) {
    // A new MediaValidator is built on every call, and this factory holds no instance to reuse.
    return new MediaValidator(checklistResponseLocalRepository);
  }
}
