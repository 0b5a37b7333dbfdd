/*
 * Lists the checklists available for a unit and starts the chosen one. onCreate reads the unit id
 * and optional Sienge type, observes the view model's checklist LiveData and then asks it to load.
 * showChecklists converts each emitted list into UI models for the adapter. A click looks the
 * checklist up again in the view model and captures the location first when either location flag
 * is set. It then either opens the survey dialog or starts ChecklistActivity directly, and the
 * dialog calls back into onSatisfactionSurveyMethod with the chosen index.
 */
package br.com.rz2.checklistfacil.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;


import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.ActivityChecklistListBinding;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ChecklistListRecycleViewAdapter;
import br.com.rz2.checklistfacil.adapter.ChecklistUiModel;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.SelectSatisfactionSurveyDialog;
import br.com.rz2.checklistfacil.viewmodel.ChecklistListViewModel;

import location.LocationCaptor;

import java.util.List;

/**
 * The checklists that can be applied in one unit (or, for a Sienge flow, the checklists of one
 * Sienge type). Picking one starts it in the checklist screen, after capturing the location when
 * the checklist requires it; a satisfaction survey first asks how it is applied.
 */
public class ChecklistListActivity extends BaseActivity implements
        ChecklistListRecycleViewAdapter.ChecklistListener,
        SelectSatisfactionSurveyDialog.SelectSatisfactionSurveyDelegate {

    private static final String EXTRA_UNIT_ID = "extra_unit_id";
    private static final String EXTRA_SIENGE_TYPE = "extra_sienge_type";

    private ActivityChecklistListBinding binding;
    private ChecklistListViewModel viewModel;
    private ChecklistListRecycleViewAdapter adapter;
    private int unitId;
    private int siengeType;

    public static void startActivity(Context context, int unitId) {
        Intent intent = new Intent(context, ChecklistListActivity.class);
        intent.putExtra(EXTRA_UNIT_ID, unitId);
        context.startActivity(intent);
    }

    public static void startActivityFromSienge(Context context, int unitId, int siengeType) {
        Intent intent = new Intent(context, ChecklistListActivity.class);
        intent.putExtra(EXTRA_UNIT_ID, unitId);
        intent.putExtra(EXTRA_SIENGE_TYPE, siengeType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_checklist_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        setupToolbar();

        unitId = getIntent().getIntExtra(EXTRA_UNIT_ID, 0);
        // startActivity never sets this extra, so the default of -1 is what tells it apart from
        // startActivityFromSienge; a caller passing type 0 still gets the filtered list.
        siengeType = getIntent().getIntExtra(EXTRA_SIENGE_TYPE, -1);

        adapter = new ChecklistListRecycleViewAdapter(R.layout.simple_row, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(ChecklistListViewModel.class);
        // The observer is registered before loadChecklists and is tied to this activity's
        // lifecycle, so results are delivered only while the activity is active.
        viewModel.getChecklistsMutableData().observe(this, this::showChecklists);
        // A Sienge type of -1 means the plain list; any other value lists that type only.
        viewModel.loadChecklists(unitId, siengeType >= 0, siengeType);
    }

    private void showChecklists(List<Checklist> checklists) {
        // The view model converts the entities and the adapter holds only UI models, so clicks map
        // back to entities by id.
        adapter.swap(viewModel.convertChecklistsToUiModel(checklists));
    }

    /**
     * Returning true lets the list take the next click.
     */
    @Override
    public boolean onChecklistItemClicked(ChecklistUiModel checklistUiModel) {
        // A checklist no longer found by id is ignored without any message.
        Checklist checklist = viewModel.getChecklistById(checklistUiModel.getId());
        if (checklist == null) {
            return true;
        }
        // Either flag routes through location capture; a checklist with neither starts with null
        // coordinates and address.
        if (checklist.isGpsRequired() || checklist.isBlocksStartOutsidePerimeter()) {
            captureLocationAndStart(checklist);
        } else {
            startOrAskSurveyMethod(checklist, null, null, null);
        }
        return true;
    }

    @Override
    public void showDepartmentLinkBlockAlert() {
        dismissAlertDialogFragment();
        // Any open alert is dismissed first and the new dialog is kept in mAlertDialogCustom, so
        // this screen tracks one alert at a time.
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(R.drawable.ill_popups)
                .setTitle(getString(R.string.label_departments))
                .setPositiveAction(getString(R.string.alright), (dialog, which) -> dialog.dismiss())
                .setPositiveButtonTextColor(Color.GRAY)
                .show();
    }

    private void captureLocationAndStart(Checklist checklist) {
        LocationCaptor captor = new LocationCaptor(this);
        // The loading dialog stays up until one of the listener callbacks below dismisses it.
        showLoadingDialog();
        captor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                dismissLoadingDialog();
                String addressText = null;
                // A null address makes this call throw; the exception is logged and the checklist
                // still starts with its coordinates and a null address text.
                try {
                    addressText = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startOrAskSurveyMethod(checklist, latitude, longitude, addressText);
            }

            @Override
            public void onLocationFailed() {
                // On failure the checklist is not started at all; the user only sees the alert.
                dismissLoadingDialog();
                dismissAlertDialogFragment();
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(R.drawable.ic_location_on_24px)
                        .setTitle(getString(R.string.location_not_found))
                        .setSubTitle(getString(R.string.this_checklist_requires_location))
                        .setPositiveAction(getString(R.string.ok_got_it), (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
    }

    private void startOrAskSurveyMethod(Checklist checklist, String latitude, String longitude, String address) {
        // The dialog is given the location values, and onSatisfactionSurveyMethod receives
        // location values from it together with the chosen index.
        if (checklist.isSatisfactionSurvey()) {
            new SelectSatisfactionSurveyDialog(this, checklist, latitude, longitude, address).show();
            return;
        }
        // Only the checklist id, unit id, location and category-score flag vary here; the zeros
        // and false are fixed for this entry point.
        ChecklistActivity.startActivityFromWorkflow(this, checklist.getId(), 0, unitId, 0, latitude, longitude, address,
                false, checklist.isShowCategoryScore());
    }

    @Override
    public void onSatisfactionSurveyMethod(int index, Checklist checklist, String checklistLatitude, String checklistLongitude, String checklistGeography) {
        // Same arguments as the direct start in startOrAskSurveyMethod, plus the survey method
        // index picked in the dialog.
        ChecklistActivity.startActivityFromSatisfactionSurvey(this, checklist.getId(), 0, unitId, 0, checklistLatitude,
                checklistLongitude, checklistGeography, false, checklist.isShowCategoryScore(), index);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
