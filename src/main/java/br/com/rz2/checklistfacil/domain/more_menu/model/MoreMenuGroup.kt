/*
 * Lists the more-menu groups, each with an order value; ACTION_PLAN and ACTION_PLAN_MANAGER share
 * order 1.
 */
package br.com.rz2.checklistfacil.domain.more_menu.model

enum class MoreMenuGroup(val order: Int = 0) {
    CHECKLISTS(order = 0),
    ACTION_PLAN(order = 1),
    ACTION_PLAN_MANAGER(order = 1),
    LOCATION_AND_ROUTE(order = 2),
    SENSORS(order = 3),
    REPORTS(order = 4),
    HELP(order = 5),
    NONE(order = 6),
}
