/*
 * Shows checklists as RecyclerView rows whose look depends on each checklist's response: schedule
 * dates, note and time status, workflow identifier, step and name, and a banner when the schedule
 * was started, applied or cancelled elsewhere. The adapter keeps a source list and a displayed
 * list. Binding, item count and click handling all read the displayed list, which
 * setFilterEvaluation, swap, addMoreChecklists and updateCheckList change before notifying the
 * view. setScheduleStatus turns an integer status code into label text and a tint for the status
 * image. Row clicks, option-button clicks and long clicks all go to one ClickListner set by the
 * host.
 */
package br.com.rz2.checklistfacil.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.ScheduleStatus;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.kotlin.schedule.services.ScheduleTimeStatusCalculatorService;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import growthbook.FeatureFlags;

import model.ChecklistStatus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dateformat.DateFormatOptions;
import timezone.TimeZoneProvider;

import validation.brazil.DateFormatsKt;

public class ListScheduleAdapter extends RecyclerView.Adapter<ListScheduleAdapter.MyViewHolder> {

    /**
     * Status codes read by setScheduleStatus. Binding also passes the schedule time calculator's
     * code straight into it, so that code is read in this same numbering. Codes 5 and 6 are set
     * directly by the cancelled and other-device branches.
     */
    public static final int SCHEDULE_OUTOFDATE = 1;

    public static final int SCHEDULE_ONTIME_BLUE = 2;

    public static final int SCHEDULE_ONTIME_YELLOW = 3;

    public static final int SCHEDULE_DELAYED = 4;

    public static final int SCHEDULE_DELETED = 5;

    public static final int SCHEDULE_STARTED_ANOTHER_DEVICE = 6;

    /**
     * Unfiltered source list, read only by setFilterEvaluation.
     */
    private List<Checklist> checklistList;
    /**
     * List that is actually shown and clicked. It starts as the same object as checklistList, so
     * until setFilterEvaluation replaces it, swap and addMoreChecklists also change the list given
     * to the constructor.
     */
    private List<Checklist> checklistListFiltered;
    /**
     * Layout inflated for every row; only a positive id passed to the constructor replaces 0.
     */
    private int rowLayout = 0;
    /**
     * May stay null, in which case clicks are ignored.
     */
    private ClickListner clickListner;

    public ListScheduleAdapter(List<Checklist> checklistList, int rowLayout) {
        this.checklistList = checklistList;
        this.checklistListFiltered = checklistList;
        if (rowLayout > 0){
            this.rowLayout = rowLayout;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching because RecyclerView attaches the row itself. The layout must
        // hold the ids looked up in MyViewHolder; only local and btn_options are checked for null
        // before use.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is only reused for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        Checklist checklist = checklistListFiltered.get(i);
        viewHolder.name.setText(checklist.getName());

        ChecklistResponse checklistResponse = checklist.getChecklistResponse();
        if (checklistResponse != null) {
            // Shows the schedule id prefixed with "#" only when the evaluation id is positive;
            // otherwise the text is cleared. For example, evaluation id 12 with schedule id 345
            // shows "#345".
            viewHolder.textViewEvaluationId.setText(checklistResponse.getEvaluationId() > 0 ?
                    String.format(Locale.getDefault(), "#%d", checklistResponse.getScheduleId()) : "");

            // Hides every optional section first, so the branches below only turn on what applies
            // to this checklist.
            viewHolder.linearLayoutSchedule.setVisibility(View.GONE);
            viewHolder.linearLayoutDateEnd.setVisibility(View.GONE);
            viewHolder.txtLabelWorkflowId.setVisibility(View.GONE);
            viewHolder.txtWorkflowId.setVisibility(View.GONE);
            viewHolder.txtWorkflowStep.setVisibility(View.GONE);
            viewHolder.txtWorkflowName.setVisibility(View.GONE);

            // Schedule details appear only for a scheduled response whose start and end dates are
            // both null. The note starts hidden and is shown only if it is non-empty.
            if (checklistResponse.isSchedule() && checklistResponse.getStartDate() == null &&
                    checklistResponse.getEndDate() == null) {
                viewHolder.linearLayoutSchedule.setVisibility(View.VISIBLE);
                viewHolder.textScheduleNote.setVisibility(View.GONE);
                viewHolder.textViewStatus.setText(MyApplication.getAppContext().getString(R.string.schedule_scheduled));
                viewHolder.textScheduleNote.setText(checklistResponse.getScheduleNote());

                viewHolder.imageViewIcon.setImageResource(R.drawable.ic_schedule);

                if (checklistResponse.getScheduleNote() != null &&
                        !checklistResponse.getScheduleNote().isEmpty()) {
                    viewHolder.textScheduleNote.setVisibility(View.VISIBLE);
                }

                // The start date is formatted in the localized format and time zone. Without it,
                // the date text and label are left untouched and no time status is computed.
                if (checklistResponse.getStartScheduleDate() != null) {
                    viewHolder.textViewDateStart.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getStartScheduleDate(),
                            new DateFormatOptions(), new TimeZoneProvider()));
                    viewHolder.textViewDateStartLabel.setText(MyApplication.getAppContext().getString(R.string.schedule_scheduledFor));
                }

                // The deadline row is shown only when an end schedule date exists.
                if (checklistResponse.getEndScheduleDate() != null) {
                    viewHolder.linearLayoutDateEnd.setVisibility(View.VISIBLE);
                    viewHolder.textViewDateEnd.setText(DateFormatsKt.formatLocalizedDateTime(checklistResponse.getEndScheduleDate(),
                            new DateFormatOptions(), new TimeZoneProvider()));
                    viewHolder.textViewDateEndLabel.setText(MyApplication.getAppContext().getString(R.string.deadline));
                }

                Calendar actualDate = Calendar.getInstance();
                actualDate.setTime(new Date());
                actualDate.add(Calendar.SECOND, 59);

                // The calculator derives a status from the response, and its code picks the label
                // and colour. The other-device and cancelled branches below may overwrite that
                // status.
                if (checklistResponse.getStartScheduleDate() != null) {
                    int scheduleStatus = ScheduleTimeStatusCalculatorService.getScheduleStatus(checklistResponse).getCode();
                    setScheduleStatus(viewHolder.textViewStatus, viewHolder.imageviewStatus, scheduleStatus);
                }
            }

            // Each workflow field is shown only when it is non-null and non-empty.
            if (checklistResponse.isWorkflow() && checklistResponse.getWorkflowChecklistResponse() != null) {
                if (checklistResponse.getWorkflowChecklistResponse().getIdentifier() != null &&
                        !checklistResponse.getWorkflowChecklistResponse().getIdentifier().isEmpty()) {

                    viewHolder.txtLabelWorkflowId.setVisibility(View.VISIBLE);
                    viewHolder.txtWorkflowId.setVisibility(View.VISIBLE);
                    viewHolder.txtLabelWorkflowId.setText(R.string.workflowLabel);
                    viewHolder.txtWorkflowId.setText(checklistResponse.getWorkflowChecklistResponse().getIdentifier());
                }

                if (checklistResponse.getWorkflowChecklistResponse().getStep() != null &&
                        !checklistResponse.getWorkflowChecklistResponse().getStep().isEmpty()) {

                    viewHolder.txtWorkflowStep.setVisibility(View.VISIBLE);
                    // Builds "(step) stepName"; for example, step "2" and step name "Review" give
                    // "(2) Review".
                    viewHolder.txtWorkflowStep.setText(MessageFormat.format("{0}{1}{2} {3}",
                            "(",
                            checklistResponse.getWorkflowChecklistResponse().getStep(),
                            ")",
                            checklistResponse.getWorkflowChecklistResponse().getStepName()
                    ));
                }

                if (checklistResponse.getWorkflowChecklistResponse().getName() != null &&
                        !checklistResponse.getWorkflowChecklistResponse().getName().isEmpty()) {

                    viewHolder.txtWorkflowName.setVisibility(View.VISIBLE);
                    viewHolder.txtWorkflowName.setText(checklistResponse.getWorkflowChecklistResponse().getName());
                }

                // Runs after the schedule branch, so a scheduled workflow shows the workflow icon.
                viewHolder.imageViewIcon.setImageResource(R.drawable.ic_workflow);
            }

            // Each flag needs both the schedule status value and the matching local boolean on the
            // checklist; a null schedule status makes every flag false.
            boolean isScheduleAlreadyStarted = checklist.getScheduleStatus() != null &&
                    checklist.getScheduleStatus().getStatus() == ChecklistStatus.STARTED.getValue() &&
                    checklist.isAlreadyStarted();
            boolean isScheduleAlreadyApplied = checklist.getScheduleStatus() != null &&
                    checklist.getScheduleStatus().getStatus() == ChecklistStatus.APPLIED.getValue() &&
                    checklist.isAlreadyApplied();
            boolean isScheduleCancelledByUser = false;
            boolean isScheduleCancelledAutomatically = false;

            // Cancelled states are detected only when this feature flag is on (default off).
            // Otherwise cancelled checklists fall through to the branches after them.
            if (FeatureFlags.isFeatureEnabled("feat_clf-23350_cancelar_agendamento_apos_prazo_final", false)) {
                isScheduleCancelledByUser = checklist.getScheduleStatus() != null &&
                        checklist.isCanceled() &&
                        checklist.getScheduleStatus().getStatus() == ChecklistStatus.CANCELED.getValue();

                isScheduleCancelledAutomatically = checklist.getScheduleStatus() != null &&
                        checklist.isCanceled() &&
                        checklist.getScheduleStatus().getStatus() == ChecklistStatus.AUTOMATICALLY_CANCELED.getValue();
            }

            // Checked in this order, so a checklist matching several flags shows only the first
            // one. The banner is hidden when none applies.
            if (isScheduleAlreadyStarted) {
                ScheduleStatus scheduleStatus = checklist.getScheduleStatus();
                // The date part uses the fixed dd/MM/yyyy pattern, while the time uses the default
                // locale.
                viewHolder.tvCheckListAlreadyStated.setText(MyApplication.getAppContext().getString(R.string.check_list_already_stated_another_device,
                                DateTimeUtil.getLocalDateStringFromTimestampDate(scheduleStatus.getStartDateByAnotherUser(),
                                        "dd/MM/yyyy"),
                        DateTimeUtil.getTimeInDefaultLocaleFromString(scheduleStatus.getStartDateByAnotherUser())));
                setScheduleStatus(viewHolder.textViewStatus, viewHolder.imageviewStatus, SCHEDULE_STARTED_ANOTHER_DEVICE);
                viewHolder.llCheckListAlreadyStated.setVisibility(View.VISIBLE);
            } else if (isScheduleAlreadyApplied) {
                viewHolder.tvCheckListAlreadyStated.setText(MyApplication.getAppContext().getString(R.string.schedule_state_applied_in_another_device));
                setScheduleStatus(viewHolder.textViewStatus, viewHolder.imageviewStatus, SCHEDULE_STARTED_ANOTHER_DEVICE);
                viewHolder.llCheckListAlreadyStated.setVisibility(View.VISIBLE);
            } else if (isScheduleCancelledByUser) {
                // The cancellation date string supplies both the date and the time, each in the
                // default locale.
                String date = checklist.getCancellationDate();
                viewHolder.tvCheckListAlreadyStated.setText(MyApplication.getAppContext()
                        .getString(R.string.text_section_title_schedule_canceled,
                        DateTimeUtil.getDateInDefaultLocaleFromString(date), DateTimeUtil.getTimeInDefaultLocaleFromString(date)));
                setScheduleStatus(viewHolder.textViewStatus, viewHolder.imageviewStatus, SCHEDULE_DELETED);
                viewHolder.llCheckListAlreadyStated.setVisibility(View.VISIBLE);
            } else if (isScheduleCancelledAutomatically) {
                // Automatic cancellation shows the schedule end date, not a cancellation date.
                Date endDate = checklist.getChecklistResponse().getEndScheduleDate();
                viewHolder.tvCheckListAlreadyStated.setText(MyApplication.getAppContext()
                        .getString(R.string.text_section_title_schedule_canceled_automatically,
                        DateTimeUtil.getDateStringInDefault(endDate), DateTimeUtil.getTimeString(endDate)));
                setScheduleStatus(viewHolder.textViewStatus, viewHolder.imageviewStatus, SCHEDULE_DELETED);
                viewHolder.llCheckListAlreadyStated.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llCheckListAlreadyStated.setVisibility(View.GONE);
            }
        }

        // local is optional in the row layout, and a null unit name leaves its text as inflated.
        if (viewHolder.local != null) {
            if (checklist.getUnitName() != null) {
                viewHolder.local.setText(checklist.getUnitName());
            }
        }
    }

    /**
     * Sets the label and colour for a status code, tinting both the text and the status image
     * background. That background must be a GradientDrawable or the cast fails. Unknown codes,
     * such as 0, fall to the default scheduled look.
     */
    private void setScheduleStatus(TextView textViewStatus, ImageView imageviewStatus, int scheduleStatusCode) {
        GradientDrawable colorDrawable = (GradientDrawable) imageviewStatus.getBackground();

        switch (scheduleStatusCode) {
            case SCHEDULE_ONTIME_BLUE:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.in_time));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_ontime_blue));
                colorDrawable.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_ontime_blue));
                break;
            case SCHEDULE_ONTIME_YELLOW:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.in_time));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_ontime_yellow));
                colorDrawable.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_ontime_yellow));
                break;
            case SCHEDULE_DELAYED:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.out_time));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_delayed));
                colorDrawable.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_delayed));
                break;
            case SCHEDULE_OUTOFDATE:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.schedule_outOfDate));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_outofdate));
                colorDrawable.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_outofdate));
                break;
            case SCHEDULE_DELETED:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.schedule_deleted));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_deleted));
                colorDrawable.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_deleted));
                break;
            case SCHEDULE_STARTED_ANOTHER_DEVICE:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.schedule_started_another_device));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_started_another_device));
                colorDrawable.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_started_another_device));
                break;
            default:
                textViewStatus.setText(MyApplication.getAppContext().getString(R.string.schedule_scheduled));
                textViewStatus.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_scheduled));
                colorDrawable.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.schedule_scheduled));
                break;
        }
    }

    /**
     * Appends to the displayed list only and redraws every row.
     */
    public void addMoreChecklists(List<Checklist> checklistsToAdd) {
        this.checklistListFiltered.addAll(checklistsToAdd);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return checklistListFiltered.size();
    }

    public List<Checklist> getList() {
        return checklistListFiltered;
    }

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    /**
     * Replaces the displayed list with a new list holding only the first checklist whose response
     * has the given evaluation id; checklists without a response are skipped. For example, ids 5,
     * 7, 7 filtered by 7 give one row, and no match gives an empty list. After this call, swap and
     * addMoreChecklists change only the new list.
     */
    public void setFilterEvaluation(int evaluatino){

        checklistListFiltered = new ArrayList<>();

        for(Checklist checklist: checklistList){
            if(checklist.getChecklistResponse() != null && checklist.getChecklistResponse().getEvaluationId() == evaluatino){
                checklistListFiltered.add(checklist);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies into the displayed list in place. Passing that same list object would empty it,
     * because the list is cleared before copying.
     */
    public void swap(List<Checklist> list) {
        checklistListFiltered.clear();
        checklistListFiltered.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces only the first row with the same schedule id and redraws just that row; nothing
     * changes without a match. Every compared row and the argument need a non-null response.
     */
    public void updateCheckList(Checklist checklistToEdit) {
        for (int i = 0; i < checklistListFiltered.size(); i++) {
            if (checklistListFiltered.get(i).getChecklistResponse().getScheduleId() == checklistToEdit.getChecklistResponse().getScheduleId()) {
                this.checklistListFiltered.set(i, checklistToEdit);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Looks up the row's views once and routes clicks, finding the checklist from the holder's
     * adapter position at the moment of the click.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        private TextView name;
        private TextView local;
        private ImageButton btnOptions;
        private TextView textViewDateStart;
        private TextView textViewDateEnd;
        private TextView textViewDateStartLabel;
        private TextView textViewDateEndLabel;
        private ImageView imageviewStatus;
        private TextView textViewStatus;
        private LinearLayout linearLayoutSchedule;
        private LinearLayout linearLayoutDateEnd;
        private TextView textViewEvaluationId;
        private TextView txtLabelWorkflowId;
        private TextView txtWorkflowId;
        private TextView txtWorkflowStep;
        private TextView txtWorkflowName;
        private TextView textScheduleNote;
        private LinearLayout llCheckListAlreadyStated;
        private TextView tvCheckListAlreadyStated;
        private ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);

            local = (TextView) itemView.findViewById(R.id.local);
            name = (TextView) itemView.findViewById(R.id.name);
            btnOptions = itemView.findViewById(R.id.btn_options);
            textViewDateStart = (TextView) itemView.findViewById(R.id.textview_date_start);
            textViewDateEnd = (TextView) itemView.findViewById(R.id.textview_date_end);
            textViewDateStartLabel = (TextView) itemView.findViewById(R.id.textview_date_start_label);
            textViewDateEndLabel = (TextView) itemView.findViewById(R.id.textview_date_end_label);
            imageviewStatus = (ImageView) itemView.findViewById(R.id.imageview_status);
            textViewStatus = (TextView) itemView.findViewById(R.id.textview_status);
            linearLayoutSchedule = (LinearLayout) itemView.findViewById(R.id.linearlayout_schedule);
            linearLayoutDateEnd = (LinearLayout) itemView.findViewById(R.id.linearlayout_date_end);
            textViewEvaluationId = itemView.findViewById(R.id.textview_evaluationId);
            txtLabelWorkflowId = itemView.findViewById(R.id.txt_label_workflow_id);
            txtWorkflowId = itemView.findViewById(R.id.txt_workflow_id);
            txtWorkflowStep = itemView.findViewById(R.id.txt_workflow_step);
            txtWorkflowName = itemView.findViewById(R.id.txt_workflow_name);
            textScheduleNote = itemView.findViewById(R.id.textview_schedule_note);
            llCheckListAlreadyStated = itemView.findViewById(R.id.ll_check_list_already_stated);
            tvCheckListAlreadyStated = itemView.findViewById(R.id.tv_check_list_already_stated);
            imageViewIcon = itemView.findViewById(R.id.imageview_icon);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            // The options button shares onClick, which tells it apart from the row by its view id.
            if (btnOptions != null) {
                btnOptions.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            if (clickListner != null) {
                if (view.getId() == R.id.btn_options) {
                    clickListner.itemOptionClickedView(
                            view,
                            checklistListFiltered.get(getAdapterPosition())
                    );
                } else {
                    clickListner.itemClickedView(
                            view,
                            checklistListFiltered.get(getAdapterPosition())
                    );
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // An exception from the listener is printed and the long click is reported as not
            // handled. Otherwise the long click is consumed, even when there is no listener.
            try {
                if (clickListner != null) {
                    clickListner.itemLongClickedView(
                            view,
                            checklistListFiltered.get(getAdapterPosition())
                    );
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Callbacks for a row click, an options-button click and a long click, each given the clicked
     * view and its checklist.
     */
    public interface ClickListner {
        void itemClickedView(View view, Checklist item);

        void itemOptionClickedView(View view, Checklist item);

        void itemLongClickedView(View view, Checklist item);
    }

}
