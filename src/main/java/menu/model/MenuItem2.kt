/*
 * Enumerates menu entry identifiers used as MoreMenuModel.item. The constants carry no values, so
 * only their name and ordinal distinguish them.
 */
package menu.model

enum class MenuItem2 {
    APPLY_CHECKLIST,
    UPDATE_DATA,
    ANALIZED,
    ACTION_MANAGER,
    CREATE_ACTION_PLAN,
    GO_TO_ACTION_PLAN_APPLICATION,
    START_ROUTE,
    FINISH_ROUTE,
    DEVICES,
    ANALYTICS_BI,
    DASHBOARD,
    HELP_CENTER,
    CONFIG,
    SEE_TUTORIAL,
    EXIT,
    STARTED_ON_THE_WEB,
    CONTINUED_ON_THE_WEB,
    SEND_DUMP_TEST

}
