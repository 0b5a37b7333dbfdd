/*
 * Stores dashboard rows, each an id plus an optional date, in the dashboard table through Room and
 * exposes them as Flows. insert and clearAll each run in their own blocking transaction, and every
 * read Flow re-queries whenever the dashboard table changes. Dates pass through a Converters
 * instance owned by the DAO on both write and read. getFirstDashboard picks the row with the
 * largest id, not the smallest.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.rz2.checklistfacil.data_local.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDao_Impl implements DashboardDao {
  private final RoomDatabase __db;

  // Reused for every insert; it binds id and then date to match createQuery's column list.
  private final EntityInsertionAdapter<DashboardEntity> __insertionAdapterOfDashboardEntity;

  // Shared by the insert binding and all three read Flows, so a date round-trips through the same
  // conversion.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public DashboardDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardEntity = new EntityInsertionAdapter<DashboardEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DashboardEntity entity) {
        statement.bindLong(1, entity.getId());
        // The date is stored as the converter's Long; a null result writes NULL.
        final Long _tmp = __converters.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so no explicit id is written; a nonzero id that
        // already exists is overwritten by OR REPLACE.
        return "INSERT OR REPLACE INTO `dashboard` (`id`,`date`) VALUES (nullif(?, 0),?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboard";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final DashboardEntity dashboard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the row id reported for the insert; on an exception the transaction ends without
      // the success flag and is rolled back.
      _result = __insertionAdapterOfDashboardEntity.insertAndReturnId(dashboard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE statement; the outer finally returns it even if the delete fails.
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

  @Override
  public Flow<List<DashboardEntity>> getAll() {
    final String _sql = "SELECT * FROM dashboard";
    // Held for the Flow's life, since each change to dashboard re-runs the same query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dashboard"}, new Callable<List<DashboardEntity>>() {
      @Override
      public List<DashboardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final Long _tmp;
            // A NULL date stays null before conversion instead of being read as 0 through getLong.
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_columnIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.fromTimestamp(_tmp);
            _result.add(new DashboardEntity(_tmpId, _tmpDate));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on finalization because Room may still re-run this Callable.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DashboardEntity> getById(final long id) {
    final String _sql = "SELECT * FROM dashboard WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits the matching dashboard, or null when none exists; any dashboard change re-runs the
    // lookup, so the Flow can move from an entity to null after clearAll.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dashboard"}, new Callable<DashboardEntity>() {
      @Override
      public DashboardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final DashboardEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_columnIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.fromTimestamp(_tmp);
            _result = new DashboardEntity(_tmpId, _tmpDate);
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
  public Flow<DashboardEntity> getFirstDashboard() {
    // Descending id with LIMIT 1 selects the row with the highest id: with ids 1, 4 and 7 this
    // emits id 7, and an empty table emits null.
    final String _sql = "SELECT * FROM dashboard ORDER BY id DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dashboard"}, new Callable<DashboardEntity>() {
      @Override
      public DashboardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final DashboardEntity _result;
          // moveToFirst fails only on an empty result, which maps to null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_columnIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.fromTimestamp(_tmp);
            _result = new DashboardEntity(_tmpId, _tmpDate);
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
}
