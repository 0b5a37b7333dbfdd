package events

/**
 * An answer of the item changed, so the validation of its checklist response is to be run again.
 */
data class ValidationEvent(
    val checklistResponseId: Int,
    val itemId: Int
)
