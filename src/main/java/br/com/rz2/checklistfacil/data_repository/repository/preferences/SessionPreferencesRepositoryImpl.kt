/*
 * Persists the logged-in user's session in the private ChecklistFacil SharedPreferences file.
 * createUserLoginSession copies a UserSession field by field into one editor and commits it
 * synchronously, turning null flags into false and null numbers into 0. userAccessJsonArray reads
 * and writes the single "access" key on its own. Both go through the editor and pref getters,
 * which fetch the file again on each access.
 */
package br.com.rz2.checklistfacil.data_repository.repository.preferences

import android.content.Context
import android.content.SharedPreferences
import app.session2.UserSession
import app.settings.UserSessionPreferences

class SessionPreferencesRepositoryImpl(private val context: Context) :
    UserSessionPreferences {

    /**
     * The setter commit()s, so the value is on disk before it returns; its boolean result is
     * ignored. orEmpty() turns a null read into "", so the getter never returns null.
     */
    override var userAccessJsonArray: String?
        get() = pref.getString(USER_ACCESS, "").orEmpty()
        set(access) {
            editor.run {
                putString(USER_ACCESS, access)
                commit()
            }
        }

    /**
     * Overwrites every key it lists in one batch, so values from a previous user are replaced
     * rather than merged. Strings are passed as they are, so a null string removes its key instead
     * of storing text. Keys declared in the companion but not written here keep their old values.
     */
    override fun createUserLoginSession(user: UserSession, isUpdateData: Boolean) {
        editor.run {
            putBoolean(IS_USER_LOGIN, false)
            // Ids are stored as text via toString(), so readers must parse them back.
            putString(USER_KEY_ID, user.id.toString())
            putString(USER_KEY_NAME, user.name)
            putString(USER_KEY_TOKEN, user.token)
            putBoolean(USER_KEY_HAS_QRCODE, user.hasUnitQrCode ?: false)
            putBoolean(USER_KEY_HAS_GPS, user.hasGps ?: false)
            putBoolean(USER_KEY_HAS_UNIT_TYPE, user.hasUnitType ?: false)
            putString(USER_KEY_EMAIL, user.email)
            putString(USER_KEY_COMPANY_ID, user.companyId.toString())
            // Nullable numbers fall back to 0 and nullable flags to false, so a reader cannot tell
            // a missing value from a real 0 or false.
            putInt(USER_KEY_SATISFACTION_SURVEY_TYPE, user.satisfactionSurveyType ?: 0)
            putString(USER_KEY_SATISFACTION_SURVEY_MESSAGE, user.satisfactionSurveyMessage)
            putBoolean(USER_KEY_HAS_ACCEPT_TERMS, user.hasAcceptTerms ?: false)
            putBoolean(USER_KEY_GRADE_IS_ROUNDED, user.gradeIsRounded ?: false)
            putBoolean(USER_KEY_GRADE_SUMS_WEIGHTS, user.gradeSumsWeights ?: false)
            putBoolean(USER_KEY_HAS_ROUTES, user.hasRoutes ?: false)
            putString(USER_KEY_SYSTEM_COLOR, user.systemColor)
            putInt(USER_KEY_HAS_DIGITAL_FENCE, user.digitalFenceRadius ?: 0)
            putBoolean(USER_KEY_HAS_EXTRA_ITEM_SIGNATURE, user.hasExtraItemSignature ?: false)
            putString(USER_KEY_LABEL_EXTRA_ITEM_SIGNATURE, user.labelExtraItemSignature)
            putBoolean(USER_KEY_HAS_SSO, user.hasSSO ?: false)
            putString(USER_KEY_URL_SSO_LOGOUT, user.urlSSOLogout)
            // user_access here and access, written below, are separate keys fed by different
            // UserSession fields.
            putString(USER_KEY_USER_ACCESS, user.userAccess)
            putString(USER_KEY_ERROR, user.error)

            putString(USER_KEY_COMPANY_NAME, user.companyName)
            putBoolean(
                USER_KEY_IS_USES_NAME_INSTEAD_LOGO,
                user.isUsesNameInsteadLogo ?: false
            )
            putString(USER_KEY_BACKGROUND, user.background)
            putString(USER_KEY_LOGO, user.logo)
            putString(USER_KEY_AVATAR, user.avatar)
            putString(USER_KEY_CHECKLIST_LOGO, user.checklistLogo)
            putBoolean(
                USER_KEY_HAS_UNIT_CHECKLIST_QRCODE,
                user.hasUnitChecklistQrCode ?: false
            )

            putString(USER_KEY_TOKEN_SSO, user.tokenSSO)
            putBoolean(IS_UPDATE_DATA, isUpdateData)
            putString(USER_KEY_DATA_PAGINATION, user.dataPagination)
            putBoolean(USER_KEY_HAS_PA, user.actionPlan ?: false)
            putBoolean(USER_KEY_HAS_DETACHED_PA, user.looseActionPlan ?: false)
            putInt(USER_KEEP_CHECKLISTS_SYNC_DAYS, user.keepChecklistsSyncDays ?: 0)

            putBoolean(USER_KEY_IS_BETA_TESTER, user.isBetaTester ?: false)
            putBoolean(USER_KEY_HAS_REGION, user.hasRegion ?: false)
            putBoolean(USER_KEY_HAS_SCHEDULES, user.hasSchedules ?: false)
            putInt(USER_KEY_PLAN_ID, user.planId ?: 0)
            putBoolean(USER_KEY_IS_ADMIN, user.isAdmin ?: false)
            putInt(USER_KEY_LANGUAGE_ID, user.languageId ?: 0)
            putInt(USER_KEY_USER_TYPE, user.userType ?: 0)
            putString(USER_KEY_DEPARTMENTS, user.departments)
            putBoolean(USER_KEY_IS_SEARCH_EVALUATION_BY_LICENSE_PLATE, user.searchEvaluationByLicensePlate ?: false)
            // This is the same key the userAccessJsonArray getter reads, so after a login that
            // getter returns this value.
            putString(USER_ACCESS, user.access)
            // One commit covers the whole batch, so all keys reach disk together before the method
            // returns.
            commit()
        }
    }

    /**
     * Each access returns a fresh Editor, so a batch must stay inside one editor.run block.
     * Separate editor.putX calls would each get their own editor and be lost unless each was
     * committed.
     */
    private val editor: SharedPreferences.Editor get() = pref.edit()
    /**
     * Re-fetched on every access. Its file name differs from the one in
     * FilePreferencesRepositoryImpl, so session keys are stored apart from the update keys.
     */
    private val pref: SharedPreferences
        get() = context.getSharedPreferences(
            PREFER_NAME, PRIVATE_MODE
        )

    companion object {
        // Shared pref file name
        private const val PREFER_NAME = "ChecklistFacil"

        // Shared preferences mode
        private const val PRIVATE_MODE = 0

        // These values are the identifiers stored inside the file. Renaming one makes existing
        // installs read the default for that key.
        private const val CAN_APPLY_WITHOUT_CHECKIN = "can_apply_without_checkin"
        private const val CLOSE = "close"
        private const val CONFIRM_CREDENTIALS = "confirm_credentials"
        private const val FLASH_DATA = "flash_data"
        private const val KEY_CANCEL_ALL_WORKERS = "cancel_all_workers"
        private const val KEY_LOCAL_AVATAR = "local_avatar"
        private const val KEY_LOCAL_BACKGROUND = "local_background"
        private const val KEY_LOCAL_CHECKLIST_LOGO = "local_checklist_logo"
        private const val KEY_LOCAL_LOGO = "local_logo"
        private const val KEY_MIGRATION_COMPLETED = "migration_completed"

        private const val USER_NOTIFICATION_TOKEN_POSTED = "notification_token_posted"
        private const val USER_KEY_UPDATE_DATA_STARTED = "UPDATE_DATA_STARTED"
        private const val USER_KEY_ID = "id"
        private const val USER_KEY_NAME = "name"
        private const val USER_KEY_TOKEN = "token"
        private const val USER_KEY_HAS_QRCODE = "hasQrCode"
        private const val USER_KEY_HAS_GPS = "hasGPS"
        private const val USER_KEY_HAS_UNIT_TYPE = "hasUnitType"
        private const val USER_KEY_EMAIL = "email"
        private const val USER_KEY_COMPANY_ID = "company_id"
        private const val USER_KEY_SATISFACTION_SURVEY_TYPE = "satisfaction_survey_type"
        private const val USER_KEY_SATISFACTION_SURVEY_MESSAGE = "satisfaction_survey_message"
        private const val USER_KEY_HAS_ACCEPT_TERMS = "hasAcceptTerms"
        private const val USER_KEY_GRADE_IS_ROUNDED = "gradeIsRounded"
        private const val USER_KEY_GRADE_SUMS_WEIGHTS = "gradeSumsWeights"
        private const val USER_KEY_HAS_ROUTES = "hasRoutes"
        private const val USER_KEY_SYSTEM_COLOR = "system_color"
        // Holds the int digitalFenceRadius, written with putInt. Reading it with getBoolean would
        // throw ClassCastException.
        private const val USER_KEY_HAS_DIGITAL_FENCE = "digitalFenceRadius"
        private const val USER_KEY_HAS_EXTRA_ITEM_SIGNATURE = "hasExtraItemSignature"
        private const val USER_KEY_LABEL_EXTRA_ITEM_SIGNATURE = "labelExtraItemSignature"
        private const val USER_KEY_HAS_SSO = "hasSSO"
        private const val USER_KEY_URL_SSO_LOGOUT = "urlSSOLogout"
        private const val USER_KEY_USER_ACCESS = "user_access"
        private const val USER_KEY_ERROR = "error"

        private const val USER_KEY_COMPANY_NAME = "company_name"
        private const val USER_KEY_IS_USES_NAME_INSTEAD_LOGO = "uses_name_instead_of_logo"
        private const val USER_KEY_BACKGROUND = "background"
        private const val USER_KEY_LOGO = "logo"
        private const val USER_KEY_AVATAR = "avatar"
        private const val USER_KEY_CHECKLIST_LOGO = "checklist_logo"
        private const val USER_KEY_HAS_UNIT_CHECKLIST_QRCODE = "hasUnitChecklistQrCode"

        private const val USER_KEY_TOKEN_SSO = "tokenSso"

        // All Shared Preferences Keys
        private const val IS_USER_LOGIN = "IsUserLoggedIn"
        // Written from the isUpdateData argument rather than from UserSession.
        private const val IS_UPDATE_DATA = "is_update_data"
        private const val USER_KEY_DATA_PAGINATION = "data_pagination"
        private const val USER_KEY_HAS_PA = "has_action_plan"
        private const val USER_KEY_HAS_DETACHED_PA = "has_loose_action_plan"
        private const val USER_KEEP_CHECKLISTS_SYNC_DAYS = "keep_checklists_sync_days"
        private const val USER_KEY_IS_BETA_TESTER = "is_beta_tester"
        private const val USER_KEY_HAS_REGION = "hasRegion"
        private const val USER_KEY_HAS_SCHEDULES = "hasSchedules"
        private const val USER_KEY_PLAN_ID = "plan_id"
        private const val USER_KEY_IS_ADMIN = "is_admin"
        private const val USER_KEY_LANGUAGE_ID = "language_id"
        private const val USER_KEY_USER_TYPE = "user_type"
        private const val USER_KEY_DEPARTMENTS = "departments"
        private const val USER_KEY_IS_SEARCH_EVALUATION_BY_LICENSE_PLATE = "search_evaluation_by_license_plate"
        private const val USER_ACCESS = "access"

        // Declaration order fixes the ordinals at 0, 1 and 2, so reordering the entries changes
        // them.
        private enum class SurveyType {
            WITHOUT_SURVEY,
            WITH_SURVEY,
            ONLY_SURVEY
        }
    }
}
