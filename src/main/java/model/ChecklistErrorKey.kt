/*
 * Gives each checklist error key a numeric error code from 445 to 448.
 */
package model

enum class ChecklistErrorKey(ordinal: Int) {
    KEY_ERROR_CHECKLIST_ALREADY_STARTED(445),
    KEY_ERROR_CHECKLIST_DELETED(446),
    KEY_ERROR_CHECKLIST_ALREADY_SYNCED(447),
    KEY_ERROR_CHECKLIST_ALREADY_STARTED_ANOTHER_USER(448);

    /**
     * Here ordinal names the constructor parameter, not the built-in position, which stays 0 to 3.
     */
    val code: Int = ordinal

    companion object
}
