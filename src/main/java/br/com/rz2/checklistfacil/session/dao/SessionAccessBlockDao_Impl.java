/*
 * Stores access block rows per session and reads them back, through Room. insert writes one row in
 * its own transaction, deleteSessionAccessBlockBySessionId clears every row of a session, and
 * getSessionAccessBlockBySessionId returns them as a list. The insert and delete statements are
 * built once in the constructor and reused on each call, so they rely on the RoomDatabase passed
 * in. insert replaces only a row with the same id, not the other rows of that session, so
 * replacing a session's whole set takes the delete followed by inserts.
 */
package br.com.rz2.checklistfacil.session.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.rz2.checklistfacil.session.model.SessionAccessBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the session_access_block table, mapping each SessionAccessBlock field
 * to a column of the same name.
 */
public final class SessionAccessBlockDao_Impl implements SessionAccessBlockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionAccessBlock> __insertionAdapterOfSessionAccessBlock;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionAccessBlockBySessionId;

  public SessionAccessBlockDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionAccessBlock = new EntityInsertionAdapter<SessionAccessBlock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id to a new entity;
        // any other id meets the primary key, and OR REPLACE overwrites that row. For example, id
        // 7 rewrites row 7.
        return "INSERT OR REPLACE INTO `session_access_block` (`id`,`sessionId`,`blocked`,`start`,`end`,`weekday`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SessionAccessBlock entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        final int _tmp;
        // blocked is stored as 1 or 0; the query maps any non-zero value back to true.
        _tmp = entity.isBlocked() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // start, end and weekday are nullable, so a null is bound as SQL NULL rather than handed
        // to bindString or bindLong; a set weekday widens from Integer to long.
        if (entity.getStart() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStart());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEnd());
        }
        if (entity.getWeekday() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getWeekday());
        }
      }
    };
    // A single compiled delete is shared across calls; acquire hands it out and prepares another
    // if it is already in use, and release returns it.
    this.__preparedStmtOfDeleteSessionAccessBlockBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM session_access_block WHERE sessionId = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column is a primitive, a String or a boxed
   * Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final SessionAccessBlock sessionAccessBlock) {
    // Throws if this blocking call is made while a suspending Room transaction runs on another
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id, which is the generated id when the entity's id was 0. The write
      // is kept only if setTransactionSuccessful runs before endTransaction, so an exception rolls
      // it back.
      final long _result = __insertionAdapterOfSessionAccessBlock.insertAndReturnId(sessionAccessBlock);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSessionAccessBlockBySessionId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionAccessBlockBySessionId.acquire();
    // The outer finally returns the shared statement even when the delete throws. The count of
    // deleted rows is discarded, so a session with no rows is a silent no-op.
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSessionAccessBlockBySessionId.release(_stmt);
    }
  }

  @Override
  public List<SessionAccessBlock> getSessionAccessBlockBySessionId(final long id) {
    final String _sql = "SELECT * FROM session_access_block WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name; getColumnIndexOrThrow throws if the result
      // lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
      // The list is sized by the row count; with no matching rows the method returns an empty
      // list, not null.
      final List<SessionAccessBlock> _result = new ArrayList<SessionAccessBlock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionAccessBlock _item;
        _item = new SessionAccessBlock();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setSessionId(_cursor.getLong(_cursorIndexOfSessionId));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlocked);
        _item.setBlocked(_tmp != 0);
        _item.setStart(_cursor.isNull(_cursorIndexOfStart) ? null : _cursor.getString(_cursorIndexOfStart));
        _item.setEnd(_cursor.isNull(_cursorIndexOfEnd) ? null : _cursor.getString(_cursorIndexOfEnd));
        // getInt cannot return null, so checking isNull first keeps an unset weekday distinct from
        // 0.
        _item.setWeekday(_cursor.isNull(_cursorIndexOfWeekday) ? null : _cursor.getInt(_cursorIndexOfWeekday));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query object even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
