/*
 * Shows the partial result of one checklist response: a total result line and eight per-scale
 * counts laid out on two lines. The response arrives as a parcelable extra written by
 * startActivity, and onCreate closes the screen when it is missing. Otherwise showPartial reloads
 * the response from local storage by id and has PartialBL derive every figure. addScale inflates
 * each scale row into one of the two answer lines, and any failure while computing leaves the
 * result showing a dash.
 */
package br.com.rz2.checklistfacil.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.PartialBL;
import br.com.rz2.checklistfacil.databinding.ActivityPartialBinding;
import br.com.rz2.checklistfacil.databinding.RowPartialScaleBinding;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;

/**
 * Partial result of a checklist response: the total result and the count of answers per scale,
 * computed by PartialBL from the response as stored locally.
 */
public class PartialActivity extends BaseActivity {

    /**
     * Key shared by startActivity, which writes the response, and onCreate, which reads it back.
     */
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";

    private ActivityPartialBinding binding;
    private ChecklistResponse checklistResponse;

    /**
     * The response travels as a parcelable, so only its parcelled state reaches the new screen.
     */
    public static void startActivity(Context context, ChecklistResponse checklistResponse) {
        Intent intent = new Intent(context, PartialActivity.class);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_partial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and binding come first because the toolbar used as the action bar lives
        // in that binding.
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        setSupportActionBar(binding.actionBar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        // A null intent, or one without extras, leaves checklistResponse null, and the check below
        // handles that.
        if (intent != null && intent.getExtras() != null) {
            checklistResponse = intent.getExtras().getParcelable(EXTRA_CHECKLIST_RESPONSE);
        }
        if (checklistResponse == null) {
            Log.e(PartialActivity.class.getSimpleName(), "ChecklistResponse extra must not be null");
            finish();
            // Returning stops onCreate, so showPartial never runs on a null response.
            return;
        }

        // Only the default content is used; the refund variant stays hidden.
        binding.contentRefund.setVisibility(View.GONE);
        binding.contentDefault.setVisibility(View.VISIBLE);
        showPartial();
    }

    /**
     * The response is reloaded by id, so the partial reflects what is stored, not the copy that
     * came in the intent.
     */
    private void showPartial() {
        try {
            Context context = MyApplication.getAppContext();
            ChecklistResponse stored = new ChecklistResponseBL(new ChecklistResponseLocalRepository(context))
                    .getChecklistResponseFromLocalRepository(checklistResponse.getId());
            // When no stored row has that id, the copy from the intent is used instead.
            PartialBL partialBL = new PartialBL(stored != null ? stored : checklistResponse);
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(context));

            // The total result needs both the item responses and their chosen options, read
            // through the local repositories.
            binding.textViewResult.setText(partialBL.getTotalResult(itemResponseBL,
                    new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(context))));

            // Both lines are emptied first, so a second call replaces the rows instead of adding
            // duplicates.
            binding.linearLayoutAnswersLine1.removeAllViews();
            binding.linearLayoutAnswersLine2.removeAllViews();
            // Order on screen: yes, no, not applicable and medal on the first line; good, regular,
            // bad and alert on the second.
            addScale(binding.linearLayoutAnswersLine1, R.string.label_partial_yes, partialBL.getTotalYesScale());
            addScale(binding.linearLayoutAnswersLine1, R.string.label_partial_no, partialBL.getTotalNoScale());
            addScale(binding.linearLayoutAnswersLine1, R.string.label_not_apply, partialBL.getTotalNAScale());
            addScale(binding.linearLayoutAnswersLine1, R.string.scale_medal, partialBL.getTotalMedalScale());
            addScale(binding.linearLayoutAnswersLine2, R.string.scale_good, partialBL.getTotalGoodScale());
            addScale(binding.linearLayoutAnswersLine2, R.string.scale_regular, partialBL.getTotalRegularScale());
            addScale(binding.linearLayoutAnswersLine2, R.string.scale_bad, partialBL.getTotalBadScale());
            addScale(binding.linearLayoutAnswersLine2, R.string.alert, partialBL.getTotalAlertScale());
        } catch (Exception e) {
            // Any exception from storage or the calculation is printed. Rows added before it stay
            // visible, and the result reads "-".
            e.printStackTrace();
            binding.textViewResult.setText("-");
        }
    }

    private void addScale(LinearLayout container, int labelRes, String total) {
        // The row is inflated with the container as parent but not attached, so it gets
        // LinearLayout params; addView attaches it below.
        RowPartialScaleBinding row = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.row_partial_scale, container, false);
        row.textViewScaleLabel.setText(labelRes);
        row.textViewScaleResult.setText(total);
        container.addView(row.getRoot());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen rather than navigating to a parent.
        finish();
        return true;
    }
}
