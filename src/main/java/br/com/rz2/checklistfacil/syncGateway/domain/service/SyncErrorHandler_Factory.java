/*
 * Supplies SyncErrorHandler instances from two providers, the checklist-response local repository
 * and a SyncErrorParser. get resolves both per call, and newInstance passes them to the
 * constructor, creating a new handler each time.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.service;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser;

import javax.inject.Provider;

public final class SyncErrorHandler_Factory implements Factory<SyncErrorHandler> {
  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  /**
   * SyncErrorParser is also a dependency of ChecklistStatusUpdater_Factory. Whether both receive
   * the same parser object depends on how its binding is scoped.
   */
  private final Provider<SyncErrorParser> syncErrorParserProvider;

  public SyncErrorHandler_Factory(
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<SyncErrorParser> syncErrorParserProvider) {
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
    this.syncErrorParserProvider = syncErrorParserProvider;
  }

  @Override
  public SyncErrorHandler get() {
    // The repository is resolved before the parser, matching the constructor's parameter order.
    return newInstance(checklistResponseLocalRepositoryProvider.get(), syncErrorParserProvider.get());
  }

  public static SyncErrorHandler_Factory create(
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<SyncErrorParser> syncErrorParserProvider) {
    return new SyncErrorHandler_Factory(checklistResponseLocalRepositoryProvider, syncErrorParserProvider);
  }

  public static SyncErrorHandler newInstance(
      ChecklistResponseLocalRepository checklistResponseLocalRepository,
      SyncErrorParser syncErrorParser) {
    return new SyncErrorHandler(checklistResponseLocalRepository, syncErrorParser);
  }
}
