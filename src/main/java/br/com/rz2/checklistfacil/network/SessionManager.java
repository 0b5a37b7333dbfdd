/*
 * Saves the signed-in user's session in the private shared-preferences file named ChecklistFacil
 * and reads it back, field by field through getters or as one Session object. Static methods share
 * one static SharedPreferences reference that loadPref fills from the application context when it
 * is still null; the constructors also overwrite it and keep their own Editor for the instance
 * methods. createUserLoginSession writes every user field but leaves the logged-in flag false
 * until setUserLoggedIn sets it, and logoutUser wipes the whole file. The flash data and close
 * flags are reset when read.
 */
package br.com.rz2.checklistfacil.network;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.User;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.model.Session;
import br.com.rz2.checklistfacil.session.model.SessionDataPagination;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("CanBeFinal")
@Instrumented
public class SessionManager {

    // Shared Preferences reference
    private static SharedPreferences pref;

    // Editor reference for Shared preferences
    private SharedPreferences.Editor editor;

    // Context
    private Context context;

    // Shared pref mode
    private int PRIVATE_MODE = 0;

    /**
     * Stored as a boolean, read by isConfirmCredentials and written by setConfirmCredentials.
     */
    public static final String CONFIRM_CREDENTIALS = "confirm_credentials";

    // All Shared Preferences Keys
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";

    // User name
    private static final String USER_KEY_NAME = "name";
    private static final String USER_KEY_COMPANY_NAME = "company_name";
    private static final String USER_KEY_IS_USES_NAME_INSTEAD_LOGO = "uses_name_instead_of_logo";
    private static final String USER_KEY_BACKGROUND = "background";
    private static final String USER_KEY_LOGO = "logo";
    private static final String USER_KEY_AVATAR = "avatar";
    private static final String USER_KEY_CHECKLIST_LOGO = "checklist_logo";

    /**
     * No method here writes these local_ keys by these names; getAvatar reads local_avatar, while
     * the avatar URL saved at login goes under the separate "avatar" key.
     */
    public static final String KEY_LOCAL_AVATAR = "local_avatar";
    public static final String KEY_LOCAL_BACKGROUND = "local_background";
    public static final String KEY_LOCAL_LOGO = "local_logo";
    public static final String KEY_LOCAL_CHECKLIST_LOGO = "local_checklist_logo";

    // Token
    private static final String USER_KEY_TOKEN = "token";
    private static final String USER_KEY_HAS_QRCODE = "hasQrCode";
    private static final String USER_KEY_HAS_UNIT_CHECKLIST_QRCODE = "hasUnitChecklistQrCode";
    private static final String USER_KEY_HAS_GPS = "hasGPS";
    private static final String USER_KEY_HAS_UNIT_TYPE = "hasUnitType";
    public static final String USER_KEY_HAS_DETACHED_PA = "has_loose_action_plan";
    public static final String USER_KEY_HAS_PA = "has_action_plan";
    public static final String USER_KEY_HAS_REGION = "hasRegion";
    public static final String USER_KEY_IS_SEARCH_EVALUATION_BY_LICENSE_PLATE = "search_evaluation_by_license_plate";
    private static final String USER_KEY_HAS_SSO = "hasSSO";

    // User email
    private static final String USER_KEY_EMAIL = "email";
    private static final String USER_KEY_HAS_ROUTES = "hasRoutes";
    /**
     * The value stored under this key is an int radius, not a flag; both readers fall back to 500
     * when it is missing.
     */
    private static final String USER_KEY_HAS_DIGITAL_FENCE = "digitalFenceRadius";
    private static final String USER_KEY_HAS_SCHEDULES = "hasSchedules";
    private static final String USER_KEY_HAS_EXTRA_ITEM_SIGNATURE = "hasExtraItemSignature";
    private static final String USER_KEY_LABEL_EXTRA_ITEM_SIGNATURE = "labelExtraItemSignature";
    private static final String USER_KEY_URL_SSO_LOGOUT = "urlSSOLogout";
    /**
     * Written by setUserAccessJsonArray and kept apart from USER_KEY_USER_ACCESS, which is the key
     * isUserAccessConfig parses.
     */
    private static final String USER_ACCESS = "access";

    private static final String USER_KEY_ERROR = "error";

    private static final String USER_KEY_TOKEN_SSO = "tokenSso";

    private static final String USER_KEY_ID = "id";
    private static final String USER_KEY_COMPANY_ID = "company_id";

    // Satisfaction survey
    private static final String USER_KEY_SATISFACTION_SURVEY_TYPE = "satisfaction_survey_type";
    private static final String USER_KEY_SATISFACTION_SURVEY_MESSAGE = "satisfaction_survey_message";

    // Accept Terms
    private static final String USER_KEY_HAS_ACCEPT_TERMS = "hasAcceptTerms";

    private static final String USER_KEY_GRADE_IS_ROUNDED = "gradeIsRounded";
    private static final String USER_KEY_GRADE_SUMS_WEIGHTS = "gradeSumsWeights";
    private static final String USER_KEY_SYSTEM_COLOR = "system_color";
    private static final String USER_KEY_IS_ADMIN = "is_admin";
    private static final String IS_UPDATE_DATA = "is_update_data";
    private static final String USER_KEY_DATA_PAGINATION = "data_pagination";
    private static final String USER_KEY_UPDATE_DATA_STARTED = "UPDATE_DATA_STARTED";
    private static final String CLOSE = "close";
    private static final String FLASHDATA = "flashdata";
    private static final String USER_KEEP_CHECKLISTS_SYNC_DAYS = "keep_checklists_sync_days";
    public static final String USER_KEY_IS_BETA_TESTER = "is_beta_tester";
    private static final String USER_KEY_PLAN_ID = "plan_id";
    private static final String USER_KEY_LANGUAGE_ID = "language_id";
    private static final String KEY_CANCEL_ALL_WORKERS = "cancel_all_workers";
    private static final String KEY_MIGRATION_COMPLETED = "migration_completed";
    private static final String USER_KEY_USER_TYPE = "user_type";
    private static final String USER_KEY_DEPARTMENTS = "departments";
    private static final String CAN_APPLY_WITHOUT_CHECKIN = "can_apply_without_checkin";

    private static final String USER_NOTIFICATION_TOKEN_POSTED = "notification_token_posted";

    // Shared preferences file name
    private static final String PREFER_NAME = "ChecklistFacil";

    private static final String USER_KEY_USER_TYPE_HASH = "user_type_hash";

    private static final String USER_KEY_USER_ACCESS = "user_access";

    /**
     * The no-argument form takes the application context, so it needs MyApplication to be set up
     * before it runs.
     */
    public SessionManager() {
        context = MyApplication.getAppContext();
        pref = context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Rebinds the shared static pref to this context's file and creates an Editor that only this
     * instance uses.
     */
    @SuppressWarnings("WeakerAccess")
    public SessionManager(Context context) {
        this.context = context;
        pref = this.context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Create login session
     */
    public void createUserLoginSession(User user, boolean isUpdateData) {
        // Storing login value as FALSE
        editor.putBoolean(IS_USER_LOGIN, false);

        // Storing id and name in pref
        editor.putString(USER_KEY_ID, Integer.toString(user.getId()));
        // Every put goes into the instance editor and reaches the file in the single commit at the
        // end. Until that commit, readers of pref see the values from before the call.
        editor.putString(USER_KEY_NAME, user.getName());

        // Storing token in pref
        editor.putString(USER_KEY_TOKEN, user.getToken());

        // Storing has_unit_qr_code in pref
        editor.putBoolean(USER_KEY_HAS_QRCODE, user.has_unit_qr_code());

        // Storing has_gps in pref
        editor.putBoolean(USER_KEY_HAS_GPS, user.has_gps());

        // Storing isHasUnitType in pref
        editor.putBoolean(USER_KEY_HAS_UNIT_TYPE, user.isHasUnitType());

        // Storing email in pref
        editor.putString(USER_KEY_EMAIL, user.getEmail());

        // Storing company_id in pref
        editor.putString(USER_KEY_COMPANY_ID, Integer.toString(user.getCompanyId()));

        // Kept as a raw int; satisfactionSurveyType maps 1 and 2 to the enum and any other value
        // to WITHOUT_SURVEY.
        editor.putInt(USER_KEY_SATISFACTION_SURVEY_TYPE, user.getSatisfactionSurveyType());
        editor.putString(USER_KEY_SATISFACTION_SURVEY_MESSAGE, user.getSatisfactionSurveyMessage());

        // Storing accept terms in pref
        editor.putBoolean(USER_KEY_HAS_ACCEPT_TERMS, user.isHasAcceptTerms());

        editor.putBoolean(USER_KEY_GRADE_IS_ROUNDED, user.isGradeIsRounded());
        editor.putBoolean(USER_KEY_GRADE_SUMS_WEIGHTS, user.isGradeSumsWeights());
        editor.putBoolean(USER_KEY_HAS_ROUTES, user.isHasRoutes());

        editor.putString(USER_KEY_SYSTEM_COLOR, user.getSystemColor());
        editor.putInt(USER_KEY_HAS_DIGITAL_FENCE, user.getDigitalFenceRadius());
        editor.putBoolean(USER_KEY_HAS_EXTRA_ITEM_SIGNATURE, user.hasExtraItemSignature());
        editor.putString(USER_KEY_LABEL_EXTRA_ITEM_SIGNATURE, user.getLabelExtraItemSignature());

        editor.putBoolean(USER_KEY_HAS_SSO, user.isHasSSO());
        editor.putString(USER_KEY_URL_SSO_LOGOUT, user.getUrlSSOLogout());
        editor.putString(USER_KEY_USER_ACCESS, user.getUserAccess());
        editor.putString(USER_KEY_ERROR, user.getError());
        editor.putString(USER_KEY_COMPANY_NAME, user.getCompanyName());
        editor.putBoolean(USER_KEY_IS_USES_NAME_INSTEAD_LOGO, user.isUsesNameInsteadLogo());

        //Strings images
        editor.putString(USER_KEY_BACKGROUND, user.getBackground());
        // Only the part before the first "?" is kept, so logo.png?v=3 is stored as logo.png.
        // getLogo() and getChecklistLogo() must not return null, or split throws.
        editor.putString(USER_KEY_LOGO, user.getLogo().split("\\?")[0]);
        editor.putString(USER_KEY_AVATAR, user.getAvatar());
        editor.putString(USER_KEY_CHECKLIST_LOGO, user.getChecklistLogo().split("\\?")[0]);

        editor.putBoolean(USER_KEY_HAS_UNIT_CHECKLIST_QRCODE, user.isHasUnitChecklistQrCode());

        // Storing SSO Token in pref
        editor.putString(USER_KEY_TOKEN_SSO, user.getTokenSSO());

        // Saved from the argument, not from the user, and read back by isUpdateData.
        editor.putBoolean(IS_UPDATE_DATA, isUpdateData);

        // Stored as a JSON string; getDataPagination and getSessionDataPaginationFromPreferences
        // each parse it into a different type.
        editor.putString(USER_KEY_DATA_PAGINATION, user.getDataPagination());

        editor.putBoolean(USER_KEY_HAS_PA, user.isActionPlan());

        editor.putBoolean(USER_KEY_HAS_DETACHED_PA, user.isLooseActionPlan());

        editor.putInt(USER_KEEP_CHECKLISTS_SYNC_DAYS, user.getKeepChecklistsSyncDays());

        editor.putBoolean(USER_KEY_IS_BETA_TESTER, user.isBetaTester());

        editor.putBoolean(USER_KEY_HAS_REGION, user.isHasRegion());

        editor.putBoolean(USER_KEY_HAS_SCHEDULES, user.isHasSchedules());

        editor.putInt(USER_KEY_PLAN_ID, user.getPlanId());

        editor.putBoolean(USER_KEY_IS_ADMIN, user.isAdmin());

        editor.putInt(USER_KEY_LANGUAGE_ID, user.getLanguageId());

        editor.putInt(USER_KEY_USER_TYPE, user.getUserType());

        // Expected to be a JSON array of ints, which stringToIntegerArray turns back into
        // Integer[] when a Session is built.
        editor.putString(USER_KEY_DEPARTMENTS, user.getDepartments());

        editor.putBoolean(USER_KEY_IS_SEARCH_EVALUATION_BY_LICENSE_PLATE, user.isSearchEvaluationByLicensePlate());

        // hasUserTypeHashChanged compares a new hash against the value stored here.
        editor.putString(USER_KEY_USER_TYPE_HASH, user.getUserTypeHash());
        // commit changes
        editor.commit();
    }

    /**
     * Instance getters read pref without calling loadPref, so they depend on a constructor having
     * set it.
     */
    public String getLabelExtraItemSignature() {
        return pref.getString(USER_KEY_LABEL_EXTRA_ITEM_SIGNATURE, "");
    }

    public String getUrlSSOLogout() {
        return pref.getString(USER_KEY_URL_SSO_LOGOUT, "");
    }

    /**
     * Set logged in
     */
    public void setUserLoggedIn() {
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);

        // commit changes
        editor.commit();
    }

    /**
     * Quick check for login
     **/
    public static boolean isUserLoggedIn() {
        // Static callers may run before any instance exists, so pref is filled here first if it is
        // still null.
        loadPref();
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    public static void setUserLoggedOut() {
        loadPref();
        // A fresh editor keeps this write apart from any instance editor. Only the flag changes;
        // every other session value stays in the file.
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_USER_LOGIN, false);
        editor.commit();
    }

    public boolean hasItemExtraSignature() {
        return pref.getBoolean(USER_KEY_HAS_EXTRA_ITEM_SIGNATURE, false);
    }

    public boolean hasSSO() {
        return pref.getBoolean(USER_KEY_HAS_SSO, false);
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // Removes every key in the file, not only the user fields: the local_ image keys, the
        // migration flag, the posted notification token and the flash and close flags go too.
        editor.commit();
    }

    /**
     * Stored under "access"; isUserAccessConfig reads "user_access" instead, so this value does
     * not affect hasRoutes.
     */
    public void setUserAccessJsonArray(final String value) {
        editor.putString(USER_ACCESS, value);
        editor.commit();
    }

    public String getUserAccessJsonArray() {
        return pref.getString(USER_ACCESS, "");
    }

    /* Satisfaction survey */
    public enum SurveyType {
        /**
         * The constant order matches the stored codes 0, 1 and 2, but satisfactionSurveyType
         * decodes them with an explicit switch.
         */
        WITHOUT_SURVEY, WITH_SURVEY, ONLY_SURVEY
    }

    public SurveyType satisfactionSurveyType() {
        // A missing value reads as 0. For example, 2 gives ONLY_SURVEY, while 0, 3 or -1 give
        // WITHOUT_SURVEY.
        int type = pref.getInt(USER_KEY_SATISFACTION_SURVEY_TYPE, 0);
        switch (type) {
            case 1:
                return SurveyType.WITH_SURVEY;
            case 2:
                return SurveyType.ONLY_SURVEY;
            default:
                return SurveyType.WITHOUT_SURVEY;
        }
    }

    /**
     * Get stored session data
     */
    public static Session convertPreferencesToSession() {
        loadPref();

        Session session = new Session();

        try {
            // A missing id reads as "", and parseLong throws NumberFormatException on it, as it
            // does on any non-numeric text.
            session.setId(Long.parseLong(Objects.requireNonNull(pref.getString(USER_KEY_ID, ""))));
        } catch (NumberFormatException exception) {
            // On that failure the id comes from SessionRepository and is written back with apply,
            // so later reads parse a number and skip this path.
            String userId = Long.toString(SessionRepository.getSession().getUserId());
            pref.edit().putString(USER_KEY_ID, userId).apply();
            session.setId(SessionRepository.getSession().getUserId());
        }
        try {
            session.setCompanyId(Integer.parseInt(Objects.requireNonNull(pref.getString(USER_KEY_COMPANY_ID, ""))));
        } catch (NumberFormatException exception) {
            // Same fallback as for the user id. The company id is read back as a long and saved as
            // its decimal string.
            String companyId = Long.toString(SessionRepository.getSession().getCompanyId());
            pref.edit().putString(USER_KEY_COMPANY_ID, companyId).apply();
            session.setCompanyId(SessionRepository.getSession().getCompanyId());
        }
        session.setName(pref.getString(USER_KEY_NAME, ""));
        session.setToken(pref.getString(USER_KEY_TOKEN, ""));
        session.setHasUnitQrCode(pref.getBoolean(USER_KEY_HAS_QRCODE, false));
        session.setHasGps(pref.getBoolean(USER_KEY_HAS_GPS, false));
        session.setHasUnitType(pref.getBoolean(USER_KEY_HAS_UNIT_TYPE, false));
        session.setEmail(pref.getString(USER_KEY_EMAIL, ""));
        // The raw int is copied here, not the enum from satisfactionSurveyType.
        session.setSatisfactionSurvey(pref.getInt(USER_KEY_SATISFACTION_SURVEY_TYPE, 0));
        session.setSatisfactionSurveyMessage(pref.getString(USER_KEY_SATISFACTION_SURVEY_MESSAGE, ""));
        session.setAcceptTerms(pref.getBoolean(USER_KEY_HAS_ACCEPT_TERMS, false));
        session.setGradeIsRounded(pref.getBoolean(USER_KEY_GRADE_IS_ROUNDED, false));
        session.setGradeSumsWeights(pref.getBoolean(USER_KEY_GRADE_SUMS_WEIGHTS, false));
        session.setHasRoutes(pref.getBoolean(USER_KEY_HAS_ROUTES, false));
        session.setSystemColor(pref.getString(USER_KEY_SYSTEM_COLOR, ""));
        // A missing radius defaults to 500, the same default getDigitalFence uses.
        session.setDigitalFenceRadius(pref.getInt(USER_KEY_HAS_DIGITAL_FENCE, 500));
        session.setHasExtraItemSignature(pref.getBoolean(USER_KEY_HAS_EXTRA_ITEM_SIGNATURE, false));
        session.setLabelExtraItemSignature(pref.getString(USER_KEY_LABEL_EXTRA_ITEM_SIGNATURE, ""));
        session.setHasSSO(pref.getBoolean(USER_KEY_HAS_SSO, false));
        session.setUrlSSOLogout(pref.getString(USER_KEY_URL_SSO_LOGOUT, ""));
        session.setError(pref.getString(USER_KEY_ERROR, ""));
        session.setCompanyName(pref.getString(USER_KEY_COMPANY_NAME, ""));
        session.setUsesNameInsteadOfLogo(pref.getBoolean(USER_KEY_IS_USES_NAME_INSTEAD_LOGO, false));
        session.setBackground(pref.getString(USER_KEY_BACKGROUND, ""));
        session.setLogo(pref.getString(USER_KEY_LOGO, ""));
        session.setAvatarUrl(pref.getString(USER_KEY_AVATAR, ""));
        session.setChecklistLogo(pref.getString(USER_KEY_CHECKLIST_LOGO, ""));
        session.setHasUnitChecklistQrCode(pref.getBoolean(USER_KEY_HAS_UNIT_CHECKLIST_QRCODE, false));
        session.setTokenSso(pref.getString(USER_KEY_TOKEN_SSO, ""));
        session.setHasActionPlan(pref.getBoolean(USER_KEY_HAS_PA, false));
        session.setHasLooseActionPlan(pref.getBoolean(USER_KEY_HAS_DETACHED_PA, false));
        // No minimum applies here, so a stored 3 becomes "3"; getKeepChecklistsSyncDays would
        // return 7 for the same value.
        session.setChecklistSyncDays(String.valueOf(pref.getInt(USER_KEEP_CHECKLISTS_SYNC_DAYS, 7)));
        session.setBetaTester(pref.getBoolean(USER_KEY_IS_BETA_TESTER, false));
        session.setHasRegion(pref.getBoolean(USER_KEY_HAS_REGION, false));
        // A missing schedules flag defaults to true, unlike most flags here.
        session.setHasSchedule(pref.getBoolean(USER_KEY_HAS_SCHEDULES, true));
        session.setPlanId(pref.getInt(USER_KEY_PLAN_ID, 0));
        session.setAdmin(pref.getBoolean(USER_KEY_IS_ADMIN, false));
        session.setLanguageId(pref.getInt(USER_KEY_LANGUAGE_ID, 0));
        session.setUserType(pref.getInt(USER_KEY_USER_TYPE, 0));
        // An empty or malformed departments string becomes an empty array, not null.
        session.setDepartments(stringToIntegerArray(pref.getString(USER_KEY_DEPARTMENTS, "")));
        session.setSearchEvaluationByLicensePlate(pref.getBoolean(USER_KEY_IS_SEARCH_EVALUATION_BY_LICENSE_PLATE, false));
        // Defaults to null, not "", so a Session from a file without this key carries a null hash.
        session.setUserTypeHash(pref.getString(USER_KEY_USER_TYPE_HASH, null));
        // Parse failures in the pagination JSON are caught inside that method, so they cannot stop
        // the Session from being built.
        session.setSessionDataPagination(getSessionDataPaginationFromPreferences());
        return session;
    }

    /**
     * Return getter values
     */

    // Token Id
    public static String getToken() {
        loadPref();
        return pref.getString(USER_KEY_TOKEN, "");
    }

    // Error
    public static String getError() {
        loadPref();
        return pref.getString(USER_KEY_ERROR, "");
    }

    // Flash data, cleared once read
    public static String getFlashdata() {
        loadPref();

        // The value is reset to "" at once, so a second call returns "" until setFlashdata stores
        // something new.
        final String value = pref.getString(FLASHDATA, "");
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(FLASHDATA, "");
        editor.commit();
        return value;
    }

    // User name
    public static String getUserName() {
        loadPref();
        return pref.getString(USER_KEY_NAME, "");
    }

    // Email id
    public static String getEmail() {
        loadPref();
        return pref.getString(USER_KEY_EMAIL, "");
    }

    // Company id
    public static String getCompanyId() {
        loadPref();
        return pref.getString(USER_KEY_COMPANY_ID, "");
    }

    // has_unit_qr_code
    public static boolean hasUnitQRCode() {
        loadPref();
        return pref.getBoolean(USER_KEY_HAS_QRCODE, false);
    }

    // hasUnitType
    public static boolean hasUnitType() {
        loadPref();
        return pref.getBoolean(USER_KEY_HAS_UNIT_TYPE, false);
    }

    // has_gps
    public static boolean hasGPS() {
        loadPref();
        return pref.getBoolean(USER_KEY_HAS_GPS, false);
    }

    // Grade rounding
    public static boolean hasGradeRounded() {
        loadPref();
        return pref.getBoolean(USER_KEY_GRADE_IS_ROUNDED, false);
    }

    // SumsWeights
    public static boolean hasGradeSumsWeights() {
        loadPref();
        return pref.getBoolean(USER_KEY_GRADE_SUMS_WEIGHTS, false);
    }

    public static boolean isConfirmCredentials() {
        loadPref();
        return pref.getBoolean(CONFIRM_CREDENTIALS, false);
    }

    public static void setConfirmCredentials(boolean isConfirmed) {
        loadPref();
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(CONFIRM_CREDENTIALS, isConfirmed);
        editor.apply();
        editor.commit();
    }

    public static boolean isUpdateData() {
        loadPref();
        return pref.getBoolean(IS_UPDATE_DATA, false);
    }

    public static UserDataPagination getDataPagination() {
        loadPref();
        String dataPaginationString = pref.getString(USER_KEY_DATA_PAGINATION, "");
        UserDataPagination dataPagination = new UserDataPagination();
        // Both checks test for an empty string. A missing key gives a default UserDataPagination
        // instead of null.
        if (!(dataPaginationString.equals("")) && !dataPaginationString.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            // Parsing goes through the instrumented Gson wrapper. Errors from malformed JSON are
            // not caught in this method.
            dataPagination = gson == null ? gson.fromJson(dataPaginationString, UserDataPagination.class)
                    : GsonInstrumentation.fromJson(gson, dataPaginationString, UserDataPagination.class);
        }

        return dataPagination;
    }

    public static Boolean getUpdateDataStarted() {
        loadPref();
        return pref.getBoolean(USER_KEY_UPDATE_DATA_STARTED, false);
    }

    public static void setUpdateDataStarted(Boolean isUpdateData) {
        loadPref();
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(USER_KEY_UPDATE_DATA_STARTED, isUpdateData);
        editor.apply();
        editor.commit();
    }

    public static void setSystemColor(String color) {
        loadPref();
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_KEY_SYSTEM_COLOR, color);
        editor.apply();
        editor.commit();
    }

    public static String getSystemColor() {
        loadPref();
        return pref.getString(USER_KEY_SYSTEM_COLOR, "");
    }

    public static int getDigitalFence() {
        loadPref();
        return pref.getInt(USER_KEY_HAS_DIGITAL_FENCE, 500);
    }

    // Returns the close flag and resets it once it was set
    public Boolean isClose() {
        // The flag is reset only when it was true, so reading a false value never writes to the
        // file.
        Boolean isClose = pref.getBoolean(CLOSE, false);
        if (isClose) {
            editor.putBoolean(CLOSE, false);
            editor.commit();
        }
        return isClose;
    }

    public static void setClose(Boolean isClose) {
        loadPref();
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(CLOSE, isClose);
        editor.commit();
    }

    public static void setFlashdata(String value) {
        loadPref();
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(FLASHDATA, value);
        editor.commit();
    }

    public static String getSatisfactionSurveyMessage() {
        loadPref();
        return pref.getString(USER_KEY_SATISFACTION_SURVEY_MESSAGE, "");
    }

    public static String getCompanyName() {
        loadPref();
        return pref.getString(USER_KEY_COMPANY_NAME, "");
    }

    public static boolean isUsesNameInsteadLogo() {
        loadPref();
        return pref.getBoolean(USER_KEY_IS_USES_NAME_INSTEAD_LOGO, false);
    }

    // background
    public static String getBackground() {
        loadPref();
        return pref.getString(USER_KEY_BACKGROUND, "");
    }

    // Avatar
    public static String getAvatar() {
        loadPref();
        // Reads the local_avatar key, not the "avatar" URL saved by createUserLoginSession.
        return pref.getString(KEY_LOCAL_AVATAR, "");
    }

    public static String getLogo() {
        loadPref();
        return pref.getString(USER_KEY_LOGO, "");
    }

    public static String getChecklistLogoUrl() {
        loadPref();
        return pref.getString(USER_KEY_CHECKLIST_LOGO, "");
    }

    public static boolean hasRoutes() {
        loadPref();
        boolean hasRoutes = pref.getBoolean(USER_KEY_HAS_ROUTES, false);
        // Routes are turned off when the user_access JSON marks can_apply_without_checkin as true,
        // even if the stored routes flag is true.
        if (hasRoutes && isUserAccessConfig(CAN_APPLY_WITHOUT_CHECKIN)) {
            hasRoutes = false;
        }
        return hasRoutes;
    }

    public static boolean hasActionPlan() {
        loadPref();
        return pref.getBoolean(USER_KEY_HAS_PA, false);
    }

    public static boolean isLoosePaActivated() {
        loadPref();
        return pref.getBoolean(USER_KEY_HAS_DETACHED_PA, false);
    }

    public static int getKeepChecklistsSyncDays() {
        loadPref();
        int days = pref.getInt(USER_KEEP_CHECKLISTS_SYNC_DAYS, 7);
        // Anything below 7 is raised to 7: a stored 3 returns 7, and 10 returns 10.
        return Math.max(days, 7);
    }

    public static boolean hasRegion() {
        loadPref();
        // A missing flag defaults to true here, while convertPreferencesToSession defaults the
        // same key to false.
        return pref.getBoolean(USER_KEY_HAS_REGION, true);
    }

    /**
     * Writes any key given. The public key constants are meant for use with this and getString.
     */
    public static void setString(String key, String value) {
        loadPref();
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * A missing key reads as "" rather than null.
     */
    public static String getString(String key) {
        loadPref();
        return pref.getString(key, "");
    }

    private static boolean isUserAccessConfig(final String newKey) {
        loadPref();
        final String access = pref.getString(USER_KEY_USER_ACCESS, "");
        // Without stored access JSON, every config check is false.
        if (!access.equals("") && !access.isEmpty()) {
            try {
                JSONObject obj = new JSONObject(access);
                // A missing key or a value that is not a boolean makes getBoolean throw
                // JSONException. The catch below handles it, so the result is false.
                return obj.getBoolean(newKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static void loadPref() {
        // Fills pref only when it is null, so a pref already set by a constructor is reused as it
        // is.
        if (pref == null) {
            pref = MyApplication.getAppContext()
                    .getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        }
    }

    public static void setNotificationTokenPosted(final String token) {
        loadPref();
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_NOTIFICATION_TOKEN_POSTED, token);
        editor.apply();
        editor.commit();
    }

    public static String getNotificationTokenPosted() {
        loadPref();
        return pref.getString(USER_NOTIFICATION_TOKEN_POSTED, "");
    }

    public static boolean isMigrationCompleted() {
        loadPref();
        return pref.getBoolean(KEY_MIGRATION_COMPLETED, false);
    }

    public static void setMigrationCompleted(boolean isCompleted) {
        loadPref();
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_MIGRATION_COMPLETED, isCompleted);
        editor.apply();
        editor.commit();
    }

    public static String getUserTypeHash() {
        loadPref();
        // Defaults to null, so before any login hash is saved, a non-null new hash counts as
        // changed.
        return pref.getString(USER_KEY_USER_TYPE_HASH, null);
    }

    public static boolean hasUserTypeHashChanged(final String userTypeHash) {
        String oldUserTypeHash = getUserTypeHash();
        // Objects.equals treats two nulls as equal: stored null and given null gives false, and
        // stored null and given "abc" gives true.
        return !Objects.equals(oldUserTypeHash, userTypeHash);
    }

    public static boolean isSearchEvaluationByLicensePlate() {
        loadPref();
        return pref.getBoolean(USER_KEY_IS_SEARCH_EVALUATION_BY_LICENSE_PLATE, false);
    }

    public static int getUserType() {
        loadPref();
        return pref.getInt(USER_KEY_USER_TYPE, 0);
    }

    public static SessionDataPagination getSessionDataPaginationFromPreferences() {
        loadPref();

        SessionDataPagination sessionDataPagination = new SessionDataPagination();

        try {
            String dataPaginationJSON = pref.getString(USER_KEY_DATA_PAGINATION, "");
            // A missing key gives an empty SessionDataPagination instead of null.
            if (!dataPaginationJSON.isEmpty()) {

                Gson gson = new GsonBuilder().create();

                sessionDataPagination = gson == null ? gson.fromJson(dataPaginationJSON, SessionDataPagination.class)
                        : GsonInstrumentation.fromJson(gson, dataPaginationJSON, SessionDataPagination.class);
            }

        } catch (Exception e) {
            // Any exception while parsing leaves the empty SessionDataPagination created above as
            // the result.
            e.printStackTrace();
        }

        return sessionDataPagination;
    }

    private static Integer[] stringToIntegerArray(final String input) {
        try {
            // An empty string throws JSONException here, so the caller gets an empty array.
            final JSONArray jsonArray = new JSONArray(input);
            final Integer[] integers = new Integer[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                // The cast works only for values org.json parsed as Integer. For example "[3,7]"
                // gives {3, 7}, but a decimal or a quoted number throws ClassCastException, and
                // the whole result becomes an empty array.
                final Integer value = (Integer) jsonArray.get(i);

                integers[i] = value;
            }
            return integers;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Integer[0];
    }


}
