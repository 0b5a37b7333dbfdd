/*
 * Lists the checklist event kinds, each with a fixed integer code from 1 to 11 in declaration
 * order.
 */
package app.checklist.evaluation

enum class ChecklistEventType(val type: Int) {

    APPROVED(1),
    REOPENED(2),
    COMPLETED(3),
    COMMENTED(4),
    DISAPPROVED(5),
    INSERTED_SIGNATURE(6),
    CHANGED_SIGNATURE(7),
    CHANGED_DATE(8),
    RESTARTED_SCHEDULE(9),
    CLONE(10),
    CHANGED_UNIT(11);

    companion object
}
