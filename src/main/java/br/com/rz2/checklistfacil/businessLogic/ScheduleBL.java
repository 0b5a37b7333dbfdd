/*
 * Keeps local schedules in step with a supplied list and creates the pending checklist responses
 * that scheduled evaluations need. truncateAndRepopulateSchedules can first hard-delete schedule
 * responses already marked deleted on the app and empty the schedule table. Then, within one
 * transaction, it saves each schedule, records its workflow data, and fills in a not-yet-started
 * checklist response for it. Lookups by evaluation id back the status checks
 * canApplyBeforeSchedule and isReadyStarted. checklistResponseBL is set only by the two-argument
 * constructor, and the repopulate path requires it.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Schedule;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository;
import br.com.rz2.checklistfacil.services.DeleteChecklistLocalService;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.workflows.repository.WorkflowChecklistResponseRepository;

import java.sql.SQLException;
import java.util.List;

public class ScheduleBL extends BusinessLogic {
    /**
     * The status value that isReadyStarted compares each schedule's status against.
     */
    private static final int SCHEDULE_STARTED = 2;

    /**
     * Null when built with the one-argument constructor; truncateAndRepopulateSchedules and the
     * cleanup helper both dereference it.
     */
    private ChecklistResponseBL checklistResponseBL;

    public ScheduleBL(ScheduleLocalRepository scheduleLocalRepository) {
        this.localRepository = scheduleLocalRepository;
    }

    public ScheduleBL(ScheduleLocalRepository scheduleLocalRepository, ChecklistResponseBL checklistResponseBL) {
        this.localRepository = scheduleLocalRepository;
        this.checklistResponseBL = checklistResponseBL;
    }

    /**
     * The candidate list comes from getNotSynchronizedAndDeleted, and only responses flagged both
     * as deleted on the app and as scheduled are hard-deleted. Errors are printed and swallowed,
     * so the repopulate that calls this carries on.
     */
    private void deleteScheduleChecklistResponsesMarkedAsDeleted() {
        try {
            List<ChecklistResponse> checklistResponses = checklistResponseBL.getNotSynchronizedAndDeleted();

            for (ChecklistResponse checklistResponse : checklistResponses) {
                if (checklistResponse != null && checklistResponse.isDeletedOnApp() && checklistResponse.isSchedule()) {
                    DeleteChecklistLocalService.hardDeleteChecklistResponse(checklistResponseBL, checklistResponse.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no schedule exists for the evaluation id.
     */
    public boolean canApplyBeforeSchedule(int evaluationId) throws SQLException {
        boolean applyBefore = false;

        Schedule schedule = getScheduleByEvaluationId(evaluationId);
        if (schedule != null) applyBefore = schedule.isApplyBefore();

        return applyBefore;
    }

    public List<Schedule> getByEvaluationIds(List<Integer> evaluationIds) throws SQLException {
        return getLocalRepository().getByEvaluationIds(evaluationIds);
    }

    public ScheduleLocalRepository getLocalRepository() {
        return (ScheduleLocalRepository) localRepository;
    }

    public Schedule getScheduleByEvaluationId(int evaluationId) throws SQLException {
        return getLocalRepository().getByEvaluationId(evaluationId);
    }

    /**
     * True only when a schedule exists and its status equals SCHEDULE_STARTED.
     */
    public boolean isReadyStarted(int evaluationId) throws SQLException {
        boolean isReadyStarted = false;

        Schedule schedule = getScheduleByEvaluationId(evaluationId);
        if (schedule != null && schedule.getStatus() == SCHEDULE_STARTED) isReadyStarted = true;

        return isReadyStarted;
    }

    /**
     * With truncate true the table is rebuilt from scratch. With truncate false the list is merged
     * in, and schedules whose response already has a start date are skipped, so evaluations in
     * progress keep their stored data. Any exception is printed and yields false, after
     * endTransaction runs in the finally block.
     */
    public boolean truncateAndRepopulateSchedules(ChecklistBL checklistBL, List<EntityInterface> schedules, boolean truncate) {
        boolean result = false;

        try {
            if (truncate) {
                deleteScheduleChecklistResponsesMarkedAsDeleted();
                getLocalRepository().truncateTable();
            }

            getLocalRepository().beginTransaction();

            WorkflowChecklistResponseRepository workflowChecklistResponseLocalRepository = new WorkflowChecklistResponseRepository();

            for (EntityInterface entity : schedules) {
                Schedule schedule = (Schedule) entity;

                Checklist checklist = checklistBL.getChecklistFromLocalRepositoryById(schedule.getChecklistId());

                ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepositoryByEvaluationId(schedule.getEvaluationId());

                // A new ChecklistResponse is used when the evaluation has none, so the schedule
                // can still get a response built from it below.
                if (checklistResponse == null) checklistResponse = new ChecklistResponse();

                // For example, with truncate false, a schedule whose evaluation response has
                // already started is skipped entirely: it is neither saved nor given workflow
                // data.
                if (!truncate && checklistResponse.getStartDate() != null) continue;

                getLocalRepository().getDao().createOrUpdate(schedule);

                // A workflow id above zero marks the schedule as part of a workflow. Its name,
                // step and identifier are copied into a WorkflowChecklistResponse whose id is the
                // workflow id. The flag and link are set only on the in-memory response and reach
                // the database only if the branch below saves it.
                if (schedule.getWorkflowId() > 0) {
                    WorkflowChecklistResponse workflowChecklistResponse = new WorkflowChecklistResponse();
                    workflowChecklistResponse.setId(schedule.getWorkflowId());
                    workflowChecklistResponse.setStepName(schedule.getWorkflowStepName());
                    workflowChecklistResponse.setName(schedule.getWorkflowName());
                    workflowChecklistResponse.setIdentifier(schedule.getWorkflowIdentifier());
                    workflowChecklistResponse.setStep(String.valueOf(schedule.getWorkflowStepNumber()));

                    workflowChecklistResponseLocalRepository.create(workflowChecklistResponse);

                    checklistResponse.setWorkflow(true);
                    checklistResponse.setWorkflowChecklistResponse(workflowChecklistResponse);
                }

                // Only responses not deleted on the app and never started or ended are filled in
                // and saved. This way, schedule data never overwrites a response that has been
                // started or finished.
                if (!checklistResponse.isDeletedOnApp()
                        && checklistResponse.getStartDate() == null
                        && checklistResponse.getEndDate() == null) {

                    checklistResponse.setChecklistId(schedule.getChecklistId());
                    checklistResponse.setChecklist(checklist);
                    checklistResponse.setUnityId(schedule.getUnitId());
                    checklistResponse.setEvaluationId(schedule.getEvaluationId());
                    checklistResponse.setEndScheduleDate(schedule.getEndDate());
                    checklistResponse.setStartScheduleDate(schedule.getStartDate());
                    checklistResponse.setSchedule(true);
                    checklistResponse.setScheduleId(schedule.getId());
                    checklistResponse.setAppVersionStart(MiscUtils.getAppVersionName());
                    checklistResponse.setRouteOrder(schedule.getRouteOrder());
                    checklistResponse.setUuid(schedule.getEvaluationUuid());
                    checklistResponse.setUniqueCode();
                    checklistResponse.setStartedOnAnotherDevice(false);
                    checklistResponse.setDeletedOnApp(false);
                    checklistResponse.setDeletedOnAppDate(null);
                    // The start date stays null so the response still passes the not-started
                    // checks on the next merge.
                    checklistResponse.setStartDate(null);
                    checklistResponse.setReceivedWebResponse(true);
                    checklistResponse.setComment("");
                    checklistResponse.setCompleted(false);
                    checklistResponse.setScheduleNote(schedule.getNote());

                    // createOrUpdate updates the row when the response was loaded by evaluation
                    // id, and inserts it otherwise.
                    checklistResponseBL.getLocalRepository().getDao().createOrUpdate(checklistResponse);
                }
            }
            getLocalRepository().setTransactionSuccessful();

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            getLocalRepository().endTransaction();
        }

        return result;
    }

    public void update(Schedule schedule) throws SQLException {
        getLocalRepository().update(schedule);
    }

    public interface Callback{
        void onComplete(Boolean value);
    }
}
