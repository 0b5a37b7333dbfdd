/*
 * Persists and observes chartComboCombo rows, each linking a title to a chart through
 * chartComboId. The constructor prepares an INSERT OR REPLACE adapter and a shared DELETE for the
 * same database, and insert and clearAll run them synchronously inside their own transactions. The
 * three readers return Flows that query again whenever the chartComboCombo table changes, mapping
 * each row to a ChartComboComboEntity. The lookups by id and by chartComboId each emit a single
 * entity, or null when nothing matches.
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
 * Room DAO for the chartComboCombo table, the series group of a combined chart.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChartComboComboDao_Impl implements ChartComboComboDao {
  // Target of every transaction and Flow query in this class.
  private final RoomDatabase __db;

  // Binds fields in the order id, chartComboId, title, matching the column list in createQuery.
  private final EntityInsertionAdapter<ChartComboComboEntity> __insertionAdapterOfChartComboComboEntity;

  // A compiled DELETE reused across clearAll calls; it must be released after each use.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartComboComboDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartComboComboEntity = new EntityInsertionAdapter<ChartComboComboEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChartComboComboEntity entity) {
        // Through nullif(?, 0), an entity whose id is 0 is inserted with a NULL id so SQLite
        // assigns one, while an id of 12 would overwrite row 12.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getChartComboId());
        // A missing title is stored as SQL NULL.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE turns a key conflict into an overwrite, so inserting the same nonzero id
        // twice keeps only the later row.
        return "INSERT OR REPLACE INTO `chartComboCombo` (`id`,`chartComboId`,`title`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every group row is removed.
        final String _query = "DELETE FROM chartComboCombo";
        return _query;
      }
    };
  }

  // Always returns an empty, immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ChartComboComboEntity>> getAll() {
    final String _sql = "SELECT * FROM chartComboCombo";
    // Released in finalize rather than after each query, because every re-emission of the flow
    // runs this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the flow watches chartComboCombo, insert and clearAll here cause the list to be
    // queried again. No ORDER BY fixes the row order.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboCombo"}, new Callable<List<ChartComboComboEntity>>() {
      @Override
      public List<ChartComboComboEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Sized from the row count; an empty table gives an empty list.
          final List<ChartComboComboEntity> _result = new ArrayList<ChartComboComboEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboId = _cursor.getLong(_cursorIndexOfChartComboId);
            // isNull is checked first so that a NULL title maps to null.
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result.add(new ChartComboComboEntity(_tmpId, _tmpChartComboId, _tmpTitle));
          }
          return _result;
        } finally {
          // Runs even if reading a row fails, so the cursor is never left open.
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
  public Flow<ChartComboComboEntity> getById(final long id) {
    final String _sql = "SELECT * FROM chartComboCombo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits null while the id is absent, and a new value each time the table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboCombo"}, new Callable<ChartComboComboEntity>() {
      @Override
      public ChartComboComboEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final ChartComboComboEntity _result;
          // Only the first row is read; zero rows leave the result null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboId = _cursor.getLong(_cursorIndexOfChartComboId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result = new ChartComboComboEntity(_tmpId, _tmpChartComboId, _tmpTitle);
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
  public Flow<ChartComboComboEntity> getByChartComboId(final long id) {
    // chartComboId is not the key used by insert, so several rows may match.
    final String _sql = "SELECT * FROM chartComboCombo WHERE chartComboId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartComboCombo"}, new Callable<ChartComboComboEntity>() {
      @Override
      public ChartComboComboEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChartComboId = CursorUtil.getColumnIndexOrThrow(_cursor, "chartComboId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final ChartComboComboEntity _result;
          // When several rows share one chartComboId, only the first row the cursor returns is
          // emitted, and without an ORDER BY that row is not fixed.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChartComboId = _cursor.getLong(_cursorIndexOfChartComboId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            _result = new ChartComboComboEntity(_tmpId, _tmpChartComboId, _tmpTitle);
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
  public long insert(final ChartComboComboEntity chartComboCombo) {
    // Fails fast inside a suspending transaction, since this method opens its own blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Returns the rowid written, which is the key SQLite assigned when the entity's id was 0.
      _result = __insertionAdapterOfChartComboComboEntity.insertAndReturnId(chartComboCombo);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise the insert is rolled back.
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // is always handed back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes all rows in one statement; observing flows then query again.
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
