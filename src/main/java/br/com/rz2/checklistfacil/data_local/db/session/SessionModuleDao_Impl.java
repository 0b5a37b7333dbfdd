/*
 * Stores and reads user-session rows in the SQLite `session` table through Room, mapping each row
 * to a SessionEntity of 53 values: text, nullable booleans kept as 0/1 integers, nullable
 * integers, and a department list that a Converters instance turns to and from a string. Writes go
 * through one insertion adapter, built in the constructor, whose statement and column order must
 * match the readers exactly. The read methods getAll, getById and getTokenById return coroutine
 * Flows that re-run their query whenever Room reports the `session` table changed.
 * getTokenByIdSync runs the same token query once on the calling thread. insert wraps the adapter
 * in a transaction so a failed bind or write is rolled back.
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
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements SessionModuleDao by holding the database, one reusable insertion adapter and one
 * converter instance. The three fields are set once and then shared by every method, including the
 * Flow callables that run later on Room's query executor. The suppressed warnings cover the
 * unchecked generic casts and deprecated Room calls used below, so they do not flood builds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionModuleDao_Impl implements SessionModuleDao {
  // Every query, transaction and Flow invalidation in this class goes through this one database.
  // The Flows register their interest in the `session` table on it, so writes must go through the
  // same database for observers to be told about them.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. The adapter holds the SQL text from
  // createQuery and the bind logic, so a single compiled INSERT statement can be bound again for
  // each entity rather than parsed anew.
  private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

  // The same converter instance serves both directions. bind turns the department list into a
  // string with fromListInt, and both readers turn the stored string back with jsonToIntList. The
  // two must agree on the format, or a departments value written by insert would not read back as
  // the same list.
  private final Converters __converters = new Converters();

  // The database handed in here is captured by the adapter and by all the query callables.
  // Creating the adapter in the constructor, rather than on each insert, lets the adapter manage
  // its own prepared statement for the life of this DAO.
  public SessionModuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass supplying the two pieces EntityInsertionAdapter needs: the SQL to compile
    // and a bind step that fills its placeholders from one SessionEntity. The adapter calls
    // createQuery to prepare the statement, then calls bind for each entity passed to insert.
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on the primary key or a
        // unique constraint makes SQLite delete the old row and insert the new one, so insert also
        // serves as an update. The 53 column names and the 53 '?' placeholders are positional: the
        // first name goes with placeholder 1, and so on. Adding, removing or reordering a column
        // means changing this list, every index in bind, both readers and the SessionEntity
        // constructor call together.
        return "INSERT OR REPLACE INTO `session` (`id`,`email`,`token`,`satisfactionSurveyMessage`,`systemColor`,`error`,`background`,`logo`,`companyName`,`checklistLogo`,`urlSsoLogin`,`checklistSyncDays`,`urlSSOLogout`,`hasUnitType`,`hasUnitQrCode`,`acceptTerms`,`gradeIsRounded`,`gradeSumsWeights`,`hasSSO`,`hasRoutes`,`hasExtraItemSignature`,`usesNameInsteadOfLogo`,`hasUnitChecklistQrCode`,`hasGps`,`isBetaTester`,`hasRegion`,`hasSchedule`,`isAdmin`,`searchEvaluationByLicensePlate`,`hasLooseActionPlan`,`usesOcr`,`companyTenant`,`hasWorkflow`,`viewTerms`,`agreeTerms`,`hasTemperatureScaleIntegration`,`hasGeneratePDF`,`hasAnalitycsBi`,`isFreeTrial`,`isTrialExpired`,`isAccountManager`,`hasActionPlanUser`,`hasDepartment`,`hasNumericInterval`,`companyId`,`satisfactionSurvey`,`digitalFenceRadius`,`planId`,`languageId`,`userType`,`departments`,`tokenSso`,`hasAction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 53 in the same order as the column list above. SQLite parameter
      // indexes start at 1, not 0. Every nullable value is checked first and bound with bindNull
      // when absent, so an unset field is stored as SQL NULL and not as zero or an empty value.
      // Text columns use bindString, flags and integers use bindLong, and departments goes through
      // the converter.
      @Override
      protected void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        // The id is bound with bindLong and no null check, so it always lands in placeholder 1 as
        // an integer. Under INSERT OR REPLACE, an entity whose id matches an existing row replaces
        // that row.
        stmt.bindLong(1, value.getId());
        // Placeholders 2 to 13 are text columns that share one pattern. A null getter result
        // becomes SQL NULL, and any other value is bound as text. The readers apply the reverse
        // check with isNull, so a null email goes in and comes back out as null.
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getSatisfactionSurveyMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSatisfactionSurveyMessage());
        }
        if (value.getSystemColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSystemColor());
        }
        if (value.getError() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getError());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackground());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompanyName());
        }
        if (value.getChecklistLogo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChecklistLogo());
        }
        if (value.getUrlSsoLogin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrlSsoLogin());
        }
        // checklistSyncDays is bound with bindString like the other text columns, and both readers
        // read it back with getString. Whatever it holds is stored and returned as text, with no
        // numeric conversion in this class.
        if (value.getChecklistSyncDays() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChecklistSyncDays());
        }
        if (value.getUrlSSOLogout() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrlSSOLogout());
        }
        // Boolean columns from placeholder 14 onward use a two-step pattern. The getter is mapped
        // to an Integer (TRUE to 1, FALSE to 0, null to null), and the Integer is then bound with
        // bindLong or bindNull. This keeps three states in the column. For example, hasUnitType
        // TRUE stores 1, FALSE stores 0, and an unknown value stores NULL, which the readers turn
        // back into null rather than false.
        final Integer _tmp;
        if (value.getHasUnitType() == null) {
          _tmp = null;
        } else {
          // The getter is called twice, once for the null check and once for the value. Both calls
          // must return the same value for the stored flag to match what was checked.
          _tmp = value.getHasUnitType() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHasUnitQrCode() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasUnitQrCode() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getAcceptTerms() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAcceptTerms() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getGradeIsRounded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getGradeIsRounded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getGradeSumsWeights() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getGradeSumsWeights() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getHasSSO() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasSSO() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getHasRoutes() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getHasRoutes() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getHasExtraItemSignature() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getHasExtraItemSignature() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getUsesNameInsteadOfLogo() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getUsesNameInsteadOfLogo() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getHasUnitChecklistQrCode() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getHasUnitChecklistQrCode() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getHasGps() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getHasGps() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_10);
        }
        final Integer _tmp_11;
        // This flag and several below (isAdmin, isFreeTrial, isTrialExpired, isAccountManager) are
        // read through is-prefixed getters rather than get-prefixed ones. They still return a
        // nullable Boolean, since the result is compared with null before the 1/0 mapping.
        // isBetaTester is placeholder 25.
        if (value.isBetaTester() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.isBetaTester() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getHasRegion() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getHasRegion() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getHasSchedule() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getHasSchedule() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.isAdmin() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.isAdmin() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getSearchEvaluationByLicensePlate() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getSearchEvaluationByLicensePlate() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getHasLooseActionPlan() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getHasLooseActionPlan() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_16);
        }
        final Integer _tmp_17;
        if (value.getUsesOcr() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getUsesOcr() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_17);
        }
        final Integer _tmp_18;
        // companyTenant is handled as a nullable Boolean here. It is stored at placeholder 32 as
        // 1, 0 or NULL, and both readers rebuild it with the same non-zero test as the other
        // flags.
        if (value.getCompanyTenant() == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = value.getCompanyTenant() ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_18);
        }
        final Integer _tmp_19;
        if (value.getHasWorkflow() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.getHasWorkflow() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_19);
        }
        final Integer _tmp_20;
        if (value.getViewTerms() == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = value.getViewTerms() ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_20);
        }
        final Integer _tmp_21;
        if (value.getAgreeTerms() == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = value.getAgreeTerms() ? 1 : 0;
        }
        if (_tmp_21 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_21);
        }
        final Integer _tmp_22;
        if (value.getHasTemperatureScaleIntegration() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = value.getHasTemperatureScaleIntegration() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_22);
        }
        final Integer _tmp_23;
        if (value.getHasGeneratePDF() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getHasGeneratePDF() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_23);
        }
        final Integer _tmp_24;
        if (value.getHasAnalitycsBi() == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = value.getHasAnalitycsBi() ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_24);
        }
        final Integer _tmp_25;
        if (value.isFreeTrial() == null) {
          _tmp_25 = null;
        } else {
          _tmp_25 = value.isFreeTrial() ? 1 : 0;
        }
        if (_tmp_25 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_25);
        }
        final Integer _tmp_26;
        if (value.isTrialExpired() == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = value.isTrialExpired() ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp_26);
        }
        final Integer _tmp_27;
        if (value.isAccountManager() == null) {
          _tmp_27 = null;
        } else {
          _tmp_27 = value.isAccountManager() ? 1 : 0;
        }
        if (_tmp_27 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_27);
        }
        final Integer _tmp_28;
        if (value.getHasActionPlanUser() == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = value.getHasActionPlanUser() ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_28);
        }
        final Integer _tmp_29;
        if (value.getHasDepartment() == null) {
          _tmp_29 = null;
        } else {
          _tmp_29 = value.getHasDepartment() ? 1 : 0;
        }
        if (_tmp_29 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_29);
        }
        final Integer _tmp_30;
        if (value.getHasNumericInterval() == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = value.getHasNumericInterval() ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_30);
        }
        // Placeholders 45 to 50 hold nullable Integer values bound with bindLong, which widens
        // them to 64-bit. The readers fetch them with getInt, so only values that fit in an int
        // round-trip unchanged. A null value is stored as NULL and returned as null.
        if (value.getCompanyId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getCompanyId());
        }
        if (value.getSatisfactionSurvey() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getSatisfactionSurvey());
        }
        if (value.getDigitalFenceRadius() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getDigitalFenceRadius());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getPlanId());
        }
        if (value.getLanguageId() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getLanguageId());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getUserType());
        }
        // The department list is passed to the converter whatever its value, including null. The
        // converter's String result alone decides the outcome: a null result binds SQL NULL at
        // placeholder 51, and any other result is stored as text. The readers pass that text back
        // through jsonToIntList.
        final String _tmp_31 = __converters.fromListInt(value.getDepartments());
        if (_tmp_31 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_31);
        }
        // tokenSso at placeholder 52 follows the plain text pattern, separate from the token
        // column at placeholder 3. getTokenById and getTokenByIdSync only ever read `token`, never
        // this column.
        if (value.getTokenSso() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTokenSso());
        }
        // hasAction is the last column and placeholder 53, which closes the positional list. It is
        // encoded like the other flags, even though it sits after the text and integer columns
        // instead of with the other flags.
        final Integer _tmp_32;
        if (value.getHasAction() == null) {
          _tmp_32 = null;
        } else {
          _tmp_32 = value.getHasAction() ? 1 : 0;
        }
        if (_tmp_32 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, _tmp_32);
        }
      }
    };
  }

  // Returns an empty list, so no type converters have to be supplied to the database from outside
  // for this DAO. The only converter it uses is the Converters instance it creates for itself in
  // its field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Emits the whole table as a list each time it is queried. Room's coroutine Flow runs the
  // callable when collected and again after any committed write that touches `session`. For
  // example, a collector of getAll receives a new list after each insert call. An empty table
  // produces an empty list, never null.
  @Override
  public Flow<List<SessionEntity>> getAll() {
    final String _sql = "SELECT * FROM session";
    // The statement is taken from Room's shared pool with zero bind arguments, because the SQL has
    // no placeholders. It stays held by the callable for as long as the Flow may re-run, and is
    // returned to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which tables to watch; naming `session` is what makes writes
    // from insert trigger a new emission. The false argument runs each query outside a
    // transaction. The Callable holds the whole query-and-map routine so it can be run again on
    // every invalidation.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"session"}, new Callable<List<SessionEntity>>() {
      @Override
      public List<SessionEntity> call() throws Exception {
        // Runs the pooled statement against the database, without copying the cursor and without a
        // cancellation signal. The cursor must be closed on every path, which the finally block
        // below guarantees even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, before the row loop, so every
          // row reuses them. getColumnIndexOrThrow throws IllegalArgumentException if a column is
          // missing, which makes a schema that lacks any of the 53 columns fail loudly here
          // instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfSatisfactionSurveyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionSurveyMessage");
          final int _cursorIndexOfSystemColor = CursorUtil.getColumnIndexOrThrow(_cursor, "systemColor");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfChecklistLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistLogo");
          final int _cursorIndexOfUrlSsoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "urlSsoLogin");
          final int _cursorIndexOfChecklistSyncDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistSyncDays");
          final int _cursorIndexOfUrlSSOLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "urlSSOLogout");
          final int _cursorIndexOfHasUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitType");
          final int _cursorIndexOfHasUnitQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitQrCode");
          final int _cursorIndexOfAcceptTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptTerms");
          final int _cursorIndexOfGradeIsRounded = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeIsRounded");
          final int _cursorIndexOfGradeSumsWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeSumsWeights");
          final int _cursorIndexOfHasSSO = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSSO");
          final int _cursorIndexOfHasRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoutes");
          final int _cursorIndexOfHasExtraItemSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExtraItemSignature");
          final int _cursorIndexOfUsesNameInsteadOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "usesNameInsteadOfLogo");
          final int _cursorIndexOfHasUnitChecklistQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitChecklistQrCode");
          final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
          final int _cursorIndexOfIsBetaTester = CursorUtil.getColumnIndexOrThrow(_cursor, "isBetaTester");
          final int _cursorIndexOfHasRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRegion");
          final int _cursorIndexOfHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSchedule");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfSearchEvaluationByLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchEvaluationByLicensePlate");
          final int _cursorIndexOfHasLooseActionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLooseActionPlan");
          final int _cursorIndexOfUsesOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "usesOcr");
          final int _cursorIndexOfCompanyTenant = CursorUtil.getColumnIndexOrThrow(_cursor, "companyTenant");
          final int _cursorIndexOfHasWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWorkflow");
          final int _cursorIndexOfViewTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTerms");
          final int _cursorIndexOfAgreeTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "agreeTerms");
          final int _cursorIndexOfHasTemperatureScaleIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTemperatureScaleIntegration");
          final int _cursorIndexOfHasGeneratePDF = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGeneratePDF");
          final int _cursorIndexOfHasAnalitycsBi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnalitycsBi");
          final int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrial");
          final int _cursorIndexOfIsTrialExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrialExpired");
          final int _cursorIndexOfIsAccountManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountManager");
          final int _cursorIndexOfHasActionPlanUser = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActionPlanUser");
          final int _cursorIndexOfHasDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDepartment");
          final int _cursorIndexOfHasNumericInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNumericInterval");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfSatisfactionSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionSurvey");
          final int _cursorIndexOfDigitalFenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "digitalFenceRadius");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
          final int _cursorIndexOfTokenSso = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenSso");
          final int _cursorIndexOfHasAction = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAction");
          // The list is sized from the row count up front to avoid regrowing while rows are added.
          // A count of 0 gives an empty list that is still returned.
          final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited exactly once and the
          // loop ends after the last. Every row is turned into its own SessionEntity in cursor
          // order, and the query sets no ORDER BY.
          while (_cursor.moveToNext()) {
            final SessionEntity _item;
            final long _tmpId;
            // id is read with getLong and no null check, matching how bind always writes it.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            // Each text column is checked with isNull before getString, so a stored NULL becomes a
            // Java null and is not converted by the cursor. The same check repeats for the twelve
            // text columns from email to urlSSOLogout.
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpSatisfactionSurveyMessage;
            if (_cursor.isNull(_cursorIndexOfSatisfactionSurveyMessage)) {
              _tmpSatisfactionSurveyMessage = null;
            } else {
              _tmpSatisfactionSurveyMessage = _cursor.getString(_cursorIndexOfSatisfactionSurveyMessage);
            }
            final String _tmpSystemColor;
            if (_cursor.isNull(_cursorIndexOfSystemColor)) {
              _tmpSystemColor = null;
            } else {
              _tmpSystemColor = _cursor.getString(_cursorIndexOfSystemColor);
            }
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpChecklistLogo;
            if (_cursor.isNull(_cursorIndexOfChecklistLogo)) {
              _tmpChecklistLogo = null;
            } else {
              _tmpChecklistLogo = _cursor.getString(_cursorIndexOfChecklistLogo);
            }
            final String _tmpUrlSsoLogin;
            if (_cursor.isNull(_cursorIndexOfUrlSsoLogin)) {
              _tmpUrlSsoLogin = null;
            } else {
              _tmpUrlSsoLogin = _cursor.getString(_cursorIndexOfUrlSsoLogin);
            }
            final String _tmpChecklistSyncDays;
            if (_cursor.isNull(_cursorIndexOfChecklistSyncDays)) {
              _tmpChecklistSyncDays = null;
            } else {
              _tmpChecklistSyncDays = _cursor.getString(_cursorIndexOfChecklistSyncDays);
            }
            final String _tmpUrlSSOLogout;
            if (_cursor.isNull(_cursorIndexOfUrlSSOLogout)) {
              _tmpUrlSSOLogout = null;
            } else {
              _tmpUrlSSOLogout = _cursor.getString(_cursorIndexOfUrlSSOLogout);
            }
            // Flags are decoded in two steps that mirror bind. A NULL column becomes a null
            // Integer, and any other value becomes true when non-zero. For example, a stored 1
            // reads as true, 0 as false, NULL as null, and a stray 2 also reads as true; writing
            // that entity back would then store 1.
            final Boolean _tmpHasUnitType;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasUnitType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasUnitType);
            }
            if (_tmp == null) {
              _tmpHasUnitType = null;
            } else {
              _tmpHasUnitType = _tmp != 0;
            }
            final Boolean _tmpHasUnitQrCode;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasUnitQrCode)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasUnitQrCode);
            }
            if (_tmp_1 == null) {
              _tmpHasUnitQrCode = null;
            } else {
              _tmpHasUnitQrCode = _tmp_1 != 0;
            }
            final Boolean _tmpAcceptTerms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAcceptTerms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAcceptTerms);
            }
            if (_tmp_2 == null) {
              _tmpAcceptTerms = null;
            } else {
              _tmpAcceptTerms = _tmp_2 != 0;
            }
            final Boolean _tmpGradeIsRounded;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGradeIsRounded)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfGradeIsRounded);
            }
            if (_tmp_3 == null) {
              _tmpGradeIsRounded = null;
            } else {
              _tmpGradeIsRounded = _tmp_3 != 0;
            }
            final Boolean _tmpGradeSumsWeights;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGradeSumsWeights)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfGradeSumsWeights);
            }
            if (_tmp_4 == null) {
              _tmpGradeSumsWeights = null;
            } else {
              _tmpGradeSumsWeights = _tmp_4 != 0;
            }
            final Boolean _tmpHasSSO;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasSSO)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasSSO);
            }
            if (_tmp_5 == null) {
              _tmpHasSSO = null;
            } else {
              _tmpHasSSO = _tmp_5 != 0;
            }
            final Boolean _tmpHasRoutes;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasRoutes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasRoutes);
            }
            if (_tmp_6 == null) {
              _tmpHasRoutes = null;
            } else {
              _tmpHasRoutes = _tmp_6 != 0;
            }
            final Boolean _tmpHasExtraItemSignature;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasExtraItemSignature)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasExtraItemSignature);
            }
            if (_tmp_7 == null) {
              _tmpHasExtraItemSignature = null;
            } else {
              _tmpHasExtraItemSignature = _tmp_7 != 0;
            }
            final Boolean _tmpUsesNameInsteadOfLogo;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUsesNameInsteadOfLogo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfUsesNameInsteadOfLogo);
            }
            if (_tmp_8 == null) {
              _tmpUsesNameInsteadOfLogo = null;
            } else {
              _tmpUsesNameInsteadOfLogo = _tmp_8 != 0;
            }
            final Boolean _tmpHasUnitChecklistQrCode;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfHasUnitChecklistQrCode)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfHasUnitChecklistQrCode);
            }
            if (_tmp_9 == null) {
              _tmpHasUnitChecklistQrCode = null;
            } else {
              _tmpHasUnitChecklistQrCode = _tmp_9 != 0;
            }
            final Boolean _tmpHasGps;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasGps)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasGps);
            }
            if (_tmp_10 == null) {
              _tmpHasGps = null;
            } else {
              _tmpHasGps = _tmp_10 != 0;
            }
            final Boolean _tmpIsBetaTester;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsBetaTester)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsBetaTester);
            }
            if (_tmp_11 == null) {
              _tmpIsBetaTester = null;
            } else {
              _tmpIsBetaTester = _tmp_11 != 0;
            }
            final Boolean _tmpHasRegion;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHasRegion)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasRegion);
            }
            if (_tmp_12 == null) {
              _tmpHasRegion = null;
            } else {
              _tmpHasRegion = _tmp_12 != 0;
            }
            final Boolean _tmpHasSchedule;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfHasSchedule)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfHasSchedule);
            }
            if (_tmp_13 == null) {
              _tmpHasSchedule = null;
            } else {
              _tmpHasSchedule = _tmp_13 != 0;
            }
            final Boolean _tmpIsAdmin;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_14 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_14 != 0;
            }
            final Boolean _tmpSearchEvaluationByLicensePlate;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfSearchEvaluationByLicensePlate)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfSearchEvaluationByLicensePlate);
            }
            if (_tmp_15 == null) {
              _tmpSearchEvaluationByLicensePlate = null;
            } else {
              _tmpSearchEvaluationByLicensePlate = _tmp_15 != 0;
            }
            final Boolean _tmpHasLooseActionPlan;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasLooseActionPlan)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasLooseActionPlan);
            }
            if (_tmp_16 == null) {
              _tmpHasLooseActionPlan = null;
            } else {
              _tmpHasLooseActionPlan = _tmp_16 != 0;
            }
            final Boolean _tmpUsesOcr;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfUsesOcr)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfUsesOcr);
            }
            if (_tmp_17 == null) {
              _tmpUsesOcr = null;
            } else {
              _tmpUsesOcr = _tmp_17 != 0;
            }
            final Boolean _tmpCompanyTenant;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfCompanyTenant)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfCompanyTenant);
            }
            if (_tmp_18 == null) {
              _tmpCompanyTenant = null;
            } else {
              _tmpCompanyTenant = _tmp_18 != 0;
            }
            final Boolean _tmpHasWorkflow;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfHasWorkflow)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfHasWorkflow);
            }
            if (_tmp_19 == null) {
              _tmpHasWorkflow = null;
            } else {
              _tmpHasWorkflow = _tmp_19 != 0;
            }
            final Boolean _tmpViewTerms;
            final Integer _tmp_20;
            if (_cursor.isNull(_cursorIndexOfViewTerms)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getInt(_cursorIndexOfViewTerms);
            }
            if (_tmp_20 == null) {
              _tmpViewTerms = null;
            } else {
              _tmpViewTerms = _tmp_20 != 0;
            }
            final Boolean _tmpAgreeTerms;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfAgreeTerms)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfAgreeTerms);
            }
            if (_tmp_21 == null) {
              _tmpAgreeTerms = null;
            } else {
              _tmpAgreeTerms = _tmp_21 != 0;
            }
            final Boolean _tmpHasTemperatureScaleIntegration;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfHasTemperatureScaleIntegration)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfHasTemperatureScaleIntegration);
            }
            if (_tmp_22 == null) {
              _tmpHasTemperatureScaleIntegration = null;
            } else {
              _tmpHasTemperatureScaleIntegration = _tmp_22 != 0;
            }
            final Boolean _tmpHasGeneratePDF;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfHasGeneratePDF)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfHasGeneratePDF);
            }
            if (_tmp_23 == null) {
              _tmpHasGeneratePDF = null;
            } else {
              _tmpHasGeneratePDF = _tmp_23 != 0;
            }
            final Boolean _tmpHasAnalitycsBi;
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfHasAnalitycsBi)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfHasAnalitycsBi);
            }
            if (_tmp_24 == null) {
              _tmpHasAnalitycsBi = null;
            } else {
              _tmpHasAnalitycsBi = _tmp_24 != 0;
            }
            final Boolean _tmpIsFreeTrial;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfIsFreeTrial)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfIsFreeTrial);
            }
            if (_tmp_25 == null) {
              _tmpIsFreeTrial = null;
            } else {
              _tmpIsFreeTrial = _tmp_25 != 0;
            }
            final Boolean _tmpIsTrialExpired;
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfIsTrialExpired)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfIsTrialExpired);
            }
            if (_tmp_26 == null) {
              _tmpIsTrialExpired = null;
            } else {
              _tmpIsTrialExpired = _tmp_26 != 0;
            }
            final Boolean _tmpIsAccountManager;
            final Integer _tmp_27;
            if (_cursor.isNull(_cursorIndexOfIsAccountManager)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getInt(_cursorIndexOfIsAccountManager);
            }
            if (_tmp_27 == null) {
              _tmpIsAccountManager = null;
            } else {
              _tmpIsAccountManager = _tmp_27 != 0;
            }
            final Boolean _tmpHasActionPlanUser;
            final Integer _tmp_28;
            if (_cursor.isNull(_cursorIndexOfHasActionPlanUser)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getInt(_cursorIndexOfHasActionPlanUser);
            }
            if (_tmp_28 == null) {
              _tmpHasActionPlanUser = null;
            } else {
              _tmpHasActionPlanUser = _tmp_28 != 0;
            }
            final Boolean _tmpHasDepartment;
            final Integer _tmp_29;
            if (_cursor.isNull(_cursorIndexOfHasDepartment)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfHasDepartment);
            }
            if (_tmp_29 == null) {
              _tmpHasDepartment = null;
            } else {
              _tmpHasDepartment = _tmp_29 != 0;
            }
            final Boolean _tmpHasNumericInterval;
            final Integer _tmp_30;
            if (_cursor.isNull(_cursorIndexOfHasNumericInterval)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getInt(_cursorIndexOfHasNumericInterval);
            }
            if (_tmp_30 == null) {
              _tmpHasNumericInterval = null;
            } else {
              _tmpHasNumericInterval = _tmp_30 != 0;
            }
            // Integer columns such as companyId are read with getInt after an isNull check, so a
            // missing value stays null and is not turned into 0. This matches bind, where a null
            // Integer was stored as NULL.
            final Integer _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            }
            final Integer _tmpSatisfactionSurvey;
            if (_cursor.isNull(_cursorIndexOfSatisfactionSurvey)) {
              _tmpSatisfactionSurvey = null;
            } else {
              _tmpSatisfactionSurvey = _cursor.getInt(_cursorIndexOfSatisfactionSurvey);
            }
            final Integer _tmpDigitalFenceRadius;
            if (_cursor.isNull(_cursorIndexOfDigitalFenceRadius)) {
              _tmpDigitalFenceRadius = null;
            } else {
              _tmpDigitalFenceRadius = _cursor.getInt(_cursorIndexOfDigitalFenceRadius);
            }
            final Integer _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            }
            final Integer _tmpLanguageId;
            if (_cursor.isNull(_cursorIndexOfLanguageId)) {
              _tmpLanguageId = null;
            } else {
              _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            }
            final Integer _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            }
            // The raw departments text is read, possibly as null, and then always passed through
            // jsonToIntList, even when the column is NULL. Whatever the converter returns for that
            // input, null or a list, is what the entity receives.
            final List<Integer> _tmpDepartments;
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfDepartments)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfDepartments);
            }
            _tmpDepartments = __converters.jsonToIntList(_tmp_31);
            final String _tmpTokenSso;
            if (_cursor.isNull(_cursorIndexOfTokenSso)) {
              _tmpTokenSso = null;
            } else {
              _tmpTokenSso = _cursor.getString(_cursorIndexOfTokenSso);
            }
            final Boolean _tmpHasAction;
            final Integer _tmp_32;
            if (_cursor.isNull(_cursorIndexOfHasAction)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getInt(_cursorIndexOfHasAction);
            }
            if (_tmp_32 == null) {
              _tmpHasAction = null;
            } else {
              _tmpHasAction = _tmp_32 != 0;
            }
            // The constructor is called with all 53 values positionally, in the same order as the
            // column list in the INSERT statement. A mismatch in order between this call and the
            // SessionEntity constructor would still compile wherever adjacent types match, such as
            // two Strings or two Booleans, and would silently swap fields.
            _item = new SessionEntity(_tmpId,_tmpEmail,_tmpToken,_tmpSatisfactionSurveyMessage,_tmpSystemColor,_tmpError,_tmpBackground,_tmpLogo,_tmpCompanyName,_tmpChecklistLogo,_tmpUrlSsoLogin,_tmpChecklistSyncDays,_tmpUrlSSOLogout,_tmpHasUnitType,_tmpHasUnitQrCode,_tmpAcceptTerms,_tmpGradeIsRounded,_tmpGradeSumsWeights,_tmpHasSSO,_tmpHasRoutes,_tmpHasExtraItemSignature,_tmpUsesNameInsteadOfLogo,_tmpHasUnitChecklistQrCode,_tmpHasGps,_tmpIsBetaTester,_tmpHasRegion,_tmpHasSchedule,_tmpIsAdmin,_tmpSearchEvaluationByLicensePlate,_tmpHasLooseActionPlan,_tmpUsesOcr,_tmpCompanyTenant,_tmpHasWorkflow,_tmpViewTerms,_tmpAgreeTerms,_tmpHasTemperatureScaleIntegration,_tmpHasGeneratePDF,_tmpHasAnalitycsBi,_tmpIsFreeTrial,_tmpIsTrialExpired,_tmpIsAccountManager,_tmpHasActionPlanUser,_tmpHasDepartment,_tmpHasNumericInterval,_tmpCompanyId,_tmpSatisfactionSurvey,_tmpDigitalFenceRadius,_tmpPlanId,_tmpLanguageId,_tmpUserType,_tmpDepartments,_tmpTokenSso,_tmpHasAction);
            _result.add(_item);
          }
          // The full list is returned to the Flow, which emits it to collectors. A later
          // invalidation builds a new list from a new query rather than changing this one.
          return _result;
        } finally {
          // Only the cursor is closed per run. The pooled statement is kept because the Flow runs
          // this callable again on each table change.
          _cursor.close();
        }
      }

      // Returns the pooled statement when the Callable object is garbage-collected, which happens
      // only after the Flow holding it is no longer referenced. Releasing it earlier would hand
      // the statement back to the pool while the Flow could still re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the row with the given id. Like getAll it re-queries after each change to `session`,
  // but it emits a single SessionEntity, or null when no row has that id, for example after the
  // row was replaced with another id or before any insert.
  @Override
  public Flow<SessionEntity> getById(final long id) {
    final String _sql = "SELECT * FROM session WHERE id = ?";
    // The pooled statement is taken with one argument slot, and the id is bound at index 1 right
    // away, before the Flow is created. Every later re-run therefore queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"session"}, new Callable<SessionEntity>() {
      @Override
      public SessionEntity call() throws Exception {
        // Uses the same query call and the same 53-column decoding as getAll, so a change to the
        // table's columns has to be made in both readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfSatisfactionSurveyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionSurveyMessage");
          final int _cursorIndexOfSystemColor = CursorUtil.getColumnIndexOrThrow(_cursor, "systemColor");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfChecklistLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistLogo");
          final int _cursorIndexOfUrlSsoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "urlSsoLogin");
          final int _cursorIndexOfChecklistSyncDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistSyncDays");
          final int _cursorIndexOfUrlSSOLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "urlSSOLogout");
          final int _cursorIndexOfHasUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitType");
          final int _cursorIndexOfHasUnitQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitQrCode");
          final int _cursorIndexOfAcceptTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptTerms");
          final int _cursorIndexOfGradeIsRounded = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeIsRounded");
          final int _cursorIndexOfGradeSumsWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeSumsWeights");
          final int _cursorIndexOfHasSSO = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSSO");
          final int _cursorIndexOfHasRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoutes");
          final int _cursorIndexOfHasExtraItemSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExtraItemSignature");
          final int _cursorIndexOfUsesNameInsteadOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "usesNameInsteadOfLogo");
          final int _cursorIndexOfHasUnitChecklistQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitChecklistQrCode");
          final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
          final int _cursorIndexOfIsBetaTester = CursorUtil.getColumnIndexOrThrow(_cursor, "isBetaTester");
          final int _cursorIndexOfHasRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRegion");
          final int _cursorIndexOfHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSchedule");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfSearchEvaluationByLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchEvaluationByLicensePlate");
          final int _cursorIndexOfHasLooseActionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLooseActionPlan");
          final int _cursorIndexOfUsesOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "usesOcr");
          final int _cursorIndexOfCompanyTenant = CursorUtil.getColumnIndexOrThrow(_cursor, "companyTenant");
          final int _cursorIndexOfHasWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWorkflow");
          final int _cursorIndexOfViewTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTerms");
          final int _cursorIndexOfAgreeTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "agreeTerms");
          final int _cursorIndexOfHasTemperatureScaleIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTemperatureScaleIntegration");
          final int _cursorIndexOfHasGeneratePDF = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGeneratePDF");
          final int _cursorIndexOfHasAnalitycsBi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnalitycsBi");
          final int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrial");
          final int _cursorIndexOfIsTrialExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrialExpired");
          final int _cursorIndexOfIsAccountManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountManager");
          final int _cursorIndexOfHasActionPlanUser = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActionPlanUser");
          final int _cursorIndexOfHasDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDepartment");
          final int _cursorIndexOfHasNumericInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNumericInterval");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfSatisfactionSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionSurvey");
          final int _cursorIndexOfDigitalFenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "digitalFenceRadius");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
          final int _cursorIndexOfTokenSso = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenSso");
          final int _cursorIndexOfHasAction = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAction");
          final SessionEntity _result;
          // Only the first row is read, with moveToFirst. An empty cursor takes the else branch
          // and yields null. If more than one row had the same id, the rows after the first would
          // be ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpSatisfactionSurveyMessage;
            if (_cursor.isNull(_cursorIndexOfSatisfactionSurveyMessage)) {
              _tmpSatisfactionSurveyMessage = null;
            } else {
              _tmpSatisfactionSurveyMessage = _cursor.getString(_cursorIndexOfSatisfactionSurveyMessage);
            }
            final String _tmpSystemColor;
            if (_cursor.isNull(_cursorIndexOfSystemColor)) {
              _tmpSystemColor = null;
            } else {
              _tmpSystemColor = _cursor.getString(_cursorIndexOfSystemColor);
            }
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpChecklistLogo;
            if (_cursor.isNull(_cursorIndexOfChecklistLogo)) {
              _tmpChecklistLogo = null;
            } else {
              _tmpChecklistLogo = _cursor.getString(_cursorIndexOfChecklistLogo);
            }
            final String _tmpUrlSsoLogin;
            if (_cursor.isNull(_cursorIndexOfUrlSsoLogin)) {
              _tmpUrlSsoLogin = null;
            } else {
              _tmpUrlSsoLogin = _cursor.getString(_cursorIndexOfUrlSsoLogin);
            }
            final String _tmpChecklistSyncDays;
            if (_cursor.isNull(_cursorIndexOfChecklistSyncDays)) {
              _tmpChecklistSyncDays = null;
            } else {
              _tmpChecklistSyncDays = _cursor.getString(_cursorIndexOfChecklistSyncDays);
            }
            final String _tmpUrlSSOLogout;
            if (_cursor.isNull(_cursorIndexOfUrlSSOLogout)) {
              _tmpUrlSSOLogout = null;
            } else {
              _tmpUrlSSOLogout = _cursor.getString(_cursorIndexOfUrlSSOLogout);
            }
            // Flags here follow the same rule as in getAll: NULL stays null and any non-zero
            // integer becomes true.
            final Boolean _tmpHasUnitType;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasUnitType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasUnitType);
            }
            if (_tmp == null) {
              _tmpHasUnitType = null;
            } else {
              _tmpHasUnitType = _tmp != 0;
            }
            final Boolean _tmpHasUnitQrCode;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasUnitQrCode)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasUnitQrCode);
            }
            if (_tmp_1 == null) {
              _tmpHasUnitQrCode = null;
            } else {
              _tmpHasUnitQrCode = _tmp_1 != 0;
            }
            final Boolean _tmpAcceptTerms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAcceptTerms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAcceptTerms);
            }
            if (_tmp_2 == null) {
              _tmpAcceptTerms = null;
            } else {
              _tmpAcceptTerms = _tmp_2 != 0;
            }
            final Boolean _tmpGradeIsRounded;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGradeIsRounded)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfGradeIsRounded);
            }
            if (_tmp_3 == null) {
              _tmpGradeIsRounded = null;
            } else {
              _tmpGradeIsRounded = _tmp_3 != 0;
            }
            final Boolean _tmpGradeSumsWeights;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGradeSumsWeights)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfGradeSumsWeights);
            }
            if (_tmp_4 == null) {
              _tmpGradeSumsWeights = null;
            } else {
              _tmpGradeSumsWeights = _tmp_4 != 0;
            }
            final Boolean _tmpHasSSO;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasSSO)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasSSO);
            }
            if (_tmp_5 == null) {
              _tmpHasSSO = null;
            } else {
              _tmpHasSSO = _tmp_5 != 0;
            }
            final Boolean _tmpHasRoutes;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasRoutes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasRoutes);
            }
            if (_tmp_6 == null) {
              _tmpHasRoutes = null;
            } else {
              _tmpHasRoutes = _tmp_6 != 0;
            }
            final Boolean _tmpHasExtraItemSignature;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasExtraItemSignature)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasExtraItemSignature);
            }
            if (_tmp_7 == null) {
              _tmpHasExtraItemSignature = null;
            } else {
              _tmpHasExtraItemSignature = _tmp_7 != 0;
            }
            final Boolean _tmpUsesNameInsteadOfLogo;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUsesNameInsteadOfLogo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfUsesNameInsteadOfLogo);
            }
            if (_tmp_8 == null) {
              _tmpUsesNameInsteadOfLogo = null;
            } else {
              _tmpUsesNameInsteadOfLogo = _tmp_8 != 0;
            }
            final Boolean _tmpHasUnitChecklistQrCode;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfHasUnitChecklistQrCode)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfHasUnitChecklistQrCode);
            }
            if (_tmp_9 == null) {
              _tmpHasUnitChecklistQrCode = null;
            } else {
              _tmpHasUnitChecklistQrCode = _tmp_9 != 0;
            }
            final Boolean _tmpHasGps;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasGps)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasGps);
            }
            if (_tmp_10 == null) {
              _tmpHasGps = null;
            } else {
              _tmpHasGps = _tmp_10 != 0;
            }
            final Boolean _tmpIsBetaTester;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsBetaTester)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsBetaTester);
            }
            if (_tmp_11 == null) {
              _tmpIsBetaTester = null;
            } else {
              _tmpIsBetaTester = _tmp_11 != 0;
            }
            final Boolean _tmpHasRegion;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHasRegion)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasRegion);
            }
            if (_tmp_12 == null) {
              _tmpHasRegion = null;
            } else {
              _tmpHasRegion = _tmp_12 != 0;
            }
            final Boolean _tmpHasSchedule;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfHasSchedule)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfHasSchedule);
            }
            if (_tmp_13 == null) {
              _tmpHasSchedule = null;
            } else {
              _tmpHasSchedule = _tmp_13 != 0;
            }
            final Boolean _tmpIsAdmin;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_14 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_14 != 0;
            }
            final Boolean _tmpSearchEvaluationByLicensePlate;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfSearchEvaluationByLicensePlate)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfSearchEvaluationByLicensePlate);
            }
            if (_tmp_15 == null) {
              _tmpSearchEvaluationByLicensePlate = null;
            } else {
              _tmpSearchEvaluationByLicensePlate = _tmp_15 != 0;
            }
            final Boolean _tmpHasLooseActionPlan;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasLooseActionPlan)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasLooseActionPlan);
            }
            if (_tmp_16 == null) {
              _tmpHasLooseActionPlan = null;
            } else {
              _tmpHasLooseActionPlan = _tmp_16 != 0;
            }
            final Boolean _tmpUsesOcr;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfUsesOcr)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfUsesOcr);
            }
            if (_tmp_17 == null) {
              _tmpUsesOcr = null;
            } else {
              _tmpUsesOcr = _tmp_17 != 0;
            }
            final Boolean _tmpCompanyTenant;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfCompanyTenant)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfCompanyTenant);
            }
            if (_tmp_18 == null) {
              _tmpCompanyTenant = null;
            } else {
              _tmpCompanyTenant = _tmp_18 != 0;
            }
            final Boolean _tmpHasWorkflow;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfHasWorkflow)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfHasWorkflow);
            }
            if (_tmp_19 == null) {
              _tmpHasWorkflow = null;
            } else {
              _tmpHasWorkflow = _tmp_19 != 0;
            }
            final Boolean _tmpViewTerms;
            final Integer _tmp_20;
            if (_cursor.isNull(_cursorIndexOfViewTerms)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getInt(_cursorIndexOfViewTerms);
            }
            if (_tmp_20 == null) {
              _tmpViewTerms = null;
            } else {
              _tmpViewTerms = _tmp_20 != 0;
            }
            final Boolean _tmpAgreeTerms;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfAgreeTerms)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfAgreeTerms);
            }
            if (_tmp_21 == null) {
              _tmpAgreeTerms = null;
            } else {
              _tmpAgreeTerms = _tmp_21 != 0;
            }
            final Boolean _tmpHasTemperatureScaleIntegration;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfHasTemperatureScaleIntegration)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfHasTemperatureScaleIntegration);
            }
            if (_tmp_22 == null) {
              _tmpHasTemperatureScaleIntegration = null;
            } else {
              _tmpHasTemperatureScaleIntegration = _tmp_22 != 0;
            }
            final Boolean _tmpHasGeneratePDF;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfHasGeneratePDF)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfHasGeneratePDF);
            }
            if (_tmp_23 == null) {
              _tmpHasGeneratePDF = null;
            } else {
              _tmpHasGeneratePDF = _tmp_23 != 0;
            }
            final Boolean _tmpHasAnalitycsBi;
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfHasAnalitycsBi)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfHasAnalitycsBi);
            }
            if (_tmp_24 == null) {
              _tmpHasAnalitycsBi = null;
            } else {
              _tmpHasAnalitycsBi = _tmp_24 != 0;
            }
            final Boolean _tmpIsFreeTrial;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfIsFreeTrial)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfIsFreeTrial);
            }
            if (_tmp_25 == null) {
              _tmpIsFreeTrial = null;
            } else {
              _tmpIsFreeTrial = _tmp_25 != 0;
            }
            final Boolean _tmpIsTrialExpired;
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfIsTrialExpired)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfIsTrialExpired);
            }
            if (_tmp_26 == null) {
              _tmpIsTrialExpired = null;
            } else {
              _tmpIsTrialExpired = _tmp_26 != 0;
            }
            final Boolean _tmpIsAccountManager;
            final Integer _tmp_27;
            if (_cursor.isNull(_cursorIndexOfIsAccountManager)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getInt(_cursorIndexOfIsAccountManager);
            }
            if (_tmp_27 == null) {
              _tmpIsAccountManager = null;
            } else {
              _tmpIsAccountManager = _tmp_27 != 0;
            }
            final Boolean _tmpHasActionPlanUser;
            final Integer _tmp_28;
            if (_cursor.isNull(_cursorIndexOfHasActionPlanUser)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getInt(_cursorIndexOfHasActionPlanUser);
            }
            if (_tmp_28 == null) {
              _tmpHasActionPlanUser = null;
            } else {
              _tmpHasActionPlanUser = _tmp_28 != 0;
            }
            final Boolean _tmpHasDepartment;
            final Integer _tmp_29;
            if (_cursor.isNull(_cursorIndexOfHasDepartment)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfHasDepartment);
            }
            if (_tmp_29 == null) {
              _tmpHasDepartment = null;
            } else {
              _tmpHasDepartment = _tmp_29 != 0;
            }
            final Boolean _tmpHasNumericInterval;
            final Integer _tmp_30;
            if (_cursor.isNull(_cursorIndexOfHasNumericInterval)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getInt(_cursorIndexOfHasNumericInterval);
            }
            if (_tmp_30 == null) {
              _tmpHasNumericInterval = null;
            } else {
              _tmpHasNumericInterval = _tmp_30 != 0;
            }
            final Integer _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            }
            final Integer _tmpSatisfactionSurvey;
            if (_cursor.isNull(_cursorIndexOfSatisfactionSurvey)) {
              _tmpSatisfactionSurvey = null;
            } else {
              _tmpSatisfactionSurvey = _cursor.getInt(_cursorIndexOfSatisfactionSurvey);
            }
            final Integer _tmpDigitalFenceRadius;
            if (_cursor.isNull(_cursorIndexOfDigitalFenceRadius)) {
              _tmpDigitalFenceRadius = null;
            } else {
              _tmpDigitalFenceRadius = _cursor.getInt(_cursorIndexOfDigitalFenceRadius);
            }
            final Integer _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            }
            final Integer _tmpLanguageId;
            if (_cursor.isNull(_cursorIndexOfLanguageId)) {
              _tmpLanguageId = null;
            } else {
              _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            }
            final Integer _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            }
            final List<Integer> _tmpDepartments;
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfDepartments)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfDepartments);
            }
            _tmpDepartments = __converters.jsonToIntList(_tmp_31);
            final String _tmpTokenSso;
            if (_cursor.isNull(_cursorIndexOfTokenSso)) {
              _tmpTokenSso = null;
            } else {
              _tmpTokenSso = _cursor.getString(_cursorIndexOfTokenSso);
            }
            final Boolean _tmpHasAction;
            final Integer _tmp_32;
            if (_cursor.isNull(_cursorIndexOfHasAction)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getInt(_cursorIndexOfHasAction);
            }
            if (_tmp_32 == null) {
              _tmpHasAction = null;
            } else {
              _tmpHasAction = _tmp_32 != 0;
            }
            // Built from the same 53 positional values as in getAll. Keep the two constructor
            // calls identical so getById and getAll return equal entities for the same row.
            _result = new SessionEntity(_tmpId,_tmpEmail,_tmpToken,_tmpSatisfactionSurveyMessage,_tmpSystemColor,_tmpError,_tmpBackground,_tmpLogo,_tmpCompanyName,_tmpChecklistLogo,_tmpUrlSsoLogin,_tmpChecklistSyncDays,_tmpUrlSSOLogout,_tmpHasUnitType,_tmpHasUnitQrCode,_tmpAcceptTerms,_tmpGradeIsRounded,_tmpGradeSumsWeights,_tmpHasSSO,_tmpHasRoutes,_tmpHasExtraItemSignature,_tmpUsesNameInsteadOfLogo,_tmpHasUnitChecklistQrCode,_tmpHasGps,_tmpIsBetaTester,_tmpHasRegion,_tmpHasSchedule,_tmpIsAdmin,_tmpSearchEvaluationByLicensePlate,_tmpHasLooseActionPlan,_tmpUsesOcr,_tmpCompanyTenant,_tmpHasWorkflow,_tmpViewTerms,_tmpAgreeTerms,_tmpHasTemperatureScaleIntegration,_tmpHasGeneratePDF,_tmpHasAnalitycsBi,_tmpIsFreeTrial,_tmpIsTrialExpired,_tmpIsAccountManager,_tmpHasActionPlanUser,_tmpHasDepartment,_tmpHasNumericInterval,_tmpCompanyId,_tmpSatisfactionSurvey,_tmpDigitalFenceRadius,_tmpPlanId,_tmpLanguageId,_tmpUserType,_tmpDepartments,_tmpTokenSso,_tmpHasAction);
          } else {
            // A missing row is reported as a null emission, not an exception. Collectors must
            // handle null, for example when nothing has been stored yet.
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

  // Observes just the token column for one id. It follows the same Flow re-run and statement
  // pooling as getById, but projects a single column, so no SessionEntity is built.
  @Override
  public Flow<String> getTokenById(final long id) {
    final String _sql = "SELECT token FROM session WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"session"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            // Index 0 is used directly, because the SELECT list contains only `token`, so no name
            // lookup is needed.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A null result here means either that the row exists with a NULL token or, through
            // the else branch, that there is no row for the id. Callers cannot tell these two
            // cases apart from the value alone.
            _result = _tmp;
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

  // Same query as getTokenById, run once and returned directly instead of observed. It blocks the
  // calling thread until the read finishes. Room's query path usually refuses to run on the main
  // thread unless the database was built to allow it.
  @Override
  public String getTokenByIdSync(final long id) {
    final String _sql = "SELECT token FROM session WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws if the caller is inside a suspending Room transaction. A blocking query on that
    // thread could then wait on a connection held by the transaction and deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      // Returns null both for a missing row and for a NULL token, as in getTokenById.
      return _result;
    } finally {
      _cursor.close();
      // Because this statement is used only once, it goes back to the pool as soon as the cursor
      // is closed, in the same finally block, so a thrown exception cannot leak it.
      _statement.release();
    }
  }

  // Writes one session through the adapter's INSERT OR REPLACE statement, inside an explicit
  // transaction. The call blocks the calling thread. When the transaction commits, Room marks
  // `session` as changed, which makes the getAll, getById and getTokenById Flows re-run and emit
  // the new data.
  @Override
  public void insert(final SessionEntity session) {
    // Refuses to run when the calling thread already holds a suspending transaction, for the same
    // deadlock reason as in getTokenByIdSync.
    __db.assertNotSuspendingTransaction();
    // The transaction groups the bind and the write, so the row either appears complete with all
    // 53 columns set or does not appear at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionEntity.insert(session);
      // Marking success must come after the insert returns. If bind or the write throws, this line
      // is skipped, and endTransaction then rolls back the change instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise. Leaving a transaction open would keep the connection locked for every later
      // read and write.
      __db.endTransaction();
    }
  }
}
