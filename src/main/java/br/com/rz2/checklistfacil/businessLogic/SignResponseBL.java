/*
 * Manages signature responses kept locally, keyed by checklist response id and item id. Three
 * writes refresh the item's waiting-validation state after the repository call: create, update and
 * delete by sign id. Counts, queries, bulk deletes, recovery and deleted-sync updates go straight
 * to the repository without that refresh. A failure in the refresh is printed and swallowed, so
 * the write already made by the repository stands.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class SignResponseBL extends BusinessLogic {

    public SignResponseBL(SignResponseLocalRepository localRepository) {
        this.localRepository = localRepository;
    }


    /**
     * Runs after the repository write so the validation state sees the change. Any exception,
     * including a NullPointerException from a null signResponse, is printed and not passed to the
     * caller.
     */
    private void updateItemResponseToValidate(SignResponse signResponse) {
        try {
            UpdateItemResponseWaitingValidation.INSTANCE.updateItemResponseWaitingValidation(signResponse.getItemId(), signResponse.getChecklistResponseId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public int countAllFilesByChecklistResponseIdNotSync(int checklistResponseId) throws SQLException {
        return getLocalRepository().countAllFilesByChecklistResponseIdNotSync(checklistResponseId);
    }

    public int countAllFilesForChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().countAllFilesForChecklistResponseId(checklistResponseId);
    }

    public int countFilesByChecklistResponseWithFileMissing(int checklistResponseId) throws SQLException {
        // The repository result is narrowed to int by the cast, which assumes the count fits in an
        // int.
        return (int) getLocalRepository().countAllFilesByChecklistResponseWithFileMissing(checklistResponseId);
    }

    public int countSignResponsesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws SQLException {
        // Despite the method name, this uses the repository's count of records to sync whose item
        // is visible.
        return getLocalRepository().countAllToSyncByChecklistResponseIdAndItemVisible(checklistResponseId);
    }

    /**
     * itemId comes before checklistResponseId here, matching the repository's argument order.
     */
    public int countSignResponsesFromLocalRepositoryByChecklistResponseIdAndItemId(int itemId, int checklistResponseId) throws SQLException {
        return (int) getLocalRepository().countSignResponsesByChecklistResponseIdAndItemId(itemId, checklistResponseId);
    }

    public void create(SignResponse signResponse) throws SQLException {
        getLocalRepository().create(signResponse);
        updateItemResponseToValidate(signResponse);
    }

    /**
     * Builds a record for the item with deleted set to true and stores it through create, so the
     * validation refresh also runs. It returns the same instance it passed to create.
     */
    public SignResponse createSignResponse(int checklistResponseId, int itemId) throws SQLException {
        SignResponse signResponse = new SignResponse();
        signResponse.setItemId(itemId);
        signResponse.setChecklistResponseId(checklistResponseId);
        signResponse.setDeleted(true);
        create(signResponse);
        return signResponse;
    }

    public int deleteHardSignResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().deleteHardSignResponsesByChecklistResponseId(checklistResponseId);
    }

    public int deleteSignResponseBySignId(int signId) throws SQLException {
        // The record is read before the delete so its item and checklist response ids are still
        // available for the validation refresh. If the lookup yields null, the refresh throws
        // inside its own try and the error is only printed.
        SignResponse signResponse = getLocalRepository().getSignResponseById(signId);
        int result = getLocalRepository().deleteSignResponseBySignId(signId);
        updateItemResponseToValidate(signResponse);
        return result;
    }

    public SignResponseLocalRepository getLocalRepository() {
        return (SignResponseLocalRepository) localRepository;
    }

    public SignResponse getSignResponseFromLocalRepositoryById(int signResponseID) throws SQLException {
        return getLocalRepository().getSignResponseById(signResponseID);
    }

    public List<SignResponse> getSignResponsesDeletedNotDeletedSync(int checklistResponseId) throws SQLException {
        return getLocalRepository().getSignResponsesDeletedNotDeletedSync(checklistResponseId);
    }

    public List<SignResponse> getSignResponsesFilesNotSyncedS3FromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().findAllFilesNotSyncedS3ByChecklistResponseIdItems(checklistResponseId);
    }

    public List<SignResponse> getSignResponsesFromLocalRepositoryByChecklistResponseIdAndItemId(int itemId, int checklistResponseId) throws SQLException {
        return getLocalRepository().findAllByChecklistResponseIdAndItemId(itemId, checklistResponseId);
    }

    public List<SignResponse> getSignResponsesFromLocalRepositoryByChecklistResponseIdSyncedToS3(int checklistResponseId) throws SQLException {
        return getLocalRepository().findAllByChecklistResponseIdSyncedToS3(checklistResponseId);
    }

    public int recoveryDeletedSignResponseByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().recoveryDeletedSignResponseByChecklistResponseId(checklistResponseId);
    }

    public void update(SignResponse signResponse) throws SQLException {
        getLocalRepository().update(signResponse);
        updateItemResponseToValidate(signResponse);
    }

    /**
     * Only the deleted-sync flag changes here; unlike update, no validation refresh follows.
     */
    public int updateSignResponseDeletedSync(int signId, boolean deleted) throws SQLException {
        return getLocalRepository().updateSignResponseDeletedSync(signId, deleted);
    }

}
