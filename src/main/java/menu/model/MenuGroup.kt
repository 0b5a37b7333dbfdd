/*
 * Assigns each menu group a sort order. ACTION_PLAN and ACTION_PLAN_MANAGER share order 1, so
 * order alone doesn't separate them.
 */
package menu.model

enum class MenuGroup(val order: Int) {
    CHECKLISTS(order = 0),
    ACTION_PLAN(order = 1),
    ACTION_PLAN_MANAGER(order = 1),
    LOCATION_AND_ROUTE(order = 2),
    SENSORS(order = 3),
    REPORTS(order = 4),
    HELP(order = 5),
    NONE(order = 6)
}
