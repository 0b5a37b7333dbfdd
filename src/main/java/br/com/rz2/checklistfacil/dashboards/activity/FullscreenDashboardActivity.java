/*
 * Shows one dashboard chart full screen. A caller starts it with a chart id, a chart type and a
 * title, and onCreate picks the loader for that type. Each loader gets the type's activity-scoped
 * view model and observes its payload LiveData, building the matching chart decorator into the
 * binding's row container. It also observes an error LiveData to show a snackbar, and only after
 * that asks the view model to read the chart from the database. The binding created in onCreate is
 * shared by every observer, so it must exist before any loader runs.
 */
package br.com.rz2.checklistfacil.dashboards.activity;

import app.ui.binding.ToolbarRowBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.dashboards.decorators.CombinedChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.HorizontalBarChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.LineChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.NumberChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.PieChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.SpeedometerChartDecorator;
import br.com.rz2.checklistfacil.dashboards.decorators.VerticalBarChartDecorator;
import br.com.rz2.checklistfacil.dashboards.viewModel.BarChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.ComboChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.DonutChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.GaugeChartViewModel;
import br.com.rz2.checklistfacil.dashboards.viewModel.NumberChartViewModel;
import br.com.rz2.checklistfacil.dashboards.utils.Constants;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.google.android.material.snackbar.Snackbar;

public class FullscreenDashboardActivity extends BaseActivity {

    /**
     * The three extra keys are written by startActivityForResult and read back in onCreate; both
     * sides must use the same fields for the values to arrive.
     */
    public static String EXTRA_ID = "param_id";
    public static String EXTRA_TYPE = "param_type";
    public static String EXTRA_NAME = "param_name";
    /**
     * Assigned in onCreate before any loader runs. Chart observers draw into its rowContainer, and
     * error snackbars anchor on its root.
     */
    private ToolbarRowBinding mBinding;

    /**
     * The intent is built from the application context, not from the given activity. request is
     * the code that activity receives back in onActivityResult.
     */
    public static void startActivityForResult(Activity activity, int id, int type, String name, int request) {
        Intent intent = new Intent(MyApplication.getAppContext(), FullscreenDashboardActivity.class);
        // With CLEAR_TOP, if an instance of this activity already exists in the task, the
        // activities above it are closed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_NAME, name);
        activity.startActivityForResult(intent, request);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fullscreen_dashboard;
    }

    @Override
    protected void onConfigActionBar(ActionBar supportActionBar) {
        // Enabling both home and up makes the toolbar show a back arrow.
        super.onConfigActionBar(supportActionBar);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // The binding comes from the same layout id that getLayoutResource returns, giving typed
        // access to the header toolbar and the row container.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());

        String color = SessionManager.getSystemColor();
        // The system color is applied only when it is longer than three characters, so null, empty
        // or a value such as "#FF" keeps the default toolbar colors.
        if (color != null && color.length() > 3) {
            new ScreenUtils(color, getWindow())
                    .changeColor(getSupportActionBar(), mBinding.headerInclude.toolbar);
        }

        Bundle extra = getIntent().getExtras();
        // Without extras nothing is loaded and the title is left unchanged.
        if (extra != null) {
            // Missing keys fall back to id 0, type 0 and an empty title. A type that matches none
            // of the cases below loads no chart.
            int valueId = extra.getInt(EXTRA_ID, 0);
            int valueType = extra.getInt(EXTRA_TYPE, 0);
            String valueName = extra.getString(EXTRA_NAME, "");
            getSupportActionBar().setTitle(valueName);

            // Bar, column and line share one loader that also receives the type, because the type
            // decides which query it starts. Each other type has a loader of its own.
            switch (valueType) {
                case Constants.CHART_TYPE_BAR:
                case Constants.CHART_TYPE_COLUMN:
                case Constants.CHART_TYPE_LINE:
                    loadBarChartFromDatabase(valueId, valueType);
                    break;
                case Constants.CHART_TYPE_DONUT:
                    loadDonutChartFromDatabase(valueId);
                    break;
                case Constants.CHART_TYPE_HISTOGRAM:
                    loadHistogramChartFromDatabase(valueId);
                    break;
                case Constants.CHART_TYPE_NUMBER:
                    loadNumberChartFromDatabase(valueId);
                    break;
                case Constants.CHART_TYPE_GAUGE:
                    loadGaugeChartFromDatabase(valueId);
                    break;
                case Constants.CHART_TYPE_COMBO:
                    loadComboChartFromDatabase(valueId);
                    break;
            }
        }
    }

    private void loadNumberChartFromDatabase(int chartId) {
        // Providers scoped to this activity return the same view model after recreation, such as a
        // rotation, so its LiveData are observed again rather than rebuilt.
        NumberChartViewModel viewModel = new ViewModelProvider(FullscreenDashboardActivity.this).get(NumberChartViewModel.class);
        // A null payload is skipped; each non-null payload builds a new NumberChartDecorator in
        // the row container.
        viewModel.getNumberPayloadMutableLiveData().observe(FullscreenDashboardActivity.this, number -> {
            if(number == null) {
                return;
            }
            // Every decorator in this activity receives null as its last argument.
            new NumberChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, number, null)
                    .buildChart();
        });

        // On an error the stack trace is printed and a short generic message is shown; the row
        // container is left as it was.
        viewModel.getNumberThrowableMutableLiveData().observe(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.make(mBinding.getRoot(), getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).show();
        });

        // The fetch is requested only after both observers are attached, so its payload or its
        // error has a listener waiting.
        viewModel.getChartNumberFromDatabase(chartId);
    }

    private void loadGaugeChartFromDatabase(int chartId) {
        GaugeChartViewModel viewModel = new ViewModelProvider(FullscreenDashboardActivity.this).get(GaugeChartViewModel.class);
        viewModel.getGaugePayloadMutableLiveData().observe(FullscreenDashboardActivity.this, gauge -> {
            if(gauge == null) {
                return;
            }
            // The speedometer decorator takes an extra boolean, and it is false here.
            new SpeedometerChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, gauge, false, null)
                    .buildChart();
        });

        viewModel.getGaugeThrowableMutableLiveData().observe(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.make(mBinding.getRoot(), getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).show();
        });

        // The gauge fetch starts after its payload and error observers are registered, the same
        // order as the other loaders.
        viewModel.getLineGaugeFromDatabase(chartId);
    }

    private void loadHistogramChartFromDatabase(int chartId) {

    }

    private void loadDonutChartFromDatabase(int chartId) {
        DonutChartViewModel viewModel = new ViewModelProvider(FullscreenDashboardActivity.this).get(DonutChartViewModel.class);
        // A donut payload is drawn with PieChartDecorator, and nulls are ignored.
        viewModel.getDonutPayloadMutableLiveData().observe(FullscreenDashboardActivity.this, donut -> {
            if(donut == null) {
                return;
            }
            new PieChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, donut, null)
                    .buildChart();
        });

        viewModel.getDonutThrowableMutableLiveData().observe(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.make(mBinding.getRoot(), getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).show();
        });

        viewModel.getChartDonutFromDatabase(chartId);
    }

    /**
     * Three payload LiveData are observed, one per chart shape, plus a single error LiveData
     * shared by all three. The switch at the end starts only the query for the given type.
     */
    private void loadBarChartFromDatabase(int chartId, int type) {
        BarChartViewModel viewModel = new ViewModelProvider(FullscreenDashboardActivity.this).get(BarChartViewModel.class);
        viewModel.getBarPayloadMutableLiveData().observe(FullscreenDashboardActivity.this, bar -> {
            if(bar == null) {
                return;
            }
            // Bar payloads are drawn as horizontal bars.
            new HorizontalBarChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, bar, null)
                    .buildChart();
        });

        viewModel.getColumnPayloadMutableLiveData().observe(FullscreenDashboardActivity.this, bar -> {
            if(bar == null) {
                return;
            }
            // Column payloads are drawn as vertical bars.
            new VerticalBarChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, bar, null)
                    .buildChart();
        });

        viewModel.getLinePayloadMutableLiveData().observe(FullscreenDashboardActivity.this, bar -> {
            if(bar == null) {
                return;
            }
            // Line payloads go through the same null check and are drawn with LineChartDecorator.
            new LineChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, bar, null)
                    .buildChart();
        });

        viewModel.getBarThrowableMutableLiveData().observe(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.make(mBinding.getRoot(), getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).show();
        });

        // A type other than bar, column or line starts no query; onCreate only calls this method
        // for those three types.
        switch (type) {
            case Constants.CHART_TYPE_BAR:
                viewModel.getBarChartBCLFromDatabase(chartId);
                break;
            case Constants.CHART_TYPE_COLUMN:
                viewModel.getColumnChartBCLFromDatabase(chartId);
                break;
            case Constants.CHART_TYPE_LINE:
                viewModel.getLineChartBCLFromDatabase(chartId);
                break;
        }
    }

    private void loadComboChartFromDatabase(int chartId) {
        ComboChartViewModel viewModel = new ViewModelProvider(FullscreenDashboardActivity.this).get(ComboChartViewModel.class);
        // A combo payload is drawn with CombinedChartDecorator, and nulls are ignored.
        viewModel.getComboPayloadMutableLiveData().observe(FullscreenDashboardActivity.this, combo -> {
            if(combo == null) {
                return;
            }
            new CombinedChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, combo, null)
                    .buildChart();
        });

        viewModel.getComboThrowableMutableLiveData().observe(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.make(mBinding.getRoot(), getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).show();
        });

        // The combo fetch runs last, once both observers are in place.
        viewModel.getLineComboFromDatabase(chartId);
    }
}
