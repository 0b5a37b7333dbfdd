/*
 * Stores and reads rows of the session_access_block table, mapping each SessionAccessBlockEntity
 * to six columns. Writes go through one insertion adapter inside a transaction. Each read binds
 * its argument once into a pooled query object, wraps the cursor-to-entity mapping in a Callable,
 * and hands that Callable to CoroutinesRoom.createFlow. The query object goes back to the pool
 * only when that Callable is finalized. The nullable blocked flag is stored as 1, 0 or NULL, and
 * any non-zero value reads back as true.
 */
package br.com.rz2.checklistfacil.data_local.db.session_access_block;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import br.com.rz2.checklistfacil.data_local.db.session.SessionAccessBlockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the session_access_block table; every read returns a Flow that re-runs its
 * query whenever that table changes.
 */
public final class SessionAccessBlockDao_Impl implements SessionAccessBlockDao {
  /**
   * Database that the insert transaction, the insertion adapter and every read query run against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert; it binds one entity into the six
   * positional parameters of the INSERT statement.
   */
  private final EntityInsertionAdapter<SessionAccessBlockEntity> __insertionAdapterOfSessionAccessBlockEntity;

  public SessionAccessBlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionAccessBlockEntity = new EntityInsertionAdapter<SessionAccessBlockEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, SessionAccessBlockEntity value) {
        // Parameter indexes 1 to 6 must match the column order listed in createQuery; reordering
        // one side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSessionId());
        // Turns the Boolean into an integer: true becomes 1 and false becomes 0. A null flag stays
        // null, so the column receives NULL rather than 0.
        final Integer _tmp = value.getBlocked() == null ? null : (value.getBlocked() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // start and end are bound as text when present and as NULL when absent, so a missing time
        // is never stored as an empty string.
        if (value.getStart() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnd());
        }
        // weekday is a nullable Integer; null is written as NULL instead of being unboxed, which
        // would throw.
        if (value.getWeekday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getWeekday());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row instead
        // of failing on the key.
        return "INSERT OR REPLACE INTO `session_access_block` (`id`,`sessionId`,`blocked`,`start`,`end`,`weekday`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  /**
   * No type converters are needed because the Boolean and nullable fields are converted inline in
   * bind and in each reader.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SessionAccessBlockEntity block) {
    // Rejects this blocking insert when it is called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionAccessBlockEntity.insert(block);
      // Without this mark, endTransaction rolls the insert back. If the adapter throws, this line
      // is skipped and the finally block ends the transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<SessionAccessBlockEntity>> getAll() {
    final String _sql = "SELECT * FROM session_access_block";
    // Takes a query object from the pool with zero bind arguments. The same object serves every
    // re-run of this Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction. The table array tells Room which
    // table's changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session_access_block"}, new Callable<List<SessionAccessBlockEntity>>() {
      @Override
      public List<SessionAccessBlockEntity> call() throws Exception {
        // Runs the bound statement with no cancellation signal. The cursor returned is the one
        // that is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and getColumnIndexOrThrow throws
          // if the table lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<SessionAccessBlockEntity> _result = new ArrayList<SessionAccessBlockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionAccessBlockEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final Boolean _tmpBlocked;
            final Integer _tmp;
            // The flag is read as an Integer first so that NULL stays distinct from 0. For
            // example, NULL gives null, 0 gives false, and 1 gives true.
            if (_cursor.isNull(_cursorIndexOfBlocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            }
            // Any non-zero stored value counts as true, not only 1.
            _tmpBlocked = _tmp == null ? null : _tmp != 0;
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final Integer _tmpWeekday;
            if (_cursor.isNull(_cursorIndexOfWeekday)) {
              _tmpWeekday = null;
            } else {
              _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
            }
            _item = new SessionAccessBlockEntity(_tmpId,_tmpSessionId,_tmpBlocked,_tmpStart,_tmpEnd,_tmpWeekday);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a column or building an entity
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is garbage-collected, because
        // the Flow may re-run the query with the same bound statement at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<SessionAccessBlockEntity> getById(final long id) {
    final String _sql = "SELECT * FROM session_access_block WHERE id = ?";
    // One bind slot. The id is bound here, before the Flow exists, so every re-run of the query
    // looks up the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session_access_block"}, new Callable<SessionAccessBlockEntity>() {
      @Override
      public SessionAccessBlockEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
          final SessionAccessBlockEntity _result;
          // Only the first row is read. When no row has this id, the Flow emits null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final Boolean _tmpBlocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfBlocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            }
            _tmpBlocked = _tmp == null ? null : _tmp != 0;
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final Integer _tmpWeekday;
            if (_cursor.isNull(_cursorIndexOfWeekday)) {
              _tmpWeekday = null;
            } else {
              _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
            }
            _result = new SessionAccessBlockEntity(_tmpId,_tmpSessionId,_tmpBlocked,_tmpStart,_tmpEnd,_tmpWeekday);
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
  public Flow<SessionAccessBlockEntity> getBySessionId(final long sessionId) {
    // Unlike the id lookup, this sessionId may match several rows. The query has no ORDER BY, so
    // which matching row comes first is not fixed.
    final String _sql = "SELECT * FROM session_access_block WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The sessionId is bound once here, and each re-run of the query reuses it.
    _statement.bindLong(_argIndex, sessionId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session_access_block"}, new Callable<SessionAccessBlockEntity>() {
      @Override
      public SessionAccessBlockEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
          final SessionAccessBlockEntity _result;
          // Any rows after the first match are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final Boolean _tmpBlocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfBlocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            }
            _tmpBlocked = _tmp == null ? null : _tmp != 0;
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final Integer _tmpWeekday;
            if (_cursor.isNull(_cursorIndexOfWeekday)) {
              _tmpWeekday = null;
            } else {
              _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
            }
            _result = new SessionAccessBlockEntity(_tmpId,_tmpSessionId,_tmpBlocked,_tmpStart,_tmpEnd,_tmpWeekday);
          } else {
            // A session with no block row produces a null emission.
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
