/*
 * Lists the tabs in which a checklist response can be displayed.
 */
package br.com.rz2.checklistfacil.kotlin.checklistresponses.enums

enum class ChecklistDisplayContext {
    SCHEDULED_TAB,
    IN_PROGRESS_TAB,
    COMPLETED_TAB,
    WORKFLOW_TAB
}
