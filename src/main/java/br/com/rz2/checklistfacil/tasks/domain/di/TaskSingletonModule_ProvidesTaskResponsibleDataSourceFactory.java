/*
 * Supplies a TaskResponsibleLocalDataSource to Dagger. It asks the DAO provider for a
 * TaskResponsibleDao and hands it to providesTaskResponsibleDataSource on the shared
 * TaskSingletonModule INSTANCE. The factory stores no result, so whether callers share one data
 * source depends on scoping applied outside this class.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory implements Factory<TaskResponsibleLocalDataSource> {
  private final Provider<TaskResponsibleDao> daoProvider;

  public TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory(
      Provider<TaskResponsibleDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TaskResponsibleLocalDataSource get() {
    // Resolves the DAO again on every call and builds a new data source each time; nothing is
    // cached here.
    return providesTaskResponsibleDataSource(daoProvider.get());
  }

  public static TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory create(
      Provider<TaskResponsibleDao> daoProvider) {
    return new TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory(daoProvider);
  }

  public static TaskResponsibleLocalDataSource providesTaskResponsibleDataSource(
      TaskResponsibleDao dao) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no injection site ever receives a null data source.
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesTaskResponsibleDataSource(dao));
  }
}
