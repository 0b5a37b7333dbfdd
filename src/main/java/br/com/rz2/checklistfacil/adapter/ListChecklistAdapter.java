/*
 * Binds a list of checklists into RecyclerView rows and styles each row by which tab its checklist
 * response belongs to: in progress, completed, scheduled or workflow. onBindViewHolder runs a
 * fixed chain of setup methods, and each one fills or hides only the views the inflated layout
 * provides. Sync outcomes travel as integer status codes through getPairInfoError and getPairInfo
 * into view tags, and the holder's click listeners turn those tags back into explanatory dialogs.
 * Dialogs, error texts and action links need setThisActivity, setThisContext and
 * setFragmentManager to have been called before binding, and the click callbacks need
 * setClickListner.
 */
package br.com.rz2.checklistfacil.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.NewActionBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.kotlin.checklistresponses.enums.ChecklistDisplayContext;
import br.com.rz2.checklistfacil.kotlin.checklistresponses.services.ChecklistDisplayContextService;
import br.com.rz2.checklistfacil.kotlin.schedule.services.ScheduleTimeStatusCalculatorService;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.utils.dialog.SimpleMessageDialog;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import dateformat.DateFormatOptions;
import timezone.TimeZoneProvider;
import validation.brazil.DateFormatsKt;

/**
 * Every list method works on checklistListFiltered, which starts as the very list object passed to
 * the constructor, so callers and this adapter share and mutate one list.
 */
public class ListChecklistAdapter extends RecyclerView.Adapter<ListChecklistAdapter.MyViewHolder> {

    private List<Checklist> checklistList;
    private List<Checklist> checklistListFiltered;
    private ClickListner clickListner;
    /**
     * Layout resource used for every row; it stays 0 unless the constructor receives a positive
     * id.
     */
    private int rowLayout = 0;
    /**
     * When true, setupIfProgressVisible shows the partial-score box and a progress bar filled from
     * the response's validated and total item counts.
     */
    private final boolean progressVisible;

    private Context thisContext;
    private Activity thisActivity;
    private FragmentManager fragmentManager;

    /**
     * Not read or written anywhere in this class.
     */
    private boolean usingNewSchedule;

    /**
     * Codes compared with ScheduleTimeStatusCalculatorService's status code in setScheduleStatus;
     * any code outside 1 to 6 falls to that switch's default wait-sync styling.
     */
    private static final int SCHEDULE_OUTOFDATE = 1;
    private static final int SCHEDULE_ONTIME_BLUE = 2;
    private static final int SCHEDULE_ONTIME_YELLOW = 3;
    private static final int SCHEDULE_DELAYED = 4;
    private static final int SCHEDULE_DELETED = 5;
    private static final int SCHEDULE_STARTED_ANOTHER_DEVICE = 6;

    /**
     * Gates the "synchronizing" strip in the completed and workflow tabs; a row shows it only when
     * its response is in sync and this flag is true.
     */
    private Boolean canShowSyncInfo = false;

    /**
     * No copy is made: both list fields point at the caller's list, so swap and addMoreChecklists
     * change the caller's list as well.
     */
    public ListChecklistAdapter(List<Checklist> checklistList, int layout, boolean progressVisible, Context context) {
        this.checklistList = checklistList;
        this.checklistListFiltered = checklistList;
        this.progressVisible = progressVisible;
        this.thisContext = context;

        // A zero or negative layout leaves rowLayout at 0, and onCreateViewHolder then inflates
        // resource 0, so callers must pass a real layout id.
        if(layout > 0){
            this.rowLayout = layout;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(this.rowLayout, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The setup calls run in a fixed order: sync-gateway handling comes last so its
        // clSynchronizing visibility overrides whatever the tab logic set earlier.
        Checklist item = checklistListFiltered.get(position);

        // Each view field may be null when the chosen row layout lacks that id, so most steps
        // check for null before touching it.
        if(holder.name != null){
            holder.name.setText(item.getName());
        }

        ChecklistResponse checklistResponse = item.getChecklistResponse();
        setupIfChecklistResponseNotNull(holder, item, checklistResponse);

        setupIfLocalNotNull(holder, item);

        setupIdentifierItem(holder, item, checklistResponse);

        setupIfProgressVisible(holder, checklistResponse);

        // The gateway status line is only used under the newSyncEnabled user setting; when the
        // setting is off the strip keeps the visibility set by the tab logic.
        if(UserConfig.getBoolean("newSyncEnabled", false)) {
            setupSyncGatewayMessageHandler(holder, checklistResponse);
        }

    }

    /**
     * The unit name is written only when present; with a null name the view keeps its previous
     * text.
     */
    private static void setupIfLocalNotNull(MyViewHolder holder, Checklist item) {
        if(holder.local != null && item.getUnitName() != null ) {
            holder.local.setText(item.getUnitName());
        }
    }

    /**
     * Shows the share of items not yet validated as a whole percentage. With 3 of 12 validated,
     * 100 - 300/12 = 75; with 1 of 3, 100 - 33.33 = 66.67, floored to 66. The total is converted
     * to float, so the division is not integer division. The bar is tinted with the session's
     * system color only when that color string is non-empty and the bar uses a LayerDrawable.
     */
    private void setupIfProgressVisible(MyViewHolder holder, ChecklistResponse checklistResponse) {
        if(progressVisible) {
            if (holder.cLayouPartialScore != null) {
                holder.cLayouPartialScore.setVisibility(View.VISIBLE);
            }

            // checklistResponse is dereferenced with no null check, so progressVisible must only
            // be set for lists whose items all carry a response.
            float progressCalc = 100 - ((checklistResponse.getValidatedItems() * 100) / Float.parseFloat(String.valueOf(checklistResponse.getTotalItems())));
            int progress = (int) Math.floor(progressCalc);

            String color = SessionRepository.getSession().getSystemColor();
            if (
                    holder.progressBarChecklist != null
                            && holder.progressBarChecklist.getProgressDrawable() instanceof LayerDrawable
                            && color != null && !color.isEmpty()
            ) {
                LayerDrawable progress_drawable = (LayerDrawable) holder.progressBarChecklist.getProgressDrawable();
                // Only the android.R.id.progress layer is tinted; SRC_IN keeps the layer's shape
                // and replaces its pixels with the session color.
                Drawable drawable = progress_drawable.findDrawableByLayerId(android.R.id.progress);
                drawable.setColorFilter(
                        Color.parseColor(color), PorterDuff.Mode.SRC_IN
                );
                holder.progressBarChecklist.setProgressDrawable(progress_drawable);
            }

            if (holder.progressBarChecklist != null) {
                holder.progressBarChecklist.setMax(100);
                holder.progressBarChecklist.setProgress(progress);
            }

            // cLayoutProgress is hidden whenever progress is shown, and there is no null check, so
            // layouts used with progressVisible must include it.
            holder.cLayoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the answer to the checklist's identifier item under the row, only for responses in the
     * in-progress tab that have an identifier item id. The answer is read from the local
     * item-response repository by item id and response id.
     */
    private void setupIdentifierItem(MyViewHolder holder, Checklist item, ChecklistResponse checklistResponse) {
        if (holder.linearLayoutIdentifierItem == null) {
            // view not in the inflated layout, nothing to do
            return;
        }

        boolean showItem =
                (
                        checklistResponse != null
                        && item.getIdentifierItemId() != null
                        && ChecklistDisplayContextService.getDisplayContext(checklistResponse) == ChecklistDisplayContext.IN_PROGRESS_TAB
                );

        if (showItem) {
            try {
                ItemResponseBL bl = new ItemResponseBL(new ItemResponseLocalRepository());

                ItemResponse response = bl.getItemResponseFromLocalRepository(
                        item.getIdentifierItemId(), checklistResponse.getId());
                if (response == null || response.getResponse() == null || response.getResponse().isEmpty()) {
                    // no response to show
                    holder.linearLayoutIdentifierItem.setVisibility(View.GONE);
                    return;
                }

                String msg = response.getResponse();

                // A 60-character answer keeps its first 50 characters plus an ellipsis, 51
                // characters in total.
                if (msg.length() > 50) {
                    // long responses are truncated to 50 characters
                    msg = msg.substring(0, 50) + "…";
                }

                holder.textIdentifierItemResponse.setText(msg);
                holder.linearLayoutIdentifierItem.setVisibility(View.VISIBLE);
            } catch (SQLException throwables) {
                // something got wrong, we should NOT show it
                holder.linearLayoutIdentifierItem.setVisibility(View.GONE);
                throwables.printStackTrace();
            }
        } else {
            // nothing to show
            holder.linearLayoutIdentifierItem.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the row from the checklist response, with one block per display context. The blocks
     * are independent if-statements, so only the block matching the response's context runs, and
     * rows with any other context get only the loose/action-plan setup, the hidden missing-file
     * notice and the selection background.
     */
    private void setupIfChecklistResponseNotNull(MyViewHolder holder, Checklist item, ChecklistResponse checklistResponse) {

        if (checklistResponse == null) {return;}

        // Setup checklist or action plan specific (if is loose or not) information and style
        setupChecklistLooseActionPlan(holder, item, checklistResponse);

        // The missing-file notice is always hidden here; nothing in this class shows it again.
        setSafeVisibility(holder.textViewFileMissing, false);

        ChecklistDisplayContext displayContext = ChecklistDisplayContextService.getDisplayContext(checklistResponse);

        if (displayContext  == ChecklistDisplayContext.IN_PROGRESS_TAB){ //Em andamento

            if (holder.textViewDateStart != null) {
                holder.textViewDateStart.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getStartDate(), new DateFormatOptions(), new TimeZoneProvider()));
            }

            if (holder.textViewDateStartLabel != null) {
                holder.textViewDateStartLabel.setText(MyApplication.getAppContext().getString(R.string.label_init));
            }

            // Without an activity the localized error text cannot be fetched, so the
            // email-not-sent box is skipped entirely.
            if(thisActivity != null) {
                String error_message_sync_fail = thisActivity.getString(R.string.checklist_sync_email_error_not_sent_short);

                // The email warning applies only to responses that are neither synced nor flagged
                // as failed but carry a log error; the log error is compared with the same
                // localized short text that is then displayed.
                if(!checklistResponse.isSyncFail() && !checklistResponse.isSync() && checklistResponse.getLogError() != null) {

                    if(Objects.equals(checklistResponse.getLogError(), error_message_sync_fail)) {
                        holder.tvErrorInfo.setText(thisActivity.getString(R.string.checklist_sync_email_error_not_sent_short));

                        // This listener replaces the tag-based one installed in the holder
                        // constructor, so on this view a tap always opens the email-not-sent
                        // dialog.
                        holder.cLayoutErrorInfo.setOnClickListener(((View v) -> {
                            showErrorSyncEmailNotSendedDialog();
                        }));

                        holder.cLayoutErrorInfo.setVisibility(View.VISIBLE);
                    } else {
                        // The -1 tag matches the "nothing to show" code used by the pair helpers.
                        holder.cLayoutErrorInfo.setTag(-1);
                        holder.cLayoutErrorInfo.setVisibility(View.GONE);
                    }
                }
            }

            // Scheduled responses in progress show a colored status pill and, when an end schedule
            // date exists, that date with the end-schedule label; the icon switches to the
            // schedule clock.
            if(checklistResponse.isSchedule()) {

                setSafeVisibility(holder.cLayoutSchedule, true);
                int status =  ScheduleTimeStatusCalculatorService.getScheduleStatus(checklistResponse).getCode();
                setScheduleStatus(holder.textViewStatus, holder.imageviewStatus, status);

                if (checklistResponse.getEndScheduleDate() != null) {
                    setSafeVisibility(holder.cLayoutDateEnd, true);
                    // textViewDateEnd and its label are used without null checks, so layouts that
                    // show scheduled in-progress rows must contain them.
                    holder.textViewDateEnd.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getEndScheduleDate(), new DateFormatOptions(), new TimeZoneProvider()));
                    holder.textViewDateEndLabel.setText(MyApplication.getAppContext().getString(R.string.label_end_schedule));
                }

                holder.imageViewIcon.setImageResource(R.drawable.ic_baseline_schedule_24);
            }
        }

        // Selected rows get a blue background; others are reset to transparent so the selection
        // does not remain on a later rebind.
        if (holder.cLayoutParent != null) {
            if (item.isSelected()) {
                holder.cLayoutParent.setBackgroundColor(MyApplication.getAppContext().getResources().getColor(R.color.blue));
            } else {
                holder.cLayoutParent.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        // Completed tab. errorSync means the response was synced but not successfully; fail means
        // it was marked failed and never synced. Either one triggers the error box: under the old
        // sync it is filled through setupSyncErrorFeedbackMessage, and under newSyncEnabled the
        // raw log error is shown and the other boxes are hidden.
        if (ChecklistDisplayContextService.getDisplayContext(checklistResponse) == ChecklistDisplayContext.COMPLETED_TAB){ //Concluido
            NewActionBL newActionBL = new NewActionBL();
            boolean checklistHasAction  = newActionBL.checklistHasAction(checklistResponse.getId());

            if(thisActivity != null) {
                boolean errorSync = checklistResponse.isSync() && !checklistResponse.isSyncSuccess();
                boolean fail = (checklistResponse.isSyncFail() && !checklistResponse.isSync());

                if (!UserConfig.getBoolean("newSyncEnabled", false)) {

                    if (errorSync || fail) { // Falha na sincronização web
                        setupSyncErrorFeedbackMessage(holder, checklistResponse);
                    }
                } else {
                    if (errorSync || fail) { // Falha na sincronização web
                        holder.tvErrorInfo.setText(checklistResponse.getLogError());
                        holder.cLayoutErrorInfo.setVisibility(View.VISIBLE);
                        holder.cLayoutInfo.setVisibility(View.GONE);
                        holder.cLayoutSchedule.setVisibility(View.GONE);
                        holder.clSynchronizing.setVisibility(View.GONE);
                    } else {
                        holder.clSynchronizing.setVisibility(checklistResponse.isInSync() && canShowSyncInfo ? View.VISIBLE : View.GONE);
                    }
                }
            }

            // Under the old sync the synchronizing strip is set here even without an activity;
            // under newSyncEnabled it was already set inside the activity block above.
            if(!UserConfig.getBoolean("newSyncEnabled", false)) {
                holder.clSynchronizing.setVisibility(checklistResponse.isInSync() && canShowSyncInfo ? View.VISIBLE : View.GONE);
            }

            // The partial score appears only when the checklist allows it, the result string is
            // non-empty and the response was not started on another device.
            if(item.isShowPartialScore() &&
                    checklistResponse.getPartialResult() != null && !"".equals(checklistResponse.getPartialResult()) &&
                    !checklistResponse.isStartedOnAnotherDevice()){
                holder.cLayouPartialScore.setVisibility(View.VISIBLE);
                holder.textViewPartialScore.setText(checklistResponse.getPartialResult());
            } else {
                holder.cLayouPartialScore.setVisibility(View.GONE);
            }

            holder.textViewDateStart.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getStartDate(), new DateFormatOptions(), new TimeZoneProvider()));
            holder.textViewDateStartLabel.setText(MyApplication.getAppContext().getString(R.string.label_init));

            if(checklistResponse.getEndDate() != null){
                setSafeVisibility(holder.cLayoutDateFinished, true);
                holder.textViewDateFinished.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getEndDate(), new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateFinishedLabel.setText(MyApplication.getAppContext().getString(R.string.label_completed));
            } else {
                setSafeVisibility(holder.cLayoutDateFinished, false);
            }

            holder.cLayoutDateEnd.setVisibility(View.VISIBLE);

            // The bottom date shows the platform sync date once synced. Otherwise it falls back in
            // order: last sync attempt, then sync date, then end date. For example, with no
            // attempt date, a null sync date and an end date set, the end date is shown under the
            // last-attempt label.
            if(checklistResponse.isSync()){
                holder.textViewDateEnd.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getSyncDate(), new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateEndLabel.setText(MyApplication.getAppContext().getString(R.string.label_sync_on_platform));
            } else {
                Date lastSyncDate = checklistResponse.getLastSyncAttemptDate();
                if (lastSyncDate == null) {
                    lastSyncDate = checklistResponse.getSyncDate() != null ? checklistResponse.getSyncDate() : checklistResponse.getEndDate();
                }

                holder.textViewDateEnd.setText(DateFormatsKt.formatLocalizedDateTime(lastSyncDate, new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateEndLabel.setText(MyApplication.getAppContext().getString(R.string.label_last_attempt));
            }

            if (checklistHasAction) {
                holder.textViewSeeYourSyncedActions.setVisibility(View.VISIBLE);
                // The cast means this button only works when the adapter is hosted by
                // MainActivity.
                holder.textViewSeeYourSyncedActions.setOnClickListener(v -> ((MainActivity) thisActivity).handleActionManagerButtonClicked());
            } else {
                holder.textViewSeeYourSyncedActions.setVisibility(View.GONE);
            }

            // Schedule styling runs after the error handling, so a scheduled response with a sync
            // error shows the schedule pill again even though setupSyncErrorFeedbackMessage hid
            // it.
            if(checklistResponse.isSchedule()){
                holder.cLayoutSchedule.setVisibility(View.VISIBLE);
                holder.imageViewIcon.setImageResource(R.drawable.ic_baseline_schedule_24);

                int status =  ScheduleTimeStatusCalculatorService.getScheduleStatus(checklistResponse).getCode();
                setScheduleStatus(holder.textViewStatus, holder.imageviewStatus, status);
            }

            // The continue-on-web note is set without a tag, so the holder's info listener ignores
            // taps on it unless an earlier bind left an Integer tag.
            if(checklistResponse.isContinueOnWeb()
               && checklistResponse.isSync())
            {
               holder.tvInfo.setText(thisContext.getString(R.string.checklist_info_continue_on_web));

               holder.cLayoutInfo.setVisibility(View.VISIBLE);
            }
        }

        // Scheduled tab. The status first defaults to the wait-sync label and is replaced by the
        // computed schedule status only when a start schedule date exists. The note is hidden
        // first and shown again only when it is non-empty.
        if (ChecklistDisplayContextService.getDisplayContext(checklistResponse)  == ChecklistDisplayContext.SCHEDULED_TAB) { // aba agendadas
            holder.cLayoutSchedule.setVisibility(View.VISIBLE);

            holder.textScheduleNote.setVisibility(View.GONE);
            holder.textViewStatus.setText(MyApplication.getAppContext().getString(R.string.label_status_waitsync));

            holder.textScheduleNote.setText(checklistResponse.getScheduleNote());

            holder.imageViewIcon.setImageResource(R.drawable.ic_baseline_schedule_24);

            if(checklistResponse.getScheduleNote() != null && !checklistResponse.getScheduleNote().isEmpty()) {
                holder.textScheduleNote.setVisibility(View.VISIBLE);
            }

            if (checklistResponse.getStartScheduleDate() != null){
                holder.textViewDateStart.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getStartScheduleDate(), new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateStartLabel.setText(MyApplication.getAppContext().getString(R.string.label_start_schedule));
            }

            if(checklistResponse.getEndScheduleDate() != null) {
                holder.cLayoutDateEnd.setVisibility(View.VISIBLE);
                holder.textViewDateEnd.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getEndScheduleDate(), new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateEndLabel.setText(MyApplication.getAppContext().getString(R.string.label_end_schedule));
            }

            if (checklistResponse.getStartScheduleDate() != null) {
                int status = ScheduleTimeStatusCalculatorService.getScheduleStatus(checklistResponse).getCode();
                setScheduleStatus(holder.textViewStatus, holder.imageviewStatus, status);
            }
        }

        // Workflow tab: the same sync-error, partial-score, date and action logic as the completed
        // tab, plus the workflow identifier, step and name. getWorkflowChecklistResponse is
        // dereferenced without a check, so workflow responses must carry one.
        if(ChecklistDisplayContextService.getDisplayContext(checklistResponse) == ChecklistDisplayContext.WORKFLOW_TAB) { // Workflow
            NewActionBL newActionBL = new NewActionBL();
            boolean checklistHasAction  = newActionBL.checklistHasAction(checklistResponse.getId());

            if(thisActivity != null) {
                // Unlike the completed tab, this ignores newSyncEnabled and always uses
                // setupSyncErrorFeedbackMessage.
                boolean fail = (checklistResponse.isSyncFail() && !checklistResponse.isSync());

                if ((checklistResponse.isSync() && !checklistResponse.isSyncSuccess()) || fail) { // Falha na sincronização web
                    setupSyncErrorFeedbackMessage(holder, checklistResponse);
                }
            }

            holder.clSynchronizing.setVisibility(checklistResponse.isInSync() && canShowSyncInfo ? View.VISIBLE : View.GONE);

            if(item.isShowPartialScore() &&
                    checklistResponse.getPartialResult() != null && !"".equals(checklistResponse.getPartialResult()) &&
                    !checklistResponse.isStartedOnAnotherDevice()){
                holder.cLayouPartialScore.setVisibility(View.VISIBLE);
                holder.textViewPartialScore.setText(checklistResponse.getPartialResult());
            } else {
                holder.cLayouPartialScore.setVisibility(View.GONE);
            }

            if(checklistResponse.getWorkflowChecklistResponse().getIdentifier() != null &&
                    !checklistResponse.getWorkflowChecklistResponse().getIdentifier().isEmpty()){
                holder.txtWorkflowId.setText(checklistResponse.getWorkflowChecklistResponse().getIdentifier());
                holder.clWorkflowId.setVisibility(View.VISIBLE);
            } else {
                holder.clWorkflowId.setVisibility(View.GONE);
            }

            if(checklistResponse.getWorkflowChecklistResponse().getStep() != null &&
                    !checklistResponse.getWorkflowChecklistResponse().getStep().isEmpty()){
                holder.txtWorkflowStep.setVisibility(View.VISIBLE);
                // Builds "(step) stepName"; a step "2" with name "Review" gives "(2) Review". The
                // step and name views are only made visible here, never hidden.
                holder.txtWorkflowStep.setText(MessageFormat.format("{0}{1}{2} {3}", "(", checklistResponse.getWorkflowChecklistResponse().getStep(), ")", checklistResponse.getWorkflowChecklistResponse().getStepName()));
            }

            if(checklistResponse.getWorkflowChecklistResponse().getName() != null &&
                    !checklistResponse.getWorkflowChecklistResponse().getName().isEmpty()){
                holder.txtWorkflowName.setVisibility(View.VISIBLE);
                holder.txtWorkflowName.setText(checklistResponse.getWorkflowChecklistResponse().getName());
            }

            holder.imageViewIcon.setImageResource(R.drawable.ic_baseline_checklist_24);

            if (checklistResponse.getStartDate() != null){
                holder.textViewDateStart.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getStartDate(), new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateStartLabel.setText(MyApplication.getAppContext().getString(R.string.label_init));
            }

            if(checklistResponse.getEndDate() != null){
                setSafeVisibility(holder.cLayoutDateFinished, true);
                holder.textViewDateFinished.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getEndDate(), new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateFinishedLabel.setText(MyApplication.getAppContext().getString(R.string.label_completed));
            } else {
                setSafeVisibility(holder.cLayoutDateFinished, false);
            }

            holder.cLayoutDateEnd.setVisibility(View.VISIBLE);

            if(checklistResponse.isSync()){
                holder.textViewDateEnd.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getSyncDate(), new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateEndLabel.setText(MyApplication.getAppContext().getString(R.string.label_sync_on_platform));
            } else {
                Date lastSyncDate = checklistResponse.getLastSyncAttemptDate();
                if (lastSyncDate == null) {
                    lastSyncDate = checklistResponse.getSyncDate() != null ? checklistResponse.getSyncDate() : checklistResponse.getEndDate();
                }

                holder.textViewDateEnd.setText(DateFormatsKt.formatLocalizedDateTime(lastSyncDate, new DateFormatOptions(), new TimeZoneProvider()));
                holder.textViewDateEndLabel.setText(MyApplication.getAppContext().getString(R.string.label_last_attempt));
            }

            if (checklistHasAction) {
                holder.textViewSeeYourSyncedActions.setVisibility(View.VISIBLE);
                holder.textViewSeeYourSyncedActions.setOnClickListener(v -> ((MainActivity) thisActivity).handleActionManagerButtonClicked());
            } else {
                holder.textViewSeeYourSyncedActions.setVisibility(View.GONE);
            }

            if(checklistResponse.isContinueOnWeb()
                    && checklistResponse.isSync())
            {
                holder.tvInfo.setText(thisContext.getString(R.string.checklist_info_continue_on_web));

                holder.cLayoutInfo.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Computes two optional messages from the log error and the feedback status code. An error
     * pair fills and tags the red box, and an info pair fills and tags the info box. A pair whose
     * code is -1 means nothing to show. When both apply, the info pair runs second and hides the
     * error box, so the info wins. The tags are what the holder's click listeners read to choose a
     * dialog.
     */
    private void setupSyncErrorFeedbackMessage(MyViewHolder holder, ChecklistResponse checklistResponse) {
        if(checklistResponse.getLogError() != null) {

            Pair<String, Integer> errors = getPairInfoError(checklistResponse.getLogError(), checklistResponse.getSyncFeedbackStatusCode());
            if(errors.second != -1) {
                holder.tvErrorInfo.setText(errors.first);
                holder.cLayoutErrorInfo.setTag(errors.second);
                holder.cLayoutErrorInfo.setVisibility(View.VISIBLE);

                holder.cLayoutInfo.setVisibility(View.GONE);
                holder.cLayoutSchedule.setVisibility(View.GONE);
            }

            Pair<String, Integer> infos = getPairInfo(checklistResponse.getLogError(), checklistResponse.getId(), checklistResponse.getSyncFeedbackStatusCode());
            if(infos.second != -1) {
                holder.tvInfo.setText(infos.first);
                holder.cLayoutInfo.setTag(infos.second);
                holder.cLayoutInfo.setVisibility(View.VISIBLE);

                holder.cLayoutErrorInfo.setVisibility(View.GONE);
                holder.cLayoutSchedule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loose action plans replace the row name and icon with the plan's own, and show "#id" only
     * for ids above zero. Ordinary checklists show "#evaluationId", or clear the text when the id
     * is not positive so a recycled row does not keep an old id. The %d format uses the default
     * locale, so 1234 becomes "#1234" with no grouping.
     */
    private static void setupChecklistLooseActionPlan(MyViewHolder holder, Checklist item, ChecklistResponse checklistResponse) {
        if (item.isLooseActionPlan()) {
            holder.imageViewIcon.setImageResource(R.drawable.ic_baseline_lightbulb_24);

            // In the loose branch holder.name, imageViewIcon and textViewEvaluationId are used
            // unchecked, so layouts for loose plans must contain them.
            holder.name.setText(checklistResponse.getLoosePaName());

            if(checklistResponse.getLoosePaId() > 0){
                holder.textViewEvaluationId.setText(String.format(Locale.getDefault(),"#%d", checklistResponse.getLoosePaId()));
            }
        } else {
            if(checklistResponse.getEvaluationId() > 0 ){
                if (holder.textViewEvaluationId != null) {
                    holder.textViewEvaluationId.setText(String.format(Locale.getDefault(),"#%d", checklistResponse.getEvaluationId()));
                }
            } else {
                if (holder.textViewEvaluationId != null) {
                    holder.textViewEvaluationId.setText("");
                }
            }
        }
    }


    /**
     * Null-tolerant visibility toggle: true maps to VISIBLE and false to GONE, so hidden views
     * take no space.
     */
    private void setSafeVisibility(View view, Boolean visible) {
        if (view == null) return;

        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the status text, its color and the status dot color together, so the label and the dot
     * always match. Example: code 4 (SCHEDULE_DELAYED) gives the delayed label in red. The image's
     * background must be a GradientDrawable, otherwise the cast throws.
     */
    private void setScheduleStatus(TextView textViewStatus, ImageView imageviewStatus, int status) {

        GradientDrawable bgShape = (GradientDrawable) imageviewStatus.getBackground();

        switch (status){
            case SCHEDULE_OUTOFDATE:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.label_status_outofdate));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.orange));
                bgShape.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.orange));
                break;
            case SCHEDULE_DELAYED:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.label_status_delayed));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.red));
                bgShape.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.red));
                break;
            case SCHEDULE_DELETED:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.label_status_deleted));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.gray));
                bgShape.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.gray));
                break;
            case SCHEDULE_ONTIME_BLUE:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.label_status_ontime));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.light_blue));
                bgShape.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.light_blue));
                break;
            case SCHEDULE_ONTIME_YELLOW:
                // Both on-time codes share the same label and differ only in color, blue or
                // yellow.
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.label_status_ontime));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.yellow));
                bgShape.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.yellow));
                break;
            case SCHEDULE_STARTED_ANOTHER_DEVICE:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.label_status_started_another_device));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.purple));
                bgShape.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.purple));
                break;
            default:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.label_status_waitsync));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.green));
                bgShape.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.green));
                break;
        }
    }

    /**
     * Marks the first row whose response id matches as synchronizing and redraws only that row.
     * Checklists checked before the match must have a non-null response, or the filter throws. An
     * id with no match changes nothing.
     */
    public void updateItemSynchronizingByChecklistId(int checklistResponseId) {

        checklistListFiltered.stream()
            .filter(checklist -> checklist.getChecklistResponse().getId() == checklistResponseId)
            .findFirst()
            .ifPresent(checklist -> {
                // indexOf locates the element again by equals, and notifyItemChanged needs that
                // index to rebind the one row.
                int indexOf = checklistListFiltered.indexOf(checklist);

                if(indexOf != -1) {
                    checklistListFiltered.get(indexOf).getChecklistResponse().setInSync(true);
                    notifyItemChanged(indexOf);
                }
            });
    }

    @Override
    public int getItemCount() {

        return checklistListFiltered.size();
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position, which keeps per-row tags and listeners tied to one row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Callbacks for row taps: option taps (the actions preview or option area), long presses, and
     * taps anywhere else on the row.
     */
    public interface ClickListner {
        void itemClickedView(View v, Checklist item);
        void itemLongClickedView(View v, Checklist item);
        void itemOptionClickedView(View v, Checklist item);
    }

    public List<Checklist> getList() {

        return checklistListFiltered;
    }

    /**
     * clear() runs before addAll, so the argument must be a different list object; passing
     * getList() itself would leave the adapter empty.
     */
    public void swap(List<Checklist> checklistList) {
        checklistListFiltered.clear();
        checklistListFiltered.addAll(checklistList);
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws everything, not only the inserted range.
     */
    public void addMoreChecklists(List<Checklist> checklistList) {
        checklistListFiltered.addAll(checklistList);
        notifyDataSetChanged();
    }

    /**
     * Caches every view the row layouts may contain. A field is null when the inflated layout
     * lacks that id, which is why binding code checks most of them. It also installs the click
     * handlers that route taps to ClickListner or to sync dialogs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        private TextView local;
        private TextView name;
        private ConstraintLayout clOption;
        private TextView textViewDateStart;
        private TextView textViewDateEnd;
        private TextView textViewDateStartLabel;
        private TextView textViewDateEndLabel;
        private TextView textViewDateFinished;
        private TextView textViewDateFinishedLabel;
        private LinearLayoutCompat cLayoutDateFinished;
        private ImageView imageviewStatus;
        private TextView textViewStatus;
        private ConstraintLayout cLayoutParent;
        private LinearLayoutCompat cLayoutSchedule;
        private ConstraintLayout cLayoutDateEnd;
        private TextView textViewEvaluationId;
        private TextView textViewFileMissing;
        private LinearLayoutCompat clWorkflowId;
        private TextView txtWorkflowId;
        private TextView txtWorkflowStep;
        private TextView txtWorkflowName;
        private TextView textScheduleNote;
        private TextView textViewSeeYourSyncedActions;
        private LinearLayoutCompat cLayouPartialScore;
        private TextView textViewPartialScore;
        private ImageView imageViewIcon;
        private ConstraintLayout cLayoutProgress;
        private ProgressBar progressBarChecklist;
        private LinearLayout linearLayoutIdentifierItem;
        private TextView textIdentifierItemResponse;
        private ConstraintLayout clSynchronizing;
        private ConstraintLayout cLayoutInfo;
        private TextView tvInfo;
        private TextView tvSyncGatewayStatus;
        private ImageView imageViewSyncIcon;
        private ConstraintLayout cLayoutErrorInfo;
        private TextView tvErrorInfo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            local = (TextView) itemView.findViewById(R.id.local);
            name =  (TextView) itemView.findViewById(R.id.name);
            clOption = itemView.findViewById(R.id.cLayoutOption);

            if(clOption != null){
                clOption.setOnClickListener(this);
            }

            // findViewById returns null when the layout has no previewAcoes view; the resulting
            // NullPointerException is caught so such layouts still bind.
            try{
                itemView.findViewById(R.id.previewAcoes).setOnClickListener(this);
            } catch (Exception e){
                e.printStackTrace();
            }

            textViewDateStart = itemView.findViewById(R.id.textViewDateStart);
            textViewDateEnd = itemView.findViewById(R.id.textViewDateEnd);
            textViewDateStartLabel = itemView.findViewById(R.id.textViewDateStartLabel);
            textViewDateEndLabel = itemView.findViewById(R.id.textViewDateEndLabel);
            textViewDateFinished = itemView.findViewById(R.id.textViewDateFinished);
            textViewDateFinishedLabel = itemView.findViewById(R.id.textViewDateFinishedLabel);
            cLayoutDateFinished = itemView.findViewById(R.id.cLayoutDateFinished);
            imageviewStatus = itemView.findViewById(R.id.imageviewStatus);
            textViewStatus = itemView.findViewById(R.id.textViewStatus);
            cLayoutParent = itemView.findViewById(R.id.cLayoutParent);
            cLayoutSchedule = itemView.findViewById(R.id.cLayoutSchedule);
            cLayoutDateEnd = itemView.findViewById(R.id.cLayoutDateEnd);
            textViewEvaluationId = itemView.findViewById(R.id.textViewId);
            textViewFileMissing = itemView.findViewById(R.id.textViewMissingFkDocumentImage);
            clWorkflowId = itemView.findViewById(R.id.cLayoutIdWorkflow);
            txtWorkflowId = itemView.findViewById(R.id.textViewIdWorkflow);
            txtWorkflowStep = itemView.findViewById(R.id.textViewWorkflowStepName);
            txtWorkflowName = itemView.findViewById(R.id.textViewWorkflowName);
            textScheduleNote = itemView.findViewById(R.id.textViewScheduleNote);
            textViewSeeYourSyncedActions = itemView.findViewById(R.id.textViewSeeYourSyncedActions);
            cLayouPartialScore = itemView.findViewById(R.id.cLayouPartialScore);
            textViewPartialScore = itemView.findViewById(R.id.textViewPartialScore);
            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            cLayoutProgress = itemView.findViewById(R.id.cLayoutProgress);
            progressBarChecklist = itemView.findViewById(R.id.progressBarChecklist);
            linearLayoutIdentifierItem = itemView.findViewById(R.id.linear_layout_identifier_item);
            textIdentifierItemResponse = itemView.findViewById(R.id.text_identifier_item_response);
            clSynchronizing = itemView.findViewById(R.id.cLayoutSynchronizing);
            cLayoutInfo = itemView.findViewById(R.id.cLayoutInfo);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvSyncGatewayStatus = itemView.findViewById(R.id.tvSyncGatewayStatus);
            imageViewSyncIcon = itemView.findViewById(R.id.imageViewSyncIcon);

            // Info-box taps map the Integer tag written by setupSyncErrorFeedbackMessage to a
            // SyncFeedbackStatus. Only three statuses open a dialog; other codes, including NONE,
            // do nothing.
            if (cLayoutInfo != null) {
                cLayoutInfo.setOnClickListener(v -> {
                    Object tag = cLayoutInfo.getTag();
                    // the info box can be shown without a status tag (e.g. continue on web)
                    if (!(tag instanceof Integer)) {
                        return;
                    }
                    int status = (Integer) tag;

                    SyncFeedbackStatus syncFeedbackStatus = SyncFeedbackStatus.Companion.fromCode(status);

                    if(syncFeedbackStatus == null) {
                        return;
                    }

                    switch (syncFeedbackStatus) {

                        case SCHEDULE_CANCELLED_BY_COMPANY:
                            showErrorSyncScheduleCompanyCanceledDialog();
                            break;
                        case SCHEDULE_STARTED_BY_ANOTHER_USER:
                            showErrorSyncScheduleAnotherUser();
                            break;
                        case CHECKLIST_ALREADY_STARTED_ERROR:
                            showErrorSyncChecklistAlreadyStartedDialog();
                            break;
                    }
                });
            }

            cLayoutErrorInfo = itemView.findViewById(R.id.cLayoutErrorInfo);
            tvErrorInfo = itemView.findViewById(R.id.tvErrorInfo);

            if (cLayoutErrorInfo != null) {
                // A null tag makes the Integer unboxing throw; the catch keeps status at 0, which
                // is then passed to fromCode like any other code.
                cLayoutErrorInfo.setOnClickListener(v -> {

                    int status = 0;
                    try {
                        status = (Integer) cLayoutErrorInfo.getTag();
                    } catch (NullPointerException e){
                    }

                    SyncFeedbackStatus syncFeedbackStatus = SyncFeedbackStatus.Companion.fromCode(status);

                    if(syncFeedbackStatus == null) {
                        return;
                    }

                    // Status-to-dialog table for the red error box. SYNC_SIGNATURES_ERROR is
                    // stored as SYNC_MEDIA_ERROR by getPairInfoError, so it opens the media
                    // dialog. Statuses without a case here, such as SYNC_PLATES_ERROR, show text
                    // but open nothing.
                    switch (syncFeedbackStatus) {

                        case START_SYNC_CHECKLIST_ERROR:
                            showErrorSyncChecklistStartInfoDialog();
                            break;
                        case SYNC_MEDIA_ERROR:
                            showErrorSyncMediaDialog();
                            break;
                        case SYNC_MASSIVE_MEDIA_ERROR:
                            showErrorSyncMassiveMediaDialog();
                            break;
                        case SYNC_ITEMS_ERROR:
                        case FINISH_SYNCHRONIZATION_ERROR:
                            showSyncErrorInfoDialog();
                            break;
                        case SYNC_ACTION_PLANS_ITEMS_ERROR:
                            showErrorSyncActionPlansItemsDialog();
                            break;
                        case SYNC_AREA_ACTION_PLAN_ERROR:
                            showErrorSyncActionPlansAreaDialog();
                            break;
                        case SYNC_GENERAL_ACTION_PLAN_ERROR:
                            showErrorSyncActionPlansGeneralDialog();
                            break;
                        case SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR:
                            showErrorSyncScheduleCanceledDialog();
                            break;
                        case SCHEDULE_DELETED_BY_COMPANY:
                            showErrorSyncScheduleExcludedDialog();
                            break;
                        case COMPETENCE_PERIOD_CLOSED:
                            showErrorSyncRefundDialog();
                            break;
                        case SYNC_REFUND_THROWS:
                            showErrorSyncRefundThrowsDialog();
                            break;
                        case SYNC_USER_COMPANY_CHARGE_ERROR:
                            showErrorSyncUserChargeDialog();
                            break;
                        case SYNC_ADMIN_COMPANY_CHARGE_ERROR:
                            showErrorSyncAdminChargeDialog();
                            break;
                        case SYNC_ACTIONS_ERROR:
                            showErrorSyncActionsDialog();
                            break;
                        case SYNC_TASKS_ERROR:
                            showErrorSyncTasksDialog();
                            break;
                    }
                });
            }

            // The root row and the option views share this holder as their listener; onClick tells
            // them apart by view id.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * getAdapterPosition can be NO_POSITION while the row is being removed; the list access
         * then throws, and the catch swallows the tap.
         */
        @Override
        public void onClick(View view) {
            try {
                if (clickListner != null) {
                    if (view.getId() == R.id.previewAcoes || view.getId() == R.id.cLayoutOption) {
                        clickListner.itemOptionClickedView(view, checklistListFiltered.get(getAdapterPosition()));
                    } else {
                        clickListner.itemClickedView(view, checklistListFiltered.get(getAdapterPosition()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true, consuming the long press, even when no listener is set; false only when
         * the lookup throws.
         */
        @Override
        public boolean onLongClick(View view) {
            try {
                if (clickListner != null) {
                    clickListner.itemLongClickedView(view, checklistListFiltered.get(getAdapterPosition()));
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }


    private Pair<String, Integer> getPair(String message, int code) {
        return new Pair<>(message, code);
    }

    /**
     * Shows a gateway sync status line for completed responses that are unsynced and not yet
     * resolved by the gateway, or for any continue-on-web response. Payload status 1 shows
     * "sending", 2 shows "waiting" with the cloud-upload icon, 3 shows the offline notice, and 0
     * or any other value leaves the message empty.
     */
    private void setupSyncGatewayMessageHandler(MyViewHolder holder, ChecklistResponse checklistResponse) {
        String syncGatewayMessage = "";
        boolean isSyncFail = checklistResponse.isSyncFail() && !checklistResponse.isSync();

        if((!checklistResponse.isSyncedOrFailedByGateway() && checklistResponse.isCompleted() && !checklistResponse.isSync()) || checklistResponse.isContinueOnWeb()) {

            switch (checklistResponse.getPayloadSyncStatus()) {
                case 0:
                    break;
                case 1:
                    syncGatewayMessage = thisContext.getString(R.string.checklist_sync_status_sending);
                    break;
                case 2:
                    syncGatewayMessage = thisContext.getString(R.string.checklist_sync_status_waiting);
                    holder.imageViewSyncIcon.setImageDrawable(ContextCompat.getDrawable(thisContext, R.drawable.ic_baseline_cloud_upload_24));
                    break;
                case 3:
                    syncGatewayMessage = thisContext.getString(R.string.sync_checklist_offline_cannot_sync_now);
                    break;
            }

            // Failed responses do not get the strip turned on, and the blank check below hides it
            // whenever no message was chosen, even if the tab logic had shown it.
            if (!isSyncFail) {
                holder.clSynchronizing.setVisibility(View.VISIBLE);
                holder.tvSyncGatewayStatus.setVisibility(View.VISIBLE);
                holder.tvSyncGatewayStatus.setText(syncGatewayMessage);
            }

            // isBlank needs Java 11 String APIs on the device.
            if (syncGatewayMessage.isBlank()) {
                holder.clSynchronizing.setVisibility(View.GONE);
            }
        } else {
            holder.clSynchronizing.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses the blue info message. An unknown code shows the raw log error under NONE when it is
     * non-empty; a few known statuses return the log error or a media-only success text.
     * Everything else returns -1, meaning no info box. logError must be non-null, which
     * setupSyncErrorFeedbackMessage checks before calling.
     */
    private Pair<String, Integer> getPairInfo(String logError, int checklistResponseId, int syncFeedbackStatusCode) {

        SyncFeedbackStatus syncFeedbackStatus = SyncFeedbackStatus.Companion.fromCode(syncFeedbackStatusCode);

        if(syncFeedbackStatus == null) {
            if(!logError.isEmpty()) {
                return getPair(logError, SyncFeedbackStatus.NONE.getCode());
            }
            return getPair("", -1);
        }

        switch (syncFeedbackStatus) {

            case SCHEDULE_STARTED_BY_ANOTHER_USER:
                return getPair(logError, SyncFeedbackStatus.SCHEDULE_STARTED_BY_ANOTHER_USER.getCode());
            case SCHEDULE_APPLIED_ON_OTHER_DEVICE_INFO:
                return getPair(logError, SyncFeedbackStatus.SCHEDULE_APPLIED_ON_OTHER_DEVICE_INFO.getCode());
            case CHECKLIST_ALREADY_STARTED_ERROR:
                // Stored as NONE, so although the listener has a case for this status, the tag it
                // receives is NONE and no dialog opens.
                return getPair(logError, SyncFeedbackStatus.NONE.getCode());
            // Media-only syncs get the finished text only once every file is sent; while any is
            // pending, the break leads to the -1 result.
            case SYNC_ONLY_MEDIA:
                if(areAllMediasSent(checklistResponseId)) {
                    return getPair(thisActivity.getString(R.string.checklist_sync_media_only_finished_sync), SyncFeedbackStatus.NONE.getCode());
                }
                break;
        }

        return getPair("", -1);
    }

    /**
     * True when no item-response file of this response is still waiting for S3 upload. A database
     * error returns false, which keeps the media-only success message hidden.
     */
    private Boolean areAllMediasSent(int checklistResponseId) {
        try {
            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
            return itemResponseFileBL.getItemResponseFilesByChecklistResponseIdNotSyncS3(checklistResponseId).isEmpty();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Maps a feedback code to the red error text and the tag code its dialog listener expects.
     * Null and NONE are treated alike: a non-empty log error is shown raw under NONE, and an empty
     * one gives -1. Most statuses use localized short texts; the two schedule-cancel statuses show
     * the log error itself.
     */
    private Pair<String, Integer> getPairInfoError(String logError, int syncFeedbackStatusCode) {

        SyncFeedbackStatus syncFeedbackStatus = SyncFeedbackStatus.Companion.fromCode(syncFeedbackStatusCode);

        if(syncFeedbackStatus == null
           || syncFeedbackStatus == SyncFeedbackStatus.NONE)
        {
            if(!logError.isEmpty()) {
                return getPair(logError, SyncFeedbackStatus.NONE.getCode());
            }

            return getPair("", -1);
        }

        switch (syncFeedbackStatus) {

            case START_SYNC_CHECKLIST_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_title_wss4010), SyncFeedbackStatus.START_SYNC_CHECKLIST_ERROR.getCode());
            case SYNC_MEDIA_ERROR:
            case SYNC_SIGNATURES_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_sync_error_item_array_media), SyncFeedbackStatus.SYNC_MEDIA_ERROR.getCode());
            case SYNC_MASSIVE_MEDIA_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_sync_error_message_massive_media), SyncFeedbackStatus.SYNC_MASSIVE_MEDIA_ERROR.getCode());
            case SYNC_ITEMS_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_sync_error_item_array), SyncFeedbackStatus.SYNC_ITEMS_ERROR.getCode());
            case SYNC_PLATES_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_sync_error_plates), SyncFeedbackStatus.SYNC_PLATES_ERROR.getCode());
            case SYNC_ACTION_PLANS_ITEMS_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_action_plan_error_item_array), SyncFeedbackStatus.SYNC_ACTION_PLANS_ITEMS_ERROR.getCode());
            case SYNC_AREA_ACTION_PLAN_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_action_plan_error_area), SyncFeedbackStatus.SYNC_AREA_ACTION_PLAN_ERROR.getCode());
            case SYNC_GENERAL_ACTION_PLAN_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_action_plan_error_general), SyncFeedbackStatus.SYNC_GENERAL_ACTION_PLAN_ERROR.getCode());
            case SCHEDULE_CANCELLED_BY_COMPANY:
                return getPair(logError, SyncFeedbackStatus.SCHEDULE_CANCELLED_BY_COMPANY.getCode());
            case SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR:
                return getPair(logError, SyncFeedbackStatus.SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR.getCode());
            case SCHEDULE_DELETED_BY_COMPANY:
                return getPair(thisActivity.getString(R.string.checklist_schedule_error_excluded), SyncFeedbackStatus.SCHEDULE_DELETED_BY_COMPANY.getCode());
            case COMPETENCE_PERIOD_CLOSED:
                return getPair(thisActivity.getString(R.string.checklist_refund_competence_period_closed), SyncFeedbackStatus.COMPETENCE_PERIOD_CLOSED.getCode());
            case SYNC_REFUND_THROWS:
                return getPair(thisActivity.getString(R.string.checklist_refund_error_try_again), SyncFeedbackStatus.SYNC_REFUND_THROWS.getCode());
            case SYNC_USER_COMPANY_CHARGE_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_wss1506_short), SyncFeedbackStatus.SYNC_USER_COMPANY_CHARGE_ERROR.getCode());
            case SYNC_ADMIN_COMPANY_CHARGE_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_wss1504_short), SyncFeedbackStatus.SYNC_ADMIN_COMPANY_CHARGE_ERROR.getCode());
            case FINISH_SYNCHRONIZATION_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_wss2102), SyncFeedbackStatus.FINISH_SYNCHRONIZATION_ERROR.getCode());
            case SYNC_ACTIONS_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_sync_error_action_array), SyncFeedbackStatus.SYNC_ACTIONS_ERROR.getCode());
            case SYNC_TASKS_ERROR:
                return getPair(thisActivity.getString(R.string.checklist_sync_error_task_array), SyncFeedbackStatus.SYNC_TASKS_ERROR.getCode());
        }

        // Codes not listed above fall through to -1, so no error box is shown for them.
        return getPair("", -1);
    }

    /**
     * Shows an info dialog with a localized title and message and a single acknowledge button that
     * only dismisses it. Nothing happens unless fragmentManager, thisContext and thisActivity are
     * all set; fragmentManager is only checked, never used. The content is set after show() on the
     * built dialog.
     */
    private void showSimpleMessageDialog(int title, int message){
        if(fragmentManager != null && thisContext != null && thisActivity != null) {
            SimpleMessageDialog simpleMessageDialog = new SimpleMessageDialog().build(thisActivity);
            simpleMessageDialog.show();

            simpleMessageDialog.setBigIcon(R.drawable.ic_baseline_info_orange_32, null);
            simpleMessageDialog.setTitleText(thisContext.getString(title));
            simpleMessageDialog.setLongMessageText(thisContext.getString(message));
            simpleMessageDialog.setPrimaryButton(thisContext.getString(R.string.checklist_understood), () -> {});

        }
    }

    private void showSyncErrorInfoDialog() {
        showSimpleMessageDialog(R.string.checklist_sync_error_title, R.string.checklist_action_plan_error_sync_array);
    }

    private void showErrorSyncChecklistStartInfoDialog() {
        showSimpleMessageDialog(R.string.checklist_wss4010_title, R.string.checklist_wss4010_message);
    }

    private void showErrorSyncChecklistAlreadyStartedDialog() {
        showSimpleMessageDialog(R.string.checklist_title_already_started, R.string.checklist_message_already_finished_or_started);
    }

    private void showErrorSyncMediaDialog() {
        showSimpleMessageDialog(R.string.checklist_arrary_media_error_title, R.string.checklist_arrary_media_error_message);
    }

    private void showErrorSyncMassiveMediaDialog() {
        showSimpleMessageDialog(R.string.checklist_massive_media_error_title, R.string.checklist_massive_media_error_message);
    }

    private void showErrorSyncActionPlansAreaDialog() {
        showSimpleMessageDialog(R.string.checklist_action_plan_wss4012_title, R.string.checklist_action_plan_wss4012_message);
    }

    private void showErrorSyncActionPlansGeneralDialog() {
        showSimpleMessageDialog(R.string.checklist_action_plan_wss4013_title, R.string.checklist_action_plan_wss4013_message);
    }

    private void showErrorSyncActionPlansItemsDialog() {
        showSimpleMessageDialog(R.string.checklist_action_plan_wss4011_title, R.string.checklist_action_plan_wss4011_message);
    }

    private void showErrorSyncEmailNotSendedDialog() {
        showSimpleMessageDialog(R.string.checklist_sync_email_error_not_sent_title, R.string.checklist_sync_email_error_not_sent_message);
    }

    private void showErrorSyncRefundThrowsDialog() {
        showSimpleMessageDialog(R.string.checklist_refund_error_try_again_title, R.string.checklist_refund_error_try_again_message);
    }

    private void showErrorSyncRefundDialog() {
        showSimpleMessageDialog(R.string.checklist_refund_error_competence_period_closed_title, R.string.checklist_refund_error_competence_period_closed_message);
    }

    private void showErrorSyncUserChargeDialog() {
        showSimpleMessageDialog(R.string.checklist_wss1506_title, R.string.checklist_wss1506_message);
    }

    private void showErrorSyncAdminChargeDialog() {
        showSimpleMessageDialog(R.string.checklist_wss1504_title, R.string.checklist_wss1504_message);
    }

    private void showErrorSyncScheduleCanceledDialog() {
        showSimpleMessageDialog(R.string.checklist_schedule_error_canceled_title, R.string.checklist_schedule_error_canceled_message);
    }

    private void showErrorSyncScheduleCompanyCanceledDialog() {
        showSimpleMessageDialog(R.string.checklist_schedule_error_company_canceled_title, R.string.checklist_schedule_error_company_canceled_message);
    }

    private void showErrorSyncScheduleExcludedDialog() {
        showSimpleMessageDialog(R.string.checklist_schedule_error_excluded_title, R.string.checklist_schedule_error_excluded_message);
    }

    private void showErrorSyncScheduleAnotherUser() {
        showSimpleMessageDialog(R.string.checklist_schedule_error_another_user_title, R.string.checklist_schedule_error_another_user_message);
    }

    private void showErrorSyncActionsDialog() {
        showSimpleMessageDialog(R.string.checklist_sync_error_action_array, R.string.checklist_sync_error_action_array_message);
    }

    private void showErrorSyncTasksDialog() {
        showSimpleMessageDialog(R.string.checklist_sync_error_task_array, R.string.checklist_sync_error_task_array_message);
    }


    public void setThisContext(Context thisContext) {
        this.thisContext = thisContext;
    }

    /**
     * Required for any error text, dialog or action link; setupSyncErrorFeedbackMessage runs only
     * when this is non-null, which is why the pair helpers can call thisActivity.getString
     * unchecked.
     */
    public void setThisActivity(Activity thisActivity) {
        this.thisActivity = thisActivity;
    }

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * A null value would throw when unboxed in the binding conditions, so callers must pass true
     * or false.
     */
    public void canShowSyncInfo(Boolean canShowSyncInfo) {
        this.canShowSyncInfo = canShowSyncInfo;
    }
}
