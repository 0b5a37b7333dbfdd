/*
 * Holds the REST base address and endpoint paths for the dashboard feature. It also holds integer
 * codes for chart kinds, period codes for last-days ranges, and codes that pick among the region,
 * checklist and user list requests.
 */
package br.com.rz2.checklistfacil.dashboards.utils;

import br.com.rz2.checklistfacil.utils.Constant;

public class Constants {
    /**
     * Takes its value from the app-wide Constant class, so changing that value changes the base
     * for every path below.
     */
    public static final String BASE_URL_REST = Constant.BASE_URL_REST_NOVO;
    public static final String URL_CHART_BY_ID = "/api/v1/charts/{id}";
    public static final String URL_DASHBOARDS = "/api/v1/my/dashboard";
    public static final String URL_REGIONS_LIST = "/api/v1/region-list-regions-list";
    public static final String URL_CHECKLIST_LIST = "/api/v1/checklist-list-checklists-list";
    public static final String URL_USERS_LIST = "/api/v1/user-list-users-list";
    public static final int CHART_TYPE_UNDEFINED = 0;
    public static final int CHART_TYPE_BAR = 1;
    public static final int CHART_TYPE_COLUMN = 2;
    public static final int CHART_TYPE_LINE = 3;
    public static final int CHART_TYPE_DONUT = 4;
    public static final int CHART_TYPE_GAUGE = 5;
    public static final int CHART_TYPE_NUMBER = 6;
    public static final int CHART_TYPE_COMBO = 7;
    public static final int CHART_TYPE_HISTOGRAM = 8;
    public static final String [] PERIODS_LAST_DAYS = {"L7D", "L30D", "L60D", "L90D"};
    /**
     * These three codes, 9 to 11, continue past the chart type codes 0 to 8, so none of them
     * shares a value with a chart type.
     */
    public static final int URL_REGIONS = 9;
    public static final int URL_CHECKLIST = 10;
    public static final int URL_USERS = 11;
}
