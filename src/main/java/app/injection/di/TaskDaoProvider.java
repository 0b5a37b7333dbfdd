package app.injection.di;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;

/**
 * Static provider returning the task DAO taken from the Room database.
 */
public abstract class TaskDaoProvider implements Dh.d_2 {
  public static TaskDao provideTaskDao(AppModule instance,
      AppRoomDatabase database) {
    return Dh.c_2.d(instance.provideTaskDao(database));
  }
}
