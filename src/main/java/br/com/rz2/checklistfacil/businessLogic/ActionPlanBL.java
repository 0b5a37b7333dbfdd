/*
 * Builds, fills and validates the Android form for an action plan tied to a checklist item, and
 * reloads the locally stored action plans. processLooseInputs adds the unit and item pickers to
 * the loose container, and choosing an item loads that item's ActionPlan. processInputs then adds
 * one view per shown field to the main container: fixed fields are tagged with the WHAT..OBS
 * constants and custom fields with tags from ActionPlanResponseBL. The static validate later walks
 * that container's children and reads those tags, together with the static actionPlan, priority
 * and priority view that inflation left behind, so it only makes sense after processInputs has run
 * for the current screen. truncateAndRepopulate replaces the stored plans, their custom fields and
 * field options, with all inserts wrapped in one transaction.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.ActionPlanActivity;
import br.com.rz2.checklistfacil.activity.FileManagerActivity;
import br.com.rz2.checklistfacil.activity.SignEditActivity;
import br.com.rz2.checklistfacil.activity.SignListActivity;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ItemSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.MultipleSpinnerActionPlanAdapter;
import br.com.rz2.checklistfacil.adapter.PriorityAdapter;
import br.com.rz2.checklistfacil.adapter.SingleSpinnerActionPlanAdapter;
import br.com.rz2.checklistfacil.adapter.UnitSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.UserResponsibleSpinnerAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.ActionPlanField;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldOption;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UserResponsible;
import br.com.rz2.checklistfacil.extras.AlertDialogActionPlanPrioritySpinner;
import br.com.rz2.checklistfacil.extras.AlertDialogActionPlanSpinner;
import br.com.rz2.checklistfacil.extras.AlertDialogResponsibleSpinner;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UserResponsibleLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.EditTextUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;



import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import logging.AppLogger;
import growthbook.FeatureFlags;
import validation.brazil.DateFormatsKt;
import dateformat.DateFormatOptions;
import app.item.duration.ItemDuration;
import voiceinput.presentation.VoiceRecordingDialogHelper;

public class ActionPlanBL extends BusinessLogic {

    /**
     * Set by processInputs and processLooseInputs; every inflate helper uses it for the
     * LayoutInflater, so one of those two must run before any helper.
     */
    private Context context;
    private ActionPlanLocalRepository actionPlanLocalRepository;
    /**
     * container holds the per-plan field views that validate walks and that are emptied when the
     * item changes; containerLooseActionPlan holds the unit picker, item picker and divider, and
     * is only set by processLooseInputs.
     */
    private LinearLayout container, containerLooseActionPlan;
    private FloatingActionButton fabMedia, fabMenu, subFloatingMenuSignatures;
    /**
     * Scratch value handed to the next fixed field and cleared after each one, so by the time
     * custom text and date fields read it, it is empty and they start blank.
     */
    private String content;
    /**
     * Static so the static validate and getPriority can see the priority view and choice; both are
     * reset to null whenever the priority picker is not built, which makes validate skip the
     * priority check and getPriority return 0.
     */
    private static TextView textViewPrioritySpinner;
    private static PriorityAdapter.Priority priority;
    /**
     * Theming is applied only when this session color is longer than 3 characters; the same test
     * guards every use of screenUtils and Color.parseColor below.
     */
    private String systemColor = "";
    private ScreenUtils screenUtils;
    /**
     * Shared by all instances and by the static validate; replaced by item selection, by
     * processInputs and by each insert in truncateAndRepopulate, so it reflects whichever of those
     * ran last.
     */
    private static ActionPlan actionPlan;
    private ChecklistResponse checklistResponse;
    /**
     * Static item id read at click time by the media button, the signature flow and the item
     * picker's preselection; 0 means no item is chosen.
     */
    private static int itemId;
    static Item item;
    private ActionPlanResponse actionPlanResponse;

    /**
     * View tags for the fixed fields; validate converts an EditText tag back to an int and
     * switches on these values, so a tag and its constant must stay in step. ITEM and UNIT tag the
     * loose pickers when nothing is selected.
     */
    public static final int WHAT = 1;
    public static final int WHY = 2;
    public static final int WHERE = 3;
    public static final int WHEN = 4;
    public static final int WHO = 5;
    public static final int AS = 6;
    public static final int HOW = 7;
    public static final int EMAIL = 8;
    public static final int OBS = 9;
    public static final int AUTO_FINISH = 10;
    public static final int RESPONSIBLE = 11;
    public static final int ITEM = 12;
    public static final int UNIT = 13;


    /**
     * The system color is read once here, so a color change in the session is not seen by an
     * existing instance.
     */
    public ActionPlanBL(ActionPlanLocalRepository actionPlanLocalRepository) {
        this.actionPlanLocalRepository = actionPlanLocalRepository;
        systemColor = SessionManager.getSystemColor();
    }

    public ActionPlanLocalRepository getLocalRepository() {
        return actionPlanLocalRepository;
    }

    /**
     * Notified by the item picker with the plan loaded for the new item, or with a fresh empty
     * ActionPlan when the item has none, before the fields are rebuilt.
     */
    public interface ListenerActionPlanResponse {
        void onActionPlanSelected(ActionPlan actionPlan);
    }

    public interface Callback {
        void onComplete(Boolean result);
    }

    private void clearContent() {
        this.content = "";
    }

    /**
     * Process fields for properties "What", "Why", "Where", "When", "Who", "As", "How", "Email", "Obs" and "AutoFinish"
     */
    public void processInputs(ActionPlan actionPlan, LinearLayout container, LinearLayout loose,
                              ActionPlanResponse actionPlanResponse, ChecklistResponse checklistResponse, Context context, boolean isFromCreate) {

        // These fields must be stored before any inflate call below, because the helpers read
        // context, container, checklistResponse and the static actionPlan rather than taking them
        // as arguments.
        this.context = context;
        ActionPlanBL.actionPlan = actionPlan;
        this.checklistResponse = checklistResponse;
        this.container = container;
        this.actionPlanResponse = actionPlanResponse;
        this.content = "";

        // ScreenUtils is created only once per instance and only when the color passes the same
        // length test that guards its later use.
        if (systemColor != null && systemColor.length() > 3 && screenUtils == null)
            screenUtils = new ScreenUtils(systemColor, null);

        // With responsible fill on, the loose area is shown and 96 px of bottom padding is added
        // to the field list; the same flag also drops the required asterisk from every label and
        // makes validate accept the form outright.
        if (actionPlan.isResponsibleFill()) {
            loose.setVisibility(View.VISIBLE);
            container.setPadding(0, 0, 0, 96);
        }

        // The priority picker is built only on the create path, when the plan shows priority and
        // the feature flag is on (default off); otherwise the static priority state is wiped so a
        // previous screen's choice cannot leak into validate or getPriority.
        if (isFromCreate && actionPlan.isPriorityShow() && FeatureFlags.isFeatureEnabled("feat_clf-7440_prioridade_pa_android", false)) {
            inflatePrioritySpinner(context.getString(R.string.action_plan_priority));
        } else {
            priority = null;
            textViewPrioritySpinner = null;
        }

        // Each fixed field takes the plan's default first and is then overwritten by the saved
        // response whenever a response exists, even if that response value is null; for example
        // plan What "Clean" with a saved What "Replace" shows "Replace".
        if (actionPlan.isWhatShow()) {

            if (actionPlan.getWhat() != null)
                this.content = actionPlan.getWhat();

            if (actionPlanResponse != null)
                this.content = actionPlanResponse.getWhat();

            inflateField(actionPlan.isWhatRequired(), actionPlan.isWhatBlock(), WHAT, this.content,
                    MyApplication.getAppContext().getString(R.string.action_plan_what), false, actionPlan.isResponsibleFill());
        }

        if (actionPlan.isWhyShow()) {

            if (actionPlan.getWhy() != null)
                this.content = actionPlan.getWhy();

            if (actionPlanResponse != null)
                this.content = actionPlanResponse.getWhy();

            inflateField(actionPlan.isWhyRequired(), actionPlan.isWhyBlock(), WHY, this.content,
                    MyApplication.getAppContext().getString(R.string.action_plan_why), false, actionPlan.isResponsibleFill());
        }

        if (actionPlan.isWhereShow()) {

            if (actionPlan.getWhere() != null)
                this.content = actionPlan.getWhere();

            if (actionPlanResponse != null)
                this.content = actionPlanResponse.getWhere();

            inflateField(actionPlan.isWhereRequired(), actionPlan.isWhereBlock(), WHERE, this.content,
                    MyApplication.getAppContext().getString(R.string.action_plan_where), false, actionPlan.isResponsibleFill());
        }

        // The plan's When is a day offset as text: "3" becomes today plus three days, formatted
        // for the locale. A value Integer.parseInt cannot read throws NumberFormatException. A
        // saved response instead supplies a timestamp string that is turned into a local date
        // string.
        if (actionPlan.isWhenShow()) {
            if (actionPlan.getWhen() != null)
                this.content = DateFormatsKt.formatLocalizedWithDayOffset(
                        new Date(),
                        new DateFormatOptions(),
                        Integer.parseInt(actionPlan.getWhen())
                );

            if (actionPlanResponse != null)
                this.content = DateTimeUtil.getLocalDateStringFromTimestampString(actionPlanResponse.getWhen());

            inflateWhenField(actionPlan, this.content);
        }

        if (actionPlan.isWhoShow()) {

            if (actionPlan.getWho() != null)
                this.content = actionPlan.getWho();

            if (actionPlanResponse != null)
                this.content = actionPlanResponse.getWho();

            inflateField(actionPlan.isWhoRequired(), actionPlan.isWhoBlock(), WHO, this.content,
                    MyApplication.getAppContext().getString(R.string.action_plan_who), false, actionPlan.isResponsibleFill());
        }

        if (actionPlan.isAsShow()) {

            if (actionPlan.getAs() != null)
                this.content = actionPlan.getAs();

            if (actionPlanResponse != null)
                this.content = actionPlanResponse.getAs();

            inflateField(actionPlan.isAsRequired(), actionPlan.isAsBlock(), AS, this.content,
                    MyApplication.getAppContext().getString(R.string.action_plan_as), false, actionPlan.isResponsibleFill());
        }

        if (actionPlan.isHowShow()) {

            if (actionPlan.getHow() != null)
                this.content = actionPlan.getHow();

            if (actionPlanResponse != null)
                this.content = actionPlanResponse.getHow();

            // The session company id is compared against a literal to choose between two label
            // resources for the How field; the field itself behaves the same either way.
            final int stringResourceLabel = SessionManager.getCompanyId().equals("1947")
                    ? R.string.action_plan_how_custom
                    : R.string.action_plan_how;
            inflateField(actionPlan.isHowRequired(), actionPlan.isHowBlock(), HOW, this.content,
                    MyApplication.getAppContext().getString(stringResourceLabel), false, actionPlan.isResponsibleFill());
        }

        // The plan's default responsible is looked up only for a non-zero id; a database error
        // leaves it null. A saved response's responsible wins over that default, and a saved user
        // responsible is passed separately and overrides both inside inflateSpinner.
        if (actionPlan.isResponsibleShow()) {

            Responsible currentResponsibleFromActionPlan = null;
            if (actionPlan.getResponsibleId() != 0) {
                try {
                    currentResponsibleFromActionPlan = new ResponsibleBL(new ResponsibleLocalRepository(MyApplication.getAppContext()))
                            .getResponsibleFromLocalRepositoryById(
                                    actionPlan.getResponsibleId()
                            );
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            inflateSpinner(
                    (actionPlanResponse != null && actionPlanResponse.getResponsible() != null)
                            ? actionPlanResponse.getResponsible()
                            : currentResponsibleFromActionPlan,
                    (actionPlanResponse != null && actionPlanResponse.getUserResponsible() != null) ? actionPlanResponse.getUserResponsible() : null,
                    actionPlan.isResponsibleRequired(),
                    actionPlan.isResponsibleBlock(),
                    context,
                    actionPlan.isResponsibleFill()
            );
        }

        if (actionPlan.isEmailShow()) {

            if (actionPlan.getEmail() != null)
                this.content = actionPlan.getEmail();

            if (actionPlanResponse != null)
                this.content = actionPlanResponse.getEmail();

            // inflateField returns the EditText so the caller can adjust it after it is added;
            // here the keyboard is switched to the email variant.
            EditText editText = inflateField(actionPlan.isEmailRequired(), actionPlan.isEmailBlock(), EMAIL, this.content,
                    MyApplication.getAppContext().getString(R.string.action_plan_email), false, actionPlan.isResponsibleFill());
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (actionPlan.isObsShow()) {

            if (actionPlan.getObs() != null)
                this.content = actionPlan.getObs();

            if (actionPlanResponse != null)
                this.content = actionPlanResponse.getObs();

            // Obs is the only fixed field built with the large layout and the 5000-character
            // limit; the lines that follow turn it into a scrollable multi-line box whose Enter
            // key inserts a newline.
            EditText editText = inflateField(actionPlan.isObsRequired(), actionPlan.isObsBlock(), OBS, this.content,
                    MyApplication.getAppContext().getString(R.string.action_plan_obs), true, actionPlan.isResponsibleFill());
            editText.setSingleLine(false);
            editText.setLines(5);
            editText.setMaxLines(10);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            editText.setVerticalScrollBarEnabled(true);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            editText.setVerticalScrollBarEnabled(true);
        }

        // The switch starts off unless a saved response says otherwise; there is no plan-level
        // default for auto finish.
        if (actionPlan.isAutoFinishShow()) {
            boolean autoFinish = false;

            if (actionPlanResponse != null)
                autoFinish = actionPlanResponse.isAutoFinish();

            inflateCheckbox(actionPlan, actionPlan.isAutoFinishBlock(), AUTO_FINISH,
                    MyApplication.getAppContext().getString(R.string.action_plan_auto_finish), autoFinish, actionPlan.isResponsibleFill());
        }

        // Custom fields are reloaded from the local repository only when the plan already carries
        // a non-empty list; if the reload throws, the existing list is kept and still inflated.
        if (actionPlan.getActionPlanFields() != null && !actionPlan.getActionPlanFields().isEmpty()) {
            try {
                actionPlan.setActionPlanFields(
                        new ActionPlanFieldBL(new ActionPlanFieldLocalRepository()).getActionPlanFieldsByActionPlanId(actionPlan.getId())
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each custom field becomes one view in list order; a type not matched by these cases
            // adds nothing.
            for (ActionPlanField actionPlanField : actionPlan.getActionPlanFields()) {
                switch (actionPlanField.getType()) {
                    case TEXT:
                        inflateField(actionPlanField, actionPlan.isResponsibleFill());
                        break;
                    case DATE:
                        inflateFieldDate(actionPlanField, actionPlan.isResponsibleFill());
                        break;
                    case YES_NO:
                        inflateFieldYesNo(actionPlanField, actionPlan.isResponsibleFill());
                        break;
                    case LIST:
                        inflateAndProcessSpinner(actionPlanField, actionPlanResponse, actionPlan.isResponsibleFill());
                        break;
                }
            }


            // Saved answers and dependency visibility are applied only after every custom view
            // exists, because both calls search the container for views by tag.
            if (actionPlanResponse != null && actionPlanResponse.getActionPlanFieldResponses() != null) {
                ActionPlanResponseBL.processFieldsResponses(container, actionPlanResponse.getActionPlanFieldResponses());
                ActionPlanResponseBL.processFieldsDependency(container, actionPlanResponse.getActionPlanFieldResponses());
            }
        }

    }

    private void inflateWhenField(ActionPlan actionPlan, String content) {
        // Blocking here uses only the checklist's completed state and the When block flag, and the
        // flag is passed on to inflateDateField, which hides the calendar button when blocked.
        boolean isBlocked = checklistResponse.isCompleted() || actionPlan.isWhenBlock();
        String required = "";

        if (actionPlan.isWhenRequired() && !actionPlan.isResponsibleFill()) {
            required = "*";
        }

        // The label resource has one format slot that receives "*" or an empty string.
        String label = String.format(MyApplication.getAppContext().getString(R.string.action_plan_when), required);

        inflateDateField(
                ActionPlanBL.WHEN, //text tag
                content,
                label,
                isBlocked
        );
        clearContent();
    }

    /**
     * method that inflate single fields to edit on UI
     */
    private EditText inflateField(boolean required, boolean block, int id, String content, String labelModel, boolean isMultipleLines, boolean isFillResponsible) {
        // Builds one fixed text field, tags its EditText with the field constant, fills it with
        // content and appends it to container. Multi-line fields use the large layout and up to
        // 5000 characters; all others allow 255. Emoji are filtered out in both cases.
        View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        EditText editText;

        view = layoutInflater.inflate(R.layout.text_input_layout, null);
        if (isMultipleLines) {
            view = layoutInflater.inflate(R.layout.input_text_large, null);
            editText = (EditText) view.findViewById(R.id.editText);
            // Lets a multi-line box scroll its own text inside the scrolling form: the parent is
            // told not to steal touch events until the finger lifts, and returning false keeps the
            // EditText's normal touch handling.
            editText.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            });
            setMaxLengthWithEmojiFilter(editText, 5000);
        } else {
            editText = view.findViewById(R.id.editText);
            setMaxLengthWithEmojiFilter(editText, 255);
        }

        TextInputLayout inputLayout = view.findViewById(R.id.inputLayout);

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeTextInputLayoutColor(inputLayout);
        }

        String occurrence = "";

        // The asterisk is shown only for required fields when responsible fill is off; with
        // responsible fill on, validate does not check fields at all.
        if (required & !isFillResponsible) {
            occurrence = "*";
        }

        // labelModel must hold one format slot for the asterisk; Html.fromHtml renders any markup
        // in the resulting string.
        inputLayout.setHint(Html.fromHtml(String.format(labelModel, occurrence)));

        // validate reads this tag back with Integer.valueOf, so it must stay one of the numeric
        // field constants.
        editText.setTag(id);
        editText.setText(content);

        // The field is made read-only, but still visible, when the checklist is completed, the
        // plan blocks typing, or this field is blocked.
        if (checklistResponse.isCompleted() || actionPlan.isBlockTyping() || block) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setLongClickable(false);
            editText.setClickable(false);
        }

        // Voice input is added after the field is built so it can write into the EditText; the
        // helper itself decides whether the microphone applies to this field.
        setupVoiceInputForField(view, editText, id);

        clearContent();
        container.addView(view);
        return editText;
    }

    /**
     * Builds a custom text field. The wrapper view is tagged "inputField_" plus the field id and
     * the EditText gets the ActionPlanResponseBL tag, which validate maps back to the field with
     * getActionPlanFieldIdByTag.
     */
    private EditText inflateField(ActionPlanField actionPlanField, boolean isFillResponsible) {
        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = layoutInflater.inflate(R.layout.text_input_layout, null);
        view.setTag("inputField_" + actionPlanField.getId());
        EditText editText = (EditText) view.findViewById(R.id.editText);
        setMaxLengthWithEmojiFilter(editText, 255);

        TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.inputLayout);

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeTextInputLayoutColor(inputLayout);
        }

        String label = actionPlanField.getFieldName();
        // "%s%s" joins the field name and the asterisk with nothing between them; for example
        // "Cost" required becomes "Cost*".
        String labelModel = "%s%s";
        String descricao_obrigatoria = "";

        if (actionPlanField.isFieldRequired() && !isFillResponsible) {
            descricao_obrigatoria = "*";
        }

        label = String.format(labelModel, label, descricao_obrigatoria);
        inputLayout.setHint(Html.fromHtml(label));
        editText.setTag(ActionPlanResponseBL.getActionPlanFieldTag(actionPlanField.getId()));

        editText.setText(content);

        // Fields that depend on another answer start hidden; validate skips children whose
        // visibility is GONE, so a hidden dependent field is never reported as missing.
        if (actionPlanField.getDependencyParentId() != null) {
            view.setVisibility(View.GONE);
        }

        // A custom field counts as blocked when its block flag is the string "1".
        if (checklistResponse.isCompleted() || actionPlan.isBlockTyping() || actionPlanField.getFieldBlock().equals("1")) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setLongClickable(false);
            editText.setClickable(false);
        }

        clearContent();
        container.addView(view);
        return editText;
    }

    /**
     * Builds the responsible picker. A null tag on the spinner text means nothing is chosen, and
     * validate flags that when the plan requires a responsible; otherwise the tag holds the chosen
     * Responsible or UserResponsible.
     */
    private void inflateSpinner(Responsible currentResponsible, UserResponsible userResponsible, boolean required, boolean block, Context context, boolean isFillResponsible) {
        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.multi_line_spinner_item, null);
        TextView textViewLabel = (TextView) view.findViewById(R.id.textViewTitle);
        TextView textViewSpinner = (TextView) view.findViewById(R.id.spinner);

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeTextViewColor(textViewLabel, true);
        }

        textViewSpinner.setText(context.getString(R.string.select));

        if (currentResponsible != null) {
            textViewSpinner.setText(currentResponsible.getName());
            textViewSpinner.setTag(currentResponsible);
        }
        // A saved user responsible is applied after the responsible, so when both exist the user
        // responsible's name and object win.
        if (userResponsible != null) {
            textViewSpinner.setText(userResponsible.getName());
            textViewSpinner.setTag(userResponsible);
        }

        // A blocked responsible field gets no click listener, so its value can only come from the
        // defaults set above.
        if (!block) {
            textViewSpinner.setOnClickListener(view2 -> {
                textViewSpinner.setError(null);
                try {
                    ResponsibleLocalRepository responsibleLocalRepository = new ResponsibleLocalRepository(MyApplication.getAppContext());
                    ResponsibleBL responsibleBL = new ResponsibleBL(responsibleLocalRepository);

                    // Three sources can feed the list: departments, permission-based responsibles
                    // and users, each needing both a session setting and a plan setting. When none
                    // are allowed, all three are switched on.
                    boolean hasRD = SessionRepository.getSession().isHasDepartment() && actionPlan.allowResponsibleDepartment();
                    boolean hasPermissionResp = actionPlan.allowResponsiblePermission();
                    boolean hasUser = SessionRepository.getSession().isHasActionPlanUser() && actionPlan.allowResponsibleUser();

                    if (!hasRD && !hasPermissionResp && !hasUser) {
                        hasRD = true;
                        hasPermissionResp = true;
                        hasUser = true;
                    }

                    List responsibles = responsibleBL.getResponsiblesFromLocalRespository(
                            hasRD,
                            hasPermissionResp
                    );

                    // Preselects the current choice by id, whichever of the two responsible types
                    // the tag holds; 0 means nothing is preselected.
                    int selectedId = 0;
                    if (textViewSpinner.getTag() != null && (textViewSpinner.getTag() instanceof Responsible || textViewSpinner.getTag() instanceof UserResponsible)) {
                        selectedId = (textViewSpinner.getTag() instanceof Responsible ? (Responsible) textViewSpinner.getTag() : (UserResponsible) textViewSpinner.getTag()).getId();
                    }

                    // The cast requires this picker to be shown from an ActionPlanActivity.
                    AlertDialogResponsibleSpinner alertDialog = AlertDialogResponsibleSpinner.newInstance(((ActionPlanActivity) context).getSupportFragmentManager(), checklistResponse, hasUser);
                    alertDialog.setTitle(MyApplication.getAppContext().getString(R.string.bl_responsible));
                    alertDialog.setHint(context.getString(R.string.select));
                    alertDialog.setPositiveButton(context.getString(R.string.ok), (dialog, whichButton) -> dialog.dismiss());
                    alertDialog.setIsCancelable(true);

                    final UserResponsibleSpinnerAdapter adapter = new UserResponsibleSpinnerAdapter(responsibles, selectedId, selectedItem -> {
                        // Selections are ignored while the checklist is completed, typing is
                        // blocked or the responsible field is blocked, which keeps the dialog open
                        // but inert.
                        if (!(checklistResponse.isCompleted() || actionPlan.isBlockTyping() || actionPlan.isResponsibleBlock())) {
                            textViewSpinner.setText(selectedItem.getName());
                            textViewSpinner.setTag(selectedItem);

                            // Picking a user responsible turns responsible fill on, which makes
                            // validate accept the form without checks, and saves the user locally;
                            // a save error is only logged. Any other pick restores the fill value
                            // captured when the picker was built.
                            if (selectedItem instanceof UserResponsible) {
                                try {
                                    actionPlan.setResponsibleFill(true);
                                    UserResponsibleBL userResponsibleBL = new UserResponsibleBL(new UserResponsibleLocalRepository());
                                    userResponsibleBL.createUserResponsible((UserResponsible) selectedItem);
                                } catch (Exception e) {
                                    AppLogger.d("ActionPlanBL_inflateSpinner_hasUser", e);
                                }
                            } else {
                                actionPlan.setResponsibleFill(isFillResponsible);
                            }

                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.setAdapter(adapter);

                    if (!(checklistResponse.isCompleted() || actionPlan.isBlockTyping() || actionPlan.isResponsibleBlock())) {

                        // The clear button resets the text, the tag and the fill flag; a null tag
                        // afterwards is what validate treats as empty.
                        alertDialog.setClearButton(context.getString(R.string.unselect_all), ((dialog, whichButton) -> {
                            textViewSpinner.setText(context.getString(R.string.select));
                            textViewSpinner.setTag(null);
                            actionPlan.setResponsibleFill(isFillResponsible);
                            alertDialog.dismiss();
                        }));
                    }

                    alertDialog.showDialog();
                } catch (SQLException e) {
                    AppLogger.d("ActionPlanBL_inflateSpinner", e);
                }
            });
        }

        String label;
        String labelModel = MyApplication.getAppContext().getString(R.string.bl_responsible_occurrence);
        String descricao_obrigatoria = "";

        // Required asterisk uses the same rule as the text fields: required and responsible fill
        // off.
        if (required && !isFillResponsible) {
            descricao_obrigatoria = "*";
        }

        label = String.format(labelModel, descricao_obrigatoria);

        textViewLabel.setText(Html.fromHtml(label));

        container.addView(view);
    }

    /**
     * Builds the unit picker in the loose container. When no unit is set the tag is the UNIT
     * constant, so code that checks for a Unit instance sees nothing selected.
     */
    private void inflateSpinner(Unit currentUnit, boolean required, Context context) {
        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.multi_line_spinner_item, null);
        TextView textViewLabel = (TextView) view.findViewById(R.id.textViewTitle);
        TextView textViewSpinner = (TextView) view.findViewById(R.id.spinner);

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeTextViewColor(textViewLabel, true);
        }


        if (currentUnit != null) {
            textViewSpinner.setText(currentUnit.getName());
            textViewSpinner.setTag(currentUnit);
        } else {
            textViewSpinner.setText(context.getString(R.string.select));
            textViewSpinner.setTag(UNIT);
        }

        // The unit list is read from the local repository each time the picker opens, so it
        // reflects the latest stored units.
        textViewSpinner.setOnClickListener(view2 -> {
            textViewSpinner.setError(null);
            try {
                UnitLocalRepository unitLocalRepository = new UnitLocalRepository(MyApplication.getAppContext());
                UnitBL unitBL = new UnitBL(unitLocalRepository);
                List units = unitBL.getUnitsFromRepository();

                int selectedId = 0;
                if (textViewSpinner.getTag() != null && textViewSpinner.getTag() instanceof Unit) {
                    selectedId = ((Unit) textViewSpinner.getTag()).getId();
                }

                AlertDialogSpinner alertDialog = AlertDialogSpinner.newInstance(((ActionPlanActivity) context).getSupportFragmentManager());
                alertDialog.setTitle(MyApplication.getAppContext().getString(R.string.bl_unit));
                alertDialog.setHint(context.getString(R.string.select));
                alertDialog.setPositiveButton(context.getString(R.string.ok), (dialog, whichButton) -> dialog.dismiss());
                alertDialog.setIsCancelable(true);

                final UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(units, selectedId, selectedItem -> {

                    // A plan that blocks typing ignores unit picks; with no plan loaded yet, picks
                    // are allowed.
                    if (actionPlan != null && actionPlan.isBlockTyping()) return;

                    if (!checklistResponse.isCompleted()) {
                        textViewSpinner.setText(selectedItem.getName());
                        textViewSpinner.setTag(selectedItem);
                        // The chosen unit is written straight into the checklist response object
                        // here, not into the action plan response.
                        checklistResponse.setUnityId(selectedItem.getId());
                        alertDialog.dismiss();
                    }
                });

                alertDialog.setUnitAdapter(adapter);

                if (!checklistResponse.isCompleted()) {
                    // The clear button is offered only for an open checklist and when no plan is
                    // loaded or the loaded plan blocks neither typing nor the responsible field.
                    if (actionPlan == null
                            || (actionPlan != null && !(actionPlan.isBlockTyping() || actionPlan.isResponsibleBlock()))) {

                        alertDialog.setClearButton(context.getString(R.string.unselect_all), ((dialog, whichButton) -> {
                            textViewSpinner.setText(context.getString(R.string.select));
                            textViewSpinner.setTag(UNIT);
                            alertDialog.dismiss();
                        }));
                    }
                }

                alertDialog.showDialog();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        });

        // Plain text label, so the asterisk is added without Html.fromHtml.
        String label = MyApplication.getAppContext().getString(R.string.bl_unit) +
                (required ? "*" : "");

        textViewLabel.setText(label);

        containerLooseActionPlan.addView(view);
    }

    /**
     * Adds a 1 px full-width divider below the loose pickers.
     */
    private void inflateLine(Context context) {
        LinearLayout line = new LinearLayout(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        line.setOrientation(LinearLayout.VERTICAL);
        line.setBackgroundColor(context.getResources().getColor(R.color.cinza_apagado));
        containerLooseActionPlan.addView(line);
    }

    /**
     * Builds the auto-finish switch, tags it with the given field id, applies theming and the
     * initial checked state, and appends it to container.
     */
    private void inflateCheckbox(ActionPlan actionPlan, boolean block, int id, String label, boolean isChecked, boolean isFillResponsible) {
        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.input_checkbox, null);

        TextView textViewTitle = (TextView) view.findViewById(R.id.inputLayout);

        Switch switchButton = (Switch) view.findViewById(R.id.checkbox);
        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeSwitchColor(switchButton);
        }
        switchButton.setChecked(isChecked);

        String occurrence = "";

        if (actionPlan.isWhatRequired() && !isFillResponsible) {
            occurrence = "*";
        }

        textViewTitle.setText(Html.fromHtml(String.format(label, occurrence)));
        switchButton.setTag(id);

        // Only focusability is turned off here; the switch's checked state is set before this,
        // from the caller's value.
        if (checklistResponse.isCompleted() || actionPlan.isBlockTyping() || block) {
            switchButton.setFocusable(false);
        }

        container.addView(view);
    }

    /**
     * Shared by the When field and custom date fields: tags the EditText with the given tag,
     * limits it to 255 characters without emoji, fills it and appends the view. The returned view
     * lets callers set a wrapper tag and visibility afterwards.
     */
    private View inflateDateField(Object tag, String content, String label, boolean isBlocked) {
        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = layoutInflater.inflate(R.layout.date_input_layout, null);
        EditText editText = view.findViewById(R.id.editText);
        TextView textView = view.findViewById(R.id.textview);
        ImageButton dateImageButton = view.findViewById(R.id.date);
        textView.setText(Html.fromHtml(label));
        if (systemColor != null && systemColor.length() > 3) {
            // Color.parseColor throws IllegalArgumentException if the session color is not a color
            // string it accepts.
            textView.setTextColor(Color.parseColor(systemColor));
        }

        editText.setTag(tag);
        setMaxLengthWithEmojiFilter(editText, 255);
        editText.setText(content);

        // A blocked date field is read-only and loses its calendar button; an open one gets the
        // calendar/reset button and the date mask from ItemBL.
        if (isBlocked) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setLongClickable(false);
            editText.setClickable(false);
            dateImageButton.setVisibility(View.GONE);
        } else {
            setupDateIcon(dateImageButton, editText);
            ItemBL.dateMask(editText, context, false, null, 0);
        }

        container.addView(view);
        return view;
    }

    /**
     * Builds a custom date field; the wrapper tag "inputField_" plus id is set after inflation,
     * while the EditText carries the ActionPlanResponseBL tag that validate uses.
     */
    private void inflateFieldDate(ActionPlanField actionPlanField, boolean isFillResponsible) {
        String label = actionPlanField.getFieldName();
        String labelModel = "%s%s";
        String descricao_obrigatoria = "";

        if (actionPlanField.isFieldRequired() && !isFillResponsible) {
            descricao_obrigatoria = "*";
        }

        label = String.format(labelModel, label, descricao_obrigatoria);

        boolean isBlocked = checklistResponse.isCompleted() || actionPlan.isBlockTyping() || actionPlanField.getFieldBlock().equals("1");

        // this.content is empty at this point because every fixed field clears it after use, so
        // custom dates start blank.
        View view = inflateDateField(
                ActionPlanResponseBL.getActionPlanFieldTag(actionPlanField.getId()),
                this.content,
                label,
                isBlocked
        );
        view.setTag("inputField_" + actionPlanField.getId());

        if (actionPlanField.getDependencyParentId() != null) {
            view.setVisibility(View.GONE);
        }

        clearContent();
    }

    /**
     * Builds a custom yes/no field. The whole view carries the field tag because it has no
     * EditText, and validate falls back to the view tag to find the field.
     */
    private void inflateFieldYesNo(ActionPlanField actionPlanField, boolean isFillResponsible) {
        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = layoutInflater.inflate(R.layout.yes_no_layout, null);
        view.setTag(ActionPlanResponseBL.getActionPlanFieldTag(actionPlanField.getId()));

        TextView textView = (TextView) view.findViewById(R.id.textview);

        String label = actionPlanField.getFieldName();
        String descricao_obrigatoria = "";

        if (actionPlanField.isFieldRequired() && !isFillResponsible) {
            descricao_obrigatoria = "*";
        }

        String labelModel = "%s%s";
        label = String.format(labelModel, label, descricao_obrigatoria);
        textView.setText(Html.fromHtml(label));

        if (systemColor != null && systemColor.length() > 3) {
            textView.setTextColor(Color.parseColor(systemColor));
        }

        if (actionPlanField.getDependencyParentId() != null) {
            view.setVisibility(View.GONE);
        }

        // On a completed checklist the buttons get no listeners, so the answer cannot change.
        if (!checklistResponse.isCompleted()) {
            Button na = (Button) view.findViewById(R.id.bt_na);
            Button yes = (Button) view.findViewById(R.id.bt_yes);

            na.setOnClickListener(clickListenerYesNo(view, actionPlanField));
            yes.setOnClickListener(clickListenerYesNo(view, actionPlanField));
        }

        container.addView(view);
    }

    /**
     * Resets both buttons to the neutral drawable and tag 0; validate treats tag "0" on both
     * buttons as unanswered.
     */
    public static void clearYesNo(View view) {
        Button bt_yes = (Button) view.findViewById(R.id.bt_yes);
        Button bt_na = (Button) view.findViewById(R.id.bt_na);

        if ((bt_na != null) & (bt_yes != null)) {
            bt_na.setBackground(
                    AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.button_process_ok)
            );
            bt_na.setTag(0);

            bt_yes.setBackground(
                    AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.button_process_ok)
            );
            bt_yes.setTag(0);
        }
    }

    /**
     * Works as a toggle. The tapped button's state is read before both buttons are reset. For
     * example, tapping Yes while its tag is 0 marks it and sends "1", and tapping NA sends "0".
     * Tapping an already marked button leaves both cleared and sends "", which
     * processFieldsDependency receives as the new value.
     */
    private View.OnClickListener clickListenerYesNo(View view, ActionPlanField actionPlanField) {

        return v -> {
            int state = Integer.valueOf(v.getTag().toString());
            clearYesNo(view);

            String fieldValue = "";

            if (state == 0) {
                if (v.getId() == R.id.bt_yes) {
                    v.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.bt_process_yes_ok));
                    v.setTag(1);
                    fieldValue = "1";
                }

                if (v.getId() == R.id.bt_na) {
                    v.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.bt_process_na_ok));
                    v.setTag(1);
                    fieldValue = "0";
                }
            }

            ActionPlanResponseBL.processFieldsDependency(container, actionPlanField, fieldValue, true);
        };
    }

    /**
     * Inflates a list field and the dialog to pick its options.
     *
     * @param actionPlanField     object ActionPlanField
     * @param actionPlanResponse  AP response
     * @param isFillResponsibleOk boolean
     */
    public void inflateAndProcessSpinner(ActionPlanField actionPlanField, ActionPlanResponse actionPlanResponse, boolean isFillResponsibleOk) {

        // Builds a custom list field whose spinner text is tagged with the live option list.
        // Single or multiple choice comes from the field, and each change updates the label, the
        // tag and dependent fields.
        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.single_line_spinner_item, null);
        view.setTag(ActionPlanResponseBL.getActionPlanFieldTag(actionPlanField.getId()));

        TextView textViewLabel = (TextView) view.findViewById(R.id.textViewLabel);
        TextView textViewSpinner = (TextView) view.findViewById(R.id.multipleOptions);

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeTextViewColor(textViewLabel, true);
        }

        textViewSpinner.setText(context.getString(R.string.select));
        try {

            // Captured once when the field is built and passed to the multiple-choice adapter; the
            // single-choice and clear paths check only the completed state.
            boolean isBlock = checklistResponse.isCompleted() || actionPlan.isBlockTyping() || actionPlanField.getFieldBlock().equals("1");

            // create objects
            ActionPlanFieldResponseBL actionPlanFieldResponseBL = new ActionPlanFieldResponseBL(new ActionPlanFieldResponseLocalRepository());
            ActionPlanFieldResponseOptionBL actionPlanFieldResponseOptionBL = new ActionPlanFieldResponseOptionBL(new ActionPlanFieldResponseOptionLocalRepository(MyApplication.getAppContext()));
            ActionPlanFieldOptionBL actionPlanFieldOptionBL = new ActionPlanFieldOptionBL(new ActionPlanFieldOptionLocalRepository(MyApplication.getAppContext()));
            // Starts from response options built from the field's template options; when a saved
            // response for this field exists, its stored options replace them, so saved checked
            // states are shown.
            List<ActionPlanFieldOption> listFieldOptions = actionPlanFieldOptionBL.getActionPlanFieldOptionsFromLocalRepositoryByItem(actionPlanField.getLocalId());
            List<ActionPlanFieldResponseOption> options = actionPlanFieldResponseOptionBL.getResponseList(listFieldOptions);

            if (actionPlanResponse != null) {
                ActionPlanFieldResponse actionPlanFieldResponse = actionPlanFieldResponseBL.getActionPlanFieldResponseByActionPlanIdAndActionPlanFieldId(actionPlanField.getLocalId(), actionPlanResponse.getId());

                if (actionPlanFieldResponse != null) {
                    options = actionPlanFieldResponseOptionBL.getActionPlanFieldResponseOptionsFromLocalRepositoryByActionPlanFieldResponseId(actionPlanFieldResponse.getId());
                }
            }

            // populate text view
            textViewSpinner.setText(getMultiSpinnerLabel(options, context));
            // validate reads this tag and counts the field as answered if any option in it is
            // checked.
            textViewSpinner.setTag(options);

            if (actionPlanField.getDependencyParentId() != null) {
                view.setVisibility(View.GONE);
            }

            // The adapters, the clear button and the label all work on this one list object, so
            // setChecked calls made in the dialog are what the tag and validate see.
            final List<ActionPlanFieldResponseOption> optionList = options;

            textViewSpinner.setOnClickListener(view2 -> {

                textViewSpinner.setError(null);

                AlertDialogActionPlanSpinner alertDialog =
                        AlertDialogActionPlanSpinner.newInstance(((BaseActivity) context).getSupportFragmentManager());

                alertDialog.setTitle(actionPlanField.getFieldName());
                alertDialog.setHint(context.getString(R.string.select));
                alertDialog.setOptions(optionList);
                alertDialog.setPositiveButton(context.getString(R.string.ok), (dialog, whichButton) -> dialog.dismiss());
                alertDialog.setIsCancelable(true);
                alertDialog.setOnCloseListener(() -> {});

                // The field's multiple-choice flag is the string "1"; anything else gets the
                // single-choice adapter.
                if (actionPlanField.getMultipleChoice().equals("1")) {
                    alertDialog.setMultipleAdapter(new MultipleSpinnerActionPlanAdapter(optionList, isBlock, new MultipleSpinnerActionPlanAdapter.ClickListner() {
                        @Override
                        public void onCheckedChanged(List<ActionPlanFieldResponseOption> options, int position, boolean isChecked) {
                            if (!checklistResponse.isCompleted()) {
                                options.get(position).setChecked(isChecked);

                                textViewSpinner.setText(getMultiSpinnerLabel(optionList, context));
                                textViewSpinner.setTag(optionList);

                                ActionPlanResponseBL.processFieldsDependency(container, actionPlanField, options.get(position).getIdOption(), isChecked);
                            }
                        }

                        @Override
                        public void onClickPosition(List<ActionPlanFieldResponseOption> items, int position, CheckBox checkBox) {

                            if (!checklistResponse.isCompleted()) {
                                boolean isChecked = !checkBox.isChecked();
                                checkBox.setChecked(isChecked);
                                items.get(position).setChecked(isChecked);

                                textViewSpinner.setText(getMultiSpinnerLabel(optionList, context));
                                textViewSpinner.setTag(optionList);
                            }
                        }
                    }));
                } else {
                    // Marks only the picked option and unchecks the rest; dependents are
                    // recalculated for the picked option with true. For example picking B when A
                    // was checked leaves only B checked and closes the dialog.
                    alertDialog.setSingleAdapter(new SingleSpinnerActionPlanAdapter(optionList, selectedItem -> {
                        if (!checklistResponse.isCompleted()) {
                            for (int i = 0; i < optionList.size(); i++) {
                                ActionPlanFieldResponseOption optionItem = optionList.get(i);

                                if (optionItem.getIdOption().equals(selectedItem.getIdOption())) {
                                    optionItem.setChecked(true);

                                    ActionPlanResponseBL.processFieldsDependency(container, actionPlanField, optionItem.getIdOption(), true);
                                } else {
                                    if (optionItem.isChecked()) {
                                        optionItem.setChecked(false);
                                    }
                                }
                            }

                            textViewSpinner.setText(getMultiSpinnerLabel(optionList, context));
                            textViewSpinner.setTag(optionList);
                            alertDialog.dismiss();
                        }
                    }));
                }

                if (!checklistResponse.isCompleted()) {
                    // Unchecks every option and sends false for each to the dependency logic. The
                    // tag still holds the list, now with nothing checked, so validate reports the
                    // field empty when it is required.
                    alertDialog.setClearButton(context.getString(R.string.unselect_all), ((dialog, whichButton) -> {

                        final int count = optionList.size();
                        for (int i = 0; i < count; i++) {
                            optionList.get(i).setChecked(false);
                            ActionPlanResponseBL.processFieldsDependency(container, actionPlanField, optionList.get(i).getIdOption(), false);
                        }

                        textViewSpinner.setText(context.getString(R.string.select));
                        alertDialog.dismiss();
                    }));
                }

                alertDialog.showDialog();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        String label = actionPlanField.getFieldName();
        String descricao_obrigatoria = "";

        if (actionPlanField.isFieldRequired() && !isFillResponsibleOk) {
            descricao_obrigatoria = "*";
        }

        // Name and asterisk are joined directly, the same result as the "%s%s" model used by the
        // other custom fields.
        label = label + descricao_obrigatoria;
        textViewLabel.setText(Html.fromHtml(label));
        container.addView(view);
    }

    /**
     * Joins checked option names with ", " and trims the trailing separator. For example A and C
     * checked out of A, B, C gives "A, C"; all checked gives the select-all text, and none checked
     * gives the select text. An empty list leaves allChecked true and so also shows the select-all
     * text. Any exception falls back to the select text.
     */
    private static String getMultiSpinnerLabel(List<ActionPlanFieldResponseOption> options, Context context) {
        String label = "";
        boolean allChecked = true;

        try {
            for (ActionPlanFieldResponseOption option : options) {
                if (option.isChecked()) {
                    label += option.getOptionName() + ", ";
                } else {
                    allChecked = false;
                }
            }

            if (allChecked) {
                label = context.getString(R.string.selectedAll);
            } else if (label.length() == 0) {
                label = context.getString(R.string.select);
            } else {
                label = label.substring(0, label.length() - 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            label = context.getString(R.string.select);
        }

        return label;
    }

    /**
     * One button does two jobs: with text present it clears the field, and with the field empty it
     * forwards a click to the EditText. The text watcher keeps the icon in step: a reset arrow
     * while there is text, a calendar when empty.
     */
    private void setupDateIcon(ImageButton ibDateAction, EditText editText) {

        updateDateIcon(ibDateAction, editText.getText());

        ibDateAction.setOnClickListener(v -> {
            if (editText.getText() != null && editText.getText().length() > 0) {
                editText.setText("");
            } else {
                editText.performClick();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDateIcon(ibDateAction, s);
            }
        });
    }

    private void updateDateIcon(ImageButton ibDateAction, CharSequence text) {
        ibDateAction.setImageResource((text != null && text.length() > 0) ? R.drawable.ic_arrow_reset : R.drawable.ic_calendar);
    }

    /**
     * Returns true when at least one error was found and marks each offending view with an error
     * message. Responsible fill short-circuits the check and returns false at once. Only the main
     * container's children are inspected, so the loose unit and item pickers are not validated
     * here.
     */
    public static boolean validate(LinearLayout container, LinearLayout loose) {

        boolean hasErrors = false;

        if (actionPlan != null) {
            if (actionPlan.isResponsibleFill()) {
                return hasErrors;
            }
        }

        // A previous error on the priority view is cleared first so a fixed choice stops showing
        // the message.
        if (textViewPrioritySpinner != null) {
            textViewPrioritySpinner.setError(null);
        }

        if (actionPlan != null && actionPlan.isPriorityShow()) {
            if (priority == null && textViewPrioritySpinner != null) {
                textViewPrioritySpinner.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                hasErrors = true;
            }
        }

        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            // Each child is cast to ViewGroup, so every view added to container must be a layout
            // rather than a bare widget.
            View view = (ViewGroup) container.getChildAt(i);

            Button btnyes = view.findViewById(R.id.bt_yes);
            Button btnno = view.findViewById(R.id.bt_na);

            Object tag = view.getTag();
            EditText editText = view.findViewById(R.id.editText);
            TextView multipleOptions = view.findViewById(R.id.multipleOptions);

            if (view.getVisibility() != View.GONE) {

                // The priority view uses the same layout id as the responsible picker, so it is
                // excluded by identity to avoid a second error on it.
                TextView textViewSpinner = (TextView) view.findViewById(R.id.spinner);
                //validate responsible if not hidden by dependency
                if (textViewSpinner != null && textViewSpinner != textViewPrioritySpinner && actionPlan.isResponsibleRequired() && textViewSpinner.getTag() == null) {
                    textViewSpinner.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                    hasErrors = true;
                    continue;
                } else if (editText != null && editText.getTag() != null) {
                    int fieldId = Integer.valueOf(editText.getTag().toString());

                    switch (fieldId) {
                        case WHAT:
                            if (actionPlan.isWhatRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }
                            continue;
                        case WHY:
                            if (actionPlan.isWhyRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }
                            continue;
                        case WHERE:
                            if (actionPlan.isWhereRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }
                            continue;
                        case WHEN:
                            if (actionPlan.isWhenRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }
                            continue;
                        case WHO:
                            if (actionPlan.isWhoRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }
                            continue;
                        case AS:
                            if (actionPlan.isAsRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }
                            continue;
                        case HOW:
                            if (actionPlan.isHowRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }
                            continue;
                        // An empty email passes unless it is required; any non-empty value must
                        // pass MiscUtils.isValidEmail, so a field can get both the empty and the
                        // invalid-format checks.
                        case EMAIL:
                            if (actionPlan.isEmailRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }

                            if (!editText.getText().toString().equals("")) {
                                if (!MiscUtils.isValidEmail(editText.getText().toString(), true)) {
                                    editText.setError(
                                            MyApplication.getAppContext().getString(R.string.error_invalid_email)
                                    );
                                    hasErrors = true;
                                }
                            }

                            continue;
                        case OBS:
                            if (actionPlan.isObsRequired() && editText.getText().toString().equals("")) {
                                editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                hasErrors = true;
                            }
                            continue;
                    }
                }
                if (editText != null || btnyes != null || btnno != null || multipleOptions != null) {
                    String processFieldId;

                    // The key for custom-field lookup is the EditText tag for text and date fields
                    // and the view tag for yes/no and list fields; a child with no tag gets "" and
                    // matches nothing.
                    if (editText != null) {
                        processFieldId = editText.getTag().toString();
                    } else {
                        processFieldId = tag != null ? tag.toString() : "";
                    }

                    if (actionPlan.getActionPlanFields() != null && !actionPlan.getActionPlanFields().isEmpty()) {

                        for (ActionPlanField actionPlanField : actionPlan.getActionPlanFields()) {

                            if (actionPlanField.getId().equals(ActionPlanResponseBL.getActionPlanFieldIdByTag(processFieldId))) {

                                switch (actionPlanField.getType()) {
                                    case TEXT:
                                    case DATE:
                                        if (actionPlanField.isFieldRequired() && editText.getText().toString().equals("")) {
                                            editText.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                            hasErrors = true;
                                        }
                                        break;
                                    // A required yes/no field is missing only when both button
                                    // tags read "0"; the error is shown on the Yes button.
                                    case YES_NO:
                                        if (actionPlanField.isFieldRequired()
                                                && btnyes != null && btnyes.getTag().toString().equals("0")
                                                && btnno != null && btnno.getTag().toString().equals("0")) {
                                            btnyes.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                            hasErrors = true;
                                        }
                                        break;
                                    case LIST:
                                        if (multipleOptions != null && actionPlanField.isFieldRequired()) {
                                            boolean selected = false;

                                            List<ActionPlanFieldResponseOption> responseOptions = (List<ActionPlanFieldResponseOption>) multipleOptions.getTag();
                                            if (responseOptions != null && !responseOptions.isEmpty()) {
                                                for (ActionPlanFieldResponseOption responseOption : responseOptions) {
                                                    if (responseOption.isChecked()) {
                                                        selected = true;
                                                    }
                                                }
                                            }

                                            if (!selected) {
                                                multipleOptions.setError(MyApplication.getAppContext().getString(R.string.errorEmpty));
                                                hasErrors = true;
                                            }
                                        }
                                        break;
                                }

                            }
                        }
                    }

                }
            }
        }

        return hasErrors;
    }

    /**
     * Builds the loose area: unit picker, item picker and divider, and wires the media and
     * signature buttons. When the saved response already names an item, the item picker
     * immediately loads that item's plan and builds the fields. The button arguments may be null
     * here, but hideFabs and showFabs need them set.
     */
    public void processLooseInputs(
            LinearLayout container,
            LinearLayout containerLooseActionPlan,
            LinearLayout loose,
            FloatingActionButton fabMedia,
            FloatingActionButton fabMenu,
            FloatingActionButton subFloatingMenuSignatures,
            ActionPlanResponse actionPlanResponse,
            ChecklistResponse checklistResponse,
            Context context,
            ListenerActionPlanResponse listenerActionPlanResponse) {
        this.context = context;
        this.checklistResponse = checklistResponse;
        this.container = container;
        this.fabMedia = fabMedia;
        this.fabMenu = fabMenu;
        this.subFloatingMenuSignatures = subFloatingMenuSignatures;
        this.actionPlanResponse = actionPlanResponse;
        this.containerLooseActionPlan = containerLooseActionPlan;

        // The static item and item id are reset before the loose fields are built, so
        // FileManagerActivity and signatures do not reuse an item from another screen.
        setItemId(0);
        item = null;

        if (systemColor != null && systemColor.length() > 3 && screenUtils == null)
            screenUtils = new ScreenUtils(systemColor, null);

        Unit unit = null;
        // The unit and the item are loaded only when the saved response has a unit id above 0; the
        // item is read inside that same branch, so a response with an item but no unit starts with
        // no item.
        if (actionPlanResponse != null && actionPlanResponse.getUnitId() > 0) {

            try {
                UnitLocalRepository unitLocalRepository = new UnitLocalRepository(MyApplication.getAppContext());
                UnitBL unitBL = new UnitBL(unitLocalRepository);
                unit = unitBL.getUnitById(actionPlanResponse.getUnitId());

                if (actionPlanResponse.getItemId() > 0) {
                    ItemLocalRepository itemLocalRepository = new ItemLocalRepository();
                    ItemBL itemBL = new ItemBL(itemLocalRepository);
                    item = itemBL.getItemFromLocalRepository(actionPlanResponse.getItemId());
                    setItemId(actionPlanResponse.getItemId());
                }

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        if (fabMedia != null) {
            // The listener reads the static itemId when tapped, so it always opens files for the
            // item chosen most recently.
            fabMedia.setOnClickListener(v1 -> FileManagerActivity.startActivity(itemId, checklistResponse, true));
        }

        if (subFloatingMenuSignatures != null) {
            subFloatingMenuSignatures.setOnClickListener(v -> {
                openSignatureActivity();
            });
        }

        // The unit label always shows the asterisk.
        boolean isUnitRequired = true;
        inflateSpinner(unit, isUnitRequired, context);


        // Builds the item picker; given a current item, this call also triggers processInputs and
        // shows the floating buttons.
        inflateSpinner(checklistResponse.getChecklist().getId(), item, actionPlanResponse, loose, true, context, listenerActionPlanResponse);

        inflateLine(context);
    }

    /**
     * Builds the item picker. The view is tagged ITEM, and the spinner text is tagged with the
     * chosen Item or, when none, with ITEM so instanceof checks see no selection.
     */
    private void inflateSpinner(int checklistId, Item currentItem, ActionPlanResponse actionPlanResponse, LinearLayout loose, boolean required, Context context, ListenerActionPlanResponse listenerActionPlanResponse) {
        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.multi_line_spinner_item, null);
        view.setTag(ActionPlanBL.ITEM);

        TextView textViewLabel = (TextView) view.findViewById(R.id.textViewTitle);
        TextView textViewSpinner = (TextView) view.findViewById(R.id.spinner);

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeTextViewColor(textViewLabel, true);
        }

        // An existing item sets itemId, loads that item's plan and builds its fields on the create
        // path, so the priority picker can appear.
        if (currentItem != null) {
            this.setItemId(currentItem.getId());
            textViewSpinner.setText(currentItem.getItem());
            textViewSpinner.setTag(currentItem);
            try {
                actionPlan = getActionPlanFromLocalRepositoryByItem(itemId);
                processInputs(actionPlan, container, loose, actionPlanResponse, checklistResponse, context, true);
                this.showFabs();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            textViewSpinner.setText(context.getString(R.string.select));
            textViewSpinner.setTag(ActionPlanBL.ITEM);
        }

        textViewSpinner.setOnClickListener(view2 -> {

            // Choosing another item wipes the fields, so when any exist on an open checklist the
            // user must confirm first; otherwise the picker opens directly.
            if (!checklistResponse.isCompleted() && container.getChildCount() > 0) {
                AlertDialogCustom.Builder(((ActionPlanActivity) context).getSupportFragmentManager())
                        .setTitle(MyApplication.getAppContext().getString(R.string.ap_clear_fields_title))
                        .setSubTitle(MyApplication.getAppContext().getString(R.string.ap_clear_fields_description))
                        .setPositiveAction(context.getString(R.string.ok), (dialog, whichButton) -> {
                            proceedAndSave(textViewSpinner, loose, actionPlanResponse, checklistId, listenerActionPlanResponse);
                            dialog.dismiss();
                        })
                        .setNegativeAction(MyApplication.getAppContext().getString(R.string.cancel), ((dialog, whichButton) -> {
                            dialog.dismiss();
                        }))
                        .setNegativeButtonTextColor(Color.GRAY)
                        .show();
            } else {
                proceedAndSave(textViewSpinner, loose, actionPlanResponse, checklistId, listenerActionPlanResponse);
            }

        });

        String label = MyApplication.getAppContext().getString(R.string.bl_item) +
                (required ? "*" : "");

        textViewLabel.setText(label);
        containerLooseActionPlan.addView(view);
    }

    /**
     * Opens the item picker for the checklist's items, ordered by category and item order, and
     * handles pick and clear. A pick wipes pending files and the current fields, loads the plan
     * for the new item and rebuilds the form.
     */
    private void proceedAndSave(
            TextView textViewSpinner,
            LinearLayout loose,
            ActionPlanResponse actionPlanResponse,
            int checklistId,
            ListenerActionPlanResponse listenerActionPlanResponse
    ) {
        textViewSpinner.setError(null);
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            List items = itemBL.getItemsFromLocalRepositoryByChecklistIdOrderedByCategoryAndItemOrder(checklistId);

            // Syncs the static itemId with the item shown so the adapter preselects it.
            if (textViewSpinner.getTag() != null && textViewSpinner.getTag() instanceof Item) {
                itemId = ((Item) textViewSpinner.getTag()).getId();
            }

            AlertDialogSpinner alertDialog = AlertDialogSpinner.newInstance(((ActionPlanActivity) context).getSupportFragmentManager());
            alertDialog.setTitle(MyApplication.getAppContext().getString(R.string.bl_item));
            alertDialog.setHint(context.getString(R.string.select));
            alertDialog.setPositiveButton(context.getString(R.string.ok), (dialog, whichButton) -> dialog.dismiss());
            alertDialog.setIsCancelable(true);

            final ItemSpinnerAdapter adapter = new ItemSpinnerAdapter(items, itemId, selectedItem -> {

                // A loaded plan that blocks typing ignores item changes.
                if (actionPlan != null && actionPlan.isBlockTyping()) return;

                if (!checklistResponse.isCompleted()) {
                    textViewSpinner.setText(selectedItem.getItem());
                    textViewSpinner.setTag(selectedItem);

                    // Files returned for this checklist's pending deletion are removed before
                    // switching items.
                    processDeleteFiles(checklistResponse.getId());

                    container.removeAllViews();

                    try {
                        itemId = selectedItem.getId();

                        actionPlan = getActionPlanFromLocalRepositoryByItem(itemId);

                        // An item without a stored plan gets an empty ActionPlan, so processInputs
                        // always receives a non-null plan here.
                        if (actionPlan == null) {
                            actionPlan = new ActionPlan();
                        }

                        listenerActionPlanResponse.onActionPlanSelected(actionPlan);

                        // With a saved response, that response is deleted from the database and
                        // the form is rebuilt with no response, so the new item's defaults are
                        // shown instead of old answers.
                        if (actionPlanResponse != null) {
                            new ActionPlanResponseBL(new ActionPlanResponseLocalRepository())
                                    .deleteActionPlanResponseByActionPlanId(actionPlanResponse.getId());

                            processInputs(actionPlan, container, loose, null, checklistResponse, context, true);

                            alertDialog.dismiss();
                            return;
                        } else {
                            processInputs(actionPlan, container, loose, actionPlanResponse, checklistResponse, context, true);
                            this.showFabs();
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    alertDialog.dismiss();
                }
            });

            alertDialog.setItemAdapter(adapter);

            if (!checklistResponse.isCompleted()) {
                if (actionPlan == null
                        || (actionPlan != null && !(actionPlan.isBlockTyping() || actionPlan.isResponsibleBlock()))) {

                    // Clearing the item hides the floating buttons, removes pending files, resets
                    // the picker and empties the fields; itemId 0 and a null plan make validate
                    // skip the plan-specific checks.
                    alertDialog.setClearButton(context.getString(R.string.unselect_all), ((dialog, whichButton) -> {
                        this.hideFabs();

                        processDeleteFiles(checklistResponse.getId());

                        textViewSpinner.setText(context.getString(R.string.select));
                        textViewSpinner.setTag(ActionPlanBL.ITEM);
                        container.removeAllViews();
                        setItemId(0);
                        actionPlan = null;
                        alertDialog.dismiss();
                    }));
                }
            }

            alertDialog.showDialog();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * For every file returned for this checklist, deletes it from storage and marks its record; a
     * query error is printed and nothing is deleted.
     */
    public static void processDeleteFiles(int checklistId) {
        try {
            ItemResponseFileLocalRepository itemResponseFileLocalRepository = new ItemResponseFileLocalRepository(MyApplication.getAppContext());
            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(itemResponseFileLocalRepository);

            List<ItemResponseFile> filesToDelete = itemResponseFileBL.getAllItemResponseFilesToDeletedByChecklist(checklistId);

            for (ItemResponseFile itemResponseFile : filesToDelete) {
                deleteFileAndUpdate(itemResponseFileBL, itemResponseFile);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * File.delete's result is not checked, so the record is flagged missing and deleted even if
     * the file was already gone. Errors are caught per file, so the remaining files are still
     * processed.
     */
    private static void deleteFileAndUpdate(ItemResponseFileBL itemResponseFileBL, ItemResponseFile itemResponseFile) {
        try {
            File file = new File(itemResponseFile.getLocalFile());
            file.delete();

            itemResponseFile.setMissingFile(true);
            itemResponseFile.setDeleted(true);
            itemResponseFileBL.updateItemResponseFile(itemResponseFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs all three buttons from processLooseInputs to be non-null.
     */
    private void hideFabs() {
        fabMedia.hide();
        fabMenu.hide();
        subFloatingMenuSignatures.hide();
    }

    /**
     * Media and menu buttons always show; the signature button shows only when the current item
     * exists and requires a signature.
     */
    private void showFabs() {
        this.fabMedia.show();
        this.fabMenu.show();

        if (itemId > 0) {

            try {
                ItemBL itemBL = new ItemBL(new ItemLocalRepository());
                Item selectedItem = itemBL.getItemFromLocalRepository(itemId);
                if (selectedItem != null && selectedItem.isHasSignature()) {
                    this.subFloatingMenuSignatures.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * With real-time sync on, the item is queued for sync before opening. An open checklist with
     * no signatures for this item goes straight to a new signature (id 0); otherwise the signature
     * list opens. If counting fails, qtd stays 0 and the new-signature path is taken when the
     * checklist is open.
     */
    private void openSignatureActivity() {

        if (MyApplication.isRealTimeEnabled()) {
            WorkManagerUtil.syncItem(checklistResponse.getId(), itemId, false);
        }

        int qtd = 0;

        try {
            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository());
            qtd = signResponseBL.countSignResponsesFromLocalRepositoryByChecklistResponseIdAndItemId(checklistResponse.getId(), itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!checklistResponse.isCompleted() && qtd == 0) {
            SignEditActivity.startActivity(0, itemId, checklistResponse);
        } else {
            SignListActivity.startActivity(context, checklistResponse.getId(), itemId);
        }
    }

    /**
     * Runs after the default is applied, so a saved response's priority replaces the plan's
     * default.
     */
    private void populatePriorityInEditScreen(PriorityAdapter adapter, ActionPlanResponse apResponse, TextView textViewPrioritySpinner) {
        //populate from ActionPlanResponse - For Edit screen
        if (apResponse != null) {
            priority = adapter.filterPriorityById(apResponse.getPriority());
            setPrioritySelectedName(adapter, textViewPrioritySpinner);
        }
    }

    /**
     * A plan priority of 0 or less means no default, leaving the picker on its select text.
     */
    private void populatePriorityDefaultValue(PriorityAdapter adapter, TextView textViewPrioritySpinner) {
        //populate from ActionPlan - For create screen
        if (actionPlan.getPriority() > 0) {
            priority = adapter.filterPriorityById(actionPlan.getPriority());
            setPrioritySelectedName(adapter, textViewPrioritySpinner);
        }
    }

    private void setPrioritySelectedName(PriorityAdapter adapter, TextView textViewPrioritySpinner) {
        if (priority != null) {
            textViewPrioritySpinner.setText(priority.getName());
            adapter.setSelectedPosition(priority.getId());
        }
    }

    /**
     * Instance setter writing the static field, so it changes the item id for every instance.
     */
    public void setItemId(int itemId) {
        ActionPlanBL.itemId = itemId;
    }

    private void setMaxLengthToEditText(EditText editText, int maxLength) {
        if (editText != null) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * Replaces any existing filters with the length limit first, then the emoji filters from
     * EditTextUtil; for example three emoji filters give an array of four.
     */
    private void setMaxLengthWithEmojiFilter(EditText editText, int maxLength) {
        if (editText != null) {
            InputFilter[] emojiFilters = EditTextUtil.filterRemoveEmojis();
            InputFilter[] filters = new InputFilter[emojiFilters.length + 1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            System.arraycopy(emojiFilters, 0, filters, 1, emojiFilters.length);
            editText.setFilters(filters);
        }
    }

    /**
     * Builds the always-required priority picker and stores its text view statically for validate.
     * Picking in the adapter sets the static priority and redraws the picker through
     * selectPriority. The plan default is applied first, then the saved response, and the dialog's
     * OK button redraws the current choice.
     */
    private void inflatePrioritySpinner(String label) {

        final View view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.multi_line_spinner_item, null);
        TextView textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
        textViewPrioritySpinner = (TextView) view.findViewById(R.id.spinner);
        textViewPrioritySpinner.setText(context.getString(R.string.select_a));
        textViewTitle.setText(Html.fromHtml(label + "*", Html.FROM_HTML_MODE_LEGACY));
        container.addView(view);

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeTextViewColor(textViewTitle, true);
        }

        PriorityAdapter adapter = new PriorityAdapter(actionPlan.isPriorityBlock(), selectedItem -> {
            priority = selectedItem;
            selectPriority(textViewPrioritySpinner);
        });

        populatePriorityDefaultValue(adapter, textViewPrioritySpinner);

        populatePriorityInEditScreen(adapter, actionPlanResponse, textViewPrioritySpinner);

        textViewPrioritySpinner.setOnClickListener(v -> {

            final AlertDialogActionPlanPrioritySpinner alertDialog =
                    AlertDialogActionPlanPrioritySpinner.newInstance(((ActionPlanActivity) context).getSupportFragmentManager(), actionPlan.isPriorityBlock());

            alertDialog.setTitle(MyApplication.getAppContext().getString(R.string.action_plan_priority));
            alertDialog.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> selectPriority(textViewPrioritySpinner));
            // Clearing is ignored when priority is blocked; otherwise the adapter selection and
            // the tag are reset.
            alertDialog.setClearButton(context.getString(R.string.unselect_all), ((dialog, whichButton) -> {
                if (!actionPlan.isPriorityBlock()) {
                    adapter.clearSelectedItems();
                    textViewPrioritySpinner.setTag(null);
                }
            }));

            alertDialog.setAdapter(adapter);
            alertDialog.showDialog();
        });
    }

    /**
     * Chooses a display state from the priority code, or the empty state when nothing is picked,
     * and lets that state update the picker text.
     */
    private void selectPriority(TextView textViewPrioritySpinner) {
        SelectActionPlanPriority state = priority == null
                ? ActionPlanPriorityState.EmptySelectActionPlanPriorityState.INSTANCE
                : ActionPlanPriorityState.Companion.getFromCode(priority.getId());

        state.selectPriority(context, textViewPrioritySpinner);
    }

    /**
     * Thin lookups on the local repository by item, category or checklist.
     */
    public ActionPlan getActionPlanFromLocalRepositoryByItem(int item) throws SQLException {
        return this.getLocalRepository().getByItem(item);
    }

    public ActionPlan getActionPlanFromLocalRepositoryByCategory(int category) throws SQLException {
        return this.getLocalRepository().getByCategory(category);
    }

    public ActionPlan getActionPlanFromLocalRepositoryByChecklist(int checklist) throws SQLException {
        return this.getLocalRepository().getByChecklist(checklist);
    }

    /**
     * Empties the action plan table, then inserts every plan, its custom fields and their options
     * inside one transaction; endTransaction always runs in the finally block. A failed field
     * insert is printed and skipped. Any other exception skips setTransactionSuccessful and makes
     * the method return false. Each plan passes through setActionPlan, so the static plan is left
     * holding the last one inserted.
     */
    public boolean truncateAndRepopulate(List<EntityInterface> actionPlansToInsertLocalDatabase, UpdateCallback updateCallback) {
        boolean result = true;

        try {
            actionPlanLocalRepository.truncateTable();
            actionPlanLocalRepository.beginTransaction();

            for (EntityInterface entity1 : actionPlansToInsertLocalDatabase) {
                setActionPlan((ActionPlan) entity1);
                actionPlanLocalRepository.getDao().create(actionPlan);

                if (actionPlan.getActionPlanFields() != null && !actionPlan.getActionPlanFields().isEmpty()) {
                    for (ActionPlanField actionPlanField : actionPlan.getActionPlanFields()) {

                        ActionPlanFieldBL actionPlanFieldBL = new ActionPlanFieldBL(new ActionPlanFieldLocalRepository());
                        // Links each field to its parent plan before create so the stored field
                        // refers to that plan.
                        actionPlanField.setActionPlan(actionPlan);

                        try {
                            actionPlanFieldBL.create(actionPlanField);

                            if (actionPlanField.getActionPlanOptions() != null && !actionPlanField.getActionPlanOptions().isEmpty()) {
                                insertActionPlanOptions(actionPlanField);
                            }

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            actionPlanLocalRepository.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            actionPlanLocalRepository.endTransaction();
        }

        return result;
    }

    /**
     * Each option is linked to its field and saved with createOrUpdate; a failing option is
     * printed and the rest continue.
     */
    private void insertActionPlanOptions(ActionPlanField actionPlanField) throws SQLException {
        ActionPlanFieldOptionBL actionPlanFieldOptionBL = new ActionPlanFieldOptionBL(new ActionPlanFieldOptionLocalRepository());

        for (ActionPlanFieldOption actionPlanFieldOption : actionPlanField.getActionPlanOptions()) {
            try {
                actionPlanFieldOption.setActionPlanField(actionPlanField);
                actionPlanFieldOptionBL.createOrUpdate(actionPlanFieldOption);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setActionPlan(ActionPlan actionPlan) {
        ActionPlanBL.actionPlan = actionPlan;
    }

    /**
     * Returns the picked priority's id, or 0 when none is picked or the picker was not built.
     */
    public int getPriority() {
        if (priority != null)
            return priority.getId();

        return 0;
    }

    /**
     * Adds voice dictation to eligible fixed text fields on editable forms. The microphone is
     * visible only when the checklist has voice filling enabled. A non-empty transcript replaces
     * the field text and moves the cursor to the end, and an empty one leaves the field unchanged.
     * The lambda returns kotlin.Unit because the callback is a Kotlin function type.
     */
    private void setupVoiceInputForField(View view, EditText editText, int fieldId) {
        if (!shouldShowVoiceInput(fieldId) || checklistResponse.isCompleted() || actionPlan.isBlockTyping()) {
            return;
        }

        ImageView micIcon = view.findViewById(R.id.microphoneIcon);
        if (micIcon != null) {
            micIcon.setVisibility(checklistResponse.getChecklist() != null
                && checklistResponse.getChecklist().isVoiceFillEnabled() ? View.VISIBLE : View.GONE);
            micIcon.bringToFront();

            VoiceRecordingDialogHelper helper = new VoiceRecordingDialogHelper();
            micIcon.setOnClickListener(v ->
                helper.showForView(v, ItemDuration.ACTION_PLAN.getMinutes(), (file, text) -> {
                    if (!text.isEmpty()) {
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                    return kotlin.Unit.INSTANCE;
                })
            );
        }
    }

    /**
     * HOW is not in this set, so it never gets a microphone; WHEN is built by inflateDateField and
     * never reaches this check.
     */
    private boolean shouldShowVoiceInput(int fieldId) {
        return fieldId == WHAT
            || fieldId == WHY
            || fieldId == WHERE
            || fieldId == WHO
            || fieldId == AS
            || fieldId == OBS
            || fieldId == EMAIL;
    }

}
