/*
 * Runs the screen where one checklist response is filled in, paged by category ("area"), with a
 * right-side drawer that lists the categories and their progress. onCreate reads saved state and
 * intent extras into fields, setResponse loads or creates the ChecklistResponse in local storage,
 * and processChecklist builds the pager, seek bar, buttons and drawer from the categories visible
 * for that response. Creating a response runs on a worker thread and can start a workflow item
 * copy; when the copy reports back, onCopyItemsResult builds the pages. Finishing validates on an
 * io thread, then either marks the response completed or opens ConclusionActivity, and may start a
 * sync. The static start helpers write the extras that handleExtras reads and pick this class or
 * ChecklistActivityVersion2 through a GrowthBookHandler feature check.
 */
package br.com.rz2.checklistfacil.activity;


import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkInfo;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.CategoryAdapter;
import br.com.rz2.checklistfacil.adapter.ChecklistAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.asyncTask.ValidateChecklistDataTask;
import br.com.rz2.checklistfacil.bottomsheets.PendenciesBottomSheet;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.AiValidationPendingValidator;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistIndexScaleBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.businessLogic.NewActionBL;
import br.com.rz2.checklistfacil.businessLogic.NumericIntervalBL;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.SiengeServiceResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.ValidationBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.fragments.ChecklistFragment;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.views.ChecklistDetailsActivity;
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.CategoryResultRepositoryImpl;
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.DependencyItemResponseRepositoryImpl;
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.ItemResponseRepositoryImpl;
import br.com.rz2.checklistfacil.kotlin.dependencies.viewmodels.UpdateCategoriesVisibilityViewModel;
import br.com.rz2.checklistfacil.kotlin.dependencies.viewmodels.UpdateCategoriesVisibilityViewModelFactory;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.AILimitChecker;
import br.com.rz2.checklistfacil.utils.ActionPlanSyncBannerHelper;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.WizardPreferences;
import br.com.rz2.checklistfacil.utils.WizardUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.SimpleMessageDialog;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.ChecklistViewModel;
import br.com.rz2.checklistfacil.workflows.repository.WorkflowChecklistResponseRepository;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.ui.binding.ChecklistActivityVersion2Binding;

import app.dump4.DailyDumpUploader;

import events.EventBusHolder;
import events.ValidationEvent;

import growthbook.FeatureFlags;

import java.io.File;
import java.io.FileReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import location.LocationCaptor;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements ValidateChecklistDataTask.ValidateChecklistCallback, so the validation started from
 * the drawer reports back through onTaskCompleted and onPercentChecklistChanged. The fields hold
 * the current response and its ids, which the lifecycle callbacks, the pager setup and the finish
 * flow all share.
 */
@Instrumented
public class ChecklistActivity extends Hilt_ChecklistActivity implements ValidateChecklistDataTask.ValidateChecklistCallback {

    /**
     * Request code for ConclusionActivity. onActivityResult only reacts to this code paired with
     * RESULT_OK, and then reopens the drawer and shows the incomplete-data message.
     */
    private static final int CONCLUSION_REQUEST_CODE = 19;

    /**
     * Set by DataBindingUtil in onCreate before any other step. Every view access in this class
     * goes through it, so setSystemColor and processChecklist must run after it is assigned.
     */
    private ChecklistActivityVersion2Binding binding;
    /**
     * A single instance, so processChecklist can remove it and add it again on each rebuild
     * without leaving two listeners on the drawer.
     */
    private final RightMenuListener rightMenuListener = new RightMenuListener();

    /**
     * Intent extra keys. The static start helpers write them and handleExtras reads them, so a key
     * renamed on one side must be renamed on the other. EXTRA_CHECKLIST_RESPONSE is public and is
     * also put into the intents for ChecklistDetailsActivity and FinishSatisfactionSurveyActivity.
     */
    private static final String EXTRA_CHECKLIST_ID = "extra_checklist_id";
    private static final String EXTRA_UNIT_ID = "extra_unit_id";
    private static final String EXTRA_EVALUATION_ID = "extra_evaluation_id";
    private static final String EXTRA_CHECKLIST_RESPONSE_ID = "extra_checklist_responseId";
    public static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_LATITUDE = "extra_latitude";
    private static final String EXTRA_LONGITUDE = "extra_longitude";
    private static final String EXTRA_ADDRESS = "extra_address";
    private static final String EXTRA_TAB = "extra_tab";
    private static final String EXTRA_HAS_ERRORS = "extra_has_errors";
    private static final String EXTRA_SATISFACTION_SURVEY_METHOD = "extra_satisfaction_survey_method";
    /**
     * Saved-state key for checklistResponseId. It lets a recreated activity reopen the same stored
     * response instead of creating another one.
     */
    private static final String SI_EXTRA_CHECKLIST_RESPONSE_ID = "sv_extra_checklist_response_id";
    private static final String EXTRA_WORKFLOW = "extra_workflow";
    private static final String EXTRA_SHOW_CATEGORY_SCORE = "shows_category_score";
    private static final String EXTRA_HAS_TO_COPY_ANSWERS_FROM_FILE = "extra_has_to_copy_answers_from_file";
    private static final String EXTRA_FROM_SCHEDULE_LIST = "from_schedule_list";

    /**
     * Zero means no response exists yet, and setResponse then creates one; createChecklistResponse
     * writes the new id back here. A value restored from saved state wins over the intent extra,
     * because handleExtras reads the extra only while this is still zero.
     */
    private int checklistResponseId;
    /**
     * Loaded or created in setResponse. If it is still null after that call, onCreate stops before
     * it builds any page.
     */
    private ChecklistResponse checklistResponse;
    private Bundle extras;
    /**
     * categoryListForAreas is the list loaded for the drawer. categoryList is a separate ArrayList
     * copy of the same categories; ChecklistAdapter gets it, and the drawer click handler uses it
     * to map a category id to a page index.
     */
    private List<Category> categoryList;
    private List<Category> categoryListForAreas;
    private ChecklistViewModel checklistViewModel;
    private CategoryBL categoryBL;
    private String systemColor;
    private ScreenUtils screenUtils;
    /**
     * Read from the extras in processChecklist. It is passed on when the activity restarts itself
     * after a failed validation and when the satisfaction survey finish screen opens.
     */
    private boolean showCategoryScore;
    private ValidationViewModel validationViewModel;
    /**
     * Built in onCreate only when the new-validation flag is on. onResume attaches it to the
     * responses flow and onStop removes it, so each visible period has at most one attachment.
     */
    private Observer<List<ItemResponseValidationEntity>> responsesObserver;

    private WorkflowViewModel workflowViewModel;

    private ChecklistAdapter checklistAdapter;
    private CategoryAdapter categoryAdapter;
    private int checklistId;
    private int unitId;
    private int evaluationId;
    /**
     * Comes either from the EXTRA_WORKFLOW extra or from a JSON file. When it is non-null,
     * createChecklistResponse stores it and flags the new response as a workflow one; when it also
     * has a workflow, its items are copied into the response.
     */
    private WorkflowChecklistResponse workflowChecklistResponse;

    private boolean fromScheduleList;
    private int tab;
    private String latitude;
    private String longitude;
    private String address;
    /**
     * Read from the extras and forwarded only to FinishSatisfactionSurveyActivity in setCompleted.
     */
    private int satisfactionSureyMethod;

    /**
     * Permission launcher for the start location. If any requested permission comes back false,
     * the not-granted alert appears; otherwise the start location is captured. It is registered in
     * a field initializer because the activity result API requires registration before the
     * activity reaches STARTED.
     */
    private final androidx.activity.result.ActivityResultLauncher<String[]> activityResultLauncherForStartChecklist = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
            map -> {
                if (map.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.text_location_not_granted), false);
                } else {
                    getLocationToStartChecklist();
                }
        });

    /**
     * Same permission flow as above, but a grant leads to the end-location capture used when
     * finishing.
     */
    private final androidx.activity.result.ActivityResultLauncher<String[]> activityResultLauncherForGetEndLocation = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
            map -> {
                if (map.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.text_location_not_granted), false);
                } else {
                    getEndLocation();
                }
            }
    );
    /**
     * Sets defaults before any extras are read. systemColor starts as an empty string, so the
     * length check in onResume fails until setSystemColor has read the session value.
     */
    public ChecklistActivity() {
        satisfactionSureyMethod = 0;
        evaluationId = 0;
        tab = 0;
        fromScheduleList = false;

        systemColor = "";
    }

    /**
     * The order of steps matters. The binding must exist before the view models and colors are set
     * up, and saved state is read before the extras so that a restored response id wins. If the
     * extras are missing, handleExtras finishes the activity. If setResponse leaves the response
     * null, finishIfChecklistResponseIsNull has already sent the user to MainActivity, and
     * onCreate simply returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, getLayoutResource());

        // SCREEN_ORIENTATION_LOCKED keeps whatever rotation the device has when the screen opens,
        // so turning the device does not change the layout while the checklist is being filled.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        buildViewModels();

        setSystemColor();

        handleSavedInstance(savedInstanceState);

        if (!handleExtras()) {
            return;
        }

        // Reads the checklistResponseId resolved above from saved state or extras. With a zero id
        // it creates a new response, which may start a workflow copy and show the workflow loading
        // dialog.
        setResponse(unitId, latitude, longitude, address);

        if (this.checklistResponse == null) {
            return;
        }

        // Publishes the current response id through MyApplication for code outside this activity.
        MyApplication.setChecklistResponseId(this.checklistResponse.getId());

        // A loaded response may come without its checklist relation. The relation is built from
        // the response itself so that the later getChecklist() calls in setDrawerLayout and the
        // button setup have an object to read.
        if (this.checklistResponse.getChecklist() == null) {
            this.checklistResponse.setChecklist(ChecklistResponseBL.createChecklistRelation(this.checklistResponse));
        }

        // loadingDialogWorkflow is non-null only when createChecklistResponse started a workflow
        // item copy. In that case the pages are built by onCopyItemsResult once the copy reports
        // back, so building them here is skipped.
        if (loadingDialogWorkflow == null) {
            processChecklist(extras, 0);
        }

        // The tutorial is posted to the main thread 500 ms later, so it runs after onCreate and
        // the first page setup have finished.
        new Handler().postDelayed(this::showTutorial, 500);

        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Any exception from the AI limit check is logged, so a failed check never stops the
        // screen from opening.
        try {
            checkAILimitThenRiDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view model is always created, because onEvent and onStop use it, even when the flag
        // below leaves responsesObserver unset.
        validationViewModel = new ViewModelProvider(this).get(ValidationViewModel.class);

        if (FeatureFlags.isFeatureEnabled("feat_clf-21422_android_use_new_validation", false)) {

            // Each entity in an emitted list is validated on its own through the view model, in
            // list order.
            responsesObserver = responses -> {
                for (ItemResponseValidationEntity itemResponse : responses) {
                    validationViewModel.validateAndProcessItem(itemResponse);
                }
            };
        }
    }

    /**
     * Observing the copy result ties the end of a workflow item copy to onCopyItemsResult. The
     * observation follows this activity's lifecycle, so a result delivered after destruction does
     * not reach it.
     */
    private void buildViewModels() {
        checklistViewModel = new ViewModelProvider(this).get(ChecklistViewModel.class);
        workflowViewModel = new ViewModelProvider(this).get(WorkflowViewModel.class);

        workflowViewModel.getCopyItemsResultMutableLiveData().observe(this, this::onCopyItemsResult);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_checklist, menu);

        // The areas item opens the END drawer only when it is closed and refreshes the category
        // list so progress is current. Returning false leaves the click unconsumed, so
        // onOptionsItemSelected still runs; it ignores this item.
        MenuItem categoryDrawerMenuItem = menu.findItem(R.id.action_show_areas_drawer);
        categoryDrawerMenuItem.setOnMenuItemClickListener(menuItem -> {
            if (!binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.openDrawer(GravityCompat.END);

                if(categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
            }
            return false;
        });

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // Opens SearchActivity with the in-memory response and the checklist id from the extras.
        searchMenuItem.setOnMenuItemClickListener(menuItem -> {
            SearchActivity.startActivity(ChecklistActivity.this, checklistResponse, checklistId);
            return false;
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item has an action here. Every item is reported as handled, whatever
        // its id.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onConfigActionBar(androidx.appcompat.app.ActionBar supportActionBar) {
        // Shows the up arrow and sets the title. The up arrow reaches onSupportNavigateUp, which
        // goes through the same onBackPressed path as the back button.
        super.onConfigActionBar(supportActionBar);

        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(R.string.text_checklist);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_checklist_v_2;
    }

    /**
     * Returns false and finishes when the intent or its extras are missing, which stops onCreate.
     * Missing ints default to 0 and missing booleans to false. The response id is taken from the
     * extras only while it is still zero: a recreated screen with saved id 42 and extra 7 keeps
     * 42.
     */
    private boolean handleExtras() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return false;
        }

        extras = getIntent().getExtras();

        latitude = extras.getString(EXTRA_LATITUDE);
        longitude = extras.getString(EXTRA_LONGITUDE);
        address = extras.getString(EXTRA_ADDRESS);
        unitId = extras.getInt(EXTRA_UNIT_ID, 0);
        satisfactionSureyMethod = extras.getInt(EXTRA_SATISFACTION_SURVEY_METHOD, 0);
        checklistId = extras.getInt(EXTRA_CHECKLIST_ID, 0);
        evaluationId = extras.getInt(EXTRA_EVALUATION_ID, 0);
        fromScheduleList = extras.getBoolean(EXTRA_FROM_SCHEDULE_LIST, false);
        tab = extras.getInt(EXTRA_TAB, 0);
        if (checklistResponseId == 0) {
            checklistResponseId = extras.getInt(EXTRA_CHECKLIST_RESPONSE_ID, 0);
        }

        // When this flag is set, the workflow object is read from a JSON file written elsewhere,
        // and the EXTRA_WORKFLOW extra is not read at all.
        final boolean existsWorkflow = extras.getBoolean(EXTRA_HAS_TO_COPY_ANSWERS_FROM_FILE, false);

        if (existsWorkflow) {
            setCopiedWorkflowAnswersFromFile();
        } else {
            workflowChecklistResponse = (WorkflowChecklistResponse) extras.get(EXTRA_WORKFLOW);
        }

        return true;
    }

    /**
     * Reads "extra_workflow.json" from the app files directory with Gson into
     * workflowChecklistResponse, then deletes the file, so each file is consumed only once. A
     * missing file leaves the field null. Any read or parse error is logged and also leaves the
     * field as it was.
     */
    private void setCopiedWorkflowAnswersFromFile() {
        final Gson gson = new Gson();

        try {
            final File file = new File(MyApplication.getAppContext().getFilesDir(), EXTRA_WORKFLOW.concat(".json"));

            if (file.exists()) {
                workflowChecklistResponse = GsonInstrumentation.fromJson(gson, new FileReader(file), WorkflowChecklistResponse.class);

                file.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the session color to the toolbar, seek bar, next button and drawer header only when
     * the color string is longer than 3 characters: "#FFF" (4) passes, while null or "" is
     * skipped. screenUtils is created only on that path. The drawer listener calls this again on
     * open and close.
     */
    private void setSystemColor() {
        systemColor = SessionManager.getSystemColor();

        if ((systemColor != null) && (systemColor.length() > 3)) {
            screenUtils = new ScreenUtils(systemColor, getWindow());

            screenUtils.changeColor(getSupportActionBar(), binding.checklist.toolbarLayout.toolbar);
            screenUtils.changeSeekbarColor(binding.checklist.seekBar);

            screenUtils.changeButtonTextColor(binding.checklist.buttonNext);
            screenUtils.changeTextViewBackgroundColor(binding.textViewHeader);
        }
    }

    /**
     * Runs the same steps whatever the value of success. It marks the copy as finished in storage,
     * closes the workflow loading dialog, then builds the pages that onCreate skipped while the
     * copy ran.
     */
    private void onCopyItemsResult(Boolean success) {
        updateWorkflowChecklistResponseCopyFinished();
        dismissLoadingDialogWorkflow();

        processChecklist(getIntent().getExtras(), 0);
    }

    /**
     * Restores only the response id. All other state comes back from the extras in handleExtras.
     */
    private void handleSavedInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            checklistResponseId = savedInstanceState.getInt(SI_EXTRA_CHECKLIST_RESPONSE_ID);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // screenUtils exists only when setSystemColor passed the same length check, so the
        // repeated check here keeps this call from running without it. The toolbar color is
        // reapplied each time the screen returns to the front.
        super.onResume();

        if ( (systemColor != null) && (systemColor.length() > 3)) {
            screenUtils.changeColor(getSupportActionBar(), binding.checklist.toolbarLayout.toolbar);
        }

        // With the new-validation flag on, validation starts for the current response and the
        // observer is attached again, after onStop removed it.
        if (FeatureFlags.isFeatureEnabled("feat_clf-21422_android_use_new_validation", false)) {
            if (validationViewModel != null) {
                validationViewModel.observeAndValidateResponses(checklistResponseId);
                validationViewModel.getResponsesFlow().observe(this, responsesObserver);
            }
        }

        // When a fragment has marked a pending refresh, the pages are rebuilt. The current index
        // is saved before processChecklist replaces the adapter, which resets the pager, and is
        // restored without animation: on page 3 before the rebuild, the user stays on page 3.
        if (ChecklistFragment.consumePendingRefresh()) {
            int currentPage = binding.checklist.viewPager.getCurrentItem();
            processChecklist(getIntent().getExtras(), 0);
            binding.checklist.viewPager.setCurrentItem(currentPage, false);
        }

        // Runs on every resume. The dump upload depends on a remote config flag, and the banner
        // reflects the current response.
        requestUploadDailyDump();
        applyWaitingSyncBanner();
    }

    private void applyWaitingSyncBanner() {
        // Passes the banner view and the current response to ActionPlanSyncBannerHelper, which
        // decides what the banner shows.
        ActionPlanSyncBannerHelper
                .apply(this, binding.checklist.waitingSyncBanner, checklistResponse);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the response id, which may have been set by createChecklistResponse after the
        // extras were read. A recreated screen reopens that response instead of creating a new
        // one.
        outState.putInt(SI_EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so onEvent only receives events
        // while the screen is started.
        EventBusHolder.bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the observer here stops the validation list from being handled while the screen
        // is stopped, and lets onResume attach it again without a second attachment.
        EventBusHolder.bus.unregister(this);

        if (validationViewModel != null) {
            validationViewModel.getResponsesFlow().removeObserver(responsesObserver);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared AILimitChecker state when this screen is destroyed.
        AILimitChecker.clear();
        super.onDestroy();
    }

    /**
     * Rebuilds the whole paged view and can run several times: from onCreate, after a workflow
     * copy, on a pending refresh and on area dependency changes. setDrawerLayout must run first,
     * because it fills categoryList, categoryListForAreas and categoryAdapter, which the rest of
     * this method uses. areaDependencyId is handed to ChecklistAdapter; onCreate and the refresh
     * paths pass 0.
     */
    private void processChecklist(Bundle bundle, int areaDependencyId) {
        setDrawerLayout();

        checklistAdapter = new ChecklistAdapter(getSupportFragmentManager(), categoryList, checklistResponse, areaDependencyId, this);
        setOffScreenLimit();
        binding.checklist.viewPager.setAdapter(checklistAdapter);

        // With more than one category, the seek bar and the previous and next buttons are used. A
        // single category shows the finish button straight away.
        if (categoryListForAreas.size() > 1) {
            binding.checklist.seekBar.setVisibility(View.VISIBLE);
            setButtonPrevious();
            setButtonNext();
        } else {
            setButtonFinish();
        }

        // The counter starts at page 1 of the adapter count. onPageSelected keeps it current as
        // the user pages.
        binding.checklist.textPageCounter.setText(String.format(getString(R.string.number_x_of_y), 1, checklistAdapter.getCount()));

        // The seek bar range is 0 to count − 1, one step per page: with 5 pages the range is 0–4.
        binding.checklist.seekBar.setMax(checklistAdapter.getCount() - 1);
        binding.checklist.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moving the seek bar selects the page with the same index. onPageSelected in turn
                // sets the seek bar progress, which sends the pager the page it is already on.
                binding.checklist.viewPager.setCurrentItem(progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        binding.checklist.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so page index 0 is shown as "1 of N".
                binding.checklist.textPageCounter.setText(String.format(getString(R.string.number_x_of_y),
                        position + 1, checklistAdapter.getCount()));
                binding.checklist.seekBar.setProgress(position, true);
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift on the first page.
                binding.checklist.buttonPrevious.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

                // The last page shows the finish button and every other page shows next: with 5
                // pages, position 4 switches to finish.
                if ((checklistAdapter.getCount() - 1) == position) {
                    setButtonFinish();
                } else {
                    setButtonNext();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // One-shot listener. The first layout pass after the adapter is set closes the loading
        // dialog, then the listener removes itself so that later layouts do not close dialogs
        // opened afterwards.
        binding.checklist.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dismissLoadingDialog();
                binding.checklist.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Removing before adding makes sure repeated calls to processChecklist leave exactly one
        // drawer listener.
        binding.drawerLayout.removeDrawerListener(rightMenuListener);
        binding.drawerLayout.addDrawerListener(rightMenuListener);

        setButtonChecklistDetails();

        setButtonAreasFinish();

        setPendenciesInfo();

        // The hasErrors extra is set when the activity restarts itself after a failed validation.
        // The message is shown 500 ms later.
        if (bundle.getBoolean(EXTRA_HAS_ERRORS, false)) {
            new Handler().postDelayed(() -> {
                showSnackBar(getString(R.string.erro_completar_dados));
            }, 500);
        }

        // Read on every rebuild from the bundle passed in, which is the intent's extras on each
        // call in this class.
        showCategoryScore = bundle.getBoolean(EXTRA_SHOW_CATEGORY_SCORE, false);

        binding.checklist.viewPager.requestFocus();

        binding.checklist.syncReceiver.setVisibility(View.VISIBLE);
    }

    /**
     * Drawer callbacks. Closing re-enables clicks on the category list, which a category click
     * disables to take a single selection, and reapplies the system color. Opening refreshes the
     * list and lets a feature check choose between two things: showing the pendency button, or
     * running data validation immediately.
     */
    private class RightMenuListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerClosed(View view) {
            categoryAdapter.setOpen(false);
            binding.recyclerViewCategories.setClickable(true);
            setSystemColor();
        }

        @Override
        public void onDrawerSlide(View view, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View view) {
            GrowthBookHandler.GBListener gbListener = new GrowthBookHandler.GBListener() {
                @Override
                public void onFeatureOn() {
                    setButtonAreasPendency();
                }

                @Override
                public void onFeatureOff() {
                    validateDataExecute();
                }
            };
            GrowthBookHandler.Companion.validatePendencyButton(gbListener);

            categoryAdapter.setOpen(true);
            categoryAdapter.notifyDataSetChanged();

            setSystemColor();
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    /**
     * Builds CategoryBL with its option BL and loads the categories visible for this response
     * under the dependency rules. It then makes the page-order copy and sets up the drawer list
     * with its click and search handlers. Any exception is logged and the rest of the setup is
     * skipped.
     */
    private void setDrawerLayout() {
        try {
            ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository());

            categoryBL = new CategoryBL(new CategoryLocalRepository());
            categoryBL.setItemResponseOptionBL(itemResponseOptionBL);

            categoryListForAreas =
                    categoryBL.getCategoriesByChecklistIdVisibleByDependency(checklistId, checklistResponseId);
            categoryList = new ArrayList<>();
            categoryList.addAll(categoryListForAreas);

            // Whether scores appear in the list follows the checklist's own setting, not the
            // EXTRA_SHOW_CATEGORY_SCORE extra.
            categoryAdapter = new CategoryAdapter(categoryListForAreas, checklistResponseId,
                    checklistResponse.getChecklist().isShowCategoryScore());

            // Maps the clicked category to a page by comparing ids with categoryList in page order
            // and stops at the first match. If no id matches, the page stays the same, and the
            // drawer closes in both cases.
            categoryAdapter.setClickListener(category -> {
                binding.recyclerViewCategories.setClickable(false);

                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getId() == category.getId()) {
                        binding.checklist.viewPager.setCurrentItem(i);
                        break;
                    }
                }
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            });

            binding.recyclerViewCategories.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerViewCategories.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerViewCategories.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
            binding.recyclerViewCategories.setAdapter(categoryAdapter);

            // Expands the search view at once, so the filter field is always open in the drawer.
            binding.searchViewCategories.onActionViewExpanded();

            binding.searchViewCategories.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each change re-queries the categories for this checklist by the lower-cased
                    // text and replaces the drawer list. The page mapping still uses categoryList,
                    // so clicking a filtered entry still finds its page by id. A SQL error is
                    // logged and the list stays as it was.
                    try {
                        List<Category> localCategoryList =
                                categoryBL.getCategoriesByChecklistIdAndName(checklistId, newText.toLowerCase());
                        categoryAdapter.updateList(localCategoryList);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps 1 page on each side in memory when the checklist has more than 3 areas, and 3
     * otherwise: 4 areas give 1, 3 areas give 3. If the count query throws, it falls through to 3.
     */
    private void setOffScreenLimit() {
        try {
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));

            if (checklistBL.countAreasByChecklistId(checklistId) > 3) {
                binding.checklist.viewPager.setOffscreenPageLimit(1);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.checklist.viewPager.setOffscreenPageLimit(3);
    }

    private void setPendenciesInfo() {
        binding.pendenciesInfo.setOnClickListener(v -> {
            // Opens a new PendenciesBottomSheet on each click, tagged with its class name.
            PendenciesBottomSheet fragmentPendencies = new PendenciesBottomSheet();
            fragmentPendencies.show(getSupportFragmentManager(), PendenciesBottomSheet.class.getSimpleName());
        });
    }

    private void setButtonChecklistDetails() {
        binding.buttonChecklistDetails.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChecklistDetailsActivity.class);
            // Passes the in-memory response object to ChecklistDetailsActivity.
            intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
            startActivity(intent);
        });
    }

    private void setButtonAreasFinish() {
        // Hidden when the response is already completed and there is nothing left for the
        // conclusion screen: either it is a satisfaction survey, or it has no signatures, end
        // comments, file upload, sharing or general action plan. setButtonFinish checks the same
        // condition.
        final Checklist checklist = checklistResponse.getChecklist();

        if (checklistResponse.isCompleted() && (checklist.isSatisfactionSurvey() ||
                ((!checklist.hasChecklistSignatures()) && (!checklist.hasEndComments()) &&
                        (!checklist.hasChecklistFilesUpload()) &&
                        (!checklist.hasShareChecklist()) &&
                        (!checklist.hasActionPlanGeneral())))) {
            binding.buttonAreasFinish.setVisibility(View.GONE);
            return;
        }

        // Every other case sends the click to the same conclusion flow as the finish button.
        binding.buttonAreasFinish.setOnClickListener(v -> goToConclusionActivity());
    }

    private void setButtonAreasPendency() {
        // The button shows the loading dialog and runs validation in the background.
        // onTaskCompleted and onPercentChecklistChanged close the dialog when the results arrive.
        binding.buttonAreasPendency.setOnClickListener(v -> {
            showLoadingDialog();
            validateDataExecute();
            categoryAdapter.notifyDataSetChanged();
        });
        binding.buttonAreasPendency.setVisibility(View.VISIBLE);
    }

    /**
     * The click listener is set before the completion check. When that check hides the button, it
     * is INVISIBLE, so it keeps both its space and its listener.
     */
    private void setButtonFinish() {
        binding.checklist.buttonNext.setVisibility(View.VISIBLE);
        binding.checklist.buttonNext.setText(R.string.text_finish_checklist);

        binding.checklist.buttonNext.setOnClickListener(v -> {
            goToConclusionActivity();
        });

        final Checklist checklist = checklistResponse.getChecklist();

        if (checklistResponse.isCompleted() && (checklist.isSatisfactionSurvey() ||
                ((!checklist.hasChecklistSignatures()) && (!checklist.hasEndComments()) &&
                        (!checklist.hasChecklistFilesUpload()) &&
                        (!checklist.hasShareChecklist()) &&
                        (!checklist.hasActionPlanGeneral())))) {
            binding.checklist.buttonNext.setVisibility(View.INVISIBLE);
        }
    }

    private void setButtonNext() {
        // Refreshes the drawer list so category progress is current after paging.
        categoryAdapter.notifyDataSetChanged();

        binding.checklist.buttonNext.setVisibility(View.VISIBLE);
        binding.checklist.buttonNext.setText(R.string.next_step);

        // Moves one page forward with smooth scrolling. ViewPager clamps the index, so a click on
        // the last page stays there.
        binding.checklist.buttonNext.setOnClickListener(v -> binding.checklist.viewPager.setCurrentItem(binding.checklist.viewPager.getCurrentItem() + 1, true));
    }

    private void setButtonPrevious() {
        categoryAdapter.notifyDataSetChanged();

        binding.checklist.buttonPrevious.setText(R.string.previous_step);

        // Moves one page back. ViewPager clamps at index 0.
        binding.checklist.buttonPrevious.setOnClickListener(v -> binding.checklist.viewPager.setCurrentItem(binding.checklist.viewPager.getCurrentItem() - 1, true));
    }

    /**
     * Satisfaction surveys always take the survey finish path. For other checklists, with the
     * visibility flag on, category visibility is recomputed first, and the invisible category ids
     * are then passed on so their items are left out of validation. With the flag off, the hidden
     * list is empty. A checklist with none of the closing steps is finished here; otherwise
     * ConclusionActivity opens for a result.
     */
    private void goToConclusionActivity() {
        final Checklist checklist = checklistResponse.getChecklist();

        if (checklist.isSatisfactionSurvey()) {
            finishSatisfactionSurvey();
        } else {
            if (FeatureFlags.isFeatureEnabled(
                    "feat_CLF-24057_android-remove-itens-de-areas-invisiveis-da-validacao", false)) {

                try {
                    UpdateCategoriesVisibilityViewModel updateCategoriesVisibilityViewModel =
                            UpdateCategoriesVisibilityViewModelFactory.create(
                                            new ChecklistResponseLocalRepository(this),
                                            new DependencyItemResponseRepositoryImpl(this),
                                            new ItemResponseRepositoryImpl(this),
                                            new CategoryResultRepositoryImpl(this))
                                    .create(UpdateCategoriesVisibilityViewModel.class);

                    updateCategoriesVisibilityViewModel.updateCategoriesVisibility(
                            checklistResponse.getId());

                    // The observer runs each time the visibility result is posted. A null result
                    // is ignored and nothing opens.
                    updateCategoriesVisibilityViewModel.getCategoryVisibilityLiveData()
                            .observe(this, categoryVisibilityListsDTO -> {

                        if (categoryVisibilityListsDTO != null) {
                            if (!checklist.hasChecklistSignatures() && !checklist.hasEndComments() &&
                                    !checklist.hasChecklistFilesUpload() && !checklist.hasShareChecklist() &&
                                    !checklist.hasActionPlanGeneral()) {

                                finishWithoutConclusionScreen(categoryVisibilityListsDTO.getInvisibleCategories());
                            } else {
                                ConclusionActivity.startActivityForResult(this, CONCLUSION_REQUEST_CODE, checklistResponse);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure while building or starting the visibility update shows the
                    // incomplete-data message with " code: 500" appended.
                    showSnackBar(getString(R.string.erro_completar_dados)
                            .concat(" code: ")
                            .concat("500"));
                    e.printStackTrace();
                }

            } else {
                if (!checklist.hasChecklistSignatures() && !checklist.hasEndComments() &&
                        !checklist.hasChecklistFilesUpload() && !checklist.hasShareChecklist() &&
                        !checklist.hasActionPlanGeneral()) {
                    finishWithoutConclusionScreen(new ArrayList<>());
                } else {
                    ConclusionActivity.startActivityForResult(this, CONCLUSION_REQUEST_CODE, checklistResponse);
                }
            }
        }
    }

    /**
     * Shows the loading dialog and captures the end location only when the session has GPS, the
     * checklist does not require GPS, and permission is already granted. Otherwise the permission
     * check may ask through the launcher, which captures the location later. Validation runs on an
     * io thread and its result is handled on the main thread.
     */
    private void finishSatisfactionSurvey() {
        showLoadingDialog();

        if (SessionManager.hasGPS() && (!checklistResponse.getChecklist().isGpsRequired()) &&
                PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncherForGetEndLocation,
                        systemLauncher -> showAlertDialogRequestPermissionRationale(
                                systemLauncher,
                                new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION},
                                MyApplication.getAppContext().getString(R.string.texto_permissao_gps_resumo),
                                false))) {
            getEndLocation();
        }

        Single.fromCallable(() -> runValidation(new ArrayList<>()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isValidationSuccess -> {

                    dismissAlertDialogFragment();
                    dismissLoadingDialog();

                    // A failed validation, or a screen that is already finishing, restarts this
                    // activity for the same response with hasErrors set to true. processChecklist
                    // then shows the incomplete-data message.
                    if (isFinishing() || !isValidationSuccess) {
                        startActivityFromWorkflow(ChecklistActivity.this, checklistId,
                                checklistResponseId, checklistResponse.getUnityId(), tab,
                                checklistResponse.getLocationLatitudeStart(),
                                checklistResponse.getLocationLongitudeStart(),
                                checklistResponse.getAddressStart(),
                                true, showCategoryScore);

                    } else {
                        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                                .setTitle(getString(R.string.text_finish_survey_check))
                                .setImage(R.drawable.ic_x)
                                .setPositiveAction(getString(R.string.confirm), (dialog, which) -> {
                                    dialog.dismiss();

                                    // Confirming marks the response completed. Cancel only closes
                                    // the dialog.
                                    setCompleted();
                                })
                                .setNegativeAction(getString(R.string.cancel), (dialog, which) -> {
                                })
                                .setNegativeButtonTextColor(Color.GRAY)
                                .show();
                    }
                }, throwable -> {
                    // An error from the validation stream ends the screen with RESULT_OK.
                    dismissLoadingDialog();

                    setResult(RESULT_OK);
                    finish();
                });
    }

    /**
     * Returns false whenever any AI validation is still pending for the response, before the
     * content rules run. Otherwise the result comes from ValidationBL for the checklist and
     * response ids, skipping the hidden categories. Any exception also gives false, which the
     * callers treat like a failed validation and answer by restarting the screen with errors.
     */
    private boolean runValidation(List<Integer> hiddenCategoryIds) {
        try {
            ItemResponseOptionBL itemResponseOptionBL =
                    new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(this));
            ItemResponseBL itemResponseBL =
                    new ItemResponseBL(new ItemResponseLocalRepository(this));
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(this));

            ValidationBL validationBL = new ValidationBL(
                    new NewActionBL(),
                    itemResponseBL,
                    new ActionPlanResponseBL(new ActionPlanResponseLocalRepository()),
                    new ItemResponseFileBL(new ItemResponseFileLocalRepository()),
                    new ItemValidationBL(new ItemValidationLocalRepository()),
                    new ItemBL(new ItemLocalRepository()),
                    new SignResponseBL(new SignResponseLocalRepository()),
                    new ProductBL(new ProductLocalRepository()),
                    new NumericIntervalBL(new NumericIntervalLocalRepository()));

            AiValidationPendingValidator aiValidationPendingValidator =
                    new AiValidationPendingValidator(new ItemResponseLocalRepository());

            if (aiValidationPendingValidator.hasAnyPendingAiValidation(checklistResponse.getId())) {
                return false;
            }

            return validationBL.validateChecklist(checklistResponse.getChecklist().getId(),
                    checklistResponse.getId(), itemBL, itemResponseBL, itemResponseOptionBL,
                    hiddenCategoryIds);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Follows the same steps as finishSatisfactionSurvey, but validation skips the given invisible
     * categories and the success dialog differs. Finishing marks the response completed, while the
     * neutral button only closes the dialog and leaves the user on the current page.
     */
    private void finishWithoutConclusionScreen(List<Integer> invisibleCategoryIds) {
        showLoadingDialog();

        if (SessionManager.hasGPS() && (!checklistResponse.getChecklist().isGpsRequired()) &&
                PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncherForGetEndLocation,
                        systemLauncher -> showAlertDialogRequestPermissionRationale(
                                systemLauncher,
                                new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION},
                                MyApplication.getAppContext().getString(R.string.texto_permissao_gps_resumo),
                                false))) {
            getEndLocation();
        }

        Single.fromCallable(() -> runValidation(invisibleCategoryIds))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isValidationSuccess -> {

                    dismissAlertDialogFragment();
                    dismissLoadingDialog();

                    if (isFinishing() || !isValidationSuccess) {
                        startActivityFromWorkflow(ChecklistActivity.this, checklistId,
                                checklistResponseId, checklistResponse.getUnityId(), tab,
                                checklistResponse.getLocationLatitudeStart(),
                                checklistResponse.getLocationLongitudeStart(),
                                checklistResponse.getAddressStart(),
                                true, showCategoryScore);
                    } else {
                        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                                .setTitle(getString(R.string.text_finish_checklist_check))
                                .setImage(R.drawable.ic_check)
                                .setPositiveAction(getString(R.string.text_finish_checklist), (dialog, which) -> {
                                    dialog.dismiss();

                                    setCompleted();
                                })
                                .setNeutralAction(getString(R.string.text_go_to_the_next_step), (dialog, which) -> dialog.dismiss())
                                .setNeutralButtonTextColor(Color.GRAY)
                                .show();
                    }
                }, throwable -> {
                    dismissLoadingDialog();

                    setResult(RESULT_OK);
                    finish();
                });
    }

    private void closeChecklist() {
        // An incomplete response asks for confirmation before leaving. A completed one goes
        // straight to MainActivity.
        if (!checklistResponse.isCompleted()) {
            dismissAlertDialogFragment();

            final String title =
                    getString(checklistResponse.getChecklist().isSatisfactionSurvey()
                            ? R.string.confirm_exit_satisfaction_survey
                            : R.string.confirm_exit_checklist);

            final String subTitle =
                    getString(checklistResponse.getChecklist().isSatisfactionSurvey()
                            ? R.string.confirm_exit_satisfaction_survey_content
                            : R.string.confirm_exit_checklist_content);

            final int imageRes =
                    checklistResponse.getChecklist().isSatisfactionSurvey()
                            ? R.drawable.ic_exit
                            : R.drawable.ic_x;

            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(title)
                    .setSubTitle(subTitle)
                    .setImage(imageRes)
                    .setPositiveAction(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();

                        // For a satisfaction survey, confirming the exit also deletes the stored
                        // response. A deletion error is logged and the user still leaves.
                        if (checklistResponse.getChecklist().isSatisfactionSurvey()) {
                            try {
                                ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                                        new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                                        new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                                        new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())));

                                checklistResponseBL.deleteChecklistResponseByChecklistResponseId(checklistResponse.getId());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        goToMainActivity();
                    })
                    .setNegativeAction(getString(R.string.cancel), (dialog, which) -> {
                    })
                    .setNegativeButtonTextColor(Color.GRAY)
                    .show();
        } else {
            goToMainActivity();
        }
    }

    /**
     * Does not complete the response while any required item has zero responses: the count must be
     * 0. Completion sets the completed flag, the end date and the end app version, saves the
     * response and logs the event. Surveys then open FinishSatisfactionSurveyActivity. Other
     * checklists offer a return to history or a sync, which first checks the connection.
     * Exceptions are logged and the user stays on the screen.
     */
    private void setCompleted() {
        try {
            ChecklistResponseBL checklistResponseBL =
                    new ChecklistResponseBL(new ChecklistResponseLocalRepository());

            if (checklistResponseBL.countItemResponseRequiredWithZeroResponse(checklistResponse.getId()) > 0) {
                showSnackBar(getString(R.string.erro_completar_dados));
            } else {
                checklistResponse.setCompleted(true);
                checklistResponse.setEndDate(new Date());
                checklistResponse.setAppVersionEnd(MiscUtils.getAppVersionName());

                checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);

                MiscUtils.saveLogEventFinishedChecklistWithoutConclusionScreen(checklistResponse);

                if (checklistResponse.getChecklist().isSatisfactionSurvey()) {
                    Intent intent = new Intent(getApplicationContext(), FinishSatisfactionSurveyActivity.class);
                    intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
                    intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                    intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, satisfactionSureyMethod);
                    intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                    startActivity(intent);
                } else {
                    dismissAlertDialogFragment();
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setTitle(getString(R.string.text_checklist_completed_successfully))
                            .setImage(R.drawable.ic_check)
                            .setNeutralAction(getString(R.string.back_to_history), (dialog, which) -> {
                                dialog.dismiss();
                                goToMainActivity(checklistResponse.getId());
                            })
                            .setPositiveAction(getString(R.string.synchronize), (dialog, which) -> {
                                dialog.dismiss();

                                // Offline goes to the connection error dialog, and a poor
                                // connection to the warning dialog. Only a good connection syncs
                                // at once.
                                if (!ConnectionUtils.isOnline()) {
                                    connectionProblem();
                                } else if (!ConnectionUtils.isGoodConnection(ChecklistActivity.this)) {
                                    badConnection();
                                } else {
                                    proceedSyncChecklist();
                                }
                            })
                            .setNeutralButtonTextColor(Color.GRAY)
                            .show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validation callback. It refreshes the drawer and closes the loading dialog only when the
     * drawer adapter exists.
     */
    @Override
    public void onTaskCompleted() {
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
            dismissLoadingDialog();
        }
    }

    /**
     * Shows the completion percentage, for example 75 as "75%", formatted in the default locale,
     * and closes the loading dialog.
     */
    @Override
    public void onPercentChecklistChanged(int percent) {
        binding.progressBar.setProgress(percent);
        binding.textPercent.setText(String.format(Locale.getDefault(), "%d%%", percent));

        dismissLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // ConclusionActivity returning RESULT_OK on this request code means data is missing. After
        // 500 ms the drawer opens so the user can see the categories, together with the
        // incomplete-data message.
        if (requestCode == CONCLUSION_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                new Handler().postDelayed(() -> {
                    binding.drawerLayout.openDrawer(GravityCompat.END);

                    showSnackBar(getString(R.string.erro_completar_dados));
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and does nothing else on that press.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            // The Single only emits TRUE after a hop through an io thread. closeChecklist
            // therefore runs on the main thread after the current event has ended.
            Single.fromCallable(() -> Boolean.TRUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(isValidationSuccess -> {

                        dismissLoadingDialog();
                        closeChecklist();
                    }, throwable -> {
                        dismissLoadingDialog();
                    });
        }
    }

    private void goToMainActivity() {
        // Returns to the main screen on the saved tab without finishing this activity.
        MainActivity.startActivity(this, tab, true);
    }

    private void goToMainActivity(int checklistResponseId) {
        // Opens the main screen focused on the given response and finishes this activity.
        MainActivity.startActivityChecklistId(this, checklistResponseId, true);
        finish();
    }

    /**
     * Returns true after sending the user to MainActivity with the not-loaded message and
     * finishing. The caller must stop at once when it gets true.
     */
    private boolean finishIfChecklistResponseIsNull() {
        if (checklistResponse == null) {
            MainActivity.startActivity(this, tab, true, getString(R.string.checklist_not_loaded));
            finish();
            return true;
        }

        return false;
    }

    /**
     * Loads the response for a non-zero id; for a zero id it creates one. Start coordinates passed
     * in are saved and the response is reloaded so the object matches storage. Schedule launches
     * and responses with fewer item responses than items get the missing rows, for example 8
     * responses for 10 items. Completed responses return early. The rest requests the start
     * location if needed and starts a sync. All exceptions are logged.
     */
    public void setResponse(int unitId, String latitude, String longitude, String address) {
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                    new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                    new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())));

            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            SiengeServiceResponseBL siengeServiceResponseBL = new SiengeServiceResponseBL(new SiengeServiceResponseLocalRepository());

            // Recupera resposta a partir do identificador
            if (checklistResponseId > 0) {
                checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
                if (finishIfChecklistResponseIsNull()) return;

                // Both coordinates must be non-null and non-empty. The address is saved with them
                // even when it is null.
                if (latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty()) {
                    checklistResponse.setLocationLatitudeStart(latitude);
                    checklistResponse.setLocationLongitudeStart(longitude);
                    checklistResponse.setAddressStart(address);
                    checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);

                    checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
                }

                // Responses opened from the schedule list get every missing item response and
                // service response row, plus the default index results.
                if (fromScheduleList) {
                    itemResponseBL.getLocalRepository()
                            .createAllItemResponsesMissingByChecklistResponseId(
                                    checklistResponse.getId(),
                                    checklistId);

                    siengeServiceResponseBL.getLocalRepository()
                            .createAllSiengeServiceResponsesByChecklistResponseId(checklistResponse.getId());

                    setDefaultIndexScaleResults();
                }

                ItemBL itemBL = new ItemBL(new ItemLocalRepository());

                if (itemResponseBL.countItemsResponseFromLocalRespository(checklistResponseId) <
                        itemBL.getLocalRepository().countItemsByChecklistId(checklistResponse.getChecklistId())) {
                    itemResponseBL.getLocalRepository()
                            .createAllItemResponsesMissingByChecklistResponseId(checklistResponse.getId(),
                                    checklistId);

                    siengeServiceResponseBL.getLocalRepository()
                            .createAllSiengeServiceResponsesByChecklistResponseId(checklistResponse.getId());
                }

            } else {
                // Nova resposta
                checklistResponse = createChecklistResponse();
            }

            // Verifica se a resposta esta completa
            if (checklistResponse != null && checklistResponse.isCompleted()) {
                // A completed response shows the finish view when the layout has one. The early
                // return skips the location request and the sync start.
                View btnFinish = findViewById(R.id.view_btn_finish);

                if (btnFinish != null) {
                    btnFinish.setVisibility(View.VISIBLE);
                }

                return;
            }

            // Verifica preferencia de GPS
            if (latitude == null && longitude == null && SessionManager.hasGPS() &&
                    (!checklistResponse.getChecklist().isGpsRequired()) &&
                    PermissionResquestUtil.isPermissionForLocationGranted(
                            this, activityResultLauncherForStartChecklist,
                            systemLauncher -> showAlertDialogRequestPermissionRationale(
                                    systemLauncher,
                                    new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION},
                                    MyApplication.getAppContext().getString(R.string.texto_permissao_gps_resumo),
                                    false))) {
                // Reached only when no start coordinates came in the extras, the session has GPS,
                // the checklist does not require GPS, and the permission is already granted.
                // Otherwise the permission launcher asks and captures the location on a grant.
                getLocationToStartChecklist();
            }

            // With the "newSyncEnabled" user setting off, a real-time sync starts for a new
            // evaluation, for a response that has no web response yet, or for a schedule launch.
            // With the setting on, only responses whose evaluation id is 0 are synced.
            if (!UserConfig.getBoolean("newSyncEnabled", false)) {
                // Enviar checklist para o servidor
                if (this.checklistResponse.getEvaluationId() == 0 || !this.checklistResponse.hasReceivedWebResponse() || fromScheduleList) {
                    WorkManagerUtil.syncChecklistRealTime(this.checklistResponse.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(responseLiveData -> responseLiveData.observeForever(new Observer<WorkInfo>() {
                                @Override
                                public void onChanged(WorkInfo workInfo) {
                                    // Only the SUCCEEDED state matters: the route for this
                                    // response is saved. Other states are ignored.
                                    if (workInfo != null) {
                                        WorkInfo.State state = workInfo.getState();

                                        switch (state) {
                                            case SUCCEEDED:
                                                checklistViewModel.saveChecklistRoute(checklistResponseId);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }));
                }
            } else {
                if (this.checklistResponse.getEvaluationId() == 0) {
                    WorkManagerUtil.syncChecklist(this.checklistResponse.getId(),
                            false,
                            this.checklistResponse.isContinueOnWeb(),
                            this.checklistResponse.isSendEmail());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the creation on a single-thread executor and waits on future.get(), so the calling
     * thread blocks until the row exists. Inside the task the steps run in order: create the
     * response, attach the workflow, set the id and starting battery, save, add the missing item
     * and service rows and the default index results, then start the workflow copy. Any failure
     * returns null.
     */
    private ChecklistResponse createChecklistResponse() {
        checkAILimitThenRiDialog();

        ExecutorService executor = Executors.newSingleThreadExecutor();

        try {
            final ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                    new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                    new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())));

            final ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            final SiengeServiceResponseBL siengeServiceResponseBL = new SiengeServiceResponseBL(new SiengeServiceResponseLocalRepository());

            // The loading dialog must be shown from the main thread. It is shown here, before the
            // work starts, so the flag it sets stops onCreate from calling processChecklist, which
            // onCopyItemsResult calls instead once copying ends.
            if (workflowChecklistResponse != null && workflowChecklistResponse.getWorkflow() != null) {
                showLoadingDialogWorkflow();
            }

            Future<ChecklistResponse> future = executor.submit(new Callable<ChecklistResponse>() {
                @Override
                public ChecklistResponse call() throws Exception {
                    checklistResponse = checklistResponseBL.createResponse(checklistId, unitId, latitude,
                            longitude, address);

                    if (workflowChecklistResponse != null) {
                        // The workflow record is stored and the response is marked as a workflow
                        // one: it gets the evaluation id from the extras and counts as having
                        // received its web response.
                        new WorkflowChecklistResponseRepository().create(workflowChecklistResponse);

                        checklistResponse.setWorkflow(true);
                        checklistResponse.setEvaluationId(evaluationId);
                        checklistResponse.setReceivedWebResponse(true);
                        checklistResponse.setWorkflowChecklistResponse(workflowChecklistResponse);
                    }

                    // The new id is written back to the field so that onSaveInstanceState and the
                    // later queries all use it.
                    checklistResponseId = checklistResponse.getId();
                    checklistResponse.setStartBattery(MiscUtils.getBatteryLevel());

                    checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);

                    itemResponseBL.getLocalRepository()
                            .createAllItemResponsesMissingByChecklistResponseId(
                                    checklistResponse.getId(),
                                    checklistId);

                    siengeServiceResponseBL.getLocalRepository()
                            .createAllSiengeServiceResponsesByChecklistResponseId(checklistResponse.getId());
                    // Default index results are added after the response has been saved with its
                    // final fields.
                    setDefaultIndexScaleResults();

                    if (workflowChecklistResponse != null && workflowChecklistResponse.getWorkflow() != null) {
                        // The loading dialog was already shown on the main thread before this
                        // task was submitted.
                        workflowViewModel.copyItems(
                                workflowChecklistResponse.getWorkflow().getWorkflowItems(),
                                checklistResponse.getId(),
                                checklistViewModel);
                    }

                    // The copy started above reports back through the copy-result live data
                    // observed in buildViewModels.
                    return checklistResponse;
                }
            });

            // shutdown lets the executor's thread end once the single task is done. It does not
            // cancel the running task.
            executor.shutdown();
            return future.get();

        } catch (Exception e) {
            e.printStackTrace();
            // The interrupt flag is set again only when the wait was interrupted. The method
            // then returns null, and onCreate stops at its null check.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }

        return null;
    }

    private void checkAILimitThenRiDialog() {
        // The AI limit is checked only for a known checklist id, and only when the checklist
        // contains an item of the RI type. The no-credits dialog appears only when the credits are
        // used up: the check then reports true and has turned manual mode on.
        if (checklistId > 0) {
            // Any error while checking for the RI item is logged, and no dialog appears.
            try {
                ItemBL itemBL = new ItemBL(new ItemLocalRepository());

                if (itemBL.hasRiItem(checklistId)) {
                    AILimitChecker.checkAndShowAILimitDialog(this, dialogShown -> {
                        if (dialogShown && AILimitChecker.isManualModeEnabled()) {
                            showRiDialogMessage();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setDefaultIndexScaleResults() {
        try {
            // Adds the checklist index responses only when at least one index scale of this
            // checklist has a default value: a count of 0 leaves them out.
            ChecklistIndexScaleBL checklistIndexScaleBL = new ChecklistIndexScaleBL(new ChecklistIndexScaleLocalRepository());

            int count = checklistIndexScaleBL.countChecklistIndexScalesWithDefaultValueByChecklistId(checklistId);

            if (count > 0) {
                ItemBL.createAllChecklistIndexResponses(checklistResponse);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void proceedSyncChecklist() {
        // Starts the sync for the current response with both boolean options false and the
        // CHECKLIST_ACTIVITY source. It then opens the main screen on that response and finishes
        // this one.
        ChecklistSyncService.syncChecklist(checklistResponse.getId(),
                false,
                false,
                ChecklistSyncService.SyncFrom.CHECKLIST_ACTIVITY);

        goToMainActivity(checklistResponse.getId());
    }

    /**
     * Runs ValidateChecklistDataTask.validate on an io thread over the drawer categories. Its
     * results come back through this activity's callback methods, not through the Single, which
     * has no handlers.
     */
    private void validateDataExecute() {
        Single.fromCallable(() -> {
        ValidateChecklistDataTask.validate(categoryBL, categoryListForAreas, checklistResponseId, this);
        return Boolean.TRUE;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void getLocationToStartChecklist() {
        final LocationCaptor locationUpdates = new LocationCaptor(this);

        locationUpdates.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                String addressName = null;

                try {
                    addressName = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                            new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                            new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                            new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())));

                    checklistResponseBL.updateChecklistResponseStartLatitudeLongitude(
                            checklistResponseId, latitude, longitude, addressName);

                } catch (SQLException e) {
                    e.printStackTrace();
                }

                checklistViewModel.saveChecklistRoute(checklistResponseId);

                locationUpdates.stopUpdates();
            }

            @Override
            public void onLocationFailed() {
                locationUpdates.stopUpdates();
            }
        });
    }

    /**
     * Same capture as the start location, but the fix is stored as the end location of the
     * in-memory response's id, and no route is saved.
     */
    private void getEndLocation() {
        final LocationCaptor locationUpdates = new LocationCaptor(this);

        locationUpdates.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                String addressName = null;
                try {
                    addressName = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository());
                    checklistResponseBL.updateChecklistResponseEndLatitudeLongitude(
                            checklistResponse.getId(), latitude, longitude, addressName);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                locationUpdates.stopUpdates();
            }

            @Override
            public void onLocationFailed() {
                locationUpdates.stopUpdates();
            }
        });
    }

    /**
     * Warns about a poor connection. Continue syncs anyway; cancel returns to the main screen
     * without finishing this one. A tap outside does not close the dialog.
     */
    private void badConnection() {
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.conexao_ruim))
                .setSubTitle(getString(R.string.conexao_ruim_texto))
                .setImage(R.drawable.ic_signal_question)
                .setPositiveAction(getString(R.string.continuar_sync), (dialog, which) -> {
                    dismissAlertDialogFragment();
                    proceedSyncChecklist();
                })
                .setPositiveButtonTextColor(Color.GREEN)
                .setNegativeAction(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    goToMainActivity();
                })
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();
    }

    /**
     * The only way out is back to history, which opens the main screen on this response and
     * finishes this activity. A tap outside does not close the dialog.
     */
    public void connectionProblem() {
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.text_connection_error_sync))
                .setImage(R.drawable.ic_signal_question)
                .setPositiveAction(getString(R.string.back_to_history), (dialog, which) -> {
                    dismissAlertDialogFragment();
                    goToMainActivity(checklistResponse.getId());
                })
                .setPositiveButtonTextColor(Color.GRAY)
                .setCancelableFromOutside(false)
                .show();
    }

    /**
     * Catches IllegalArgumentException and ArrayIndexOutOfBoundsException thrown while the view
     * tree dispatches a touch, and reports the event as not handled, so the exception does not
     * reach the caller.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ignored) {
        }
        return false;
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop. Starts validation for the
     * response id carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValidationEvent event) {
        validationViewModel.observeAndValidateResponses(event.getChecklistResponseId());
    }

    /**
     * Ignored while the activity is finishing or destroyed. It shows the loading dialog, then
     * rebuilds the pages with the dependency id and returns to the given page after a delay. With
     * 2–19 categories the delay is 50 ms per category, for example 8 give 400 ms; in every other
     * case, including null, 1 or 20 and more, it is 500 ms.
     */
    public void processAreaDependency(int currentFragment, int areaDependencyId) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        showLoadingDialog();

        new Handler().postDelayed(
                () -> {
                    processChecklist(getIntent().getExtras(), areaDependencyId);
                    binding.checklist.viewPager.setCurrentItem(currentFragment);
                },
                categoryListForAreas != null &&
                        categoryListForAreas.size() > 1 &&
                        categoryListForAreas.size() < 20
                        ? categoryListForAreas.size() * 50L : 500L
        );
    }

    public void refreshData() {
        // Throws NullPointerException if no adapter has been set on the pager yet.
        Objects.requireNonNull(binding.checklist.viewPager.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Shows the navigation tip once. Completing it stores the wizard step flag, and later calls
     * check that flag and skip the tip. Satisfaction surveys and responses without a checklist
     * never show it.
     */
    public void showTutorial() {
        if (this.checklistResponse != null &&
                this.checklistResponse.getChecklist() != null &&
                !this.checklistResponse.getChecklist().isSatisfactionSurvey() &&
                !WizardPreferences.getStepStatus(
                        WizardPreferences.WizardStep.CHECKLIST_BOTTOM_NAVIGATION, false)) {
            WizardUtils.showRectangle(
                    this,
                    findViewById(R.id.toolbar_actions_button),
                    getString(R.string.text_wizard_new_version_checklist_navigation),
                    () -> WizardPreferences.setStepStatus(
                            WizardPreferences.WizardStep.CHECKLIST_BOTTOM_NAVIGATION, true
                    ));
        }
    }

    public void requestUploadDailyDump() {
        // Controlled by the "upload_dump_diario" remote config flag. The upload gets the database
        // file name plus the session's company and user ids.
        if (FirebaseRemoteConfig.getInstance().getBoolean("upload_dump_diario")) {
            DailyDumpUploader.enqueueDailyDump(this, getApplication().getDatabasePath(Constant.databaseName()).getName(),
                    SessionRepository.getSession().getStringCompanyId(),
                    SessionRepository.getSession().getStringUserId());
        }
    }

    /**
     * Dialog shown when the AI credits are used up. Its OK button has an empty listener.
     */
    private void showRiDialogMessage() {
        SimpleMessageDialog simpleMessageDialog = new SimpleMessageDialog().build(this);
        simpleMessageDialog.show();
        simpleMessageDialog.setDialogWidth(0.75f);
        simpleMessageDialog.setTitleText("");
        simpleMessageDialog.setBigIcon(R.drawable.ic_signal_question, 0.4f);
        simpleMessageDialog.setLongMessageText(getString(R.string.text_modal_no_credits_message));

        simpleMessageDialog.setPrimaryButton(getString(R.string.text_ok), new SimpleMessageDialog.TextButtonListener() {
            @Override
            public void onTextButtonClick() {
            }
        });
    }

    /**
     * Schedule launch that carries a workflow object. The feature check picks
     * ChecklistActivityVersion2 or this class, and both get the same extras. The from-schedule
     * flag makes setResponse add all missing rows. NEW_TASK allows starting from a context that is
     * not an activity, and CLEAR_TOP reuses an existing instance in the task. The survey method is
     * always 0.
     */
    public static void startActivityFromSchedule(Context context, int checklistId, int checklistResponseId, int unitId,
                                                 WorkflowChecklistResponse workflow, int tab, String latitude,
                                                 String longitude, String address, boolean hasErrors,
                                                 boolean showCategoryScore) {
        GrowthBookHandler.Companion.validateNewCreateAllResponses(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                Intent intent = new Intent(context, ChecklistActivityVersion2.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
                intent.putExtra(EXTRA_WORKFLOW, workflow);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, 0);

                intent.putExtra(EXTRA_FROM_SCHEDULE_LIST, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFeatureOff() {
                Intent intent = new Intent(context, ChecklistActivity.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
                intent.putExtra(EXTRA_WORKFLOW, workflow);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, 0);

                intent.putExtra(EXTRA_FROM_SCHEDULE_LIST, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Same schedule launch as the overload above, but without a workflow extra.
     */
    public static void startActivityFromSchedule(Context context, int checklistId, int checklistResponseId, int unitId, int tab, String latitude,
                                                 String longitude, String address, boolean hasErrors,
                                                 boolean showCategoryScore) {
        GrowthBookHandler.Companion.validateNewCreateAllResponses(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                Intent intent = new Intent(context, ChecklistActivityVersion2.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, 0);

                intent.putExtra(EXTRA_FROM_SCHEDULE_LIST, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFeatureOff() {
                Intent intent = new Intent(context, ChecklistActivity.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, 0);

                intent.putExtra(EXTRA_FROM_SCHEDULE_LIST, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Reopens an existing response with hasErrors. The finish flows call it after a failed
     * validation. It sets no from-schedule flag, so setResponse only fills rows when the item
     * response count falls short.
     */
    public static void startActivityFromWorkflow(Context context, int checklistId, int checklistResponseId, int unitId, int tab, String latitude,
                                                 String longitude, String address, boolean hasErrors,
                                                 boolean showCategoryScore) {
        GrowthBookHandler.Companion.validateNewCreateAllResponses(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                Intent intent = new Intent(context, ChecklistActivityVersion2.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFeatureOff() {
                Intent intent = new Intent(context, ChecklistActivity.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Starts a new response for an evaluation and puts no response id, so setResponse creates one.
     * The copy-from-file flag is true, so handleExtras reads the workflow from the JSON file and
     * not from the EXTRA_WORKFLOW extra also put here.
     */
    public static void startActivityFromWorkflow(Context context, int checklistId, int evaluationId, int unitId,
                                                 WorkflowChecklistResponse workflow, int tab, String latitude,
                                                 String longitude, String address, boolean hasErrors,
                                                 boolean showCategoryScore) {
        GrowthBookHandler.Companion.validateNewCreateAllResponses(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                Intent intent = new Intent(context, ChecklistActivityVersion2.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_EVALUATION_ID, evaluationId);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_WORKFLOW, workflow);
                intent.putExtra(EXTRA_HAS_TO_COPY_ANSWERS_FROM_FILE, true);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, 0);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFeatureOff() {
                Intent intent = new Intent(context, ChecklistActivity.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_EVALUATION_ID, evaluationId);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_WORKFLOW, workflow);
                intent.putExtra(EXTRA_HAS_TO_COPY_ANSWERS_FROM_FILE, true);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, 0);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Launch for a satisfaction survey response. It carries the survey method, which setCompleted
     * forwards to FinishSatisfactionSurveyActivity.
     */
    public static void startActivityFromSatisfactionSurvey(Context context, int checklistId, int checklistResponseId, int unitId, int tab, String latitude,
                                                 String longitude, String address, boolean hasErrors,
                                                 boolean showCategoryScore, int method) {
        GrowthBookHandler.Companion.validateNewCreateAllResponses(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                Intent intent = new Intent(context, ChecklistActivityVersion2.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, method);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFeatureOff() {
                Intent intent = new Intent(context, ChecklistActivity.class);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
                intent.putExtra(EXTRA_UNIT_ID, unitId);
                intent.putExtra(EXTRA_TAB, tab);
                intent.putExtra(EXTRA_LATITUDE, latitude);
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_HAS_ERRORS, hasErrors);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, method);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Reloads the workflow record by id and saves it with its items-copy-completed flag set. It
     * does nothing when there is no workflow or no stored record, and logs SQL errors.
     */
    private void updateWorkflowChecklistResponseCopyFinished() {
        if (workflowChecklistResponse == null) {
            return;
        }

        try {
            WorkflowChecklistResponseRepository workflowChecklistResponseRepository =
                    new WorkflowChecklistResponseRepository(this);

            WorkflowChecklistResponse workflowChecklistResponseInDataBase =
                    workflowChecklistResponseRepository.getById(workflowChecklistResponse.getId());

            if (workflowChecklistResponseInDataBase != null) {
                workflowChecklistResponseInDataBase.setItemsCopyCompleted(Boolean.TRUE);
                workflowChecklistResponseRepository.update(workflowChecklistResponseInDataBase);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
