/*
 * Stores, observes and deletes the bar points of a combined chart. Each row holds its own id, the
 * chartComboBarId it belongs to, an optional name and an optional numeric value. Writes use one
 * insertion adapter and one shared DELETE statement, both built once in the constructor against
 * the same database. Each read method binds its arguments up front and returns a Flow that reruns
 * its SELECT whenever the chartComboBarPoint table changes, mapping every cursor row to a
 * ChartComboBarPointEntity. The blocking writes, insert and clearAll, each run inside their own
 * database transaction.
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
 * Room DAO for the chartComboBarPoint table; the point name is stored in the title column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartComboBarPointDao_Impl implements ChartComboBarPointDao {
  // Every statement, query and transaction in this DAO runs against this database.
  private final RoomDatabase __db;

  // Binds an entity's four fields in the column order id, chartComboBarId, title, value and runs
  // the INSERT OR REPLACE built by createQuery.
  private final EntityInsertionAdapter<ChartComboBarPointEntity> __insertionAdapterOfChartComboBarPointEntity;

  // Lets repeated clearAll calls reuse one compiled DELETE instead of preparing a new one each
  // time.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartComboBarPointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartComboBarPointEntity = new EntityInsertionAdapter<ChartComboBarPointEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChartComboBarPointEntity entity) {
        // An id of 0 passes through nullif(?, 0) as NULL, which lets SQLite pick a fresh rowid for
        // an integer primary key. A nonzero id such as 7 replaces any existing row with id 7.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChartComboBarId());
        // A null name is written as SQL NULL rather than being handed to bindString.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          // The value is a boxed Double and is unboxed for bindDouble only after the null check
          // above.
          statement.bindDouble(4, entity.getValue());
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a conflicting key overwrites the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `chartComboBarPoint` (`id`,`chartComboBarId`,`title`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every bar point, whichever bar it belongs to.
        final String _query = "DELETE FROM chartComboBarPoint";
        return _query;
      }
    };
  }

  // Always returns an empty, immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ChartComboBarPointEntity>> getAll() {
    // There is no ORDER BY, so the list order is whatever SQLite yields and should not be relied
    // on.
    final String _sql = "SELECT * FROM chartComboBarPoint";
    // Every emission of the flow reuses this one pooled query, so it is released only in finalize
    // below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument keeps the query outside a transaction. The table array is what the flow
    // watches, so any write to chartComboBarPoint, including insert and clearAll, produces a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboBarPoint"}, new Callable<List<ChartComboBarPointEntity>>() {
      @Override
      public List<ChartComboBarPointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run, and a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboBarId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboBarId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // getCount presizes the list; an empty table yields an empty list, never null.
          final List<ChartComboBarPointEntity> _result = new ArrayList<ChartComboBarPointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboBarId = _cursor.getLong(_cursorIndexOfChartComboBarId);
            // isNull is checked first so that a NULL title or value stays null in the entity
            // instead of being read as a string or number.
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
            _result.add(new ChartComboBarPointEntity(_tmpId, _tmpChartComboBarId, _tmpName, _tmpValue));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once the callable itself is garbage collected, after the
        // flow no longer uses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ChartComboBarPointEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartComboBarPoint WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits null while no row has the given id, for example after clearAll, and emits again each
    // time the table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboBarPoint"}, new Callable<ChartComboBarPointEntity>() {
      @Override
      public ChartComboBarPointEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboBarId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboBarId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final ChartComboBarPointEntity _result;
          // Only the first row is read; with zero rows the result stays null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboBarId = _cursor.getLong(_cursorIndexOfChartComboBarId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
            _result = new ChartComboBarPointEntity(_tmpId, _tmpChartComboBarId, _tmpName, _tmpValue);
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
  public Flow<List<ChartComboBarPointEntity>> getByChartComboBarId(final long id) {
    // Selects every point whose chartComboBarId equals id; an id with no points emits an empty
    // list.
    final String _sql = "SELECT * FROM chartComboBarPoint WHERE chartComboBarId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This flow watches the whole table, so a write to any bar's points also reruns it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboBarPoint"}, new Callable<List<ChartComboBarPointEntity>>() {
      @Override
      public List<ChartComboBarPointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboBarId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboBarId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<ChartComboBarPointEntity> _result = new ArrayList<ChartComboBarPointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboBarId = _cursor.getLong(_cursorIndexOfChartComboBarId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
            _result.add(new ChartComboBarPointEntity(_tmpId, _tmpChartComboBarId, _tmpName, _tmpValue));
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
  public long insert(final ChartComboBarPointEntity chartComboBarPoint) {
    // Fails fast if a suspending transaction is in progress, because this method opens its own
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // insertAndReturnId gives the rowid of the written row, so an entity with id 0 comes back
      // with the key SQLite assigned.
      _result = __insertionAdapterOfChartComboBarPointEntity.insertAndReturnId(chartComboBarPoint);
      // The insert is committed only if this line is reached; an exception skips it, and
      // endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it is returned even if the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
