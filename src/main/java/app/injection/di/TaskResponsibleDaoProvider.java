/*
 * Static Dagger factory method that gets TaskResponsibleDao from the supplied Room database
 * through AppModule.provideTaskResponsibleDao, with checkNotNullFromProvides rejecting a null
 * result.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao;

public abstract class TaskResponsibleDaoProvider implements Factory<TaskResponsibleDao> {
  public static TaskResponsibleDao provideTaskResponsibleDao(AppModule instance,
      AppRoomDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskResponsibleDao(database));
  }
}
