/*
 * Reads and writes rows of the taskfile table through Room. The constructor binds one insert
 * adapter, one update adapter and two reusable update statements to the shared RoomDatabase. Each
 * write method runs its statement inside its own transaction, and each read method maps cursor
 * rows into TaskFileEntity objects by column name. Deletion is soft: rows get deleted = 1 and a
 * deletedDate, and both queries filter on deleted = 0, so flagged files stay in the table but drop
 * out of every read. getAllForSync further limits results to files with syncS3 = 0 whose parent
 * task is not deleted.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskFileDao_Impl implements TaskFileDao {
    // Database that owns every adapter and statement below. Each of them is tied to it at
    // construction, and all transactions in this class begin and end on it.
    private final RoomDatabase __db;

    // Used only by create. It turns one entity into an insert-or-replace row and hands back the
    // row id.
    private final EntityInsertionAdapter<TaskFileEntity> __insertionAdapterOfTaskFileEntity;

    // Used only by update. It matches the row by id and rewrites all twelve columns.
    private final EntityDeletionOrUpdateAdapter<TaskFileEntity> __updateAdapterOfTaskFileEntity;

    // Compiled once and reused. Every acquire must be paired with a release, which delete does in
    // a finally block.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncedFileFromS3Worker;

    public TaskFileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaskFileEntity = new EntityInsertionAdapter<TaskFileEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL so the database picks the key for a new file.
                // OR REPLACE makes a nonzero existing id overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `taskfile` (`id`,`taskId`,`storedName`,`syncS3`,`deleted`,`createdDate`,`deletedDate`,`label`,`path`,`fileName`,`type`,`fileSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TaskFileEntity value) {
                // Bind positions follow the column list in the query. Adding or moving a column
                // means renumbering every bind after it.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getTaskId());
                // Nullable text fields are bound as SQL NULL rather than as an empty string, so
                // reads get null back.
                if (value.getStoredName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStoredName());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0. The readers below treat any nonzero value as
                // true.
                _tmp = value.getSyncS3() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getDeleted() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                // createdDate, type and fileSize are always bound as numbers. deletedDate is a
                // nullable Long and gets NULL while the file is not deleted.
                statement.bindLong(6, value.getCreatedDate());
                if (value.getDeletedDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getDeletedDate());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLabel());
                }
                if (value.getPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPath());
                }
                if (value.getFileName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getFileName());
                }
                statement.bindLong(11, value.getType());
                statement.bindLong(12, value.getFileSize());
            }
        };
        this.__updateAdapterOfTaskFileEntity = new EntityDeletionOrUpdateAdapter<TaskFileEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint failure undo just this statement and throw. The same
                // statement also resets the id column to its current value.
                return "UPDATE OR ABORT `taskfile` SET `id` = ?,`taskId` = ?,`storedName` = ?,`syncS3` = ?,`deleted` = ?,`createdDate` = ?,`deletedDate` = ?,`label` = ?,`path` = ?,`fileName` = ?,`type` = ?,`fileSize` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TaskFileEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getTaskId());
                if (value.getStoredName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStoredName());
                }
                final int _tmp;
                _tmp = value.getSyncS3() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getDeleted() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                statement.bindLong(6, value.getCreatedDate());
                if (value.getDeletedDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getDeletedDate());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLabel());
                }
                if (value.getPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPath());
                }
                if (value.getFileName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getFileName());
                }
                statement.bindLong(11, value.getType());
                statement.bindLong(12, value.getFileSize());
                // The id is bound twice. Position 1 writes the id column and position 13 picks the
                // row in the WHERE clause. For an entity with id 7, both are 7, so the row keeps
                // its key.
                statement.bindLong(13, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Soft delete: the row stays and only its flag and timestamp change, which is why
                // the reads filter on deleted = 0.
                final String _query = "update taskfile set deleted = 1, deletedDate = ? where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSyncedFileFromS3Worker = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets only the stored name and sync flag. All other columns are left as they are.
                final String _query = "update taskfile set storedName = ?, syncS3 = ? where id = ?";
                return _query;
            }
        };
    }

    @Override
    public long create(final TaskFileEntity taskFile) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the written row. With id 0 that is the newly assigned key.
            long _result = __insertionAdapterOfTaskFileEntity.insertAndReturnId(taskFile);
            // If the insert throws, this line is skipped, and endTransaction then rolls the write
            // back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final TaskFileEntity taskFile) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns how many rows matched the id. That is 0 when no such row exists, in
            // which case nothing is written and no error is raised.
            _total += __updateAdapterOfTaskFileEntity.handle(taskFile);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final long taskFileId, final long deletedDate) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The order follows the placeholders in the query: deletedDate fills the first ? and the
        // id the second. Swapping them would flag the wrong row.
        _stmt.bindLong(_argIndex, deletedDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskFileId);
        try {
            __db.beginTransaction();
            try {
                // Returns the number of rows flagged, 0 for an unknown id. Deleting an already
                // deleted id rewrites its deletedDate.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the shared statement goes back for reuse even
            // when the transaction throws.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public int updateSyncedFileFromS3Worker(final long taskFileId, final String oldStoredName,
            final boolean syncS3) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncedFileFromS3Worker.acquire();
        int _argIndex = 1;
        // The oldStoredName argument becomes the new storedName value. A null argument stores
        // NULL.
        if (oldStoredName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, oldStoredName);
        }
        _argIndex = 2;
        final int _tmp;
        _tmp = syncS3 ? 1 : 0;
        // The sync flag is written as 1 for true and 0 for false, as in the adapters.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, taskFileId);
        try {
            __db.beginTransaction();
            try {
                // Returns the number of rows changed, 0 when no row has taskFileId.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSyncedFileFromS3Worker.release(_stmt);
        }
    }

    @Override
    public List<TaskFileEntity> getFilesByTaskId(final long taskId) {
        // Soft-deleted files are excluded, so a task whose files were all deleted yields an empty
        // list, not null.
        final String _sql = "select * from taskfile where deleted = 0 and taskId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, taskId);
        __db.assertNotSuspendingTransaction();
        // The cursor is opened without a cancellation signal and must be closed in the finally
        // block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // here instead of reading wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfStoredName = CursorUtil.getColumnIndexOrThrow(_cursor, "storedName");
            final int _cursorIndexOfSyncS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "syncS3");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            // The list is sized to the row count up front. No rows gives an empty list.
            final List<TaskFileEntity> _result = new ArrayList<TaskFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskFileEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpTaskId;
                _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                final String _tmpStoredName;
                // Nullable columns are checked with isNull first, so a NULL comes back as null
                // instead of a default value.
                if (_cursor.isNull(_cursorIndexOfStoredName)) {
                    _tmpStoredName = null;
                } else {
                    _tmpStoredName = _cursor.getString(_cursorIndexOfStoredName);
                }
                final boolean _tmpSyncS3;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSyncS3);
                // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives
                // false.
                _tmpSyncS3 = _tmp != 0;
                final boolean _tmpDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_1 != 0;
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                final Long _tmpDeletedDate;
                // deletedDate stays null for live files rather than becoming 0.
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
                // Arguments follow the entity constructor order, which differs from no column
                // lookup above but must match the constructor's parameters.
                _item = new TaskFileEntity(_tmpId,_tmpTaskId,_tmpStoredName,_tmpSyncS3,_tmpDeleted,_tmpCreatedDate,_tmpDeletedDate,_tmpLabel,_tmpPath,_tmpFileName,_tmpType,_tmpFileSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even when mapping throws, so neither
            // is leaked.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TaskFileEntity> getAllForSync() {
        // The inner join drops files whose parent task is deleted, as well as files whose taskId
        // has no task row at all. tf.* keeps the column names identical to taskfile, so the
        // mapping below matches the one in getFilesByTaskId.
        final String _sql = "\n"
                + "        SELECT tf.* FROM taskfile tf\n"
                + "        INNER JOIN task t ON tf.taskId = t.id\n"
                + "        WHERE tf.deleted = 0 AND tf.syncS3 = 0 AND t.deleted = 0\n"
                + "    ";
        // Zero bind arguments, since the filter values are fixed in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same name-based column lookup as in getFilesByTaskId. Any column change has to be
            // made in both methods.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfStoredName = CursorUtil.getColumnIndexOrThrow(_cursor, "storedName");
            final int _cursorIndexOfSyncS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "syncS3");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final List<TaskFileEntity> _result = new ArrayList<TaskFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskFileEntity _item;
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
                // Each row becomes one entity, so the result holds one entry per unsynced,
                // undeleted file of a live task.
                _item = new TaskFileEntity(_tmpId,_tmpTaskId,_tmpStoredName,_tmpSyncS3,_tmpDeleted,_tmpCreatedDate,_tmpDeletedDate,_tmpLabel,_tmpPath,_tmpFileName,_tmpType,_tmpFileSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, since every column maps to a long, int, boolean or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
