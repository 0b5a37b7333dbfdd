/*
 * Stores attachment records (ItemResponseFile) of item responses in the local database and handles
 * their sync, S3 upload, deletion and recovery flags. Create and update both strip surrogate
 * characters from the stored name and local path before writing. After each create, update or
 * delete, a background task refreshes the waiting-validation state of the owning item response.
 * Several counts and lists go over every item response of a checklist response, fetched through a
 * newly built ItemResponseBL, and query the file repository once per response.
 * deleteHardLocalFilesByChecklistResponseId removes the actual files from disk.
 */
package br.com.rz2.checklistfacil.businessLogic;

import io.reactivex.Observable;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.AbstractFile;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.kotlin.utils.TextUtils;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.AppLogger;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * getLocalRepository casts the inherited localRepository field, so it must hold an
 * ItemResponseFileLocalRepository.
 */
public class ItemResponseFileBL extends BusinessLogic {

    public ItemResponseFileBL(ItemResponseFileLocalRepository repository) {
        this.localRepository = repository;
    }

    /**
     * Appends a random UUID and then the extension as given, e.g. prefix "photo" and ".jpg" give
     * "photo-<uuid>.jpg"; an extension passed without its dot is joined directly to the UUID.
     */
    public static String generateUniqueFileName(String prefixName, String extension) {
        return String.format("%s-%s%s", prefixName, UUID.randomUUID(), extension);
    }


    public ItemResponseFileLocalRepository getLocalRepository() {
        return (ItemResponseFileLocalRepository) localRepository;
    }

    public int countAllItemsResponseFilesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws SQLException {
        // The repository's long count is narrowed to int.
        return (int) getLocalRepository().countAllItemResponseFilesByChecklistResponseId(checklistResponseId);
    }

    public int countAllItemsResponseFilesFromLocalRepositoryByItemResponseId(int itemResponseId) throws SQLException {
        return getLocalRepository().countAllItemsResponseFilesFromLocalRepositoryByItemResponseId(itemResponseId);
    }

    /**
     * Returns true when at least one file of the response has this local path, not the count
     * itself.
     */
    public boolean countItemResponseFileByItemResponseIdAndPath(int itemResponseId, String localFile) throws SQLException {
        long count = getLocalRepository().countItemResponseFileByItemResponseIdAndPath(itemResponseId, localFile);
        return count > 0;
    }

    public int countItemResponseFilesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws Exception {
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
        // Item id 0 identifies the checklist's fixed response
        ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(0, checklistResponseId);
        // With no such response there are no files to count, so 0 is returned.
        if (itemResponse != null) {
            return (int) getLocalRepository().countItemResponseFilesByItemResponseId(itemResponse.getId());
        }

        return 0;
    }

    public int countAllItemResponseFilesByChecklistResponseIdFileMissing(int checklistResponseId) throws SQLException {
        return (int) getLocalRepository().countAllItemResponseFilesByChecklistResponseIdFileMissing(checklistResponseId);
    }

    /**
     * Sums per-response counts over all responses of the checklist response, including those whose
     * item is null, one query per response.
     */
    public int countItemsResponseFileNotSyncFromLocalRepositoryUrlAndSyncS3(int checklistResponseId) throws SQLException {
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

        List<ItemResponse> responses = itemResponseBL.getItemsResponseAllowItemNullFromLocalRespository(checklistResponseId);

        int count = 0;
        for (ItemResponse itemResponse : responses) {

            count += getLocalRepository()
                    .countItemResponseFilesByItemResponseIdNotSyncUrlAndSyncS3(
                            itemResponse.getId());
        }

        return count;
    }

    /**
     * A SQLException is printed and swallowed, so the caller is not told when clearing fails.
     */
    public void clearAllAttachedMedia(int checklistResponseId) {
        try {
            getLocalRepository().clearAllAttachedMedia(checklistResponseId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the creation date and cleans the names before the insert; the validation refresh is
     * only scheduled after the row exists.
     */
    public void createItemResponseFile(ItemResponseFile itemResponseFile) throws SQLException {
        itemResponseFile.setCreatedDate(new Date());
        itemResponseFile.setStoredName(TextUtils.Companion.removeSurrogates(itemResponseFile.getStoredName()));
        itemResponseFile.setLocalFile(TextUtils.Companion.removeSurrogates(itemResponseFile.getLocalFile()));
        getLocalRepository().create(itemResponseFile);
        updateItemResponseToValidate(itemResponseFile);
    }

    /**
     * Same steps as createItemResponseFile, but returns the id produced by the insert.
     */
    public int createItemResponseFileAndGetId(ItemResponseFile itemResponseFile) throws SQLException {
        itemResponseFile.setCreatedDate(new Date());
        itemResponseFile.setStoredName(TextUtils.Companion.removeSurrogates(itemResponseFile.getStoredName()));
        itemResponseFile.setLocalFile(TextUtils.Companion.removeSurrogates(itemResponseFile.getLocalFile()));
        int returnValue = getLocalRepository().createAndGetId(itemResponseFile);
        updateItemResponseToValidate(itemResponseFile);
        return returnValue;
    }

    public int deleteHardItemResponseFilesByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().deleteHardItemResponseFilesByChecklistResponseId(checklistResponseId);
    }

    /**
     * Deletes only the files on disk; database rows are left alone, and the result of each delete
     * is not checked. Paths that no longer exist are skipped.
     */
    public void deleteHardLocalFilesByChecklistResponseId(int checklistResponseId) throws SQLException {
        List<String> filesFromLocalRepository = getLocalRepository().getLocalFilesByChecklistResponseId(checklistResponseId);

        for (String filePath : filesFromLocalRepository) {
            File itemFile = new File(filePath);
            if (itemFile.exists()) {
                itemFile.delete();
            }
        }
    }

    public int deleteItemResponseFile(int itemResponseFileId) throws SQLException {
        // The record is read before the row is deleted so it can still be handed to the validation
        // refresh afterwards.
        ItemResponseFile itemToValidate = getLocalRepository().getItemResponseFile(itemResponseFileId);
        int result = getLocalRepository().deleteItemResponseFileById(itemResponseFileId);
        updateItemResponseToValidate(itemToValidate);
        return result;
    }

    /**
     * Runs the refresh on the io scheduler and returns at once, without waiting. Exceptions inside
     * the callable are logged and turned into false, and the subscriber ignores the result. Other
     * stream errors are logged under a separate tag, so the caller never sees a failure.
     */
    private void updateItemResponseToValidate(ItemResponseFile itemToValidate) {
        Observable.fromCallable(() -> {
                    try {
                        UpdateItemResponseWaitingValidation.INSTANCE.updateItemResponseWaitingValidation(itemToValidate);
                        return true;
                    } catch (Exception e) {
                        AppLogger.logException("ItemResponseFileBL_updateItemResponseToValidate", e);

                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {

                }, throwable -> {
                    AppLogger.logException("ItemResponseFileBL_updateItemResponseToValidate_subscribe", throwable);
                });
    }

    public List<ItemResponseFile> getAllItemResponseFilesToDeletedByChecklist(int checklistResponseId) throws SQLException {
        return getLocalRepository().getAllItemResponseFilesToDeletedByChecklist(checklistResponseId);
    }

    public ItemResponseFile getItemResponseFileByIdFromLocalRepository(int itemResponseFileId) throws SQLException {
        return getLocalRepository().getItemResponseFile(itemResponseFileId);
    }

    public ItemResponseFile getItemResponseFileByResponseIdFromIA(int itemResponseId) throws SQLException {
        return getLocalRepository().getItemResponseFileByResponseIdFromIA(itemResponseId);
    }

    public ItemResponseFile getItemResponseFileByResponseIdFromLocalRepository(int id) throws SQLException {
        return getLocalRepository().getItemResponseFileByResponseId(id);
    }

    public List<ItemResponseFile> getItemResponseFileToRecover(Long itemResponseId) throws SQLException {
        return getLocalRepository().getItemResponseFilesToRecovery(itemResponseId);
    }

    public List<AbstractFile> getItemResponseFilesByChecklistResponseId(int checklistResponseId) throws SQLException {
        // The raw-type double cast lets the repository's list be returned as a list of
        // AbstractFile without copying it.
        return (List<AbstractFile>) (List) getLocalRepository().getItemResponseFilesByChecklistResponseId(checklistResponseId);
    }

    public List<ItemResponseFile> getItemResponseFilesByChecklistResponseIdNotSyncS3(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemResponseFilesByChecklistResponseIdNotSyncS3(checklistResponseId);
    }

    public List<ItemResponseFile> getItemResponseFilesByChecklistResponseIdSyncedToS3(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemResponseFilesByChecklistResponseIdSyncedToS3(checklistResponseId);
    }

    public List<AbstractFile> getItemResponseFilesFromLocalRepository(int checklistResponseId) throws SQLException {
        return (List<AbstractFile>) (List) getLocalRepository().getItemResponseFiles(checklistResponseId);
    }

    /**
     * Gathers the unsynced files of every response of the checklist response, including responses
     * with no item, into one list.
     */
    public List<ItemResponseFile> getItemsResponseFileNotSyncFromLocalRepository(int checklistResponseId) throws SQLException {
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
        List<ItemResponse> responses = itemResponseBL.getItemsResponseAllowItemNullFromLocalRespository(checklistResponseId);
        List<ItemResponseFile> itemResponseFiles = new ArrayList<>();

        for (ItemResponse itemResponse : responses) {
            itemResponseFiles.addAll(getLocalRepository().getItemResponseFilesByItemResponseIdNotSync(itemResponse.getId()));
        }

        return itemResponseFiles;
    }

    public List<ItemResponseFile> getMediasToSyncForS3() throws SQLException {
        return getLocalRepository().getItemForSyncToS3();
    }

    public boolean isItemFileResponseAlreadySyncedToS3(int id) throws SQLException {
        return getLocalRepository().isItemFileResponseAlreadySyncedToS3(id);
    }

    public void recoveryDeletedItemResponseFileByChecklistResponseId(int checklistResponseId) throws SQLException {
        getLocalRepository().recoveryDeletedItemResponseFileByChecklistResponseId(checklistResponseId);
    }

    /**
     * Unlike the create methods, the creation date is not touched; only the names are cleaned
     * before the update.
     */
    public void updateItemResponseFile(ItemResponseFile itemResponseFile) throws SQLException {
        itemResponseFile.setStoredName(TextUtils.Companion.removeSurrogates(itemResponseFile.getStoredName()));
        itemResponseFile.setLocalFile(TextUtils.Companion.removeSurrogates(itemResponseFile.getLocalFile()));
        getLocalRepository().update(itemResponseFile);
        updateItemResponseToValidate(itemResponseFile);
    }

    public void updateItemResponseFileRecovery(int id, String urlFile, String localFile) throws SQLException {
        getLocalRepository().updateItemResponseFileRecovered(id, urlFile, localFile);
    }

    public int updateItemResponseFileDeletedSync(int id, boolean deleted) throws SQLException {
        return getLocalRepository().updateItemResponseFileDeletedSync(id, deleted);
    }

    public int updateItemResponseFileSyncedToS3(int id, String urlFile, String localFile, boolean itemResponseFileSyncedS3) throws SQLException {
        return getLocalRepository().updateItemResponseFileSyncedToS3(id, urlFile, localFile, itemResponseFileSyncedS3);
    }
}
