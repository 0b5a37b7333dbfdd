/*
 * Backs the completed-checklists screen: it loads checklists that were completed and synced
 * successfully within a creation-date range from local storage, refreshes the status of schedules
 * that another device completed by asking the server, and obtains a checklist's PDF by requesting
 * its link and downloading it. Results go out through four lazily created LiveData fields rather
 * than return values. Failures are turned into an empty list, a true "schedules updated" flag, or
 * an Exception with a localized message on the throwable LiveData. A schedule refresh runs
 * updateScheduleFromCompletedChecklists, then checkScheduleStatus, and ends by setting the flag to
 * true; resetScheduleUpdatedData sets it back to false before the next refresh.
 * generatePdfLinkFromWeb calls downloadPdf from a background thread.
 */
package br.com.rz2.checklistfacil.viewmodel;



import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Schedule;
import br.com.rz2.checklistfacil.network.ScheduleStatusRequest;
import br.com.rz2.checklistfacil.network.retrofit.clients.PdfRestClient;
import br.com.rz2.checklistfacil.network.retrofit.clients.ScheduleRestClient;
import br.com.rz2.checklistfacil.network.retrofit.responses.PdfResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.ScheduleStatusResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.SchedulesStatusResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChecklistsCompletedViewModel extends ViewModel {

    /**
     * Filled only by retrieveCompletedChecklists, with an empty list when the query fails.
     */
    private MutableLiveData<List<Checklist>> mMutableChecklistsLiveData;
    /**
     * Receives Exceptions carrying localized error messages from the PDF link and download flows.
     */
    private MutableLiveData<Throwable> throwableLiveData;
    /**
     * Receives the downloaded PDF only after its local path has been saved on the checklist
     * response.
     */
    private MutableLiveData<File> mutablePdfFileLiveData;
    /**
     * Becomes true when a schedule refresh ends, whether it succeeded or failed, and is set back
     * to false only by resetScheduleUpdatedData.
     */
    private MutableLiveData<Boolean> isSchedulesUpdated;

    public ChecklistsCompletedViewModel() {
        super();
    }

    /**
     * Get checklists from local repository
     */
    public void retrieveCompletedChecklists(long dateCreatedStart, long dateCreatedEnd) {
        // Exceptions from the repository are caught inside the callable, so they produce an empty
        // list with no Crashlytics report; onErrorReturn handles only errors that escape that
        // catch.
        Single.fromCallable(() -> {
            List<Checklist> checklists = new ArrayList<>();
            try {
                ChecklistResponseBL checklistResponseBL = getChecklistResponseBL();
                checklists = checklistResponseBL.getChecklistsCompletedAndSyncSuccessfulFromLocalRepository(dateCreatedStart, dateCreatedEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return checklists;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return new ArrayList<>();
                })
                .subscribe(checklists -> getMutableChecklistsLiveData().postValue(checklists));
    }

    /**
     * Update check devices schedules
     */
    public void updateScheduleFromCompletedChecklists(){
        Single.fromCallable(() -> {
            try {
                ChecklistResponseBL checklistResponseBL = getChecklistResponseBL();
                // The server is queried only when at least one schedule was completed on another
                // device and synced; with a count of 0 the flag is set at once.
                if (checklistResponseBL.countScheduleAnotherDeviceCompletedAndSyncSuccessful() > 0) {

                    List<Integer> evaluationIds = checklistResponseBL.getEvaluationIdsOfNoUpdatedScheduleStatusFromLocal();

                    ScheduleBL scheduleBL = new ScheduleBL(new ScheduleLocalRepository());

                    // These are the local schedules that match the evaluation ids; an empty result
                    // ends the refresh with no network call.
                    List<Schedule> idsOfSchedulesToUpdate = scheduleBL.getByEvaluationIds(evaluationIds);

                    if (idsOfSchedulesToUpdate.isEmpty()){
                        getIsSchedulesUpdatedLiveData().setValue(true);
                    } else {
                        // This call is asynchronous, so its own callbacks set the flag later.
                        checkScheduleStatus(idsOfSchedulesToUpdate);
                    }
                } else {
                    getIsSchedulesUpdatedLiveData().setValue(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                getIsSchedulesUpdatedLiveData().setValue(true);
            }

            // The returned value is ignored by the empty subscriber.
            return true;
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(e -> {
                getIsSchedulesUpdatedLiveData().postValue(true);
                return false;
            }).subscribe( b -> {});
    }

    /**
     * Sends the ids of the given schedules to the server in one request. For each returned status
     * it finds the local schedule with the same id, stores that schedule's status and its
     * started-by-another-user date, and writes a log error on the checklist responses with that
     * schedule's evaluation id. Both the success callback and the error callback end by posting
     * true to the flag.
     */
    private void checkScheduleStatus(List<Schedule> schedules) {
        ScheduleRestClient scheduleRestClient = new ScheduleRestClient();
        List<Integer> scheduleIds = schedules.stream().map(Schedule::getId).collect(Collectors.toList());
        scheduleRestClient
                .getSchedulesStatus(new br.com.rz2.checklistfacil.network.ScheduleStatusRequest(scheduleIds))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->

        {
            // An empty data list skips the local updates, but isSchedulesUpdated is still set to
            // true afterwards.
            if (!response.getData().isEmpty()) {
                ScheduleBL scheduleBL = new ScheduleBL(new ScheduleLocalRepository());
                ChecklistResponseBL checklistBL = getChecklistResponseBL();

                for (ScheduleStatusResponse scheduleStatusResponse : response.getData()) {

                    // This is a linear search by id, so a status whose schedule id is not in the
                    // list is skipped.
                    Schedule scheduleLocal = schedules
                            .stream()
                            .filter(
                                    schedule -> schedule.getId() == scheduleStatusResponse.getScheduleId()
                            ).findFirst()
                            .orElse(null);

                    // Deletion date takes precedence, then cancellation date, then the
                    // started-by-another-user date; for example, with no deletion date and a
                    // cancellation date present, the cancellation date is used.
                    String scheduleDate = getScheduleDateFromStatus(scheduleStatusResponse);

                    if (scheduleLocal != null) {
                        scheduleLocal.setStartedByAnotherUserDate(scheduleStatusResponse.getStartDateByAnotherUser());
                        scheduleLocal.setStatus(scheduleStatusResponse.getStatus());
                        scheduleBL.update(scheduleLocal);

                        // The message text is always built from the started-by-another-device
                        // string and the start date, while the date argument follows the
                        // precedence in getScheduleDateFromStatus.
                        checklistBL.updateChecklistLogErrorByEvaluationId(
                                getLogError(scheduleStatusResponse.getStartDateByAnotherUser(), R.string.schedule_started_by_another_device),
                                scheduleLocal.getEvaluationId(),
                                scheduleDate);
                    }
                }
            }
            getIsSchedulesUpdatedLiveData().postValue(true);
        },throwable -> getIsSchedulesUpdatedLiveData().postValue(true));
    }

    /**
     * Each call builds a new business object over fresh local repositories; a thrown SQLException
     * is handled by the callers' catch blocks or error callbacks.
     */
    private ChecklistResponseBL getChecklistResponseBL() throws SQLException {
        return new ChecklistResponseBL(
                new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())),
                new ScheduleBL(new ScheduleLocalRepository()),
                new SignResponseBL(new SignResponseLocalRepository()),
                new ItemResponseFileBL(new ItemResponseFileLocalRepository())
        );
    }

    /**
     * Reset isSchedulesUpdated values
     */
    public void resetScheduleUpdatedData(){
        // postValue applies false later on the main thread, so an observer sees false before the
        // next refresh reports true.
        getIsSchedulesUpdatedLiveData().postValue(false);
    }

    /**
     * logError is a string resource id whose format takes a date and then a time, both parsed from
     * the same string.
     */
    private String getLogError(String startAnotherUserDate, int logError) {
        return MyApplication.getAppContext().getString(
                logError,
                DateTimeUtil.getDateInDefaultLocaleFromString(startAnotherUserDate),
                DateTimeUtil.getTimeInDefaultLocaleFromString(startAnotherUserDate));
    }

    private String getScheduleDateFromStatus(ScheduleStatusResponse scheduleStatusResponse) {
        return scheduleStatusResponse.getDeletionDate() != null ? scheduleStatusResponse.getDeletionDate()
            : (scheduleStatusResponse.getCancellationDate() != null ? scheduleStatusResponse.getCancellationDate()
            : scheduleStatusResponse.getStartDateByAnotherUser());
    }

    /**
     * Download pdf file generated from server
     */
    public void downloadPdf(int evaluationId, String linkPdf) {
        // The download runs synchronously on the calling thread, and the file name comes from the
        // evaluation id, for example 42 gives "file-42.pdf".
        File pdfFile = FileDownloadUtils.downloadFile(linkPdf, String.format(Locale.getDefault(),"file-%d.pdf", evaluationId));

        // A null or missing file, no stored response for the id, or any exception falls through to
        // posting the error below.
        if (pdfFile != null && pdfFile.exists()) {
            try {
                ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository());
                ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepositoryByEvaluationId(evaluationId);

                if (checklistResponse != null) {
                    // set path of file in local
                    checklistResponse.setLocalPdfFile(Uri.parse(pdfFile.getAbsolutePath()).getPath());
                    checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);

                    getMutablePdfFileLiveData().postValue(pdfFile);

                    // Returning here skips the error post that ends the method.
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        getThrowableLiveData().postValue(new Exception(MyApplication.getAppContext().getString(R.string.erro_generate_link_pdf)));
    }

    /**
     * Generate link pdf from web
     * @param evaluationId id of checklist
     */
    public void generatePdfLinkFromWeb(int evaluationId) {

        // Both schedulers are io, so the callback and downloadPdf run off the main thread; a reply
        // that is unsuccessful or reports no generated PDF posts nothing.
        PdfRestClient pdfRestClient = new PdfRestClient();
        pdfRestClient
                .getLinkPdf(evaluationId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null && response.isSuccess() && response.getPayload() != null){
                        if (response.getPayload().isHasGeneratePdf()) {
                            downloadPdf(evaluationId, response.getPayload().getPdf());
                        }
                    }
                }, throwable -> getThrowableLiveData().postValue(new Exception(MyApplication.getAppContext().getString(R.string.pdf_generation_error))));
    }

    /**
     * Each getter creates its LiveData on first access, so observers and producers share the same
     * instance.
     */
    public MutableLiveData<Boolean> getIsSchedulesUpdatedLiveData() {
        if (isSchedulesUpdated == null) {
            isSchedulesUpdated = new MutableLiveData<>();
        }
        return isSchedulesUpdated;
    }

    public MutableLiveData<List<Checklist>> getMutableChecklistsLiveData() {
        if (mMutableChecklistsLiveData == null)
            mMutableChecklistsLiveData = new MutableLiveData<>();

        return mMutableChecklistsLiveData;
    }

    public MutableLiveData<File> getMutablePdfFileLiveData() {
        if (mutablePdfFileLiveData == null) {
            mutablePdfFileLiveData = new MutableLiveData<>();
        }
        return mutablePdfFileLiveData;
    }

    public MutableLiveData<Throwable> getThrowableLiveData() {
        if (throwableLiveData == null) {
            throwableLiveData = new MutableLiveData<>();
        }
        return throwableLiveData;
    }
}
