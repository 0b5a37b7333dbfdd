/*
 * Stores and reads the named module switches that share a sessionSiengeId, through Room. insert
 * writes one module in its own transaction, the delete clears every module of a sessionSiengeId,
 * and the query returns them as a list. Rows are grouped only by sessionSiengeId, so that id must
 * be known before modules are inserted, and clearing then inserting is how a group is replaced as
 * a whole.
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

import br.com.rz2.checklistfacil.session.model.SessionSiengeModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the session_sienge_module table, mapping each SessionSiengeModule
 * field to a column of the same name.
 */
public final class SessionSiengeModuleDao_Impl implements SessionSiengeModuleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionSiengeModule> __insertionAdapterOfSessionSiengeModule;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionSiengeModuleBySessionSiengeId;

  public SessionSiengeModuleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionSiengeModule = new EntityInsertionAdapter<SessionSiengeModule>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) lets a module with id 0 get a generated id; a module with an existing id
        // replaces that row under OR REPLACE.
        return "INSERT OR REPLACE INTO `session_sienge_module` (`id`,`sessionSiengeId`,`name`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SessionSiengeModule entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionSiengeId());
        // A null name is bound as SQL NULL instead of being passed to bindString.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final int _tmp;
        // enabled is stored as 1 or 0; reading maps any non-zero value back to true.
        _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    // The compiled delete is shared between calls through acquire and release, with a new one
    // prepared if it is already in use.
    this.__preparedStmtOfDeleteSessionSiengeModuleBySessionSiengeId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM session_sienge_module WHERE sessionSiengeId = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are required for these long, String and boolean columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final SessionSiengeModule sessionSiengeModule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id. Throws beforehand if this blocking call is made while a suspending
      // Room transaction runs on another thread, and a failure inside rolls back through
      // endTransaction.
      final long _result = __insertionAdapterOfSessionSiengeModule.insertAndReturnId(sessionSiengeModule);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSessionSiengeModuleBySessionSiengeId(final long sessionSiengeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionSiengeModuleBySessionSiengeId.acquire();
    // The deleted-row count is ignored, so an id with no modules is a no-op; the outer finally
    // returns the statement even if the delete throws.
    _stmt.bindLong(1, sessionSiengeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSessionSiengeModuleBySessionSiengeId.release(_stmt);
    }
  }

  @Override
  public List<SessionSiengeModule> getSessionSiengeModulesBySessionSiengeId(final long sessionSiengeId) {
    final String _sql = "SELECT * FROM session_sienge_module WHERE sessionSiengeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionSiengeId);
    __db.assertNotSuspendingTransaction();
    // Queries without an in-memory cursor copy and without cancellation; missing columns make
    // getColumnIndexOrThrow throw.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionSiengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionSiengeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      // The list is sized from the row count and is empty, not null, when the id has no modules.
      final List<SessionSiengeModule> _result = new ArrayList<SessionSiengeModule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionSiengeModule _item;
        _item = new SessionSiengeModule();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setSessionSiengeId(_cursor.getLong(_cursorIndexOfSessionSiengeId));
        // A NULL name comes back as null, since getString is called only when the column is set.
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _item.setEnabled(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
