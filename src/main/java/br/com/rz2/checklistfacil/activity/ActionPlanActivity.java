/*
 * Hosts the action plan form for two entry paths: an item, category or checklist plan opened
 * through startActivity, and a loose plan opened for a result through startLooseActivity. onCreate
 * reads the extras, prefers a checklist response from saved state over the intent's, loads the
 * plan or starts a loose response, and hands the form to ActionPlanBL. Any failure during that
 * setup finishes the activity. The save menu item appears only for a response that is not
 * completed, and save writes the plan response, its field responses and, for a loose plan, the
 * finished checklist response.
 */
package br.com.rz2.checklistfacil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanBL;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanFieldResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.databinding.ActivityActionPlanBinding;
import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.errors.customExceptions.ActionPlanResponseEmptyException;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.utils.UserPreferences;

import java.util.Date;

/**
 * Legacy action plan form. ActionPlanBL inflates the plan's fields into the containers and shows
 * its dialogs on this activity's fragment manager; saving reads the fields back through
 * ActionPlanResponseBL. A loose plan also asks for the unit and item of the response.
 */
public class ActionPlanActivity extends BaseActivity {
    /**
     * These keys pair the static start methods with onCreate. Renaming a key on one side only
     * makes onCreate read its default.
     */
    private static final String EXTRA_LOOSE = "extra_loose";
    private static final String EXTRA_CHECKLIST_ID = "extra_checklist_id";
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_CATEGORY_ID = "extra_category_id";
    private static final String EXTRA_ITEM_ID = "extra_item_id";
    private static final String EXTRA_ACTION_PLAN_RESPONSE_ID = "extra_action_plan_response_id";
    /**
     * The same id is added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int MENU_SAVE = 1;
    /**
     * The saved response wins over the intent's in onCreate. This way a loose response created
     * there is reused, not created again, when the activity is recreated.
     */
    private static final String STATE_CHECKLIST_RESPONSE = "state_checklist_response";

    private ActivityActionPlanBinding binding;
    private ActionPlanBL actionPlanBL;
    /**
     * Set by loadActionPlan for an item, category or checklist plan, or by the selection callback
     * for a loose one. save reads whichever value was set last.
     */
    private ActionPlan actionPlan;
    private ChecklistResponse checklistResponse;
    private boolean loose;
    private int categoryId;
    private int itemId;
    /**
     * 0 means a new response. A positive value loads that response and is written back as its id
     * on save.
     */
    private int actionPlanResponseId;

    /**
     * Loose plan of the company's loose action plan checklist; a response is started for it.
     */
    public static void startLooseActivity(Activity activity, int requestCode) {
        // A checklistId of 0 with no response makes startLooseResponse use getChecklistForLoosePa.
        startLooseActivity(activity, requestCode, 0, null);
    }

    /**
     * Loose plan of the given checklist, continuing its response when there is one.
     */
    public static void startLooseActivity(Activity activity, int requestCode, int checklistId, ChecklistResponse checklistResponse) {
        Intent intent = new Intent(activity, ActionPlanActivity.class);
        intent.putExtra(EXTRA_LOOSE, true);
        intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        // Started for a result: save sets RESULT_OK before finishing.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plan of an item (or of a category when itemId is 0, or of the checklist when both are 0);
     * an actionPlanResponseId above 0 opens that response for editing.
     */
    public static void startActivity(Activity activity, ChecklistResponse checklistResponse, int categoryId, int itemId, int actionPlanResponseId) {
        Intent intent = new Intent(activity, ActionPlanActivity.class);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_ACTION_PLAN_RESPONSE_ID, actionPlanResponseId);
        // Started without a result, so RESULT_OK from save reaches no caller here.
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_action_plan;
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before the try block, which passes its containers to ActionPlanBL.
        binding = DataBindingUtil.setContentView(this, getLayoutResource());

        Intent intent = getIntent();
        loose = intent.getBooleanExtra(EXTRA_LOOSE, false);
        // After recreation the saved response is used. On a first start savedInstanceState is null
        // and the intent's extra applies.
        ChecklistResponse savedResponse = savedInstanceState != null
                ? savedInstanceState.getParcelable(STATE_CHECKLIST_RESPONSE) : null;
        checklistResponse = savedResponse != null ? savedResponse : intent.getParcelableExtra(EXTRA_CHECKLIST_RESPONSE);
        // Missing extras read as 0, which loadActionPlan treats as "not given".
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0);
        itemId = intent.getIntExtra(EXTRA_ITEM_ID, 0);
        actionPlanResponseId = intent.getIntExtra(EXTRA_ACTION_PLAN_RESPONSE_ID, 0);

        try {
            actionPlanBL = new ActionPlanBL(new ActionPlanLocalRepository(this));
            ActionPlanResponse actionPlanResponse = null;
            // Only a positive id loads an existing response. Otherwise actionPlanResponse stays
            // null, a new form.
            if (actionPlanResponseId > 0) {
                actionPlanResponse = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(this))
                        .getActionPlanResponseFromLocalRepository(actionPlanResponseId);
            }

            if (loose) {
                if (checklistResponse == null) {
                    // A loose plan without a response gets a new one. For example, checklistId 0
                    // uses the loose action plan checklist.
                    checklistResponse = startLooseResponse(intent.getIntExtra(EXTRA_CHECKLIST_ID, 0));
                }
                // The last argument stores the plan the user picks into actionPlan, which save
                // passes to populate.
                actionPlanBL.processLooseInputs(binding.container, binding.containerLooseActionPlan,
                        binding.linearLayoutResponsibleFill, binding.floatingActionButtonMedia, binding.floatingActionButtonMedia, null,
                        actionPlanResponse, checklistResponse, this, selected -> actionPlan = selected);
            } else {
                // loadActionPlan reads itemId and categoryId, so they must be read from the intent
                // before this call.
                actionPlan = loadActionPlan();
                actionPlanBL.setItemId(itemId);
                // The last argument is true exactly when no existing response was loaded.
                actionPlanBL.processInputs(actionPlan, binding.container, binding.linearLayoutResponsibleFill,
                        actionPlanResponse, checklistResponse, this, actionPlanResponse == null);
            }
        } catch (Exception e) {
            // Any exception while loading or building the form ends the activity. The return keeps
            // the completed-response check below from running.
            e.printStackTrace();
            finish();
            return;
        }

        // A completed response is only shown; the lock replaces the media button.
        if (checklistResponse.isCompleted()) {
            binding.floatingActionButtonMedia.setVisibility(View.GONE);
            binding.floatingActionButtonLocked.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the response, including one created by startLooseResponse, across recreation.
        // onCreate reads it back under the same key.
        outState.putParcelable(STATE_CHECKLIST_RESPONSE, checklistResponse);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A completed response gets no save item, so its form cannot be written from this screen.
        if (checklistResponse != null && !checklistResponse.isCompleted()) {
            menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, R.string.save)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; the others, such as home, fall through to the base
        // class.
        if (item.getItemId() == MENU_SAVE) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private ActionPlan loadActionPlan() throws Exception {
        // Item beats category, which beats checklist. For example, itemId 5 with categoryId 2
        // loads the plan of item 5. With both 0, the checklist of the response is used.
        if (itemId > 0) {
            return actionPlanBL.getActionPlanFromLocalRepositoryByItem(itemId);
        }
        if (categoryId > 0) {
            return actionPlanBL.getActionPlanFromLocalRepositoryByCategory(categoryId);
        }
        return actionPlanBL.getActionPlanFromLocalRepositoryByChecklist(checklistResponse.getChecklistId());
    }

    private ChecklistResponse startLooseResponse(int checklistId) throws Exception {
        ChecklistLocalRepository checklistLocalRepository = new ChecklistLocalRepository(this);
        ChecklistBL checklistBL = new ChecklistBL(checklistLocalRepository);
        // A positive checklistId picks that checklist; 0 picks the checklist reserved for loose
        // action plans.
        Checklist checklist = checklistId > 0
                ? checklistBL.getChecklistFromLocalRepositoryById(checklistId)
                : checklistBL.getChecklistForLoosePa();
        ChecklistResponse response = new ChecklistResponseBL(new ChecklistResponseLocalRepository(this))
                .createResponse(checklist.getId(), 0, "", "", "");
        // Each item gets its empty response row, as a checklist's start gives it: the sync sends the plan under its
        // item's result.
        new ItemResponseLocalRepository(this).createAllItemResponsesMissingByChecklistResponseId(response.getId(), checklist.getId());
        // The checklist object is attached to the returned response; the BL only received its id.
        response.setChecklist(checklist);
        return response;
    }

    /**
     * Nothing is written while ActionPlanBL reports errors on the form; an empty form is refused
     * with the message of the response BL.
     */
    private void save() {
        if (ActionPlanBL.validate(binding.container, binding.linearLayoutResponsibleFill)) {
            return;
        }
        try {
            ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(this));
            ActionPlanResponse actionPlanResponse = actionPlanResponseBL.populate(actionPlan, checklistResponse.getId(),
                    binding.container, binding.containerLooseActionPlan, true, loose);
            // The opened response's id, or 0 for a new one, goes with the plan response into
            // createActionPlanResponse.
            actionPlanResponse.setId(actionPlanResponseId);
            actionPlanResponse.setActionPlan(actionPlan);
            actionPlanResponse.setChecklistResponseId(checklistResponse.getId());
            // Only plans opened through startActivity set category and item. A loose response
            // keeps what populate set.
            if (!loose) {
                actionPlanResponse.setCategoryId(categoryId);
                actionPlanResponse.setItemId(itemId);
            }
            actionPlanResponseBL.createActionPlanResponse(actionPlanResponse);

            ActionPlanFieldResponseBL actionPlanFieldResponseBL =
                    new ActionPlanFieldResponseBL(new ActionPlanFieldResponseLocalRepository());
            // Field responses are written one at a time after the plan response. A failure in any
            // write reaches the generic catch, which logs it and leaves the activity open.
            for (ActionPlanFieldResponse actionPlanFieldResponse : actionPlanResponse.getActionPlanFieldResponses()) {
                actionPlanFieldResponseBL.createActionPlanFieldResponse(actionPlanFieldResponse);
            }
            // A loose plan is its response's whole content: saved, the response is finished on the plan's unit, under
            // the plan's name (as the lists show it), and the main screen's next sync sends it.
            if (loose) {
                ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(this));
                // The stored response is read again instead of updating the in-memory one, so the
                // update starts from the local repository's copy.
                ChecklistResponse finished = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponse.getId());
                finished.setUnityId(actionPlanResponse.getUnitId());
                finished.setLoosePaName(actionPlanResponse.getWhat());
                finished.setCompleted(true);
                finished.setEndDate(new Date());
                checklistResponseBL.updateChecklistResponseOnLocalRepository(finished);
                UserPreferences.setShouldStartSyncAllChecklists(true);
            }

            // The result reaches callers of startLooseActivity. The activity then closes.
            setResult(RESULT_OK);
            finish();
        } catch (ActionPlanResponseEmptyException e) {
            // The exception's message is shown to the user, and the form stays open for another
            // try.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
