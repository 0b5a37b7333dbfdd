package br.com.rz2.checklistfacil.utils;

import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;
import br.com.rz2.checklistfacil.session.SessionRepository;

/**
 * Addresses, limits and codes shared across the app. The hosts are placeholders; updateAllAddress()
 * rebuilds every address from the login environment and the current tenant's URLs.
 */
public class Constant {

    /**
     * Hosts of the development environment (any login environment other than 0): the local server
     * of stubs/server.
     */
    public static final String HOMOL_APP_URL = "http://127.0.0.1:8787";
    private static final String HOMOL_API_URL = "http://127.0.0.1:8787";
    private static final String HOMOL_SPA_URL = "http://127.0.0.1:8787";

    public static String BASE_URL = "https://app.service.example";
    public static String BASE_URL_REST = "https://api.service.example";
    public static String BASE_URL_REST_NOVO = "https://app.service.example";
    public static String BASE_URL_SPA = "https://spa.service.example";
    public static String BASE_URL_ACTION_MANAGER = BASE_URL_SPA + "/mobile-actions/board";
    public static String BASE_URL_DEVICES = BASE_URL_SPA + "/mobile-sensors/devices";

    public static String URL_LOGIN;
    public static String URL_USER_INFO;
    public static String URL_LOGIN_FORGOTPASSWORD;
    public static String URL_SYNC_INCOMPLETE_CHECKLISTS;
    /** Takes the checklist id (%d). */
    public static String URL_GET_CHECKLISTS_UPDATE;
    /** Takes the tensorflow model id (%s). */
    public static String URL_GET_TENSOR_MODEL;
    /** Takes the evaluation uuid (%s). */
    public static String URL_OPEN_EVALUATION_REPROVED;
    /** The support hash is appended. */
    public static String URL_USER_SUPPORT_LOGGED;

    /**
     * No credential comes with the source: the broker password and the token signing key are left
     * empty, so the checks that need them keep refusing.
     */
    public static final String MQTT_PASSWORD = "";
    public static final String JWT_KEY = "";

    /** 10 MB, the limit the file pickers tell the user. */
    public static final long MAX_FILE_SIZE = 10L * 1024 * 1024;

    public static final String[] PERIODS_LAST_DAYS = {"L7D", "L30D", "L60D", "L90D"};

    /** Download parallelism; the remote config may replace these. */
    public static int DEFAULT_MAX_PARALLEL_CHECKLIST = 3;
    public static int DEFAULT_MAX_PARALLEL_ACTION_PLAN = 3;
    public static int DEFAULT_MAX_PARALLEL_PRODUCT = 3;
    public static int DEFAULT_MAX_PARALLEL_QRCODE = 3;
    public static int DEFAULT_MAX_PARALLEL_REFUND = 3;
    public static int DEFAULT_MAX_PARALLEL_UNIT = 3;

    static {
        buildUrls();
    }

    /**
     * Scale options an area can apply to all its items; the value is the item response option.
     */
    public enum ScaleType {
        INVALID(0),
        BAD(1),
        REGULAR(2),
        GOOD(3),
        MEDAL(4),
        NA(6),
        NO(1),
        YES(3);

        private final int value;

        ScaleType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The first type with that option value; YES and NO share their values with GOOD and BAD.
         */
        public static ScaleType fromInt(int value) {
            for (ScaleType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return INVALID;
        }
    }

    /**
     * The logged user's database file, as LocalRepository.initDatabase names it.
     */
    public static String databaseName() {
        return String.format("%s_%s", SessionRepository.getSession().getUserId(), DatabaseHelper.DATABASE_NAME);
    }

    /**
     * Rebuilds the addresses after a login or an environment change.
     */
    public static void updateAllAddress() {
        if (Preferences.getLoginEnvironment() == 0) {
            BASE_URL = TenantUrlResolver.getAppUrl();
            BASE_URL_REST = TenantUrlResolver.getApiUrl();
            BASE_URL_SPA = TenantUrlResolver.getSpaUrl();
        } else {
            BASE_URL = HOMOL_APP_URL;
            BASE_URL_REST = HOMOL_API_URL;
            BASE_URL_SPA = HOMOL_SPA_URL;
        }
        BASE_URL_REST_NOVO = BASE_URL;
        BASE_URL_ACTION_MANAGER = BASE_URL_SPA + "/mobile-actions/board";
        BASE_URL_DEVICES = BASE_URL_SPA + "/mobile-sensors/devices";
        buildUrls();
    }

    private static void buildUrls() {
        URL_LOGIN = BASE_URL_REST_NOVO + "/api/mobile/v2/signin/authenticate";
        URL_USER_INFO = BASE_URL_REST_NOVO + "/api/mobile/v1/user-info";
        URL_LOGIN_FORGOTPASSWORD = BASE_URL_REST_NOVO + "/api/mobile/v2/signin/reset-password";
        URL_SYNC_INCOMPLETE_CHECKLISTS = BASE_URL_REST_NOVO + "/api/v1/sync/evaluation/incomplete";
        URL_GET_CHECKLISTS_UPDATE = BASE_URL_REST_NOVO + "/api/mobile/v1/checklists/%d/configuration";
        URL_GET_TENSOR_MODEL = BASE_URL_REST_NOVO + "/api/mobile/v1/tensorflow/%s/model";
        URL_OPEN_EVALUATION_REPROVED = BASE_URL_SPA + "/evaluations/%s/reproved";
        URL_USER_SUPPORT_LOGGED = BASE_URL + "/support/login/";
    }
}
