/*
 * Lists the action plans saved locally for one checklist response and sends taps on them to the
 * plan editor. The static starters put the response and optional category and item ids into the
 * intent. onCreate reads them back, wires the adapter and chooses between the add button and the
 * lock. Each onResume queries the local repository through ActionPlanResponseBL and swaps the
 * result into the adapter. The query filters by category and item when either id is positive, and
 * by the whole response otherwise. Deleting a row goes through the same business layer and then
 * reloads the list.
 */
package br.com.rz2.checklistfacil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ActionPlanAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.databinding.ActivityActionPlanListBinding;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;

/**
 * Legacy list of the action plans of a checklist response, of one category or of one item. Each
 * row opens the plan in ActionPlanActivity; while the response is open, plans can be added and
 * deleted.
 */
public class ActionPlanListActivity extends BaseActivity implements ActionPlanAdapter.ActionPlanResponseListener {
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_CATEGORY_ID = "extra_category_id";
    private static final String EXTRA_ITEM_ID = "extra_item_id";

    private ActivityActionPlanListBinding binding;
    private ActionPlanAdapter adapter;
    private ChecklistResponse checklistResponse;
    /**
     * Category and item filters read from the intent; either one positive selects the filtered
     * query in loadActionPlanResponses.
     */
    private int categoryId;
    private int itemId;

    /**
     * Every action plan of the checklist response.
     */
    public static void startActivity(ChecklistResponse checklistResponse) {
        // Passing zero for both ids selects the unfiltered query by response id.
        startActivity(0, 0, checklistResponse);
    }

    /**
     * Takes no context: it starts from the application context, so it needs NEW_TASK.
     */
    public static void startActivity(int categoryId, int itemId, ChecklistResponse checklistResponse) {
        Intent intent = new Intent(MyApplication.getAppContext(), ActionPlanListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        MyApplication.getAppContext().startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_action_plan_list;
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());

        checklistResponse = getIntent().getParcelableExtra(EXTRA_CHECKLIST_RESPONSE);
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0);
        itemId = getIntent().getIntExtra(EXTRA_ITEM_ID, 0);

        // The adapter starts empty; rows arrive only from loadActionPlanResponses, which onResume
        // calls after this method returns.
        adapter = new ActionPlanAdapter(new ArrayList<>(), checklistResponse, R.layout.row_action_plan, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // A completed response can only be read: the lock replaces the add button. The landscape
        // layout (ActivityActionPlanListBindingLandImpl) has no add button.
        if (checklistResponse.isCompleted()) {
            if (binding.floatingActionMenuAdd != null) binding.floatingActionMenuAdd.setVisibility(View.GONE);
            binding.floatingActionButtonLocked.setVisibility(View.VISIBLE);
            binding.textViewMessageAddNew.setVisibility(View.GONE);
        } else if (binding.floatingActionMenuAdd != null) {
            // The add button opens the editor with this screen's own category and item filters and
            // plan id 0, where onActionPlanClicked passes the id of an existing plan.
            binding.floatingActionMenuAdd.setOnClickListener(v ->
                    ActionPlanActivity.startActivity(this, checklistResponse, categoryId, itemId, 0));
        }
    }

    /**
     * Reloads on every resume, so a plan saved or deleted elsewhere shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadActionPlanResponses();
    }

    @Override
    public void onActionPlanClicked(ActionPlanResponse actionPlanResponse) {
        // Uses the plan's own category and item ids rather than this screen's filters, which may
        // both be zero.
        ActionPlanActivity.startActivity(this, checklistResponse, actionPlanResponse.getCategoryId(),
                actionPlanResponse.getItemId(), actionPlanResponse.getId());
    }

    @Override
    public void onDeleteActionPlanClicked(ActionPlanResponse actionPlanResponse) {
        // A failed delete is only logged; the list is reloaded either way, so the rows reflect
        // what the repository then holds.
        try {
            new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(this))
                    .deleteActionPlanResponseByActionPlanId(actionPlanResponse.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadActionPlanResponses();
    }

    private void loadActionPlanResponses() {
        // Starts empty so a failed query still reaches the swap below, replacing the old rows and
        // showing the empty-state view.
        List<ActionPlanResponse> actionPlanResponses = new ArrayList<>();
        try {
            ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(this));
            // Example: categoryId 5 and itemId 0 take the filtered branch, passing both ids with
            // the response id; 0 and 0 take the query by response id only.
            if (categoryId > 0 || itemId > 0) {
                actionPlanResponses = actionPlanResponseBL.getActionPlanResponsesFromLocalRepository(categoryId, itemId, checklistResponse.getId());
            } else {
                actionPlanResponses = actionPlanResponseBL.getActionPlanResponsesFromLocalRepositoryByChecklistResponseId(checklistResponse.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.swap(actionPlanResponses);
        // The empty view follows the swapped list, so it shows both when nothing matches and when
        // the query threw.
        binding.noActionPlanView.setVisibility(actionPlanResponses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
