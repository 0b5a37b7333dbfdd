/*
 * Builds a ChecklistStatusUpdater from three providers: a checklist-response local repository, a
 * SyncErrorParser and an Android Context. get pulls one value from each provider per call and
 * passes them to newInstance, which calls the ChecklistStatusUpdater constructor in that order.
 * create wraps the providers in a new factory without resolving any of them.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.service;

import dagger.internal.Factory;

import android.content.Context;

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser;

import javax.inject.Provider;

public final class ChecklistStatusUpdater_Factory implements Factory<ChecklistStatusUpdater> {
  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  private final Provider<SyncErrorParser> syncErrorParserProvider;

  /**
   * Which Context reaches the updater is decided entirely by the binding behind this provider, not
   * by this factory.
   */
  private final Provider<Context> contextProvider;

  public ChecklistStatusUpdater_Factory(
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<SyncErrorParser> syncErrorParserProvider, Provider<Context> contextProvider) {
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
    this.syncErrorParserProvider = syncErrorParserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChecklistStatusUpdater get() {
    // This factory keeps no instance, so every get call constructs a new ChecklistStatusUpdater
    // through newInstance.
    return newInstance(checklistResponseLocalRepositoryProvider.get(), syncErrorParserProvider.get(), contextProvider.get());
  }

  public static ChecklistStatusUpdater_Factory create(
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<SyncErrorParser> syncErrorParserProvider, Provider<Context> contextProvider) {
    return new ChecklistStatusUpdater_Factory(checklistResponseLocalRepositoryProvider, syncErrorParserProvider, contextProvider);
  }

  public static ChecklistStatusUpdater newInstance(
      ChecklistResponseLocalRepository checklistResponseLocalRepository,
      SyncErrorParser syncErrorParser, Context context) {
    return new ChecklistStatusUpdater(checklistResponseLocalRepository, syncErrorParser, context);
  }
}
