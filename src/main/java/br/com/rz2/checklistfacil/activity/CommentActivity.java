/*
 * Loads one comment into a form, lets the user edit it and writes it back to the local database.
 * onCreate takes the checklist response from the intent and finishes at once if it is missing. For
 * a positive item id it then fetches that item's response through ItemResponseBL and shows its
 * comment instead of the response's. The same item id decides in saveComment which record is
 * updated, so itemResponse must have been loaded in onCreate for an item comment to be saved.
 */
package br.com.rz2.checklistfacil.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.FormBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;

/**
 * Edits a comment: the comment of one item of a checklist response, or with item id 0 the end
 * comment of the response itself. A completed response is shown read-only.
 */
public class CommentActivity extends BaseActivity {

    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_ITEM_ID = "extra_item_id";

    private FormBinding binding;
    private ChecklistResponse checklistResponse;
    /**
     * Stays null when itemId is 0, when no item response exists, or when the lookup threw.
     */
    private ItemResponse itemResponse;
    private int itemId;

    /**
     * NEW_TASK because the conclusion screen starts it from the application context.
     */
    public static void startActivity(Context context, ChecklistResponse checklistResponse, int itemId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());

        Intent intent = getIntent();
        // Without extras, checklistResponse stays null and the check below closes the screen.
        if (intent != null && intent.getExtras() != null) {
            checklistResponse = intent.getExtras().getParcelable(EXTRA_CHECKLIST_RESPONSE);
            itemId = intent.getExtras().getInt(EXTRA_ITEM_ID, 0);
        }
        if (checklistResponse == null) {
            Log.e(CommentActivity.class.getSimpleName(), "ChecklistResponse extra must not be null");
            finish();
            return;
        }

        String comment = checklistResponse.getComment();
        if (itemId > 0) {
            try {
                itemResponse = new ItemResponseBL(new ItemResponseLocalRepository(this))
                        .getItemResponseFromLocalRepository(itemId, checklistResponse.getId());
                // For an item, a missing item response shows an empty field; if the lookup throws
                // instead, comment keeps the checklist response's own value.
                comment = itemResponse != null ? itemResponse.getComment() : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.inputField.setText(comment != null ? comment : "");

        if (checklistResponse.isCompleted()) {
            binding.inputField.setEnabled(false);
            binding.saveButton.setVisibility(View.GONE);
        } else {
            binding.saveButton.setOnClickListener(v -> saveComment());
        }
        // Cancel closes without saving, also for a completed response.
        binding.cancelButton.setOnClickListener(v -> finish());
    }

    private void saveComment() {
        // Leading and trailing spaces are dropped; an empty result is still saved, clearing the
        // comment.
        String comment = binding.inputField.getText().toString().trim();
        try {
            if (itemId > 0) {
                // With no item response loaded, nothing is written but the screen still finishes.
                if (itemResponse != null) {
                    itemResponse.setComment(comment);
                    new ItemResponseLocalRepository(this).update(itemResponse);
                }
            } else {
                checklistResponse.setComment(comment);
                new ChecklistResponseLocalRepository(this).updateChecklistResponse(checklistResponse);
            }
            finish();
        } catch (Exception e) {
            // A failed write keeps the screen open with the text, so the user can try again.
            e.printStackTrace();
        }
    }
}
