/*
 * Reads and updates rows of the itemresponse table through Room for item validation. Two update
 * methods change the isValid and waiting_validation columns, each through its own reusable
 * prepared statement and inside its own transaction. getItemResponseByChecklistResponseId returns
 * a Flow of the rows still waiting for validation. Because that Flow watches the itemresponse
 * table, a write by either update method makes it re-run its query: marking a row valid or invalid
 * removes it from the next emitted list, and marking it waiting can add it back. All three methods
 * share the RoomDatabase held in __db.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import br.com.rz2.checklistfacil.kotlin.validation.data.database.DateConverters;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ItemResponseDao over one RoomDatabase; an instance keeps no row state of its own,
 * only the database handle, a converter and two statement holders.
 */
public final class ItemResponseDao_Impl implements ItemResponseDao {
  private final RoomDatabase __db;

  /**
   * Single converter instance used to turn the nullable Long columns date, syncedAt and updatedAt
   * into Date values while rows are mapped.
   */
  private final DateConverters __dateConverters = new DateConverters();

  /**
   * Holder for the UPDATE used by updateValidItem; it compiles the SQL once and hands the same
   * statement back on later calls when no other caller holds it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateValidItem;

  /**
   * Holder for the UPDATE used by updateWaitingValidationItem, pooled the same way as the one
   * above.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWaitingValidationItem;

  public ItemResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateValidItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is isValid and parameter 2 is id; waiting_validation is always reset to 0
        // here, so a row stops being pending in the same statement that records its validity.
        final String _query = "UPDATE itemresponse SET isValid = ?, waiting_validation = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWaitingValidationItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only parameter is the id; the row becomes pending again without its isValid value
        // being touched.
        final String _query = "UPDATE itemresponse SET waiting_validation = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * No converters are supplied from outside, because DateConverters is created directly in a
   * field, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void updateValidItem(final long id, final boolean isValid) {
    // Room's guard that throws when this blocking write runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Takes the pooled statement, which must be handed back in the outer finally or later calls
    // would keep compiling new ones.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValidItem.acquire();
    int _argIndex = 1;
    // SQLite parameters are 1-based and booleans are stored as integers: updateValidItem(42, true)
    // runs the UPDATE with isValid = 1 and id = 42, and false would bind 0.
    _stmt.bindLong(_argIndex, isValid ? 1L : 0L);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      // The single UPDATE runs in its own transaction. Without setTransactionSuccessful before
      // endTransaction the change would be rolled back. If executeUpdateDelete throws, that call
      // is skipped, so the row stays as it was.
      __db.beginTransaction();
      try {
        // The count of changed rows is discarded; an id that matches no row changes nothing and
        // raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its holder even when the update threw, so the next call can reuse
      // it.
      __preparedStmtOfUpdateValidItem.release(_stmt);
    }
  }

  @Override
  public void updateWaitingValidationItem(final long id) {
    // Same guard, pooling and transaction steps as updateValidItem, with only the id bound.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWaitingValidationItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateWaitingValidationItem.release(_stmt);
    }
  }

  @Override
  public Flow<List<ItemResponseValidationEntity>> getItemResponseByChecklistResponseId(
      final int checklistResponseId) {
    // Selects every column of the rows in the given checklist response that still have
    // waiting_validation = 1, so rows cleared by updateValidItem drop out.
    final String _sql = "SELECT * FROM itemresponse WHERE checklistResponseId = ? AND waiting_validation = 1";
    // Takes a pooled query object with room for one argument; it is kept and re-run for the life
    // of the Flow rather than released after one read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistResponseId);
    // Room runs the Callable when the Flow is collected and again each time the itemresponse table
    // is changed through this database, emitting a new list each time; false means the read is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"itemresponse"}, new Callable<List<ItemResponseValidationEntity>>() {
      @Override
      public List<ItemResponseValidationEntity> call() throws Exception {
        // Each run opens a fresh cursor over the same bound query, with no sorting and no
        // cancellation signal requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row, and an
          // exception is thrown if the table lacks any of these columns, for example after a
          // schema change.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChecklistResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistResponseId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          // The table has both an itemId and an item_id column; they are read separately, itemId
          // as a plain int and item_id as a nullable Integer.
          final int _cursorIndexOfItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
          final int _cursorIndexOfOptionExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "optionExtra");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfChangedVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "changedVisibility");
          final int _cursorIndexOfWorkflowBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "workflowBlock");
          final int _cursorIndexOfGpsForced = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsForced");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The isValid column is read into _tmpIsAutomaticValid and answerWithAiId into
          // _tmpAiAnswerId below; because the names differ, match columns by these lookups, not by
          // variable names.
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfAutomaticFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticFilled");
          final int _cursorIndexOfHasMathError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMathError");
          final int _cursorIndexOfIaManualCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "iaManualCompletion");
          final int _cursorIndexOfAiAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWithAiId");
          final int _cursorIndexOfAnswerWithAiFeedBack = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWithAiFeedBack");
          final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
          final int _cursorIndexOfWaitingValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_validation");
          final int _cursorIndexOfOriginalTextAnswerWithAi = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTextAnswerWithAi");
          final int _cursorIndexOfHasAttemptsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttemptsRemaining");
          final int _cursorIndexOfHiddenCopyByWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenCopyByWorkflow");
          final int _cursorIndexOfAnswerWithAIFeedbackText = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFeedbackText");
          // Sized from the cursor's row count so the list does not have to grow while rows are
          // added; an empty result yields an empty list, not null.
          final List<ItemResponseValidationEntity> _result = new ArrayList<ItemResponseValidationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemResponseValidationEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpChecklistResponseId;
            _tmpChecklistResponseId = _cursor.getInt(_cursorIndexOfChecklistResponseId);
            final Long _tmpDate;
            // Nullable columns are checked with isNull first so that a missing value becomes null
            // instead of a primitive read; date, syncedAt and updatedAt are then passed through
            // DateConverters.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate1;
            _tmpDate1 = __dateConverters.fromTimestamp(_tmpDate);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final Integer _tmpItemId_1;
            if (_cursor.isNull(_cursorIndexOfItemId_1)) {
              _tmpItemId_1 = null;
            } else {
              _tmpItemId_1 = _cursor.getInt(_cursorIndexOfItemId_1);
            }
            final String _tmpResponse;
            if (_cursor.isNull(_cursorIndexOfResponse)) {
              _tmpResponse = null;
            } else {
              _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final int _tmpOption;
            // option, optionExtra and classification are read as plain ints with no null check.
            _tmpOption = _cursor.getInt(_cursorIndexOfOption);
            final int _tmpOptionExtra;
            _tmpOptionExtra = _cursor.getInt(_cursorIndexOfOptionExtra);
            final boolean _tmpSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSync);
            // Boolean columns are stored as integers and any non-zero value counts as true, so 1
            // or 2 give true and 0 gives false.
            _tmpSync = _tmp != 0;
            final long _tmpResultId;
            // resultId is read as a long, unlike the int ids above.
            _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
            final boolean _tmpChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_1 != 0;
            final boolean _tmpVisible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_2 != 0;
            final boolean _tmpChangedVisibility;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfChangedVisibility);
            _tmpChangedVisibility = _tmp_3 != 0;
            final boolean _tmpWorkflowBlock;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWorkflowBlock);
            _tmpWorkflowBlock = _tmp_4 != 0;
            final boolean _tmpGpsForced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGpsForced);
            _tmpGpsForced = _tmp_5 != 0;
            final Long _tmpSyncedAt;
            if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
              _tmpSyncedAt = null;
            } else {
              _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            }
            final Date _tmpSyncedAt_1;
            _tmpSyncedAt_1 = __dateConverters.fromTimestamp(_tmpSyncedAt);
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt_1;
            _tmpUpdatedAt_1 = __dateConverters.fromTimestamp(_tmpUpdatedAt);
            final boolean _tmpIsAutomaticValid;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsAutomaticValid = _tmp_6 != 0;
            final boolean _tmpIsAutomaticFilled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfAutomaticFilled);
            _tmpIsAutomaticFilled = _tmp_7 != 0;
            final boolean _tmpHasMathError;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasMathError);
            _tmpHasMathError = _tmp_8 != 0;
            final boolean _tmpIaManualCompletion;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIaManualCompletion);
            _tmpIaManualCompletion = _tmp_9 != 0;
            final String _tmpAiAnswerId;
            if (_cursor.isNull(_cursorIndexOfAiAnswerId)) {
              _tmpAiAnswerId = null;
            } else {
              _tmpAiAnswerId = _cursor.getString(_cursorIndexOfAiAnswerId);
            }
            final boolean _tmpAnswerWithAiFeedBack;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfAnswerWithAiFeedBack);
            _tmpAnswerWithAiFeedBack = _tmp_10 != 0;
            final int _tmpClassification;
            _tmpClassification = _cursor.getInt(_cursorIndexOfClassification);
            final boolean _tmpWaitingValidation;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfWaitingValidation);
            _tmpWaitingValidation = _tmp_11 != 0;
            final String _tmpOriginalTextAnswerWithAi;
            if (_cursor.isNull(_cursorIndexOfOriginalTextAnswerWithAi)) {
              _tmpOriginalTextAnswerWithAi = null;
            } else {
              _tmpOriginalTextAnswerWithAi = _cursor.getString(_cursorIndexOfOriginalTextAnswerWithAi);
            }
            final boolean _tmpHasAttemptsRemaining;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasAttemptsRemaining);
            _tmpHasAttemptsRemaining = _tmp_12 != 0;
            final boolean _tmpHiddenCopyByWorkflow;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHiddenCopyByWorkflow);
            _tmpHiddenCopyByWorkflow = _tmp_13 != 0;
            final String _tmpAnswerWithAIFeedbackText;
            if (_cursor.isNull(_cursorIndexOfAnswerWithAIFeedbackText)) {
              _tmpAnswerWithAIFeedbackText = null;
            } else {
              _tmpAnswerWithAIFeedbackText = _cursor.getString(_cursorIndexOfAnswerWithAIFeedbackText);
            }
            // Arguments are positional and must follow the entity's constructor order exactly; a
            // swapped pair of booleans or Strings would still compile but fill the wrong fields.
            _item = new ItemResponseValidationEntity(_tmpId,_tmpChecklistResponseId,_tmpDate1,_tmpItemId,_tmpItemId_1,_tmpResponse,_tmpComment,_tmpOption,_tmpOptionExtra,_tmpSync,_tmpResultId,_tmpChecked,_tmpVisible,_tmpChangedVisibility,_tmpWorkflowBlock,_tmpGpsForced,_tmpSyncedAt_1,_tmpUpdatedAt_1,_tmpIsAutomaticValid,_tmpIsAutomaticFilled,_tmpHasMathError,_tmpIaManualCompletion,_tmpAiAnswerId,_tmpAnswerWithAiFeedBack,_tmpClassification,_tmpWaitingValidation,_tmpOriginalTextAnswerWithAi,_tmpHasAttemptsRemaining,_tmpHiddenCopyByWorkflow,_tmpAnswerWithAIFeedbackText);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws, so each re-query of
          // the Flow leaves no open cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable itself is finalized, because the
        // Flow may run it many times and needs the bound argument to stay in place.
        _statement.release();
      }
    });
  }
}
