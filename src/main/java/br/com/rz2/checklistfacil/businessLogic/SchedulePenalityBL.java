/*
 * Thin wrapper over the schedule penality repository for creating penalities and clearing the
 * table. The repository is kept in the inherited localRepository field and cast back in
 * getLocalRepository.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.SchedulePenality;
import br.com.rz2.checklistfacil.repository.local.SchedulePenalityLocalRepository;

import java.sql.SQLException;

public class SchedulePenalityBL extends BusinessLogic {
    public SchedulePenalityBL(SchedulePenalityLocalRepository schedulePenalityLocalRepository) {
        this.localRepository = schedulePenalityLocalRepository;
    }

    public void createSchedulePenality(SchedulePenality schedulePenality) throws SQLException {
        getLocalRepository().create(schedulePenality);
    }

    /**
     * The cast holds because the only constructor stores a SchedulePenalityLocalRepository in the
     * field.
     */
    public SchedulePenalityLocalRepository getLocalRepository() {
        return (SchedulePenalityLocalRepository) localRepository;
    }

    /**
     * Removes every stored penality row, with no transaction or error handling here, so
     * SQLException reaches the caller.
     */
    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
    }
}
