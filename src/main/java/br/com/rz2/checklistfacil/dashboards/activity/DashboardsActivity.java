/*
 * Builds the dashboards screen and its filter drawer. onCreate binds the layout, tints the bars,
 * registers the view-model observers and binds the drawer, then starts the first download; later
 * downloads come from the refresh item and the Filter button, and all of them go through
 * updateDashboards. When a download finishes, MyDashboardViewModel reads the dashboard from the
 * database. showDashboard then clears the card area and hands each item to showChart, which picks
 * a chart view model and a decorator by the item's type. Filter choices are written to
 * PreferencesSession as soon as they change, so the drawer and the next download read the same
 * stored values.
 */
package br.com.rz2.checklistfacil.dashboards.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.dashboards.adapters.MultipleAdapter;
import br.com.rz2.checklistfacil.dashboards.decorators.CombinedChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.HorizontalBarChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.LineChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.NumberChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.PieChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.SpeedometerChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.VerticalBarChartDecorator;
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash;
import br.com.rz2.checklistfacil.dashboards.network.responses.ZeroDashboardsThrowable;
import br.com.rz2.checklistfacil.dashboards.utils.Constants;
import br.com.rz2.checklistfacil.dashboards.utils.DialogFilter;
import br.com.rz2.checklistfacil.dashboards.utils.PreferencesSession;
import br.com.rz2.checklistfacil.dashboards.viewModel.BarChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.ComboChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.DonutChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.GaugeChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.MyDashboardViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.NumberChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.UpdateViewModel;
import br.com.rz2.checklistfacil.databinding.ActivityDashboardsBinding;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.MyDashboard;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RegionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The dashboards screen: downloads the user's dashboard and its charts (UpdateViewModel), then
 * draws every stored chart card from the local tables, one card per dashboard item. The right
 * drawer holds the filters the chart requests send (period, custom dates, regions, checklists and
 * users), kept in PreferencesSession. Tapping a card opens it in FullscreenDashboardActivity.
 */
public class DashboardsActivity extends Hilt_DashboardsActivity {
    /**
     * Passed as the request code whenever a card is opened full screen through openChart.
     */
    private static final int REQUEST_FULLSCREEN_DASHBOARD = 1;

    /**
     * Created in onCreate before any other method touches it; every view lookup below goes through
     * it.
     */
    private ActivityDashboardsBinding mBinding;
    private UpdateViewModel mUpdateViewModel;
    private MyDashboardViewModel mMyDashboardViewModel;
    /**
     * Holds the last filter dialog shown, so its OK and Clean handlers can dismiss it; each tap on
     * a filter line replaces it.
     */
    private DialogFilter mFilterDialog;

    /**
     * Opens the screen; callers pass the application context, so it starts in a new task.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DashboardsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_dashboards;
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.title_dashboards);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setViewModels and setFilters, which reach every view
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());

        String color = SessionManager.getSystemColor();
        // Same rule as the full-screen chart: only a colour longer than three characters is used.
        if (color != null && color.length() > 3) {
            new ScreenUtils(color, getWindow())
                    .changeColor(getSupportActionBar(), mBinding.actionBar.toolbar);
        }

        // setViewModels runs first because updateDashboards calls mUpdateViewModel, which is null
        // until then; setFilters runs before the download so the drawer already shows the stored
        // filters.
        setViewModels();
        setFilters();
        updateDashboards();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the refresh and filter items handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh goes through the same path as the first load, resetting the loading and error
        // views before downloading again.
        if (item.getItemId() == R.id.action_refresh) {
            updateDashboards();
            return true;
        }
        // The filter drawer sits at the end edge, so END is the gravity that opens it.
        if (item.getItemId() == R.id.action_filters) {
            mBinding.drawerLayout.openDrawer(GravityCompat.END);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setViewModels() {
        // Both providers use this activity's store, so the view models survive a rotation and keep
        // their LiveData values.
        mUpdateViewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
        mMyDashboardViewModel = new ViewModelProvider(this).get(MyDashboardViewModel.class);

        // When every chart of the dashboard has been downloaded and stored, the cards are drawn
        // from the local tables.
        mUpdateViewModel.getUpdateLiveData().observe(this, updated -> {
            // The value is a boxed Boolean; checking null first keeps the unboxing from throwing
            // and treats null like false.
            if (updated != null && updated) {
                mMyDashboardViewModel.getMyDashboardsFromDatabase();
            }
        });

        mUpdateViewModel.getThrowableLiveData().observe(this, throwable -> {
            if (throwable == null) {
                return;
            }
            // Any error ends the loading state; which layout appears depends only on whether the
            // failure is a ZeroDashboardsThrowable.
            showLoading(false);
            if (throwable instanceof ZeroDashboardsThrowable) {
                mBinding.layoutZeroDashboards.setVisibility(View.VISIBLE);
            } else {
                mBinding.contentNetworkError.setVisibility(View.VISIBLE);
            }
        });

        // Every payload the database read posts, including a null one, reaches showDashboard,
        // which shows the empty layout for null.
        mMyDashboardViewModel.getPayloadMutableLiveData().observe(this, this::showDashboard);
    }

    private void updateDashboards() {
        showLoading(true);
        // Both error layouts are hidden on each new download, so a previous failure does not stay
        // on screen behind the new result.
        mBinding.contentNetworkError.setVisibility(View.GONE);
        mBinding.layoutZeroDashboards.setVisibility(View.GONE);
        // The result comes back only through the observers set in setViewModels: a success leads
        // to showDashboard, a failure to the error layouts.
        mUpdateViewModel.getMyDashboardsFromCloud();
    }

    private void showLoading(boolean show) {
        // The spinner and the scrolling content are never visible together; passing true hides the
        // content.
        mBinding.contentLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.scrollViewContent.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showDashboard(MyDashboard dashboard) {
        showLoading(false);
        // Old cards are removed first, so a refresh or a new filter replaces the cards instead of
        // adding a second set below them.
        mBinding.linearLayoutContent.removeAllViews();
        if (dashboard == null || dashboard.getItems() == null || dashboard.getItems().isEmpty()) {
            mBinding.layoutZeroDashboards.setVisibility(View.VISIBLE);
            return;
        }
        // The stamp is the device's current time when the cards are drawn, in the short date and
        // time style of the default locale.
        mBinding.textViewDashDate.setText(String.format("%s %s", getString(R.string.last_update),
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date())));

        // Each item adds its card only when its view model delivers a payload; items of a type
        // without a card add nothing.
        for (MyDashboardItem item : dashboard.getItems()) {
            showChart(item);
        }
    }

    /**
     * Each item gets its own view model instance (keyed by the item id), so several charts of the
     * same kind each receive their own payload.
     */
    private void showChart(MyDashboardItem item) {
        // For an item with id 42 the key is dashboard_item_42, so every refresh returns the same
        // view model for that item rather than a new one.
        String key = "dashboard_item_" + item.getId();
        ViewModelProvider provider = new ViewModelProvider(this);
        // Bar, column and line items share BarChartViewModel, but each uses its own LiveData and
        // loader, so none of the three draws from another's payload.
        switch (item.getType()) {
            case Constants.CHART_TYPE_BAR: {
                BarChartViewModel viewModel = provider.get(key, BarChartViewModel.class);
                observeChart(viewModel.getBarPayloadMutableLiveData(), bar -> {
                    if (bar != null) {
                        // Each decorator receives the card area and openChart, whose id, type and
                        // title parameters match what FullscreenDashboardActivity is started with.
                        new HorizontalBarChartDecorator(this, mBinding.linearLayoutContent, bar, this::openChart)
                                .buildChart();
                    }
                });
                // Loading only after observeChart matters: observeChart sets the LiveData to null,
                // which would erase a payload set before it.
                viewModel.getBarChartBCLFromDatabase(item);
                break;
            }
            case Constants.CHART_TYPE_COLUMN: {
                BarChartViewModel viewModel = provider.get(key, BarChartViewModel.class);
                observeChart(viewModel.getColumnPayloadMutableLiveData(), bar -> {
                    if (bar != null) {
                        new VerticalBarChartDecorator(this, mBinding.linearLayoutContent, bar, this::openChart)
                                .buildChart();
                    }
                });
                viewModel.getColumnChartBCLFromDatabase(item);
                break;
            }
            case Constants.CHART_TYPE_LINE: {
                BarChartViewModel viewModel = provider.get(key, BarChartViewModel.class);
                observeChart(viewModel.getLinePayloadMutableLiveData(), bar -> {
                    if (bar != null) {
                        new LineChartDecorator(this, mBinding.linearLayoutContent, bar, this::openChart)
                                .buildChart();
                    }
                });
                viewModel.getLineChartBCLFromDatabase(item);
                break;
            }
            case Constants.CHART_TYPE_DONUT: {
                DonutChartViewModel viewModel = provider.get(key, DonutChartViewModel.class);
                observeChart(viewModel.getDonutPayloadMutableLiveData(), donut -> {
                    if (donut != null) {
                        new PieChartDecorator(this, mBinding.linearLayoutContent, donut, this::openChart)
                                .buildChart();
                    }
                });
                viewModel.getChartDonutFromDatabase(item);
                break;
            }
            case Constants.CHART_TYPE_GAUGE: {
                GaugeChartViewModel viewModel = provider.get(key, GaugeChartViewModel.class);
                observeChart(viewModel.getGaugePayloadMutableLiveData(), gauge -> {
                    if (gauge != null) {
                        new SpeedometerChartDecorator(this, mBinding.linearLayoutContent, gauge, false, this::openChart)
                                .buildChart();
                    }
                });
                viewModel.getLineGaugeFromDatabase(item);
                break;
            }
            case Constants.CHART_TYPE_NUMBER: {
                NumberChartViewModel viewModel = provider.get(key, NumberChartViewModel.class);
                observeChart(viewModel.getNumberPayloadMutableLiveData(), number -> {
                    if (number != null) {
                        new NumberChartDecorator(this, mBinding.linearLayoutContent, number, this::openChart)
                                .buildChart();
                    }
                });
                viewModel.getChartNumberFromDatabase(item);
                break;
            }
            case Constants.CHART_TYPE_COMBO: {
                ComboChartViewModel viewModel = provider.get(key, ComboChartViewModel.class);
                observeChart(viewModel.getComboPayloadMutableLiveData(), combo -> {
                    if (combo != null) {
                        new CombinedChartDecorator(this, mBinding.linearLayoutContent, combo, this::openChart)
                                .buildChart();
                    }
                });
                viewModel.getLineComboFromDatabase(item);
                break;
            }
            default:
                // Histograms and unknown types have no card.
                break;
        }
    }

    /**
     * The item's view model outlives an earlier drawing (a refresh or a filter downloads again):
     * its observer and its last chart are dropped, so each download draws the item's card once.
     */
    private <T> void observeChart(MutableLiveData<T> chart, Observer<T> draw) {
        chart.removeObservers(this);
        // Clearing before observing means the new observer first receives null, which every draw
        // lambda above skips, instead of the previous download's chart.
        chart.setValue(null);
        chart.observe(this, draw);
    }

    private void openChart(int id, int type, String title) {
        // The id, type and title come from the tapped card's decorator and are passed on
        // unchanged.
        FullscreenDashboardActivity.startActivityForResult(this, id, type, title, REQUEST_FULLSCREEN_DASHBOARD);
    }

    /**
     * Binds the drawer's filters to what PreferencesSession holds: the period position (5 is the
     * custom range, which shows the start and end dates), the custom dates, and the region,
     * checklist and user lists. "Filter" closes the drawer and downloads the dashboard again with
     * the new filters; "Clean" resets them.
     */
    private void setFilters() {
        // The stored position is applied before the listener is attached, and showCustomPeriod is
        // called directly so the date row matches it when the screen opens.
        int period = PreferencesSession.getIntPreference(PreferencesSession.KEY_FILTER_PERIOD);
        mBinding.spinnerCustomPeriod.setSelection(period);
        showCustomPeriod(period);
        mBinding.spinnerCustomPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each change is saved at once, not when Filter is pressed, so a period picked but
                // not applied is still used by the next refresh.
                PreferencesSession.setIntPreference(PreferencesSession.KEY_FILTER_PERIOD, position);
                showCustomPeriod(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        setDateFilter(mBinding.editTextStartPeriod, PreferencesSession.KEY_FILTER_STARTDATE);
        setDateFilter(mBinding.editTextFinishPeriod, PreferencesSession.KEY_FILTER_ENDDATE);

        // The title passed in becomes the dialog's title for that list; the key decides which
        // local table fills it.
        setListFilter(mBinding.linearLayoutRegion, mBinding.textViewRegion,
                PreferencesSession.KEY_FILTER_REGION, getString(R.string.region));
        setListFilter(mBinding.linearLayoutChecklist, mBinding.textViewChecklist,
                PreferencesSession.KEY_FILTER_CHECKLIST, getString(R.string.checklists));
        setListFilter(mBinding.linearLayoutUser, mBinding.textViewUser,
                PreferencesSession.KEY_FILTER_USER, getString(R.string.responsible));

        // Filter saves nothing itself, since every control has already written its value; it only
        // closes the drawer and downloads.
        mBinding.buttonFilter.setOnClickListener(view -> {
            mBinding.drawerLayout.closeDrawer(GravityCompat.END);
            updateDashboards();
        });
        mBinding.buttonClean.setOnClickListener(view -> cleanFilters());
    }

    private void showCustomPeriod(int period) {
        // Position 5 shows the start and end date row; any other position, including 0 after a
        // clean, hides it.
        mBinding.linearLayoutCustomPeriod.setVisibility(period == 5 ? View.VISIBLE : View.GONE);
    }

    private void setDateFilter(EditText editText, String key) {
        showDate(editText, PreferencesSession.getLongPreference(key));
        // Not focusable, so a tap opens the date picker instead of the keyboard, and the text
        // changes only through the picker.
        editText.setFocusable(false);
        editText.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            long stored = PreferencesSession.getLongPreference(key);
            // With 0 stored the picker opens on today's date; otherwise it opens on the stored
            // day.
            if (stored > 0) {
                calendar.setTimeInMillis(stored);
            }
            new DatePickerDialog(this, (picker, year, month, dayOfMonth) -> {
                // Only year, month and day are set on a fresh Calendar, so the stored instant
                // keeps the current hour and minute rather than midnight.
                Calendar selected = Calendar.getInstance();
                selected.set(year, month, dayOfMonth);
                // The picker's month is zero-based, as Calendar expects, so it is passed through
                // without adjustment.
                PreferencesSession.setLongPreference(key, selected.getTimeInMillis());
                showDate(editText, selected.getTimeInMillis());
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                    .show();
        });
    }

    /**
     * A stored 0 means no date, which the chart requests send as no date at all.
     */
    private void showDate(EditText editText, long timestamp) {
        // For example, 0 shows the default string, while any positive millisecond value shows its
        // date in the short style of the default locale.
        editText.setText(timestamp > 0
                ? DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(timestamp))
                : getString(R.string.string_default));
    }

    private void setListFilter(View line, TextView label, String key, String title) {
        // The label is filled once at setup from the tables and the stored selection; after that
        // it changes only through the dialog's OK or Clean, or through cleanFilters.
        showSelected(label, getItemDashs(key));
        line.setOnClickListener(view -> {
            // The list is rebuilt on every tap, so rows added to the local tables since the last
            // open appear, and the adapter and both handlers share these same objects.
            List<ItemDash> items = getItemDashs(key);
            mFilterDialog = DialogFilter.Builder(getSupportFragmentManager(), 0)
                    .setTitle(title)
                    .setItemDashs(items)
                    .setMultipleAdapter(new MultipleAdapter(items, new MultipleAdapter.ClickListner() {
                        // The check box takes no touches itself: tapping the row toggles it, and
                        // the change marks the item.
                        @Override
                        public void selectedPosition(int position, CheckBox checkBox) {
                            checkBox.setChecked(!checkBox.isChecked());
                        }

                        @Override
                        public void onCheckedChanged(ItemDash item, boolean status) {
                            // Marks the shared object only; nothing is stored until OK, so closing
                            // the dialog another way drops the changes, because the next open
                            // reloads from preferences.
                            item.setSelected(status);
                        }
                    }))
                    .setOnOkClickListener(ok -> {
                        // OK stores the selection and updates the label but does not download; a
                        // new download starts only through Filter or refresh.
                        saveItemDashs(key, items);
                        showSelected(label, items);
                        mFilterDialog.dismiss();
                    })
                    .setOnCleanClickListener(clean -> {
                        // Clean clears only this one list, unlike the drawer's Clean button, which
                        // resets every filter.
                        for (ItemDash item : items) {
                            item.setSelected(false);
                        }
                        saveItemDashs(key, items);
                        showSelected(label, items);
                        mFilterDialog.dismiss();
                    })
                    .show();
        });
    }

    /**
     * The key's list, built from what the update stored (regions, checklists, responsibles), with
     * the entries selected under the key kept selected by id.
     */
    private List<ItemDash> getItemDashs(String key) {
        // With nothing stored yet the JSON is null, so no id counts as selected.
        String json = PreferencesSession.getStringPreference(key, null);
        List<ItemDash> stored = json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<ItemDash>>() {
        }.getType());
        List<Integer> selected = new ArrayList<>();
        // Only the ids are kept from the stored list; names and rows come fresh from the tables
        // below.
        if (stored != null) {
            for (ItemDash item : stored) {
                if (item.isSelected()) {
                    selected.add(item.getId());
                }
            }
        }
        List<ItemDash> items = new ArrayList<>();
        try {
            // Example: stored selected ids 3 and 7 with a table holding 3 and 9 give row 3
            // selected and row 9 unselected, and id 7 is dropped.
            if (PreferencesSession.KEY_FILTER_REGION.equals(key)) {
                for (Region region : new RegionLocalRepository().getRegions()) {
                    items.add(new ItemDash(region.getId(), region.getName(), selected.contains(region.getId())));
                }
            } else if (PreferencesSession.KEY_FILTER_CHECKLIST.equals(key)) {
                for (Checklist checklist : new ChecklistLocalRepository().getChecklists()) {
                    items.add(new ItemDash(checklist.getId(), checklist.getName(), selected.contains(checklist.getId())));
                }
            } else {
                // Any key other than region or checklist, including the user key, is filled from
                // the responsibles table.
                for (Responsible responsible : new ResponsibleLocalRepository().getDao().queryForAll()) {
                    items.add(new ItemDash(responsible.getId(), responsible.getName(), selected.contains(responsible.getId())));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Each call writes the rebuilt list back, so just opening the screen or a dialog refreshes
        // the stored list to match the tables.
        saveItemDashs(key, items);
        return items;
    }

    private void saveItemDashs(String key, List<ItemDash> items) {
        PreferencesSession.setStringPreference(key, new Gson().toJson(items));
    }

    /**
     * Shows the selected names, or the default text when none is selected.
     */
    private void showSelected(TextView label, List<ItemDash> items) {
        // Names are joined in list order with a comma and a space; for example, North and South
        // become North, South.
        StringBuilder names = new StringBuilder();
        for (ItemDash item : items) {
            if (item.isSelected()) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(item.getName());
            }
        }
        label.setText(names.length() > 0 ? names.toString() : getString(R.string.string_default));
    }

    private void cleanFilters() {
        // Period 0 and dates of 0 are the same values the drawer shows as its defaults.
        PreferencesSession.setIntPreference(PreferencesSession.KEY_FILTER_PERIOD, 0);
        PreferencesSession.setLongPreference(PreferencesSession.KEY_FILTER_STARTDATE, 0L);
        PreferencesSession.setLongPreference(PreferencesSession.KEY_FILTER_ENDDATE, 0L);
        for (String key : new String[]{PreferencesSession.KEY_FILTER_REGION,
                PreferencesSession.KEY_FILTER_CHECKLIST, PreferencesSession.KEY_FILTER_USER}) {
            // Each list is rebuilt from its table before being cleared, so the stored lists end up
            // holding every current row, none selected.
            List<ItemDash> items = getItemDashs(key);
            for (ItemDash item : items) {
                item.setSelected(false);
            }
            saveItemDashs(key, items);
        }
        // Nothing is downloaded here; the cleared filters take effect on the next Filter press or
        // refresh.
        mBinding.spinnerCustomPeriod.setSelection(0);
        showCustomPeriod(0);
        showDate(mBinding.editTextStartPeriod, 0L);
        showDate(mBinding.editTextFinishPeriod, 0L);
        // Empty lists are enough to show the default text, so the tables are not read again for
        // the labels.
        showSelected(mBinding.textViewRegion, new ArrayList<>());
        showSelected(mBinding.textViewChecklist, new ArrayList<>());
        showSelected(mBinding.textViewUser, new ArrayList<>());
    }
}
