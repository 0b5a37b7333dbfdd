/*
 * Static Dagger factory method that gets TaskFileDao from the supplied Room database through
 * AppModule.provideTaskFileDao; checkNotNullFromProvides throws on a null result.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao;

public abstract class TaskFileDaoProvider implements Factory<TaskFileDao> {
  public static TaskFileDao provideTaskFileDao(AppModule instance,
      AppRoomDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskFileDao(database));
  }
}
