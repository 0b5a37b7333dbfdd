package br.com.rz2.checklistfacil.dashboards.activity;

import app.ui.binding.ToolbarRowBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.j0_2;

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
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.google.android.material.snackbar.Snackbar;

public class FullscreenDashboardActivity extends BaseActivity {

    /**
     * Extra keys shared by startActivityForResult and onCreate; both sides must use the same
     * constants.
     */
    public static String EXTRA_ID = "param_id";
    public static String EXTRA_TYPE = "param_type";
    public static String EXTRA_NAME = "param_name";
    private ToolbarRowBinding mBinding;

    /**
     * type selects the loader in onCreate: 1 bar, 2 column, 3 line, 4 donut, 5 gauge, 6 number, 7
     * combo, 8 histogram. Any other value sets only the title.
     */
    public static void startActivityForResult(Activity activity, int id, int type, String name, int request) {
        // An explicit intent needs only the target class, so the application context serves here
        // while the caller activity still launches it.
        Intent intent = new Intent(MyApplication.getAppContext(), FullscreenDashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_NAME, name);
        activity.startActivityForResult(intent, request);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.toolbar_row;
    }

    @Override
    protected void onConfigActionBar(androidx.appcompat.app.a_2 supportActionBar) {
        super.onConfigActionBar(supportActionBar);
        supportActionBar.u(true);
        supportActionBar.t(true);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // mBinding must be set before the colour step and the loaders, which all draw into its
        // containers.
        mBinding = (ToolbarRowBinding) androidx.databinding.f_2.h(this, getLayoutResource());

        String color = SessionManager.getSystemColor();
        // The colour is applied only to a string longer than three characters. For example, "#FFF"
        // (4) is applied, but "FFF" (3), empty or null keep the default look.
        if (color != null && color.length() > 3) {
            new ScreenUtils(color, getWindow())
                    .changeColor(getSupportActionBar(), mBinding.headerInclude.rowContainer);
        }

        Bundle extra = getIntent().getExtras();
        // Without extras nothing is loaded, not even the title.
        if (extra != null) {
            // A missing id or type defaults to 0; type 0 matches no case, so no chart loads.
            int valueId = extra.getInt(EXTRA_ID, 0);
            int valueType = extra.getInt(EXTRA_TYPE, 0);
            String valueName = extra.getString(EXTRA_NAME, "");
            getSupportActionBar().z(valueName);

            switch (valueType) {
                case 1:
                case 2:
                case 3:
                    // Types 1 to 3 share one view model, and the type picks bar, column or line
                    // inside loadBarChartFromDatabase.
                    loadBarChartFromDatabase(valueId, valueType);
                    break;
                case 4:
                    loadDonutChartFromDatabase(valueId);
                    break;
                case 8:
                    loadHistogramChartFromDatabase(valueId);
                    break;
                case 6:
                    loadNumberChartFromDatabase(valueId);
                    break;
                case 5:
                    loadGaugeChartFromDatabase(valueId);
                    break;
                case 7:
                    loadComboChartFromDatabase(valueId);
                    break;
            }
        }
    }

    private void loadNumberChartFromDatabase(int chartId) {
        // The payload and error observers are attached before the query starts, as in every loader
        // here.
        NumberChartViewModel viewModel = j0_2.a(FullscreenDashboardActivity.this).b(NumberChartViewModel.class);
        viewModel.getNumberPayloadMutableLiveData().i(FullscreenDashboardActivity.this, number -> {
            // A null payload is ignored and leaves the container unchanged.
            if(number == null) {
                return;
            }
            new NumberChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, number, null)
                    .buildChart();
        });

        viewModel.getNumberThrowableMutableLiveData().i(FullscreenDashboardActivity.this, throwable -> {
            // On error, the failure is logged, a generic message is shown, and no chart is built.
            throwable.printStackTrace();
            Snackbar.l0(null, getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).V();
        });

        viewModel.getChartNumberFromDatabase(chartId);
    }

    private void loadGaugeChartFromDatabase(int chartId) {
        GaugeChartViewModel viewModel = j0_2.a(FullscreenDashboardActivity.this).b(GaugeChartViewModel.class);
        viewModel.getGaugePayloadMutableLiveData().i(FullscreenDashboardActivity.this, gauge -> {
            // A null payload is ignored and leaves the container unchanged.
            if(gauge == null) {
                return;
            }
            new SpeedometerChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, gauge, false, null)
                    .buildChart();
        });

        viewModel.getGaugeThrowableMutableLiveData().i(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.l0(null, getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).V();
        });

        viewModel.getLineGaugeFromDatabase(chartId);
    }

    private void loadHistogramChartFromDatabase(int chartId) {

    }

    private void loadDonutChartFromDatabase(int chartId) {
        DonutChartViewModel viewModel = j0_2.a(FullscreenDashboardActivity.this).b(DonutChartViewModel.class);
        viewModel.getDonutPayloadMutableLiveData().i(FullscreenDashboardActivity.this, donut -> {
            // A null payload is ignored and leaves the container unchanged.
            if(donut == null) {
                return;
            }
            new PieChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, donut, null)
                    .buildChart();
        });

        viewModel.getDonutThrowableMutableLiveData().i(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.l0(null, getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).V();
        });

        viewModel.getChartDonutFromDatabase(chartId);
    }

    private void loadBarChartFromDatabase(int chartId, int type) {
        BarChartViewModel viewModel = j0_2.a(FullscreenDashboardActivity.this).b(BarChartViewModel.class);
        // Each payload has its own observer and decorator: bar uses horizontal bars, column uses
        // vertical bars, line uses a line chart.
        viewModel.getBarPayloadMutableLiveData().i(FullscreenDashboardActivity.this, bar -> {
            if(bar == null) {
                return;
            }
            new HorizontalBarChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, bar, null)
                    .buildChart();
        });

        viewModel.getColumnPayloadMutableLiveData().i(FullscreenDashboardActivity.this, bar -> {
            if(bar == null) {
                return;
            }
            new VerticalBarChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, bar, null)
                    .buildChart();
        });

        viewModel.getLinePayloadMutableLiveData().i(FullscreenDashboardActivity.this, bar -> {
            if(bar == null) {
                return;
            }
            new LineChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, bar, null)
                    .buildChart();
        });

        viewModel.getBarThrowableMutableLiveData().i(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.l0(null, getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).V();
        });

        // Only the query for the given type starts; a type outside 1 to 3 starts nothing.
        switch (type) {
            case 1:
                viewModel.getBarChartBCLFromDatabase(chartId);
                break;
            case 2:
                viewModel.getColumnChartBCLFromDatabase(chartId);
                break;
            case 3:
                viewModel.getLineChartBCLFromDatabase(chartId);
                break;
        }
    }

    private void loadComboChartFromDatabase(int chartId) {
        ComboChartViewModel viewModel = j0_2.a(FullscreenDashboardActivity.this).b(ComboChartViewModel.class);
        viewModel.getComboPayloadMutableLiveData().i(FullscreenDashboardActivity.this, combo -> {
            // A null payload is ignored and leaves the container unchanged.
            if(combo == null) {
                return;
            }
            new CombinedChartDecorator(FullscreenDashboardActivity.this, mBinding.rowContainer, combo, null)
                    .buildChart();
        });

        viewModel.getComboThrowableMutableLiveData().i(FullscreenDashboardActivity.this, throwable -> {
            throwable.printStackTrace();
            Snackbar.l0(null, getResources().getString(R.string.error_unexpected_message), Snackbar.LENGTH_SHORT).V();
        });

        viewModel.getLineComboFromDatabase(chartId);
    }
}
