package app.injection.di;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao;

/**
 * Static provider returning the task file DAO taken from the Room database.
 */
public abstract class TaskFileDaoProvider implements Dh.d_2 {
  public static TaskFileDao provideTaskFileDao(AppModule instance,
      AppRoomDatabase database) {
    return Dh.c_2.d(instance.provideTaskFileDao(database));
  }
}
