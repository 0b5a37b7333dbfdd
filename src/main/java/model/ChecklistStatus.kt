/*
 * Assigns each checklist status a number from 1 to 8.
 */
package model

enum class ChecklistStatus(ordinality: Int) {
    NO_STARTED(1),
    STARTED(2),
    APPLIED(3),
    UNDER_REVIEW(4),
    CANCELED(5),
    DISAPPROVED(6),
    AUTOMATICALLY_CANCELED(7),
    DELETED(8);

    /**
     * Always one above the built-in ordinal; STARTED, for example, has value 2 and ordinal 1.
     */
    val value = ordinality

    companion object
}
