/*
 * Stores and reads gauge zone rows in the chartGaugeZone table through Room. Writes go through one
 * insert-or-replace adapter and one shared DELETE statement, each wrapped in its own blocking
 * transaction. Reads return Flows that Room re-queries whenever chartGaugeZone changes. Each Flow
 * keeps its bound query object alive across re-runs and returns it to Room's pool only when the
 * Callable is finalized. Every read maps rows the same way: id and chartGaugeId are read as longs,
 * while color and max are nullable and a NULL column stays null.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartGaugeZoneDao_Impl implements ChartGaugeZoneDao {
  // Database that owns the connection, the transactions and the change tracking used by every
  // method below.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it compiles the INSERT OR REPLACE
  // statement and binds each entity into it.
  private final EntityInsertionAdapter<ChartGaugeZoneEntity> __insertionAdapterOfChartGaugeZoneEntity;

  // Single prepared DELETE reused across clearAll calls; it must be acquired before each use and
  // released after it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartGaugeZoneDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartGaugeZoneEntity = new EntityInsertionAdapter<ChartGaugeZoneEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ChartGaugeZoneEntity entity) {
        // Bind positions 1 to 4 follow the column order in createQuery; reordering either side
        // would shift values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChartGaugeId());
        // Nullable fields get an explicit bindNull because bindString cannot take null.
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        if (entity.getMax() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getMax());
        }
      }

      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so the row is written without an explicit id, while
        // any other id is written as given; OR REPLACE then overwrites an existing row with the
        // same key, so inserting id 5 twice leaves one row holding the second values.
        return "INSERT OR REPLACE INTO `chartGaugeZone` (`id`,`chartGaugeId`,`color`,`max`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartGaugeZone";
        return _query;
      }
    };
  }

  // Reports no converter classes that the database must supply; every column here is mapped
  // without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final ChartGaugeZoneEntity zone) {
    // Room rejects this blocking call on a thread that is inside a suspending transaction, where
    // it could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the row id reported for the insert; if the adapter throws, the success flag is
      // never set and endTransaction rolls the insert back.
      _result = __insertionAdapterOfChartGaugeZoneEntity.insertAndReturnId(zone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the outer finally releases it even when the
    // delete or the transaction fails, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in the table; Flows watching chartGaugeZone re-run their queries after
        // this change.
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
  public Flow<List<ChartGaugeZoneEntity>> getAll() {
    final String _sql = "SELECT * FROM chartGaugeZone";
    // Acquired once per Flow rather than once per emission, because the same query object is
    // re-run on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query without a wrapping transaction; the table array tells Room which
    // changes trigger a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartGaugeZone"}, new Callable<List<ChartGaugeZoneEntity>>() {
      @Override
      public List<ChartGaugeZoneEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name makes the mapping independent of the order SELECT *
          // returns; a missing column throws instead of reading the wrong one.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfChartGaugeId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartGaugeId");
          final int _columnIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _columnIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<ChartGaugeZoneEntity> _result = new ArrayList<ChartGaugeZoneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final long _tmpChartGaugeId;
            _tmpChartGaugeId = _cursor.getLong(_columnIndexOfChartGaugeId);
            final String _tmpColor;
            if (_cursor.isNull(_columnIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_columnIndexOfColor);
            }
            final Double _tmpMax;
            // max is nullable, so a NULL column is kept as null instead of being read through
            // getDouble.
            if (_cursor.isNull(_columnIndexOfMax)) {
              _tmpMax = null;
            } else {
              _tmpMax = _cursor.getDouble(_columnIndexOfMax);
            }
            _result.add(new ChartGaugeZoneEntity(_tmpId, _tmpChartGaugeId, _tmpColor, _tmpMax));
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for finalization because the Flow may re-run this Callable at any time
        // until it is discarded.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ChartGaugeZoneEntity>> getByChartGaugeId(final long chartGaugeId) {
    // Only zones whose chartGaugeId equals the argument are emitted, but any change to the table,
    // even to other gauges' rows, re-runs the query.
    final String _sql = "SELECT * FROM chartGaugeZone WHERE chartGaugeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created, so every re-query uses the same gauge id.
    _statement.bindLong(_argIndex, chartGaugeId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartGaugeZone"}, new Callable<List<ChartGaugeZoneEntity>>() {
      @Override
      public List<ChartGaugeZoneEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfChartGaugeId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartGaugeId");
          final int _columnIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _columnIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final List<ChartGaugeZoneEntity> _result = new ArrayList<ChartGaugeZoneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final long _tmpChartGaugeId;
            _tmpChartGaugeId = _cursor.getLong(_columnIndexOfChartGaugeId);
            final String _tmpColor;
            if (_cursor.isNull(_columnIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_columnIndexOfColor);
            }
            final Double _tmpMax;
            if (_cursor.isNull(_columnIndexOfMax)) {
              _tmpMax = null;
            } else {
              _tmpMax = _cursor.getDouble(_columnIndexOfMax);
            }
            _result.add(new ChartGaugeZoneEntity(_tmpId, _tmpChartGaugeId, _tmpColor, _tmpMax));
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
  public Flow<ChartGaugeZoneEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartGaugeZone WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits a single entity, or null when no row has the id, for example after clearAll.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartGaugeZone"}, new Callable<ChartGaugeZoneEntity>() {
      @Override
      public ChartGaugeZoneEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfChartGaugeId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartGaugeId");
          final int _columnIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _columnIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final ChartGaugeZoneEntity _result;
          // Only the first matching row is mapped; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final long _tmpChartGaugeId;
            _tmpChartGaugeId = _cursor.getLong(_columnIndexOfChartGaugeId);
            final String _tmpColor;
            if (_cursor.isNull(_columnIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_columnIndexOfColor);
            }
            final Double _tmpMax;
            if (_cursor.isNull(_columnIndexOfMax)) {
              _tmpMax = null;
            } else {
              _tmpMax = _cursor.getDouble(_columnIndexOfMax);
            }
            _result = new ChartGaugeZoneEntity(_tmpId, _tmpChartGaugeId, _tmpColor, _tmpMax);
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
