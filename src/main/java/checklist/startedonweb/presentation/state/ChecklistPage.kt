package checklist.startedonweb.presentation.state

import model.OnWebChecklist

/**
 * The checklists started on the web loaded so far; hasNext tells whether another page may follow.
 */
data class ChecklistPage(
    val hasNext: Boolean,
    val checklists: List<OnWebChecklist>
)
