/*
 * Stores and reads task rows in a SQLite database through Room. It inserts, updates, soft-deletes
 * and hard-deletes rows of the task table, and it runs queries that return either plain task rows
 * or tasks joined with their taskfile rows and their taskresponsible row. Write statements are
 * built once in the constructor, held in fields and run inside transactions on the shared
 * RoomDatabase. The joined queries walk the task cursor twice: the first pass collects task ids
 * and responsible ids into sparse maps, the two private fetch helpers fill those maps with batched
 * IN queries, and the second pass builds each result from the row plus its map entries. One joined
 * query is returned as a Flow that re-runs when any of the three tables changes; every other
 * method runs synchronously on the calling thread.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskWithFilesAndResponsible;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The class holds no per-call state beyond the database and the five reusable statements below, so
 * one instance can serve every caller that shares the same RoomDatabase.
 */
@SuppressWarnings("unchecked")
public final class TaskDao_Impl implements TaskDao {
  /**
   * Database every method here reads or writes through; it also provides the transaction calls and
   * the suspending-transaction check used before each synchronous operation.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for create; it binds all fifteen task columns from a TaskEntity in the same
   * column order as its SQL text.
   */
  private final EntityInsertionAdapter<TaskEntity> __insertionAdapterOfTaskEntity;

  /**
   * Update statement for update; it binds the same fifteen columns plus the id once more for the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  /**
   * Reusable statement for softDelete; acquire and release must be paired so the next call can get
   * the statement again.
   */
  private final SharedSQLiteStatement __preparedStmtOfSoftDelete;

  /**
   * Reusable statement for hardDelete, paired with acquire and release in the same way as the
   * soft-delete statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfHardDelete;

  /**
   * Only prepares the SQL text of each statement. SharedSQLiteStatement compiles its query when it
   * is first acquired, so building this object runs no query against the database.
   */
  public TaskDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a unique key is overwritten instead of
    // failing. The nullif(?, 0) on id turns an id of 0 into NULL, so 0 means "no id yet" and the
    // table assigns one. For example, a TaskEntity with id 0 is stored under a new key, while one
    // with id 42 replaces any existing row whose key is 42.
    this.__insertionAdapterOfTaskEntity = new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `task` (`id`,`title`,`description`,`responsibleId`,`itemId`,`categoryId`,`checklistResponseId`,`taskResponseId`,`syncStatus`,`syncedDate`,`deleted`,`deadline`,`deletedDate`,`updatedDate`,`createdDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        // The raw id is bound here, and nullif in the SQL decides whether it is written as given
        // or as NULL.
        statement.bindLong(1, entity.getId());
        // Every nullable getter is checked before binding, because bindString and bindLong take no
        // null value; a null field becomes SQL NULL through bindNull.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getResponsibleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getResponsibleId());
        }
        // itemId, categoryId and checklistResponseId are bound without a null check, so these
        // getters return primitive longs and can never be NULL in a stored row.
        statement.bindLong(5, entity.getItemId());
        statement.bindLong(6, entity.getCategoryId());
        statement.bindLong(7, entity.getChecklistResponseId());
        if (entity.getTaskResponseId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTaskResponseId());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp = entity.getSyncStatus() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getSyncedDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncedDate());
        }
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        if (entity.getDeadline() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDeadline());
        }
        if (entity.getDeletedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeletedDate());
        }
        if (entity.getUpdatedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getUpdatedDate());
        }
        // createdDate is also bound without a null check, so every row written here carries a
        // creation time.
        statement.bindLong(15, entity.getCreatedDate());
      }
    };
    // UPDATE OR ABORT stops the statement and rolls it back on a constraint clash instead of
    // replacing rows. The row is found by its current id in the WHERE clause, and every column, id
    // included, is overwritten with the entity's values.
    this.__updateAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `task` SET `id` = ?,`title` = ?,`description` = ?,`responsibleId` = ?,`itemId` = ?,`categoryId` = ?,`checklistResponseId` = ?,`taskResponseId` = ?,`syncStatus` = ?,`syncedDate` = ?,`deleted` = ?,`deadline` = ?,`deletedDate` = ?,`updatedDate` = ?,`createdDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        // Parameters 1 to 15 follow the same column order and null handling as the insert binding
        // above. Only parameter 16, the key in the WHERE clause, is new.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getResponsibleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getResponsibleId());
        }
        statement.bindLong(5, entity.getItemId());
        statement.bindLong(6, entity.getCategoryId());
        statement.bindLong(7, entity.getChecklistResponseId());
        if (entity.getTaskResponseId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTaskResponseId());
        }
        final int _tmp = entity.getSyncStatus() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getSyncedDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncedDate());
        }
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        if (entity.getDeadline() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDeadline());
        }
        if (entity.getDeletedDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeletedDate());
        }
        if (entity.getUpdatedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getUpdatedDate());
        }
        statement.bindLong(15, entity.getCreatedDate());
        // Parameter 16 is the id again, used for the WHERE clause. Because it is the same value as
        // parameter 1, an update never moves a row to a different key.
        statement.bindLong(16, entity.getId());
      }
    };
    // Marks the row as deleted with flag 1 and sets deletedDate, but keeps the row. Every query in
    // this class filters on deleted = 0, so a soft-deleted task drops out of all of them while its
    // data stays in the table.
    this.__preparedStmtOfSoftDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is deletedDate and parameter 2 is id; softDelete binds them in that order,
        // the reverse of its own argument list.
        final String _query = "update task set deleted = 1, deletedDate = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfHardDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row itself. No statement in this class touches taskfile or taskresponsible
        // rows, so any related rows are left for other code or the schema to handle.
        final String _query = "delete from task where id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id reported by the insert, so a task passed with id 0 gets back the key the
   * table assigned. assertNotSuspendingTransaction throws if the caller is inside a suspending
   * Room transaction, where blocking database work must not run.
   */
  @Override
  public long create(final TaskEntity task) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTaskEntity.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE, returning the number of rows affected. A
      // constraint failure aborts the statement and propagates as an exception, so the transaction
      // is not marked successful.
      final int _total = __updateAdapterOfTaskEntity.handle(task);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int softDelete(final long id, final long deletedDate) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Binding happens before the try block, and
    // release in the outer finally returns the statement even if execution or the transaction
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deletedDate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The transaction is nested inside the try that releases the statement, so the order is always
    // execute, end the transaction, then release the statement.
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSoftDelete.release(_stmt);
    }
  }

  @Override
  public int hardDelete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfHardDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfHardDelete.release(_stmt);
    }
  }

  @Override
  public List<TaskEntity> getAllForSync(final long checklistResponseId) {
    final String _sql = "select * from task where deleted = 0 and syncStatus = 0 and checklistResponseId = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; it must be
    // released after use, which happens in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistResponseId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read once from start to end, and the third argument, false, means it is not
    // copied into memory first. No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // fast if the select * result lacks a column the entity needs, for example after the table's
      // columns change.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfResponsibleId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfChecklistResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistResponseId");
      final int _cursorIndexOfTaskResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskResponseId");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfSyncedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      // getCount presizes the list. Each cursor row becomes exactly one TaskEntity, so the list
      // ends with that many elements.
      final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        // Text and Long columns are checked with isNull first, because getString and getLong
        // cannot say the stored value was NULL. getLong, for example, would return 0 rather than
        // null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpResponsibleId;
        if (_cursor.isNull(_cursorIndexOfResponsibleId)) {
          _tmpResponsibleId = null;
        } else {
          _tmpResponsibleId = _cursor.getLong(_cursorIndexOfResponsibleId);
        }
        final long _tmpItemId;
        // Primitive columns are read without a null check, matching the insert side, which never
        // writes NULL to them.
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpChecklistResponseId;
        _tmpChecklistResponseId = _cursor.getLong(_cursorIndexOfChecklistResponseId);
        final Long _tmpTaskResponseId;
        if (_cursor.isNull(_cursorIndexOfTaskResponseId)) {
          _tmpTaskResponseId = null;
        } else {
          _tmpTaskResponseId = _cursor.getLong(_cursorIndexOfTaskResponseId);
        }
        final boolean _tmpSyncStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
        // Any non-zero integer reads as true, so a stored 1 becomes true and 0 becomes false,
        // mirroring the 1/0 written by the bind methods.
        _tmpSyncStatus = _tmp != 0;
        final Long _tmpSyncedDate;
        if (_cursor.isNull(_cursorIndexOfSyncedDate)) {
          _tmpSyncedDate = null;
        } else {
          _tmpSyncedDate = _cursor.getLong(_cursorIndexOfSyncedDate);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final Long _tmpDeadline;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmpDeadline = null;
        } else {
          _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
        }
        final Long _tmpDeletedDate;
        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
          _tmpDeletedDate = null;
        } else {
          _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
        }
        final Long _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        // Arguments are passed positionally in the entity constructor's order, which must stay in
        // step with the column list if fields are added or reordered.
        _item = new TaskEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpResponsibleId,_tmpItemId,_tmpCategoryId,_tmpChecklistResponseId,_tmpTaskResponseId,_tmpSyncStatus,_tmpSyncedDate,_tmpDeleted,_tmpDeadline,_tmpDeletedDate,_tmpUpdatedDate,_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaskEntity> getTasksByCheckListResponseAndItemId(final long checklistResponseId,
      final long itemId) {
    final String _sql = "select * from task where deleted = 0 and checklistResponseId = ? and itemId = ? ";
    // Two placeholders are reserved, bound as checklistResponseId first and itemId second,
    // matching their order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistResponseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping below follow the same steps and null rules as getAllForSync.
      // Only the WHERE clause differs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfResponsibleId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfChecklistResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistResponseId");
      final int _cursorIndexOfTaskResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskResponseId");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfSyncedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpResponsibleId;
        if (_cursor.isNull(_cursorIndexOfResponsibleId)) {
          _tmpResponsibleId = null;
        } else {
          _tmpResponsibleId = _cursor.getLong(_cursorIndexOfResponsibleId);
        }
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpChecklistResponseId;
        _tmpChecklistResponseId = _cursor.getLong(_cursorIndexOfChecklistResponseId);
        final Long _tmpTaskResponseId;
        if (_cursor.isNull(_cursorIndexOfTaskResponseId)) {
          _tmpTaskResponseId = null;
        } else {
          _tmpTaskResponseId = _cursor.getLong(_cursorIndexOfTaskResponseId);
        }
        final boolean _tmpSyncStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = _tmp != 0;
        final Long _tmpSyncedDate;
        if (_cursor.isNull(_cursorIndexOfSyncedDate)) {
          _tmpSyncedDate = null;
        } else {
          _tmpSyncedDate = _cursor.getLong(_cursorIndexOfSyncedDate);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final Long _tmpDeadline;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmpDeadline = null;
        } else {
          _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
        }
        final Long _tmpDeletedDate;
        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
          _tmpDeletedDate = null;
        } else {
          _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
        }
        final Long _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        // Each row maps to one TaskEntity with its deleted flag read as stored, which is always
        // false here because the query keeps only deleted = 0 rows.
        _item = new TaskEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpResponsibleId,_tmpItemId,_tmpCategoryId,_tmpChecklistResponseId,_tmpTaskResponseId,_tmpSyncStatus,_tmpSyncedDate,_tmpDeleted,_tmpDeadline,_tmpDeletedDate,_tmpUpdatedDate,_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the empty list stored under each task id key in _map with the taskfile rows whose taskId
   * equals that key. Because the lists are the same objects the caller stored in the map, the
   * caller sees the results without any return value. Keys with no files keep an empty list.
   */
  private void fetchTaskFiles(final LongSparseArray<ArrayList<TaskFileEntity>> _map) {
    // An empty map means no task rows were read, so no query is needed; this also avoids building
    // an IN () clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Above 999 keys, RelationUtil splits the map into smaller maps and calls this method for each
    // one, keeping every IN list within SQLite's classic limit of 999 bound parameters. For
    // example, 2500 keys are handled as chunks of 999, 999 and 502. true tells RelationUtil the
    // values are lists filled in place, so no results need copying back.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (xiMap) -> {
        fetchTaskFiles(xiMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is spelled out in a fixed order, and the hard-coded cursor indices 0 to 11
    // below depend on that order. The query has no filter on the taskfile deleted column, so files
    // flagged as deleted are returned as well.
    _stringBuilder.append("SELECT `id`,`taskId`,`storedName`,`syncS3`,`deleted`,`createdDate`,`deletedDate`,`label`,`path`,`fileName`,`type`,`fileSize` FROM `taskfile` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one ? per key separated by commas; for 3 keys the clause becomes
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of keys, since the SQL has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order starting at parameter 1, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The taskId column links each file row back to its task. If that column were absent, the
      // method returns with every list left empty rather than failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTaskId = 1;
      final int _cursorIndexOfStoredName = 2;
      final int _cursorIndexOfSyncS3 = 3;
      final int _cursorIndexOfDeleted = 4;
      final int _cursorIndexOfCreatedDate = 5;
      final int _cursorIndexOfDeletedDate = 6;
      final int _cursorIndexOfLabel = 7;
      final int _cursorIndexOfPath = 8;
      final int _cursorIndexOfFileName = 9;
      final int _cursorIndexOfType = 10;
      final int _cursorIndexOfFileSize = 11;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // get returns null for a taskId that is not a key in this map, and such rows are skipped.
        // Only rows for requested tasks are added.
        final ArrayList<TaskFileEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TaskFileEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          final String _tmpStoredName;
          if (_cursor.isNull(_cursorIndexOfStoredName)) {
            _tmpStoredName = null;
          } else {
            _tmpStoredName = _cursor.getString(_cursorIndexOfStoredName);
          }
          final boolean _tmpSyncS3;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSyncS3);
          // syncS3 and deleted are stored as integers and turned into booleans the same way as the
          // task flags, with any non-zero value meaning true.
          _tmpSyncS3 = _tmp != 0;
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_1 != 0;
          final long _tmpCreatedDate;
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          final Long _tmpDeletedDate;
          if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
            _tmpDeletedDate = null;
          } else {
            _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpPath;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
          }
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
          _item_1 = new TaskFileEntity(_tmpId,_tmpTaskId,_tmpStoredName,_tmpSyncS3,_tmpDeleted,_tmpCreatedDate,_tmpDeletedDate,_tmpLabel,_tmpPath,_tmpFileName,_tmpType,_tmpFileSize);
          // The file is appended to the list owned by the map, so several files with the same
          // taskId all end up in one list, in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the pooled query object acquired above is not released in
      // this method.
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in _map, keyed by responsible id, with the taskresponsible row
   * that has that id. Ids with no matching row stay mapped to null, so callers must accept a
   * missing responsible.
   */
  private void fetchTaskResponsibles(final LongSparseArray<TaskResponsibleEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as fetchTaskFiles, but with false. Here each value is replaced through put
    // rather than filled in place, so RelationUtil has to copy each chunk's results back into
    // _map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (xiMap) -> {
        fetchTaskResponsibles(xiMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The id, name and email columns are selected in that order, matching the fixed indices 0 to 2
    // used below.
    _stringBuilder.append("SELECT `id`,`name`,`email` FROM `taskresponsible` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key is the row's own id, which is also read again at index 0 to build the entity.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfEmail = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey, not a null check, decides whether a row is wanted, because every wanted key
        // still holds the null placeholder at this point.
        if (_map.containsKey(_tmpKey)) {
          final TaskResponsibleEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _item_1 = new TaskResponsibleEntity(_tmpId,_tmpName,_tmpEmail);
          // put overwrites the placeholder. Should two rows ever share an id, the later row wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Flow<List<TaskWithFilesAndResponsible>> getTasksByChecklistResponseAndItemId(
      final long checklistResponseId, final long itemId) {
    final String _sql = "select * from task where deleted = 0 and checklistResponseId = ? and itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistResponseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    // false means the query is not wrapped in a transaction, so the main query and the two
    // relation fetches may each see slightly different database states if writes happen in
    // between.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"taskfile",
        "taskresponsible", "task"}, new Callable<List<TaskWithFilesAndResponsible>>() {
      @Override
      public List<TaskWithFilesAndResponsible> call() throws Exception {
        // true lets DBUtil copy the result into memory when needed, because this cursor is walked
        // twice and the relation queries run between the two passes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfResponsibleId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChecklistResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistResponseId");
          final int _cursorIndexOfTaskResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskResponseId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSyncedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedDate");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          // One list per task id is created before any files are fetched, so every task in the
          // result has a non-null list even when it has no files.
          final LongSparseArray<ArrayList<TaskFileEntity>> _collectionTaskFiles = new LongSparseArray<ArrayList<TaskFileEntity>>();
          final LongSparseArray<TaskResponsibleEntity> _collectionTaskResponsible = new LongSparseArray<TaskResponsibleEntity>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // The containsKey check keeps an existing list if the same id appears twice, so files
            // are never attached to a list that was later discarded.
            if (!_collectionTaskFiles.containsKey(_tmpKey)) {
              _collectionTaskFiles.put(_tmpKey, new ArrayList<TaskFileEntity>());
            }
            final Long _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfResponsibleId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfResponsibleId);
            }
            // Tasks with a NULL responsibleId add no key, so they never trigger a lookup and later
            // get a null responsible.
            if (_tmpKey_1 != null) {
              // A null value marks the id as wanted; fetchTaskResponsibles relies on these keys to
              // build its IN list and replaces each null when it finds a row.
              _collectionTaskResponsible.put(_tmpKey_1, null);
            }
          }
          // Rewinds to before the first row so the second moveToNext loop starts at row 0 again.
          _cursor.moveToPosition(-1);
          // Both maps must be filled before the second pass, because that pass only reads from
          // them.
          fetchTaskFiles(_collectionTaskFiles);
          fetchTaskResponsibles(_collectionTaskResponsible);
          final List<TaskWithFilesAndResponsible> _result = new ArrayList<TaskWithFilesAndResponsible>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskWithFilesAndResponsible _item;
            final TaskEntity _tmpTask;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpResponsibleId;
            if (_cursor.isNull(_cursorIndexOfResponsibleId)) {
              _tmpResponsibleId = null;
            } else {
              _tmpResponsibleId = _cursor.getLong(_cursorIndexOfResponsibleId);
            }
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final long _tmpChecklistResponseId;
            _tmpChecklistResponseId = _cursor.getLong(_cursorIndexOfChecklistResponseId);
            final Long _tmpTaskResponseId;
            if (_cursor.isNull(_cursorIndexOfTaskResponseId)) {
              _tmpTaskResponseId = null;
            } else {
              _tmpTaskResponseId = _cursor.getLong(_cursorIndexOfTaskResponseId);
            }
            final boolean _tmpSyncStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = _tmp != 0;
            final Long _tmpSyncedDate;
            if (_cursor.isNull(_cursorIndexOfSyncedDate)) {
              _tmpSyncedDate = null;
            } else {
              _tmpSyncedDate = _cursor.getLong(_cursorIndexOfSyncedDate);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final Long _tmpDeadline;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmpDeadline = null;
            } else {
              _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
            }
            final Long _tmpDeletedDate;
            if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
              _tmpDeletedDate = null;
            } else {
              _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
            }
            final Long _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _tmpTask = new TaskEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpResponsibleId,_tmpItemId,_tmpCategoryId,_tmpChecklistResponseId,_tmpTaskResponseId,_tmpSyncStatus,_tmpSyncedDate,_tmpDeleted,_tmpDeadline,_tmpDeletedDate,_tmpUpdatedDate,_tmpCreatedDate);
            final ArrayList<TaskFileEntity> _tmpFilesCollection;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            // The list is the one placed in the first pass and filled by fetchTaskFiles, so it is
            // never null for an id read from this cursor.
            _tmpFilesCollection = _collectionTaskFiles.get(_tmpKey_2);
            final TaskResponsibleEntity _tmpResponsibleCollection;
            final Long _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfResponsibleId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfResponsibleId);
            }
            // A responsible is looked up only for a non-null responsibleId. The result is null if
            // fetchTaskResponsibles found no row with that id.
            if (_tmpKey_3 != null) {
              _tmpResponsibleCollection = _collectionTaskResponsible.get(_tmpKey_3);
            } else {
              _tmpResponsibleCollection = null;
            }
            // Tasks that share a responsibleId receive the same TaskResponsibleEntity object,
            // because the map holds one entity per id.
            _item = new TaskWithFilesAndResponsible(_tmpTask,_tmpFilesCollection,_tmpResponsibleCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused on every re-run of the Flow, so it cannot be released after each
      // call. It is handed back to the pool only when the Callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TaskWithFilesAndResponsible> getTasksWithFilesAndResponsible(
      final long checklistResponseId) {
    final String _sql = "SELECT * FROM task WHERE deleted = 0 and syncStatus = 0 and checklistResponseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistResponseId);
    __db.assertNotSuspendingTransaction();
    // The main query and both relation fetches run in one transaction, so the tasks, files and
    // responsibles all come from the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfResponsibleId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleId");
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfChecklistResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistResponseId");
        final int _cursorIndexOfTaskResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskResponseId");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfSyncedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedDate");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
        final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        // From here on the two-pass build matches getTasksByChecklistResponseAndItemId: collect
        // keys, rewind, fetch relations, then map each row.
        final LongSparseArray<ArrayList<TaskFileEntity>> _collectionTaskFiles = new LongSparseArray<ArrayList<TaskFileEntity>>();
        final LongSparseArray<TaskResponsibleEntity> _collectionTaskResponsible = new LongSparseArray<TaskResponsibleEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionTaskFiles.containsKey(_tmpKey)) {
            _collectionTaskFiles.put(_tmpKey, new ArrayList<TaskFileEntity>());
          }
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfResponsibleId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfResponsibleId);
          }
          if (_tmpKey_1 != null) {
            _collectionTaskResponsible.put(_tmpKey_1, null);
          }
        }
        // Rewinds the cursor so the second pass reads the same rows from the start after the
        // relation maps are filled.
        _cursor.moveToPosition(-1);
        fetchTaskFiles(_collectionTaskFiles);
        fetchTaskResponsibles(_collectionTaskResponsible);
        final List<TaskWithFilesAndResponsible> _result = new ArrayList<TaskWithFilesAndResponsible>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskWithFilesAndResponsible _item;
          final TaskEntity _tmpTask;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpResponsibleId;
          if (_cursor.isNull(_cursorIndexOfResponsibleId)) {
            _tmpResponsibleId = null;
          } else {
            _tmpResponsibleId = _cursor.getLong(_cursorIndexOfResponsibleId);
          }
          final long _tmpItemId;
          _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
          final long _tmpCategoryId;
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          final long _tmpChecklistResponseId;
          _tmpChecklistResponseId = _cursor.getLong(_cursorIndexOfChecklistResponseId);
          final Long _tmpTaskResponseId;
          if (_cursor.isNull(_cursorIndexOfTaskResponseId)) {
            _tmpTaskResponseId = null;
          } else {
            _tmpTaskResponseId = _cursor.getLong(_cursorIndexOfTaskResponseId);
          }
          final boolean _tmpSyncStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = _tmp != 0;
          final Long _tmpSyncedDate;
          if (_cursor.isNull(_cursorIndexOfSyncedDate)) {
            _tmpSyncedDate = null;
          } else {
            _tmpSyncedDate = _cursor.getLong(_cursorIndexOfSyncedDate);
          }
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_1 != 0;
          final Long _tmpDeadline;
          if (_cursor.isNull(_cursorIndexOfDeadline)) {
            _tmpDeadline = null;
          } else {
            _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
          }
          final Long _tmpDeletedDate;
          if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
            _tmpDeletedDate = null;
          } else {
            _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
          }
          final Long _tmpUpdatedDate;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmpUpdatedDate = null;
          } else {
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          final long _tmpCreatedDate;
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          _tmpTask = new TaskEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpResponsibleId,_tmpItemId,_tmpCategoryId,_tmpChecklistResponseId,_tmpTaskResponseId,_tmpSyncStatus,_tmpSyncedDate,_tmpDeleted,_tmpDeadline,_tmpDeletedDate,_tmpUpdatedDate,_tmpCreatedDate);
          final ArrayList<TaskFileEntity> _tmpFilesCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpFilesCollection = _collectionTaskFiles.get(_tmpKey_2);
          final TaskResponsibleEntity _tmpResponsibleCollection;
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfResponsibleId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfResponsibleId);
          }
          if (_tmpKey_3 != null) {
            _tmpResponsibleCollection = _collectionTaskResponsible.get(_tmpKey_3);
          } else {
            _tmpResponsibleCollection = null;
          }
          // Each result pairs the task with its file list, which may be empty but is never null,
          // and with its responsible, which is null when the task has none or no row was found.
          _item = new TaskWithFilesAndResponsible(_tmpTask,_tmpFilesCollection,_tmpResponsibleCollection);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. An exception in either pass leaves the
        // transaction unmarked, and endTransaction then ends it without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed and the query released before the transaction ends in the outer
        // finally block.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because the task columns are read and written only as longs, ints and
   * strings, so no type converters are involved in mapping them.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
