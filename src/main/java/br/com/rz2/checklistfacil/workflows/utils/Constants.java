/*
 * Holds the relative REST paths for starting, listing and deleting workflows, plus a base URL
 * taken from the shared constants.
 */
package br.com.rz2.checklistfacil.workflows.utils;

import br.com.rz2.checklistfacil.utils.Constant;

public class Constants {

    /**
     * The {evaluationId} segment is a template placeholder that must be filled with an evaluation
     * id before use.
     */
    public static final String URL_DELETE_WORKFLOW_STARTED = "/api/mobile/v1/reports/workflows/evaluation/{evaluationId}/delete";
    public static final String URL_GET_WORKFLOW_START = "/api/mobile/v1/reports/workflows/start";
    public static final String URL_GET_WORKFLOW_UNIT_START = "/api/mobile/v1/reports/workflows/units";
    public static final String URL_GET_WORKFLOWS_TO_START = "/api/mobile/v1/reports/workflows/to-start";
    public static final String URL_GET_WORKFLOWS_STARTED = "/api/mobile/v1/reports/workflows/started";
    /**
     * Reuses the shared BASE_URL_REST_NOVO value rather than defining a separate base here.
     */
    public static final String BASE_URL_REST = Constant.BASE_URL_REST_NOVO;
}
