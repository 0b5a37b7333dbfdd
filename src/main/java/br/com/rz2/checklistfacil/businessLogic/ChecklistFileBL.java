/*
 * Passes checklist file reads, counts, inserts and updates straight to
 * ChecklistFileLocalRepository. Its query methods decide which files count as images and which as
 * plain files.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.repository.local.ChecklistFileLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ChecklistFileBL extends BusinessLogic {

    public ChecklistFileBL(ChecklistFileLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public int countFilesFromLocalRepositoryByChecklistId(int checklistId) throws SQLException{
        // Narrows the repository's long count to int; counts above Integer.MAX_VALUE would wrap.
        return (int) getLocalRepository().countFilesByChecklistId(checklistId);
    }

    public void createChecklistFile(ChecklistFile checklistFile) throws SQLException{
        getLocalRepository().create(checklistFile);
    }

    public ChecklistFile getChecklistFileFromLocalRepositoryByChecklistFileId(int checklistFileId) throws SQLException{
        return getLocalRepository().getChecklistFileById(checklistFileId);
    }

    /**
     * The argument named checklistResponseId is passed as the checklist id to the repository
     * query, and getOnlyFilesFromLocalRepositoryByChecklistId does the same.
     */
    public List<ChecklistFile> getImageFilesFromLocalRepositoryByChecklistId(int checklistResponseId) throws SQLException{
        return getLocalRepository().getImageFilesByChecklistId(checklistResponseId);
    }

    public ChecklistFileLocalRepository getLocalRepository() {
        // The cast holds because the constructor stores a ChecklistFileLocalRepository.
        return (ChecklistFileLocalRepository) localRepository;
    }

    public List<ChecklistFile> getOnlyFilesFromLocalRepositoryByChecklistId(int checklistResponseId) throws SQLException{
        return getLocalRepository().getOnlyFilesByChecklistId(checklistResponseId);
    }

    public void updateChecklistFile(ChecklistFile checklistFile) throws SQLException{
        getLocalRepository().update(checklistFile);
    }

}
