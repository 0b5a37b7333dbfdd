/*
 * Stores and loads the `session` row through Room. The constructor builds two reusable statement
 * adapters: one runs INSERT OR REPLACE, the other runs UPDATE OR ABORT keyed on `id`. Both copy a
 * Session's getters into positional parameters in the same column order. insert and updateSession
 * each wrap one adapter call in a database transaction. getSessionByEmail runs a pooled
 * one-argument query, maps the first row back through the Session setters, and returns null when
 * nothing matches. On both paths, booleans travel as 0/1 integers, nullable values as SQL NULL,
 * and the department and access-block lists as strings produced by static converters.
 */
package br.com.rz2.checklistfacil.session.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.rz2.checklistfacil.session.converter.AccessBlockListConverter;
import br.com.rz2.checklistfacil.session.converter.IntegerArrayConverter;
import br.com.rz2.checklistfacil.session.model.Session;

import java.util.Collections;
import java.util.List;

/**
 * Implements SessionDao on top of one RoomDatabase. The three final fields are set once in the
 * constructor and then shared by every call. Reads and writes must agree on the mapping between
 * Session properties and `session` columns. That mapping is spelled out three times (insert
 * binding, update binding, cursor reading), so any column change has to be made in all three
 * places and in both SQL strings.
 */
public final class SessionDao_Impl implements SessionDao {
    /**
     * The database handle every method goes through. It opens and ends the transactions in insert
     * and updateSession, runs the query in getSessionByEmail, and both adapters are built on it so
     * they acquire their statements from the same database.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call, so the 74-column SQL text and
     * its binding logic are not rebuilt per save.
     */
    private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

    /**
     * Although the adapter type also serves deletes, its query here is an UPDATE. Only
     * updateSession uses it.
     */
    private final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

    /**
     * Only records the SQL text and binding rules for the two adapters; no SQL is executed here.
     * Statements run later, when insert or updateSession is called, so the database passed in must
     * still be open then.
     */
    public SessionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the statement text and bind fills its parameters for one Session.
        // insert drives both through insertAndReturnId, which binds this Session and executes the
        // statement.
        this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE changes what happens on a uniqueness conflict, such as saving a
                // Session whose id is already stored: SQLite deletes the old row and inserts this
                // one instead of failing. Saving the same session twice therefore leaves one row
                // with the newest values. The column order here fixes the bind positions, from
                // `id` at 1 to `expirationTrialDate` at 74.
                return "INSERT OR REPLACE INTO `session` (`id`,`email`,`token`,`name`,`segmentId`,`hasUnitType`,`hasUnitQrCode`,`companyId`,`satisfactionSurvey`,`satisfactionSurveyMessage`,`acceptTerms`,`gradeIsRounded`,`gradeSumsWeights`,`hasRoutes`,`systemColor`,`digitalFenceRadius`,`hasExtraItemSignature`,`labelExtraItemSignature`,`hasSSO`,`error`,`background`,`logo`,`companyName`,`usesNameInsteadOfLogo`,`checklistLogo`,`hasUnitChecklistQrCode`,`hasGps`,`isBetaTester`,`hasRegion`,`hasSchedule`,`planId`,`isAdmin`,`languageId`,`userType`,`departments`,`searchEvaluationByLicensePlate`,`hasLooseActionPlan`,`urlSsoLogin`,`checklistSyncDays`,`urlSSOLogout`,`tokenSso`,`usesOcr`,`companyTenant`,`hasWorkflow`,`viewTerms`,`agreeTerms`,`requireDataUpdateBeforeApplying`,`hasTemperatureScaleIntegration`,`hasGeneratePDF`,`hasAnalitycsBi`,`isFreeTrial`,`isTrialExpired`,`isAccountManager`,`hasActionPlanUser`,`hasActionPlan`,`avatarUrl`,`hasDepartment`,`hasNumericInterval`,`hasReprovedEvaluationsTab`,`hasListOnlyUsersOnPA`,`removeHelpCenter`,`hasIotSensors`,`sessionAccessBlocks`,`hasAction`,`hasCalmeVex`,`hasContinuedOnWeb`,`canApproveOrDisapproveChecklist`,`hasRunRunIt`,`config`,`tenantsUrls`,`userTypeHash`,`upgradePlanUrl`,`upgradePlanButtonType`,`expirationTrialDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Session value) {
                // getId is bound with no null branch, so `id` always receives a number: whatever
                // value the getter returns.
                statement.bindLong(1, value.getId());
                // Nullable text: a null getter result becomes SQL NULL rather than an empty
                // string, and getSessionByEmail reads NULL back as null. The same pattern repeats
                // for every String column below.
                if (value.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEmail());
                }
                // The token column follows the same NULL-or-text rule. A Session without a token
                // is stored with NULL, not left out of the row.
                if (value.getToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getToken());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                // segmentId has no null check here and is read back with getInt without an isNull
                // test, so it is handled as a plain number on both paths.
                statement.bindLong(5, value.getSegmentId());
                final int _tmp;
                // Booleans are stored as 1 for true and 0 for false. The reader turns any nonzero
                // value into true, so these two values round-trip exactly. Every other primitive
                // boolean below uses this same conversion.
                _tmp = value.hasUnitType() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.hasUnitQrCode() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                // companyId may be null. Null stores NULL; otherwise the number goes through
                // bindLong, widened to long with no change in value (42 is stored as 42). The
                // reader restores it as an Integer, keeping null distinct from 0.
                if (value.getCompanyId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getCompanyId());
                }
                // satisfactionSurvey uses the same nullable-number rule as companyId, so an absent
                // value stays NULL instead of becoming 0.
                if (value.getSatisfactionSurvey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getSatisfactionSurvey());
                }
                if (value.getSatisfactionSurveyMessage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getSatisfactionSurveyMessage());
                }
                final int _tmp_2;
                // The `acceptTerms` column is filled from hasAcceptTerms, and the reader puts it
                // back with setAcceptTerms. The column name and the getter name differ, but they
                // stay paired through this position.
                _tmp_2 = value.hasAcceptTerms() ? 1 : 0;
                statement.bindLong(11, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isGradeIsRounded() ? 1 : 0;
                statement.bindLong(12, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isGradeSumsWeights() ? 1 : 0;
                statement.bindLong(13, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.hasRoutes() ? 1 : 0;
                statement.bindLong(14, _tmp_5);
                if (value.getSystemColor() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getSystemColor());
                }
                // digitalFenceRadius keeps a missing value as NULL instead of 0. The reader can
                // then tell "no radius" apart from a radius of zero.
                if (value.getDigitalFenceRadius() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.getDigitalFenceRadius());
                }
                final int _tmp_6;
                _tmp_6 = value.isHasExtraItemSignature() ? 1 : 0;
                statement.bindLong(17, _tmp_6);
                if (value.getLabelExtraItemSignature() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getLabelExtraItemSignature());
                }
                final int _tmp_7;
                // The hasSSO flag is stored as 1 or 0. SSO-related text (login URL, logout URL,
                // token) sits in separate nullable columns at 38, 40 and 41.
                _tmp_7 = value.hasSSO() ? 1 : 0;
                statement.bindLong(19, _tmp_7);
                if (value.getError() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getError());
                }
                if (value.getBackground() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getBackground());
                }
                if (value.getLogo() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getLogo());
                }
                if (value.getCompanyName() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getCompanyName());
                }
                final int _tmp_8;
                _tmp_8 = value.isUsesNameInsteadOfLogo() ? 1 : 0;
                statement.bindLong(24, _tmp_8);
                if (value.getChecklistLogo() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getChecklistLogo());
                }
                final int _tmp_9;
                _tmp_9 = value.hasUnitChecklistQrCode() ? 1 : 0;
                statement.bindLong(26, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.isHasGps() ? 1 : 0;
                statement.bindLong(27, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.isBetaTester() ? 1 : 0;
                statement.bindLong(28, _tmp_11);
                final int _tmp_12;
                _tmp_12 = value.hasRegion() ? 1 : 0;
                statement.bindLong(29, _tmp_12);
                final int _tmp_13;
                _tmp_13 = value.hasSchedule() ? 1 : 0;
                statement.bindLong(30, _tmp_13);
                // planId, languageId (33) and userType (34) all follow the nullable-number rule.
                // Each is bound with bindLong only when present.
                if (value.getPlanId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, value.getPlanId());
                }
                final int _tmp_14;
                _tmp_14 = value.isAdmin() ? 1 : 0;
                statement.bindLong(32, _tmp_14);
                if (value.getLanguageId() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, value.getLanguageId());
                }
                if (value.getUserType() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, value.getUserType());
                }
                // departments is first turned into a string by IntegerArrayConverter. The null
                // check is on the converter's result, not on the list, so the converter decides
                // when the column becomes NULL. getSessionByEmail reverses this with
                // IntegerArrayConverter.fromString, and the two conversions must stay inverses for
                // the list to round-trip.
                final String _tmp_15 = IntegerArrayConverter.fromIntegerArray(value.getDepartments());
                if (_tmp_15 == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, _tmp_15);
                }
                final int _tmp_16;
                _tmp_16 = value.isSearchEvaluationByLicensePlate() ? 1 : 0;
                statement.bindLong(36, _tmp_16);
                final int _tmp_17;
                _tmp_17 = value.hasLooseActionPlan() ? 1 : 0;
                statement.bindLong(37, _tmp_17);
                if (value.getUrlSsoLogin() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, value.getUrlSsoLogin());
                }
                // checklistSyncDays is bound as text, not a number, and the reader uses getString
                // for it. A numeric value is only kept if the getter already supplies it as a
                // string.
                if (value.getChecklistSyncDays() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getChecklistSyncDays());
                }
                if (value.getUrlSSOLogout() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, value.getUrlSSOLogout());
                }
                if (value.getTokenSso() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, value.getTokenSso());
                }
                // usesOcr is bound at 42. The flags that follow keep the column order through
                // position 62, each as 1 or 0.
                final int _tmp_18;
                _tmp_18 = value.usesOcr() ? 1 : 0;
                statement.bindLong(42, _tmp_18);
                final int _tmp_19;
                _tmp_19 = value.isCompanyTenant() ? 1 : 0;
                statement.bindLong(43, _tmp_19);
                final int _tmp_20;
                _tmp_20 = value.isHasWorkflow() ? 1 : 0;
                statement.bindLong(44, _tmp_20);
                final int _tmp_21;
                _tmp_21 = value.isViewTerms() ? 1 : 0;
                statement.bindLong(45, _tmp_21);
                final int _tmp_22;
                _tmp_22 = value.isAgreeTerms() ? 1 : 0;
                statement.bindLong(46, _tmp_22);
                final int _tmp_23;
                _tmp_23 = value.isRequireDataUpdateBeforeApplying() ? 1 : 0;
                statement.bindLong(47, _tmp_23);
                final int _tmp_24;
                _tmp_24 = value.isHasTemperatureScaleIntegration() ? 1 : 0;
                statement.bindLong(48, _tmp_24);
                final int _tmp_25;
                _tmp_25 = value.hasGeneratePDF() ? 1 : 0;
                statement.bindLong(49, _tmp_25);
                // The getter and column keep the spelling hasAnalitycsBi. Both SQL strings and the
                // cursor lookup use that exact column name, so spelling must match on every path.
                final int _tmp_26;
                _tmp_26 = value.hasAnalitycsBi() ? 1 : 0;
                statement.bindLong(50, _tmp_26);
                final int _tmp_27;
                _tmp_27 = value.isFreeTrial() ? 1 : 0;
                statement.bindLong(51, _tmp_27);
                final int _tmp_28;
                _tmp_28 = value.isTrialExpired() ? 1 : 0;
                statement.bindLong(52, _tmp_28);
                final int _tmp_29;
                _tmp_29 = value.isAccountManager() ? 1 : 0;
                statement.bindLong(53, _tmp_29);
                final int _tmp_30;
                _tmp_30 = value.isHasActionPlanUser() ? 1 : 0;
                statement.bindLong(54, _tmp_30);
                final int _tmp_31;
                _tmp_31 = value.isHasActionPlan() ? 1 : 0;
                statement.bindLong(55, _tmp_31);
                // avatarUrl is nullable text and is stored as NULL when absent.
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, value.getAvatarUrl());
                }
                final int _tmp_32;
                _tmp_32 = value.isHasDepartment() ? 1 : 0;
                statement.bindLong(57, _tmp_32);
                final int _tmp_33;
                _tmp_33 = value.isHasNumericInterval() ? 1 : 0;
                statement.bindLong(58, _tmp_33);
                final int _tmp_34;
                _tmp_34 = value.isHasReprovedEvaluationsTab() ? 1 : 0;
                statement.bindLong(59, _tmp_34);
                final int _tmp_35;
                _tmp_35 = value.isHasListOnlyUsersOnPA() ? 1 : 0;
                statement.bindLong(60, _tmp_35);
                final int _tmp_36;
                _tmp_36 = value.isRemoveHelpCenter() ? 1 : 0;
                statement.bindLong(61, _tmp_36);
                final int _tmp_37;
                _tmp_37 = value.isHasIotSensors() ? 1 : 0;
                statement.bindLong(62, _tmp_37);
                // sessionAccessBlocks is stored as a string produced by
                // AccessBlockListConverter.fromListArray, with the same rule as departments: a
                // null converter result means a NULL column. On read,
                // AccessBlockListConverter.fromString rebuilds the value.
                final String _tmp_38 = AccessBlockListConverter.fromListArray(value.getSessionAccessBlocks());
                if (_tmp_38 == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindString(63, _tmp_38);
                }
                // hasAction is a nullable Boolean and is stored in three states: null becomes
                // NULL, true becomes 1, false becomes 0. The intermediate Integer keeps "not set"
                // apart from false instead of folding it into 0. The reader reverses this mapping
                // exactly.
                final Integer _tmp_39;
                if (value.getHasAction() == null) {
                    _tmp_39 = null;
                } else {
                    _tmp_39 = (value.getHasAction()) ? 1 : 0;
                }
                if (_tmp_39 == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindLong(64, _tmp_39);
                }
                // Position 65 is the column `hasCalmeVex`, and it receives isHasStartedOnWeb. The
                // reader fetches that same column into setHasStartedOnWeb, so property and column
                // stay paired on both paths despite the different names. Renaming only one side
                // would move this value into a different column.
                final int _tmp_40;
                _tmp_40 = value.isHasStartedOnWeb() ? 1 : 0;
                statement.bindLong(65, _tmp_40);
                final int _tmp_41;
                _tmp_41 = value.isHasContinuedOnWeb() ? 1 : 0;
                statement.bindLong(66, _tmp_41);
                final int _tmp_42;
                _tmp_42 = value.isCanApproveOrDisapproveChecklist() ? 1 : 0;
                statement.bindLong(67, _tmp_42);
                final int _tmp_43;
                _tmp_43 = value.isHasRunRunIt() ? 1 : 0;
                statement.bindLong(68, _tmp_43);
                // config and the URL and label columns after it are nullable text. Each is stored
                // as NULL when the getter returns null.
                if (value.getConfig() == null) {
                    statement.bindNull(69);
                } else {
                    statement.bindString(69, value.getConfig());
                }
                if (value.getTenantsUrls() == null) {
                    statement.bindNull(70);
                } else {
                    statement.bindString(70, value.getTenantsUrls());
                }
                if (value.getUserTypeHash() == null) {
                    statement.bindNull(71);
                } else {
                    statement.bindString(71, value.getUserTypeHash());
                }
                if (value.getUpgradePlanUrl() == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindString(72, value.getUpgradePlanUrl());
                }
                if (value.getUpgradePlanButtonType() == null) {
                    statement.bindNull(73);
                } else {
                    statement.bindString(73, value.getUpgradePlanButtonType());
                }
                // Position 74 is the last column in the INSERT list. Once it is bound, every
                // parameter in the statement has a value.
                if (value.getExpirationTrialDate() == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindString(74, value.getExpirationTrialDate());
                }
            }
        };
        // handle(session) binds this Session through the bind below and runs the UPDATE. It
        // returns the number of changed rows, which updateSession does not use.
        this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation stop this statement, undo its partial
                // changes, and throw out of updateSession. Only the row whose `id` equals the
                // bound key is touched. If no such row exists, nothing is written and no error is
                // raised; insert, by contrast, would create the row.
                return "UPDATE OR ABORT `session` SET `id` = ?,`email` = ?,`token` = ?,`name` = ?,`segmentId` = ?,`hasUnitType` = ?,`hasUnitQrCode` = ?,`companyId` = ?,`satisfactionSurvey` = ?,`satisfactionSurveyMessage` = ?,`acceptTerms` = ?,`gradeIsRounded` = ?,`gradeSumsWeights` = ?,`hasRoutes` = ?,`systemColor` = ?,`digitalFenceRadius` = ?,`hasExtraItemSignature` = ?,`labelExtraItemSignature` = ?,`hasSSO` = ?,`error` = ?,`background` = ?,`logo` = ?,`companyName` = ?,`usesNameInsteadOfLogo` = ?,`checklistLogo` = ?,`hasUnitChecklistQrCode` = ?,`hasGps` = ?,`isBetaTester` = ?,`hasRegion` = ?,`hasSchedule` = ?,`planId` = ?,`isAdmin` = ?,`languageId` = ?,`userType` = ?,`departments` = ?,`searchEvaluationByLicensePlate` = ?,`hasLooseActionPlan` = ?,`urlSsoLogin` = ?,`checklistSyncDays` = ?,`urlSSOLogout` = ?,`tokenSso` = ?,`usesOcr` = ?,`companyTenant` = ?,`hasWorkflow` = ?,`viewTerms` = ?,`agreeTerms` = ?,`requireDataUpdateBeforeApplying` = ?,`hasTemperatureScaleIntegration` = ?,`hasGeneratePDF` = ?,`hasAnalitycsBi` = ?,`isFreeTrial` = ?,`isTrialExpired` = ?,`isAccountManager` = ?,`hasActionPlanUser` = ?,`hasActionPlan` = ?,`avatarUrl` = ?,`hasDepartment` = ?,`hasNumericInterval` = ?,`hasReprovedEvaluationsTab` = ?,`hasListOnlyUsersOnPA` = ?,`removeHelpCenter` = ?,`hasIotSensors` = ?,`sessionAccessBlocks` = ?,`hasAction` = ?,`hasCalmeVex` = ?,`hasContinuedOnWeb` = ?,`canApproveOrDisapproveChecklist` = ?,`hasRunRunIt` = ?,`config` = ?,`tenantsUrls` = ?,`userTypeHash` = ?,`upgradePlanUrl` = ?,`upgradePlanButtonType` = ?,`expirationTrialDate` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Session value) {
                // Position 1 sets `id` to the same value that position 75 uses to find the row.
                // The key never changes through this statement.
                statement.bindLong(1, value.getId());
                if (value.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEmail());
                }
                if (value.getToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getToken());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                // segmentId is written unconditionally here as well, so an update always
                // overwrites it, even when the caller meant to change only other fields.
                statement.bindLong(5, value.getSegmentId());
                final int _tmp;
                _tmp = value.hasUnitType() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.hasUnitQrCode() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (value.getCompanyId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getCompanyId());
                }
                if (value.getSatisfactionSurvey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getSatisfactionSurvey());
                }
                if (value.getSatisfactionSurveyMessage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getSatisfactionSurveyMessage());
                }
                final int _tmp_2;
                _tmp_2 = value.hasAcceptTerms() ? 1 : 0;
                statement.bindLong(11, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isGradeIsRounded() ? 1 : 0;
                statement.bindLong(12, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isGradeSumsWeights() ? 1 : 0;
                statement.bindLong(13, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.hasRoutes() ? 1 : 0;
                statement.bindLong(14, _tmp_5);
                if (value.getSystemColor() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getSystemColor());
                }
                // As on insert, a null radius overwrites any stored radius with NULL. An update
                // always replaces the whole row's values, never only the non-null ones.
                if (value.getDigitalFenceRadius() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.getDigitalFenceRadius());
                }
                final int _tmp_6;
                _tmp_6 = value.isHasExtraItemSignature() ? 1 : 0;
                statement.bindLong(17, _tmp_6);
                if (value.getLabelExtraItemSignature() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getLabelExtraItemSignature());
                }
                final int _tmp_7;
                _tmp_7 = value.hasSSO() ? 1 : 0;
                statement.bindLong(19, _tmp_7);
                if (value.getError() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getError());
                }
                if (value.getBackground() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getBackground());
                }
                if (value.getLogo() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getLogo());
                }
                if (value.getCompanyName() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getCompanyName());
                }
                final int _tmp_8;
                _tmp_8 = value.isUsesNameInsteadOfLogo() ? 1 : 0;
                statement.bindLong(24, _tmp_8);
                if (value.getChecklistLogo() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getChecklistLogo());
                }
                final int _tmp_9;
                _tmp_9 = value.hasUnitChecklistQrCode() ? 1 : 0;
                statement.bindLong(26, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.isHasGps() ? 1 : 0;
                statement.bindLong(27, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.isBetaTester() ? 1 : 0;
                statement.bindLong(28, _tmp_11);
                final int _tmp_12;
                _tmp_12 = value.hasRegion() ? 1 : 0;
                statement.bindLong(29, _tmp_12);
                final int _tmp_13;
                _tmp_13 = value.hasSchedule() ? 1 : 0;
                statement.bindLong(30, _tmp_13);
                if (value.getPlanId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, value.getPlanId());
                }
                final int _tmp_14;
                _tmp_14 = value.isAdmin() ? 1 : 0;
                statement.bindLong(32, _tmp_14);
                if (value.getLanguageId() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, value.getLanguageId());
                }
                if (value.getUserType() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, value.getUserType());
                }
                // departments goes through the same converter as on insert. Updated and inserted
                // rows therefore store the list in the same string form.
                final String _tmp_15 = IntegerArrayConverter.fromIntegerArray(value.getDepartments());
                if (_tmp_15 == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, _tmp_15);
                }
                final int _tmp_16;
                _tmp_16 = value.isSearchEvaluationByLicensePlate() ? 1 : 0;
                statement.bindLong(36, _tmp_16);
                final int _tmp_17;
                _tmp_17 = value.hasLooseActionPlan() ? 1 : 0;
                statement.bindLong(37, _tmp_17);
                if (value.getUrlSsoLogin() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, value.getUrlSsoLogin());
                }
                if (value.getChecklistSyncDays() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getChecklistSyncDays());
                }
                if (value.getUrlSSOLogout() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, value.getUrlSSOLogout());
                }
                if (value.getTokenSso() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, value.getTokenSso());
                }
                final int _tmp_18;
                _tmp_18 = value.usesOcr() ? 1 : 0;
                statement.bindLong(42, _tmp_18);
                final int _tmp_19;
                _tmp_19 = value.isCompanyTenant() ? 1 : 0;
                statement.bindLong(43, _tmp_19);
                final int _tmp_20;
                _tmp_20 = value.isHasWorkflow() ? 1 : 0;
                statement.bindLong(44, _tmp_20);
                final int _tmp_21;
                _tmp_21 = value.isViewTerms() ? 1 : 0;
                statement.bindLong(45, _tmp_21);
                final int _tmp_22;
                _tmp_22 = value.isAgreeTerms() ? 1 : 0;
                statement.bindLong(46, _tmp_22);
                final int _tmp_23;
                _tmp_23 = value.isRequireDataUpdateBeforeApplying() ? 1 : 0;
                statement.bindLong(47, _tmp_23);
                final int _tmp_24;
                _tmp_24 = value.isHasTemperatureScaleIntegration() ? 1 : 0;
                statement.bindLong(48, _tmp_24);
                final int _tmp_25;
                _tmp_25 = value.hasGeneratePDF() ? 1 : 0;
                statement.bindLong(49, _tmp_25);
                final int _tmp_26;
                _tmp_26 = value.hasAnalitycsBi() ? 1 : 0;
                statement.bindLong(50, _tmp_26);
                final int _tmp_27;
                _tmp_27 = value.isFreeTrial() ? 1 : 0;
                statement.bindLong(51, _tmp_27);
                final int _tmp_28;
                _tmp_28 = value.isTrialExpired() ? 1 : 0;
                statement.bindLong(52, _tmp_28);
                final int _tmp_29;
                _tmp_29 = value.isAccountManager() ? 1 : 0;
                statement.bindLong(53, _tmp_29);
                final int _tmp_30;
                _tmp_30 = value.isHasActionPlanUser() ? 1 : 0;
                statement.bindLong(54, _tmp_30);
                final int _tmp_31;
                _tmp_31 = value.isHasActionPlan() ? 1 : 0;
                statement.bindLong(55, _tmp_31);
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, value.getAvatarUrl());
                }
                final int _tmp_32;
                _tmp_32 = value.isHasDepartment() ? 1 : 0;
                statement.bindLong(57, _tmp_32);
                final int _tmp_33;
                _tmp_33 = value.isHasNumericInterval() ? 1 : 0;
                statement.bindLong(58, _tmp_33);
                final int _tmp_34;
                _tmp_34 = value.isHasReprovedEvaluationsTab() ? 1 : 0;
                statement.bindLong(59, _tmp_34);
                final int _tmp_35;
                _tmp_35 = value.isHasListOnlyUsersOnPA() ? 1 : 0;
                statement.bindLong(60, _tmp_35);
                final int _tmp_36;
                _tmp_36 = value.isRemoveHelpCenter() ? 1 : 0;
                statement.bindLong(61, _tmp_36);
                final int _tmp_37;
                _tmp_37 = value.isHasIotSensors() ? 1 : 0;
                statement.bindLong(62, _tmp_37);
                // The access-block list is converted the same way as on insert, so a row written
                // by either path reads back identically.
                final String _tmp_38 = AccessBlockListConverter.fromListArray(value.getSessionAccessBlocks());
                if (_tmp_38 == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindString(63, _tmp_38);
                }
                // The three-state hasAction rule holds here too. Updating with a null hasAction
                // clears a previously stored 1 or 0 to NULL.
                final Integer _tmp_39;
                if (value.getHasAction() == null) {
                    _tmp_39 = null;
                } else {
                    _tmp_39 = (value.getHasAction()) ? 1 : 0;
                }
                if (_tmp_39 == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindLong(64, _tmp_39);
                }
                // Position 65, column `hasCalmeVex`, again takes isHasStartedOnWeb, matching the
                // insertion adapter and the reader.
                final int _tmp_40;
                _tmp_40 = value.isHasStartedOnWeb() ? 1 : 0;
                statement.bindLong(65, _tmp_40);
                final int _tmp_41;
                _tmp_41 = value.isHasContinuedOnWeb() ? 1 : 0;
                statement.bindLong(66, _tmp_41);
                final int _tmp_42;
                _tmp_42 = value.isCanApproveOrDisapproveChecklist() ? 1 : 0;
                statement.bindLong(67, _tmp_42);
                final int _tmp_43;
                _tmp_43 = value.isHasRunRunIt() ? 1 : 0;
                statement.bindLong(68, _tmp_43);
                if (value.getConfig() == null) {
                    statement.bindNull(69);
                } else {
                    statement.bindString(69, value.getConfig());
                }
                if (value.getTenantsUrls() == null) {
                    statement.bindNull(70);
                } else {
                    statement.bindString(70, value.getTenantsUrls());
                }
                if (value.getUserTypeHash() == null) {
                    statement.bindNull(71);
                } else {
                    statement.bindString(71, value.getUserTypeHash());
                }
                if (value.getUpgradePlanUrl() == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindString(72, value.getUpgradePlanUrl());
                }
                if (value.getUpgradePlanButtonType() == null) {
                    statement.bindNull(73);
                } else {
                    statement.bindString(73, value.getUpgradePlanButtonType());
                }
                if (value.getExpirationTrialDate() == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindString(74, value.getExpirationTrialDate());
                }
                // Position 75 feeds the WHERE clause. For a Session with id 7, both position 1 and
                // position 75 receive 7, so the statement ends in "WHERE `id` = 7": only row 7
                // changes, and it keeps id 7.
                statement.bindLong(75, value.getId());
            }
        };
    }

    @Override
    public long insert(final Session session) {
        // Room's guard: it throws when this blocking method is called from inside a suspending
        // transaction, before any statement runs.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the insert commit fully or not at all. If a transaction is already
        // open on this thread, this one nests inside it and takes effect only when the outer one
        // commits.
        __db.beginTransaction();
        try {
            // insertAndReturnId binds the Session through the insertion adapter and executes it.
            // The returned row ID is -1 when SQLite reports the insert did not succeed.
            final long _result = __insertionAdapterOfSession.insertAndReturnId(session);
            // Success is marked only after the insert returns. If insertAndReturnId throws, this
            // line is skipped and endTransaction rolls the change back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the normal and the exceptional path. It commits only when
            // setTransactionSuccessful was reached, so an exception never leaves the transaction
            // open.
            __db.endTransaction();
        }
    }

    @Override
    public void updateSession(final Session session) {
        __db.assertNotSuspendingTransaction();
        // Same transaction pattern as insert: the update commits only if handle returns normally.
        __db.beginTransaction();
        try {
            // Binds all 75 parameters through the update adapter and executes the UPDATE. A
            // constraint failure throws here and skips the success mark.
            __updateAdapterOfSession.handle(session);
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction. Without the success mark, any partial change is rolled
            // back.
            __db.endTransaction();
        }
    }

    @Override
    public Session getSessionByEmail(String email) {
        // LIMIT 1 with no ORDER BY: if several rows share an email, SQLite decides which one is
        // returned.
        final String _sql = "SELECT * FROM session WHERE email = ? LIMIT 1";
        // acquire takes a query object from Room's pool, sized for one argument. It must go back
        // through release, which the finally block does even when reading fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null email binds NULL. In SQL, `email = NULL` is never true, so a null argument always
        // returns null, even when rows with a NULL email exist.
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        // Same guard as in the write methods: the query refuses to run from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // The cursor is owned by this method and closed in the finally block. Callers receive only
        // the mapped Session, never the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so the column
            // order of SELECT * does not matter. If a column is missing, getColumnIndexOrThrow
            // throws here, before a partial Session is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
            final int _cursorIndexOfHasUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitType");
            final int _cursorIndexOfHasUnitQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitQrCode");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfSatisfactionSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionSurvey");
            final int _cursorIndexOfSatisfactionSurveyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionSurveyMessage");
            final int _cursorIndexOfAcceptTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptTerms");
            final int _cursorIndexOfGradeIsRounded = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeIsRounded");
            final int _cursorIndexOfGradeSumsWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeSumsWeights");
            final int _cursorIndexOfHasRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoutes");
            final int _cursorIndexOfSystemColor = CursorUtil.getColumnIndexOrThrow(_cursor, "systemColor");
            final int _cursorIndexOfDigitalFenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "digitalFenceRadius");
            final int _cursorIndexOfHasExtraItemSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExtraItemSignature");
            final int _cursorIndexOfLabelExtraItemSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "labelExtraItemSignature");
            final int _cursorIndexOfHasSSO = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSSO");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            final int _cursorIndexOfUsesNameInsteadOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "usesNameInsteadOfLogo");
            final int _cursorIndexOfChecklistLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistLogo");
            final int _cursorIndexOfHasUnitChecklistQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnitChecklistQrCode");
            final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGps");
            final int _cursorIndexOfIsBetaTester = CursorUtil.getColumnIndexOrThrow(_cursor, "isBetaTester");
            final int _cursorIndexOfHasRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRegion");
            final int _cursorIndexOfHasSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSchedule");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
            final int _cursorIndexOfSearchEvaluationByLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchEvaluationByLicensePlate");
            final int _cursorIndexOfHasLooseActionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLooseActionPlan");
            final int _cursorIndexOfUrlSsoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "urlSsoLogin");
            final int _cursorIndexOfChecklistSyncDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistSyncDays");
            final int _cursorIndexOfUrlSSOLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "urlSSOLogout");
            final int _cursorIndexOfTokenSso = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenSso");
            final int _cursorIndexOfUsesOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "usesOcr");
            final int _cursorIndexOfCompanyTenant = CursorUtil.getColumnIndexOrThrow(_cursor, "companyTenant");
            final int _cursorIndexOfHasWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWorkflow");
            final int _cursorIndexOfViewTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTerms");
            final int _cursorIndexOfAgreeTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "agreeTerms");
            final int _cursorIndexOfRequireDataUpdateBeforeApplying = CursorUtil.getColumnIndexOrThrow(_cursor, "requireDataUpdateBeforeApplying");
            final int _cursorIndexOfHasTemperatureScaleIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTemperatureScaleIntegration");
            final int _cursorIndexOfHasGeneratePDF = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGeneratePDF");
            final int _cursorIndexOfHasAnalitycsBi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnalitycsBi");
            final int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrial");
            final int _cursorIndexOfIsTrialExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrialExpired");
            final int _cursorIndexOfIsAccountManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountManager");
            final int _cursorIndexOfHasActionPlanUser = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActionPlanUser");
            final int _cursorIndexOfHasActionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActionPlan");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
            final int _cursorIndexOfHasDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDepartment");
            final int _cursorIndexOfHasNumericInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNumericInterval");
            final int _cursorIndexOfHasReprovedEvaluationsTab = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReprovedEvaluationsTab");
            final int _cursorIndexOfHasListOnlyUsersOnPA = CursorUtil.getColumnIndexOrThrow(_cursor, "hasListOnlyUsersOnPA");
            final int _cursorIndexOfRemoveHelpCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "removeHelpCenter");
            final int _cursorIndexOfHasIotSensors = CursorUtil.getColumnIndexOrThrow(_cursor, "hasIotSensors");
            final int _cursorIndexOfSessionAccessBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionAccessBlocks");
            final int _cursorIndexOfHasAction = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAction");
            // The index used for hasStartedOnWeb comes from the column `hasCalmeVex`, the same
            // column both adapters write isHasStartedOnWeb into.
            final int _cursorIndexOfHasStartedOnWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCalmeVex");
            final int _cursorIndexOfHasContinuedOnWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "hasContinuedOnWeb");
            final int _cursorIndexOfCanApproveOrDisapproveChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "canApproveOrDisapproveChecklist");
            final int _cursorIndexOfHasRunRunIt = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRunRunIt");
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfTenantsUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantsUrls");
            final int _cursorIndexOfUserTypeHash = CursorUtil.getColumnIndexOrThrow(_cursor, "userTypeHash");
            final int _cursorIndexOfUpgradePlanUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradePlanUrl");
            final int _cursorIndexOfUpgradePlanButtonType = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradePlanButtonType");
            final int _cursorIndexOfExpirationTrialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTrialDate");
            final Session _result;
            // moveToFirst returns false on an empty result, which leads to the null branch. Only
            // the first row is mapped; with LIMIT 1 there is at most one.
            if (_cursor.moveToFirst()) {
                // The Session is created empty and filled one column at a time through setters.
                // Every column looked up above is applied before it is returned.
                _result = new Session();
                final long _tmpId;
                // id is read with getLong and no isNull check, matching the write side where it is
                // never NULL.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpEmail;
                // isNull is checked before getString so a NULL column becomes null in the Session.
                // The same pattern repeats for every nullable text column.
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result.setToken(_tmpToken);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final int _tmpSegmentId;
                _tmpSegmentId = _cursor.getInt(_cursorIndexOfSegmentId);
                _result.setSegmentId(_tmpSegmentId);
                final boolean _tmpHasUnitType;
                final int _tmp;
                // The flag is read as an int and compared with zero, so any nonzero value counts
                // as true: a stored 1 or 5 gives true, 0 gives false. All primitive booleans below
                // use this rule.
                _tmp = _cursor.getInt(_cursorIndexOfHasUnitType);
                _tmpHasUnitType = _tmp != 0;
                _result.setHasUnitType(_tmpHasUnitType);
                final boolean _tmpHasUnitQrCode;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasUnitQrCode);
                _tmpHasUnitQrCode = _tmp_1 != 0;
                _result.setHasUnitQrCode(_tmpHasUnitQrCode);
                final Integer _tmpCompanyId;
                // getInt has no way to signal NULL, so isNull is tested first. A missing companyId
                // then stays null instead of turning into a number.
                if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                    _tmpCompanyId = null;
                } else {
                    _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                }
                _result.setCompanyId(_tmpCompanyId);
                final Integer _tmpSatisfactionSurvey;
                if (_cursor.isNull(_cursorIndexOfSatisfactionSurvey)) {
                    _tmpSatisfactionSurvey = null;
                } else {
                    _tmpSatisfactionSurvey = _cursor.getInt(_cursorIndexOfSatisfactionSurvey);
                }
                _result.setSatisfactionSurvey(_tmpSatisfactionSurvey);
                final String _tmpSatisfactionSurveyMessage;
                if (_cursor.isNull(_cursorIndexOfSatisfactionSurveyMessage)) {
                    _tmpSatisfactionSurveyMessage = null;
                } else {
                    _tmpSatisfactionSurveyMessage = _cursor.getString(_cursorIndexOfSatisfactionSurveyMessage);
                }
                _result.setSatisfactionSurveyMessage(_tmpSatisfactionSurveyMessage);
                final boolean _tmpAcceptTerms;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAcceptTerms);
                _tmpAcceptTerms = _tmp_2 != 0;
                _result.setAcceptTerms(_tmpAcceptTerms);
                final boolean _tmpGradeIsRounded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfGradeIsRounded);
                _tmpGradeIsRounded = _tmp_3 != 0;
                _result.setGradeIsRounded(_tmpGradeIsRounded);
                final boolean _tmpGradeSumsWeights;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfGradeSumsWeights);
                _tmpGradeSumsWeights = _tmp_4 != 0;
                _result.setGradeSumsWeights(_tmpGradeSumsWeights);
                final boolean _tmpHasRoutes;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasRoutes);
                _tmpHasRoutes = _tmp_5 != 0;
                _result.setHasRoutes(_tmpHasRoutes);
                final String _tmpSystemColor;
                if (_cursor.isNull(_cursorIndexOfSystemColor)) {
                    _tmpSystemColor = null;
                } else {
                    _tmpSystemColor = _cursor.getString(_cursorIndexOfSystemColor);
                }
                _result.setSystemColor(_tmpSystemColor);
                final Integer _tmpDigitalFenceRadius;
                // A NULL radius becomes a null Integer, preserving the difference from a stored 0
                // that the write side kept.
                if (_cursor.isNull(_cursorIndexOfDigitalFenceRadius)) {
                    _tmpDigitalFenceRadius = null;
                } else {
                    _tmpDigitalFenceRadius = _cursor.getInt(_cursorIndexOfDigitalFenceRadius);
                }
                _result.setDigitalFenceRadius(_tmpDigitalFenceRadius);
                final boolean _tmpHasExtraItemSignature;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfHasExtraItemSignature);
                _tmpHasExtraItemSignature = _tmp_6 != 0;
                _result.setHasExtraItemSignature(_tmpHasExtraItemSignature);
                final String _tmpLabelExtraItemSignature;
                if (_cursor.isNull(_cursorIndexOfLabelExtraItemSignature)) {
                    _tmpLabelExtraItemSignature = null;
                } else {
                    _tmpLabelExtraItemSignature = _cursor.getString(_cursorIndexOfLabelExtraItemSignature);
                }
                _result.setLabelExtraItemSignature(_tmpLabelExtraItemSignature);
                final boolean _tmpHasSSO;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfHasSSO);
                _tmpHasSSO = _tmp_7 != 0;
                _result.setHasSSO(_tmpHasSSO);
                final String _tmpError;
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _tmpError = null;
                } else {
                    _tmpError = _cursor.getString(_cursorIndexOfError);
                }
                _result.setError(_tmpError);
                final String _tmpBackground;
                if (_cursor.isNull(_cursorIndexOfBackground)) {
                    _tmpBackground = null;
                } else {
                    _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
                }
                _result.setBackground(_tmpBackground);
                final String _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                }
                _result.setLogo(_tmpLogo);
                final String _tmpCompanyName;
                if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                }
                _result.setCompanyName(_tmpCompanyName);
                final boolean _tmpUsesNameInsteadOfLogo;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfUsesNameInsteadOfLogo);
                _tmpUsesNameInsteadOfLogo = _tmp_8 != 0;
                _result.setUsesNameInsteadOfLogo(_tmpUsesNameInsteadOfLogo);
                final String _tmpChecklistLogo;
                if (_cursor.isNull(_cursorIndexOfChecklistLogo)) {
                    _tmpChecklistLogo = null;
                } else {
                    _tmpChecklistLogo = _cursor.getString(_cursorIndexOfChecklistLogo);
                }
                _result.setChecklistLogo(_tmpChecklistLogo);
                final boolean _tmpHasUnitChecklistQrCode;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasUnitChecklistQrCode);
                _tmpHasUnitChecklistQrCode = _tmp_9 != 0;
                _result.setHasUnitChecklistQrCode(_tmpHasUnitChecklistQrCode);
                final boolean _tmpHasGps;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfHasGps);
                _tmpHasGps = _tmp_10 != 0;
                _result.setHasGps(_tmpHasGps);
                final boolean _tmpIsBetaTester;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsBetaTester);
                _tmpIsBetaTester = _tmp_11 != 0;
                _result.setBetaTester(_tmpIsBetaTester);
                final boolean _tmpHasRegion;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfHasRegion);
                _tmpHasRegion = _tmp_12 != 0;
                _result.setHasRegion(_tmpHasRegion);
                final boolean _tmpHasSchedule;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfHasSchedule);
                _tmpHasSchedule = _tmp_13 != 0;
                _result.setHasSchedule(_tmpHasSchedule);
                // planId, languageId and userType are nullable too and are read with the same
                // isNull-then-getInt pattern.
                final Integer _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
                }
                _result.setPlanId(_tmpPlanId);
                final boolean _tmpIsAdmin;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIsAdmin = _tmp_14 != 0;
                _result.setAdmin(_tmpIsAdmin);
                final Integer _tmpLanguageId;
                if (_cursor.isNull(_cursorIndexOfLanguageId)) {
                    _tmpLanguageId = null;
                } else {
                    _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
                }
                _result.setLanguageId(_tmpLanguageId);
                final Integer _tmpUserType;
                if (_cursor.isNull(_cursorIndexOfUserType)) {
                    _tmpUserType = null;
                } else {
                    _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                }
                _result.setUserType(_tmpUserType);
                // The raw departments text, or null for a NULL column, is read first and then
                // handed to IntegerArrayConverter.fromString. What a null input produces is
                // decided by the converter.
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfDepartments)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfDepartments);
                }
                _result.setDepartments(IntegerArrayConverter.fromString(_tmp_15));
                final boolean _tmpSearchEvaluationByLicensePlate;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfSearchEvaluationByLicensePlate);
                _tmpSearchEvaluationByLicensePlate = _tmp_16 != 0;
                _result.setSearchEvaluationByLicensePlate(_tmpSearchEvaluationByLicensePlate);
                final boolean _tmpHasLooseActionPlan;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfHasLooseActionPlan);
                _tmpHasLooseActionPlan = _tmp_17 != 0;
                _result.setHasLooseActionPlan(_tmpHasLooseActionPlan);
                final String _tmpUrlSsoLogin;
                if (_cursor.isNull(_cursorIndexOfUrlSsoLogin)) {
                    _tmpUrlSsoLogin = null;
                } else {
                    _tmpUrlSsoLogin = _cursor.getString(_cursorIndexOfUrlSsoLogin);
                }
                _result.setUrlSsoLogin(_tmpUrlSsoLogin);
                // checklistSyncDays is read back as a string, the same type it was bound with.
                final String _tmpChecklistSyncDays;
                if (_cursor.isNull(_cursorIndexOfChecklistSyncDays)) {
                    _tmpChecklistSyncDays = null;
                } else {
                    _tmpChecklistSyncDays = _cursor.getString(_cursorIndexOfChecklistSyncDays);
                }
                _result.setChecklistSyncDays(_tmpChecklistSyncDays);
                final String _tmpUrlSSOLogout;
                if (_cursor.isNull(_cursorIndexOfUrlSSOLogout)) {
                    _tmpUrlSSOLogout = null;
                } else {
                    _tmpUrlSSOLogout = _cursor.getString(_cursorIndexOfUrlSSOLogout);
                }
                _result.setUrlSSOLogout(_tmpUrlSSOLogout);
                final String _tmpTokenSso;
                if (_cursor.isNull(_cursorIndexOfTokenSso)) {
                    _tmpTokenSso = null;
                } else {
                    _tmpTokenSso = _cursor.getString(_cursorIndexOfTokenSso);
                }
                _result.setTokenSso(_tmpTokenSso);
                final boolean _tmpUsesOcr;
                final int _tmp_18;
                _tmp_18 = _cursor.getInt(_cursorIndexOfUsesOcr);
                _tmpUsesOcr = _tmp_18 != 0;
                _result.setUsesOcr(_tmpUsesOcr);
                final boolean _tmpCompanyTenant;
                final int _tmp_19;
                _tmp_19 = _cursor.getInt(_cursorIndexOfCompanyTenant);
                _tmpCompanyTenant = _tmp_19 != 0;
                _result.setCompanyTenant(_tmpCompanyTenant);
                final boolean _tmpHasWorkflow;
                final int _tmp_20;
                _tmp_20 = _cursor.getInt(_cursorIndexOfHasWorkflow);
                _tmpHasWorkflow = _tmp_20 != 0;
                _result.setHasWorkflow(_tmpHasWorkflow);
                final boolean _tmpViewTerms;
                final int _tmp_21;
                _tmp_21 = _cursor.getInt(_cursorIndexOfViewTerms);
                _tmpViewTerms = _tmp_21 != 0;
                _result.setViewTerms(_tmpViewTerms);
                final boolean _tmpAgreeTerms;
                final int _tmp_22;
                _tmp_22 = _cursor.getInt(_cursorIndexOfAgreeTerms);
                _tmpAgreeTerms = _tmp_22 != 0;
                _result.setAgreeTerms(_tmpAgreeTerms);
                final boolean _tmpRequireDataUpdateBeforeApplying;
                final int _tmp_23;
                _tmp_23 = _cursor.getInt(_cursorIndexOfRequireDataUpdateBeforeApplying);
                _tmpRequireDataUpdateBeforeApplying = _tmp_23 != 0;
                _result.setRequireDataUpdateBeforeApplying(_tmpRequireDataUpdateBeforeApplying);
                final boolean _tmpHasTemperatureScaleIntegration;
                final int _tmp_24;
                _tmp_24 = _cursor.getInt(_cursorIndexOfHasTemperatureScaleIntegration);
                _tmpHasTemperatureScaleIntegration = _tmp_24 != 0;
                _result.setHasTemperatureScaleIntegration(_tmpHasTemperatureScaleIntegration);
                final boolean _tmpHasGeneratePDF;
                final int _tmp_25;
                _tmp_25 = _cursor.getInt(_cursorIndexOfHasGeneratePDF);
                _tmpHasGeneratePDF = _tmp_25 != 0;
                _result.setHasGeneratePDF(_tmpHasGeneratePDF);
                final boolean _tmpHasAnalitycsBi;
                final int _tmp_26;
                _tmp_26 = _cursor.getInt(_cursorIndexOfHasAnalitycsBi);
                _tmpHasAnalitycsBi = _tmp_26 != 0;
                _result.setHasAnalitycsBi(_tmpHasAnalitycsBi);
                final boolean _tmpIsFreeTrial;
                final int _tmp_27;
                _tmp_27 = _cursor.getInt(_cursorIndexOfIsFreeTrial);
                _tmpIsFreeTrial = _tmp_27 != 0;
                _result.setFreeTrial(_tmpIsFreeTrial);
                final boolean _tmpIsTrialExpired;
                final int _tmp_28;
                _tmp_28 = _cursor.getInt(_cursorIndexOfIsTrialExpired);
                _tmpIsTrialExpired = _tmp_28 != 0;
                _result.setTrialExpired(_tmpIsTrialExpired);
                final boolean _tmpIsAccountManager;
                final int _tmp_29;
                _tmp_29 = _cursor.getInt(_cursorIndexOfIsAccountManager);
                _tmpIsAccountManager = _tmp_29 != 0;
                _result.setAccountManager(_tmpIsAccountManager);
                final boolean _tmpHasActionPlanUser;
                final int _tmp_30;
                _tmp_30 = _cursor.getInt(_cursorIndexOfHasActionPlanUser);
                _tmpHasActionPlanUser = _tmp_30 != 0;
                _result.setHasActionPlanUser(_tmpHasActionPlanUser);
                final boolean _tmpHasActionPlan;
                final int _tmp_31;
                _tmp_31 = _cursor.getInt(_cursorIndexOfHasActionPlan);
                _tmpHasActionPlan = _tmp_31 != 0;
                _result.setHasActionPlan(_tmpHasActionPlan);
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                _result.setAvatarUrl(_tmpAvatarUrl);
                final boolean _tmpHasDepartment;
                final int _tmp_32;
                _tmp_32 = _cursor.getInt(_cursorIndexOfHasDepartment);
                _tmpHasDepartment = _tmp_32 != 0;
                _result.setHasDepartment(_tmpHasDepartment);
                final boolean _tmpHasNumericInterval;
                final int _tmp_33;
                _tmp_33 = _cursor.getInt(_cursorIndexOfHasNumericInterval);
                _tmpHasNumericInterval = _tmp_33 != 0;
                _result.setHasNumericInterval(_tmpHasNumericInterval);
                final boolean _tmpHasReprovedEvaluationsTab;
                final int _tmp_34;
                _tmp_34 = _cursor.getInt(_cursorIndexOfHasReprovedEvaluationsTab);
                _tmpHasReprovedEvaluationsTab = _tmp_34 != 0;
                _result.setHasReprovedEvaluationsTab(_tmpHasReprovedEvaluationsTab);
                final boolean _tmpHasListOnlyUsersOnPA;
                final int _tmp_35;
                _tmp_35 = _cursor.getInt(_cursorIndexOfHasListOnlyUsersOnPA);
                _tmpHasListOnlyUsersOnPA = _tmp_35 != 0;
                _result.setHasListOnlyUsersOnPA(_tmpHasListOnlyUsersOnPA);
                final boolean _tmpRemoveHelpCenter;
                final int _tmp_36;
                _tmp_36 = _cursor.getInt(_cursorIndexOfRemoveHelpCenter);
                _tmpRemoveHelpCenter = _tmp_36 != 0;
                _result.setRemoveHelpCenter(_tmpRemoveHelpCenter);
                final boolean _tmpHasIotSensors;
                final int _tmp_37;
                _tmp_37 = _cursor.getInt(_cursorIndexOfHasIotSensors);
                _tmpHasIotSensors = _tmp_37 != 0;
                _result.setHasIotSensors(_tmpHasIotSensors);
                // The access-block column is read as text (or null) and rebuilt by
                // AccessBlockListConverter.fromString, mirroring fromListArray on the write side.
                final String _tmp_38;
                if (_cursor.isNull(_cursorIndexOfSessionAccessBlocks)) {
                    _tmp_38 = null;
                } else {
                    _tmp_38 = _cursor.getString(_cursorIndexOfSessionAccessBlocks);
                }
                _result.setSessionAccessBlocks(AccessBlockListConverter.fromString(_tmp_38));
                final Boolean _tmpHasAction;
                final Integer _tmp_39;
                // isNull is checked before getInt so the unset state survives the read.
                if (_cursor.isNull(_cursorIndexOfHasAction)) {
                    _tmp_39 = null;
                } else {
                    _tmp_39 = _cursor.getInt(_cursorIndexOfHasAction);
                }
                // Reverses the three-state encoding: NULL gives null, 0 gives false, and any
                // nonzero value gives true. For example, a stored 1 sets hasAction to true, while
                // a row written with a null hasAction reads back as null.
                _tmpHasAction = _tmp_39 == null ? null : _tmp_39 != 0;
                _result.setHasAction(_tmpHasAction);
                final boolean _tmpHasStartedOnWeb;
                final int _tmp_40;
                // Reads the column `hasCalmeVex` into hasStartedOnWeb, using the index resolved
                // from that column name.
                _tmp_40 = _cursor.getInt(_cursorIndexOfHasStartedOnWeb);
                _tmpHasStartedOnWeb = _tmp_40 != 0;
                _result.setHasStartedOnWeb(_tmpHasStartedOnWeb);
                final boolean _tmpHasContinuedOnWeb;
                final int _tmp_41;
                _tmp_41 = _cursor.getInt(_cursorIndexOfHasContinuedOnWeb);
                _tmpHasContinuedOnWeb = _tmp_41 != 0;
                _result.setHasContinuedOnWeb(_tmpHasContinuedOnWeb);
                final boolean _tmpCanApproveOrDisapproveChecklist;
                final int _tmp_42;
                _tmp_42 = _cursor.getInt(_cursorIndexOfCanApproveOrDisapproveChecklist);
                _tmpCanApproveOrDisapproveChecklist = _tmp_42 != 0;
                _result.setCanApproveOrDisapproveChecklist(_tmpCanApproveOrDisapproveChecklist);
                final boolean _tmpHasRunRunIt;
                final int _tmp_43;
                _tmp_43 = _cursor.getInt(_cursorIndexOfHasRunRunIt);
                _tmpHasRunRunIt = _tmp_43 != 0;
                _result.setHasRunRunIt(_tmpHasRunRunIt);
                // config and the text columns after it are restored with the same NULL-to-null
                // rule used when they were written.
                final String _tmpConfig;
                if (_cursor.isNull(_cursorIndexOfConfig)) {
                    _tmpConfig = null;
                } else {
                    _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                }
                _result.setConfig(_tmpConfig);
                final String _tmpTenantsUrls;
                if (_cursor.isNull(_cursorIndexOfTenantsUrls)) {
                    _tmpTenantsUrls = null;
                } else {
                    _tmpTenantsUrls = _cursor.getString(_cursorIndexOfTenantsUrls);
                }
                _result.setTenantsUrls(_tmpTenantsUrls);
                final String _tmpUserTypeHash;
                if (_cursor.isNull(_cursorIndexOfUserTypeHash)) {
                    _tmpUserTypeHash = null;
                } else {
                    _tmpUserTypeHash = _cursor.getString(_cursorIndexOfUserTypeHash);
                }
                _result.setUserTypeHash(_tmpUserTypeHash);
                final String _tmpUpgradePlanUrl;
                if (_cursor.isNull(_cursorIndexOfUpgradePlanUrl)) {
                    _tmpUpgradePlanUrl = null;
                } else {
                    _tmpUpgradePlanUrl = _cursor.getString(_cursorIndexOfUpgradePlanUrl);
                }
                _result.setUpgradePlanUrl(_tmpUpgradePlanUrl);
                final String _tmpUpgradePlanButtonType;
                if (_cursor.isNull(_cursorIndexOfUpgradePlanButtonType)) {
                    _tmpUpgradePlanButtonType = null;
                } else {
                    _tmpUpgradePlanButtonType = _cursor.getString(_cursorIndexOfUpgradePlanButtonType);
                }
                _result.setUpgradePlanButtonType(_tmpUpgradePlanButtonType);
                final String _tmpExpirationTrialDate;
                if (_cursor.isNull(_cursorIndexOfExpirationTrialDate)) {
                    _tmpExpirationTrialDate = null;
                } else {
                    _tmpExpirationTrialDate = _cursor.getString(_cursorIndexOfExpirationTrialDate);
                }
                // This is the last column; the Session is now fully populated.
                _result.setExpirationTrialDate(_tmpExpirationTrialDate);
            } else {
                // No row matched the email, or the argument was null, so the caller receives null
                // rather than an empty Session.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both happen even if a getter,
            // setter or converter throws. Without them, the pooled object would never return to
            // the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list: this DAO needs no converter instances from the database.
     * IntegerArrayConverter and AccessBlockListConverter are called as static methods inside the
     * binding and reading code.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
