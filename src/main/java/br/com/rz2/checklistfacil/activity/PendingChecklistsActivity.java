/*
 * Lists the pending checklists for the unit and checklist ids passed in the intent extras, and
 * lets the user start, continue, delete, route to or hand off to the web each response. onCreate
 * reads the extras and calls loadChecklists, which builds the ChecklistResponseBL kept in
 * checklistResponseBL and binds the list adapter with this activity as the click listener. Taps go
 * through onItemClickedView, which checks access, schedule, location permission, location capture
 * and the digital fence before startChecklist stamps the response and opens ChecklistActivity. The
 * two permission launchers resume through the checklist field, so it must be set before a request
 * is launched. Each dialog is kept in mAlertDialogCustom, and most flows dismiss the current one
 * before building the next.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.ListOnlyBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ListChecklistAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.Access;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.firebase.FirebaseManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.GpsUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import model.ChecklistMenuOption;

import validation.brazil.DateFormatsKt;

import dateformat.DateFormatOptions;
import timezone.TimeZoneProvider;

import location.LocationCaptor;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Receives the adapter's row tap, option tap and long-press callbacks; the first two lead into the
 * start, continue-on-web, delete and map flows below.
 */
public class PendingChecklistsActivity  extends BaseActivity implements ListChecklistAdapter.ClickListner {

    /**
     * Intent extra keys, written by startActivity and read in onCreate; a missing key reads as 0.
     */
    private static final String EXTRA_UNIT_ID = "extra_unit_id";
    private static final String EXTRA_CHECKLIST_ID = "extra_checklist_id";

    /**
     * Set in onCreate and gives access to the toolbar, the empty-state view and the recycler view.
     */
    private ListOnlyBinding mBinding;

    /**
     * Filters for the pending-list query; mUnitId is also passed on to ChecklistActivity when a
     * checklist starts.
     */
    private int mUnitId;
    private int mChecklistId;

    /**
     * Assigned only in loadChecklists and used by proceedContinueOnWeb to save the response; it
     * stays null if loadChecklists failed before the assignment.
     */
    private ChecklistResponseBL checklistResponseBL;
    /**
     * Holds the checklist awaiting a permission result, because the launcher callbacks get only
     * the permission map and read the checklist from here.
     */
    private Checklist checklist;

    /**
     * Builds the continue-on-web confirmation; on confirm it flags the response, saves it locally,
     * asks ChecklistSyncService to sync it from the pending-checklists origin, opens MainActivity
     * and closes this screen.
     */
    private void proceedContinueOnWeb(ChecklistResponse checklistResponse) {
        try {
            // Closes any dialog already on screen, such as the weak-connection warning from
            // continueOnWeb, before mAlertDialogCustom is replaced.
            dismissAlertDialogFragment();

            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(getString(2132017410))
                    .setSubTitle(getString(2132019138))
                    .setImage(2131231352)
                    .setPositiveAction(getString(2132017234), (dialog, which) -> {
                        try {
                            checklistResponse.setContinueOnWeb(true);
                            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
                        } catch (SQLException e) {
                            // A failed local save is only printed; the sync request and the switch
                            // to MainActivity below still run.
                            e.printStackTrace();
                        }

                        ChecklistSyncService.syncChecklist(
                                checklistResponse.getId(),
                                true,
                                false,
                                ChecklistSyncService.SyncFrom.PENDING_CHECKLISTS);

                        MainActivity.startActivity(PendingChecklistsActivity.this, 0, true);

                        // Finishing after MainActivity starts keeps this list out of the back
                        // stack once the response is handed off.
                        finish();
                    })
                    .setNegativeAction(getString(2132017189), (dialog, which) -> dialog.dismiss())
                    .setNegativeButtonTextColor(Color.GRAY);

            // The dialog is always built but shown only when the plan check passes; otherwise
            // confirming does nothing visible.
            if (shouldShowContinueOnWebOption()) {
                mAlertDialogCustom.show();
            }

        } catch(Exception e){
            // Any exception while building the dialog is printed and swallowed, so the menu tap
            // ends with no feedback.
            e.printStackTrace();
        }
    }

    /**
     * Continuing on the web is offered on every plan but trial and basic.
     */
    private boolean shouldShowContinueOnWebOption() {
        return isNotTrialNeitherBasicPlan();
    }

    /**
     * Used for the menu item's visibility: the checklist flag and the plan check must both hold;
     * with canContinueOnWeb false the item is hidden on every plan.
     */
    private boolean shouldShowContinueOnWebOption(boolean canContinueOnWeb) {
        return canContinueOnWeb && shouldShowContinueOnWebOption();
    }

    /**
     * Gates the web hand-off on the network: offline, or a wifi-only sync preference on a non-wifi
     * network, shows connectionProblem. For example, online over mobile data with
     * sync-only-on-wifi set goes to connectionProblem. Otherwise a weak connection shows a warning
     * with a way to go on, and a good one goes straight to proceedContinueOnWeb.
     */
    private void continueOnWeb(ChecklistResponse checklistResponse) {
        if ((!MiscUtils.isOnline()) || (UserPreferences.isSyncOnlyOnWifi() && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI)) {
            connectionProblem();
        } else {
            if (!ConnectionUtils.isGoodConnection(this)) {
                dismissAlertDialogFragment();

                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setTitle(getString(2132019270))
                        .setSubTitle(getString(2132019137))
                        .setImage(2131231361)
                        .setPositiveAction(getString(2132018285), (dialog, which) -> {
                            // The positive action closes the warning itself before
                            // proceedContinueOnWeb shows its own confirmation.
                            dismissAlertDialogFragment();
                            proceedContinueOnWeb(checklistResponse);
                        })
                        .setPositiveButtonTextColor(Color.GREEN)
                        .setNegativeAction(getString(2132017189), (dialog, which) -> dialog.dismiss())
                        .setNegativeButtonTextColor(Color.RED)
                        .setCancelableFromOutside(false)
                        .show();

            } else {
                proceedContinueOnWeb(checklistResponse);
            }
        }
    }

    /**
     * Asks for confirmation, then logs the removal and deletes the response by its id, with
     * processDeleteResult deciding whether the list refreshes.
     */
    private void deleteChecklist(ChecklistResponse checklistResponse) {
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132019284))
                .setSubTitle(getString(2132019142))
                .setImage(2131231354)
                .setPositiveAction(getString(2132017197), (dialog, which) -> {
                    // Logging runs in its own try block so a logging failure cannot stop the
                    // deletion below.
                    try {
                        FirebaseManager.logChecklistRemoval(checklistResponse);
                        MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_DELETE_CHECKLIST, "DELETED PENDING LIST -> Internal Id " + checklistResponse.getId() + " - EvaluationId: " + checklistResponse.getEvaluationId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Uses a local three-argument ChecklistResponseBL for the delete, separate
                        // from the checklistResponseBL field built in loadChecklists.
                        ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                                new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())), new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())));
                        // The returned count goes to processDeleteResult, where only exactly 1
                        // counts as a successful delete.
                        int result = checklistResponseBL.deleteChecklistResponseByChecklistResponseId(checklistResponse.getId());
                        processDeleteResult(result);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeAction(getString(2132017189), (dialog, which) -> dialog.dismiss())
                .setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();
    }

    /**
     * Para iniciar checklists deve possuir permissao para leitura de localização
     */
    private final ActivityResultLauncher<String[]> activityResultLauncherForChecklist = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                // Any denied permission shows the not-granted dialog; for example fine false and
                // coarse true still counts as denied. When all are granted, location capture
                // resumes with the checklist stored in the field.
                if (permissions.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(2132018864), false);
                } else {
                    getLocationForChecklist(this.checklist);
                }
            });

    /**
     * Layout resource that onCreate inflates through DataBindingUtil, so it must be a data-binding
     * layout matching ListOnlyBinding.
     */
    @Override
    protected int getLayoutResource() {
        return 2131558479;
    }

    /**
     * A tap on the row goes through the same start flow as the menu's continue item.
     */
    @Override
    public void itemClickedView(View v, Checklist checklist) {
        onItemClickedView(checklist);
    }

    /**
     * Picks one of two option menus: one for a response that has a start date, one for a response
     * not yet started. The code reads getChecklistResponse() without a null check, so every listed
     * checklist is expected to carry a response.
     */
    @Override
    public void itemOptionClickedView(View v, Checklist checklist) {
        PopupMenu optionPopUpMenu = new PopupMenu(this, v, Gravity.RIGHT);
        MenuInflater inflater = optionPopUpMenu.getMenuInflater();

        if(checklist.getChecklistResponse().getStartDate() != null) {
            inflater.inflate(2131689483, optionPopUpMenu.getMenu());
            ChecklistResponse checklistResponse = checklist.getChecklistResponse();

            // The item is found by the position stored in ChecklistMenuOption, not by id, so the
            // order of items in the menu resource must match that position.
            optionPopUpMenu.getMenu().getItem(ChecklistMenuOption.CONTINUE_ON_THE_WEB.getPosition())
                    .setVisible(shouldShowContinueOnWebOption(checklist.isCanContinueOnWeb()));

            // Returns true for the three handled ids and false for any other item.
            optionPopUpMenu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.menu_item_continue:
                        onItemClickedView(checklist);
                        return true;

                    case R.id.menu_item_continue_on_the_web:
                        continueOnWeb(checklistResponse);
                        return true;

                    case R.id.menu_item_delete:
                        deleteChecklist(checklistResponse);
                        return true;
                }
                return false;
            });

            optionPopUpMenu.show();
            // Returning here keeps the started-response menu from being replaced by the
            // not-started menu below.
            return;
        }

        // In the not-started menu the item at index 1 (the map item) is shown only when the
        // session has routes and the unit has usable coordinates.
        inflater.inflate(2131689482, optionPopUpMenu.getMenu());
        boolean hasRoutes = SessionManager.hasRoutes();
        Unit unit = null;

        if (hasRoutes) {
            try {
                ChecklistResponse checklistResponse = checklist.getChecklistResponse();
                // Looks up the unit of this response to read the coordinates that the map item
                // needs.
                unit = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())).getUnitById(checklistResponse.getUnityId());

                // A coordinate counts as missing when it is null, empty or "0"; for example
                // latitude "-23.5" with longitude "0" hides the map item.
                if (unit.getLatitude() == null || unit.getLongitude() == null ||
                        unit.getLatitude().equals("") || unit.getLongitude().equals("") ||
                        unit.getLatitude().equals("0") || unit.getLongitude().equals("0")) {
                    optionPopUpMenu.getMenu().getItem(1).setVisible(false);
                } else {
                    optionPopUpMenu.getMenu().getItem(1).setVisible(true);
                }
            } catch (SQLException e) {
                e.printStackTrace();
                // A failed unit lookup also hides the map item, so the user never opens it without
                // coordinates.
                optionPopUpMenu.getMenu().getItem(1).setVisible(false);
            }
        } else {
            optionPopUpMenu.getMenu().getItem(1).setVisible(false);
        }

        // Effectively final copy so the listener lambda can read the unit found above.
        Unit finalUnit = unit;
        optionPopUpMenu.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                // The first case matches a literal resource id, while the map case uses its R.id
                // name.
                case 2131362165:
                    onItemClickedView(checklist);
                    return true;

                case R.id.menu_item_open_itinerary_on_maps:
                    // The map item first asks for confirmation before leaving the app.
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setTitle(getString(2132018416))
                            .setSubTitle(getString(2132018417))
                            .setImage(2131231358)
                            .setPositiveAction(getString(2132019018), (dialog, which) -> {
                                dialog.dismiss();

                                try {
                                    // Builds a geo: URI that queries the unit's coordinates with
                                    // its name as the label; for latitude "-23.5", longitude
                                    // "-46.6" and name "Store" it reads
                                    // geo:0,0?q=-23.5,-46.6(Store)&mode=d.
                                    Uri gmmIntentUri = Uri.parse("geo:0,0?q="+finalUnit.getLatitude() + ","+finalUnit.getLongitude() + "("+finalUnit.getName()+")&mode=d");
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                    startActivity(mapIntent);
                                } catch (Exception e) {
                                    // If no installed app handles the intent, startActivity throws
                                    // ActivityNotFoundException, which lands here and is only
                                    // printed.
                                    e.printStackTrace();
                                }
                            })
                            .setNegativeAction(getString(2132017189), (dialog, which) -> dialog.dismiss())
                            .setNegativeButtonTextColor(Color.GRAY)
                            .show();

                    return true;
            }
            return false;
        });

        optionPopUpMenu.show();
    }

    /**
     * Long presses do nothing on this screen.
     */
    @Override
    public void itemLongClickedView(View v, Checklist checklist) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated through data binding so mBinding can reach the toolbar, the empty
        // view and the recycler.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());

        String systemColor = SessionManager.getSystemColor();
        // The session color is applied only when it is longer than three characters; for example
        // "#FFF" (four) is applied, while null or "#FF" keeps the default colors.
        if (systemColor != null && systemColor.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar(), mBinding.toolbarInclude.toolbar);
        }

        Bundle extras = getIntent().getExtras();

        // Without extras the screen closes at once; with extras, any key that is missing reads as
        // 0.
        if (extras != null) {
            mUnitId = extras.getInt(EXTRA_UNIT_ID, 0);
            mChecklistId = extras.getInt(EXTRA_CHECKLIST_ID, 0);
            loadChecklists();
        } else {
            finish();
        }
    }


    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        // Shows the up arrow in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Starts this screen with the unit and checklist ids as extras. FLAG_ACTIVITY_CLEAR_TOP brings
     * an existing instance forward and drops the activities above it, and FLAG_ACTIVITY_NEW_TASK
     * goes with the intent being built on the application context.
     */
    public static void startActivity(Activity activity, int unitId, int checklistId) {
        Intent intent = new Intent(MyApplication.getAppContext(), PendingChecklistsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_UNIT_ID, unitId);
        intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
        activity.startActivity(intent);
    }

    /**
     * Builds the four-argument ChecklistResponseBL, keeps it in checklistResponseBL, fetches the
     * pending scheduled checklists for mUnitId and mChecklistId, and binds them to the recycler.
     * It runs from onCreate and again after a successful delete; any failure is printed and the
     * screen keeps its previous list.
     */
    private void loadChecklists() {
        try {
            ChecklistResponseBL pendingRegisteredChecklistsBL =
                    new ChecklistResponseBL(
                            new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                            new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                            new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())),
                            new ScheduleBL(new ScheduleLocalRepository(MyApplication.getAppContext())));

            checklistResponseBL = pendingRegisteredChecklistsBL;

            List<Checklist> pendingRegisteredChecklistsList = pendingRegisteredChecklistsBL
                    .getChecklistsSchedulePendingFromLocalRepository(mUnitId, mChecklistId);

            // The empty view appears only for a non-null empty list; a list of size 0 shows it,
            // while a null list hides it as well as a non-empty one.
            mBinding.emptyInclude.getRoot().setVisibility(pendingRegisteredChecklistsList != null && pendingRegisteredChecklistsList.size() <= 0 ? View.VISIBLE : View.GONE);
            ListChecklistAdapter adapter = new ListChecklistAdapter(pendingRegisteredChecklistsList, 2131558774, true, this);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mBinding.recyclerView.setLayoutManager(mLayoutManager);
            mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            mBinding.recyclerView.setAdapter(adapter);
            // The listener is handed to the adapter in its constructor and again through the
            // setter.
            adapter.setClickListner(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a result of exactly 1 shows the confirmation snackbar and reloads the list; 0 or any
     * other count leaves the list unchanged with no message.
     */
    private void processDeleteResult(int result){
        if (result == 1) {
            showSnackBar(getString(2132019292));
            loadChecklists();
        }
    }

    private void onItemClickedView(Checklist checklist) {
        // When access is blocked only an informational dialog is shown and no checklist flow
        // starts.
        if (Access.isAccessBlocked()) {
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setImage(2131231363)
                    .setTitle(getString(2132017180))
                    .setPositiveAction(getString(2132018269), (dialog, which) -> dialog.dismiss())
                    .setPositiveButtonTextColor(Color.GRAY)
                    .show();

        } else {
            // This branch handles a response that exists but has not started yet. A scheduled
            // start in the future blocks starting and shows the scheduled date and time, unless the
            // schedule may be applied early: then, as in the scheduled tab, it warns and lets the user go on.
            if (checklist.getChecklistResponse() != null && checklist.getChecklistResponse().getStartDate() == null) {
                ChecklistResponse checklistResponse = checklist.getChecklistResponse();
                // Compares the scheduled start with the current time; a schedule at or before now
                // falls through to the normal start confirmation.
                if (checklistResponse != null && checklistResponse.getStartScheduleDate() != null && checklistResponse.getStartScheduleDate().after(new Date())) {
                    dismissAlertDialogFragment();
                    if (checklistResponse.canApplyBefore()) {
                        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                                .setImage(2131231368)
                                .setTitle(getString(2132019339))
                                .setSubTitle(String.format(getString(2132019168),
                                        DateFormatsKt.formatLocalizedDateTime(checklistResponse.getStartScheduleDate(), new DateFormatOptions(), new TimeZoneProvider())))
                                .setPositiveAction(getString(2132018445), (dialog, which) -> confirmStartChecklist(checklist))
                                .setNegativeAction(getString(2132018438), (dialog, which) -> dialog.dismiss())
                                .setNegativeButtonTextColor(Color.RED)
                                .show();
                        // Returning here keeps the blocking dialog below from replacing the
                        // early-start warning.
                        return;
                    }

                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(2131231368)
                            .setTitle(getString(2132019339))
                            .setSubTitle(
                                    String.format(
                                            getString(2132019169),
                                            DateFormatsKt.formatLocalizedDateTime(checklistResponse.getStartScheduleDate(), new DateFormatOptions(), new TimeZoneProvider())
                                    )
                            )
                            .setPositiveAction(getString(2132019018), (dialog, which) -> dialog.dismiss())
                            .show();
                    // Starting before the schedule is not allowed here, so the flow ends with the
                    // date dialog.
                    return;
                }

                // No future schedule: the user confirms before the response is stamped and opened.
                confirmStartChecklist(checklist);

            } else {
                // This branch covers a checklist with no response or with a started response. A
                // GPS-required checklist without a response needs a location first; everything
                // else, including a started response, continues with no coordinates.
                if (checklist.isGpsRequired() && checklist.getChecklistResponse() == null) {
                    // Stored before the permission check because the permission launcher callback
                    // reads the checklist from this field.
                    this.checklist = checklist;

                    // When the permission check returns true the location is captured right away;
                    // otherwise the helper receives the launcher and a callback that shows the
                    // rationale dialog, and the flow resumes in the launcher's result lambda.
                    if (PermissionResquestUtil.isPermissionForLocationGranted(this, this.activityResultLauncherForChecklist, launcher -> {
                        String permissionList[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        showAlertDialogRequestPermissionRationale(launcher, permissionList, MyApplication.getAppContext().getString(2132018868), false);
                    })) {
                        getLocationForChecklist(checklist);
                    }
                } else {
                    startChecklist(checklist, null, null, null);
                }
            }
        }
    }

    /**
     * Second confirmation before a not-started response is stamped; the positive action moves on
     * to loadResponseAndStartChecklist.
     */
    private void confirmStartChecklist(Checklist checklist) {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231368)
                .setTitle(getString(2132019341))
                .setSubTitle(getString(2132019171))
                .setPositiveAction(getString(2132017417), (dialog, which) -> loadResponseAndStartChecklist(checklist))
                .setNegativeAction(getString(2132017189), (dialog, which) -> dialog.dismiss())
                .setNegativeButtonTextColor(Color.RED)
                .show();
    }

    /**
     * Location is needed if either GPS or the perimeter block applies; for example GPS not
     * required but perimeter blocking set still captures a location, because the fence check in
     * startChecklist needs coordinates.
     */
    private void loadResponseAndStartChecklist(Checklist checklist) {
        if (!checklist.isGpsRequired() && !checklist.isBlocksStartOutsidePerimeter()) {
            startChecklist(checklist, null, null, null);

        } else {
            // Stored for the same reason as in onItemClickedView: the second launcher resumes from
            // this field.
            this.checklist = checklist;

            if (PermissionResquestUtil.isPermissionForLocationGranted(this, this.activityResultLauncherForLoadResponseAndStartChecklist, launcher -> {
                String[] permissionList = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                showAlertDialogRequestPermissionRationale(launcher, permissionList, MyApplication.getAppContext().getString(2132018868), false);
            })) {
                getLocationForLoadResponseAndStartChecklist(checklist);
            }
        }
    }

    /**
     * Works like the first launcher but resumes into getLocationForLoadResponseAndStartChecklist.
     * Both launchers are field initializers, so they are registered before the activity starts, as
     * AndroidX requires.
     */
    private final ActivityResultLauncher<String[]> activityResultLauncherForLoadResponseAndStartChecklist = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                if (permissions.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(2132018864), false);

                } else {
                    getLocationForLoadResponseAndStartChecklist(this.checklist);
                }
            });

    /**
     * Shows a progress dialog while LocationCaptor runs; cancelling it stops the updates. A
     * captured location shows the address for confirmation and starts the checklist with the
     * coordinates, and a failure shows an error dialog.
     */
    private void getLocationForChecklist(Checklist checklist) {
        LocationCaptor locationCaptor = new LocationCaptor(this);

        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231358)
                .setTitle(getString(2132019342))
                .setWithProgressBar(true)
                .setNegativeAction(getString(2132017189), (dialog, which) -> {
                    dialog.dismiss();
                    locationCaptor.stopUpdates();
                })
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();

        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                dismissAlertDialogFragment();

                String addressText = null;

                try {
                    // If address is null the exception is caught and addressText stays null, so
                    // the dialog shows no subtitle.
                    addressText = address.getAddressLine(0);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // Effectively final copy for the positive-action lambda.
                final String finalAddressText = addressText;

                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019316))
                        .setSubTitle(addressText)
                        .setCancelableFromOutside(false)
                        .setPositiveAction(getString(2132017230), (dialog, which) -> startChecklist(
                                checklist, latitude, longitude, finalAddressText))
                        .setNegativeAction(getString(2132017189), (dialog, which) -> dialog.dismiss())
                        .setNegativeButtonTextColor(Color.RED)
                        .show();
            }

            @Override
            public void onLocationFailed() {
                dismissAlertDialogFragment();

                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019318))
                        .setSubTitle(getString(2132018764))
                        .setPositiveAction(getString(2132019018), (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
    }

    /**
     * Same capture, confirmation and failure flow as getLocationForChecklist, entered from the
     * confirmation path rather than from a direct tap.
     */
    private void getLocationForLoadResponseAndStartChecklist(Checklist checklist) {
        LocationCaptor locationCaptor = new LocationCaptor(this);

        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231358)
                .setTitle(getString(2132019342))
                .setWithProgressBar(true)
                .setNegativeAction(getString(2132017189), (dialog, which) -> {
                    dialog.dismiss();
                    locationCaptor.stopUpdates();
                })
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();

        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                dismissAlertDialogFragment();

                String addressText = null;

                try {
                    addressText = address.getAddressLine(0);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // Dismisses again before the confirmation dialog is assigned to
                // mAlertDialogCustom.
                dismissAlertDialogFragment();

                final String finalAddressText = addressText;

                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019316))
                        .setSubTitle(addressText)
                        .setCancelableFromOutside(false)
                        .setPositiveAction(getString(2132017230), (dialog, which) -> startChecklist(
                                checklist, latitude, longitude, finalAddressText))
                        .setNegativeAction(getString(2132017189), (dialog, which) -> dialog.dismiss())
                        .setNegativeButtonTextColor(Color.RED)
                        .show();
            }

            @Override
            public void onLocationFailed() {
                dismissAlertDialogFragment();

                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019318))
                        .setSubTitle(getString(2132018764))
                        .setPositiveAction(getString(2132019018), (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
    }

    /**
     * Blocks the start when the checklist requires being inside the perimeter and the coordinates
     * fall outside the session's digital fence. Otherwise it stamps the response, opens
     * ChecklistActivity in schedule or workflow mode and closes this screen. Latitude, longitude
     * and address are null when no location was captured.
     */
    private void startChecklist(Checklist checklist, String latitude, String longitude, String address) {
        if (checklist.isBlocksStartOutsidePerimeter()) {
            // Fence value from the session, passed as is to GpsUtils together with the response
            // and the coordinates.
            Integer digitalFence = SessionManager.getDigitalFence();

            if (!GpsUtils.isInLimitDigitalFence(0, checklist.getChecklistResponse(), latitude, longitude, digitalFence)) {
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132018346))
                        .setSubTitle(getString(2132018824))
                        .setPositiveAction(getString(2132019018), (dialog, which) -> dialog.dismiss())
                        .show();

                // Returning before updateChecklistResponse leaves a blocked response without a
                // start date, so it stays in the not-started menu.
                return;
            }
        }

        // Stamping before launch means this response shows the started-response menu the next time
        // the list loads.
        updateChecklistResponse(checklist);

        // Scheduled responses open in schedule mode and all others in workflow mode; both pass the
        // response id, or 0 when there is no response, plus mUnitId and the captured location.
        if (checklist.getChecklistResponse() != null && checklist.getChecklistResponse().isSchedule()) {
            ChecklistActivity.startActivityFromSchedule(
                    this,
                    checklist.getId(),
                    (checklist.getChecklistResponse() != null ? checklist.getChecklistResponse().getId() : 0),
                    mUnitId,
                    0,
                    latitude,
                    longitude,
                    address,
                    false,
                    checklist.isShowCategoryScore()
            );

        } else {
            ChecklistActivity.startActivityFromWorkflow(
                    this,
                    checklist.getId(),
                    (checklist.getChecklistResponse() != null ? checklist.getChecklistResponse().getId() : 0),
                    mUnitId,
                    0,
                    latitude,
                    longitude,
                    address,
                    false,
                    checklist.isShowCategoryScore()
            );
        }

        // Finishing keeps the back button from returning to this list after the checklist opens.
        finish();
    }

    /**
     * Sets the start date and battery level only the first time; a null response or one that
     * already has a start date is left untouched. A failed save is only printed, and
     * startChecklist still opens the checklist.
     */
    private void updateChecklistResponse(Checklist checklist) {
        ChecklistResponse checklistResponse = checklist.getChecklistResponse();

        if (checklistResponse != null && checklistResponse.getStartDate() == null) {
            try {
                // Uses the one-argument ChecklistResponseBL constructor with a default local
                // repository, which is enough for a plain update.
                ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository());
                checklistResponse.setStartDate(new Date());
                checklistResponse.setStartBattery(MiscUtils.getBatteryLevel());

                checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
                checklist.setChecklistResponse(checklistResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exibe mensagem caso internet esteja fraca ou sem conexão
     */
    public void connectionProblem() {
        // Replaces any open dialog; the message can't be dismissed by tapping outside, only
        // through its button, whose action is empty.
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132018834))
                .setImage(2131231361)
                .setPositiveAction(getString(2132018269), (dialog, which) -> {})
                .setPositiveButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();
    }
}
