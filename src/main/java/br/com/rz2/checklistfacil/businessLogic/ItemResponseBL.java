/*
 * Keeps the local item responses of a checklist response, using an ItemResponseLocalRepository
 * that is either passed in or built by the no-argument constructor. Most methods pass straight
 * through to that repository. Some methods first attach the Item loaded through an ItemBL before
 * inserting. updateResponse is the main write path: it clears the stored validation preference for
 * the checklist-response/item pair, marks the response unsynced and persists it. It then may
 * rewrite the identifier of the checklist response's workflow. Last, when a feature flag is on, it
 * posts a ValidationEvent.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.util.Log;

import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.workflows.repository.WorkflowChecklistResponseRepository;

import growthbook.FeatureFlags;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import model.QuestionType;

import events.EventBusHolder;
import events.ValidationEvent;

/**
 * The repository sits in the inherited localRepository field, and getLocalRepository casts it
 * back, so both constructors must put an ItemResponseLocalRepository there.
 */
public class ItemResponseBL extends BusinessLogic {


    public ItemResponseBL(ItemResponseLocalRepository repository) {
        this.localRepository = repository;
    }

    /**
     * Loads the Item through the given ItemBL so the inserted response carries its item, and
     * stamps the current time as its date; createResponseWithoutDate does the same but leaves any
     * existing date alone.
     */
    public void createResponse(ItemResponse itemResponse, ItemBL mItemBL) throws Exception {
        Item itemFromLocalRepository = mItemBL.getItemFromLocalRepository(itemResponse.getItemId());
        itemResponse.setItem(itemFromLocalRepository);
        itemResponse.setDate(new Date());
        getLocalRepository().create(itemResponse);
    }

    public ItemResponse getItemResponseByOptionFromLocalRepository(int itemId, int responseId, int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemByOptionAChecklistResponse(itemId, responseId, checklistResponseId);
    }

    public List<ItemResponse> getItemsResponseFromLocalRespository(List<Integer> fkIds, int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemsResponseByItemIds(fkIds, checklistResponseId);
    }

    public ItemResponse getItemResponseByOptionFromLocalRepository(int itemId, int responseId) throws SQLException {
        return getLocalRepository().getItemByOptionAChecklistResponse(itemId, responseId);
    }

    /**
     * Joins both id lists in order into one query; an id present in both lists is passed twice,
     * since nothing removes duplicates.
     */
    public List<ItemResponse> getItemsResponseFromLocalRespository(List<Integer> fkIds, List<Integer> fkIdsExtra, int checklistResponseId) throws SQLException {
        List<Integer> listIds = new ArrayList<>();
        listIds.addAll(fkIds);
        listIds.addAll(fkIdsExtra);
        return getLocalRepository().getItemsResponseByItemIds(listIds, checklistResponseId);
    }

    public ItemResponseLocalRepository getLocalRepository() {
        return (ItemResponseLocalRepository) localRepository;
    }

    /**
     * The SQLException from opening the repository is wrapped unchecked, so this constructor needs
     * no throws clause but can still fail at runtime.
     */
    public ItemResponseBL() {
        try {
            this.localRepository = new ItemResponseLocalRepository();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Inserts the response exactly as given: no item lookup and no date stamp.
     */
    public void createResponse(ItemResponse itemResponse) throws Exception {
        getLocalRepository().create(itemResponse);
    }

    public List<ItemResponse> getItemsResponseFromLocalRespository(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemsResponseByChecklistResponseId(checklistResponseId);
    }

    /**
     * Reads the Product whose id is the response's optionExtra and labels it as barcode and name,
     * e.g. barcode 789 with name Soap gives "789 - Soap"; returns null when no product has that
     * id.
     */
    private String getProductWorkflowIdentifier(ItemResponse itemResponse) throws SQLException {
        ProductLocalRepository productLocalRepository = new ProductLocalRepository();
        Product product = productLocalRepository.getById(itemResponse.getOptionExtra());

        if (product != null) {
            return String.format("%s - %s", product.getBarcode(), product.getName());
        }

        return null;
    }

    /**
     * Product-scale questions are identified by the chosen product's label; every other scale uses
     * the raw response text.
     */
    private String getWorkflowIdentifier(ItemResponse itemResponse) throws SQLException {
        if (itemResponse.getItem().getScale() == QuestionType.PRODUCT.code) {
            return getProductWorkflowIdentifier(itemResponse);
        }
        return itemResponse.getResponse();
    }

    /**
     * Holds only when a workflow exists, this response's item is the workflow's unique-identifier
     * item and the step text begins with "1/", e.g. step "1/3" passes while "2/3" does not.
     */
    private boolean shouldUpdateWorkflowIdentifier(WorkflowChecklistResponse workflowChecklistResponse, ItemResponse itemResponse) {
        if (workflowChecklistResponse == null) return false;

        if (workflowChecklistResponse.getUniqueIdentifierItemId() != itemResponse.getItemId()) {
            return false;
        }

        if (!workflowChecklistResponse.getStep().startsWith("1/")) {
            return false;
        }

        return true;
    }

    /**
     * Each call loads the owning checklist response afresh through a newly built repository.
     */
    private void updateWorkflowIdentifier(ItemResponse itemResponse) throws SQLException {
        ChecklistResponseLocalRepository checklistResponseRepository = getChecklistResponseRepository();

        ChecklistResponse checklistResponse = checklistResponseRepository.getById(itemResponse.getChecklistResponseId());
        WorkflowChecklistResponse workflowChecklistResponse = checklistResponse.getWorkflowChecklistResponse();

        if (shouldUpdateWorkflowIdentifier(workflowChecklistResponse, itemResponse)) {
            // getWorkflowIdentifier reads itemResponse.getItem(), so the response must carry its
            // Item when this branch runs.
            workflowChecklistResponse.setIdentifier(getWorkflowIdentifier(itemResponse));
            getWorkflowChecklistResponseRepository().update(workflowChecklistResponse);
        }
    }

    public int countItemsResponseFromLocalRespository(int checklistResponseId) throws SQLException {
        return getLocalRepository().countItemsResponseFromLocalRespository(checklistResponseId);
    }

    /**
     * Any failure is printed and 0 is returned, so a caller cannot tell an error from an empty
     * count.
     */
    public float countVisibleItemResponsesByChecklistResponseId(int checklistResponseId) {
        float total = 0;

        try{
            total = getLocalRepository().countVisibleItemResponsesByChecklistResponseId(checklistResponseId);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return total;
    }

    public void createResponseWithoutDate(ItemResponse itemResponse, ItemBL mItemBL) throws Exception {
        Item itemFromLocalRepository = mItemBL.getItemFromLocalRepository(itemResponse.getItemId());
        itemResponse.setItem(itemFromLocalRepository);
        getLocalRepository().create(itemResponse);
    }

    public int deleteHardItemResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().deleteHardItemResponsesByChecklistResponseId(checklistResponseId);
    }

    /**
     * Builds a new repository on every call; nothing is cached between calls.
     */
    public ChecklistResponseLocalRepository getChecklistResponseRepository() throws SQLException {
        return new ChecklistResponseLocalRepository();
    }

    public ItemResponse getItemResponseByItemNameAndChecklistResponseId(String name, ChecklistResponse checklistResponse) throws Exception {
        return getLocalRepository().getByItemNameAndChecklistResponseId(name, checklistResponse);
    }

    public ItemResponse getItemResponseFromLocalRepository(int itemId, int checklistResponseId) throws SQLException {
        return getLocalRepository().getByItemIdAnd(itemId, checklistResponseId);
    }

    public List<Integer> getItemResponseToZeroNoteByAlert(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemResponseToZeroNoteByAlert(checklistResponseId);
    }

    public List<ItemResponse> getItemResponsesByChecklistResponseIdAndCategoryId(int checklistResponseId, int categoryId) throws SQLException {
        return getLocalRepository().getItemResponsesByChecklistResponseIdAndCategoryId(checklistResponseId , categoryId);
    }

    /**
     * On any failure the stack trace is printed and an empty list is returned instead of throwing.
     */
    public List<ItemResponse> getItemResponsesNotRequiredByChecklistResponseId(int checklistResponseId,
                                                                               int itemIdRequired,
                                                                               int itemResponseIdHeader) {
        List<ItemResponse> itemsResponse = new ArrayList<>();

        try {
            itemsResponse = getLocalRepository().getItemResponsesNotRequiredByChecklistResponseId(
                checklistResponseId, itemIdRequired, itemResponseIdHeader
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return itemsResponse;
    }

    public List<ItemResponse> getItemsResponseAllowItemNullFromLocalRespository(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemsResponseAllowItemNullByChecklistResponse(checklistResponseId);
    }

    public List<ItemResponse> getItemsResponseFromLocalRespositoryNotSynced(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemsResponseByChecklistResponseIdNotSynced(checklistResponseId);
    }

    public List<ItemResponse> getItemsResponseFromLocalRespositoryNotSyncedAndVisible(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemsResponseByChecklistResponseIdNotSyncedAndVisible(checklistResponseId);
    }

    public List<ItemResponse> getItemsResponseWithCommnetsFromLocalRepository(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemsResponseWithComments(checklistResponseId);
    }

    public List<ItemResponse> getItemsResponseWithResponsesFromLocalRespository(int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemsResponseWithResponsesByChecklistResponseId(checklistResponseId);
    }

    public long getResultIdByItemIdAndChecklistResponse(int itemId, int checklistResponseId) throws SQLException {
        return getLocalRepository().getResultIdByItemIdAndChecklistResponse(itemId, checklistResponseId);
    }

    public ItemResponse getValueFromItemResponseOptionByScaleFromLocalRepository(int responseId, int checklistResponseId) throws SQLException {
        return getLocalRepository().getItemByScaleAndChecklistResponse(responseId, checklistResponseId);
    }

    public WorkflowChecklistResponseRepository getWorkflowChecklistResponseRepository() throws SQLException {
        return new WorkflowChecklistResponseRepository();
    }

    /**
     * Loads the response for the item in this checklist response and overwrites its text and date.
     * It saves through updateResponse, so the sync flag, workflow identifier and validation event
     * are handled as for any edit. Every exception is printed and not rethrown.
     */
    public void saveExtractedBarCode(int itemId, int checklistResponseId, String barcodeResponse) {
        try {
            ItemResponse itemResponse = this.getItemResponseFromLocalRepository(itemId, checklistResponseId);
            itemResponse.setResponse(barcodeResponse);
            itemResponse.setDate(new Date());
            updateResponse(itemResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The GrowthBook string feature holds a JSON array of scale codes. For example "[1,4,7]"
     * becomes the list [1, 4, 7], and the repository then counts invalid responses only for those
     * scales. Malformed JSON or an entry that is not an integer raises JSONException.
     */
    public int totalInvalidResponses(int checklistResponseId) throws SQLException, JSONException {
        List<Integer> listIds = new ArrayList<>();
        String availableScales = GrowthBookHandler.Companion.getJsonStringValue("feat_clf-21422_android_item_scales_able_to_use_new_validation");
        // A missing feature value is rejected with IllegalArgumentException before any parsing.
        if (availableScales == null) throw new IllegalArgumentException("A lista de escalas disponíveis não pode estar nula.");

        JSONArray jsonArray = new JSONArray(availableScales);

        for (int i = 0; i < jsonArray.length(); i++) {
            listIds.add(jsonArray.getInt(i));
        }

        return getLocalRepository().countTotalInvalidResponses(listIds, checklistResponseId);
    }

    public long updateItemResponseByChecklistVisibleFromLocalRepository(int checklistResponseId, boolean visible) throws SQLException {
        // The repository takes the visibility as 1 or 0 rather than a boolean.
        return getLocalRepository().updateItemResponseByChecklistVisible(checklistResponseId, visible ? 1 : 0);
    }

    public int updateItemResponseClassification(int itemResponseId, int classification) throws SQLException {
        return getLocalRepository().updateItemResponseClassification(itemResponseId, classification);
    }

    public int updateItemResponseResultId(int itemResponseId, long resultId, boolean getItemResponseResultIdSync) throws SQLException {
        return getLocalRepository().updateItemResponseResultId(itemResponseId, resultId, getItemResponseResultIdSync);
    }

    public long updateItemResponseVisibleFromLocalRepository(int checklistResponseId, int itemResponseId, boolean visible) throws SQLException {
        return getLocalRepository().updateItemResponseVisible(checklistResponseId, itemResponseId, visible ? 1 : 0);
    }

    public long updateItemResponsesToSyncAgain(int checklistResponseId) throws SQLException {
        return getLocalRepository().updateItemResponsesToSyncAgain(checklistResponseId);
    }

    /**
     * A null item makes this a no-op: nothing is attached or saved.
     */
    public void updateItemToItemResponse(Item fixedItem, ItemResponse anItemResponse) throws Exception {
        if (fixedItem == null) return;

        anItemResponse.setItem(fixedItem);
        updateResponse(anItemResponse);
    }

    /**
     * Salva a resposta.
     */
    public void updateResponse(ItemResponse itemResponse) throws SQLException {
        // Builds a key from the checklist response id and item id, e.g. 12 and 34 give
        // VALIDATE_12_34. Removing that preference drops any validation state stored under it
        // before the new answer is saved.
        String preferencesKey = String.format(
            Locale.getDefault(),
            "VALIDATE_%d_%d",
            itemResponse.getChecklistResponseId(),
            itemResponse.getItemId()
        );
        Preferences.clearPreference(preferencesKey);

        // The response is flagged as not synced before the write, so every saved edit is stored as
        // pending synchronization.
        itemResponse.setSync(false);
        
        getLocalRepository().update(itemResponse);
        // Runs after the row update; it only rewrites the workflow identifier when
        // shouldUpdateWorkflowIdentifier accepts this response.
        updateWorkflowIdentifier(itemResponse);

        // The flag defaults to off. Errors from posting the event are only logged, so a dispatch
        // failure never undoes the update already saved.
        if (FeatureFlags.isFeatureEnabled("feat_clf-21422_android_use_new_validation", false)) {
            try {
                EventBusHolder.bus.post(
                    new ValidationEvent(itemResponse.getChecklistResponseId(), itemResponse.getItemId())
                );
            } catch (Exception ex){
                Log.e("ItemResponseBL", "cant dispatch EventBus:", ex);
            }
        }
    }

    public boolean wasNotAnsweredAndHasItemField(Item item, ChecklistResponse checklistResponse) throws SQLException {
        ItemResponseLocalRepository itemResponseLocalRepository = getLocalRepository();
        return itemResponseLocalRepository.wasNotAnsweredAndHasItemField(item, checklistResponse);
    }
}
