/*
 * Business-logic wrapper for the options selected in action plan field responses, forwarding
 * lookups, hard deletes and createOrUpdate to the repository held in the inherited localRepository
 * field. getResponseList builds unsaved response options from a field's option list for the caller
 * to fill in and persist later with createOrUpdate.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ActionPlanFieldOption;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseOptionLocalRepository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ActionPlanFieldResponseOptionBL extends BusinessLogic {
    public ActionPlanFieldResponseOptionBL(ActionPlanFieldResponseOptionLocalRepository actionPlanFieldResponseOptionLocalRepository) {
        this.localRepository = actionPlanFieldResponseOptionLocalRepository;
    }

    public ActionPlanFieldResponseOptionLocalRepository getLocalRepository() {
        return (ActionPlanFieldResponseOptionLocalRepository) localRepository;
    }


    public List<ActionPlanFieldResponseOption> getActionPlanFieldResponseOptionsFromLocalRepositoryByActionPlanFieldResponseId(int idActionPlanFieldResponse) throws SQLException {
        return this.getLocalRepository().findAllByActionPlanFieldResponseId(idActionPlanFieldResponse);
    }

    /**
     * Both the field response id and the option id are passed on to narrow the checked-options
     * query.
     */
    public List<ActionPlanFieldResponseOption> getActionPlanFieldResponseOptionsCheckedFromLocalRepositoryByItemResponse(int idActionPlanFieldResponse, int idOption) throws SQLException {
        return this.getLocalRepository().findAllCheckedByActionPlanFieldResponseId(idActionPlanFieldResponse, idOption);
    }

    public int deleteHardActionPlanFieldResponseOptionsByChecklistResponseId(int idChecklistResponse) throws SQLException {
        return this.getLocalRepository().deleteHardActionPlanFieldResponseOptionsByChecklistResponseId(idChecklistResponse);
    }

    public void createOrUpdate(ActionPlanFieldResponseOption actionPlanFieldResponseOption) throws SQLException{
        this.getLocalRepository().getDao().createOrUpdate(actionPlanFieldResponseOption);
    }

    /**
     * Builds one response option per field option, in input order; nothing is written to the
     * database here. A null or empty input returns an empty list, never null. For example, two
     * field options give a list of two response options carrying their ids and names.
     */
    public List<ActionPlanFieldResponseOption> getResponseList(List<ActionPlanFieldOption> fieldOptions) throws SQLException{

        List<ActionPlanFieldResponseOption> responseList = new ArrayList<>();
        if (fieldOptions != null && fieldOptions.size() > 0) {
            responseList = new ArrayList<>();

            for (ActionPlanFieldOption itemOption:
                    fieldOptions) {
                ActionPlanFieldResponseOption newOption = new ActionPlanFieldResponseOption();
                newOption.setIdOption(itemOption.getId());
                newOption.setOptionName(itemOption.getOptionName());
                newOption.setActionPlanFieldOption(itemOption);
                // No field response is linked yet; each option is tied to its field only through
                // the field's local id on the next line.
                newOption.setActionPlanFieldResponse(null);
                // Each field option must have its action plan field set, or this call throws a
                // NullPointerException.
                newOption.setActionPlanFieldId(itemOption.getActionPlanField().getLocalId());
                responseList.add(newOption);
            }
        }

        return responseList;
    }
}
