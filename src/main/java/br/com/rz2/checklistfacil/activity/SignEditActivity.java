/*
 * Lets the user type a signer's name, job and an optional extra field and draw a signature for one
 * checklist item, then stores it as a local sign response. onCreate reads the intent extras, loads
 * the stored response into the view model's live data, fills the form and attaches a drawing
 * SignView, or shows the saved image read-only when the checklist response is completed. Later
 * steps read that live data as shared state. Saving creates a record when none with an id exists,
 * writes the drawn bitmap to a PNG, validates, updates the record and returns to the sign list.
 * Backing out compares the fields to choose between a discard prompt and a silent finish. signId
 * follows the loaded or created record so delete and cleanup act on it.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.ActionBarFormBinding;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.EditTextUtil;
import br.com.rz2.checklistfacil.utils.FileUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.SignView;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.viewmodel.SignEditViewModel;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * Acts as the SignView listener so the drawing view can lock the screen orientation while a stroke
 * starts and unlock it when the drawing is cleared.
 */
public class SignEditActivity extends BaseActivity implements SignView.SignViewListener {

    /**
     * Extra keys written by startActivity and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String EXTRA_SIGN_ID = "extra_sign_id";
    private static final String EXTRA_ITEM_ID = "extra_item_id";
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    public static final int TAG_SIGN = 1001;
    private SignView signView;
    private SessionManager mSessionManager;
    /**
     * True when the screen was opened with sign id 0. It hides the delete menu entry and allows
     * cleanup of the record when leaving without saving.
     */
    private boolean isNewSign = false;
    private int itemId = 0;
    /**
     * Starts from the intent extra and is then replaced by the id of the record loaded in
     * loadSignResponse or created in saveSign.
     */
    private int signId = 0;
    private ChecklistResponse checklistResponse;
    private SignEditViewModel signEditViewModel;
    private ActionBarFormBinding binding;

    // Debug
    String TAG = "Signature";

    /**
     * Launches SignEditActivity to show sign form
     *
     * @param signId            Identifier of the sign response to be edited (0 for a new one)
     * @param itemId            Identifier of the checklist's item to be filled
     * @param checklistResponse Object containing the checklist response data
     */
    public static void startActivity(int signId, int itemId, ChecklistResponse checklistResponse) {
        // The intent is started from the application context rather than an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is set below; Android requires that flag outside an activity
        // context.
        Intent intent = new Intent(MyApplication.getAppContext(), SignEditActivity.class);
        intent.putExtra(EXTRA_SIGN_ID, signId);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sign_edit;
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so it gets the same unsaved-changes handling as
        // the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only responses that can still be edited go through the change check; a completed one
        // finishes normally.
        if (!checklistResponse.isCompleted()) {
            cancel();
            return;
        }
        super.onBackPressed();
    }

    private void cancel() {
        Editable name = binding.editTextName.getText();
        Editable job = binding.editTextJob.getText();
        Editable fieldExtra = binding.editTextFieldExtra.getText();

        SignResponse signResponse = signEditViewModel.getSignResponseMutableLiveData().getValue();

        // Each of name, job and extra field counts as changed when the stored or the typed value
        // is non-empty and the two differ. Example: stored "Ana", typed "Ana" is unchanged; stored
        // null, typed "" is unchanged because neither side has text; stored null, typed "Bo" is
        // changed. Since && binds tighter than ||, the terms are grouped per field.
        boolean isChangedData = ((signResponse != null && signResponse.getName() != null && !signResponse.getName().isEmpty()) || (name != null && !name.toString().isEmpty())) && (signResponse == null || name == null || signResponse.getName() == null || !signResponse.getName().equals(name.toString()))
                || ((signResponse != null && signResponse.getJob() != null && !signResponse.getJob().isEmpty()) || (job != null && !job.toString().isEmpty())) && (signResponse == null || job == null || signResponse.getJob() == null || !signResponse.getJob().equals(job.toString()))
                || !mSessionManager.hasItemExtraSignature() || ((signResponse != null && signResponse.getFieldExtra() != null && !signResponse.getFieldExtra().isEmpty()) || (fieldExtra != null && !fieldExtra.toString().isEmpty())) && (signResponse == null || fieldExtra == null || signResponse.getFieldExtra() == null || !signResponse.getFieldExtra().equals(fieldExtra.toString()));

        // Without changes a new response is deleted outright, so leaving a new, untouched form does
        // not keep an empty record that was created earlier.
        if (isChangedData) {
            // Changed data gets a confirmation dialog instead of being dropped silently.
            discardChanges();
        } else {
            if (isNewSign) {
                deleteSignature();
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before the toolbar color and every form step below, which all reach
        // views through it.
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        signEditViewModel = new ViewModelProvider(this).get(SignEditViewModel.class);

        //region Mudança de cor
        String hexCode = SessionManager.getSystemColor();
        // The custom color is applied only when a hex code longer than three characters is stored.
        if (hexCode != null && hexCode.length() > 3) {
            ScreenUtils util = new ScreenUtils(hexCode, getWindow());
            util.changeColor(getSupportActionBar(), binding.includeToolbar.toolbar);
        }
        //endregion Mudança de cor

        if (getIntent() != null && getIntent().getExtras() != null) {
            signId = getIntent().getIntExtra(EXTRA_SIGN_ID, 0);
            itemId = getIntent().getIntExtra(EXTRA_ITEM_ID, 0);
            checklistResponse = getIntent().getParcelableExtra(EXTRA_CHECKLIST_RESPONSE);
            // Almost every later step calls checklistResponse.isCompleted(), so without it the
            // screen closes right away.
            if (checklistResponse == null) {
                finish();
                return;
            }
            // An id of 0 in the extras is the marker for a new signature.
            isNewSign = signId == 0;
            // Created before setItemExtra and populateForm, which both query it.
            mSessionManager = new SessionManager();

            // Must run before populateForm and loadSignView, because both read the response from
            // the view model's live data.
            loadSignResponse();

            setItemExtra();

            // Show data
            populateForm();

            // Sign
            loadSignView();

            // Load hint text and other instructions
            setHints();

            // Completed responses show a button that explains through a snackbar that the record
            // cannot be modified.
            if (checklistResponse.isCompleted()) {
                binding.fabReadOnly.show();
                binding.fabReadOnly.setOnClickListener(view -> Snackbar.make(findViewById(android.R.id.content), R.string.snack_msg_cant_modify_regist, Snackbar.LENGTH_LONG).show());
            }
        } else {
            String errorMessage = PictureDetailActivity.class.getSimpleName() + " intent or extras must not be null";
            Log.e(PictureDetailActivity.class.getSimpleName(), errorMessage);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Save and delete actions exist only for editable responses. Delete is hidden for a new
        // sign, since the form was opened without a sign id.
        if (!checklistResponse.isCompleted()) {
            getMenuInflater().inflate(R.menu.activity_signature_form, menu);
            if (isNewSign) {
                MenuItem item = menu.findItem(R.id.menu_delete);
                item.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_save:
                saveSign();
                return true;
            case R.id.menu_delete:
                deleteSign();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void deleteSign() {
        // Asks for confirmation, then deletes the record by signId, stores a flash message and
        // opens the sign list. A failure is only printed and the screen stays open.
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.action_delete_signature_title))
                .setImage(R.drawable.thrash)
                .setPositiveAction(getString(R.string.yes), (dialog, which) -> {
                    try {
                        dialog.dismiss();
                        MiscUtils.closeKeyboard(binding.editTextName);
                        SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
                        signResponseBL.deleteSignResponseBySignId(signId);
                        SessionManager.setFlashdata(getString(R.string.snack_msg_remove_signature_success));
                        goBackToSignList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeAction(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Shows a pending flash message; an empty string means there is none.
            String flashdata = SessionManager.getFlashdata();
            if (!flashdata.equals("")) {
                Snackbar.make(findViewById(android.R.id.content), flashdata, Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("SignEditActivity", e.getMessage(), "SignEditActivity - failure");
            e.printStackTrace();
        }
        // Reloads the record from the database on every resume, so it runs a second time right
        // after onCreate and keeps the live data and signId in step with what is stored.
        loadSignResponse();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only for configuration changes the activity handles itself. The sign view is
        // rebuilt from the stored sign path, so unsaved strokes are not carried over.
        loadSignView();
    }

    @Override
    public void onStartDraw() {
        // Lock Activity Orientation
        ScreenUtils.lockActivityOrientation(this);
    }

    @Override
    public void onDeleteDraw() {
        // UnLock Activity Orientation
        ScreenUtils.unlockActivityOrientation(this);
    }

    /**
     * Quiet delete used when a new, unsaved form is left. Errors are written to the error log in
     * the database instead of being shown.
     */
    private void deleteSignature() {
        try {
            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
            signResponseBL.deleteSignResponseBySignId(signId);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("SignEditActivity", e.getMessage(), "SignEditActivity - failure");
            e.printStackTrace();
        }
    }

    /**
     * Ask user by AlertDialog to discard his unsaved changes
     */
    private void discardChanges() {
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.discard_changes))
                .setSubTitle(getString(R.string.are_you_sure))
                .setImage(R.drawable.thrash)
                .setPositiveAction(getString(R.string.discard), (dialog, id) -> {
                    // Only a new record that never got a stored sign image is removed on discard;
                    // a record that already has a sign path is kept.
                    SignResponse signResponse = signEditViewModel.getSignResponseMutableLiveData().getValue();
                    if (signResponse != null && signResponse.getSignPath() == null && isNewSign) {
                        deleteSignature();
                    }
                    dialog.dismiss();
                    finish();
                })
                .setNegativeAction(getString(R.string.continue_writing), (dialog, id) -> dialog.dismiss())
                .setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();
    }

    private void loadSignResponse() {
        try {
            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
            // Looks the record up by the current signId. A null result is stored as well, and
            // later readers check for null.
            SignResponse signResponse = signResponseBL.getSignResponseFromLocalRepositoryById(signId);
            signEditViewModel.getSignResponseMutableLiveData().setValue(signResponse);

            if (signEditViewModel.getSignResponseMutableLiveData().getValue() != null) {
                // Keeps signId equal to the id of the record actually loaded.
                signId = signEditViewModel.getSignResponseMutableLiveData().getValue().getId();
            }

        } catch (SQLException e) {
            // On a database error the live data keeps its previous value.
            e.printStackTrace();
        }
    }

    /**
     * Main method to show Sign View
     */
    private void loadSignView() {
        try {
            SignResponse signResponse = signEditViewModel.getSignResponseMutableLiveData().getValue();
            // No record means no stored image, so the sign view starts empty.
            String signPath = signResponse != null ? signResponse.getSignPath() : null;

            if (!checklistResponse.isCompleted()) {
                // The stored path lets the view show an existing signature, and the new-sign flag
                // is passed along with it.
                signView = new SignView(this, signPath, isNewSign, this);
                signView.setColor(Color.BLACK);
                binding.layoutSign.addView(signView);
                // Clearing wipes the strokes. When a path was stored, it is also removed from the
                // record and written to the database at once, without waiting for Save.
                binding.buttonClearSign.setOnClickListener(v -> {
                    signView.deleteAll();
                    signView.setFilePath(null);

                    SignResponse signResponseLocal = signEditViewModel.getSignResponseMutableLiveData().getValue();
                    if (signResponseLocal == null || signResponseLocal.getSignPath() == null || signResponseLocal.getSignPath().isEmpty()) {
                        return;
                    }

                    signResponseLocal.setSignPath(null);
                    // The same object taken from getValue is changed, so readers see the null path
                    // before the posted value is delivered.
                    signEditViewModel.getSignResponseMutableLiveData().postValue(signResponseLocal);
                    try {
                        SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
                        signResponseBL.update(signResponseLocal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // Read-only mode swaps the drawing area and clear button for an image view that
                // loads the saved PNG.
                binding.layoutSign.setVisibility(View.GONE);
                binding.imageViewSign.setVisibility(View.VISIBLE);
                binding.textViewSign.setVisibility(View.GONE);
                binding.buttonClearSign.setVisibility(View.GONE);

                // A completed response with no stored path makes new File throw a
                // NullPointerException, which the catch below turns into finishing the screen.
                File pictureFile = new File(signPath);
                Glide.with(this)
                        .load(pictureFile)
                        .into(binding.imageViewSign);

                binding.fabReadOnly.show();
                binding.fabReadOnly.setOnClickListener(view -> Snackbar.make(findViewById(android.R.id.content), R.string.snack_msg_cant_modify_regist, Snackbar.LENGTH_LONG).show());
            }

        } catch (Exception e) {
            // Any failure while building the sign area closes the screen.
            e.printStackTrace();
            finish();
        }
    }

    private void populateForm() {
        SignResponse signResponse = signEditViewModel.getSignResponseMutableLiveData().getValue();
        // Emoji filters are applied to name and job only, not to the extra field.
        binding.editTextName.setFilters(EditTextUtil.filterRemoveEmojis());
        binding.editTextJob.setFilters(EditTextUtil.filterRemoveEmojis());

        if (signResponse != null) {
            binding.editTextName.setText(signResponse.getName());
            binding.editTextJob.setText(signResponse.getJob());
            // The extra field is filled only when the session has the extra signature field turned
            // on, matching setItemExtra.
            if (mSessionManager.hasItemExtraSignature()) {
                binding.editTextFieldExtra.setText(signResponse.getFieldExtra());
            }
        }

        // Completed responses get fields that cannot be focused, clicked or long-pressed, so the
        // values cannot be edited.
        if (checklistResponse.isCompleted()) {
            binding.editTextName.setFocusable(false);
            binding.editTextName.setFocusableInTouchMode(false);
            binding.editTextName.setLongClickable(false);
            binding.editTextName.setClickable(false);

            binding.editTextJob.setFocusable(false);
            binding.editTextJob.setFocusableInTouchMode(false);
            binding.editTextJob.setLongClickable(false);
            binding.editTextJob.setClickable(false);

            binding.editTextFieldExtra.setFocusable(false);
            binding.editTextFieldExtra.setFocusableInTouchMode(false);
            binding.editTextFieldExtra.setLongClickable(false);
            binding.editTextFieldExtra.setClickable(false);
        }
    }

    /**
     * Saves a bitmap as PNG in the sign folder and stores its path on the response.
     *
     * @param bitmap bitmap
     * @param signResponse response
     */
    private void saveBitmapToFile(Bitmap bitmap, SignResponse signResponse) {
        if (bitmap != null) {
            // The folder is built from the checklist response id held by MyApplication, and
            // createOrOpen gives back its location.
            String path = FileUtils.createOrOpen(String.format(FileUtils.FOLDER_SIGN, MyApplication.getChecklistResponseId())).getPath();

            // A timestamp in the name gives each save its own file, for example
            // sign1700000000000.png.
            File storedImagesFile = new File(path, "sign" + System.currentTimeMillis() + ".png");
            OutputStream fOut;
            try {
                fOut = new FileOutputStream(storedImagesFile);
                // Writes the compressed version of the bitmap to the specified output stream
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, fOut);
                fOut.flush();
                fOut.close();

                // The path is set only after the write succeeds; on an exception the record keeps
                // its previous sign path.
                signResponse.setSignPath(storedImagesFile.getPath());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setHints() {
        // When the checklist requires name and title, both hints change to their required labels.
        boolean isNameRequired = checklistResponse.getChecklist().getSignatureNameTitleRequired();
        if (isNameRequired) {
            binding.textInputLayoutName.setHint(R.string.name_required);
            binding.textInputLayoutJob.setHint(R.string.position_title_required);
        }
    }

    /**
     * Paints the field red with an error background when applyError is true, green with a success
     * background otherwise, and returns the flag unchanged.
     */
    private boolean setNotFilledError(TextInputLayout textInputLayout, TextInputEditText textInputEditText, boolean applyError) {
        if (applyError) {
            textInputLayout.setHintTextColor(ContextCompat.getColorStateList(this, R.color.Red));
            textInputEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_bg_error));
        } else {
            textInputLayout.setHintTextColor(ContextCompat.getColorStateList(this, R.color.Green));
            textInputEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_bg_success));
        }
        return applyError;
    }

    /**
     * Saves sign on local database and, when enabled, schedules the sign file sync.
     */
    private void saveSign() {
        try {
            SignResponse signResponse = signEditViewModel.getSignResponseMutableLiveData().getValue();
            // A record is created only when none with an id exists and the response is still
            // editable. The local variable is used from here on because postValue delivers
            // asynchronously.
            if (signResponse == null || signResponse.getId() == 0) {
                if (!checklistResponse.isCompleted()) {
                    SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
                    signResponse = signResponseBL.createSignResponse(checklistResponse.getId(), itemId);
                    signEditViewModel.getSignResponseMutableLiveData().postValue(signResponse);
                    // signId now points at the new record, so delete and discard cleanup act on
                    // it.
                    signId = signResponse.getId();
                }
            }
            if (signResponse != null) {
                // Update values on signResponse
                signResponse.setSyncS3(false);
                signResponse.setName(binding.editTextName.getText().toString());
                signResponse.setJob(binding.editTextJob.getText().toString());
                if (mSessionManager.hasItemExtraSignature()) {
                    signResponse.setFieldExtra(binding.editTextFieldExtra.getText().toString());
                }

                Bitmap bitmap = signView.getBitmap();
                // The bitmap is written to a new file before validation, so a save that later
                // fails validation still creates a file and sets the path on the record.
                saveBitmapToFile(bitmap, signResponse);

                // Validate
                validateNameAndJobRequired(signResponse);
                // A job needs more than two characters: "Ab" fails, "Ana" passes.
                boolean isJobFilled = signResponse.getJob().length() > 2;

                boolean isRequired = checklistResponse.getChecklist().getSignatureNameTitleRequired();
                if (isRequired && !isJobFilled)
                    setNotFilledError(binding.textInputLayoutJob, binding.editTextJob, !isJobFilled);

                // Only a valid sign image plus valid name and job lead to the database update and
                // leaving the screen; otherwise the form stays open with the errors marked.
                boolean isValidOnSave = validateOnSaveSign(signResponse);
                if (isValidOnSave) {
                    SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
                    // Clears the deleted flag before the update is written.
                    signResponse.setDeleted(false);

                    signResponseBL.update(signResponse);
                    // The upload job is scheduled only when real-time S3 files are enabled and the
                    // newSyncEnabled user config is off.
                    if (MyApplication.isRealTimeFilesS3Enabled() && !UserConfig.getBoolean("newSyncEnabled", false)) {
                        WorkManagerUtil.syncSignFileToS3(checklistResponse.getId(), signResponse.getId());
                    }

                    SessionManager.setFlashdata(getString(R.string.snack_msg_save_signature_success));
                    goBackToSignList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean validateNameAndJobRequired(SignResponse signResponse) {
        // Requires non-null name and job; saveSign sets both from the text fields first. More than
        // two characters counts as filled, so "Jo" fails and "Joe" passes, and this is enforced
        // only when the checklist requires name and title.
        boolean isNameFilled = signResponse.getName().length() > 2;
        boolean isJobFilled = signResponse.getJob().length() > 2;

        boolean isRequired = checklistResponse.getChecklist().getSignatureNameTitleRequired();
        if (isRequired) {
            setNotFilledError(binding.textInputLayoutName, binding.editTextName, !isNameFilled);
            setNotFilledError(binding.textInputLayoutJob, binding.editTextJob, !isJobFilled);

            if (!isNameFilled || !isJobFilled) {
                showSnackBar(getString(R.string.snack_msg_name_job_required));
                return false;
            }
        }
        return true;
    }

    private boolean validateOnSaveSign(SignResponse signResponse) {
        // Both checks run before they are combined, so the sign area and the text fields are all
        // colored even when the first check fails.
        boolean isSignValid = validateSign(signResponse);
        boolean isNameAndJobRequired = validateNameAndJobRequired(signResponse);
        return isSignValid && isNameAndJobRequired;
    }

    /**
     * Validates that the sign response has a sign image.
     */
    private boolean validateSign(SignResponse signResponse) {
        // A null or empty path means no image was saved. The sign area and its label are colored
        // as an error, and the message depends on whether name and title are required.
        if (signResponse.getSignPath() == null || signResponse.getSignPath().equals("")) {
            boolean isRequired = checklistResponse.getChecklist().getSignatureNameTitleRequired();
            binding.layoutSign.setBackgroundColor(ContextCompat.getColor(this, 2131100527));
            binding.textViewSign.setTextColor(ContextCompat.getColor(this, 2131100527));
            if (isRequired) {
                showSnackBar(getString(R.string.snack_msg_name_job_required));
            } else {
                showSnackBar(getString(R.string.no_signature_response_registered));
            }
            return false;
        } else {
            // Green marks an accepted sign area, matching the green success style of the text
            // fields.
            binding.layoutSign.setBackgroundColor(ContextCompat.getColor(this, R.color.Green));
            binding.textViewSign.setTextColor(ContextCompat.getColor(this, R.color.Green));
            return true;
        }
    }

    private void setItemExtra() {
        // item extra - signature
        if (mSessionManager.hasItemExtraSignature()) {
            // The extra field is made visible and labeled from the session only when the feature
            // is on.
            binding.textInputLayoutFieldExtra.setVisibility(View.VISIBLE);
            binding.textInputLayoutFieldExtra.setHint(mSessionManager.getLabelExtraItemSignature());
        }
    }

    private void goBackToSignList() {
        // Opens the list for the same checklist response and item, then finishes so going back
        // does not return to this form.
        SignListActivity.startActivity(this, checklistResponse.getId(), itemId);
        finish();
    }
}
