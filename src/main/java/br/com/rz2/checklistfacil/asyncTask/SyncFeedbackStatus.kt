/*
 * Pairs each numeric sync feedback code with a named outcome, from NONE through error and schedule
 * notices; fromCode turns a stored or received code back into its constant.
 */
package br.com.rz2.checklistfacil.asyncTask

/**
 * Códigos de feedback do processo de sincronização.
 */
enum class SyncFeedbackStatus(val code: Int) {

    /**
     * Codes run 0 to 23 with no repeats, so any code matches at most one constant.
     */
    NONE(0),
    SYNC_ITEMS_ERROR(1),
    SYNC_ACTION_PLANS_ITEMS_ERROR(2),
    SYNC_GENERAL_ACTION_PLAN_ERROR(3),
    SYNC_PLATES_ERROR(4),
    COMPETENCE_PERIOD_CLOSED(5),
    SYNC_SIGNATURES_ERROR(6),
    SYNC_ONLY_MEDIA(7),
    SCHEDULE_APPLIED_ON_OTHER_DEVICE_INFO(8),
    SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR(9),
    SCHEDULE_STARTED_BY_ANOTHER_USER(10),
    SCHEDULE_CANCELLED_BY_COMPANY(11),
    SCHEDULE_DELETED_BY_COMPANY(12),
    CHECKLIST_ALREADY_STARTED_ERROR(13),
    SYNC_MEDIA_ERROR(14),
    START_SYNC_CHECKLIST_ERROR(15),
    SYNC_AREA_ACTION_PLAN_ERROR(16),
    SYNC_ACTIONS_ERROR(17),
    SYNC_MASSIVE_MEDIA_ERROR(18),
    SYNC_REFUND_THROWS(19),
    SYNC_USER_COMPANY_CHARGE_ERROR(20),
    SYNC_ADMIN_COMPANY_CHARGE_ERROR(21),
    FINISH_SYNCHRONIZATION_ERROR(22),
    SYNC_TASKS_ERROR(23);

    companion object {
        fun fromCode(code: Int?): SyncFeedbackStatus? {
            // An unknown or null code falls back to NONE; for example, fromCode(99) and
            // fromCode(null) both give NONE, so this never returns null.
            return SyncFeedbackStatus.entries.firstOrNull { it.code == code } ?: NONE
        }
    }
}
