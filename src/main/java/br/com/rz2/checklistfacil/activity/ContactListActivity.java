/*
 * Lets the user view, add and delete the email contacts attached to one checklist response passed
 * in the launching intent, and optionally send that response for sync. onCreate reads the response
 * and a sync flag and styles the screen. It then runs setupRecyclerView before
 * updateRecycleViewVisibility, which reloads contacts from the local store, swaps them into the
 * adapter and toggles the list, empty and add-contact views. Successful adds and deletes both end
 * in updateRecycleViewVisibility, so the list is rebuilt from local storage after each change. The
 * add-contact area appears only while the response is not completed.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.SearchFormBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ContactAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ContactBL;
import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ContactResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ContactLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;

import com.google.android.material.snackbar.Snackbar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ContactListActivity extends BaseActivity implements ContactAdapter.ContactAdapterListener {

    /**
     * Key for the Parcelable ChecklistResponse; both starters set it, and onCreate closes the
     * screen when it is absent.
     */
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    /**
     * Key for a boolean that turns on sync mode; only startActivityToSync sets it, and a missing
     * value reads as false.
     */
    private static final String EXTRA_EMAIL_LIST = "extra_email_list";

    private ArrayAdapter emailsAutocompleteAdapter;
    private SearchFormBinding binding;
    private ChecklistResponse checklistResponse;
    private List<ContactResponse> contactResponses;
    private ContactBL contactBL;
    private ContactAdapter contactsAdapter;
    /**
     * Sync mode from EXTRA_EMAIL_LIST; it controls the no-contacts sync text and the sync and
     * cancel buttons.
     */
    private boolean isToSync = false;

    /**
     * Reads the typed address and rejects an invalid one with a long toast, or one over 100
     * characters with a snackbar; otherwise it stores the address against the id of
     * checklistResponse. A valid 101-character address returns early, so the text stays in the
     * field and the keyboard stays open; every other path closes the keyboard.
     */
    private void addEmail() {
        try {
            String email = binding.emailInput.getText().toString();
            if (MiscUtils.isValidEmail(email, false)) {
                if (email.length() > 100) {
                    showSnackBar(getString(2132018792));
                    return;
                }
                // false means the store did not add the address; the input is still cleared below.
                boolean contactResponse = ContactResponseBL.addContactToChecklist(email, this.checklistResponse.getId());
                if (contactResponse) {
                    toastMessage(getString(2132018785), -1);
                    updateRecycleViewVisibility();
                } else {
                    toastMessage(getString(2132018786), -1);
                }

                binding.emailInput.setText("");
            } else {
                toastMessage(getString(2132018787), Toast.LENGTH_LONG);
            }
            MiscUtils.closeKeyboard(binding.emailInput);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the add-contact area and wires its input. It is called from every
     * updateRecycleViewVisibility on an uncompleted response, so the adapter and listeners are
     * rebuilt on each refresh and replace the earlier ones.
     */
    private void setAddContactContent() {
        binding.addContactLayout.setVisibility(View.VISIBLE);

        try {
            // Suggestions are all locally stored contact emails. On SQLException the adapter keeps
            // its previous value, which is null on the first run, and the input then gets no
            // suggestions.
            contactBL = new ContactBL(new ContactLocalRepository(MyApplication.getAppContext()));
            String[] emails = contactBL.getContactEmailsFromLocalRepository();
            emailsAutocompleteAdapter = new ArrayAdapter(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    emails);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        binding.emailInput.requestFocus();
        // Only the Done action adds. Returning true consumes every editor action, so other IME
        // actions do nothing here.
        binding.emailInput.setOnEditorActionListener((arg0, actionId, arg2) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addEmail();
            }
            return true;
        });

        if (emailsAutocompleteAdapter != null) {
            binding.emailInput.setAdapter(emailsAutocompleteAdapter);
        }

        binding.addEmailButton.setOnClickListener(view -> addEmail());

    }


    /**
     * Starts the adapter with an empty list and checklistResponse; the rows arrive later through
     * swap. This must run before the first updateRecycleViewVisibility, or swap is called on a
     * null adapter.
     */
    private void setupRecyclerView() {

        contactsAdapter = new ContactAdapter(new ArrayList<>(), this.checklistResponse, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        binding.contactsRecyclerView.setLayoutManager(mLayoutManager);
        binding.contactsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.contactsRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        binding.contactsRecyclerView.setAdapter(contactsAdapter);
    }

    public static void startActivity(Activity activity, ChecklistResponse checklistResponse) {
        Intent intent = new Intent(activity, ContactListActivity.class);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        activity.startActivity(intent);
    }

    /**
     * Same as startActivity, but it also sets the sync flag, which adds sync and cancel buttons
     * while the response is not completed.
     */
    public static void startActivityToSync(Activity activity, ChecklistResponse checklistResponse) {
        Intent intent = new Intent(activity, ContactListActivity.class);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_EMAIL_LIST, true);
        activity.startActivity(intent);
    }

    /**
     * Marks the response to send email and as not completed, saves it to the local repository,
     * then asks ChecklistSyncService to sync it with CONTACT_LIST as the origin and closes the
     * screen.
     */
    private void syncChecklist() {
        try {
            checklistResponse.setSendEmail(true);
            checklistResponse.setCompleted(false);

            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository(), new ChecklistBL(new ChecklistLocalRepository()),
                    new UnitBL(new UnitLocalRepository()));
            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ChecklistSyncService.syncChecklist(checklistResponse.getId(), false, true, ChecklistSyncService.SyncFrom.CONTACT_LIST);
        finish();
    }

    private void toastMessage(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    /**
     * Reloads the contacts of checklistResponse by id and swaps them into the adapter. A null or
     * empty list counts as no contacts and shows the empty view instead of the list. Any exception
     * is printed and leaves the views as they were.
     */
    private void updateRecycleViewVisibility() {
        try {
            contactBL = new ContactBL(new ContactLocalRepository(MyApplication.getAppContext()));

            contactResponses = new ContactResponseBL(new ContactResponseLocalRepository())
                    .getContactsFromLocalRespositoryByChecklistResponseId(checklistResponse.getId());
            contactsAdapter.swap(contactResponses);

            boolean hasContacts = contactResponses != null && contactResponses.size() > 0;

            if (isToSync) {
                // In sync mode a separate no-contacts text follows the same empty test.
                binding.noContactsSyncText.setVisibility(!hasContacts ? View.VISIBLE : View.GONE);
            }

            binding.contactsRecyclerView.setVisibility(hasContacts ? View.VISIBLE : View.GONE);
            binding.emptyListView.setVisibility(hasContacts ? View.GONE : View.VISIBLE);
            // Completed responses never get the add-contact area.
            if (!checklistResponse.isCompleted()) {
                setAddContactContent();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResource() {
        return 2131558460;
    }

    @Override
    public void onDeleteItemClicked(ContactResponse contactResponse) {
        // Closes any dialog still open before a new confirmation is assigned to
        // mAlertDialogCustom.
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132019337))
                .setImage(2131231354)
                .setPositiveAction(
                        getString(2132017197),
                        (dialog1, arg1) -> {
                            try {
                                // Deletes by the contact response id, then reloads so the row
                                // disappears; a SQLException skips both the reload and the toast.
                                new ContactResponseBL(new ContactResponseLocalRepository(MyApplication.getAppContext()))
                                        .deleteContactResponseByContactResponseId(contactResponse.getId());
                                updateRecycleViewVisibility();
                                toastMessage(getString(2132018788), -1);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                ).setNegativeAction(
                        getString(2132017189),
                        (dialog, arg1) -> dialog.dismiss()
                ).setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();

    }

    @Override
    public void onItemClicked(ContactResponse contactResponse) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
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

        // The session color is applied only when it is non-null and longer than three characters;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        String colorStr = SessionManager.getSystemColor();

        if (colorStr != null && colorStr.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(colorStr, getWindow());
            screenUtils.changeColor(getSupportActionBar(), binding.toolbarInclude.toolbar);
            binding.titleText.setTextColor(Color.parseColor(colorStr));
            int color = Color.parseColor(colorStr);
            binding.addEmailButton.setColorFilter(color);
        }

        if (colorStr != null && colorStr.length() > 3) {
            int color = Color.parseColor(colorStr);
            binding.addEmailButton.setColorFilter(color);
        }

        Intent intent = getIntent();
        // Without extras there is no response to show, so the screen logs and closes before any
        // views are wired.
        if (intent == null || intent.getExtras() == null) {
            final String errorMsg = ContactListActivity.class.getSimpleName() + " Intent and extras must not be null, checklistResponse model is expected";
            Log.e(ContactListActivity.class.getSimpleName(), errorMsg);
            finish();
            return;
        }

        Bundle extras = intent.getExtras();
        this.checklistResponse = extras.getParcelable(EXTRA_CHECKLIST_RESPONSE);
        isToSync = extras.getBoolean(EXTRA_EMAIL_LIST, false);

        if (this.checklistResponse == null) {
            final String errorMsg = ContactListActivity.class.getSimpleName() + " ChecklistResponse extra must not be null, checklistResponse model is expected";
            Log.e(ContactListActivity.class.getSimpleName(), errorMsg);
            finish();
            return;
        }

        // Completed responses get a button whose only action is a snackbar.
        if (checklistResponse.isCompleted()) {
            binding.completedChecklistButton.show();
            binding.completedChecklistButton.setOnClickListener(v -> Snackbar.make(
                    findViewById(android.R.id.content),
                    2132018767,
                    Snackbar.LENGTH_LONG).show());
        }

        // Sync and cancel buttons appear only for an uncompleted response opened in sync mode;
        // cancel closes the screen without syncing.
        if (!checklistResponse.isCompleted() && isToSync) {
            binding.syncActionsLayout.setVisibility(View.VISIBLE);
            binding.cancelButton.setOnClickListener(view -> {
                finish();
            });

            binding.syncButton.setOnClickListener(view -> {
                syncChecklist();
            });
        }

        // Refresh the options menu whenever the add-contact area changes visibility
        binding.addContactLayout.setTag(binding.addContactLayout.getVisibility());
        // The tag set just above seeds the last known visibility; without it the int cast would
        // unbox null. The menu is invalidated only on a change, for example GONE to VISIBLE when
        // setAddContactContent runs, not on every layout pass.
        binding.addContactLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int visibility = binding.addContactLayout.getVisibility();
            if ((int) binding.addContactLayout.getTag() != visibility) {
                binding.addContactLayout.setTag(visibility);
                supportInvalidateOptionsMenu();
            }
        });


        setupRecyclerView();
        updateRecycleViewVisibility();

    }

    @Override
    public void onBackPressed() {
        // With real-time enabled, this queues a sync of the response through WorkManagerUtil. The
        // screen then closes either way, and the superclass handler is never called.
        if (MyApplication.isRealTimeEnabled() && this.checklistResponse != null) {
            WorkManagerUtil.syncChecklistRealTime(this.checklistResponse.getId());
        }
        finish();
    }
}
