/*
 * Uploads one locally stored checklist response to the server as a background WorkManager job,
 * then writes the server's answer back into the local record. doWork reads the record id and mode
 * flags from the input data and stamps a sync attempt. It then sends the checklist with its
 * last-update date in a blocking Retrofit call and records requested, finished or failed tracking
 * events. A successful reply is handled by updateSyncChecklistResponse. Four known error codes
 * each set flags, and sometimes a user-facing log message, on the entity before it is saved
 * through ChecklistResponseBL. Every other outcome, including exceptions, is written to the error
 * database and ends as a failure, carrying the stack trace when there is one.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.LogBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.ChecklistRestClient;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncChecklist446ErrorBody;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncChecklistResponse;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.sql.SQLException;
import java.util.Date;
import java.util.Objects;

import model.ChecklistErrorKey;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import synctracking.SyncEventRecorder;

@Instrumented
public class SyncChecklistWorker extends Worker {

    /**
     * Input keys read from the worker's Data: realtime mode, the continue-on-web flag passed to
     * the upload, the send-by-email flag, and the local record id, which defaults to 0 when
     * absent.
     */
    public static final String KEY_IS_REALTIME = "IS_REALTIME";
    public static final String KEY_IS_CONTINUEONWEB = "IS_CONTINUEONWEB";
    public static final String KEY_IS_SENDBYEMAIL = "IS_SENDBYEMAIL";
    public static final String KEY_CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID";
    /**
     * Output keys: KEY_RETURN_CODE carries the server error code for the non-realtime "already
     * started" cases, and KEY_RETURN_ERROR carries a stack trace when an exception ended the work.
     */
    public static final String KEY_RETURN_CODE = "return-code";
    public static final String KEY_RETURN_ERROR = "return-error";

    public SyncChecklistWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns success for a successful sync, for an already-synced or deleted checklist, and in
     * realtime mode for the two "already started" codes; every other path returns a failure.
     */
    @Override
    public Result doWork() {
        String retrofitErrorString = null;
        try {

            // Lifts every StrictMode restriction on the current thread, so the blocking network
            // request and database access below are not reported.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            int checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);
            boolean isRealtime = getInputData().getBoolean(KEY_IS_REALTIME, false);
            boolean isContinueOnWeb = getInputData().getBoolean(KEY_IS_CONTINUEONWEB, false);

            ChecklistResponseLocalRepository checklistResponseLocalRepository = new ChecklistResponseLocalRepository(MyApplication.getAppContext());
            ChecklistResponseBL bl = new ChecklistResponseBL(checklistResponseLocalRepository);

            ChecklistResponse checklistResponse = bl.getChecklistResponseFromLocalRepository(checklistResponseId);
            // When no local record matches the id, no branch returns, so control reaches the
            // shared failure path with a null error string and Result.failure() carries no output
            // data.
            if (checklistResponse != null) {

                // Stamped before the request is sent, so the attempt is recorded even if the call
                // below throws.
                bl.updateLastSyncAttemptDate(checklistResponseId);

                String lastUpdadetAt = bl.getLastUpdateDate(checklistResponseId);
                Call<SyncChecklistResponse> request = new ChecklistRestClient().syncChecklist(checklistResponse, isContinueOnWeb, lastUpdadetAt);
                // execute() blocks this worker thread until the server replies; an IOException
                // goes to the outer catch.
                retrofit2.Response<SyncChecklistResponse> response = request.execute();

                // An evaluation id of 0 means the server has not assigned one yet, so this flag
                // picks the POST event types; otherwise the PUT types are used for requested,
                // finished and failed.
                boolean newEvaluation = checklistResponse.getEvaluationId() == 0;
                // The requested event is recorded only after the response has arrived, tagged with
                // the local evaluation id, which is 0 for a new evaluation.
                SyncEventRecorder.TrackingEvents.record(
                        checklistResponse.getEvaluationId(),
                        newEvaluation ? SyncEventType.POST_EVALUATION_REQUESTED : SyncEventType.PUT_EVALUATION_REQUESTED,
                        SyncTrigger.WORKER,
                        null,
                        null);

                if (response.isSuccessful()) {
                    SyncChecklistResponse syncChecklistResponse = response.body();
                    // The finished event carries the evaluation id returned by the server, which
                    // is the newly assigned one for a POST.
                    SyncEventRecorder.TrackingEvents.record(
                            syncChecklistResponse.getData().getEvaluationId(),
                            newEvaluation ? SyncEventType.POST_EVALUATION_FINISHED : SyncEventType.PUT_EVALUATION_FINISHED,
                            SyncTrigger.WORKER,
                            response.code(),
                            null);
                    return updateSyncChecklistResponse(bl, checklistResponse, response);

                } else {
                    ResponseBody errorBody = response.errorBody();
                    try {
                        // Tracking errors are caught here so that the status-code handling below
                        // still runs; -1 is recorded when the reply has no body data to take an
                        // evaluation id from.
                        SyncEventRecorder.TrackingEvents.record(
                                response.body() != null && response.body().getData() != null ?
                                        response.body().getData().getEvaluationId() : -1L,
                                newEvaluation ? SyncEventType.POST_EVALUATION_FAILED : SyncEventType.PUT_EVALUATION_FAILED,
                                SyncTrigger.WORKER,
                                response.code(),
                                errorBody != null ? errorBody.toString() : null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    // Codes are tested in this order against ChecklistErrorKey; an error code
                    // matching none of them falls through to the failure path at the end of the
                    // method.
                    if (response.code() == ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_SYNCED.getCode()) {
                        // An already-synced reply is handled like a successful sync and returns
                        // success.
                        return updateSyncChecklistResponseAlreadySynced(bl, checklistResponse);

                    } else if (response.code() == ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_STARTED.getCode()) {
                        // Same user on another device: the record is flagged as started elsewhere,
                        // answered by the server and synced.
                        checklistResponse.setStartedOnAnotherDevice(true);
                        checklistResponse.setReceivedWebResponse(true);
                        checklistResponse.setSync(true);

                        if (response.body() != null) {
                            // The date comes from errors.fields.date; it is shown in the message
                            // as a local-format date plus a time converted from UTC.
                            String dateErrors = response.body().getErrors().getFields().getDate();
                            if (dateErrors != null) {
                                String logError = MyApplication.getAppContext().getString(R.string.sync_feedback_save_log_error_already_started_by_user, DateTimeUtil.getDateInDefaultLocaleFromString(dateErrors), DateTimeUtil.getTimeInDefaultLocaleUTCFromString(dateErrors));
                                checklistResponse.setLogError(logError);
                                checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.CHECKLIST_ALREADY_STARTED_ERROR.getCode());
                            }
                        }

                        // Saved whether or not a date was found, so the flags set above always
                        // persist in this branch.
                        bl.updateChecklistResponseOnLocalRepository(checklistResponse);
                        // Realtime callers get success; other callers get a failure whose output
                        // holds the error code, so they can tell this case apart.
                        if (isRealtime) {
                            return Result.success();
                        } else {
                            Data output = new Data.Builder().putInt(KEY_RETURN_CODE, ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_STARTED.getCode()).build();
                            return Result.failure(output);
                        }
                    } else if (response.code() == ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_STARTED_ANOTHER_USER.getCode()) {
                        // Another user started the checklist: the same three flags are set, but
                        // the date is read from the error body instead.
                        checklistResponse.setStartedOnAnotherDevice(true);
                        checklistResponse.setReceivedWebResponse(true);
                        checklistResponse.setSync(true);

                        if (errorBody != null) {
                            try {
                                // string() reads the whole error body; any parse error is printed
                                // and ignored.
                                SyncChecklist446ErrorBody error = GsonInstrumentation.fromJson(new Gson(), errorBody.string(), SyncChecklist446ErrorBody.class);
                                String dateErrors = error.getData().getDate();

                                if (dateErrors != null) {
                                    String logError = MyApplication.getAppContext().getString(R.string.error_checklist_already_started_another_user, DateTimeUtil.getDateInDefaultLocaleFromString(dateErrors), DateTimeUtil.getTimeInDefaultLocaleUTCFromString(dateErrors));
                                    checklistResponse.setLogError(logError);
                                    checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.SCHEDULE_STARTED_BY_ANOTHER_USER.getCode());
                                    // The entity, including the flags set above, is saved only
                                    // here, when the error body parses and carries a date.
                                    bl.updateChecklistResponseOnLocalRepository(checklistResponse);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        if (isRealtime) {
                            return Result.success();
                        } else {
                            Data output = new Data.Builder().putInt(KEY_RETURN_CODE, ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_STARTED_ANOTHER_USER.getCode()).build();
                            return Result.failure(output);
                        }
                    } else if (response.code() == ChecklistErrorKey.KEY_ERROR_CHECKLIST_DELETED.getCode()) {
                        // A deleted checklist gets the current time as its deletion date and is
                        // marked deleted on the web; the sync flag is not changed here.
                        checklistResponse.setDeletedDate(new Date());
                        checklistResponse.setDeletedOnWeb(true);
                        checklistResponse.setReceivedWebResponse(true);

                        if (errorBody != null) {
                            try {
                                // Parsed from charStream(), taking both the action and the date
                                // from the error data.
                                SyncChecklist446ErrorBody error = GsonInstrumentation.fromJson(new Gson(), errorBody.charStream(), SyncChecklist446ErrorBody.class);
                                String action = error.getData().getAction();
                                String dateErrors = error.getData().getDate();

                                // With no date in the body, the message uses the checklist's
                                // scheduled end date and time instead.
                                if (dateErrors == null) {
                                    String endScheduleDate = DateTimeUtil.getDateStringInDefault(checklistResponse.getEndScheduleDate());
                                    String endScheduleTime = DateTimeUtil.getTimeString(checklistResponse.getEndScheduleDate());

                                    String logError = MyApplication.getAppContext().getString(R.string.checklist_schedule_automatic_deleted_on_web, endScheduleDate, endScheduleTime);
                                    checklistResponse.setLogError(logError);
                                    checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR.getCode());
                                } else {
                                    // Here the time is converted without UTC, unlike the other
                                    // branches; date and time are used only by the "cancelled"
                                    // message.
                                    String date = DateTimeUtil.getDateInDefaultLocaleFromString(dateErrors);
                                    String time = DateTimeUtil.getTimeInDefaultLocaleFromString(dateErrors);

                                    // Only the exact actions "deleted" and "cancelled" set a
                                    // removal date and a message; any other action leaves the log
                                    // and status code unchanged.
                                    if (Objects.equals(action, "deleted")) {
                                        checklistResponse.setRemovedOnWebDate(DateTimeUtil.getDateFromString(dateErrors));
                                        checklistResponse.setLogError(MyApplication.getAppContext().getString(R.string.sync_feedback_checklist_schedule_deleted_by_company));
                                        checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.SCHEDULE_DELETED_BY_COMPANY.getCode());
                                    }

                                    if (Objects.equals(action, "cancelled")) {
                                        checklistResponse.setRemovedOnWebDate(DateTimeUtil.getDateFromString(dateErrors));
                                        String logError = MyApplication.getAppContext().getString(R.string.checklist_schedule_cancelled_by_company, date, time);
                                        checklistResponse.setLogError(logError);
                                        checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.SCHEDULE_CANCELLED_BY_COMPANY.getCode());
                                    }
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                        }
                        // Saved even when the error body was missing or failed to parse, and
                        // success is returned whatever the realtime flag is.
                        bl.updateChecklistResponseOnLocalRepository(checklistResponse);
                        return Result.success();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // The stack trace text becomes the error string that is saved and returned below.
            retrofitErrorString = ParseErrorsUtils.getStackTraceFromThrowable(exception);
        }

        // Reached by every path that did not return, including unmatched error codes and a missing
        // record; the error string may be null here.
        MiscUtils.saveErrorOnDatabase(SyncChecklistWorker.class.getSimpleName(), retrofitErrorString, "Sync Checklist - failure");

        // Only an exception produces an error string, so only then does the failure carry output
        // data.
        if (retrofitErrorString != null) {
            Data output = new Data.Builder().putString(KEY_RETURN_ERROR, retrofitErrorString).build();
            return Result.failure(output);
        } else {
            return Result.failure();
        }
    }

    /**
     * Re-reads the input flags. A successful HTTP reply whose body is null or reports isSuccess()
     * false still returns success, with nothing written. Realtime mode stores only a newly
     * assigned evaluation id, through a dedicated update by id. Otherwise the evaluation id is
     * copied onto the entity, sync status is set unless sending by email, and the whole entity is
     * saved.
     */
    public Result updateSyncChecklistResponse(ChecklistResponseBL bl, ChecklistResponse checklistResponse, retrofit2.Response<SyncChecklistResponse> response) throws SQLException {

        int checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);
        boolean isRealtime = getInputData().getBoolean(KEY_IS_REALTIME, false);
        boolean isSendByEmail = getInputData().getBoolean(KEY_IS_SENDBYEMAIL, false);
        SyncChecklistResponse syncChecklistResponse = response.body();

        if (syncChecklistResponse != null) {
            if (syncChecklistResponse.isSuccess()) {
                SyncChecklistResponse.Data data = syncChecklistResponse.getData();

                if (isRealtime) {
                    // Writes only the evaluation id by record id, then mirrors it on the in-memory
                    // entity; the sync flags are left untouched in realtime mode.
                    if (checklistResponse.getEvaluationId() == 0) {
                        bl.updateChecklistResponseEvaluationId(checklistResponseId, data.getEvaluationId());
                        LogBL.logEvaluationCreatedRealTimeOnFabric(syncChecklistResponse.getData().getEvaluationId());
                        checklistResponse.setEvaluationId(data.getEvaluationId());
                    }

                    return Result.success();
                } else {
                    if (checklistResponse.getEvaluationId() == 0) {
                        checklistResponse.setEvaluationId(data.getEvaluationId());
                    }

                    // In send-by-email mode the sync fail, success and date fields are left as
                    // they were.
                    if (!isSendByEmail) {
                        checklistResponse.setSyncFail(false);
                        checklistResponse.setSyncSuccess(true);
                        checklistResponse.setSyncDate(new Date());
                    }

                    // Whatever the email mode, the record is marked as answered by the server and
                    // no longer started on another device.
                    checklistResponse.setReceivedWebResponse(true);
                    checklistResponse.setStartedOnAnotherDevice(false);
                    bl.updateChecklistResponseOnLocalRepository(checklistResponse);

                    return Result.success();
                }
            } else {
                return Result.success();
            }
        } else {
            return Result.success();
        }
    }

    /**
     * Sets the same status fields as the non-realtime success path, but leaves the evaluation id
     * unchanged, then saves and returns success.
     */
    public Result updateSyncChecklistResponseAlreadySynced(ChecklistResponseBL bl, ChecklistResponse checklistResponse) throws SQLException {
        checklistResponse.setSyncFail(false);
        checklistResponse.setSyncSuccess(true);
        checklistResponse.setSyncDate(new Date());
        checklistResponse.setReceivedWebResponse(true);
        checklistResponse.setStartedOnAnotherDevice(false);
        bl.updateChecklistResponseOnLocalRepository(checklistResponse);
        return Result.success();
    }
}
