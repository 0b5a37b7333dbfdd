package br.com.rz2.checklistfacil.data_repository.repository.sessions

const val PREFERENCES_NAME_SIMPLE = "ChecklistFacil"
const val USER_KEY_TOKEN = "token"
const val USER_KEY_IS_ADMIN = "is_admin"
const val USER_KEY_ID = "id"
const val USER_KEY_COMPANY_ID = "company_id"
/**
 * Ends with a space so the token can be appended directly to build an Authorization header value.
 */
const val TOKEN_WORD = "Bearer "
const val USER_KEY_UPDATE_DATA_STARTED = "UPDATE_DATA_STARTED"
const val USER_KEY_HAS_DEPARTMENT = "has_department"
/**
 * Four-digit year, two-digit month and day, such as 2000-01-31; MM is month, mm would be minutes.
 */
const val DATE_PATTERN_US = "yyyy-MM-dd"

// Filters texts
const val KEY_FILTER_ENDDATE = "FILTER_DASHBOARD_ENDDATE"
/**
 * Preference keys for dashboard filters; renaming any key orphans values already stored under the
 * old name.
 */
const val KEY_FILTER_STARTDATE = "FILTER_DASHBOARD_STARTDATE"
const val KEY_FILTER_PERIOD = "key_filter_period"
const val KEY_FILTER_REGION = "key_filter_region"
const val KEY_FILTER_USER = "key_filter_user"
const val KEY_FILTER_CHECKLIST = "key_filter_checklist"

const val USER_KEY_SYSTEM_COLOR = "system_color"
const val USER_KEY_PLAN_ID = "plan_id"
