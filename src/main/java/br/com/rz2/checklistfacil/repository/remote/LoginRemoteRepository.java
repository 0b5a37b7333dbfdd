/*
 * Builds a User from a login response. processGetOne unwraps the data object, while
 * getUserFromJsonData takes an object that is already the user. Both fill a new User through
 * fetchUserByJsonObject, which reads each key with its own default and relies on hasValidaData for
 * the optional string keys. The list and pagination hooks return null.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.User;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRemoteRepository extends RemoteRepository {

    private static final String LOGO_KEY = "logo";
    private static final String BACKGROUND_KEY = "background";
    private static final String COMPANY_NAME_KEY = "company_name";
    private static final String COMPANY_ID_KEY = "company_id";
    private static final String ERROR_KEY = "error";
    private static final String ACCESS_KEY = "access";
    private static final String TOKEN_KEY = "token";
    private static final String NAME_KEY = "name";
    private static final String ID_KEY = "id";
    private static final String SYSTEM_COLOR_KEY = "system_color";
    private static final String SATISFACTION_SURVEY_MESSAGE_KEY = "satisfaction_survey_message";
    private static final String SATISFACTION_SURVEY_KEY = "satisfaction_survey";
    private static final String HAS_UNIT_TYPE_KEY = "has_unit_type";
    private static final String HAS_UNIT_QR_CODE_KEY = "has_unit_qr_code";
    private static final String ACCEPT_TERMS_KEY = "accept_terms";
    private static final String GRADE_IS_ROUNDED_KEY = "grade_is_rounded";
    private static final String GRADE_SUMS_WEIGHTS_KEY = "grade_sums_weights";
    private static final String HAS_ROUTES_KEY = "has_routes";
    private static final String DIGITAL_FENCE_RADIUS_KEY = "digital_fence_radius";
    private static final String HAS_EXTRA_ITEM_SIGNATURE_KEY = "has_extra_item_signature";
    private static final String LABEL_EXTRA_ITEM_SIGNATURE_KEY = "label_extra_item_signature";
    private static final String HAS_SSO_KEY = "has_sso";
    private static final String URL_SSO_LOGIN_KEY = "url_sso_login";
    private static final String URL_SSO_LOGOUT_KEY = "url_sso_logout";
    private static final String TOKEN_SSO_KEY = "token_sso";
    private static final String DATA_KEY = "data";
    private static final String DATA_PAGINATION_KEY = "data_pagination";
    private static final String USER_ACCESS_KEY = "user_access";
    private static final String USES_NAME_INSTEAD_OF_LOGO_KEY = "uses_name_instead_of_logo";
    private static final String CHECKLIST_LOGO_KEY = "checklist_logo";
    private static final String HAS_UNIT_CHECKLIST_QR_CODE_KEY = "has_unit_checklist_qr_code";
    private static final String HAS_GPS_KEY = "has_gps";
    private static final String IS_BETA_TESTER_KEY = "is_beta_tester";
    private static final String HAS_REGION_KEY = "has_region";
    private static final String HAS_SCHEDULE_KEY = "has_schedule";
    private static final String PLAN_ID_KEY = "plan_id";
    private static final String IS_ADMIN_KEY = "is_admin";
    private static final String LANGUAGE_ID_KEY = "language_id";
    private static final String USER_TYPE_KEY = "user_type";
    private static final String USER_TYPE_HASH_KEY = "user_type_hash";
    private static final String SEARCH_EVALUATION_BY_LICENSE_PLATE_KEY = "search_evaluation_by_license_plate";
    private static final String DEPARTMENTS_KEY = "departments";
    private static final String HAS_LOOSE_ACTION_PLAN_KEY = "has_loose_action_plan";
    private static final String ACTION_PLAN_KEY = "action_plan";
    private static final String CHECKLIST_SYNC_DAYS_KEY = "checklist_sync_days";

    public LoginRemoteRepository(EntityInterface entity) {
        super(entity);
    }

    /**
     * Fills user in place from one user object. Keys read with a bare getInt, getString or
     * getBoolean are required. If one of them is missing or has the wrong type, the exception goes
     * to the outer catch and every field after it is left as User had it, so the order of these
     * reads decides what survives a bad response. Optional keys are guarded with has() and given
     * fallbacks.
     */
    private static void fetchUserByJsonObject(JSONObject JSONObject, User user) {
        try {

            // An SSO login URL ends the mapping at once. The User then carries only urlSSOLogin,
            // and none of the fields below are read.
            if (hasValidaData(JSONObject, URL_SSO_LOGIN_KEY)) {
                user.setUrlSSOLogin(JSONObject.getString(URL_SSO_LOGIN_KEY));
                return;
            }

            // id, name, has_unit_type, has_unit_qr_code, company_id, satisfaction_survey,
            // satisfaction_survey_message and accept_terms are required here. The token and access
            // reads are the exceptions: when absent they become null.
            user.setId(JSONObject.getInt(ID_KEY));
            user.setName(JSONObject.getString(NAME_KEY));
            user.setHasUnitType(JSONObject.getBoolean(HAS_UNIT_TYPE_KEY));
            user.setHasUnitQrCode(JSONObject.getBoolean(HAS_UNIT_QR_CODE_KEY));
            user.setToken(JSONObject.has(TOKEN_KEY) ? JSONObject.getString(TOKEN_KEY) : null);
            user.setAccess(JSONObject.has(ACCESS_KEY) ? JSONObject.getString(ACCESS_KEY) : null);
            user.setCompanyId(JSONObject.getInt(COMPANY_ID_KEY));
            user.setSatisfactionSurveyType(JSONObject.getInt(SATISFACTION_SURVEY_KEY));
            user.setSatisfactionSurveyMessage(JSONObject.getString(SATISFACTION_SURVEY_MESSAGE_KEY));
            user.setHasAcceptTerms(JSONObject.getBoolean(ACCEPT_TERMS_KEY));
            user.setGradeIsRounded(JSONObject.getBoolean(GRADE_IS_ROUNDED_KEY));
            // Flags written as has && getBoolean default to false when the key is absent. A
            // present key that is not a boolean still throws and stops the mapping.
            user.setGradeSumsWeights(JSONObject.has(GRADE_SUMS_WEIGHTS_KEY) && JSONObject.getBoolean(GRADE_SUMS_WEIGHTS_KEY));
            user.setHasRoutes(JSONObject.has(HAS_ROUTES_KEY) && JSONObject.getBoolean(HAS_ROUTES_KEY));
            // system_color is required as well, so a response without it leaves the fence radius
            // and everything after it unset.
            user.setSystemColor(JSONObject.getString(SYSTEM_COLOR_KEY));
            // When the key is absent, the radius defaults to 400.
            user.setDigitalFenceRadius(JSONObject.has(DIGITAL_FENCE_RADIUS_KEY) ? JSONObject.getInt(DIGITAL_FENCE_RADIUS_KEY) : 400);
            user.setHasExtraItemSignature(JSONObject.has(HAS_EXTRA_ITEM_SIGNATURE_KEY) && JSONObject.getBoolean(HAS_EXTRA_ITEM_SIGNATURE_KEY));
            // An absent or empty label falls back to the extra_sign_label string resource, loaded
            // through the application context.
            user.setLabelExtraItemSignature(!JSONObject.has(LABEL_EXTRA_ITEM_SIGNATURE_KEY) || JSONObject.getString(LABEL_EXTRA_ITEM_SIGNATURE_KEY).isEmpty() ? MyApplication.getAppContext().getString(R.string.extra_sign_label) : JSONObject.getString(LABEL_EXTRA_ITEM_SIGNATURE_KEY));
            user.setHasSSO(JSONObject.has(HAS_SSO_KEY) && JSONObject.getBoolean(HAS_SSO_KEY));
            // Absent string fields from here on become an empty string rather than null.
            user.setUserAccess(JSONObject.has(USER_ACCESS_KEY) ? JSONObject.getString(USER_ACCESS_KEY) : "");
            user.setError(JSONObject.has(ERROR_KEY) ? JSONObject.getString(ERROR_KEY) : "");
            user.setBackground(JSONObject.has(BACKGROUND_KEY) ? JSONObject.getString(BACKGROUND_KEY) : "");
            user.setLogo(JSONObject.has(LOGO_KEY) ? JSONObject.getString(LOGO_KEY) : "");
            user.setCompanyName(JSONObject.has(COMPANY_NAME_KEY) ? JSONObject.getString(COMPANY_NAME_KEY) : "");
            user.setUsesNameInsteadLogo(JSONObject.has(USES_NAME_INSTEAD_OF_LOGO_KEY) && JSONObject.getBoolean(USES_NAME_INSTEAD_OF_LOGO_KEY));
            user.setChecklistLogo(JSONObject.has(CHECKLIST_LOGO_KEY) ? JSONObject.getString(CHECKLIST_LOGO_KEY) : "");
            user.setHasUnitChecklistQrCode(JSONObject.has(HAS_UNIT_CHECKLIST_QR_CODE_KEY) && JSONObject.getBoolean(HAS_UNIT_CHECKLIST_QR_CODE_KEY));
            user.setHasGps(JSONObject.has(HAS_GPS_KEY) && JSONObject.getBoolean(HAS_GPS_KEY));
            user.setBetaTester(JSONObject.has(IS_BETA_TESTER_KEY) && JSONObject.getBoolean(IS_BETA_TESTER_KEY));
            // has_region and has_schedule use !has || getBoolean, so unlike the other flags they
            // default to true when the key is absent.
            user.setHasRegion(!JSONObject.has(HAS_REGION_KEY) || JSONObject.getBoolean(HAS_REGION_KEY));
            user.setHasSchedules(!JSONObject.has(HAS_SCHEDULE_KEY) || JSONObject.getBoolean(HAS_SCHEDULE_KEY));
            // Absent plan, language and user type ids default to 0.
            user.setPlanId(JSONObject.has(PLAN_ID_KEY) ? JSONObject.getInt(PLAN_ID_KEY) : 0);
            user.setAdmin(JSONObject.has(IS_ADMIN_KEY) && JSONObject.getBoolean(IS_ADMIN_KEY));
            user.setLanguageId(JSONObject.has(LANGUAGE_ID_KEY) ? JSONObject.getInt(LANGUAGE_ID_KEY) : 0);
            user.setUserType(JSONObject.has(USER_TYPE_KEY) ? JSONObject.getInt(USER_TYPE_KEY) : 0);
            user.setDepartments(JSONObject.has(DEPARTMENTS_KEY) ? JSONObject.getString(DEPARTMENTS_KEY) : "");
            user.setSearchEvaluationByLicensePlate(JSONObject.has(SEARCH_EVALUATION_BY_LICENSE_PLATE_KEY) && JSONObject.getBoolean(SEARCH_EVALUATION_BY_LICENSE_PLATE_KEY));
            user.setActionPlan(JSONObject.has(ACTION_PLAN_KEY) && JSONObject.getBoolean(ACTION_PLAN_KEY));
            // The sync days come as a string, are parsed with parseInt and are raised to at least
            // 7. For example, "3" gives 7 and "30" gives 30. This read has its own try block, so a
            // missing or non-numeric value skips only this field and the reads below still run.
            try{
                user.setKeepChecklistsSyncDays(Math.max(Integer.parseInt(JSONObject.getString(CHECKLIST_SYNC_DAYS_KEY)),7));
            } catch (Exception e){
                e.printStackTrace();
            }

            // The SSO logout URL, SSO token, pagination string and user type hash are set only
            // when hasValidaData accepts them. An absent, empty or "null" value leaves the field
            // as it was.
            if (hasValidaData(JSONObject, URL_SSO_LOGOUT_KEY))
                user.setUrlSSOLogout(JSONObject.getString(URL_SSO_LOGOUT_KEY));

            if (hasValidaData(JSONObject, TOKEN_SSO_KEY))
                user.setTokenSSO(JSONObject.getString(TOKEN_SSO_KEY));

            if (hasValidaData(JSONObject, DATA_PAGINATION_KEY)) {
                user.setDataPagination(JSONObject.getString(DATA_PAGINATION_KEY));
            }
            user.setLooseActionPlan(JSONObject.has(HAS_LOOSE_ACTION_PLAN_KEY) && JSONObject.getBoolean(HAS_LOOSE_ACTION_PLAN_KEY));

            if (hasValidaData(JSONObject, USER_TYPE_HASH_KEY)) {
                user.setUserTypeHash(JSONObject.getString(USER_TYPE_HASH_KEY));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for an object that is already the user, with no data wrapper. It always returns
     * a non-null User, which may be only partly filled if the mapping stopped early.
     */
    public static User getUserFromJsonData(JSONObject JSONObject){
        User user = new User();
        fetchUserByJsonObject(JSONObject, user);
        return user;
    }

    /**
     * True only when the key exists and its string form is neither empty nor the text "null". A
     * JSON null also reads as that text through getString.
     */
    private static Boolean hasValidaData(JSONObject JSONObject, String key) throws JSONException {
        return JSONObject.has(key)
                && JSONObject.getString(key) != null
                && !JSONObject.getString(key).isEmpty()
                && !JSONObject.getString(key).equals("null");
    }

    /**
     * This repository maps single-user responses only, so the list hook and the pagination hook
     * below both return null.
     */
    @Override
    List<EntityInterface> processGetAll(JSONObject JSONObject) {
        return null;
    }

    /**
     * Returns null when the response has no data object. A data value that is not an object throws
     * JSONException to the caller, and the getOne variants catch it and report it through
     * onErrorResponse.
     */
    @Override
    EntityInterface processGetOne(JSONObject JSONObject) throws JSONException {
        if (JSONObject.has(DATA_KEY)) {
            JSONObject dataJsonOject = JSONObject.getJSONObject(DATA_KEY);
            User user = new User();
            fetchUserByJsonObject(dataJsonOject, user);
            return user;
        } else {
            return null;
        }
    }

    @Override
    Paginate processPaginate(JSONObject JSONObject) {
        return null;
    }
}
