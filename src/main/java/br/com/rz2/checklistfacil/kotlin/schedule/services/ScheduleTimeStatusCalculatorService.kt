/*
 * Picks the time status shown on a checklist card. getScheduleStatus reads the tab from
 * ChecklistDisplayContextService and the cancel-after-deadline feature flag once, then passes both
 * to one tab method. With the flag on, comparisons use endOfDay() of the schedule end date, and a
 * sync after that moment counts as late. With it off, the raw end date is compared with the
 * current time or with the activity's end date. No method here returns DELETED or
 * STARTED_ANOTHER_DEVICE.
 */
package br.com.rz2.checklistfacil.kotlin.schedule.services

import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.kotlin.checklistresponses.services.ChecklistDisplayContextService
import br.com.rz2.checklistfacil.kotlin.checklistresponses.enums.ChecklistDisplayContext
import br.com.rz2.checklistfacil.kotlin.schedule.enums.ScheduleTimeStatus
import br.com.rz2.checklistfacil.kotlin.schedule.enums.ScheduleTimeStatus.DELAYED
import br.com.rz2.checklistfacil.kotlin.schedule.enums.ScheduleTimeStatus.ONTIME_BLUE
import br.com.rz2.checklistfacil.kotlin.schedule.enums.ScheduleTimeStatus.ONTIME_YELLOW
import br.com.rz2.checklistfacil.kotlin.schedule.enums.ScheduleTimeStatus.OUTOFDATE
import growthbook.FeatureFlags
import validation.brazil.endOfDay
import java.util.Date

/**
 * Serviço responsável pelo cálculo do status temporal de agendamentos.
 *
 * Responsável por definir o status temporal (OUTOFDATE, ONTIME_BLUE, ONTIME_YELLOW, DELAYED) dos cards de agendamentos
 * na tab correta da grid de checklists.
 *
 * Para saber em qual tab o checklist está e como ele é apresentado ao usuário, consulte [ChecklistDisplayContextService],
 * que define os contextos de exibição baseados no estado do checklist.
 */
object ScheduleTimeStatusCalculatorService {
    /**
     * Calcula o status temporal (ScheduleTimeStatus) do agendamento para os cards de checklist.
     *
     * @param checklistResponse O agendamento/checklist a ser avaliado
     * @return ScheduleTimeStatus correspondente ao status temporal do agendamento
     */
    @JvmStatic
    fun getScheduleStatus(checklistResponse: ChecklistResponse): ScheduleTimeStatus {
        val displayContext = ChecklistDisplayContextService.getDisplayContext(checklistResponse)
        // Reading the flag once per call means every tab method and helper sees the same value.
        val isCancelAfterDeadlineActive = isCancelAfterDeadlineActive()

        return when (displayContext) {
            ChecklistDisplayContext.SCHEDULED_TAB -> getScheduledTabStatus(checklistResponse, isCancelAfterDeadlineActive)
            ChecklistDisplayContext.IN_PROGRESS_TAB -> getInProgressTabStatus(checklistResponse, isCancelAfterDeadlineActive)
            ChecklistDisplayContext.COMPLETED_TAB -> getCompletedTabStatus(checklistResponse, isCancelAfterDeadlineActive)
            ChecklistDisplayContext.WORKFLOW_TAB -> getWorkflowTabStatus(checklistResponse, isCancelAfterDeadlineActive)
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: the flag-only lateness rule, then a
     * future start (ONTIME_BLUE if canApplyBefore() is true, else OUTOFDATE), then a started
     * window still within its deadline (ONTIME_YELLOW), then overdue with the flag off, then
     * started with no end date. Anything left is ONTIME_BLUE.
     */
    private fun getScheduledTabStatus(
        checklistResponse: ChecklistResponse,
        isCancelAfterDeadlineActive: Boolean
    ): ScheduleTimeStatus {
        val now = Date()

        val startDate = checklistResponse.startScheduleDate
        val endDate = checklistResponse.endScheduleDate
        val syncDate = checklistResponse.syncDate

        if (isDelayedByGrowthBookRules(now, endDate, syncDate, isCancelAfterDeadlineActive)) {
            return ScheduleTimeStatus.DELAYED
        }

        if (startDate != null && startDate > now) {
            return if (checklistResponse.canApplyBefore()) ONTIME_BLUE else OUTOFDATE
        }

        if (
            startDate != null &&
            startDate <= now &&
            endDate != null &&
            isWithinDeadlineAt(endDate, now, isCancelAfterDeadlineActive)
        ) {
            return ONTIME_YELLOW
        }

        // This is always false with the flag on. Example with the flag off: end date 10:00 and now
        // 10:01 gives DELAYED.
        val shouldBeDelayed = !isCancelAfterDeadlineActive && isOverdueAt(endDate, now, isCancelAfterDeadlineActive)
        if (shouldBeDelayed) {
            return DELAYED
        }

        // A started window with no end date fails both deadline checks above, because they need a
        // non-null end date, so it is marked late here.
        if (startDate != null && startDate <= now && endDate == null) {
            return DELAYED
        }

        // This is reached, for example, with no start date and an end date not yet passed, or with
        // the flag on, a sync no later than endOfDay() and the current time after it.
        return ONTIME_BLUE
    }

    /**
     * Only lateness matters here: either the flag-only rule, or with the flag off the current time
     * passing the raw end date. Every other case, a null end date included, is ONTIME_BLUE.
     */
    private fun getInProgressTabStatus(
        checklistResponse: ChecklistResponse,
        isCancelAfterDeadlineActive: Boolean
    ): ScheduleTimeStatus {
        val now = Date()
        val endDate = checklistResponse.endScheduleDate

        if (
            isDelayedByGrowthBookRules(
                now,
                endDate,
                checklistResponse.syncDate,
                isCancelAfterDeadlineActive
            )
        ) {
            return DELAYED
        }

        // Passing false keeps the raw end date, which matches the only case where this result is
        // used: the flag being off.
        val shouldBeDelayed = !isCancelAfterDeadlineActive && isOverdueAt(endDate, now, false)
        return if (shouldBeDelayed) {
            DELAYED
        } else {
            ONTIME_BLUE
        }
    }

    /**
     * Judges a finished checklist against its schedule end date instead of the current time. A
     * checklist that is not a schedule is always ONTIME_BLUE.
     */
    private fun getCompletedTabStatus(
        checklistResponse: ChecklistResponse,
        isCancelAfterDeadlineActive: Boolean
    ): ScheduleTimeStatus {
        val isActiveSchedule = checklistResponse.isSchedule
        if (!isActiveSchedule) {
            return ONTIME_BLUE
        }

        val scheduleEndDate = checklistResponse.endScheduleDate
        val activityEndDate = checklistResponse.endDate
        val syncDate = checklistResponse.syncDate

        // With the flag on, only the sync time decides lateness, and only when both dates are
        // present.
        if (
            isCancelAfterDeadlineActive &&
            syncDate != null && scheduleEndDate != null &&
            syncDate > scheduleEndDate.endOfDay()
        ) {
            return DELAYED
        }

        // Example with the flag off: schedule end at 17:00 and activity end at 17:30 the same day
        // gives DELAYED. A missing date on either side gives ONTIME_BLUE.
        val wasFinishedAfterDeadline = !isCancelAfterDeadlineActive &&
            activityEndDate != null && scheduleEndDate != null &&
            scheduleEndDate < activityEndDate
        if (wasFinishedAfterDeadline) return DELAYED

        return ONTIME_BLUE
    }

    /**
     * Works like the in-progress check, but a checklist that is not late and has an end date the
     * current time has not yet passed gets ONTIME_YELLOW instead of ONTIME_BLUE. With the flag
     * off, a non-null end date therefore always gives DELAYED or ONTIME_YELLOW.
     */
    private fun getWorkflowTabStatus(
        checklistResponse: ChecklistResponse,
        isCancelAfterDeadlineActive: Boolean
    ): ScheduleTimeStatus {
        val now = Date()
        val endDate = checklistResponse.endScheduleDate

        if (
            isDelayedByGrowthBookRules(
                now,
                endDate,
                checklistResponse.syncDate,
                isCancelAfterDeadlineActive
            )
        ) {
            return DELAYED
        }

        val shouldBeDelayed = !isCancelAfterDeadlineActive && isOverdueAt(endDate, now, isCancelAfterDeadlineActive)

        return when {
            shouldBeDelayed -> DELAYED
            endDate != null && isWithinDeadlineAt(endDate, now, isCancelAfterDeadlineActive) -> ONTIME_YELLOW
            else -> ONTIME_BLUE
        }
    }

    /**
     * Only getScheduleStatus calls this, and it passes the result down to every check.
     */
    private fun isCancelAfterDeadlineActive() =
        FeatureFlags.isFeatureEnabled(
            "feat_clf-23350_cancelar_agendamento_apos_prazo_final",
            false
        )

    /**
     * This applies only with the flag on. With no sync yet, the checklist is late once the current
     * time passes endOfDay() of the end date. Once synced, it is late only if the sync came after
     * that moment, whatever the current time. It returns false for a null end date.
     */
    private fun isDelayedByGrowthBookRules(
        now: Date,
        endScheduleDate: Date?,
        syncDate: Date?,
        isCancelAfterDeadlineActive: Boolean
    ): Boolean {
        if (!isCancelAfterDeadlineActive) return false

        val endDate = endScheduleDate?.endOfDay() ?: return false
        return (now > endDate && syncDate == null) || (syncDate != null && syncDate > endDate)
    }

    /**
     * A null date is never overdue, and the comparison is strict. Example with the flag off and
     * end 10:00: now 10:00 is not overdue, and 10:01 is.
     */
    private fun isOverdueAt(
        scheduleDate: Date?,
        now: Date,
        isCancelAfterDeadlineActive: Boolean
    ): Boolean {
        val effectiveDate = if (isCancelAfterDeadlineActive) {
            scheduleDate?.endOfDay()
        } else {
            scheduleDate
        }
        return effectiveDate != null && now > effectiveDate
    }

    /**
     * This is the complement of isOverdueAt for a non-null date: a current time equal to the
     * effective date still counts as within the deadline.
     */
    private fun isWithinDeadlineAt(
        scheduleDate: Date,
        now: Date,
        isCancelAfterDeadlineActive: Boolean
    ): Boolean {
        val effectiveDate = if (isCancelAfterDeadlineActive) {
            scheduleDate.endOfDay()
        } else {
            scheduleDate
        }
        return now <= effectiveDate
    }
}
