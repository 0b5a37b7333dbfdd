/*
 * Lists every selectable more-menu entry; MoreMenuViewModel maps each one to its own action value.
 */
package br.com.rz2.checklistfacil.domain.more_menu.model

enum class MoreMenuItem {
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
    EXIT
}
