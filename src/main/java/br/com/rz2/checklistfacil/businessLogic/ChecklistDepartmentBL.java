/*
 * Saves checklist-to-responsible links through ChecklistDepartmentLocalRepository; ChecklistBL
 * calls createOrUpdate once per department while repopulating.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChecklistDepartment;
import br.com.rz2.checklistfacil.repository.local.ChecklistDepartmentLocalRepository;

import java.sql.SQLException;

public class ChecklistDepartmentBL extends BusinessLogic {

    public ChecklistDepartmentBL(ChecklistDepartmentLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public void createOrUpdate(ChecklistDepartment checklistDepartment) throws SQLException {
        getLocalRepository().createOrUpdate(checklistDepartment);
    }

    public ChecklistDepartmentLocalRepository getLocalRepository() {
        // The cast holds because the constructor stores a ChecklistDepartmentLocalRepository in
        // the inherited field.
        return (ChecklistDepartmentLocalRepository) localRepository;
    }

}
