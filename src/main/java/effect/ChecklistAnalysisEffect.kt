package effect

/**
 * One-shot effects of the checklist analysis tab screen.
 */
sealed class ChecklistAnalysisEffect {
    object NavigateBack : ChecklistAnalysisEffect()
    object DisabledTabClick : ChecklistAnalysisEffect()
}
