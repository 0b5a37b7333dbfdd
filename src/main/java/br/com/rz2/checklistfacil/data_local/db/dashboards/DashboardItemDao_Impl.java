/*
 * Reads and writes rows of the dashboardItem SQLite table through Room, turning each row into a
 * DashboardItemEntity and back. getAll and getById return Flows that re-run their SELECT whenever
 * Room records a change to dashboardItem, so observers see a write from insert or clearAll once
 * its transaction commits. getByDashboardId is a one-shot blocking read. Every read maps columns
 * the same way: type, valueType and name become null on SQL NULL, and locked is kept as 0, 1 or
 * NULL. The database handle is shared by all methods, and the insertion adapter and delete
 * statement are built once in the constructor and reused.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the dashboardItem table; the id is the one the server gives the item.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardItemDao_Impl implements DashboardItemDao {
  // Database that every query runs against; it also supplies the transactions and the change
  // tracking that drive the Flows.
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE statement that bind fills per entity; Room reuses it between calls.
  private final EntityInsertionAdapter<DashboardItemEntity> __insertionAdapterOfDashboardItemEntity;

  // Shared DELETE statement; clearAll must acquire it and release it so the next caller can reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public DashboardItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardItemEntity = new EntityInsertionAdapter<DashboardItemEntity>(__db) {
      // Binds the six columns in the order of the INSERT column list, with 1-based positions that
      // must match that list. type, valueType and name bind SQL NULL when null. locked binds 1 for
      // true and 0 for false, or NULL when unset, so true binds 1.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final DashboardItemEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDashboardId());
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getType());
        }
        if (entity.getValueType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getValueType());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        final Integer _tmp6 = entity.getLocked() == null ? null : (entity.getLocked() ? 1 : 0);
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp6);
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on its primary key or a unique column is deleted
        // and the new one is written, so saving an existing id overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `dashboardItem` (`id`,`dashboardId`,`type`,`valueType`,`name`,`locked`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboardItem";
        return _query;
      }
    };
  }

  // Room asks for the type converter classes this DAO expects to be supplied from outside; none
  // are needed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<DashboardItemEntity>> getAll() {
    final String _sql = "SELECT * FROM dashboardItem";
    // The query is acquired once and reused for every re-run of the Flow. It is released only in
    // the callable's finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The table array makes Room re-run
    // call() after each change to dashboardItem.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dashboardItem"}, new Callable<List<DashboardItemEntity>>() {
      @Override
      public List<DashboardItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDashboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // Capacity is the row count. An empty table gives an empty list, never null.
          final List<DashboardItemEntity> _result = new ArrayList<DashboardItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDashboardId = _cursor.getLong(_cursorIndexOfDashboardId);
            final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
            final Integer _tmpValueType = _cursor.isNull(_cursorIndexOfValueType) ? null : _cursor.getInt(_cursorIndexOfValueType);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Integer _tmpLockedInt = _cursor.isNull(_cursorIndexOfLocked) ? null : _cursor.getInt(_cursorIndexOfLocked);
            // Any nonzero stored value reads as true, so 2 becomes true; NULL stays null.
            final Boolean _tmpLocked = _tmpLockedInt == null ? null : _tmpLockedInt != 0;
            _result.add(new DashboardItemEntity(_tmpId, _tmpDashboardId, _tmpType, _tmpValueType, _tmpName, _tmpLocked));
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when getColumnIndexOrThrow throws
          // because a column is absent.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DashboardItemEntity> getById(final long id) {
    final String _sql = "SELECT * FROM dashboardItem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dashboardItem"}, new Callable<DashboardItemEntity>() {
      @Override
      public DashboardItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDashboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final DashboardItemEntity _result;
          // Only the first matching row is read; when none matches, the Flow emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDashboardId = _cursor.getLong(_cursorIndexOfDashboardId);
            final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
            final Integer _tmpValueType = _cursor.isNull(_cursorIndexOfValueType) ? null : _cursor.getInt(_cursorIndexOfValueType);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Integer _tmpLockedInt = _cursor.isNull(_cursorIndexOfLocked) ? null : _cursor.getInt(_cursorIndexOfLocked);
            final Boolean _tmpLocked = _tmpLockedInt == null ? null : _tmpLockedInt != 0;
            _result = new DashboardItemEntity(_tmpId, _tmpDashboardId, _tmpType, _tmpValueType, _tmpName, _tmpLocked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DashboardItemEntity> getByDashboardId(final long id) {
    final String _sql = "SELECT * FROM dashboardItem WHERE dashboardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws IllegalStateException when called inside a suspending Room transaction, since this
    // blocking read is meant to run outside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDashboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final List<DashboardItemEntity> _result = new ArrayList<DashboardItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDashboardId = _cursor.getLong(_cursorIndexOfDashboardId);
        final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
        final Integer _tmpValueType = _cursor.isNull(_cursorIndexOfValueType) ? null : _cursor.getInt(_cursorIndexOfValueType);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final Integer _tmpLockedInt = _cursor.isNull(_cursorIndexOfLocked) ? null : _cursor.getInt(_cursorIndexOfLocked);
        final Boolean _tmpLocked = _tmpLockedInt == null ? null : _tmpLockedInt != 0;
        _result.add(new DashboardItemEntity(_tmpId, _tmpDashboardId, _tmpType, _tmpValueType, _tmpName, _tmpLocked));
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow queries, this statement is used only once, so it is released as soon as
      // the cursor closes.
      _statement.release();
    }
  }

  @Override
  public long insert(final DashboardItemEntity dashboardItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the SQLite row id of the written row. The write runs in this transaction, so a
      // throw rolls the insert back.
      _result = __insertionAdapterOfDashboardItemEntity.insertAndReturnId(dashboardItem);
      // endTransaction commits only when success has been marked; an exception skips this line and
      // the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed from the shared statement; the outer finally returns it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row, since there is no WHERE clause. After the commit, open getAll Flows
        // emit an empty list and getById Flows emit null.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }
}
