/*
 * Reads and writes rows of the jobs table, where id, queue and userId together pick out a row.
 * Each write calls assertNotSuspendingTransaction, then runs inside a transaction that is ended in
 * finally, so a thrown error rolls the write back. Each read acquires a pooled query, binds its
 * parameters, maps at most the first cursor row to a Job, and releases the cursor and query in
 * finally. The constructor builds three statement objects, and the write methods reuse them.
 */
package jobs;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import db.Job;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dao.JobDao;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class JobDao2 implements JobDao {
  /**
   * Returns the shared immutable empty list from Collections, so adding to it throws.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  private final RoomDatabase database;
  /**
   * Because it uses INSERT OR REPLACE, a row that clashes on a unique key is replaced instead of
   * raising an error.
   */
  private final EntityInsertionAdapter insertAdapter;
  private final EntityDeletionOrUpdateAdapter updateAdapter;
  /**
   * Shared statement used by deleteJob; each acquire must be paired with a release so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public JobDao2(RoomDatabase database){
    this.database=database;
    this.insertAdapter=new EntityInsertionAdapter<Job>(database){
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `jobs` (`id`,`userId`,`queue`,`identifier`,`data`,`createdAt`) VALUES (?,?,?,?,?,?)";
      }
      @Override
      protected void bind(SupportSQLiteStatement statement,Job entity){
        // The bind order must match the column list in createQuery; createdAt is the only column
        // bound as a number.
        statement.bindString(1,entity.getId());
        statement.bindString(2,entity.getUserId());
        statement.bindString(3,entity.getQueue());
        statement.bindString(4,entity.getIdentifier());
        statement.bindString(5,entity.getData());
        statement.bindLong(6,entity.getCreatedAt());
      }
    };
    this.updateAdapter=new EntityDeletionOrUpdateAdapter<Job>(database){
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `jobs` SET `id` = ?,`userId` = ?,`queue` = ?,`identifier` = ?,`data` = ?,`createdAt` = ? WHERE `id` = ? AND `queue` = ? AND `userId` = ?";
      }
      @Override
      protected void bind(SupportSQLiteStatement statement,Job entity){
        statement.bindString(1,entity.getId());
        statement.bindString(2,entity.getUserId());
        statement.bindString(3,entity.getQueue());
        statement.bindString(4,entity.getIdentifier());
        statement.bindString(5,entity.getData());
        statement.bindLong(6,entity.getCreatedAt());
        // Slots 7 to 9 repeat the entity's own id, queue and userId as the WHERE keys. The key
        // columns are therefore rewritten to the values they already hold, and only identifier,
        // data and createdAt can change.
        statement.bindString(7,entity.getId());
        statement.bindString(8,entity.getQueue());
        statement.bindString(9,entity.getUserId());
      }
    };
    this.deleteAdapter=new SharedSQLiteStatement(database){
      @Override
      public String createQuery() {
        return "DELETE FROM jobs WHERE id = ? AND queue = ? AND userId = ?";
      }
    };
  }

  @Override
  public Job findJob(String queue, String identifier, String userId) {
    Job job=null;
    String sql="SELECT * FROM jobs WHERE queue = ? AND identifier = ? AND userId = ?";
    RoomSQLiteQuery roomQuery=RoomSQLiteQuery.acquire(sql,3);
    roomQuery.bindString(1,queue);
    roomQuery.bindString(2,identifier);
    roomQuery.bindString(3,userId);
    this.database.assertNotSuspendingTransaction();
    Cursor query=DBUtil.query(this.database,roomQuery,false,null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing, instead of reading from a
      // wrong index.
      int idIndex=CursorUtil.getColumnIndexOrThrow(query,"id");
      int userIdIndex=CursorUtil.getColumnIndexOrThrow(query,"userId");
      int queueIndex=CursorUtil.getColumnIndexOrThrow(query,"queue");
      int identifierIndex=CursorUtil.getColumnIndexOrThrow(query,"identifier");
      int dataIndex=CursorUtil.getColumnIndexOrThrow(query,"data");
      int createdAtIndex=CursorUtil.getColumnIndexOrThrow(query,"createdAt");
      // Only the first row is read; when nothing matches, job stays null and null is returned.
      if (query.moveToFirst()){
        String id=query.getString(idIndex);
        String rowUserId=query.getString(userIdIndex);
        String rowQueue=query.getString(queueIndex);
        String rowIdentifier=query.getString(identifierIndex);
        String data=query.getString(dataIndex);
        long createdAt=query.getLong(createdAtIndex);
        job=new Job(id,rowUserId,rowQueue,rowIdentifier,data,createdAt);
      }
      return job;
    } finally {
      // Both calls run even when mapping throws, so neither the cursor nor the pooled query is
      // left open.
      query.close();
      roomQuery.release();
    }
  }

  @Override
  public int updateJob(Job jobEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try{
      // handle returns the number of rows changed, which is 0 when no row matches the key.
      int updated=this.updateAdapter.handle(jobEntity);
      // Without setTransactionSuccessful, endTransaction would roll the update back.
      this.database.setTransactionSuccessful();
      return updated;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insertJob(Job jobEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try{
      // Returns the SQLite row id of the row that was inserted or that replaced an older one.
      long rowId=this.insertAdapter.insertAndReturnId(jobEntity);
      this.database.setTransactionSuccessful();
      return rowId;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Job findNextJob(String queueName, String userId) {
    Job job=null;
    // Only jobs with an empty identifier qualify, and ascending createdAt with LIMIT 1 picks the
    // oldest one; for example, rows created at 50 and 20 give the one at 20.
    String sql="SELECT * FROM jobs WHERE queue = ? AND identifier = '' AND userId = ? ORDER BY createdAt ASC LIMIT 1";
    RoomSQLiteQuery roomQuery=RoomSQLiteQuery.acquire(sql,2);
    roomQuery.bindString(1,queueName);
    roomQuery.bindString(2,userId);
    this.database.assertNotSuspendingTransaction();
    Cursor query=DBUtil.query(this.database,roomQuery,false,null);
    try {
      int idIndex=CursorUtil.getColumnIndexOrThrow(query,"id");
      int userIdIndex=CursorUtil.getColumnIndexOrThrow(query,"userId");
      int queueIndex=CursorUtil.getColumnIndexOrThrow(query,"queue");
      int identifierIndex=CursorUtil.getColumnIndexOrThrow(query,"identifier");
      int dataIndex=CursorUtil.getColumnIndexOrThrow(query,"data");
      int createdAtIndex=CursorUtil.getColumnIndexOrThrow(query,"createdAt");
      if (query.moveToFirst()){
        String id=query.getString(idIndex);
        String rowUserId=query.getString(userIdIndex);
        String rowQueue=query.getString(queueIndex);
        String rowIdentifier=query.getString(identifierIndex);
        String data=query.getString(dataIndex);
        long createdAt=query.getLong(createdAtIndex);
        job=new Job(id,rowUserId,rowQueue,rowIdentifier,data,createdAt);
      }
      return job;
    } finally {
      query.close();
      roomQuery.release();
    }
  }

  @Override
  public boolean isQueueEmpty(String queueName, String excludedJobId, String userId) {
    boolean notExists=true;
    // The subquery matches rows whose identifier is empty or equals excludedJobId, so the result
    // is 1 only when neither kind of row exists for this queue and user.
    String sql="SELECT NOT EXISTS( SELECT * FROM jobs WHERE queue = ? AND (identifier = '' OR identifier = ?) AND userId = ? )";
    RoomSQLiteQuery roomQuery=RoomSQLiteQuery.acquire(sql,3);
    roomQuery.bindString(1,queueName);
    roomQuery.bindString(2,excludedJobId);
    roomQuery.bindString(3,userId);
    this.database.assertNotSuspendingTransaction();
    // Stays false if the cursor returns no row.
    boolean isEmpty=false;
    Cursor query=DBUtil.query(this.database,roomQuery,false,null);
    try{
      if(query.moveToFirst()){
        // Worked case: a single matching row makes NOT EXISTS yield 0, so notExists becomes false
        // and the method returns false.
        if(query.getInt(0)==0)
          notExists=false;
        isEmpty=notExists;
      }
      return isEmpty;
    } finally {
      query.close();
      roomQuery.release();
    }
  }

  @Override
  public int deleteJob(String id, String queue, String userId) {
    this.database.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins, and the outer finally returns it to
    // deleteAdapter even if the transaction fails.
    final SupportSQLiteStatement statement=this.deleteAdapter.acquire();
    statement.bindString(1,id);
    statement.bindString(2,queue);
    statement.bindString(3,userId);
    try {
      this.database.beginTransaction();
      try{
        // Returns the number of rows that match all three keys.
        int deleted=statement.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        return deleted;
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAdapter.release(statement);
    }
  }
}
