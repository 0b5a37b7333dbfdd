/*
 * Shows a survey message and image after a checklist response and sends the user on through one
 * continue button. onCreate calls proccessMethod first, which loads the checklist and wires the
 * button, then inflateLayout, which reads that checklist to pick the message and image. Tapping
 * continue starts a sync of the response. Single mode then returns to the main screen, and any
 * other mode reopens the checklist. In multiple mode a delayed runnable taps continue after 10000
 * ms; mHandler is shared so onDestroy can cancel it.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.ActionCardBinding;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncGateway.infra.SyncGatewayJob;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.sql.SQLException;

public class FinishSatisfactionSurveyActivity extends BaseActivity {

    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_SATISFACTION_SURVEY_METHOD = "extra_satisfaction_survey_method";
    private static final String EXTRA_CHECKLIST_ID = "extra_checklist_id";
    private static final String EXTRA_SHOW_CATEGORY_SCORE = "shows_category_score";
    /**
     * Mode values are read from EXTRA_SATISFACTION_SURVEY_METHOD. 0 is the default when the extra
     * is absent; it takes the same branch as multiple mode but gets no auto-continue.
     */
    private static final Integer SINGLE_MODE = 1;
    private static final Integer MULTIPLE_MODE = 2;
    private static final Integer UNESPECIFIED_MODE = 0;
    private ActionCardBinding mBinding;
    private Checklist checklist;
    /**
     * Holds the pending auto-continue, so proccessMethod and onDestroy act on the same message
     * queue.
     */
    private final Handler mHandler = new Handler();


    private void goToMainActivity(int checklistResponseId) {
        MainActivity.startActivityChecklistId(this, checklistResponseId, true);
        finish();
    }

    /**
     * Colors the continue button and renders the message as HTML. The checklist's own non-empty
     * message wins over the session one, and its non-empty image path wins over a bundled
     * drawable; a null checklist falls back to both defaults.
     */
    private void inflateLayout() {
        final ScreenUtils screenUtils = new ScreenUtils(SessionManager.getSystemColor(), getWindow());
        screenUtils.changeButtonColor(mBinding.continueButton);
        String satisfactionSurveyMessage = SessionManager.getSatisfactionSurveyMessage();

        if (this.checklist != null && this.checklist.getSatisfactionSurveyMessage() != null && !this.checklist.getSatisfactionSurveyMessage().isEmpty()) {
            satisfactionSurveyMessage = this.checklist.getSatisfactionSurveyMessage();
        }

        mBinding.surveyMessageText.setText(Html.fromHtml(satisfactionSurveyMessage));

        if (this.checklist != null && this.checklist.getSatisfactionSurveyImagePath() != null && !this.checklist.getSatisfactionSurveyImagePath().isEmpty()) {
            Glide.with(MyApplication.getAppContext()).load(this.checklist.getSatisfactionSurveyImagePath()).into(mBinding.surveyImage);
        } else {
            Glide.with(MyApplication.getAppContext()).load(2131231557).into(mBinding.surveyImage);
        }
    }

    /**
     * Does nothing when the intent has no extras, and wires nothing when there is no
     * ChecklistResponse, so continue then has no listener. A failed checklist lookup leaves
     * checklist null but still wires the button.
     */
    private void proccessMethod() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int method = bundle.getInt(EXTRA_SATISFACTION_SURVEY_METHOD, UNESPECIFIED_MODE);
            int checklistId = bundle.getInt(EXTRA_CHECKLIST_ID, 0);
            boolean showsScore = bundle.getBoolean(EXTRA_SHOW_CATEGORY_SCORE);
            final ChecklistResponse checklistResponse = (ChecklistResponse) bundle.get(EXTRA_CHECKLIST_RESPONSE);
            try {
                ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
                checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistId);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            final Handler handler = mHandler;
            if (checklistResponse != null) {

                long checklistResponseId = checklistResponse.getId();
                final Runnable goToMainActivityRunnable = () -> mBinding.continueButton.performClick();

                mBinding.continueButton.setOnClickListener(view -> {
                    boolean newSyncEnabled = UserConfig.getBoolean("newSyncEnabled", false);
                    // A zero id takes the ChecklistSyncService path even when newSyncEnabled is
                    // set.
                    if (newSyncEnabled && checklistResponseId != 0) {
                        new SyncGatewayJob(checklistResponseId).dispatch(this);
                    } else {
                        ChecklistSyncService.syncChecklist(checklistResponse.getId(), false, false, ChecklistSyncService.SyncFrom.SATISFACTION_SURVEY);
                    }
                    if (method == SINGLE_MODE) {
                        goToMainActivity(checklistResponse.getId());
                    } else {
                        // Cancels the pending auto-tap, so a manual tap is not followed by a
                        // second run.
                        handler.removeCallbacks(goToMainActivityRunnable);
                        ChecklistActivity.startActivityFromSatisfactionSurvey(
                                this,
                                checklistId,
                                0,
                                checklistResponse.getUnityId(),
                                0,
                                checklistResponse.getLocationLatitudeStart(),
                                checklistResponse.getLocationLongitudeStart(),
                                checklistResponse.getAddressStart(),
                                false,
                                showsScore,
                                method
                        );
                        this.finish();
                    }
                });

                // Example: with method 2 and no tap for 10000 ms, the runnable calls performClick,
                // which syncs and reopens the checklist.
                if (method == MULTIPLE_MODE) {
                    handler.postDelayed(goToMainActivityRunnable, 10000);
                }
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return 2131558463;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());
        proccessMethod();
        inflateLayout();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the continue button, so it also syncs and moves on; with no listener
        // set, the screen stays open.
        mBinding.continueButton.performClick();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending auto-tap so it cannot fire after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
