/*
 * Holds relative endpoint paths for checklist sync, action plans, item results, file links,
 * uploads and database backups. Segments in braces, such as {evaluationId}, are placeholders that
 * the caller fills in before sending a request.
 */
package br.com.rz2.checklistfacil.syncnetwork;

public class SyncConstants {
    public static final String URL_SYNC_BULK_MEDIAS = "/api/v1/evaluations/{evaluationId}/bulk-medias";

    /**
     * PATCH, PUT and DELETE use the same path and differ only in the HTTP method.
     */
    public static final String URL_SYNC_CHECKLIST_PATCH = "/api/v1/sync/evaluation/{evaluationId}";
    public static final String URL_SYNC_CHECKLIST_POST = "/api/v1/sync/evaluation";
    public static final String URL_SYNC_CHECKLIST_PUT = "/api/v1/sync/evaluation/{evaluationId}";
    public static final String URL_SYNC_CHECKLIST_DELETE = "/api/v1/sync/evaluation/{evaluationId}";

    /**
     * Item action plans are keyed by result id, and category action plans by category id. The PUT
     * forms add {actionPlanResultId} to change an existing plan.
     */
    public static final String URL_SYNC_ACTIONPLAN_ITEM_POST = "/api/v1/sync/evaluation/{evaluationId}/result/{resultId}/action-plans";
    public static final String URL_SYNC_ACTIONPLAN_ITEM_PUT = "/api/v1/sync/evaluation/{evaluationId}/result/{resultId}/action-plans/{actionPlanResultId}";
    public static final String URL_SYNC_ACTIONPLAN_CATEGORY_POST = "/api/v1/sync/evaluation/{evaluationId}/category/{categoryId}/action-plans";
    public static final String URL_SYNC_ACTIONPLAN_CATEGORY_PUT = "/api/v1/sync/evaluation/{evaluationId}/category/{categoryId}/action-plans/{actionPlanResultId}";
    public static final String URL_SYNC_ACTIONPLAN_GENERAL_POST = "/api/v1/sync/evaluation/{evaluationId}/general-action-plans";
    public static final String URL_SYNC_ACTIONPLAN_GENERAL_PUT = "/api/v1/sync/evaluation/{evaluationId}/general-action-plans/{actionPlanResultId}";

    /**
     * Sends an evaluation's item results in one bulk request.
     */
    public static final String URL_SYNC_ITEM_POST = "/api/v1/sync/evaluation/{evaluationId}/bulk-results";

    public static final String URL_SYNC_PLATE = "/api/v1/sync/evaluation/{evaluationId}/last-evaluation";

    /**
     * The v2 and v3 paths differ only in version, so the caller chooses which one to request.
     */
    public static final String URL_GET_FILES_URL_V2 = "/api/mobile/v2/url/self-signed-links";
    public static final String URL_GET_FILES_URL_V3 = "/api/mobile/v3/url/self-signed-links";

    /**
     * Starts with /v2 and not /api, unlike most paths here.
     */
    public static final String URL_UPLOAD_FILE = "/v2/upload";

    public static final String URL_SYNC_CHECKLIST_FILE_URL = "/api/v1/sync/evaluation/{evaluationId}/file-url";
    public static final String URL_SYNC_SIGN_CHECKLIST_FILE_URL = "/api/v1/sync/evaluation/{evaluationId}/signatures-by-url";
    /**
     * The signature PUT paths use {signResultId}, while the POST-style paths send signatures by
     * URL without an id.
     */
    public static final String URL_SYNC_SIGN_CHECKLIST_FILE_URL_PUT = "/api/v1/sync/evaluation/{evaluationId}/signatures/{signResultId}";

    public static final String URL_SYNC_ITEM_FILE_URL = "/api/v1/sync/evaluation/{evaluationId}/item/{itemId}/file-url";
    public static final String URL_SYNC_SIGN_ITEM_FILE_URL = "/api/v1/sync/evaluation/{evaluationId}/item/{itemId}/signatures-by-url";
    public static final String URL_SYNC_SIGN_ITEM_FILE_URL_PUT = "/api/v1/sync/evaluation/{evaluationId}/item/{itemId}/signatures/{signResultId}";

    public static final String URL_DUMP_DATABASE_URL_REST = "/api/v1/sync/database-backup-url";
    /**
     * The path already carries a query string with daysToExpire=180, so extra parameters must be
     * added with '&', not '?'.
     */
    public static final String URL_DUMP_DATABASE_REST = "/api/v1/sync/database-backup?daysToExpire=180";
    /**
     * Already includes public=1 and daysToExpire=180 in its query.
     */
    public static final String URL_UPLOAD_DUMP_FILE = "/v2/upload?public=1&daysToExpire=180";

    public static final String URL_GET_DUMP_DATABASE_URL = "/api/mobile/v2/url/dump-database";
}
