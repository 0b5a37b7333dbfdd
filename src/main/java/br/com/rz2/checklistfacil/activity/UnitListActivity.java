/*
 * Lists units for the user to pick and, on a tap, stores that unit's checklists locally before
 * opening its checklist list. onCreate reads three launch flags from the intent into fields, wires
 * the adapter and the view model, then calls loadUnits. Every list the view model publishes
 * reaches showUnits, which swaps the adapter rows and toggles the empty view. The same flags are
 * reused by each reload and by onUnitClicked, so they must be read before the first loadUnits
 * call.
 */
package br.com.rz2.checklistfacil.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.UnitAdapter;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.UnitChecklistBL;
import br.com.rz2.checklistfacil.databinding.ActivityUnitsListBinding;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.viewmodel.UnitsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The unit list of the main screen's apply flow (the screen used while the compose unit list is
 * off): the user picks the unit, its checklists are stored locally and the checklist list of that
 * unit opens. Opened from the QR code reader, it lists only the units that have no QR code.
 */
public class UnitListActivity extends BaseActivity implements UnitAdapter.UnitItemClickListener {

    /**
     * Intent extra keys shared by both start methods and onCreate; a key written under one name
     * and read under another falls back to the defaults in onCreate.
     */
    private static final String EXTRA_WITHOUT_QRCODE_ONLY = "extra_without_qrcode_only";
    private static final String EXTRA_SIENGE = "extra_sienge";
    private static final String EXTRA_SIENGE_TYPE = "extra_sienge_type";

    private ActivityUnitsListBinding binding;
    private UnitsViewModel unitsViewModel;
    private UnitAdapter unitAdapter;
    private boolean showWithoutQrCodeOnly;
    private boolean isSienge;
    private int siengeType;

    public static void startActivity(Context context, boolean showWithoutQrCodeOnly) {
        Intent intent = new Intent(context, UnitListActivity.class);
        intent.putExtra(EXTRA_WITHOUT_QRCODE_ONLY, showWithoutQrCodeOnly);
        context.startActivity(intent);
    }

    /**
     * Like startActivity, but also marks the launch with EXTRA_SIENGE and carries siengeType,
     * which onCreate reads back and onUnitClicked forwards to ChecklistListActivity.
     */
    public static void startActivityFromSienge(Context context, boolean showWithoutQrCodeOnly, int siengeType) {
        Intent intent = new Intent(context, UnitListActivity.class);
        intent.putExtra(EXTRA_WITHOUT_QRCODE_ONLY, showWithoutQrCodeOnly);
        intent.putExtra(EXTRA_SIENGE, true);
        intent.putExtra(EXTRA_SIENGE_TYPE, siengeType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_units_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated from getLayoutResource, so the layout and the binding class must
        // stay in step; setHandlers exposes this activity to the layout's bindings.
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        binding.setHandlers(this);
        setSupportActionBar(binding.actionBar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Missing extras fall back to false, false and -1, so a plain startActivity launch runs
        // the non-sienge path with siengeType -1.
        showWithoutQrCodeOnly = getIntent().getBooleanExtra(EXTRA_WITHOUT_QRCODE_ONLY, false);
        isSienge = getIntent().getBooleanExtra(EXTRA_SIENGE, false);
        siengeType = getIntent().getIntExtra(EXTRA_SIENGE_TYPE, -1);

        // The adapter starts empty and is filled only by showUnits once the view model publishes.
        unitAdapter = new UnitAdapter(new ArrayList<>(), R.layout.row_list_unit, this);
        binding.unitsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.unitsRecyclerView.setAdapter(unitAdapter);
        // Clearing filters simply reruns loadUnits, whose query and ids are fixed, so the list
        // returns to its launch state.
        binding.buttonCleanFilters.setOnClickListener(view -> loadUnits());

        unitsViewModel = new ViewModelProvider(this).get(UnitsViewModel.class);
        // Every value the view model publishes, including each reload, replaces the rows through
        // showUnits; the observer is bound to this activity's lifecycle.
        unitsViewModel.getMutableData().observe(this, this::showUnits);
        loadUnits();
    }

    /**
     * Always asks for one page of at most 1000 units from offset 0, with an empty query and every
     * id 0; only the three intent flags vary between launches.
     */
    private void loadUnits() {
        // The view model hands its arguments on to UnitLocalRepository.getUnits as (query, regionId,
        // unitTypeId, countryId, stateId, cityId, limit, offset, withoutQrCodeOnly, isSienge, siengeType),
        // as WorkflowUnitsActivity loads them.
        unitsViewModel.retrieveUnits("", 0, 0, 0, 0, 0, 1000L, 0L, showWithoutQrCodeOnly, isSienge, siengeType);
    }

    /**
     * Null lists and null entries are dropped before the swap, so a null result shows the empty
     * view; for example, a result of [u1, null] shows one row.
     */
    private void showUnits(List<Unit> units) {
        List<Unit> shown = new ArrayList<>();
        if (units != null) {
            for (Unit unit : units) {
                if (unit != null) {
                    shown.add(unit);
                }
            }
        }
        unitAdapter.swap(shown);
        // The empty message and the list are set to opposite visibilities, so exactly one of them
        // shows.
        binding.linearLayoutNoUnitsFound.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.unitsRecyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The unit's checklists are stored before the checklist list opens, as the compose list does.
     */
    @Override
    public void onUnitClicked(Unit unit) {
        // Any exception while storing or opening is printed and swallowed, so the user stays on
        // this list; the checklist list opens only if persistUnitCkecklist returned without
        // throwing.
        try {
            UnitBL unitBL = new UnitBL(new UnitLocalRepository());
            unitBL.persistUnitCkecklist(unit, new UnitChecklistBL(new UnitChecklistLocalRepository()),
                    new ChecklistBL(new ChecklistLocalRepository()), this);
            // The sienge flag picks the start method, so siengeType travels on to the checklist
            // list only on that path.
            if (isSienge) {
                ChecklistListActivity.startActivityFromSienge(this, unit.getId(), siengeType);
            } else {
                ChecklistListActivity.startActivity(this, unit.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnitInfoClicked(Unit unit) {
        // Only the unit id is handed over; no context from this activity is passed.
        UnitInfoActivity.startActivity(unit.getId());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
