/*
 * Stores and reads dashboard number cards in the chartNumber table through Room. Inserts and a
 * bulk delete run synchronously, each in its own transaction. getAll returns a Flow that
 * re-queries on every chartNumber change, while getById is a one-shot blocking read. A Converters
 * instance held by the DAO turns the date into a stored Long and back, and the nullable locked
 * flag is stored as 1, 0 or NULL. Reads map columns by name into ChartNumberEntity's constructor,
 * keeping NULL text, dates and flags as null.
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
public final class ChartNumberDao_Impl implements ChartNumberDao {
  private final RoomDatabase __db;

  // Compiled once and reused for every insert, binding eight columns in createQuery's order.
  private final EntityInsertionAdapter<ChartNumberEntity> __insertionAdapterOfChartNumberEntity;

  // One instance shared by the insert binding and both read paths, so writes and reads use the
  // same date conversion.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ChartNumberDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartNumberEntity = new EntityInsertionAdapter<ChartNumberEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ChartNumberEntity entity) {
        statement.bindLong(1, entity.getId());
        // type and valueType have no null branch: they are bound straight from the entity as longs
        // and read back with getInt.
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getValueType());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        // The date is converted before binding; when the converter returns null, the column is
        // written as NULL.
        final Long _tmp = __converters.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcon());
        }
        if (entity.getValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getValue());
        }
        // locked is flattened to an integer so three states fit one column: true is 1, false is 0,
        // and null stays NULL.
        final Integer _tmp_1;
        if (entity.getLocked() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getLocked() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
      }

      @Override
      protected String createQuery() {
        // nullif maps an id of 0 to NULL, so the row is written without an explicit id; any other
        // id is kept, and OR REPLACE overwrites an existing row with that key.
        return "INSERT OR REPLACE INTO `chartNumber` (`id`,`type`,`valueType`,`title`,`date`,`icon`,`value`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartNumber";
        return _query;
      }
    };
  }

  // No converters need to be handed in by the database; Converters is built directly by the field
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final ChartNumberEntity chartNumber) {
    // Throws if called from a thread holding a suspending Room transaction, where a blocking write
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // Yields the row id reported for the insert; an exception skips setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      _result = __insertionAdapterOfChartNumberEntity.insertAndReturnId(chartNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is borrowed here and returned in the outer finally, whether or
    // not the transaction commits.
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
  public Flow<List<ChartNumberEntity>> getAll() {
    final String _sql = "SELECT * FROM chartNumber";
    // Kept for the Flow's lifetime because Room re-runs this same query on every change to
    // chartNumber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each query runs without a wrapping transaction; the table list decides which
    // changes cause a re-emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chartNumber"}, new Callable<List<ChartNumberEntity>>() {
      @Override
      public List<ChartNumberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based lookup decouples the mapping from SELECT * column order; an absent column
          // throws IllegalArgumentException.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _columnIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
          final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _columnIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _columnIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _columnIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _columnIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final List<ChartNumberEntity> _result = new ArrayList<ChartNumberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_columnIndexOfType);
            final int _tmpValueType;
            _tmpValueType = _cursor.getInt(_columnIndexOfValueType);
            final String _tmpTitle;
            if (_cursor.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_columnIndexOfTitle);
            }
            // The date is read into a nullable Long, so a NULL column reaches the converter as
            // null instead of as 0.
            final Long _tmp;
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_columnIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.fromTimestamp(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_columnIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_columnIndexOfIcon);
            }
            final String _tmpValue;
            if (_cursor.isNull(_columnIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_columnIndexOfValue);
            }
            // Reads back the three-state flag: NULL gives null, 0 gives false, and any other
            // integer gives true, so a stored 2 reads as true.
            final Boolean _tmpLocked;
            final Integer _tmp_1;
            if (_cursor.isNull(_columnIndexOfLocked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_columnIndexOfLocked);
            }
            if (_tmp_1 == null) {
              _tmpLocked = null;
            } else {
              _tmpLocked = _tmp_1 != 0;
            }
            _result.add(new ChartNumberEntity(_tmpId, _tmpType, _tmpValueType, _tmpTitle, _tmpDate, _tmpIcon, _tmpValue, _tmpLocked));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for finalization because the Callable may be re-run until the Flow is
        // discarded.
        _statement.release();
      }
    });
  }

  @Override
  public ChartNumberEntity getById(final long id) {
    final String _sql = "SELECT * FROM chartNumber WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked after binding but before querying, so a call inside a suspending transaction fails
    // before it touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _columnIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _columnIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _columnIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _columnIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final ChartNumberEntity _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_columnIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_columnIndexOfType);
        final int _tmpValueType;
        _tmpValueType = _cursor.getInt(_columnIndexOfValueType);
        final String _tmpTitle;
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        final Long _tmp;
        if (_cursor.isNull(_columnIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_columnIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = __converters.fromTimestamp(_tmp);
        final String _tmpIcon;
        if (_cursor.isNull(_columnIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_columnIndexOfIcon);
        }
        final String _tmpValue;
        if (_cursor.isNull(_columnIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_columnIndexOfValue);
        }
        final Boolean _tmpLocked;
        final Integer _tmp_1;
        if (_cursor.isNull(_columnIndexOfLocked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_columnIndexOfLocked);
        }
        if (_tmp_1 == null) {
          _tmpLocked = null;
        } else {
          _tmpLocked = _tmp_1 != 0;
        }
        _result = new ChartNumberEntity(_tmpId, _tmpType, _tmpValueType, _tmpTitle, _tmpDate, _tmpIcon, _tmpValue, _tmpLocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // With no Flow to keep it alive, the query object goes back to Room's pool as soon as the
      // cursor is closed.
      _statement.release();
    }
  }
}
