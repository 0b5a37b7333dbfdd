/*
 * Opens one picture full screen on a zoomable image view, and a lock button marks a record that
 * cannot be changed. Four entry points fill different extras: a plain path, a product custom
 * field, or a file id with flags that pick the store it comes from. onCreate hides the legend and
 * edit button, then asks pictureToShow for a path. It finishes when none is found and otherwise
 * loads the path with Glide. The lock button shows when the workflow block flag or the hide-button
 * flag is set, or when the checklist response is completed.
 */
package br.com.rz2.checklistfacil.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.businessLogic.ActionFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.databinding.ActivityPictureDetailBinding;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ProductCustomField;
import br.com.rz2.checklistfacil.repository.local.ChecklistFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shows one picture full screen, with zoom: a stored file given by its path, the picture of a
 * product custom field, or a picture of the file manager (an item file, a conclusion file or an
 * action file) given by its id. The lock button tells that a completed or blocked checklist cannot
 * be changed.
 */
public class PictureDetailActivity extends BaseActivity {

    /**
     * Extra keys. pictureToShow checks them in a fixed order, so a path or custom field takes
     * precedence over any file id sent with it.
     */
    private static final String EXTRA_LOCAL_FILE = "extra_local_file";
    private static final String EXTRA_CUSTOM_FIELD = "extra_custom_field";
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_CHECKLIST_RESPONSE_ID = "extra_checklist_response_id";
    private static final String EXTRA_FILE_ID = "extra_file_id";
    private static final String EXTRA_IS_ITEM_FILE = "is_item_file";
    private static final String EXTRA_ITEM_FILES = "extra_item_files";
    private static final String EXTRA_CONCLUSION_FILES = "extra_conclusion_files";
    private static final String EXTRA_HIDE_BUTTON = "extra_hide_button";
    private static final String EXTRA_WORKFLOW_BLOCK = "extra_workflow_block";
    private static final String EXTRA_FROM_ACTIONS = "extra_from_actions";

    private ActivityPictureDetailBinding binding;

    /**
     * Shows a file already on the device by its path; no lock extras are set, so the lock button
     * stays hidden.
     */
    public static void startActivity(Context context, String localFile) {
        Intent intent = new Intent(context, PictureDetailActivity.class);
        intent.putExtra(EXTRA_LOCAL_FILE, localFile);
        context.startActivity(intent);
    }

    /**
     * The picture path comes from the field's local file; a field without one ends up closing the
     * screen.
     */
    public static void startActivity(Context context, ProductCustomField productCustomField) {
        Intent intent = new Intent(context, PictureDetailActivity.class);
        intent.putExtra(EXTRA_CUSTOM_FIELD, productCustomField);
        context.startActivity(intent);
    }

    /**
     * The lock button appears when the checklist response is completed. conclusionFiles true reads
     * the id from the checklist file store, otherwise it is read from item response files.
     */
    public static void startActivityForResult(Activity activity, int requestCode, boolean isItemFile, ChecklistResponse checklistResponse,
                                              int fileId, boolean itemFiles, boolean conclusionFiles, boolean hideButton,
                                              boolean workflowBlock) {
        Intent intent = new Intent(activity, PictureDetailActivity.class);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_FILE_ID, fileId);
        intent.putExtra(EXTRA_IS_ITEM_FILE, isItemFile);
        intent.putExtra(EXTRA_ITEM_FILES, itemFiles);
        intent.putExtra(EXTRA_CONCLUSION_FILES, conclusionFiles);
        intent.putExtra(EXTRA_HIDE_BUTTON, hideButton);
        intent.putExtra(EXTRA_WORKFLOW_BLOCK, workflowBlock);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets no checklist response and no hide-button extra, so only workflowBlock can lock the
     * picture. With isItemFile false, the id is read as an action file.
     */
    public static void startActivityForResultFromActions(Activity activity, int requestCode, boolean isItemFile, int fileId,
                                                         int checklistResponseId, boolean itemFiles, boolean workflowBlock) {
        Intent intent = new Intent(activity, PictureDetailActivity.class);
        intent.putExtra(EXTRA_FROM_ACTIONS, true);
        intent.putExtra(EXTRA_FILE_ID, fileId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
        intent.putExtra(EXTRA_IS_ITEM_FILE, isItemFile);
        intent.putExtra(EXTRA_ITEM_FILES, itemFiles);
        intent.putExtra(EXTRA_WORKFLOW_BLOCK, workflowBlock);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_picture_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        setSupportActionBar(binding.actionBar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Both start hidden on every opening, and nothing in this screen shows them again.
        binding.linearLayoutPictureLegend.setVisibility(View.GONE);
        binding.editFab.setVisibility(View.GONE);

        Intent intent = getIntent();
        String path = null;
        try {
            // Any exception from the lookups is printed and treated like a missing path.
            path = pictureToShow(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (path == null) {
            // With nothing to show, the screen closes without setting a result.
            finish();
            return;
        }
        // Glide loads the path asynchronously into the zoomable view.
        Glide.with(this).load(path).into(binding.touchImageViewPictureDetail);

        ChecklistResponse checklistResponse = intent.getParcelableExtra(EXTRA_CHECKLIST_RESPONSE);
        // Example: block and hide flags both false with a completed response gives locked true;
        // with no response extra, only the two flags count.
        boolean locked = intent.getBooleanExtra(EXTRA_WORKFLOW_BLOCK, false)
                || intent.getBooleanExtra(EXTRA_HIDE_BUTTON, false)
                || (checklistResponse != null && checklistResponse.isCompleted());
        if (locked) {
            binding.floatingActionButtonLocked.setVisibility(View.VISIBLE);
            // Tapping the lock button shows a long snackbar on the content root saying the record
            // cannot be modified.
            binding.floatingActionButtonLocked.setOnClickListener(view -> Snackbar.make(findViewById(android.R.id.content),
                    R.string.snack_msg_cant_modify_regist, Snackbar.LENGTH_LONG).show());
        } else {
            binding.floatingActionButtonLocked.setVisibility(View.GONE);
        }
    }

    /**
     * The path of the picture named by the extras: a path as given, a custom field's file, or the
     * stored file with the given id (an action file, a conclusion file, otherwise an item file).
     */
    private String pictureToShow(Intent intent) throws Exception {
        if (intent.hasExtra(EXTRA_LOCAL_FILE)) {
            return intent.getStringExtra(EXTRA_LOCAL_FILE);
        }
        if (intent.hasExtra(EXTRA_CUSTOM_FIELD)) {
            ProductCustomField field = intent.getParcelableExtra(EXTRA_CUSTOM_FIELD);
            // A null field gives a null path, which closes the screen.
            return field != null ? field.getLocalFile() : null;
        }
        // A missing id reads as 0 and is looked up as such.
        int fileId = intent.getIntExtra(EXTRA_FILE_ID, 0);
        // Action files are used only on the actions route and only when the file is not an item
        // file. From actions with isItemFile true, the lookup falls through to item files, since
        // that route sets no conclusion flag.
        if (intent.getBooleanExtra(EXTRA_FROM_ACTIONS, false) && !intent.getBooleanExtra(EXTRA_IS_ITEM_FILE, false)) {
            return new ActionFileBL().getActionFileById(fileId).getLocalFile();
        }
        if (intent.getBooleanExtra(EXTRA_CONCLUSION_FILES, false)) {
            // Conclusion files are read straight from their local repository by id.
            return new ChecklistFileLocalRepository(this).getChecklistFileById(fileId).getLocalFile();
        }
        // Default route: the id names an item response file.
        return new ItemResponseFileBL(new ItemResponseFileLocalRepository(this))
                .getItemResponseFileByIdFromLocalRepository(fileId).getLocalFile();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen without setting a result.
        finish();
        return true;
    }
}
