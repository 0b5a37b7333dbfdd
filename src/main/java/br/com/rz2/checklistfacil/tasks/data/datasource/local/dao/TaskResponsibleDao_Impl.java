/*
 * Stores and observes rows of the taskresponsible table through Room. insert writes a whole list
 * in one transaction using an insert-or-replace adapter. listResponsible returns a Flow that
 * reruns the select and emits a fresh list each time Room reports the taskresponsible table as
 * changed, so rows written through insert reach collectors without further calls.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskResponsibleDao_Impl implements TaskResponsibleDao {
    private final RoomDatabase __db;

    // Used by insert for each entity in the list. Its bind step maps id, name and email to the
    // three placeholders in order.
    private final EntityInsertionAdapter<TaskResponsibleEntity> __insertionAdapterOfTaskResponsibleEntity;

    public TaskResponsibleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaskResponsibleEntity = new EntityInsertionAdapter<TaskResponsibleEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE replaces an existing row when its id is inserted again, so repeat inserts
                // update name and email; an id of 0 becomes NULL and gets a new rowid.
                return "INSERT OR REPLACE INTO `taskresponsible` (`id`,`name`,`email`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TaskResponsibleEntity value) {
                // The id is bound first to match the first placeholder, the one wrapped in nullif.
                statement.bindLong(1, value.getId());
                // A null name or email is stored as SQL NULL and read back as null by
                // listResponsible.
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEmail());
                }
            }
        };
    }

    @Override
    public void insert(final List<TaskResponsibleEntity> responsibleEntities) {
        __db.assertNotSuspendingTransaction();
        // The whole list goes in under one transaction. If any row fails, the earlier rows are
        // rolled back too. An empty list commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTaskResponsibleEntity.insert(responsibleEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<TaskResponsibleEntity>> listResponsible() {
        final String _sql = "select * from taskresponsible";
        // The query is acquired once and shared by every run of the Flow, so it must not be
        // released after a single query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells Room which table's changes trigger a new emission. false
        // means the query does not run inside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"taskresponsible"}, new Callable<List<TaskResponsibleEntity>>() {
            @Override
            public List<TaskResponsibleEntity> call() throws Exception {
                // Runs on each emission and reopens a cursor over the same shared query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    // The list is sized to the row count, and an empty table emits an empty list.
                    final List<TaskResponsibleEntity> _result = new ArrayList<TaskResponsibleEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskResponsibleEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        // Arguments go in constructor order id, name, email, each read by its
                        // looked-up column position.
                        _item = new TaskResponsibleEntity(_tmpId,_tmpName,_tmpEmail);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, since the query object is still needed for
                    // later emissions.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query is released only when this callable is garbage collected, that
                // is, after the Flow and its callable are no longer reachable.
                _statement.release();
            }
        });
    }

    // No type converters are needed, since the columns are one long and two Strings.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
