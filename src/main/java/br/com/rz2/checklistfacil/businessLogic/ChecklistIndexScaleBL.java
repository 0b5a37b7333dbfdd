/*
 * Wraps ChecklistIndexScaleLocalRepository to count, list, create and clear index scales.
 * ChecklistBL calls truncateTable before repopulating and createChecklistIndexScale during it.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ChecklistIndexScaleBL extends BusinessLogic {

    public ChecklistIndexScaleBL(ChecklistIndexScaleLocalRepository indexScaleLocalRepository) {
        this.localRepository = indexScaleLocalRepository;
    }

    public int countChecklistIndexScalesByChecklistId(int checklistId) throws SQLException{
        // Long count narrowed to int, as is the default-value count below.
        return (int) this.getLocalRepository().countChecklistIndexScalesByChecklistId(checklistId);
    }

    public int countChecklistIndexScalesWithDefaultValueByChecklistId(int checklistId) throws SQLException{
        return (int) this.getLocalRepository().countChecklistIndexScalesWithDefaultValueByChecklistId(checklistId);
    }

    public void createChecklistIndexScale(ChecklistIndexScale checklistIndexScale) throws SQLException{
        // Plain create: callers set checklistId first, as ChecklistBL does with the parent
        // checklist's id.
        this.getLocalRepository().create(checklistIndexScale);
    }

    public List<ChecklistIndexScale> getChecklistIndexScalesByChecklist(int checklistId) throws SQLException{
        return this.getLocalRepository().getAllByChecklistId(checklistId);
    }

    public ChecklistIndexScaleLocalRepository getLocalRepository(){
        return (ChecklistIndexScaleLocalRepository) this.localRepository;
    }

    /**
     * Called by both ChecklistBL truncate paths; inside truncateAndRepopulateChecklists it runs in
     * the already open transaction.
     */
    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
    }
}
