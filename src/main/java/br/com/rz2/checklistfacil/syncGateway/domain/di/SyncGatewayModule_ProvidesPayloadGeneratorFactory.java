/*
 * Supplies a PayloadGenerator for Dagger by resolving three dependencies and passing them to the
 * module's providesPayloadGenerator method. The three are the local checklist response repository,
 * a ContactResponseBL and a TaskDao. The instance method get reads the providers, while the static
 * providesPayloadGenerator takes resolved objects, so it can be called without providers and keeps
 * the same non-null check.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncGateway.domain.service.PayloadGenerator;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvidesPayloadGeneratorFactory implements Factory<PayloadGenerator> {
  private final SyncGatewayModule module;

  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  private final Provider<ContactResponseBL> contactResponseBLProvider;

  /**
   * Supplies the TaskDao; like the other providers, it is resolved only inside get, never in the
   * constructor.
   */
  private final Provider<TaskDao> taskDaoProvider;

  public SyncGatewayModule_ProvidesPayloadGeneratorFactory(SyncGatewayModule module,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<ContactResponseBL> contactResponseBLProvider, Provider<TaskDao> taskDaoProvider) {
    this.module = module;
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
    this.contactResponseBLProvider = contactResponseBLProvider;
    this.taskDaoProvider = taskDaoProvider;
  }

  @Override
  public PayloadGenerator get() {
    // Arguments are evaluated left to right, so the repository is resolved first and the TaskDao
    // last. A provider that throws stops the later ones from being asked.
    return providesPayloadGenerator(module, checklistResponseLocalRepositoryProvider.get(), contactResponseBLProvider.get(), taskDaoProvider.get());
  }

  public static SyncGatewayModule_ProvidesPayloadGeneratorFactory create(SyncGatewayModule module,
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<ContactResponseBL> contactResponseBLProvider,
      Provider<TaskDao> taskDaoProvider) {
    return new SyncGatewayModule_ProvidesPayloadGeneratorFactory(module, checklistResponseLocalRepositoryProvider, contactResponseBLProvider, taskDaoProvider);
  }

  public static PayloadGenerator providesPayloadGenerator(SyncGatewayModule instance,
      ChecklistResponseLocalRepository checklistResponseLocalRepository,
      ContactResponseBL contactResponseBL, TaskDao taskDao) {
    return Preconditions.checkNotNullFromProvides(instance.providesPayloadGenerator(checklistResponseLocalRepository, contactResponseBL, taskDao));
  }
}
