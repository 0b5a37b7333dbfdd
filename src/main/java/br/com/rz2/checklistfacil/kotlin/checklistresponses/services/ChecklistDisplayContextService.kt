package br.com.rz2.checklistfacil.kotlin.checklistresponses.services

import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.kotlin.checklistresponses.enums.ChecklistDisplayContext

/**
 * Serviço centralizado para determinar em qual tab/contexto um checklist deve ser exibido.
 *
 * Critérios de exibição:
 *
 * 1. WORKFLOW_TAB: Checklists que fazem parte de um workflow (têm workflowChecklistResponse)
 *
 * 2. SCHEDULED_TAB: Checklists agendados que ainda não iniciaram
 *    - isSchedule = true
 *    - startDate = null E endDate = null
 *
 * 3. IN_PROGRESS_TAB: Checklists em andamento (iniciados mas não concluídos)
 *    - isCompleted = false
 *    - startDate IS NOT NULL
 *
 * 4. COMPLETED_TAB: Checklists concluídos
 *    - isCompleted = true
 */
object ChecklistDisplayContextService {

    /**
     * Determina em qual tab/contexto um checklist deve ser exibido.
     *
     * Todos os checklists pertencentes a workflows são exclusivamente exibidos na aba WORKFLOW,
     * independentemente de seu status. Os demais são classificados pela regra:
     *
     * SCHEDULED: isSchedule && startDate == null && endDate == null
     * IN_PROGRESS: !isCompleted && startDate != null
     * COMPLETED: isCompleted
     */
    @JvmStatic
    fun getDisplayContext(response: ChecklistResponse): ChecklistDisplayContext {
        // Branch order decides overlaps: workflow wins over every status, and scheduled wins over
        // completed when both dates are null.
        return when {
            response.isWorkflow && response.workflowChecklistResponse != null -> {
                // Checklists de workflow vão para a aba de workflow
                ChecklistDisplayContext.WORKFLOW_TAB
            }
            // A scheduled checklist with any start or end date set falls through to the later
            // branches.
            response.isSchedule && response.startDate == null && response.endDate == null -> {
                ChecklistDisplayContext.SCHEDULED_TAB
            }
            // Reached only by non-workflow checklists that are not pending schedules.
            !response.isCompleted && response.startDate != null -> {
                ChecklistDisplayContext.IN_PROGRESS_TAB
            }
            // A completed checklist lands here only if it is not a workflow and not a pending
            // schedule.
            response.isCompleted -> {
                ChecklistDisplayContext.COMPLETED_TAB
            }
            else -> {
                // Fallback para checklists que não se encaixam nos critérios acima:
                // são classificados como IN_PROGRESS.
                ChecklistDisplayContext.IN_PROGRESS_TAB
            }
        }
    }

    /**
     * Verifica se o checklist deve ser exibido na aba de concluídos.
     */
    @JvmStatic
    fun isDisplayedInCompletedTab(response: ChecklistResponse): Boolean {
        // This can be true for a workflow or pending scheduled checklist that getDisplayContext
        // puts in another tab.
        return response.isCompleted
    }

    /**
     * Verifica se o checklist deve ser exibido na aba de em andamento.
     */
    @JvmStatic
    fun isDisplayedInProgressTab(response: ChecklistResponse): Boolean {
        // Unlike getDisplayContext, this excludes the fallback case of not completed with no start
        // date, and ignores workflow status.
        return !response.isCompleted && response.startDate != null
    }

    /**
     * Verifica se o checklist deve ser exibido na aba de agendados.
     */
    @JvmStatic
    fun isDisplayedInScheduledTab(response: ChecklistResponse): Boolean {
        // Ignores workflow status, so it may be true while getDisplayContext returns WORKFLOW_TAB.
        return response.isSchedule && response.startDate == null && response.endDate == null
    }

    /**
     * Verifica se o checklist é parte de um workflow.
     */
    @JvmStatic
    fun isDisplayedInWorkflowTab(response: ChecklistResponse): Boolean {
        // Both the flag and the linked response are required; either alone is not enough.
        return response.isWorkflow && response.workflowChecklistResponse != null
    }
}
