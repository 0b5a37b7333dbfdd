/*
 * Supplies PayloadGenerator instances from three providers: the checklist-response local
 * repository, ContactResponseBL and TaskDao. get pulls one value from each provider per call, and
 * newInstance hands them to the PayloadGenerator constructor in that order. create only wraps the
 * providers, so none of the three dependencies is resolved until a generator is requested.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.service;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;

import javax.inject.Provider;

public final class PayloadGenerator_Factory implements Factory<PayloadGenerator> {
  private final Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider;

  private final Provider<ContactResponseBL> contactResponseBLProvider;

  /**
   * TaskDao goes straight into the generator, so a TaskDao binding must exist in any graph that
   * uses this factory.
   */
  private final Provider<TaskDao> taskDaoProvider;

  public PayloadGenerator_Factory(
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<ContactResponseBL> contactResponseBLProvider, Provider<TaskDao> taskDaoProvider) {
    this.checklistResponseLocalRepositoryProvider = checklistResponseLocalRepositoryProvider;
    this.contactResponseBLProvider = contactResponseBLProvider;
    this.taskDaoProvider = taskDaoProvider;
  }

  @Override
  public PayloadGenerator get() {
    return newInstance(checklistResponseLocalRepositoryProvider.get(), contactResponseBLProvider.get(), taskDaoProvider.get());
  }

  public static PayloadGenerator_Factory create(
      Provider<ChecklistResponseLocalRepository> checklistResponseLocalRepositoryProvider,
      Provider<ContactResponseBL> contactResponseBLProvider, Provider<TaskDao> taskDaoProvider) {
    return new PayloadGenerator_Factory(checklistResponseLocalRepositoryProvider, contactResponseBLProvider, taskDaoProvider);
  }

  public static PayloadGenerator newInstance(
      ChecklistResponseLocalRepository checklistResponseLocalRepository,
      ContactResponseBL contactResponseBL, TaskDao taskDao) {
    // Argument order must match the PayloadGenerator constructor: repository, then
    // ContactResponseBL, then TaskDao. Each call creates a new generator.
    return new PayloadGenerator(checklistResponseLocalRepository, contactResponseBL, taskDao);
  }
}
