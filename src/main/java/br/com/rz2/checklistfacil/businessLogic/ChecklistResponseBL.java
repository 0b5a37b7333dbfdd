/*
 * Keeps the stored responses of checklists through ChecklistResponseLocalRepository: it creates
 * them, updates them, counts them and deletes them, and turns lists of them into lists of
 * checklists for the screens. Most methods forward one call to the repository. The list methods
 * pass the repository's rows through toChecklists, which loads each response's checklist and unit
 * with ChecklistBL and UnitBL, built on first use if none was given. The schedule lists then add
 * data read through ScheduleBL. Two static methods need no instance: one loads a response's
 * checklist, the other dispatches a gateway sync job for each response ready to send.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.content.Context;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Schedule;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncGateway.infra.SyncGatewayJob;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Business logic of the checklist responses (one application of a checklist to a unit). The lists
 * shown on the screens are checklists that carry their response, built with the ChecklistBL and
 * UnitBL given to the constructor.
 */
public class ChecklistResponseBL extends BusinessLogic {
    /**
     * May stay null after construction, as may unitBL; every read of either goes through
     * getChecklistBL or getUnitBL, which build them on first use.
     */
    private ChecklistBL checklistBL;
    private UnitBL unitBL;
    /**
     * Read directly, with no getter, by the two schedule list methods, so those need one of the
     * two constructors that set it.
     */
    private ScheduleBL scheduleBL;
    private SignResponseBL signResponseBL;
    private ItemResponseFileBL itemResponseFileBL;

    /**
     * Repository only: the checklist and unit logic are built when first needed, and scheduleBL
     * stays null.
     */
    public ChecklistResponseBL(ChecklistResponseLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public ChecklistResponseBL(ChecklistResponseLocalRepository localRepository, ChecklistBL checklistBL, UnitBL unitBL) {
        this.localRepository = localRepository;
        this.checklistBL = checklistBL;
        this.unitBL = unitBL;
    }

    public ChecklistResponseBL(ChecklistResponseLocalRepository localRepository, ChecklistBL checklistBL, UnitBL unitBL, ScheduleBL scheduleBL) {
        // Chains to the three-argument constructor, then adds the schedule logic.
        this(localRepository, checklistBL, unitBL);
        this.scheduleBL = scheduleBL;
    }

    public ChecklistResponseBL(ChecklistResponseLocalRepository localRepository, ChecklistBL checklistBL, UnitBL unitBL,
                               ScheduleBL scheduleBL, SignResponseBL signResponseBL, ItemResponseFileBL itemResponseFileBL) {
        this(localRepository, checklistBL, unitBL);
        this.scheduleBL = scheduleBL;
        this.signResponseBL = signResponseBL;
        this.itemResponseFileBL = itemResponseFileBL;
    }

    public ChecklistResponseLocalRepository getLocalRepository() {
        // The constructors store the repository in the field inherited from BusinessLogic; this
        // cast hands it back as its own type.
        return (ChecklistResponseLocalRepository) localRepository;
    }

    /**
     * Loads the checklist a response applies, for a response read without it. Returns null when
     * the checklist cannot be read.
     */
    public static Checklist createChecklistRelation(ChecklistResponse checklistResponse) {
        // A new ChecklistBL over a new repository is built on each call, since a static method has
        // no instance fields to reuse. Any exception is printed and becomes a null result, so
        // callers must handle null.
        try {
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
            return checklistBL.getChecklistFromLocalRepositoryById(checklistResponse.getChecklistId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void enqueueChecklistForGateway(Context context) {
        enqueueChecklistForGateway(context, false);
    }

    /**
     * Dispatches a gateway sync job for each response ready to be sent (completed or continued on
     * the web, not synced, not already sent), only while the newSyncEnabled config is on (else the
     * legacy sync sends them). A sync the user asked for is sent on any network; otherwise the
     * Wi-Fi-only preference is honoured.
     */
    public static void enqueueChecklistForGateway(Context context, boolean isManual) {
        // When the config is off or missing, the default false makes this return before any query
        // is run.
        if (!UserConfig.getBoolean("newSyncEnabled", false)) {
            return;
        }
        // Example: isManual false, the Wi-Fi-only preference on, and a network type other than
        // Wi-Fi: the method returns and nothing is queued. With isManual true, the same state goes
        // on to dispatch.
        if (!isManual && UserPreferences.isSyncOnlyOnWifi()
                && !ConnectionUtils.TYPE_WIFI.equals(ConnectionUtils.getNetworkType())) {
            return;
        }

        // A failure while reading the ids, or while dispatching one job, is printed and ends the
        // loop; jobs already dispatched stay queued.
        try {
            ChecklistResponseLocalRepository repository = new ChecklistResponseLocalRepository(context);
            for (Long checklistResponseId : repository.getChecklistReadyToSyncOnGateway()) {
                // One job per response id, so each response is sent on its own.
                new SyncGatewayJob(checklistResponseId).dispatch(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and stores the response of a checklist started now on a unit, with the place where
     * it was started.
     */
    public ChecklistResponse createResponse(int checklistId, int unitId, String latitude, String longitude, String address) throws SQLException {
        ChecklistResponse checklistResponse = new ChecklistResponse();
        checklistResponse.setChecklistId(checklistId);
        // Loaded now so that the returned response already carries its checklist; getChecklistBL
        // builds the checklist logic if the constructor gave none.
        checklistResponse.setChecklist(getChecklistBL().getChecklistFromLocalRepositoryById(checklistId));
        checklistResponse.setUnityId(unitId);
        // The start time is the device clock at the moment of creation.
        checklistResponse.setStartDate(new Date());
        checklistResponse.setLocationLatitudeStart(latitude);
        checklistResponse.setLocationLongitudeStart(longitude);
        checklistResponse.setAddressStart(address);
        checklistResponse.setAppVersionStart(MiscUtils.getAppVersionName());
        // An empty comment and completed false are stored from the start.
        checklistResponse.setComment("");
        checklistResponse.setCompleted(false);
        // Both identity values are set before create, so the stored row holds them.
        checklistResponse.generateUuid();
        checklistResponse.setUniqueCode();

        // Any SQLException from the DAO goes to the caller, and then no response is returned.
        getLocalRepository().getDao().create(checklistResponse);
        return checklistResponse;
    }

    public ChecklistResponse getChecklistResponseFromLocalRepository(int checklistResponseId) throws SQLException {
        return getLocalRepository().getById(checklistResponseId);
    }

    public ChecklistResponse getChecklistResponseFromLocalRepositoryByEvaluationId(int evaluationId) throws SQLException {
        return getLocalRepository().getByEvaluationId(evaluationId);
    }

    public int updateChecklistResponseOnLocalRepository(ChecklistResponse checklistResponse) throws SQLException {
        return getLocalRepository().updateChecklistResponse(checklistResponse);
    }

    public void updateChecklistResponseStartLatitudeLongitude(int checklistResponseId, String latitude, String longitude, String address) throws SQLException {
        getLocalRepository().updateChecklistResponseStartLatitudeLongitude(checklistResponseId, latitude, longitude, address);
    }

    public void updateChecklistResponseEndLatitudeLongitude(int checklistResponseId, String latitude, String longitude, String address) throws SQLException {
        getLocalRepository().updateChecklistResponseEndLatitudeLongitude(checklistResponseId, latitude, longitude, address);
    }

    public int updateChecklistResponseDeletedOnAppSync(int checklistResponseId, boolean deleted) throws SQLException {
        return getLocalRepository().updateChecklistResponseDeletedOnAppSync(checklistResponseId, deleted);
    }

    public int updateChecklistResponseEvaluationId(int checklistResponseId, int evaluationId) throws SQLException {
        return getLocalRepository().updateChecklistResponseEvaluationId(checklistResponseId, evaluationId);
    }

    public void updateChecklistResponseIsInSync(int checklistResponseId) {
        getLocalRepository().updateChecklistResponseIsInSync(checklistResponseId);
    }

    public void updateChecklistLogErrorByEvaluationId(String logError, int evaluationId, String endScheduleDate) throws SQLException {
        getLocalRepository().updateChecklistLogErrorByEvaluationId(logError, evaluationId, endScheduleDate);
    }

    /**
     * Records now as the time of the last attempt to send the response.
     */
    public void updateLastSyncAttemptDate(int checklistResponseId) throws SQLException {
        // Uses the device clock, as createResponse does for the start date.
        getLocalRepository().updateLastSyncAttemptDate(checklistResponseId, new Date());
    }

    public int deleteChecklistResponseByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().deleteChecklistResponseByChecklistResponseId(checklistResponseId);
    }

    public int deleteHardChecklistResponseByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().deleteHardChecklistResponseByChecklistResponseId(checklistResponseId);
    }

    public int recoveryChecklistResponse(ChecklistResponse checklistResponse) throws SQLException {
        return getLocalRepository().recoveryChecklistResponse(checklistResponse);
    }

    /**
     * A schedule is one response per evaluation. When an evaluation has more than one response,
     * the started one (or else the first) is kept and the others, never started, are removed.
     */
    public void deleteSuplicatedSchecule() throws SQLException {
        // First pass: collects the distinct evaluation ids of scheduled responses. Ids of zero or
        // less are skipped, so responses with no evaluation are never removed here.
        List<Integer> evaluationIds = new ArrayList<>();
        for (ChecklistResponse checklistResponse : getLocalRepository().getDao().queryForEq("schedule", true)) {
            if (checklistResponse.getEvaluationId() > 0 && !evaluationIds.contains(checklistResponse.getEvaluationId())) {
                evaluationIds.add(checklistResponse.getEvaluationId());
            }
        }

        for (int evaluationId : evaluationIds) {
            List<ChecklistResponse> duplicated = getLocalRepository().getScheduleDuplicated(evaluationId);
            // An evaluation with a single response has nothing to remove.
            if (duplicated.size() < 2) continue;

            // Example: responses A (not started), B (started) and C (not started). kept becomes B,
            // and A and C are removed. If none has started, A is kept. If B and C have both
            // started, B is kept and C also stays, because only responses never started are
            // removed.
            ChecklistResponse kept = duplicated.get(0);
            for (ChecklistResponse checklistResponse : duplicated) {
                if (checklistResponse.getStartDate() != null) {
                    kept = checklistResponse;
                    break;
                }
            }

            for (ChecklistResponse checklistResponse : duplicated) {
                // An identity comparison with the object picked above, which comes from the same
                // list.
                if (checklistResponse != kept && checklistResponse.getStartDate() == null) {
                    getLocalRepository().deleteHardChecklistResponseByChecklistResponseId(checklistResponse.getId());
                }
            }
        }
    }

    public boolean allChecklistsAreSync() throws SQLException {
        return getLocalRepository().isAllChecklistsSync();
    }

    public Long hasChecklistStarted() throws SQLException {
        return getLocalRepository().hasChecklistStarted();
    }

    public boolean hasChecklistsConcludedOrFailToSync() throws SQLException {
        return getLocalRepository().hasChecklistsConcludedOrFailToSync();
    }

    public boolean hasPendingScheduleChecklists(int unitId, int checklistId) throws SQLException {
        // True when at least one pending scheduled response matches both the unit and the
        // checklist.
        return getLocalRepository().countPendingScheduleChecklists(unitId, checklistId) > 0;
    }

    public int countPendingChecklistsToSync() throws SQLException {
        // The repository's long count is narrowed to int.
        return (int) getLocalRepository().countPendingChecklistsToSync();
    }

    public long countChecklistsCompletedAndSyncSuccessful() throws Exception {
        return getLocalRepository().countChecklistsCompletedAndSyncSuccessful();
    }

    public long countScheduleAnotherDeviceCompletedAndSyncSuccessful() throws Exception {
        return getLocalRepository().countScheduleAnotherDeviceCompletedAndSyncSuccessful();
    }

    public long countScheduleWithRouterOrderbigger(int routeOrder, Date startScheduleDate) throws Exception {
        // The repository takes the date first, so the arguments are passed in its order here.
        return getLocalRepository().countScheduleWithRouterOrderbigger(startScheduleDate, routeOrder);
    }

    /**
     * All scheduled responses not started, whatever the schedule filters say.
     */
    public int countChecklistsScheduleNotStartedFromLocalRepository() throws SQLException {
        return (int) getLocalRepository().countChecklistsScheduleNotStartedWithoutFilter();
    }

    /**
     * Scheduled responses not started that pass the schedule filters the user chose.
     */
    public int countChecklistsScheduleNotStarted() throws SQLException {
        return (int) getLocalRepository().countChecklistsScheduleNotStarted();
    }

    public long countItemResponseRequiredWithZeroResponse(int checklistResponseId) throws SQLException {
        return getLocalRepository().countItemResponseRequiredWithZeroResponse(checklistResponseId);
    }

    public String getChecklistNameByChecklistResponseId(int checklistResponseId) throws Exception {
        return getLocalRepository().getChecklistNameByChecklistResponseId(checklistResponseId);
    }

    public boolean getChecklistLoosePaByChecklistResponseId(int checklistResponseId) throws Exception {
        return getLocalRepository().getChecklistLoosePaByChecklistResponseId(checklistResponseId);
    }

    /**
     * The last update date of the checklist the response applies.
     */
    public String getLastUpdateDate(int checklistResponseId) throws Exception {
        return getLocalRepository().getChecklistLastUpdateByChecklistResponseId(checklistResponseId);
    }

    /**
     * The latest of the start, the end and the item answers of the response.
     */
    public Date getLastEditDate(int checklistResponseId) throws SQLException {
        // The repository gives the time as epoch milliseconds, which is wrapped into a Date.
        return new Date(getLocalRepository().getLastEditDate(checklistResponseId));
    }

    public List<Integer> getEvaluationIdsOfNoUpdatedScheduleStatusFromLocal() throws SQLException {
        return getLocalRepository().getEvaluationIdsOfNoUpdatedScheduleStatusFromLocal();
    }

    /**
     * The trash's rows show each response's unit: its checklist carries the unit's name, as toChecklists sets it.
     */
    public List<ChecklistResponse> getNotSynchronizedAndDeleted() throws SQLException {
        List<ChecklistResponse> checklistResponses = getLocalRepository().getNotSynchronizedAndDeleted();
        // The same unit lookup as toChecklists. When the unit is no longer on the device, the
        // checklist keeps the unit name it already had.
        for (ChecklistResponse checklistResponse : checklistResponses) {
            Unit unit = getUnitBL().getUnitFromLocalRepository(checklistResponse.getUnityId());
            if (unit != null) checklistResponse.getChecklist().setUnitName(unit.getName());
        }
        return checklistResponses;
    }

    /**
     * Synced responses older than the days the company keeps them on the device.
     */
    public List<ChecklistResponse> getChecklistResponsesNotScheduleForDeleteWorker() throws SQLException {
        // Example: with 30 keep days, the cutoff is the current moment 30 days back, at the same
        // time of day; Calendar carries the subtraction across month and year ends. With 0 days,
        // the cutoff is now.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -SessionManager.getKeepChecklistsSyncDays());
        return getLocalRepository().getChecklistResponsesNotScheduleForDeleteWorker(calendar.getTime());
    }

    public List<Checklist> getChecklistsStartedFromLocalRepository() throws SQLException {
        // toChecklists drops rows whose checklist is gone, so this list can be shorter than the
        // repository's result.
        return toChecklists(getLocalRepository().getChecklistsStarted());
    }

    public List<Checklist> searchChecklistsStartedFromLocalRepository(String searchKey) throws SQLException {
        return toChecklists(getLocalRepository().searchChecklistsStarted(searchKey));
    }

    public List<Checklist> getChecklistsSchedulePendingFromLocalRepository(int unitId, int checklistId) throws SQLException {
        List<Checklist> checklists = toChecklists(getLocalRepository().getChecklistsSchedulePending(unitId, checklistId));
        // As in the scheduled tab: the schedule's id and its apply-before flag come from the schedule.
        for (Checklist checklist : checklists) {
            Schedule schedule = scheduleBL.getScheduleByEvaluationId(checklist.getChecklistResponse().getEvaluationId());
            checklist.getChecklistResponse().setScheduleId(schedule.getId());
            checklist.getChecklistResponse().setCanApplyBefore(schedule.isApplyBefore());
        }
        return checklists;
    }

    public List<Checklist> getChecklistsScheduleNotStartedApplyBeforeFromLocalRepository(long limit, long offset) throws SQLException {
        // limit and offset go straight to the query. Because toChecklists drops responses whose
        // checklist is gone, a page can hold fewer than limit entries even when more rows follow.
        List<Checklist> checklists = toChecklists(getLocalRepository().getChecklistsScheduleNotStarted(limit, offset));
        // The schedule's id (the row's number) and its apply-before flag (the row's status) are no columns of the
        // response: they come from the schedule the query joins.
        for (Checklist checklist : checklists) {
            Schedule schedule = scheduleBL.getScheduleByEvaluationId(checklist.getChecklistResponse().getEvaluationId());
            checklist.getChecklistResponse().setScheduleId(schedule.getId());
            checklist.getChecklistResponse().setCanApplyBefore(schedule.isApplyBefore());
        }
        return checklists;
    }

    public List<Checklist> getChecklistsCompletedAndSyncSuccessfulFromLocalRepository(long limit, long offset) throws SQLException {
        // Paged the same way, so a page here can also come back short.
        return toChecklists(getLocalRepository().getChecklistsCompletedAndSyncSuccessful(limit, offset));
    }

    private ChecklistBL getChecklistBL() throws SQLException {
        // Built once per instance; later calls reuse the same object.
        if (checklistBL == null) checklistBL = new ChecklistBL(new ChecklistLocalRepository());
        return checklistBL;
    }

    private UnitBL getUnitBL() throws SQLException {
        // The same lazy build as getChecklistBL, for the unit logic.
        if (unitBL == null) unitBL = new UnitBL(new UnitLocalRepository());
        return unitBL;
    }

    /**
     * Each response becomes its checklist, carrying the response and the name of its unit. A
     * response whose checklist is no longer on the device is left out.
     */
    private List<Checklist> toChecklists(List<ChecklistResponse> checklistResponses) throws SQLException {
        List<Checklist> checklists = new ArrayList<>();
        for (ChecklistResponse checklistResponse : checklistResponses) {
            Checklist checklist = getChecklistBL().getChecklistFromLocalRepositoryById(checklistResponse.getChecklistId());
            // A response whose checklist was removed from the device gives no entry; the remaining
            // entries keep the repository's order.
            if (checklist == null) continue;

            // A missing unit leaves the unit name as it was when the checklist was loaded.
            Unit unit = getUnitBL().getUnitFromLocalRepository(checklistResponse.getUnityId());
            if (unit != null) checklist.setUnitName(unit.getName());

            // Links both ways, so a screen can reach the response from the checklist and the
            // checklist from the response.
            checklistResponse.setChecklist(checklist);
            checklist.setChecklistResponse(checklistResponse);
            checklists.add(checklist);
        }
        return checklists;
    }
}
