/*
 * Persists and reads the per-session access flags held in the session_user_access table through
 * Room. The constructor prepares two reusable pieces: an insertion adapter that writes a whole
 * SessionUserAccess row, and a shared delete statement keyed by sessionId. All three methods run
 * against the same RoomDatabase. Writes run inside a transaction that commits only once
 * setTransactionSuccessful is reached, and the read maps the first matching row back to an object.
 * Each boolean flag is written as the integer 1 or 0, and any nonzero value is read back as true.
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

import br.com.rz2.checklistfacil.session.model.SessionUserAccess;

import java.util.Collections;
import java.util.List;

public final class SessionUserAccessDao_Impl implements SessionUserAccessDao {
  /**
   * Every statement and transaction in this class runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<SessionUserAccess> __insertionAdapterOfSessionUserAccess;

  /**
   * One compiled DELETE that is reused across calls; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionUserAccessBySessionId;

  public SessionUserAccessDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionUserAccess = new EntityInsertionAdapter<SessionUserAccess>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so SQLite assigns a fresh rowid: an entity with id
        // 0 gets the next id, while one with id 7 overwrites row 7, because OR REPLACE removes the
        // conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `session_user_access` (`id`,`sessionId`,`seeActionPlans`,`addSolutions`,`approveRejectSolutions`,`finalizeActionPlans`,`approveActionPlansCompletedResponsible`,`fillActionsPlansAsResponsible`,`extendActionPlansLimit`,`canApplyWithoutCheckin`,`canCancelActionPlans`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SessionUserAccess entity) {
        // Bind indexes 1 to 11 follow the column order of the INSERT text, so a column added or
        // moved there needs the same change here.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        final int _tmp;
        // Each flag is stored as an integer, 1 for true and 0 for false, matching the != 0 test
        // used when reading.
        _tmp = entity.isSeeActionPlans() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isAddSolutions() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isApproveRejectSolutions() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isFinalizeActionPlans() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isApproveActionPlansCompletedResponsible() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isFillActionsPlansAsResponsible() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isExtendActionPlansLimit() ? 1 : 0;
        statement.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isCanApplyWithoutCheckin() ? 1 : 0;
        statement.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isCanCancelActionPlans() ? 1 : 0;
        statement.bindLong(11, _tmp_8);
      }
    };
    // acquire hands out this cached statement when it is free, so callers must release it to let
    // later deletes reuse it.
    this.__preparedStmtOfDeleteSessionUserAccessBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM session_user_access WHERE sessionId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a long or a boolean, which needs no custom
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final SessionUserAccess sessionUserAccess) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, which for an id of 0 is the newly assigned key.
      final long _result = __insertionAdapterOfSessionUserAccess.insertAndReturnId(sessionUserAccess);
      // Marks the transaction for commit; if the insert throws, this step is skipped and
      // endTransaction in the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSessionUserAccessBySessionId(final long sessionId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the try, and release in the outer finally returns the statement
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionUserAccessBySessionId.acquire();
    _stmt.bindLong(1, sessionId);
    try {
      __db.beginTransaction();
      try {
        // Removes every row with this sessionId; when no row matches, nothing changes and no error
        // is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSessionUserAccessBySessionId.release(_stmt);
    }
  }

  @Override
  public SessionUserAccess getSessionUserAccessBySessionId(final long sessionId) {
    // There is no ORDER BY, so when several rows share a sessionId, which one comes first is up to
    // SQLite.
    final String _sql = "SELECT * FROM session_user_access WHERE sessionId = ?";
    // Takes a pooled query sized for one bind argument; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as-is, without copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so getColumnIndexOrThrow fails if the table lacks a column
      // the entity expects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSeeActionPlans = CursorUtil.getColumnIndexOrThrow(_cursor, "seeActionPlans");
      final int _cursorIndexOfAddSolutions = CursorUtil.getColumnIndexOrThrow(_cursor, "addSolutions");
      final int _cursorIndexOfApproveRejectSolutions = CursorUtil.getColumnIndexOrThrow(_cursor, "approveRejectSolutions");
      final int _cursorIndexOfFinalizeActionPlans = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizeActionPlans");
      final int _cursorIndexOfApproveActionPlansCompletedResponsible = CursorUtil.getColumnIndexOrThrow(_cursor, "approveActionPlansCompletedResponsible");
      final int _cursorIndexOfFillActionsPlansAsResponsible = CursorUtil.getColumnIndexOrThrow(_cursor, "fillActionsPlansAsResponsible");
      final int _cursorIndexOfExtendActionPlansLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "extendActionPlansLimit");
      final int _cursorIndexOfCanApplyWithoutCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "canApplyWithoutCheckin");
      final int _cursorIndexOfCanCancelActionPlans = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancelActionPlans");
      final SessionUserAccess _result;
      // Only the first row is mapped; an empty result makes the method return null, which callers
      // must handle.
      if (_cursor.moveToFirst()) {
        _result = new SessionUserAccess();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setSessionId(_cursor.getLong(_cursorIndexOfSessionId));
        final boolean _tmpSeeActionPlans;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeeActionPlans);
        // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
        _tmpSeeActionPlans = _tmp != 0;
        _result.setSeeActionPlans(_tmpSeeActionPlans);
        final boolean _tmpAddSolutions;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAddSolutions);
        _tmpAddSolutions = _tmp_1 != 0;
        _result.setAddSolutions(_tmpAddSolutions);
        final boolean _tmpApproveRejectSolutions;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfApproveRejectSolutions);
        _tmpApproveRejectSolutions = _tmp_2 != 0;
        _result.setApproveRejectSolutions(_tmpApproveRejectSolutions);
        final boolean _tmpFinalizeActionPlans;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFinalizeActionPlans);
        _tmpFinalizeActionPlans = _tmp_3 != 0;
        _result.setFinalizeActionPlans(_tmpFinalizeActionPlans);
        final boolean _tmpApproveActionPlansCompletedResponsible;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfApproveActionPlansCompletedResponsible);
        _tmpApproveActionPlansCompletedResponsible = _tmp_4 != 0;
        _result.setApproveActionPlansCompletedResponsible(_tmpApproveActionPlansCompletedResponsible);
        final boolean _tmpFillActionsPlansAsResponsible;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFillActionsPlansAsResponsible);
        _tmpFillActionsPlansAsResponsible = _tmp_5 != 0;
        _result.setFillActionsPlansAsResponsible(_tmpFillActionsPlansAsResponsible);
        final boolean _tmpExtendActionPlansLimit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExtendActionPlansLimit);
        _tmpExtendActionPlansLimit = _tmp_6 != 0;
        _result.setExtendActionPlansLimit(_tmpExtendActionPlansLimit);
        final boolean _tmpCanApplyWithoutCheckin;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCanApplyWithoutCheckin);
        _tmpCanApplyWithoutCheckin = _tmp_7 != 0;
        _result.setCanApplyWithoutCheckin(_tmpCanApplyWithoutCheckin);
        final boolean _tmpCanCancelActionPlans;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanCancelActionPlans);
        _tmpCanCancelActionPlans = _tmp_8 != 0;
        _result.setCanCancelActionPlans(_tmpCanCancelActionPlans);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, closing the cursor and returning the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }
}
