package app.injection.di;

import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao;

/**
 * Static provider returning the task responsible DAO taken from the Room database.
 */
public abstract class TaskResponsibleDaoProvider implements Dh.d_2 {
  public static TaskResponsibleDao provideTaskResponsibleDao(AppModule instance,
      AppRoomDatabase database) {
    return Dh.c_2.d(instance.provideTaskResponsibleDao(database));
  }
}
