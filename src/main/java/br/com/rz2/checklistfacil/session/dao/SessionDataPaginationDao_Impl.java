/*
 * Keeps per-category paging limits for each session, through Room. insert writes a row holding
 * seven nullable integer limits in its own transaction, deleteDataPaginationBySessionId clears a
 * session's rows, and getSessionDataPaginationBySessionId reads back one row or null. The insert
 * and delete statements are prepared once in the constructor and reused. The read takes only the
 * first matching row, and insert replaces only a row with the same id. Clearing a session before
 * inserting therefore keeps a single row per session, and that row is then the one read back.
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

import br.com.rz2.checklistfacil.session.model.SessionDataPagination;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the session_data_pagination table, mapping each SessionDataPagination
 * field to a column of the same name.
 */
public final class SessionDataPaginationDao_Impl implements SessionDataPaginationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionDataPagination> __insertionAdapterOfSessionDataPagination;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDataPaginationBySessionId;

  public SessionDataPaginationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionDataPagination = new EntityInsertionAdapter<SessionDataPagination>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL so SQLite generates one; a non-zero id that
        // already exists is overwritten by OR REPLACE, with all nine columns taken from the new
        // entity.
        return "INSERT OR REPLACE INTO `session_data_pagination` (`id`,`sessionId`,`checklist`,`actionPlanItem`,`actionPlanCategory`,`actionPlanGeneral`,`product`,`refund`,`units`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SessionDataPagination entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        // Each limit is a boxed Integer. A null is bound as SQL NULL, so an unset limit stays
        // distinct from 0, and a set value widens to long for bindLong. The same pattern repeats
        // for all seven limits.
        if (entity.getChecklist() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getChecklist());
        }
        if (entity.getActionPlanItem() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getActionPlanItem());
        }
        if (entity.getActionPlanCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getActionPlanCategory());
        }
        if (entity.getActionPlanGeneral() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getActionPlanGeneral());
        }
        if (entity.getProduct() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getProduct());
        }
        if (entity.getRefund() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getRefund());
        }
        if (entity.getUnits() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUnits());
        }
      }
    };
    // The delete statement is compiled once and shared; acquire gives out a fresh one when it is
    // busy, and release hands it back.
    this.__preparedStmtOfDeleteDataPaginationBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM session_data_pagination WHERE sessionId = ?";
        return _query;
      }
    };
  }

  /**
   * The entity needs no type converters, since its columns are long or boxed Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final SessionDataPagination sessionDataPagination) {
    // Throws if this blocking call is made while a suspending Room transaction runs on another
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned or replaced. Without setTransactionSuccessful before
      // endTransaction the insert is rolled back, which is what happens when insertAndReturnId
      // throws.
      final long _result = __insertionAdapterOfSessionDataPagination.insertAndReturnId(sessionDataPagination);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataPaginationBySessionId(final long sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataPaginationBySessionId.acquire();
    // The bound session id is the only parameter. The number of deleted rows is ignored, so
    // deleting a session with no limits stored does nothing and does not throw.
    _stmt.bindLong(1, sessionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally so the shared statement is returned even if the
      // transaction fails.
      __preparedStmtOfDeleteDataPaginationBySessionId.release(_stmt);
    }
  }

  @Override
  public SessionDataPagination getSessionDataPaginationBySessionId(final long sessionId) {
    final String _sql = "SELECT * FROM session_data_pagination WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the database, with no in-memory cursor copy (false) and no
    // cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up once by name before reading; any column missing from the result makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist");
      final int _cursorIndexOfActionPlanItem = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPlanItem");
      final int _cursorIndexOfActionPlanCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPlanCategory");
      final int _cursorIndexOfActionPlanGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPlanGeneral");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "refund");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final SessionDataPagination _result;
      // Only the first row is read. With no ORDER BY, which row comes first is left to SQLite when
      // a session has several. No row yields null, so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new SessionDataPagination();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setSessionId(_cursor.getLong(_cursorIndexOfSessionId));
        // getInt has no null result, so each limit checks isNull first. A NULL column then comes
        // back as null rather than 0, matching how bind wrote it.
        _result.setChecklist(_cursor.isNull(_cursorIndexOfChecklist) ? null : _cursor.getInt(_cursorIndexOfChecklist));
        _result.setActionPlanItem(_cursor.isNull(_cursorIndexOfActionPlanItem) ? null : _cursor.getInt(_cursorIndexOfActionPlanItem));
        _result.setActionPlanCategory(_cursor.isNull(_cursorIndexOfActionPlanCategory) ? null : _cursor.getInt(_cursorIndexOfActionPlanCategory));
        _result.setActionPlanGeneral(_cursor.isNull(_cursorIndexOfActionPlanGeneral) ? null : _cursor.getInt(_cursorIndexOfActionPlanGeneral));
        _result.setProduct(_cursor.isNull(_cursorIndexOfProduct) ? null : _cursor.getInt(_cursorIndexOfProduct));
        _result.setRefund(_cursor.isNull(_cursorIndexOfRefund) ? null : _cursor.getInt(_cursorIndexOfRefund));
        _result.setUnits(_cursor.isNull(_cursorIndexOfUnits) ? null : _cursor.getInt(_cursorIndexOfUnits));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }
}
