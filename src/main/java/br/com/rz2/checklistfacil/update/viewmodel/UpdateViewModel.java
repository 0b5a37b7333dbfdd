/*
 * Runs a full data refresh from the cloud as a chain of callbacks, where each stage's callback
 * starts the next stage. First, downloads run in a fixed order from checklists to schedules. Then
 * the database saves run in their own order. The callbacks must be built before the business-logic
 * objects that receive them, and the labels must exist before any progress arrives. After the
 * checklist save, the chain splits into a products branch and a branch that ends with the
 * checklist file download. The result is published once both branches finish, or as false as soon
 * as a download fails. Status text, the current step and a progress count are exposed as LiveData.
 */
package br.com.rz2.checklistfacil.update.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskResponsibleUsersUseCase;
import br.com.rz2.checklistfacil.tasks.domain.utils.GetTaskResponsibleUserForUpdateFlow;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateActionPlanBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateChecklistBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateChecklistWithPersistenceBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateDependencyCategoryItemBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateNumericIntervalBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateProductBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateQrcodeUnitChecklistBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateRefundPeriodsBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateRegionsBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateResponsibleBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateScheduleBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateServiceSiengeBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateTensorFlowInfoBL;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateUnitBL;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdateRemoteConfig;
import br.com.rz2.checklistfacil.update.utils.UpdateSessionManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import dagger.hilt.EntryPoints;

public class UpdateViewModel extends ViewModel {

    /**
     * Holds the multi-line status text rebuilt by updateLabels. It is created lazily by its
     * getter.
     */
    private MutableLiveData<String> mStatusUpdateLiveData;
    /**
     * Created lazily by its getter. Nothing in this class posts to it.
     */
    private MutableLiveData<Throwable> mThrowableLiveData;
    /**
     * Holds the run's outcome. It is false after any checked download failure, otherwise the value
     * published when both branches have joined.
     */
    private MutableLiveData<Boolean> mUpdateLiveData;
    /**
     * Used only after the checklist files are saved, to refresh task responsibles when the session
     * allows it.
     */
    private final GetTaskResponsibleUserForUpdateFlow updater;

    public boolean isFinishingUpdate = false;
    /**
     * Read by newScreenStartUpdateFromCloud, which does nothing while this is true.
     */
    public boolean updateStarted = false;
    /**
     * Join flags for the two branches. The products side is set in productCallback.onSaveDatabase
     * and the files side in checklistFilesCallback. Only startUpdateFromCloud resets them before a
     * run.
     */
    private boolean isProductUpdated = false;
    private boolean isChecklistFilesDownloaded = false;
    /**
     * Holds one status line per stage, indexed by the i* fields below. It is rebuilt on each
     * start.
     */
    private ArrayList<String> mLabels;
    /**
     * Each prefix is resolved from string resources when the view model is built and ends with ":
     * ", so a stage status can be appended directly.
     */
    private String sChecklist = MyApplication.getAppContext().getString(R.string.label_update_checklist) + ": ";
    private String sResponsible = MyApplication.getAppContext().getString(R.string.label_update_responsible) + ": ";
    private String sApi = MyApplication.getAppContext().getString(R.string.label_update_action_plan_item) + ": ";
    private String sApc = MyApplication.getAppContext().getString(R.string.label_update_action_plan_category) + ": ";
    private String sApg = MyApplication.getAppContext().getString(R.string.label_update_action_plan_general) + ": ";
    private String sUnit = MyApplication.getAppContext().getString(R.string.label_update_unit) + ": ";
    private String sProduct = MyApplication.getAppContext().getString(R.string.label_update_product) + ": ";
    private String sQrcode = MyApplication.getAppContext().getString(R.string.label_update_qrcode_unit_checklist) + ": ";
    private String sRefund = MyApplication.getAppContext().getString(R.string.label_update_refund_periods) + ": ";
    private String sRegion = MyApplication.getAppContext().getString(R.string.label_update_regions) + ": ";
    private String sSchedule = MyApplication.getAppContext().getString(R.string.label_update_schedule) + ": ";
    private String sSiengeService = MyApplication.getAppContext().getString(R.string.label_update_service_sienge) + ": ";
    private String sCountry = MyApplication.getAppContext().getString(R.string.label_update_tensor_flow_info) + ": ";
    private String sFiles = MyApplication.getAppContext().getString(R.string.label_update_files) + ": ";


    /**
     * The message resource for the stage shown on screen. Callbacks post the following stage's
     * message whenever their progress text is not the done text.
     */
    private MutableLiveData<Integer> _currentStep = new MutableLiveData<>(R.string.update_message_checklist);
    public LiveData<Integer> currentStep = _currentStep;
    /**
     * A count of finished stages that starts at 1. It goes up by one each time any stage reports
     * the done text through updateLabels.
     */
    private MutableLiveData<Float> _currentProgress = new MutableLiveData<>(1f);
    public LiveData<Float> currentProgress = _currentProgress;

    /**
     * These positions in mLabels must match the order of the adds in inictializeLabels: checklist
     * is 0 and files is 13, for 14 lines in all.
     */
    private int iChecklist = 0;
    private int iResponsible = 1;
    private int iApi = 2;
    private int iApc = 3;
    private int iApg = 4;
    private int iUnit = 5;
    private int iProduct = 6;
    private int iQrcode = 7;
    private int iRefund = 8;
    private int iRegion = 9;
    private int iSchedule = 10;
    private int iSiengeService = 11;
    private int iCountry = 12;
    private int iFiles = 13;


    /**
     * Recreated on each start by initializeBL. Each object holds the callback reference it was
     * given at construction.
     */
    private UpdateChecklistBL updateChecklistBL;
    private UpdateResponsibleBL updateResponsibleBL;
    private UpdateActionPlanBL updateActionPlanBL;
    private UpdateUnitBL updateUnitBL;
    private UpdateProductBL updateProductBL;
    private UpdateQrcodeUnitChecklistBL updateQrcodeUnitChecklistBL;
    private UpdateRefundPeriodsBL updateRefundPeriodsBL;
    private UpdateRegionsBL updateRegionsBL;
    private UpdateScheduleBL updateScheduleBL;
    private UpdateServiceSiengeBL updateServiceSiengeBL;
    private UpdateTensorFlowInfoBL updateTensorFlowInfoBL;
    private UpdateNumericIntervalBL mUpdateNumericIntervalBL;
    private UpdateDependencyCategoryItemBL updateDependencyCategoryItemBL;


    /**
     * Created by initializeLogicAndCallbacks. A callback field that is still null when
     * initializeBL runs would be handed to its business-logic object as null, so the order of
     * those two calls matters.
     */
    private UpdateCallback actionPlanCategoryCallback;
    private UpdateCallback actionPlanGeneralCallback;
    private UpdateCallback actionPlanItemCallback;
    private UpdateCallback checklistCallback;
    private UpdateCallback checklistFilesCallback;
    private UpdateCallback responsibleCallback;
    private UpdateCallback productCallback;
    private UpdateCallback qrcodeCallback;
    private UpdateCallback refundCallback;
    private UpdateCallback regionCallback;
    private UpdateCallback scheduleCallback;
    private UpdateCallback siengeServiceCallback;
    private UpdateCallback tensorFlowInfoCallback;
    private UpdateCallback numericIntervalCallback;
    private UpdateCallback dependencyItemCategoryCallback;
    private UpdateCallback unitCallback;


    /**
     * Applies remote config constants first. It then pulls the task-responsible use case from the
     * Hilt entry point on the application context and wraps it in the updater used at the end of
     * the file stage.
     */
    public UpdateViewModel() {
        new UpdateRemoteConfig().checkConstants();
        TaskEntryPoint taskEntryPoint = EntryPoints.get(MyApplication.getAppContext(), TaskEntryPoint.class);
        ListTaskResponsibleUsersUseCase taskResponsibleUsersUseCase = taskEntryPoint.getTaskResponsibleUsersUseCase();
        updater = new GetTaskResponsibleUserForUpdateFlow(taskResponsibleUsersUseCase);
    }

    /**
     * Builds the 14 initial status lines in the same order as the i* indexes. Each line is a stage
     * prefix plus a starting word.
     */
    private void inictializeLabels() {

        String update = MyApplication.getAppContext().getString(R.string.update_label_update);
        String downloadfiles = MyApplication.getAppContext().getString(R.string.update_label_download_files);
        String done = MyApplication.getAppContext().getString(R.string.label_update_done);

        mLabels = new ArrayList<>();
        mLabels.add(sChecklist + update);
        mLabels.add(sResponsible + update);
        mLabels.add(sApi + update);
        mLabels.add(sApc + update);
        mLabels.add(sApg + update);
        mLabels.add(sUnit + update);
        mLabels.add(sProduct + update);
        mLabels.add(sQrcode + update);
        mLabels.add(sRefund + update);
        mLabels.add(sRegion + update);
        mLabels.add(sSchedule + update);
        mLabels.add(sSiengeService + update);
        // The tensor flow line starts as done. Its callback's onProgress is empty, so updateLabels
        // never rewrites it.
        mLabels.add(sCountry + done);
        mLabels.add(sFiles + downloadfiles);
    }

    /**
     * Builds every stage's business-logic object with the callback that continues the chain after
     * that stage. Some stages also take the pagination data from the session.
     */
    private void initializeBL(UserDataPagination dataPagination) {

        // The remote config flag selects the persistence variant. Both variants are held as an
        // UpdateChecklistBL, so the rest of the chain treats them the same way.
        if (FirebaseRemoteConfig.getInstance().getBoolean("update_checklists_with_persistence")) {
            updateChecklistBL = new UpdateChecklistWithPersistenceBL(dataPagination, checklistCallback, checklistFilesCallback);
        } else {
            updateChecklistBL = new UpdateChecklistBL(dataPagination, checklistCallback, checklistFilesCallback);
        }
        // One action plan object serves three stages and reports item, category and general
        // results through separate callbacks.
        updateActionPlanBL = new UpdateActionPlanBL(dataPagination, actionPlanItemCallback, actionPlanCategoryCallback, actionPlanGeneralCallback);
        updateProductBL = new UpdateProductBL(dataPagination, productCallback);
        updateQrcodeUnitChecklistBL = new UpdateQrcodeUnitChecklistBL(dataPagination, qrcodeCallback);
        updateRefundPeriodsBL = new UpdateRefundPeriodsBL(dataPagination, refundCallback);
        updateRegionsBL = new UpdateRegionsBL(regionCallback);
        updateResponsibleBL = new UpdateResponsibleBL(responsibleCallback);
        updateScheduleBL = new UpdateScheduleBL(scheduleCallback);
        updateUnitBL = new UpdateUnitBL(dataPagination, unitCallback);
        updateTensorFlowInfoBL = new UpdateTensorFlowInfoBL(tensorFlowInfoCallback);
        updateServiceSiengeBL = new UpdateServiceSiengeBL(dataPagination, siengeServiceCallback);
        mUpdateNumericIntervalBL = new UpdateNumericIntervalBL(dataPagination, numericIntervalCallback);
        updateDependencyCategoryItemBL = new UpdateDependencyCategoryItemBL(dependencyItemCategoryCallback);
    }

    /**
     * Wires the chain. A download failure on any checked stage posts false and starts nothing
     * further, so the run stops there. Success starts the next download, and each save report
     * starts the next save.
     */
    private void initializeLogicAndCallbacks() {

        checklistCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                // A failed checklist download ends the run before any other stage begins.
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // Marks the session as having started a data update. This happens only after
                    // the checklist download succeeds.
                    SessionManager.setUpdateDataStarted(true);
                    updateResponsibleBL.getResponsiblesFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iChecklist, sChecklist, progress);
                // Progress texts other than done advance the on-screen step to the next stage,
                // here responsibles. The done text leaves the step unchanged and only bumps the
                // counter inside updateLabels.
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_responsible);
                }
            }

            // The checklist save is where the chain splits. Products run on one branch, while
            // tensor flow info leads through several stages to the checklist file download. Both
            // branches must finish before a result is published.
            @Override
            public void onSaveDatabase(boolean isComplete) {
                updateProductBL.initProductFromCloud();
                updateTensorFlowInfoBL.initTensorFlowInfosFromCloud();
            }
        };

        responsibleCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // Starts the action plan downloads, which run as item, then category, then
                    // general.
                    updateActionPlanBL.initActionPlanItemFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iResponsible, sResponsible, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_api);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                // The responsible save is the last save before the checklists. Checklists are
                // saved only after every download and every earlier save has run.
                updateChecklistBL.saveToDatabase();
            }
        };

        actionPlanItemCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    updateActionPlanBL.initActionPlanCatFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iApi, sApi, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_apc);
                }
            }

            // The item and category saves start nothing. The save chain continues from the general
            // callback.
            @Override
            public void onSaveDatabase(boolean isComplete) {
            }
        };

        actionPlanCategoryCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    updateActionPlanBL.initActionPlanGenFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iApc, sApc, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_apg);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
            }
        };

        actionPlanGeneralCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // After the three action plan parts, units are downloaded next.
                    updateUnitBL.initUnitsFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iApg, sApg, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_units);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                // Action plan saves continue with units, then regions, responsibles and
                // checklists, in that order.
                updateUnitBL.saveToDatabase();
            }
        };

        unitCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // After units, the QR code unit checklist data is downloaded next.
                    updateQrcodeUnitChecklistBL.initUpdateQrcodeUnitFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iUnit, sUnit, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_schedules);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                updateRegionsBL.saveToDatabase();
            }
        };

        // This is the second branch after the checklist save. It has no progress label, and each
        // finished download saves at once and then starts the next download.
        tensorFlowInfoCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    updateTensorFlowInfoBL.saveToDatabase();
                }
            }

            @Override
            public void onProgress(String progress) {
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                // Leads to the dependency category items, then Sienge services, then numeric
                // intervals, and finally the checklist files.
                updateDependencyCategoryItemBL.initUpdateFromCloud();
            }
        };

        dependencyItemCategoryCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    updateDependencyCategoryItemBL.saveToDatabase();
                }
            }

            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                updateServiceSiengeBL.initSiengeServicesFromCloud();
            }
        };

        siengeServiceCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    updateServiceSiengeBL.saveToDatabase();
                }
            }

            @Override
            public void onProgress(String progress) {
                // Updates the status line but does not change the on-screen step.
                updateLabels(iSiengeService, sSiengeService, progress);
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                mUpdateNumericIntervalBL.initNumericIntervalsFromCloud();
            }
        };

        numericIntervalCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                // There is no failure check here, so the numeric intervals are saved and the
                // branch continues even when isCompleted is false.
                mUpdateNumericIntervalBL.saveToDatabase();
            }

            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                // The remote config flag picks which of the two checklist file download methods
                // runs. The result arrives in checklistFilesCallback either way.
                if (FirebaseRemoteConfig.getInstance()
                        .getBoolean("optimized_update_file_download")) {
                    updateChecklistBL.getChecklistFilesFromCloudOptimized();
                } else {
                    updateChecklistBL.getChecklistFilesFromCloud();
                }
            }
        };

        productCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // Products are saved straight after their download. The join with the file
                    // branch happens in onSaveDatabase below.
                    updateProductBL.saveToDatabase();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iProduct, sProduct, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_qrcodes);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                // Saves schedules, which were downloaded earlier in the chain. Then it marks the
                // products side as done. If files finished first, the run ends here with
                // isComplete. Otherwise checklistFilesCallback will publish later when it sees
                // isProductUpdated.
                updateScheduleBL.saveToDatabase();
                isProductUpdated = true;
                if (isChecklistFilesDownloaded) {
                    getUpdateLiveData().postValue(isComplete);
                }
            }
        };

        qrcodeCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // After QR codes, refund periods are downloaded next.
                    updateRefundPeriodsBL.initRefundPeriodsFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iQrcode, sQrcode, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_refunds);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                // Refund periods are saved first, then QR codes, then this call saves the action
                // plans.
                updateActionPlanBL.saveToDatabase();
            }
        };

        refundCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // After refund periods, regions are downloaded next.
                    updateRegionsBL.getRegionsFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iRefund, sRefund, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_regions);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                updateQrcodeUnitChecklistBL.saveToDatabase();
            }
        };

        regionCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // After regions, schedules are downloaded next; that is the last download
                    // before the save chain starts.
                    updateScheduleBL.getSchedulesFromCloud();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iRegion, sRegion, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_files);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                // Regions are saved before responsibles, and responsibles before checklists.
                updateResponsibleBL.saveToDatabase();
            }
        };

        scheduleCallback = new UpdateCallback() {
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                if (!isCompleted) {
                    getUpdateLiveData().postValue(false);
                } else {
                    // The schedule download closes the download chain. Saving refund periods opens
                    // the save chain, which runs refund, QR code, action plan, unit, region,
                    // responsible and then checklist.
                    updateRefundPeriodsBL.saveToDatabase();
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iSchedule, sSchedule, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_products);
                }
            }

            // Schedule saves are started from productCallback and report here, where nothing
            // further happens.
            @Override
            public void onSaveDatabase(boolean isComplete) {
            }
        };

        checklistFilesCallback = new UpdateCallback() {
            // The other half of the join with productCallback.onSaveDatabase. The flag is set
            // before the check, so if products finish later they still see that files are done. A
            // failed download leaves the flag unset and is published as false at once.
            @Override
            public void onDownloadComplete(boolean isCompleted) {
                isChecklistFilesDownloaded = isCompleted;
                if (!isCompleted || isProductUpdated) {
                    getUpdateLiveData().postValue(isCompleted);
                }
            }

            @Override
            public void onProgress(String progress) {
                updateLabels(iFiles, sFiles, progress);
                if (!progress.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
                    _currentStep.postValue(R.string.update_message_last_step);
                }
            }

            @Override
            public void onSaveDatabase(boolean isComplete) {
                try {
                    // Refreshes task responsibles only when the session flag is set. Any exception
                    // is logged and does not change the update result.
                    if (SessionRepository.getSession().isHasRunRunIt()) {
                        updater.updateTaskResponsible();
                    }
                } catch (Exception e) {
                    Log.e(UpdateViewModel.class.getName(), e.getMessage(), e);
                }
            }
        };

    }

    /**
     * Replaces one stage's line, then rebuilds the whole status text joined by newlines. With 14
     * labels the result has 13 line breaks. Posted, as the savers report from their own threads.
     */
    private void updateLabels(int i, String label, String status) {
        mLabels.set(i, label + status);
        // Only the done text counts toward progress. Intermediate texts just replace the line.
        if (status.equals(MyApplication.getAppContext().getString(R.string.label_update_done))) {
            updateProgress();
        }
        String message = "";

        // Joins the lines with a newline before every line except the first, so the first line has
        // no leading break.
        for (int j = 0; j < mLabels.size(); j++) {
            message += String.format("%s%s", j > 0 ? "\n" : "", mLabels.get(j));
        }

        getStatusUpdateLiveData().postValue(message);
    }

    private void updateProgress() {
        // Reads the current value and posts that value plus one. For example, a first done report
        // moves the count from 1 to 2.
        _currentProgress.postValue(_currentProgress.getValue() + 1f);
    }

    /**
     * Creates the LiveData on first access so the screen and the callbacks share one instance. The
     * same lazy pattern is used by the two getters below.
     */
    public MutableLiveData<String> getStatusUpdateLiveData() {
        if (mStatusUpdateLiveData == null) {
            mStatusUpdateLiveData = new MutableLiveData<>();
        }
        return mStatusUpdateLiveData;
    }

    public MutableLiveData<Throwable> getThrowableLiveData() {
        if (mThrowableLiveData == null) {
            mThrowableLiveData = new MutableLiveData<>();
        }
        return mThrowableLiveData;
    }

    /**
     * The single channel for the run's result. It receives false from any checked failure and the
     * joined value from the two branches.
     */
    public MutableLiveData<Boolean> getUpdateLiveData() {
        if (mUpdateLiveData == null) {
            mUpdateLiveData = new MutableLiveData<>();
        }
        return mUpdateLiveData;
    }

    /**
     * Starts the update of data from cloud
     */
    public void newScreenStartUpdateFromCloud() {
        // A start guarded by updateStarted. Unlike startUpdateFromCloud, it does not reset the
        // join flags.
        if (!updateStarted) {
            try {
                // Opens an update session only if none exists. Any error from the session manager
                // is caught and the update still proceeds.
                if (UpdateSessionManager.get() == null) {
                    UpdateSessionManager.startNew();
                }
            } catch (Throwable err) {
            }
            // Callbacks first, then the business-logic objects that capture them, then the labels
            // that the progress callbacks write into.
            initializeLogicAndCallbacks();
            initializeBL(SessionManager.getDataPagination());
            inictializeLabels();
            getStatusUpdateLiveData().postValue(
                    MyApplication.getAppContext().getString(R.string.update_label_retrieving)
            );

            // The checklist download is the head of the chain, and every later stage is started
            // from a callback.
            updateChecklistBL.initChecklistFromCloud();
        }
    }

    /**
     * Starts the update of data from cloud
     */
    public void startUpdateFromCloud() {
        // An unguarded start that can be used to rerun the update.
        try {
            if (UpdateSessionManager.get() == null) {
                UpdateSessionManager.startNew();
            }
        } catch (Throwable err) {
        }
        // Clearing both join flags makes a rerun wait for both branches again, instead of
        // publishing as soon as one branch finishes.
        isProductUpdated = false;
        isChecklistFilesDownloaded = false;
        // Rebuilds the callbacks, the business-logic objects and the labels in the same order as
        // the first start, so a rerun uses fresh objects and fresh status lines.
        initializeLogicAndCallbacks();
        initializeBL(SessionManager.getDataPagination());
        inictializeLabels();
        getStatusUpdateLiveData().postValue(
                MyApplication.getAppContext().getString(R.string.update_label_retrieving)
        );

        updateChecklistBL.initChecklistFromCloud();
    }
}
