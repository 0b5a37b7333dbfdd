/*
 * Reads, stores and rebuilds action plan responses and ties them to an Android form. Field views
 * are found by tags: "10" plus the field id from getActionPlanFieldTag, which
 * getActionPlanFieldIdByTag strips back off, or "inputField_" plus the id. To show a saved
 * response, processFieldsResponses fills the inputs and the two-argument processFieldsDependency
 * reveals dependent fields, while the four-argument form applies a single option toggle. populate
 * reads the header and field layouts into an unsaved ActionPlanResponse that
 * createActionPlanResponse can store; the other instance methods pass straight through to the
 * local repository.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.ActionPlanField;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UserResponsible;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.content.res.AppCompatResources;
import br.com.rz2.checklistfacil.errors.customExceptions.ActionPlanResponseEmptyException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Instance state is only the repository held in the inherited localRepository field; the static
 * methods work on views alone and create their own helper BL objects as they need them.
 */
public class ActionPlanResponseBL extends BusinessLogic {

    public ActionPlanResponseBL(ActionPlanResponseLocalRepository actionPlanResponseLocalRepository) {
        // The repository goes into the base-class field typed as LocalRepository;
        // getLocalRepository casts it back, which holds because this constructor is the only place
        // in the class that assigns it.
        localRepository = actionPlanResponseLocalRepository;
    }

    public ActionPlanResponseLocalRepository getLocalRepository() {
        return (ActionPlanResponseLocalRepository) localRepository;
    }

    /**
     * Reverses getActionPlanFieldTag by dropping the first two characters, e.g. "1057" gives "57";
     * the tag must have at least two characters or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String getActionPlanFieldIdByTag(String tag){
        return tag.substring(2);
    }

    /**
     * Prefixes the id with "10", e.g. id "57" gives "1057"; the locale has no effect on plain %s
     * strings. Because the result starts with "10", any numeric tag it yields is at least 10,
     * outside the 1 to 9 codes populate uses for its fixed fields.
     */
    public static String getActionPlanFieldTag(String id){
        return String.format(Locale.getDefault(),"%s%s", "10", id);
    }

    /**
     * Copies saved answers back into the form. Each response with a non-null answer is matched to
     * the view tagged getActionPlanFieldTag(field id), which must exist, and TEXT and DATE views
     * are cast to EditText. A null or empty collection returns at once.
     */
    public static void processFieldsResponses(LinearLayout fieldsLayout,
                                              Collection<ActionPlanFieldResponse> fieldResponses) {

        if (fieldResponses == null || fieldResponses.isEmpty()) {
            return;
        }

        for (ActionPlanFieldResponse apfr : fieldResponses) {
            View fieldInputFrameLayout;
            View yesField;
            View noField;

            if (apfr.getResponse() != null) {
                fieldInputFrameLayout = fieldsLayout
                        .findViewWithTag(ActionPlanResponseBL.getActionPlanFieldTag(apfr.getActionPlanField().getId()));
                switch (apfr.getActionPlanField().getType()) {
                    case YES_NO:
                        // YES_NO answers are "1" for yes and "0" for no; the pressed button gets
                        // the clicked drawable and tag 1, which populate later reads back through
                        // toString as "1". Any other value leaves both buttons untouched.
                        yesField = fieldInputFrameLayout.findViewById(R.id.bt_yes);
                        noField = fieldInputFrameLayout.findViewById(R.id.bt_na);


                        if (yesField != null) {

                            if (apfr.getResponse().equals("1")) {
                                yesField.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.button_yes_clicked));
                                yesField.setTag(1);
                            }
                        }

                        if (noField != null) {
                            if (apfr.getResponse().equals("0")) {
                                noField.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.button_no_clicked));
                                noField.setTag(1);
                            }
                        }
                        break;

                    // LIST views are left unchanged here; populate stores list selections as
                    // options with an empty response string.
                    case LIST:

                        break;

                    case TEXT:
                        ((EditText) fieldInputFrameLayout).setText(apfr.getResponse());
                        break;

                    // Saved dates are timestamp strings and are shown converted to a local date
                    // string; populate applies the reverse conversion when reading the form.
                    case DATE:
                        ((EditText) fieldInputFrameLayout).setText(
                                DateTimeUtil.getLocalDateStringFromTimestampString(
                                        apfr.getResponse()));
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Applies one toggle of a parent field's option to the fields that depend on it. Each
     * dependent is looked up twice, as its "inputField_" view and its "10"-prefixed view; LIST and
     * YES_NO dependents are shown or hidden through the prefixed view, other types through the
     * input view. Any exception, including one from a missing view, is printed and swallowed, so
     * dependents handled before the failure keep their new state.
     */
    public static void processFieldsDependency(LinearLayout fieldsLayout, ActionPlanField apf,
                                               String parentFieldDependencyId,
                                               boolean isFieldOptionChecked) {
        try {
            ActionPlanFieldBL apfbl = new ActionPlanFieldBL(new ActionPlanFieldLocalRepository());
            View inputField;
            View returnField;

            for (ActionPlanField dependentField : apfbl.getActionPlanFieldsDependents(apf.getActionPlan().getId(), apf.getId())) {
                inputField = fieldsLayout.findViewWithTag("inputField_" + dependentField.getId());
                returnField = fieldsLayout.findViewWithTag(getActionPlanFieldTag(dependentField.getId()));

                // Showing needs both conditions: the dependent's option matches the toggled option
                // and that option is now checked.
                if (dependentField.getDependencyOption().equals(parentFieldDependencyId) && isFieldOptionChecked) {
                    if (dependentField.getType().equals(ActionPlanField.FieldType.LIST) || dependentField.getType().equals(ActionPlanField.FieldType.YES_NO)) {
                        returnField.setVisibility(View.VISIBLE);
                    } else {
                        inputField.setVisibility(View.VISIBLE);
                    }
                } else if (dependentField.getDependencyOption().equals(parentFieldDependencyId) || (!apf.getType().equals(ActionPlanField.FieldType.LIST) || !apf.getMultipleChoice().equals("1"))) {

                    if (dependentField.getType().equals(ActionPlanField.FieldType.LIST) || dependentField.getType().equals(ActionPlanField.FieldType.YES_NO)) {
                        returnField.setVisibility(View.GONE);
                    } else {
                        inputField.setVisibility(View.GONE);
                    }

                    // Hidden fields are also emptied so the form does not keep their old answers;
                    // TEXT, DATE and NUMBER are cleared through the prefixed view cast to
                    // EditText, YES_NO through ActionPlanBL.clearYesNo, and LIST dependents keep
                    // their selections.
                    if (dependentField.getType().equals(ActionPlanField.FieldType.TEXT) || dependentField.getType().equals(ActionPlanField.FieldType.DATE) || dependentField.getType().equals(ActionPlanField.FieldType.NUMBER)) {
                        ((EditText) returnField).setText("");
                    } else if (dependentField.getType().equals(ActionPlanField.FieldType.YES_NO)) {
                        ActionPlanBL.clearYesNo(returnField);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores dependent-field visibility for a saved response. For each field response whose
     * field has a dependency parent, the parent's saved response is fetched by the action plan
     * response id and parent id, and the dependent view is shown when the parent's answer matches
     * its dependency option. This pass only makes views visible and never hides one; fields whose
     * parent has no stored response are skipped. Exceptions are printed and swallowed.
     */
    public static void processFieldsDependency(LinearLayout fieldsLayout, Collection<ActionPlanFieldResponse> fieldsResponses) {
        try {

            if (fieldsResponses != null && !fieldsResponses.isEmpty()) {

                for (ActionPlanFieldResponse apfr : fieldsResponses) {
                    ActionPlanField af = apfr.getActionPlanField();
                    if (af.getDependencyParentId() != null && !af.getDependencyParentId().isEmpty()) {

                        View field = fieldsLayout
                                .findViewWithTag(ActionPlanResponseBL.getActionPlanFieldTag(af.getId()));

                        // DATE and TEXT fields are shown through their "inputField_" view; every
                        // other type uses the "10"-prefixed view.
                        if (af.getType() == ActionPlanField.FieldType.DATE || af.getType() == ActionPlanField.FieldType.TEXT) {
                            field = fieldsLayout
                                    .findViewWithTag("inputField_"
                                            + af.getId());
                        }

                        ActionPlanFieldResponseBL actionPlanFieldResponseBL = new ActionPlanFieldResponseBL(new ActionPlanFieldResponseLocalRepository());
                        ActionPlanFieldResponse parentActionPlanFieldResponse = actionPlanFieldResponseBL.getActionPlanFieldResponseParent(apfr.getActionPlanResponse().getId(),af.getDependencyParentId());

                        if (parentActionPlanFieldResponse == null) {
                            continue;
                        }

                        // A LIST parent has no single answer string, so its stored options are
                        // scanned and the field is shown only if the option matching its
                        // dependency option is checked.
                        if (parentActionPlanFieldResponse.getActionPlanField().getType().equals(ActionPlanField.FieldType.LIST)) {
                            ActionPlanFieldResponseOptionBL actionPlanFieldResponseOptionBL = new ActionPlanFieldResponseOptionBL(new ActionPlanFieldResponseOptionLocalRepository(MyApplication.getAppContext()));

                            for (ActionPlanFieldResponseOption apfro : actionPlanFieldResponseOptionBL.getActionPlanFieldResponseOptionsFromLocalRepositoryByActionPlanFieldResponseId(parentActionPlanFieldResponse.getId())) {
                                if (af.getDependencyOption().equals(apfro.getIdOption())) {
                                    if (apfro.isChecked()){
                                        field.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            // Other parents compare their response string with the dependency
                            // option, e.g. a dependent with option "1" appears when a YES_NO
                            // parent was answered yes.
                            if (parentActionPlanFieldResponse.getResponse() != null) {
                                if (parentActionPlanFieldResponse.getResponse().equals(apfr.getActionPlanField().getDependencyOption())) {
                                    field.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int recoveryDeletedActionPLanByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().recoveryDeletedActionPLanByChecklistResponseId(checklistResponseId);
    }

    public List<ActionPlanResponse> getActionPlanResponsesFromLocalRepository(int categoryId, int itemId, int checklistResponseId) throws SQLException {
        return getLocalRepository().getAllByCategoryAndItem(categoryId, itemId, checklistResponseId);
    }

    public List<ActionPlanResponse> getActionPlanResponsesFromLocalRepository(int checklistResponseId, int categoryId) throws SQLException {
        return getLocalRepository().getAllByCategoryNotInItem(checklistResponseId, categoryId);
    }

    public ActionPlanResponse getActionPlanResponseFromLocalRepository(int actionPlanId) throws SQLException {
        return getLocalRepository().getOneByCategoryAndItem(actionPlanId);
    }

    public ActionPlanResponse getActionPlanResponsesFromLocalRepositoryByItemId(int itemId, int unitId) throws SQLException {
        return getLocalRepository().getAllByItem(itemId, unitId);
    }

    public List<ActionPlanResponse> getAllItemsActionsPlansResponsesFromLocalRepository(int checklistResponseId) throws SQLException {
        return getLocalRepository().getAllItemsActionsPlansResponsesOnChecklist(checklistResponseId);
    }

    public int countAllItemsActionsPlansResponsesFromLocalRepositorySynced(int checklistResponseId) throws SQLException {
        return getLocalRepository().countAllItemsActionsPlansResponsesFromLocalRepositorySynced(checklistResponseId);
    }

    public List<ActionPlanResponse> getCategoryActionPlanResponsesFromLocalRepository(int checklistResponseId) throws SQLException {
        return getLocalRepository().getCategoryActionPlanResponseByChecklistResponse(checklistResponseId);
    }

    public int countCategoryActionPlanResponsesFromLocalRepositorySynced(int checklistResponseId) throws SQLException {
        return getLocalRepository().countCategoryActionPlanResponsesFromLocalRepositorySynced(checklistResponseId);
    }

    public int countActionPlanResponsesFromLocalRepositoryByCategoryAndItem(int categoryId, int itemId, int checklistResponseId) throws SQLException {
        // The repository count is narrowed to int by the cast.
        return (int) getLocalRepository().countActionPlanResponsesByCategoryAndItem(categoryId, itemId, checklistResponseId);
    }

    public int countActionPlanResponsesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws Exception {
        return (int) getLocalRepository().countActionPlanResponsesByChecklistResponseId(checklistResponseId);
    }

    public int countActionPlanResponsesFromLocalRepositoryByChecklistResponseIdSynced(int checklistResponseId) throws SQLException {
        return (int) getLocalRepository().countActionPlanResponsesFromLocalRepositoryByChecklistResponseIdSynced(checklistResponseId);
    }

    public ActionPlanResponse getFirstActionPlanResponsesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().getFirtsByChecklistResponseId(checklistResponseId);
    }

    public List<ActionPlanResponse> getActionPlanResponsesFromLocalRepositoryNotEdited(int checklistResponseId, int categoryId, int itemId) throws SQLException {
        return getLocalRepository().getAllByCategoryAndItemNotEdited(checklistResponseId, categoryId, itemId);
    }

    public int deleteActionPlanResponseByActionPlanId(int actionPlanId) throws SQLException {
        return getLocalRepository().deleteActionPlanResponseById(actionPlanId);
    }

    public int deleteActionPlanResponseByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().deleteActionPlanResponseByChecklistResponseId(checklistResponseId);
    }

    public int deleteHardActionPlanResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().deleteHardActionPlanResponsesByChecklistResponseId(checklistResponseId);
    }

    public int updateActionPlanResponseDeletedSync(int actionPlanFieldResposeId, boolean isSync) throws SQLException {
        return getLocalRepository().updateActionPlanResponseDeletedSync(actionPlanFieldResposeId, isSync);
    }

    /**
     * Despite the name, returns a count rather than a list: the sum of three separate repository
     * counts for the checklist response, those named for items, for categories and for the
     * checklist response itself.
     */
    public int getAllActionPlanResponsesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().countAllItemsActionsPlansResponsesFromLocalRepository(checklistResponseId) + getLocalRepository().countCategoryActionPlanResponsesFromLocalRepository(checklistResponseId) + getLocalRepository().countActionPlanResponsesFromLocalRepositoryByChecklistResponseId(checklistResponseId);
    }

    /**
     * Returns false without querying when the response or its checklist is null, or when the
     * checklist does not generate action plans while applying; only otherwise does the repository
     * decide.
     */
    public boolean hasPendingSyncActionPlanResponses(ChecklistResponse crl) throws SQLException {
        if (crl == null || crl.getChecklist() == null || !crl.getChecklist().isGenerateActionPlanWhileApplying()) {
            return false;
        }
        return getLocalRepository().hasPendingSyncActionPlanResponses(crl.getId());
    }
    /**
     * Builds an unsaved ActionPlanResponse from the form's view tree. Field views identify
     * themselves through their tags. When isFinish is set, it throws ActionPlanResponseEmptyException if the
     * form is empty, or if item and unit are required but missing.
     */
    public ActionPlanResponse populate(ActionPlan ap, int crId, LinearLayout field_layout, LinearLayout header_layout, boolean isFinish, boolean required_item_and_unit) throws Exception {
        // Filled from a Responsible tag in the field layout.
        Responsible responsible;

        ActionPlanResponse actionPlanResponse = new ActionPlanResponse();

        actionPlanResponse.setActionPlanFieldResponses(new ArrayList<ActionPlanFieldResponse>());
        ActionPlanFieldResponse actionPlanFieldResponse;
        View fieldInputFrameLayout;
        View yesField;
        View noField;
        Object tag;
        Switch autoFinishSwitch;

        // hasFields records whether any header selection, responsible, non-empty fixed text or
        // matched custom field was read; the other two flags feed the item-and-unit check at the
        // end.
        boolean hasFields = false;
        boolean hasUnitSelected = false;
        boolean hasItemSelected = false;

        //Lê os campos do cabecalho
        int size = header_layout.getChildCount();
        // Each header child is cast to LinearLayout; its spinner's tag carries the selected Unit
        // or Item object, and a child whose spinner has no tag or another tag type is ignored.
        for (int i = 0; i < size; i++) {
            LinearLayout headerLayout = (LinearLayout) header_layout.getChildAt(i);

            TextView headerTextView = headerLayout.findViewById(R.id.spinner);
            if (headerTextView != null && headerTextView.getTag() != null) {
                if (headerTextView.getTag() instanceof br.com.rz2.checklistfacil.entity.Unit) {
                    hasFields = true;
                    hasUnitSelected = true;
                    actionPlanResponse.setUnitId(((Unit) headerTextView.getTag()).getId());
                } else if (headerTextView.getTag() instanceof br.com.rz2.checklistfacil.entity.Item) {
                    hasFields = true;
                    hasItemSelected = true;
                    actionPlanResponse.setItemId(((Item) headerTextView.getTag()).getId());
                    actionPlanResponse.setItem(((Item) headerTextView.getTag()));
                }
            }
        }

        size = field_layout.getChildCount();

        // Each child of the field layout is one form row; the checks below run in order, and a row
        // consumed by an earlier check skips the later ones through continue.
        for (int i = 0; i < size; i++) {
            fieldInputFrameLayout = field_layout.getChildAt(i);

            yesField = fieldInputFrameLayout.findViewById(R.id.bt_yes);
            noField = fieldInputFrameLayout.findViewById(R.id.bt_na);

            tag = fieldInputFrameLayout.getTag();

            TextInputEditText editTextField = fieldInputFrameLayout.findViewById(R.id.editText);

            autoFinishSwitch = fieldInputFrameLayout.findViewById(R.id.checkbox);
            // Only a switch whose tag is the Integer 10 sets auto finish; the tag is cast to int,
            // so another tag type on that switch throws ClassCastException. This check does not
            // end the row.
            if (autoFinishSwitch != null && autoFinishSwitch.getTag() != null && ((int) autoFinishSwitch.getTag()) == 10) {
                actionPlanResponse.setAutoFinish(autoFinishSwitch.isChecked());
            }

            //Opções marcadas da lista
            View actionPlanSelectedOptions = fieldInputFrameLayout.findViewById(R.id.multipleOptions);

            //Campo de responsavel
            View responsibleTextInput = fieldInputFrameLayout.findViewById(R.id.spinner);

            //Se o campo for responsável
            if (responsibleTextInput != null && responsibleTextInput.getTag() != null) {

                // A responsible row sets either the Responsible or the UserResponsible and skips
                // the rest of the row; a spinner with any other tag type falls through to the text
                // and custom-field checks.
                if (responsibleTextInput.getTag() instanceof Responsible) {
                    hasFields = true;
                    responsible = (Responsible) responsibleTextInput.getTag();
                    actionPlanResponse.setResponsible(responsible);
                    continue;
                } else if (responsibleTextInput.getTag() instanceof UserResponsible) {
                    hasFields = true;
                    UserResponsible userResponsible = (UserResponsible) responsibleTextInput.getTag();
                    actionPlanResponse.setUserResponsible(userResponsible);
                    continue;
                }
            }

            if (editTextField != null && editTextField.getTag() != null) {
                // The text field's tag must parse as an integer or NumberFormatException escapes
                // populate. Tags 1 to 9 select the fixed fields below, e.g. tag "3" with text
                // "Dock 2" calls setWhere("Dock 2"); a custom-field tag such as "1057" matches no
                // case and goes on to the custom-field handling.
                int whField = Integer.valueOf(editTextField.getTag().toString());
                String what = editTextField.getText().toString();

                // Only non-empty text counts toward hasFields, yet every fixed field except when
                // is still set, to the empty string if nothing was typed.
                if (!what.isEmpty()) {
                    hasFields = true;
                }
                switch (whField) {
                    case 1:
                        actionPlanResponse.setWhat(what);
                        continue;
                    case 2:
                        actionPlanResponse.setWhy(what);
                        continue;
                    case 3:
                        actionPlanResponse.setWhere(what);
                        continue;
                    case 4:
                        // When is converted from the displayed date to a timestamp string and left
                        // unset when the text is empty.
                        if (!what.isEmpty()) {
                            actionPlanResponse.setWhen(DateTimeUtil.getTimestampStringFomDateString(what));
                        }
                        continue;
                    case 5:
                        actionPlanResponse.setWho(what);
                        continue;
                    case 6:
                        actionPlanResponse.setAs(what);
                        continue;
                    case 7:
                        actionPlanResponse.setHow(what);
                        continue;
                    case 8:
                        actionPlanResponse.setEmail(what);
                        continue;
                    case 9:
                        actionPlanResponse.setObs(what);
                        continue;
                }
            }

            // Remaining rows are custom fields. The field tag comes from the text field, else the
            // row itself, else the empty string, and after dropping the "10" prefix it is compared
            // with each plan field's id.
            if (editTextField != null || yesField != null || noField != null || actionPlanSelectedOptions != null) {
                String fieldTag;

                if (editTextField != null) {
                    fieldTag = editTextField.getTag().toString();
                } else if (tag != null) {
                    fieldTag = tag.toString();
                } else {
                    fieldTag = "";
                }

                if (ap.getActionPlanFields() != null && !ap.getActionPlanFields().isEmpty()) {

                    for (ActionPlanField apf : ap.getActionPlanFields()) {
                        if (apf.getId().equals(ActionPlanResponseBL.getActionPlanFieldIdByTag(fieldTag))) {
                            ActionPlanFieldResponseBL actionPlanFieldResponseBL = new ActionPlanFieldResponseBL(new ActionPlanFieldResponseLocalRepository());
                            // An existing stored response, looked up by the field's local id and
                            // crId, is reused when found; otherwise a new one starts empty.
                            actionPlanFieldResponse = actionPlanFieldResponseBL.getActionPlanFieldResponseByActionPlanIdAndActionPlanFieldId(apf.getLocalId(), crId);

                            if (actionPlanFieldResponse == null) {
                                actionPlanFieldResponse = new ActionPlanFieldResponse();
                            }

                            switch (apf.getType()) {
                                case DATE:
                                    // DATE and TEXT read the row's text field.
                                    actionPlanFieldResponse.setResponse(DateTimeUtil.getTimestampStringFomDateString(editTextField.getText().toString()));
                                    break;
                                case TEXT:
                                    actionPlanFieldResponse.setResponse(editTextField.getText().toString());
                                    break;
                                // YES_NO becomes "1" or "0" from whichever button carries tag "1";
                                // when neither does, control falls through into the LIST case,
                                // which keeps the empty response and copies any options held by
                                // the row's multipleOptions view.
                                case YES_NO:
                                    actionPlanFieldResponse.setResponse("");
                                    if (yesField != null && yesField.getTag() != null && yesField.getTag().toString().equals("1")) {
                                        actionPlanFieldResponse.setResponse("1");
                                        break;
                                    } else if (noField != null && noField.getTag() != null && noField.getTag().toString().equals("1")) {
                                        actionPlanFieldResponse.setResponse("0");
                                        break;
                                    }
                                // LIST stores an empty response string; the selections come from
                                // the multipleOptions view's tag, cast unchecked to a List of
                                // ActionPlanFieldResponseOption.
                                case LIST:
                                    actionPlanFieldResponse.setResponse("");
                                    if (actionPlanSelectedOptions != null && actionPlanSelectedOptions.getTag() != null) {
                                        actionPlanFieldResponse.setOptions((List<ActionPlanFieldResponseOption>) actionPlanSelectedOptions.getTag());
                                    }
                                    break;
                                default:
                                    break;
                            }

                            actionPlanFieldResponse.setActionPlanField(apf);
                            actionPlanFieldResponse.setActionPlanResponse(actionPlanResponse);
                            actionPlanResponse.getActionPlanFieldResponses().add(actionPlanFieldResponse);

                            // Any matched custom field marks the form as filled, even when its
                            // answer is empty.
                            hasFields = true;
                        }
                    }
                }
            }
        }

        // When finishing, an empty form is rejected unless item and unit are required, which the
        // next check covers, or the plan has responsible fill set. Example: nothing read, isFinish
        // true, required false and responsible fill false throws the no-responses message.
        if (!hasFields && isFinish && !required_item_and_unit && !ap.isResponsibleFill()) {
            throw new ActionPlanResponseEmptyException(MyApplication.getAppContext().getString(R.string.no_response_plan_responses_message));
        }

        // With the requirement on, finishing needs both a unit and an item chosen in the header;
        // either one missing throws, even if other fields were filled.
        if (isFinish && required_item_and_unit && (!hasUnitSelected || !hasItemSelected)) {
            throw new ActionPlanResponseEmptyException(MyApplication.getAppContext().getString(R.string.no_response_plan_items_units_responses_message));
        }

        return actionPlanResponse;
    }
    public int updateActionPlanResponseResultId(int actionPlanFieldResposeId, long resultId) throws SQLException {
        return getLocalRepository().updateActionPlanResponseResultId(actionPlanFieldResposeId, resultId);
    }

    public List<ActionPlanResponse> getActionPlansDeletedNotDeletedSync(int checklistResponseId) throws SQLException {
        return getLocalRepository().getActionPlansDeletedNotDeletedSync(checklistResponseId);
    }

    public void createActionPlanResponse(ActionPlanResponse actionPlanResponse) throws SQLException {
        // An id above zero marks a row already stored, so it is updated; an id of zero or below is
        // inserted through the DAO's create.
        if (actionPlanResponse.getId() > 0) {
            getLocalRepository().getDao().update(actionPlanResponse);
        } else {
            getLocalRepository().getDao().create(actionPlanResponse);
        }
    }

    public List<ActionPlanResponse> getActionPlanResponsesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().getActionPlanResponsesByChecklistResponseId(checklistResponseId);
    }
}
