/*
 * Persists the pieces of donut charts in chartDonutPiece, each linked to a chart by chartDonutId.
 * insert upserts one piece inside a blocking transaction and clearAll deletes all of them. getAll,
 * getById and getByChartDonutId return Flows that re-run their query each time the table changes.
 * The name and integer value may be null and are kept as SQL NULL in both directions. No
 * converters are involved, so each column maps straight to an entity field.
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
 * Room DAO for the chartDonutPiece table, the slices of a donut chart.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartDonutPieceDao_Impl implements ChartDonutPieceDao {
  // Database shared by the insert, delete and all observed queries.
  private final RoomDatabase __db;

  // Insert statement and bind logic for one piece, with the compiled statement reused between
  // calls.
  private final EntityInsertionAdapter<ChartDonutPieceEntity> __insertionAdapterOfChartDonutPieceEntity;

  // DELETE statement shared through acquire and release so it is compiled once.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartDonutPieceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartDonutPieceEntity = new EntityInsertionAdapter<ChartDonutPieceEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChartDonutPieceEntity entity) {
        // Bind positions follow the column list in createQuery, so changing one means changing the
        // other.
        statement.bindLong(1, entity.getId());
        // chartDonutId is bound as a plain number and is never NULL.
        statement.bindLong(2, entity.getChartDonutId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // value is an Integer; null binds NULL, and any other number binds as a long.
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getValue());
        }
      }

      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns a key; an existing id replaces
        // that row.
        return "INSERT OR REPLACE INTO `chartDonutPiece` (`id`,`chartDonutId`,`name`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartDonutPiece";
        return _query;
      }
    };
  }

  // The list is empty because no converters are needed for this table.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ChartDonutPieceEntity>> getAll() {
    // Sorted by id descending, so the highest id comes first.
    final String _sql = "SELECT * FROM chartDonutPiece ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the full list again after every write to chartDonutPiece.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartDonutPiece"}, new Callable<List<ChartDonutPieceEntity>>() {
      @Override
      public List<ChartDonutPieceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartDonutId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartDonutId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Capacity matches the row count; an empty table gives an empty list.
          final List<ChartDonutPieceEntity> _result = new ArrayList<ChartDonutPieceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartDonutId = _cursor.getLong(_cursorIndexOfChartDonutId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            // Read with getInt to match the Integer field; NULL gives null, not 0.
            final Integer _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getInt(_cursorIndexOfValue);
            _result.add(new ChartDonutPieceEntity(_tmpId, _tmpChartDonutId, _tmpName, _tmpValue));
          }
          return _result;
        } finally {
          // The cursor is always closed, including when a read throws.
          _cursor.close();
        }
      }

      // The bound query is kept for the Flow's re-runs and released only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ChartDonutPieceEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartDonutPiece WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is fixed at bind time; every re-run looks for that same piece.
    _statement.bindLong(_argIndex, id);
    // Any write to the table triggers a re-run, not only writes to this piece.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartDonutPiece"}, new Callable<ChartDonutPieceEntity>() {
      @Override
      public ChartDonutPieceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartDonutId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartDonutId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final ChartDonutPieceEntity _result;
          // With no matching row the emitted value is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartDonutId = _cursor.getLong(_cursorIndexOfChartDonutId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Integer _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getInt(_cursorIndexOfValue);
            _result = new ChartDonutPieceEntity(_tmpId, _tmpChartDonutId, _tmpName, _tmpValue);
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
  public Flow<List<ChartDonutPieceEntity>> getByChartDonutId(final long id) {
    // Filters to one chart's pieces; with no ORDER BY, the query does not fix the order of the
    // pieces.
    final String _sql = "SELECT * FROM chartDonutPiece WHERE chartDonutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Re-runs on any write to chartDonutPiece, including writes to pieces of other charts, and
    // emits the filtered list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartDonutPiece"}, new Callable<List<ChartDonutPieceEntity>>() {
      @Override
      public List<ChartDonutPieceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartDonutId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartDonutId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // A chart with no pieces yields an empty list.
          final List<ChartDonutPieceEntity> _result = new ArrayList<ChartDonutPieceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartDonutId = _cursor.getLong(_cursorIndexOfChartDonutId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final Integer _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getInt(_cursorIndexOfValue);
            _result.add(new ChartDonutPieceEntity(_tmpId, _tmpChartDonutId, _tmpName, _tmpValue));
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
  public long insert(final ChartDonutPieceEntity chartDonutPiece) {
    // Checks that no suspending Room transaction is running before this blocking one starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Gives back the row id; when the piece had id 0, this is the key just assigned.
      _result = __insertionAdapterOfChartDonutPieceEntity.insertAndReturnId(chartDonutPiece);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and always released in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Clears every piece of every chart, not just one chart's pieces.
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
