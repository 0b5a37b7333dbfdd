package br.com.rz2.checklistfacil.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemFilter;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.model.Session;
import br.com.rz2.checklistfacil.utils.DialogFilter;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.SimpleMessageDialog;
import br.com.rz2.checklistfacil.viewmodel.ListChecklistViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import callbacks.StateCallback;
import app.ui.binding.MainScreenBinding2;
import formatoptions.DateFormatOptions;
import validation.brazil.DateFormatsKt;
import listeners.AppEventListener;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@Instrumented
public class MainActivity extends Hilt_MainActivity implements NavigationView.OnNavigationItemSelectedListener,
        AppEventListener, ForegroundUtils.Listener, SearchView.m_2 {

    private SyncViewModel syncViewModel;
    private UnitViewModel unitViewModel;
    private ListChecklistViewModel listChecklistViewModel;

    private MainScreenBinding2 binding;

    private Checklist checklist;
    private int currentTabPosition = R.id.scheduleListFragment;
    private String systemColor = "";

    private ScreenUtils screenUtils = null;
    private List<Checklist> checklistList = null;

    private List<ItemFilter> itemFilterChecklists = new ArrayList<>();
    private List<ItemFilter> itemFilterScheduleUnits = new ArrayList<>();
    private List<ItemFilter> itemFilterWorkflowUnits = new ArrayList<>();

    private List<Integer> itemFilterChecklistsSelected = new ArrayList<>();
    private List<Integer> itemFilterScheduleUnitsSelected = new ArrayList<>();

    private DialogFilter dialogFilterChecklist;
    private boolean finishedWorkflowUnitFetch = false;

    /**
     * The FAB switch and the action listeners are wired only when the session offers at least one
     * secondary action. Otherwise the default FAB setup stays as it is.
     */
    private void setFloatingButton() {
        // Because && binds tighter than ||, the session-flag check reads as loose action plan, or
        // workflow, or an enabled non-null sienge session. The null check keeps isEnabled from
        // being called on null.
        if (SessionRepository.getSession().hasLooseActionPlan() || SessionRepository.getSession().isHasWorkflow() || SessionRepository.getSession().getSessionSienge() != null && SessionRepository.getSession().getSessionSienge().isEnabled()) {
            binding.addFab.i();
            binding.secondaryFab.n();

            binding.secondaryFab.setOnClickListener(view -> onSecondaryFabClick(view));

            binding.fabAction3.setOnClickListener(view -> onFabAction3Click(view));

            binding.fabAction4.setOnClickListener(view -> onFabAction4Click(view));

            binding.fabAction2.setOnClickListener(view -> onFabAction2Click(view));

            binding.fabAction1.setOnClickListener(view -> onFabAction1Click(view));

            binding.fabAction5.setOnClickListener(view -> onFabAction5Click(view));
        }
    }

    private void setItemFilterChecklists() {
        String filterChecklist = Preferences.getStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST);

        Type userType = new TypeToken<ArrayList<ItemFilter>>() {
        }.getType();
        // Gson returns null when the stored preference is missing or empty, so the null check
        // below is what guarantees a non-null list.
        itemFilterChecklists = new Gson().fromJson(filterChecklist, userType);

        if (itemFilterChecklists == null) {
            itemFilterChecklists = new ArrayList<>();
        }

        try {
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));
            // Both selection lists must be read before the query, because the checklist query
            // takes the selected unit ids and the rebuild below reads the selected checklist ids.
            getUnitSelectedItemFilter();
            getChecklistSelectedItemFilter();
            checklistList = checklistBL.getChecklistsForUnitsFromLocalRepository(itemFilterScheduleUnitsSelected);

            // The list is rebuilt whenever the stored count differs from the checklists found for
            // the selected units, or whenever any schedule unit filter exists. Checked states
            // carry over by id through isIdSelected, so switching units keeps the user's picks for
            // checklists that remain.
            if (itemFilterChecklists.size() != checklistList.size() || itemFilterScheduleUnits.size() > 0) {
                itemFilterChecklists = new ArrayList<>();

                for (Checklist item : checklistList) {
                    itemFilterChecklists.add(new ItemFilter(item.getId(), item.getName(), isIdSelected(itemFilterChecklistsSelected, item.getId())));
                }
                // The open filter dialog is notified so it reflects the rebuilt list.
                if (dialogFilterChecklist != null) {
                    dialogFilterChecklist.getMultipleAdapter().notifyDataSetChanged();
                }

                // The rebuilt list is saved back, so the next call compares against it instead of
                // rebuilding again.
                Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST, new Gson().toJson(itemFilterChecklists));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Loads the persisted unit filter. The fresh unit list comes back asynchronously through the
     * view model, so itemFilterScheduleUnits still holds the stored list when the label is set
     * right after this call.
     */
    private void setItemFilterScheduleUnits() {
        String filter = Preferences.getStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT);

        Type userType = new TypeToken<ArrayList<ItemFilter>>() {
        }.getType();
        itemFilterScheduleUnits = new Gson().fromJson(filter, userType);
        if (itemFilterScheduleUnits == null) {
            itemFilterScheduleUnits = new ArrayList<>();
        }
        try {
            // The unit query is narrowed by the selected checklists, so the checklist selection
            // must be read first.
            getChecklistSelectedItemFilter();
            unitViewModel.getScheduleUnitList(itemFilterChecklistsSelected);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Without workflow in the session nothing is fetched, and finishedWorkflowUnitFetch keeps its
     * previous value.
     */
    private void setItemFilterWorkflowUnits() {
        if (!SessionRepository.getSession().isHasWorkflow()) {
            return;
        }

        if (itemFilterWorkflowUnits == null) {
            itemFilterWorkflowUnits = new ArrayList<>();
        }

        // The flag is cleared before the request starts, so it stays false until the fetch
        // finishes.
        finishedWorkflowUnitFetch = false;

        unitViewModel.getWorkflowUnitListFromRepository();
    }

    /**
     * Visibility goes by menu position, so reordering the menu resource changes which item each
     * rule controls. Item 3 is hidden only on the sync tab.
     */
    private void setMenuItemsVisibility(Menu menu) {
        menu.getItem(0).setVisible(currentTabPosition == R.id.scheduleListFragment ||
                currentTabPosition == 2131363041 ||
                currentTabPosition == R.id.analysisFragment);

        menu.getItem(1).setVisible(currentTabPosition == 2131363048);

        menu.getItem(2).setVisible(currentTabPosition == R.id.workflowListFragment ||
                currentTabPosition == R.id.analysisFragment);

        menu.getItem(3).setVisible(currentTabPosition != R.id.syncFragment);
    }

    private void setRoutesOptionDrawerText() {
        binding.navigationView.getMenu()
                .findItem(R.id.acToogleRoute)
                .setTitle(getString(isGpsServiceStopped() ? 2132017209 : 2132018343));
    }

    private void setupColors() {
        systemColor = SessionRepository.getSession().getSystemColor();
        // Colors are applied only when the system color is longer than three characters.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
        // nothing here catches it.
        if (systemColor != null && systemColor.length() > 3) {
            int color = Color.parseColor(systemColor);
            // screenUtils is created only in this branch. Later users such as setupNavRight check
            // the same length condition before touching it.
            screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar(), binding.toolbar, binding.secondaryFab);
            screenUtils.changeAppBarColor(binding.appBarLayout);
            screenUtils.changeFabColor(binding.addFab);
            screenUtils.changeFabColor(binding.secondaryFab);

            // In landscape the action label colors are left unchanged.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                int actionCheckListColor = ContextCompat.getColor(this, 2131099727);
                binding.textAction1.setTextColor(actionCheckListColor);
                binding.textAction2.setTextColor(actionCheckListColor);
                binding.textAction5.setTextColor(actionCheckListColor);
                binding.textAction3.setTextColor(actionCheckListColor);
                binding.textAction4.setTextColor(actionCheckListColor);
            }
            binding.fabAction2.setImageResource(2131231275);
            binding.fabAction1.setImageResource(2131231340);
            binding.fabAction5.setImageResource(2131231251);
            binding.fabAction4.setImageResource(2131231306);
            binding.fabAction3.setImageResource(2131231305);
            binding.fabAction1.setColorFilter(color);
            binding.fabAction2.setColorFilter(color);
            binding.fabAction5.setColorFilter(color);
            binding.fabAction4.setColorFilter(color);
            binding.fabAction3.setColorFilter(color);
            screenUtils.changeBottomNavigationViewColor(binding.bottomNavigation);
        }
        // Runs whether or not a custom color was applied.
        applyFabLabelVisibility();
    }


    /**
     * Schedule units are loaded before checklists, because the checklist filter depends on the
     * selected units.
     */
    private void setupNavRight() {
        handleFiltersVisibility();
        // Nav Right - Schedule Unit
        setItemFilterScheduleUnits();
        setSpinnerLabel(binding.includedNavigation.scheduleUnitLabel, itemFilterScheduleUnits);
        binding.includedNavigation.scheduleUnitButton.setOnClickListener(view -> onScheduleUnitButtonClick(view));
        // Nav Right - Schedule Checklist
        setItemFilterChecklists();
        setSpinnerLabel(binding.includedNavigation.checklistLabel, itemFilterChecklists);
        binding.includedNavigation.checklistButton.setOnClickListener(view -> onChecklistButtonClick(view));
        // Nav Right - Schedule Order
        binding.includedNavigation.unitTypeSpinner.setAdapter(createUnitTypeSpinnerAdapter());
        if (SessionRepository.getSession().hasRegion()) {
            binding.includedNavigation.regionLayout.setVisibility(View.VISIBLE);
            binding.includedNavigation.regionSpinner.setAdapter(createRegionSpinnerAdapter());
        } else {
            binding.includedNavigation.regionLayout.setVisibility(View.GONE);
            // Without regions the stored region position and id are reset to 0, so a filter left
            // over from an earlier session does not keep applying.
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION, 0);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID, 0);
        }

        // The stored position is applied only when it is not greater than the adapter count.
        if (Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER) <= binding.includedNavigation.orderSpinner.getAdapter().getCount()) {
            binding.includedNavigation.orderSpinner.setSelection(Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER));
        }

        if (!SessionRepository.getSession().hasUnitType()) {
            binding.includedNavigation.unitTypeLayout.setVisibility(View.GONE);
        }

        if (Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE) <= binding.includedNavigation.unitTypeSpinner.getAdapter().getCount()) {
            binding.includedNavigation.unitTypeSpinner.setSelection(Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE));
        }
        if (SessionRepository.getSession().hasRegion() && Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION) <= binding.includedNavigation.regionSpinner.getAdapter().getCount()) {
            binding.includedNavigation.regionSpinner.setSelection(Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION));
        }

        // Same guard as in setupColors, so screenUtils has been created whenever this branch runs.
        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeSwitchCompatColor(binding.includedNavigation.hideDelayedSwitch);
            screenUtils.changeSwitchCompatColor(binding.includedNavigation.hideOutOfDateSwitch);
            screenUtils.changeSwitchCompatColor(binding.includedNavigation.hideApplyBeforeSwitch);
        }

        // Nav Right - Start Date & End Date
        long startDate = Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE);
        // Dates are handled in UTC. A stored value of 0 or less means no date is set: the picker
        // opens on the current time and the label shows "---".
        Calendar calendarStartDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarStartDate.setTimeInMillis(startDate > 0 ? Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE) : new Date().getTime());
        DatePickerDialog.OnDateSetListener dateStartDialog = (datePicker, i, i1, i2) -> onStartDateSet(calendarStartDate, datePicker, i, i1, i2);
        binding.includedNavigation.startDateText.setText(Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE) > 0 ? DateFormatsKt.formatDateUtc(calendarStartDate.getTime(), new DateFormatOptions()) : "---");
        binding.includedNavigation.startDateText.setOnClickListener(view -> onStartDateTextClick(dateStartDialog, calendarStartDate, view));
        binding.includedNavigation.startDateText.setOnLongClickListener(view -> onStartDateTextLongClick(view));

        long endDate = Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE);
        Calendar calendarEndDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarEndDate.setTimeInMillis(endDate > 0 ? Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE) : new Date().getTime());
        DatePickerDialog.OnDateSetListener dateEndDialog = (datePicker, i, i1, i2) -> onEndDateSet(calendarEndDate, datePicker, i, i1, i2);
        binding.includedNavigation.endDateText.setText(Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE) > 0 ? DateFormatsKt.formatDateUtc(calendarEndDate.getTime(), new DateFormatOptions()) : "---");
        binding.includedNavigation.endDateText.setOnClickListener(view -> onEndDateTextClick(dateEndDialog, calendarEndDate, view));
        binding.includedNavigation.endDateText.setOnLongClickListener(view -> onEndDateTextLongClick(view));

        // Nav Right - Switches
        binding.includedNavigation.hideDelayedSwitch.setChecked(Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_DELAYED));
        binding.includedNavigation.hideOutOfDateSwitch.setChecked(Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE));
        binding.includedNavigation.hideApplyBeforeSwitch.setChecked(Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE));

        // Nav Right - Workflow Unit
        setSpinnerLabel(binding.includedNavigation.workflowUnitLabel, "");
        setItemFilterWorkflowUnits();
        binding.includedNavigation.workflowUnitButton.setOnClickListener(view -> onWorkflowUnitButtonClick(view));

        // Nav Right - Hide Blocked & Late
        binding.includedNavigation.hideBlockedCheckbox.setChecked(UserPreferences.getBooleanPreference("FILTER_WORKFLOW_HIDE_BLOCKED"));
        binding.includedNavigation.workflowLayout.setVisibility(View.VISIBLE);
        binding.includedNavigation.lateCheckbox.setChecked(UserPreferences.getBooleanPreference("FILTER_WORKFLOW_LATE"));

        binding.includedNavigation.clearStartDateButton.setOnClickListener(view -> onClearStartDateButtonClick(view));
        binding.includedNavigation.clearEndDateButton.setOnClickListener(view -> onClearEndDateButtonClick(view));
        handleFiltersOnTabs();
    }

    private void setupObservers() {
        // Both observers are bound to this activity's lifecycle and stop receiving updates once it
        // is destroyed.
        listChecklistViewModel.getNoChecklistsCompletedToSync()
                .i(this, noChecklistsCompleted -> onNoChecklistsCompletedToSyncChanged(noChecklistsCompleted));

        StateCallback cleanAttemptObserver = state -> onClearAttemptState(state);
        syncViewModel.getClearAttemptLiveData().i(this, result -> onClearAttemptChanged(cleanAttemptObserver, result));
    }

    private void showAlreadyInSyncDialog() {
        // show() is called before the icon, texts and button are set, so they are applied to the
        // dialog after it is already on screen.
        SimpleMessageDialog alertDialog = new SimpleMessageDialog().build(this);
        alertDialog.show();
        alertDialog.setBigIcon(2131231372, null);
        alertDialog.setTitleText(getString(2132019199));
        alertDialog.setLongMessageText(getString(2132019198));
        // The primary button has an empty handler.
        alertDialog.setPrimaryButton(getString(2132017710), new SimpleMessageDialog.TextButtonListener() {
            @Override
            public void onTextButtonClick() {
            }
        });
    }

    private void showForcedLogoutDialog() {
        // The dialog is not shown again while the stored dialog is still visible, so repeated
        // forced-logout events produce only one dialog.
        if (mAlertDialogCustom != null && mAlertDialogCustom.isVisible()) {
            return;
        }
        String color = SessionManager.getSystemColor();

        // Gray is used when the session color is missing, too short, or fails to parse. Parse
        // errors are ignored on purpose here, unlike in setupColors.
        int theBackGroundColorForButton = Color.GRAY;
        if (color != null && color.length() > 3) {
            try {
                theBackGroundColorForButton = Color.parseColor(color);
            } catch (Exception ignored) {
            }
        }

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231339)
                .setTitle(getString(2132019117))
                .setSubTitle(getString(2132019116))
                .setVerticalPositiveAction(getString(2132019366), () -> onForcedLogoutConfirm())
                .setVerticalPositiveButtonTextColor(theBackGroundColorForButton)
                .setCancelableFromOutside(false)
                .show();
    }

    /**
     * Dialog para instruir a desativar o modo de economia de bateria (modo de economia de energia)
     */
    private void showIgnoreBatteryOptimizationsDialog() {
        try {
            final String packageName = getPackageName();
            final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // The prompt appears only when all three are true: the app is not exempt from battery
            // optimizations, power save mode is on, and the preference allows it.
            if (!pm.isIgnoringBatteryOptimizations(packageName) && pm.isPowerSaveMode() && Preferences.getShouldShowIgnoreBatteryOptimizationsDialog()) {
                dismissAlertDialogFragment();
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231367)
                        .setTitle(getString(2132019041))
                        .setSubTitle(getString(2132019040))
                        .setVerticalPositiveAction(getString(2132019039), new AlertDialogCustom.VerticalPositiveClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + packageName));
                                startActivity(intent);
                                // The day is recorded only when the user opens settings. The
                                // neutral button leaves the preference as it is.
                                Preferences.setLastDayShowIgnoreBatteryOptimizationsDialog();
                            }
                        })
                        .setVerticalNeutralAction(getString(2132019038))
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLogoutAlert() {
        // The current dialog is dismissed first, so only one stored AlertDialogCustom is shown at
        // a time.
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231357)
                .setTitle(getString(2132017321))
                .setSubTitle(getString(2132018624))
                .setNegativeAction(getString(2132017391), (dialogInterface, i) -> onLogoutNegativeClick(dialogInterface, i))
                .setPositiveAction(getString(2132017213), (dialogInterface, i) -> onLogoutPositiveClick(dialogInterface, i))
                .setPositiveButtonTextColor(ContextCompat.getColor(this, 2131099725))
                .setNegativeButtonTextColor(ContextCompat.getColor(this, 2131099733))
                .setCancelableFromOutside(true)
                .show();
    }

    private void showNeedLoginAgainAlert() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231357)
                .setTitle(getString(2132017321))
                .setSubTitle(getString(2132017298))
                .setNeutralAction(getString(2132018269), (dialog, which) -> onNeedLoginAgainNeutralClick(dialog, which))
                .setNeutralButtonTextColor(ContextCompat.getColor(this, 2131099727))
                .setCancelableFromOutside(false)
                .show();
    }

    private void showNeedLoginAgainSyncAlert() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231357)
                .setTitle(getString(2132019320))
                .setSubTitle(getString(2132018833))
                .setNeutralAction(getString(2132018269), (dialog, which) -> onNeedLoginAgainSyncNeutralClick(dialog, which))
                .setNeutralButtonTextColor(ContextCompat.getColor(this, 2131099727))
                .setCancelableFromOutside(false)
                .show();
    }

    private void showOutOfTimeAlert() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231363)
                .setTitle(getString(2132017180))
                .setPositiveAction(getString(2132018269), (dialogInterface, i) -> onOutOfTimePositiveClick(dialogInterface, i))
                .setPositiveButtonTextColor(Color.GRAY)
                .show();
    }

    /**
     * The observer is registered before the count is requested, so the result posted by
     * countPendingChecklists reaches onPendingChecklistsCounted. Each call adds another observer
     * on the same LiveData.
     */
    private void showPendingChecklistsAlert() {
        listChecklistViewModel.getCountPendingChecklistsMutableLiveData()
                .i(this, count -> onPendingChecklistsCounted(count));
        listChecklistViewModel.countPendingChecklists();
    }

    private void showRightFab() {
        binding.addFab.n();
        Session session = SessionRepository.getSession();

        // Same condition as setFloatingButton: the secondary FAB replaces the add FAB only when
        // some secondary action exists.
        boolean viewToShow = session.hasLooseActionPlan() || session.isHasWorkflow() || session.getSessionSienge() != null && session.getSessionSienge().isEnabled();

        if (viewToShow) {
            binding.addFab.i();
            binding.secondaryFab.n();
        }
    }

    private void showRouteEndDialog() {
        // Route dialogs are not stored in mAlertDialogCustom, so dismissAlertDialogFragment does
        // not close them.
        AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132019296))
                .setSubTitle(getString(2132018781))
                .setImage(2131231358)
                .setNeutralAction(getString(2132017325), (dialog, which) -> onRouteEndNeutralClick(dialog, which))
                .setNeutralButtonTextColor(Color.GRAY)
                .setPositiveAction(getString(2132017349), (dialog, which) -> onRouteEndPositiveClick(dialog, which))
                .show();
    }

    private void showRouteStartDialog() {
        AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132019299))
                .setSubTitle(getString(2132018782))
                .setImage(2131231358)
                .setNeutralAction(getString(2132017325), (dialog, which) -> onRouteStartNeutralClick(dialog, which))
                .setNeutralButtonTextColor(Color.GRAY)
                .setPositiveAction(getString(2132017350), (dialog, which) -> onRouteStartPositiveClick(dialog, which))
                .show();
    }
}
