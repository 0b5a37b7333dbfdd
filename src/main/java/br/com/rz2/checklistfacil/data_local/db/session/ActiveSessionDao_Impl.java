/*
 * Stores and observes active_session rows through Room, each holding a session id, an e-mail,
 * login and logout dates and a logged flag. insert writes one row and replaces any row it
 * conflicts with. getAll, getById, getBySessionId and getLoggedSessionId are Flows that re-run
 * whenever Room records a change to active_session, so they see a write once its transaction
 * commits. Dates go through the one Converters instance in both directions and are stored as a
 * nullable Long column. isLogged is stored as 0, 1 or NULL, and getLoggedSessionId matches only
 * the value 1 that bind writes for true.
 */
package br.com.rz2.checklistfacil.data_local.db.session;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import br.com.rz2.checklistfacil.data_local.db.Converters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the active_session table: which stored session is signed in, and since when.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveSessionDao_Impl implements ActiveSessionDao {
  // Shared by every query and by insert's transaction; its change tracker drives the Flows.
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE statement, which bind fills for each entity.
  private final EntityInsertionAdapter<ActiveSessionEntity> __insertionAdapterOfActiveSessionEntity;

  // One Converters instance serves bind and every read, turning each Date into the Long kept in
  // loginDate and logoutDate and back.
  private final Converters __converters = new Converters();

  public ActiveSessionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveSessionEntity = new EntityInsertionAdapter<ActiveSessionEntity>(__db) {
      // Binds columns 1 to 6 in the order of the INSERT list. email binds NULL when null. Each
      // date goes through dateToTimestamp and binds NULL if that returns null. isLogged binds 1
      // for true, 0 for false and NULL when unset.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ActiveSessionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        final Long _tmp4 = __converters.dateToTimestamp(entity.getLoginDate());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        final Long _tmp5 = __converters.dateToTimestamp(entity.getLogoutDate());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
        final Integer _tmp6 = entity.isLogged() == null ? null : (entity.isLogged() ? 1 : 0);
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp6);
        }
      }

      @Override
      protected String createQuery() {
        // A row that conflicts on a key or unique column is deleted and replaced, so writing an
        // existing id overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `active_session` (`id`,`sessionId`,`email`,`loginDate`,`logoutDate`,`isLogged`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  // Lists no converter classes for outside supply; the Converters used here is built directly in
  // the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ActiveSessionEntity>> getAll() {
    final String _sql = "SELECT * FROM active_session";
    // Acquired once and reused for each re-run of the Flow; it is released in the callable's
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"active_session"}, new Callable<List<ActiveSessionEntity>>() {
      @Override
      public List<ActiveSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDate");
          final int _cursorIndexOfLogoutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutDate");
          final int _cursorIndexOfIsLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogged");
          final List<ActiveSessionEntity> _result = new ArrayList<ActiveSessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
            // A NULL column passes null to fromTimestamp instead of being read through getLong.
            final Date _tmpLoginDate = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfLoginDate) ? null : _cursor.getLong(_cursorIndexOfLoginDate));
            final Date _tmpLogoutDate = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfLogoutDate) ? null : _cursor.getLong(_cursorIndexOfLogoutDate));
            final Integer _tmpIsLoggedInt = _cursor.isNull(_cursorIndexOfIsLogged) ? null : _cursor.getInt(_cursorIndexOfIsLogged);
            // Any nonzero value reads as true, so 1 becomes true; NULL stays null.
            final Boolean _tmpIsLogged = _tmpIsLoggedInt == null ? null : _tmpIsLoggedInt != 0;
            _result.add(new ActiveSessionEntity(_tmpId, _tmpSessionId, _tmpEmail, _tmpLoginDate, _tmpLogoutDate, _tmpIsLogged));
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
  public void insert(final ActiveSessionEntity activeSessionEntity) {
    // Throws if called inside a suspending Room transaction, because insert is a blocking call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row id is returned. The insert and its commit share one transaction, so an exception
      // leaves the table unchanged.
      __insertionAdapterOfActiveSessionEntity.insert(activeSessionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<ActiveSessionEntity> getById(final long id) {
    final String _sql = "SELECT * FROM active_session WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"active_session"}, new Callable<ActiveSessionEntity>() {
      @Override
      public ActiveSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDate");
          final int _cursorIndexOfLogoutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutDate");
          final int _cursorIndexOfIsLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogged");
          final ActiveSessionEntity _result;
          // Only the first matching row is read; when no row matches, the Flow emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
            final Date _tmpLoginDate = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfLoginDate) ? null : _cursor.getLong(_cursorIndexOfLoginDate));
            final Date _tmpLogoutDate = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfLogoutDate) ? null : _cursor.getLong(_cursorIndexOfLogoutDate));
            final Integer _tmpIsLoggedInt = _cursor.isNull(_cursorIndexOfIsLogged) ? null : _cursor.getInt(_cursorIndexOfIsLogged);
            final Boolean _tmpIsLogged = _tmpIsLoggedInt == null ? null : _tmpIsLoggedInt != 0;
            _result = new ActiveSessionEntity(_tmpId, _tmpSessionId, _tmpEmail, _tmpLoginDate, _tmpLogoutDate, _tmpIsLogged);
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
  public Flow<ActiveSessionEntity> getBySessionId(final long sessionId) {
    // If several rows share this sessionId, the Flow emits the first row the cursor returns, and
    // there is no ORDER BY to fix which one.
    final String _sql = "SELECT * FROM active_session WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"active_session"}, new Callable<ActiveSessionEntity>() {
      @Override
      public ActiveSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDate");
          final int _cursorIndexOfLogoutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutDate");
          final int _cursorIndexOfIsLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogged");
          final ActiveSessionEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
            final Date _tmpLoginDate = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfLoginDate) ? null : _cursor.getLong(_cursorIndexOfLoginDate));
            final Date _tmpLogoutDate = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfLogoutDate) ? null : _cursor.getLong(_cursorIndexOfLogoutDate));
            final Integer _tmpIsLoggedInt = _cursor.isNull(_cursorIndexOfIsLogged) ? null : _cursor.getInt(_cursorIndexOfIsLogged);
            final Boolean _tmpIsLogged = _tmpIsLoggedInt == null ? null : _tmpIsLoggedInt != 0;
            _result = new ActiveSessionEntity(_tmpId, _tmpSessionId, _tmpEmail, _tmpLoginDate, _tmpLogoutDate, _tmpIsLogged);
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
  public Flow<Long> getLoggedSessionId() {
    // Matches only an isLogged of 1, which is what bind writes for true; rows holding 0 or NULL
    // are skipped. With no ORDER BY, if more than one row is logged, the emitted id is whichever
    // row the cursor returns first.
    final String _sql = "SELECT sessionId FROM active_session WHERE isLogged = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"active_session"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column, sessionId. No matching row and a NULL value
            // both emit null, so observers cannot tell them apart.
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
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
