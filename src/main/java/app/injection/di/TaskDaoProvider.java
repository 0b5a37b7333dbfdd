/*
 * Static Dagger factory method that gets TaskDao from the supplied Room database through
 * AppModule.provideTaskDao, throwing if the module returns null.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;

public abstract class TaskDaoProvider implements Factory<TaskDao> {
  public static TaskDao provideTaskDao(AppModule instance,
      AppRoomDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskDao(database));
  }
}
