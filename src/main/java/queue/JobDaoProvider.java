package queue;

import br.com.rz2.checklistfacil.queue.infra.QueueDatabase;

import dagger.internal.Preconditions;

/**
 * Static provider of the job queue repository on the queue database's job DAO.
 */
public final class JobDaoProvider {
  private JobDaoProvider() {
  }

  public static QueueRepository provideJobDao(QueueDatabase database) {
    return Preconditions.checkNotNullFromProvides(new QueueRepository(database.getJobDao()));
  }
}
