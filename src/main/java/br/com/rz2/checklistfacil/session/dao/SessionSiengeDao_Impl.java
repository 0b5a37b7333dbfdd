/*
 * Stores and reads the single Sienge switch row of a session, through Room. insert writes the row
 * in its own transaction, and getSessionSiengeBySessionId reads back the first row matching a
 * session id, or null. No delete is offered here, so a stored row changes only by inserting with
 * its id, which OR REPLACE overwrites.
 */
package br.com.rz2.checklistfacil.session.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.rz2.checklistfacil.session.model.SessionSienge;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the session_sienge table; the module list is not a column and is
 * attached by the caller.
 */
public final class SessionSiengeDao_Impl implements SessionSiengeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionSienge> __insertionAdapterOfSessionSienge;

  public SessionSiengeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionSienge = new EntityInsertionAdapter<SessionSienge>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) makes an id of 0 insert a new row with a generated id, while a known id
        // overwrites that row.
        return "INSERT OR REPLACE INTO `session_sienge` (`id`,`sessionId`,`enabled`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SessionSienge entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        final int _tmp;
        // The enabled flag is written as 1 or 0; the query reads any non-zero value as true.
        _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final SessionSienge sessionSienge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; an exception skips setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfSessionSienge.insertAndReturnId(sessionSienge);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SessionSienge getSessionSiengeBySessionId(final long sessionId) {
    final String _sql = "SELECT * FROM session_sienge WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal; indexes below throw if a
    // column is missing from the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final SessionSienge _result;
      // Only the first matching row is mapped, and with no ORDER BY that choice is up to SQLite;
      // no row returns null.
      if (_cursor.moveToFirst()) {
        _result = new SessionSienge();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setSessionId(_cursor.getLong(_cursorIndexOfSessionId));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _result.setEnabled(_tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
