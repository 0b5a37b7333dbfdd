package queue;

import android.content.Context;

import androidx.room.Room;

import br.com.rz2.checklistfacil.queue.infra.QueueDatabase;

import dagger.internal.Preconditions;

/**
 * Static provider of the offline job queue's Room database, opened with the migration that keeps
 * the jobs of version 1 installs.
 */
public final class QueueDatabaseProvider {
  /**
   * File name of the queue database; nothing else in the app opens it.
   */
  static final String QUEUE_DATABASE_NAME = "queue_database";

  private QueueDatabaseProvider() {
  }

  public static QueueDatabase provideQueueDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(
        Room.databaseBuilder(context, QueueDatabase.class, QUEUE_DATABASE_NAME)
            .addMigrations(QueueDatabase.Companion.getMigration1To2())
            .build());
  }
}
