/*
 * Implements ActiveSessionDao over a RoomDatabase: it writes active_session rows through two
 * prepared-statement adapters and reads the newest row together with its session. Both read
 * methods run one joined query and collect the row's sessionId into a LongSparseArray. They then
 * call fetchRelationshipSession, which runs a second query on the session table and fills that
 * array with Session objects before the ActiveSessionRelation is built. Insert and update each run
 * in their own transaction on the shared __db and block the calling thread. Dates are stored as
 * Long values through DateConverter, and booleans as the integers 1 or 0.
 */
package br.com.rz2.checklistfacil.session.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.rz2.checklistfacil.session.converter.AccessBlockListConverter;
import br.com.rz2.checklistfacil.session.converter.DateConverter;
import br.com.rz2.checklistfacil.session.converter.IntegerArrayConverter;
import br.com.rz2.checklistfacil.session.model.ActiveSession;
import br.com.rz2.checklistfacil.session.model.Session;
import br.com.rz2.checklistfacil.session.relation.ActiveSessionRelation;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;

/**
 * Holds only the database and two adapters as state; each read acquires its own statement and
 * cursor and closes the cursor before returning.
 */
public final class ActiveSessionDao_Impl implements ActiveSessionDao {
  /**
   * Database that every query, cursor and transaction here runs against; both adapters are built
   * on it as well.
   */
  private final RoomDatabase __db;

  /**
   * Binds an ActiveSession to the INSERT OR REPLACE statement below; only insert uses it.
   */
  private final EntityInsertionAdapter<ActiveSession> __insertionAdapterOfActiveSession;

  /**
   * Binds an ActiveSession to the UPDATE statement keyed by id; only updateActiveSession uses it.
   */
  private final EntityDeletionOrUpdateAdapter<ActiveSession> __updateAdapterOfActiveSession;

  public ActiveSessionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are bound by position, so bind indexes 1 to 11 must follow the column order
    // written in createQuery; reordering one without the other silently stores values in the wrong
    // columns.
    this.__insertionAdapterOfActiveSession = new EntityInsertionAdapter<ActiveSession>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ActiveSession entity) {
        // The id goes into the nullif(?, 0) slot: an id of 0 becomes NULL so the database assigns
        // the key, while any other id, say 7, targets the row with that key.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        // A null email is stored as SQL NULL instead of being bound as a string.
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        // DateConverter turns the Date into a Long; a null result, such as a session with no
        // loginDate yet, is stored as NULL rather than 0.
        final Long _tmp = DateConverter.fromDate(entity.getLoginDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = DateConverter.fromDate(entity.getLogoutDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // isLogged is stored as an integer, true as 1 and false as 0, which is the value the
        // isLogged = 1 filter in getLoggedActiveSession matches.
        final int _tmp_2 = entity.isLogged() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final Long _tmp_3 = DateConverter.fromDate(entity.getLastDataUpdate());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        // The four version strings each bind NULL when absent, so a missing version reads back as
        // null and not as an empty string.
        if (entity.getLastUpdateAppVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastUpdateAppVersion());
        }
        if (entity.getLastUpdateOsVersion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastUpdateOsVersion());
        }
        if (entity.getLastLoginAppVersion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLastLoginAppVersion());
        }
        if (entity.getLastLoginOsVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastLoginOsVersion());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a key collision replace the existing row instead of failing; inserting
        // an entity with id 7 twice leaves one row holding the second set of values.
        return "INSERT OR REPLACE INTO `active_session` (`id`,`sessionId`,`email`,`loginDate`,`logoutDate`,`isLogged`,`lastDataUpdate`,`lastUpdateAppVersion`,`lastUpdateOsVersion`,`lastLoginAppVersion`,`lastLoginOsVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfActiveSession = new EntityDeletionOrUpdateAdapter<ActiveSession>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ActiveSession entity) {
        // Slots 1 to 11 are bound exactly as in the insert adapter; the only addition is slot 12
        // for the WHERE clause.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        final Long _tmp = DateConverter.fromDate(entity.getLoginDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = DateConverter.fromDate(entity.getLogoutDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // Same 1 or 0 encoding as on insert, so an update can flip a session between logged and
        // not logged.
        final int _tmp_2 = entity.isLogged() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final Long _tmp_3 = DateConverter.fromDate(entity.getLastDataUpdate());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        if (entity.getLastUpdateAppVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastUpdateAppVersion());
        }
        if (entity.getLastUpdateOsVersion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastUpdateOsVersion());
        }
        if (entity.getLastLoginAppVersion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLastLoginAppVersion());
        }
        if (entity.getLastLoginOsVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastLoginOsVersion());
        }
        // Slot 12 picks the row to change; because slot 1 writes the same id back, the key itself
        // never changes through this statement.
        statement.bindLong(12, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation; an id with no matching row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `active_session` SET `id` = ?,`sessionId` = ?,`email` = ?,`loginDate` = ?,`logoutDate` = ?,`isLogged` = ?,`lastDataUpdate` = ?,`lastUpdateAppVersion` = ?,`lastUpdateOsVersion` = ?,`lastLoginAppVersion` = ?,`lastLoginOsVersion` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Fills the given map in place, keyed by session id with null values, with Session objects read
   * from the session table. Keys with no matching row keep their null value, and an empty map
   * returns without querying.
   */
  private void fetchRelationshipSession(final LongSparseArray<Session> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches within SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is loaded by a nested call of this method; false tells the helper that every
      // key maps to one Session, not to a list.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        fetchRelationshipSession(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT ... WHERE id IN (?,?,...) with one placeholder per key; for 3 keys the tail is
    // IN (?,?,?) and _argCount is 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`email`,`token`,`name`,`segmentId`,`hasUnitType`,`hasUnitQrCode`,`companyId`,`satisfactionSurvey`,`satisfactionSurveyMessage`,`acceptTerms`,`gradeIsRounded`,`gradeSumsWeights`,`hasRoutes`,`systemColor`,`digitalFenceRadius`,`hasExtraItemSignature`,`labelExtraItemSignature`,`hasSSO`,`error`,`background`,`logo`,`companyName`,`usesNameInsteadOfLogo`,`checklistLogo`,`hasUnitChecklistQrCode`,`hasGps`,`isBetaTester`,`hasRegion`,`hasSchedule`,`planId`,`isAdmin`,`languageId`,`userType`,`departments`,`searchEvaluationByLicensePlate`,`hasLooseActionPlan`,`urlSsoLogin`,`checklistSyncDays`,`urlSSOLogout`,`tokenSso`,`usesOcr`,`companyTenant`,`hasWorkflow`,`viewTerms`,`agreeTerms`,`requireDataUpdateBeforeApplying`,`hasTemperatureScaleIntegration`,`hasGeneratePDF`,`hasAnalitycsBi`,`isFreeTrial`,`isTrialExpired`,`isAccountManager`,`hasActionPlanUser`,`hasActionPlan`,`avatarUrl`,`hasDepartment`,`hasNumericInterval`,`hasReprovedEvaluationsTab`,`hasListOnlyUsersOnPA`,`removeHelpCenter`,`hasIotSensors`,`sessionAccessBlocks`,`hasAction`,`hasCalmeVex`,`hasContinuedOnWeb`,`canApproveOrDisapproveChecklist`,`hasRunRunIt`,`config`,`tenantsUrls`,`userTypeHash`,`upgradePlanUrl`,`upgradePlanButtonType`,`expirationTrialDate` FROM `session` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite arguments are 1-based, so the map key at position i is bound at index i + 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block below even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column no row can be matched to a key, so the map keeps all its null values.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose id is not a requested key are skipped; the fields below are read by fixed
        // positions 0 to 73, matching the SELECT list order, so adding or moving a column there
        // needs the same change here.
        if (_map.containsKey(_tmpKey)) {
          final Session _item_1;
          _item_1 = new Session();
          _item_1.setId(_cursor.getLong(0));
          // Nullable text columns are checked with isNull so NULL reaches the setter as null.
          _item_1.setEmail(_cursor.isNull(1) ? null : _cursor.getString(1));
          _item_1.setToken(_cursor.isNull(2) ? null : _cursor.getString(2));
          _item_1.setName(_cursor.isNull(3) ? null : _cursor.getString(3));
          _item_1.setSegmentId(_cursor.getInt(4));
          // Boolean flags are stored as integers; any non-zero value reads as true.
          _item_1.setHasUnitType(_cursor.getInt(5) != 0);
          _item_1.setHasUnitQrCode(_cursor.getInt(6) != 0);
          // Nullable numeric columns are tested with isNull first, so NULL is passed on as a null
          // Integer and not as 0.
          final Integer _tmpCompanyId;
          if (_cursor.isNull(7)) {
            _tmpCompanyId = null;
          } else {
            _tmpCompanyId = _cursor.getInt(7);
          }
          _item_1.setCompanyId(_tmpCompanyId);
          final Integer _tmpSatisfactionSurvey;
          if (_cursor.isNull(8)) {
            _tmpSatisfactionSurvey = null;
          } else {
            _tmpSatisfactionSurvey = _cursor.getInt(8);
          }
          _item_1.setSatisfactionSurvey(_tmpSatisfactionSurvey);
          final String _tmpSatisfactionSurveyMessage;
          if (_cursor.isNull(9)) {
            _tmpSatisfactionSurveyMessage = null;
          } else {
            _tmpSatisfactionSurveyMessage = _cursor.getString(9);
          }
          _item_1.setSatisfactionSurveyMessage(_tmpSatisfactionSurveyMessage);
          _item_1.setAcceptTerms(_cursor.getInt(10) != 0);
          _item_1.setGradeIsRounded(_cursor.getInt(11) != 0);
          _item_1.setGradeSumsWeights(_cursor.getInt(12) != 0);
          _item_1.setHasRoutes(_cursor.getInt(13) != 0);
          final String _tmpSystemColor;
          if (_cursor.isNull(14)) {
            _tmpSystemColor = null;
          } else {
            _tmpSystemColor = _cursor.getString(14);
          }
          _item_1.setSystemColor(_tmpSystemColor);
          final Integer _tmpDigitalFenceRadius;
          if (_cursor.isNull(15)) {
            _tmpDigitalFenceRadius = null;
          } else {
            _tmpDigitalFenceRadius = _cursor.getInt(15);
          }
          _item_1.setDigitalFenceRadius(_tmpDigitalFenceRadius);
          _item_1.setHasExtraItemSignature(_cursor.getInt(16) != 0);
          final String _tmpLabelExtraItemSignature;
          if (_cursor.isNull(17)) {
            _tmpLabelExtraItemSignature = null;
          } else {
            _tmpLabelExtraItemSignature = _cursor.getString(17);
          }
          _item_1.setLabelExtraItemSignature(_tmpLabelExtraItemSignature);
          _item_1.setHasSSO(_cursor.getInt(18) != 0);
          final String _tmpError;
          if (_cursor.isNull(19)) {
            _tmpError = null;
          } else {
            _tmpError = _cursor.getString(19);
          }
          _item_1.setError(_tmpError);
          final String _tmpBackground;
          if (_cursor.isNull(20)) {
            _tmpBackground = null;
          } else {
            _tmpBackground = _cursor.getString(20);
          }
          _item_1.setBackground(_tmpBackground);
          final String _tmpLogo;
          if (_cursor.isNull(21)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _cursor.getString(21);
          }
          _item_1.setLogo(_tmpLogo);
          final String _tmpCompanyName;
          if (_cursor.isNull(22)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _cursor.getString(22);
          }
          _item_1.setCompanyName(_tmpCompanyName);
          _item_1.setUsesNameInsteadOfLogo(_cursor.getInt(23) != 0);
          final String _tmpChecklistLogo;
          if (_cursor.isNull(24)) {
            _tmpChecklistLogo = null;
          } else {
            _tmpChecklistLogo = _cursor.getString(24);
          }
          _item_1.setChecklistLogo(_tmpChecklistLogo);
          _item_1.setHasUnitChecklistQrCode(_cursor.getInt(25) != 0);
          _item_1.setHasGps(_cursor.getInt(26) != 0);
          _item_1.setBetaTester(_cursor.getInt(27) != 0);
          _item_1.setHasRegion(_cursor.getInt(28) != 0);
          _item_1.setHasSchedule(_cursor.getInt(29) != 0);
          final Integer _tmpPlanId;
          if (_cursor.isNull(30)) {
            _tmpPlanId = null;
          } else {
            _tmpPlanId = _cursor.getInt(30);
          }
          _item_1.setPlanId(_tmpPlanId);
          _item_1.setAdmin(_cursor.getInt(31) != 0);
          final Integer _tmpLanguageId;
          if (_cursor.isNull(32)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _cursor.getInt(32);
          }
          _item_1.setLanguageId(_tmpLanguageId);
          final Integer _tmpUserType;
          if (_cursor.isNull(33)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _cursor.getInt(33);
          }
          _item_1.setUserType(_tmpUserType);
          final String _tmp;
          if (_cursor.isNull(34)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(34);
          }
          // departments is stored as one string and rebuilt by IntegerArrayConverter; a NULL
          // column hands null to the converter.
          _item_1.setDepartments(IntegerArrayConverter.fromString(_tmp));
          _item_1.setSearchEvaluationByLicensePlate(_cursor.getInt(35) != 0);
          _item_1.setHasLooseActionPlan(_cursor.getInt(36) != 0);
          final String _tmpUrlSsoLogin;
          if (_cursor.isNull(37)) {
            _tmpUrlSsoLogin = null;
          } else {
            _tmpUrlSsoLogin = _cursor.getString(37);
          }
          _item_1.setUrlSsoLogin(_tmpUrlSsoLogin);
          final String _tmpChecklistSyncDays;
          if (_cursor.isNull(38)) {
            _tmpChecklistSyncDays = null;
          } else {
            _tmpChecklistSyncDays = _cursor.getString(38);
          }
          // checklistSyncDays is kept as text, read as a string and not parsed here.
          _item_1.setChecklistSyncDays(_tmpChecklistSyncDays);
          final String _tmpUrlSSOLogout;
          if (_cursor.isNull(39)) {
            _tmpUrlSSOLogout = null;
          } else {
            _tmpUrlSSOLogout = _cursor.getString(39);
          }
          _item_1.setUrlSSOLogout(_tmpUrlSSOLogout);
          final String _tmpTokenSso;
          if (_cursor.isNull(40)) {
            _tmpTokenSso = null;
          } else {
            _tmpTokenSso = _cursor.getString(40);
          }
          _item_1.setTokenSso(_tmpTokenSso);
          _item_1.setUsesOcr(_cursor.getInt(41) != 0);
          _item_1.setCompanyTenant(_cursor.getInt(42) != 0);
          _item_1.setHasWorkflow(_cursor.getInt(43) != 0);
          _item_1.setViewTerms(_cursor.getInt(44) != 0);
          _item_1.setAgreeTerms(_cursor.getInt(45) != 0);
          _item_1.setRequireDataUpdateBeforeApplying(_cursor.getInt(46) != 0);
          _item_1.setHasTemperatureScaleIntegration(_cursor.getInt(47) != 0);
          _item_1.setHasGeneratePDF(_cursor.getInt(48) != 0);
          _item_1.setHasAnalitycsBi(_cursor.getInt(49) != 0);
          _item_1.setFreeTrial(_cursor.getInt(50) != 0);
          _item_1.setTrialExpired(_cursor.getInt(51) != 0);
          _item_1.setAccountManager(_cursor.getInt(52) != 0);
          _item_1.setHasActionPlanUser(_cursor.getInt(53) != 0);
          _item_1.setHasActionPlan(_cursor.getInt(54) != 0);
          final String _tmpAvatarUrl;
          if (_cursor.isNull(55)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(55);
          }
          _item_1.setAvatarUrl(_tmpAvatarUrl);
          _item_1.setHasDepartment(_cursor.getInt(56) != 0);
          _item_1.setHasNumericInterval(_cursor.getInt(57) != 0);
          _item_1.setHasReprovedEvaluationsTab(_cursor.getInt(58) != 0);
          _item_1.setHasListOnlyUsersOnPA(_cursor.getInt(59) != 0);
          _item_1.setRemoveHelpCenter(_cursor.getInt(60) != 0);
          _item_1.setHasIotSensors(_cursor.getInt(61) != 0);
          final String _tmp_1;
          if (_cursor.isNull(62)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(62);
          }
          // Access blocks are stored as one string and rebuilt into a list by
          // AccessBlockListConverter; NULL is passed to it as null.
          _item_1.setSessionAccessBlocks(AccessBlockListConverter.fromString(_tmp_1));
          final Boolean _tmpHasAction;
          final Integer _tmp_2;
          if (_cursor.isNull(63)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(63);
          }
          // hasAction keeps three states: NULL stays null, 0 becomes false and any other integer
          // becomes true.
          _tmpHasAction = _tmp_2 == null ? null : _tmp_2 != 0;
          _item_1.setHasAction(_tmpHasAction);
          _item_1.setHasStartedOnWeb(_cursor.getInt(64) != 0);
          _item_1.setHasContinuedOnWeb(_cursor.getInt(65) != 0);
          _item_1.setCanApproveOrDisapproveChecklist(_cursor.getInt(66) != 0);
          _item_1.setHasRunRunIt(_cursor.getInt(67) != 0);
          final String _tmpConfig;
          if (_cursor.isNull(68)) {
            _tmpConfig = null;
          } else {
            _tmpConfig = _cursor.getString(68);
          }
          _item_1.setConfig(_tmpConfig);
          final String _tmpTenantsUrls;
          if (_cursor.isNull(69)) {
            _tmpTenantsUrls = null;
          } else {
            _tmpTenantsUrls = _cursor.getString(69);
          }
          _item_1.setTenantsUrls(_tmpTenantsUrls);
          final String _tmpUserTypeHash;
          if (_cursor.isNull(70)) {
            _tmpUserTypeHash = null;
          } else {
            _tmpUserTypeHash = _cursor.getString(70);
          }
          _item_1.setUserTypeHash(_tmpUserTypeHash);
          final String _tmpUpgradePlanUrl;
          if (_cursor.isNull(71)) {
            _tmpUpgradePlanUrl = null;
          } else {
            _tmpUpgradePlanUrl = _cursor.getString(71);
          }
          _item_1.setUpgradePlanUrl(_tmpUpgradePlanUrl);
          final String _tmpUpgradePlanButtonType;
          if (_cursor.isNull(72)) {
            _tmpUpgradePlanButtonType = null;
          } else {
            _tmpUpgradePlanButtonType = _cursor.getString(72);
          }
          _item_1.setUpgradePlanButtonType(_tmpUpgradePlanButtonType);
          final String _tmpExpirationTrialDate;
          if (_cursor.isNull(73)) {
            _tmpExpirationTrialDate = null;
          } else {
            _tmpExpirationTrialDate = _cursor.getString(73);
          }
          _item_1.setExpirationTrialDate(_tmpExpirationTrialDate);
          // Replaces the null placeholder for this key, so the caller finds the loaded Session
          // under the same session id it put in.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list, so no converter instances need to be supplied for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the active_session row with the highest id, whatever its isLogged value, together with
   * its Session, or null when no row exists. The INNER JOIN leaves out active_session rows whose
   * sessionId has no session row.
   */
  @Override
  public ActiveSessionRelation getActiveSession() {
    // ORDER BY act.id DESC with LIMIT 1 keeps only the newest row, so at most one sessionId is
    // collected below; with rows of id 3 and 5, id 5 is returned.
    final String _sql = "SELECT s.*, sdp.*, act.*, act.id FROM active_session act INNER JOIN session s ON act.sessionId = s.id LEFT JOIN session_data_pagination sdp ON sdp.sessionId = s.id ORDER BY act.id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking read is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Columns are found by name in the joined result; the Session is not read from the s.*
      // columns but loaded separately by fetchRelationshipSession.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDate");
      final int _cursorIndexOfLogoutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutDate");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogged");
      final int _cursorIndexOfLastDataUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDataUpdate");
      final int _cursorIndexOfLastUpdateAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAppVersion");
      final int _cursorIndexOfLastUpdateOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateOsVersion");
      final int _cursorIndexOfLastLoginAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginAppVersion");
      final int _cursorIndexOfLastLoginOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginOsVersion");
      // Keys placed here with null values are the input that fetchRelationshipSession fills in.
      final LongSparseArray<Session> _collectionSession = new LongSparseArray<Session>();
      // First pass: gather every non-null sessionId before the related sessions are loaded in one
      // query.
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfSessionId);
        }
        if (_tmpKey != null) {
          _collectionSession.put(_tmpKey, null);
        }
      }
      // Rewinds to before the first row so the cursor can be read a second time for mapping.
      _cursor.moveToPosition(-1);
      fetchRelationshipSession(_collectionSession);
      final ActiveSessionRelation _result;
      if (_cursor.moveToFirst()) {
        final ActiveSession _tmpActiveSession;
        // The ActiveSession is null only when all eleven of its columns are NULL; if any one holds
        // a value the object is built.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfLoginDate) && _cursor.isNull(_cursorIndexOfLogoutDate) && _cursor.isNull(_cursorIndexOfLogged) && _cursor.isNull(_cursorIndexOfLastDataUpdate) && _cursor.isNull(_cursorIndexOfLastUpdateAppVersion) && _cursor.isNull(_cursorIndexOfLastUpdateOsVersion) && _cursor.isNull(_cursorIndexOfLastLoginAppVersion) && _cursor.isNull(_cursorIndexOfLastLoginOsVersion)) {
          _tmpActiveSession = null;
        } else {
          _tmpActiveSession = new ActiveSession();
          // id and sessionId are read as primitive longs without a null check.
          _tmpActiveSession.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpActiveSession.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
          _tmpActiveSession.setSessionId(_cursor.getLong(_cursorIndexOfSessionId));
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfLoginDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLoginDate);
          }
          // DateConverter.toDate receives null for a NULL column, so a missing date stays missing
          // on the entity.
          _tmpActiveSession.setLoginDate(DateConverter.toDate(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLogoutDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLogoutDate);
          }
          _tmpActiveSession.setLogoutDate(DateConverter.toDate(_tmp_1));
          final boolean _tmpIsLogged;
          final int _tmp_2;
          // isLogged is read as an integer and mapped back to a boolean, with non-zero meaning
          // true.
          _tmp_2 = _cursor.getInt(_cursorIndexOfLogged);
          _tmpIsLogged = _tmp_2 != 0;
          _tmpActiveSession.setLogged(_tmpIsLogged);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLastDataUpdate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastDataUpdate);
          }
          _tmpActiveSession.setLastDataUpdate(DateConverter.toDate(_tmp_3));
          final String _tmpLastUpdateAppVersion;
          if (_cursor.isNull(_cursorIndexOfLastUpdateAppVersion)) {
            _tmpLastUpdateAppVersion = null;
          } else {
            _tmpLastUpdateAppVersion = _cursor.getString(_cursorIndexOfLastUpdateAppVersion);
          }
          _tmpActiveSession.setLastUpdateAppVersion(_tmpLastUpdateAppVersion);
          final String _tmpLastUpdateOsVersion;
          if (_cursor.isNull(_cursorIndexOfLastUpdateOsVersion)) {
            _tmpLastUpdateOsVersion = null;
          } else {
            _tmpLastUpdateOsVersion = _cursor.getString(_cursorIndexOfLastUpdateOsVersion);
          }
          _tmpActiveSession.setLastUpdateOsVersion(_tmpLastUpdateOsVersion);
          final String _tmpLastLoginAppVersion;
          if (_cursor.isNull(_cursorIndexOfLastLoginAppVersion)) {
            _tmpLastLoginAppVersion = null;
          } else {
            _tmpLastLoginAppVersion = _cursor.getString(_cursorIndexOfLastLoginAppVersion);
          }
          _tmpActiveSession.setLastLoginAppVersion(_tmpLastLoginAppVersion);
          final String _tmpLastLoginOsVersion;
          if (_cursor.isNull(_cursorIndexOfLastLoginOsVersion)) {
            _tmpLastLoginOsVersion = null;
          } else {
            _tmpLastLoginOsVersion = _cursor.getString(_cursorIndexOfLastLoginOsVersion);
          }
          _tmpActiveSession.setLastLoginOsVersion(_tmpLastLoginOsVersion);
        }
        final Session _tmpSession;
        final Long _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfSessionId);
        }
        if (_tmpKey_1 != null) {
          // Looks up the Session that fetchRelationshipSession stored under this key; it is null
          // when no session row matched.
          _tmpSession = _collectionSession.get(_tmpKey_1);
        } else {
          _tmpSession = null;
        }
        // A relation object is created whenever a row exists, even if both of its parts are null.
        _result = new ActiveSessionRelation();
        _result.activeSession = _tmpActiveSession;
        _result.session = _tmpSession;
      } else {
        // With no row the caller receives null rather than an empty relation.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally happens even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same flow as getActiveSession, but only rows with isLogged = 1 qualify: with row 3 logged and
   * row 4 not logged, row 3 is returned, and with none logged the result is null.
   */
  @Override
  public ActiveSessionRelation getLoggedActiveSession() {
    final String _sql = "SELECT s.*, sdp.*, act.*, act.id FROM active_session act INNER JOIN session s ON act.sessionId = s.id LEFT JOIN session_data_pagination sdp ON sdp.sessionId = s.id WHERE act.isLogged = 1 ORDER BY act.id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDate");
      final int _cursorIndexOfLogoutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutDate");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogged");
      final int _cursorIndexOfLastDataUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDataUpdate");
      final int _cursorIndexOfLastUpdateAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAppVersion");
      final int _cursorIndexOfLastUpdateOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateOsVersion");
      final int _cursorIndexOfLastLoginAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginAppVersion");
      final int _cursorIndexOfLastLoginOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginOsVersion");
      final LongSparseArray<Session> _collectionSession = new LongSparseArray<Session>();
      // First pass collects the sessionId of the single candidate row for the follow-up session
      // query.
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfSessionId);
        }
        if (_tmpKey != null) {
          _collectionSession.put(_tmpKey, null);
        }
      }
      // Rewinds so the mapping pass below starts from the first row again.
      _cursor.moveToPosition(-1);
      fetchRelationshipSession(_collectionSession);
      final ActiveSessionRelation _result;
      // moveToFirst fails only when no logged row joined to a session, which leads to the null
      // result.
      if (_cursor.moveToFirst()) {
        final ActiveSession _tmpActiveSession;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfLoginDate) && _cursor.isNull(_cursorIndexOfLogoutDate) && _cursor.isNull(_cursorIndexOfLogged) && _cursor.isNull(_cursorIndexOfLastDataUpdate) && _cursor.isNull(_cursorIndexOfLastUpdateAppVersion) && _cursor.isNull(_cursorIndexOfLastUpdateOsVersion) && _cursor.isNull(_cursorIndexOfLastLoginAppVersion) && _cursor.isNull(_cursorIndexOfLastLoginOsVersion)) {
          _tmpActiveSession = null;
        } else {
          _tmpActiveSession = new ActiveSession();
          _tmpActiveSession.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpActiveSession.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
          _tmpActiveSession.setSessionId(_cursor.getLong(_cursorIndexOfSessionId));
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfLoginDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLoginDate);
          }
          _tmpActiveSession.setLoginDate(DateConverter.toDate(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLogoutDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLogoutDate);
          }
          _tmpActiveSession.setLogoutDate(DateConverter.toDate(_tmp_1));
          final boolean _tmpIsLogged;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfLogged);
          _tmpIsLogged = _tmp_2 != 0;
          _tmpActiveSession.setLogged(_tmpIsLogged);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLastDataUpdate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastDataUpdate);
          }
          _tmpActiveSession.setLastDataUpdate(DateConverter.toDate(_tmp_3));
          final String _tmpLastUpdateAppVersion;
          if (_cursor.isNull(_cursorIndexOfLastUpdateAppVersion)) {
            _tmpLastUpdateAppVersion = null;
          } else {
            _tmpLastUpdateAppVersion = _cursor.getString(_cursorIndexOfLastUpdateAppVersion);
          }
          _tmpActiveSession.setLastUpdateAppVersion(_tmpLastUpdateAppVersion);
          final String _tmpLastUpdateOsVersion;
          if (_cursor.isNull(_cursorIndexOfLastUpdateOsVersion)) {
            _tmpLastUpdateOsVersion = null;
          } else {
            _tmpLastUpdateOsVersion = _cursor.getString(_cursorIndexOfLastUpdateOsVersion);
          }
          _tmpActiveSession.setLastUpdateOsVersion(_tmpLastUpdateOsVersion);
          final String _tmpLastLoginAppVersion;
          if (_cursor.isNull(_cursorIndexOfLastLoginAppVersion)) {
            _tmpLastLoginAppVersion = null;
          } else {
            _tmpLastLoginAppVersion = _cursor.getString(_cursorIndexOfLastLoginAppVersion);
          }
          _tmpActiveSession.setLastLoginAppVersion(_tmpLastLoginAppVersion);
          final String _tmpLastLoginOsVersion;
          if (_cursor.isNull(_cursorIndexOfLastLoginOsVersion)) {
            _tmpLastLoginOsVersion = null;
          } else {
            _tmpLastLoginOsVersion = _cursor.getString(_cursorIndexOfLastLoginOsVersion);
          }
          _tmpActiveSession.setLastLoginOsVersion(_tmpLastLoginOsVersion);
        }
        final Session _tmpSession;
        final Long _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfSessionId);
        }
        if (_tmpKey_1 != null) {
          // The Session comes from the second query, keyed by this row's sessionId.
          _tmpSession = _collectionSession.get(_tmpKey_1);
        } else {
          _tmpSession = null;
        }
        _result = new ActiveSessionRelation();
        _result.activeSession = _tmpActiveSession;
        _result.session = _tmpSession;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces the row and returns the row id that the insert adapter reports; for an
   * entity with id 0 this is the newly assigned key.
   */
  @Override
  public long insert(final ActiveSession activeSession) {
    __db.assertNotSuspendingTransaction();
    // The write runs in its own transaction: setTransactionSuccessful before endTransaction
    // commits it, and an exception skips that call so endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfActiveSession.insertAndReturnId(activeSession);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of the row whose id matches the entity and returns nothing; the count of
   * affected rows from handle is not passed on.
   */
  @Override
  public void updateActiveSession(final ActiveSession activeSession) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same commit or roll-back pattern as insert: a thrown exception skips
      // setTransactionSuccessful and the update is undone.
      __updateAdapterOfActiveSession.handle(activeSession);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
