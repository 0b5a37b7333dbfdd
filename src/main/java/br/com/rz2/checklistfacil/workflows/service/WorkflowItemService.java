/*
 * Copies the answers of a previous workflow step into the local item responses of a checklist.
 * copyResults is the entry point: it stores the checklist response id, the view model and an
 * ItemResponseBL in static fields, then processScales picks a copy routine by question scale for
 * each workflow item that has a local response. Every saving routine ends in updateItemResponse,
 * which writes comment, date and visibility, persists attachments and re-runs dependency rules.
 * These helpers read the static fields, so they only work after copyResults has set them; media
 * download may then be queued as background work.
 */
package br.com.rz2.checklistfacil.workflows.service;

import android.webkit.URLUtil;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CityBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.ProductSelectedItemResponseBL;
import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.CityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.update.businessLogic.UpdateProductBL;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;
import br.com.rz2.checklistfacil.viewmodel.ChecklistViewModel;
import br.com.rz2.checklistfacil.workflows.entity.WorkflowItem;
import br.com.rz2.checklistfacil.workflows.entity.WorkflowItemAttachment;
import br.com.rz2.checklistfacil.workflows.entity.WorkflowItemResultCustom;
import br.com.rz2.checklistfacil.workflows.network.DownloadFileWorker;

import growthbook.FeatureFlags;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import model.QuestionType;

public class WorkflowItemService {

    /**
     * Re-read from the feature flag at the start of copyAttachments and
     * startMediaBackgroundDownload, so this initial false is replaced before any use.
     */
    private static Boolean downloadWorkflowMediaOnBackground = false;;
    /**
     * Shared state set at the start of each copyResults call and read by updateItemResponse,
     * updateDependencies and startMediaBackgroundDownload; each later call overwrites it.
     */
    private static ItemResponseBL itemResponseBL;
    private static int checklistResponseId;
    /**
     * Compared with the session's company id to choose how attachments are stored and whether the
     * download worker is queued.
     */
    private static final int COMPANY_ID = 5676;
    private static ChecklistViewModel checklistViewModel;

    static UpdateProductBL updateProductBL;

    static UpdateCallback updateCallback = new UpdateCallback() {
        @Override
        public void onProgress(String message) {
        }

        @Override
        public void onSaveDatabase(boolean success) {}

        @Override
        public void onDownloadComplete(boolean success) {
            updateProductBL.saveToDatabase();
        }
    };

    /**
     * Translates a copied faces-scale value into the option code this item expects. Example: an
     * item with an alert and value 4 gives 5; for a yes/no item 7 gives 1 and 8 gives 3; any other
     * value passes through. The alert check runs first, so an item with both flags and value 4
     * gets 5.
     */
    private static int changeAlertYesNoValues(Item item, int value){
        if(item.hasAlert() && value == 4){
            return 5;
        }

        if (item.isHasYesNo()){
            if (value == 7){
                return 1;
            }
            if (value == 8){
                return 3;
            }
        }

        return value;
    }

    /**
     * Keeps the block only when the response is already blocked and the copied option is non-zero,
     * so an empty option 0 clears it.
     */
    private static boolean checkEmptyItemResponseFacesScaleBlock(ItemResponse itemResponse) {
        if (itemResponse.isWorkflowBlock()){
            return itemResponse.getOption() != 0;
        }

        return false;
    }

    /**
     * Keeps the block only when the response is blocked and a product answer exists. For
     * multiple-choice items that means at least one selected product row for this checklist
     * response and item; otherwise the response barcode must match an active product in the item's
     * scale-option category. Any exception clears the block.
     */
    private static boolean checkEmptyItemResponseProductScaleBlock(ItemResponse itemResponse) {
        if (!itemResponse.isWorkflowBlock()){
            return false;
        }

        boolean hasScale = false;

        try{
            int itemId = itemResponse.getItemId();

            ItemBL iBL = new ItemBL(new ItemLocalRepository());
            ProductSelectedItemResponseBL psirBL = new ProductSelectedItemResponseBL(MyApplication.getAppContext());


            Item item = iBL.getItemFromLocalRepository(itemId);

            if(item.isHasMultipleChoice()){
                hasScale = !psirBL.listSelectedItems(itemResponse.getChecklistResponseId(), itemResponse.getItemId()).isEmpty();
            }
            else {
                hasScale = isValidProduct(item.getScaleOption(), itemResponse.getResponse());
            }
        } catch (Exception e){
            e.printStackTrace();

            return false;
        }

        return hasScale;
    }

    /**
     * A blocked text response stays blocked only if the copied text is non-null and not empty.
     */
    private static boolean checkEmptyItemResponseTextBlock(ItemResponse itemResponse) {
        if (itemResponse.isWorkflowBlock()){
            return itemResponse.getResponse() != null
                    && !Objects.equals(itemResponse.getResponse(), "");
        }
        return false;
    }

    /**
     * Turns each attachment of the workflow item into an ItemResponseFile, skipping entries
     * without a URL. When the session company equals COMPANY_ID and the background flag is off,
     * the record is saved without a local file. In every other case the file is downloaded here on
     * the calling thread, and the record is saved only if the download returns a file, so a failed
     * download drops that attachment.
     */
    private static void copyAttachments(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException {
        downloadWorkflowMediaOnBackground = FeatureFlags.isFeatureEnabled("android_copia_midias_background_workflow", false);
        if (workflowItem.getWorkflowItemAttachmentList() == null || workflowItem.getWorkflowItemAttachmentList().isEmpty()) return;
        ItemResponseFileBL irfBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
        for (WorkflowItemAttachment workflowItemAttachment: workflowItem.getWorkflowItemAttachmentList()){
            if(workflowItemAttachment.getUrl() == null){
                continue;
            }
            if(SessionRepository.getSession().getCompanyId() == COMPANY_ID
                    && !downloadWorkflowMediaOnBackground){
                persistItemResponseFile(itemResponse, workflowItemAttachment, null, irfBL);
            }
            else{
                File file = FileDownloadUtils.downloadFile(workflowItemAttachment.getUrl());
                if(file != null){
                    persistItemResponseFile(itemResponse, workflowItemAttachment, file, irfBL);
                }
            }
        }
    }

    /**
     * A null value becomes 0; any other value must parse as an integer, or the
     * NumberFormatException ends copyResults for all remaining items. The block check runs after
     * the mapping, so a yes/no value "7" becomes option 1 and a blocked response stays blocked.
     */
    private static void copyFacesScale(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException {
        int responseValue = 0;
        if (workflowItem.getWorkflowItemResult().getValue() != null){
            responseValue = Integer.parseInt(workflowItem.getWorkflowItemResult().getValue());
        }

        responseValue = changeAlertYesNoValues(itemResponse.getItem(), responseValue);
        itemResponse.setChecked(true);
        itemResponse.setOption(responseValue);
        itemResponse.setWorkflowBlock(checkEmptyItemResponseFacesScaleBlock(itemResponse));
        updateItemResponse(itemResponse, workflowItem);
    }

    /**
     * Response option rows for every item option are created or loaded first, even when the
     * workflow has no custom results. An early return here skips updateItemResponse, so the
     * comment, date, attachments and dependencies are not applied.
     */
    private static void copyMultipleChoiceScale(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException {
        ItemOptionBL itemOptionBL = new ItemOptionBL(new ItemOptionLocalRepository(MyApplication.getAppContext()));
        ItemResponseOptionBL irOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(MyApplication.getAppContext()));
        List<ItemResponseOption> itemResponseOptionList = irOptionBL.createAndLoadResponses(
                itemOptionBL.getItemOptionsFromLocalRepositoryByItem(itemResponse.getItem().getId()), itemResponse);

        if(workflowItem.getWorkflowItemResult() == null
                || workflowItem.getWorkflowItemResult().getWorkflowItemResultCustomList() == null
                || workflowItem.getWorkflowItemResult().getWorkflowItemResultCustomList().isEmpty()){
            return;
        }
        List<WorkflowItemResultCustom> workflowItemResultCustomList = workflowItem.getWorkflowItemResult().getWorkflowItemResultCustomList();

        boolean checkedItem = false;
        // The running flag is passed in and returned, so it becomes true once any matched result
        // is selected and then stays true.
        for(ItemResponseOption ItemResponseOption : itemResponseOptionList){
            checkedItem = isHasSelectedItem(workflowItem, ItemResponseOption, workflowItemResultCustomList, irOptionBL, checkedItem);
        }

        // If no matched result is selected on a blocked workflow item, the block is lifted.
        if(!checkedItem && workflowItem.isBlocked()){
            itemResponse.setWorkflowBlock(false);
        }
        updateItemResponse(itemResponse, workflowItem);
    }

    /**
     * Nothing is saved when the result value is null, not even the comment. Multiple-choice items
     * take their product ids from getProducts and use value only as a presence check; ids without
     * a local product are skipped. Single-choice items parse value as one product id and store its
     * id in optionExtra and its barcode as the response.
     */
    private static void copyProductScale(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException {
        ProductBL productBL = new ProductBL(new ProductLocalRepository());

        if (workflowItem.getWorkflowItemResult().getValue() != null) {
            if (itemResponse.getItem().isHasMultipleChoice()){
                ProductSelectedItemResponseBL psirBL = new ProductSelectedItemResponseBL(MyApplication.getAppContext());

                for (Integer productId : workflowItem.getWorkflowItemResult().getProducts()) {
                    Product product = productBL.getById(productId);

                    if (product != null) {
                        psirBL.insert(product, itemResponse.getChecklistResponseId(), itemResponse.getItemId());
                    }
                }
            }
            else {
                int value = Integer.parseInt(workflowItem.getWorkflowItemResult().getValue());
                Product product = productBL.getById(value);

                if (product == null) {
                    // Retry the lookup once if the product was not found
                    product = productBL.getById(value);
                }

                if (product != null) {
                    itemResponse.setOptionExtra((int) product.getId());
                    itemResponse.setResponse(product.getBarcode());
                }
            }
            // Runs after the products are stored, because the check re-reads the selected product
            // rows or the barcode just set.
            itemResponse.setWorkflowBlock(checkEmptyItemResponseProductScaleBlock(itemResponse));
            updateItemResponse(itemResponse, workflowItem);
        }
    }

    /**
     * Returns true once the loop and the download step finish, including for a null or empty list.
     * Any exception stops at that item, skips the download queue and returns false, while items
     * already saved stay changed. Responses are looked up by the workflow item's id within this
     * checklist response, and items with no local response are skipped.
     */
    public static boolean copyResults(List<WorkflowItem> workflowItiemList, int checklistResponseId, ChecklistViewModel checklistViewModel) {
        try {
            WorkflowItemService.checklistResponseId = checklistResponseId;
            WorkflowItemService.checklistViewModel = checklistViewModel;
            itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());

            if (workflowItiemList != null && !workflowItiemList.isEmpty()) {
                for (WorkflowItem workflowItem : workflowItiemList) {
                    ItemResponse itemResponse = itemResponseBL.getItemResponseByOptionFromLocalRepository(workflowItem.getId(), checklistResponseId);
                    if (itemResponse != null) {
                        // The block is set before the scale routine runs, so the check helpers can
                        // only keep or clear it, never set it.
                        itemResponse.setWorkflowBlock(workflowItem.isBlocked());
                        // Hidden state is copied only when this feature flag is on; otherwise the
                        // stored value is kept.
                        if (FeatureFlags.isFeatureEnabled("feat_clf-28832_workflow_ocultar_itens_respostas_copiadas", false)) {
                            itemResponse.setHiddenCopyByWorkflow(workflowItem.isHidden());
                        }

                        processScales(itemResponse, workflowItem);
                    }
                }
            }

            startMediaBackgroundDownload();

            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * The value is a city id, and the state comes from the local city record. Example: value "120"
     * with a city in state 5 sets option 5 and optionExtra 120, and keeps the block only if both
     * are positive. A missing result, a non-numeric value or an unknown city leaves the option
     * fields as they were, yet the response is still saved.
     */
    private static void copyStateCityScale(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException {

        if (workflowItem.getWorkflowItemResult() == null ||
                    workflowItem.getWorkflowItemResult().getValue() ==  null) {

            updateItemResponse(itemResponse, workflowItem);

            return;
        }

        try {
            int cityId =  Integer.parseInt(workflowItem.getWorkflowItemResult().getValue());

            CityBL cBL = new CityBL(new CityLocalRepository());

            City city = cBL.getCityByIdFromLocalRepository(cityId);

            if (city != null) {

                itemResponse.setOption(city.getStateId());
                itemResponse.setOptionExtra(cityId);
                itemResponse.setWorkflowBlock(itemResponse.isWorkflowBlock()
                            && city.getStateId() > 0 && cityId > 0);
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateItemResponse(itemResponse, workflowItem);
    }

    /**
     * The value is used directly as the state id. Zero or a negative id clears the block, and a
     * non-numeric value is logged while the response is still saved.
     */
    private static void copyStateScale(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException {

        if (workflowItem.getWorkflowItemResult() == null ||
                    workflowItem.getWorkflowItemResult().getValue() ==  null) {

            updateItemResponse(itemResponse, workflowItem);

            return;
        }

        try {
            int stateId =  Integer.parseInt(workflowItem.getWorkflowItemResult().getValue());
            itemResponse.setOption(stateId);
            itemResponse.setWorkflowBlock(itemResponse.isWorkflowBlock() && stateId > 0);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateItemResponse(itemResponse, workflowItem);
    }

    /**
     * Scans a copy of the workflow's custom results for the first entry whose text equals the
     * option text and that is still in the working list. It writes that entry's selected flag to
     * the option and removes the entry from the working list, so two options with the same text
     * consume two different entries in list order.
     */
    private static boolean isHasSelectedItem(
            WorkflowItem workflowItem, ItemResponseOption ItemResponseOption,
            List<WorkflowItemResultCustom> workflowItemResultCustomList,
            ItemResponseOptionBL irOptionBL, boolean eval
    ) throws SQLException {
        List<WorkflowItemResultCustom> tempList = new ArrayList<>(workflowItem.getWorkflowItemResult().getWorkflowItemResultCustomList());

        for (WorkflowItemResultCustom mcs : tempList){
            if (mcs.getText().equals(ItemResponseOption.getText()) && workflowItemResultCustomList.contains(mcs)){
                irOptionBL.updateItemResponseOptionCheckedById(ItemResponseOption, mcs.isSelected());
                if (mcs.isSelected()){
                    eval = true;
                }
                workflowItemResultCustomList.remove(mcs);
                break;
            }
        }

        return eval;
    }

    /**
     * True only for an active product with this barcode in the category; a lookup failure counts
     * as not found.
     */
    private static boolean isValidProduct(int categoryId, String gtin) {
        try {
            ProductBL productBL = new ProductBL(new ProductLocalRepository());
            Product product = productBL.getByCategoryAndBarcodeActivated(categoryId,  gtin);

            if (product != null){
                return true;
            }
        } catch (Exception e){
            e.printStackTrace();

            return false;
        }


        return false;
    }

    /**
     * With a null file, size and local path stay unset, so the record holds only the remote URL.
     * The stored name is guessed from the URL with URLUtil. Type is 0 unless the lower-cased
     * attachment type is jpg, png, jpeg or gif (2) or mp4 (3); a null type throws before anything
     * is saved.
     */
    private static void persistItemResponseFile(
            ItemResponse itemResponse, WorkflowItemAttachment workflowItemAttachment, File file, ItemResponseFileBL irfBL
    ) throws SQLException {
        ItemResponseFile itemResponseFile = new ItemResponseFile();
        if(file != null){
            itemResponseFile.setSize(file.length());
            itemResponseFile.setLocalFile(file.getPath());
        }
        itemResponseFile.setItemResponseId(itemResponse.getId());
        itemResponseFile.setItemResponse(itemResponse);
        itemResponseFile.setType(0);
        itemResponseFile.setLabel(workflowItemAttachment.getDescription());
        itemResponseFile.setSyncS3(true);
        String baseUrl = workflowItemAttachment.getUrl();
        String fileName = URLUtil.guessFileName(baseUrl, null, null);
        itemResponseFile.setStoredName(fileName);
        itemResponseFile.setItemResponseFileId(workflowItemAttachment.getId());
        itemResponseFile.setFromWorkflow(true);
        itemResponseFile.setS3Url(workflowItemAttachment.getUrl());

        String fileType = workflowItemAttachment.getType().toLowerCase();
        if (fileType.equals("jpg") || fileType.equals("png") || fileType.equals("jpeg") || fileType.equals("gif")){
            itemResponseFile.setType(2);
        }

        if (fileType.equals("mp4")){
            itemResponseFile.setType(3);
        }
        irfBL.createItemResponseFile(itemResponseFile);
    }

    private static void populateTextScale(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException {
        itemResponse.setResponse(workflowItem.getWorkflowItemResult().getValue());
        itemResponse.setWorkflowBlock(checkEmptyItemResponseTextBlock(itemResponse));
        updateItemResponse(itemResponse, workflowItem);
    }

    /**
     * Scale codes unknown to QuestionType fall to the default branch and are copied as plain text.
     * The date scales convert the value through DateTimeUtil before the text-block check.
     */
    private static void processScales(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException, ExecutionException {
        switch (QuestionType.fromCodeOrDefault(itemResponse.getItem().getScale())){
            case MONTH_AND_YEAR:
                itemResponse.setResponse(DateTimeUtil.getMonthYearStampStringFomDateString(workflowItem.getWorkflowItemResult().getValue()));
                itemResponse.setWorkflowBlock(checkEmptyItemResponseTextBlock(itemResponse));
                updateItemResponse(itemResponse, workflowItem);
                break;
            case DATE:
                itemResponse.setResponse(DateTimeUtil.getTimestampStringFomDateString(workflowItem.getWorkflowItemResult().getValue()));
                itemResponse.setWorkflowBlock(checkEmptyItemResponseTextBlock(itemResponse));
                updateItemResponse(itemResponse, workflowItem);
                break;
            case PRODUCT:
                copyProductScale(itemResponse, workflowItem);
                break;
            case YES_YELLOW_NO:
            case YES_NO:
                copyFacesScale(itemResponse, workflowItem);
                break;
            case CUSTOM:
                copyMultipleChoiceScale(itemResponse, workflowItem);
                break;
            case STATE:
                copyStateScale(itemResponse, workflowItem);
                break;
            case STATE_CITY:
                copyStateCityScale(itemResponse, workflowItem);
                break;
            default:
                populateTextScale(itemResponse, workflowItem);
                break;
        }
    }

    private static Boolean requestFetchProductBl() throws ExecutionException, InterruptedException {
        ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
        Future<Boolean> blFuture = singleExecutor.submit(() -> {

            UpdateProductBL bl = updateProductBL = new UpdateProductBL(SessionManager.getDataPagination(), updateCallback);

            try {
                return bl.initProductFromCloudAsync();
            } catch (Exception e) {
                return false;
            }
        });
        singleExecutor.shutdown();
        return blFuture.get();
    }

    /**
     * Queues one DownloadFileWorker carrying checklistResponseId when the company matches
     * COMPANY_ID or the flag is on. It runs once per copyResults, after all items.
     */
    private static void startMediaBackgroundDownload() {
        downloadWorkflowMediaOnBackground = FeatureFlags.isFeatureEnabled("android_copia_midias_background_workflow", false);
        if (SessionRepository.getSession().getCompanyId() == COMPANY_ID || downloadWorkflowMediaOnBackground){
            Data inputData = new Data.Builder()
                    .putInt("checklistResponseId", checklistResponseId)
                    .build();

            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadFileWorker.class);
            OneTimeWorkRequest downloadFileWorker = builder.setInputData(inputData).build();
            WorkManager.getInstance(MyApplication.getAppContext()).enqueue(downloadFileWorker);
        }
    }

    /**
     * Asks the stored view model to re-evaluate dependency rules for this item within its
     * category.
     */
    private static void updateDependencies(ItemResponse itemResponse) {
        Item item = itemResponse.getItem();
        int categoryId = itemResponse.getItem().getCategoryId();

        int itemId = item.getId();
        checklistViewModel.processDependency(itemId, checklistResponseId, categoryId);
    }

    /**
     * Items without dependencies are always made visible. Dependent items become visible only when
     * the repository reports they should be; otherwise their stored visibility is kept. The
     * visibility query runs before the save, and the attachment copy and dependency processing
     * follow it.
     */
    private static void updateItemResponse(ItemResponse itemResponse, WorkflowItem workflowItem) throws SQLException {
        itemResponse.setComment(workflowItem.getComment());
        updateItemResponseDate(itemResponse, workflowItem);
        boolean hasDependencyChange = itemResponseBL.getLocalRepository().isItemHasBeVisible(itemResponse.getItemId(), checklistResponseId);

        if(!itemResponse.getItem().hasDependency()){
            itemResponse.setVisible(true);
            itemResponseBL.updateResponse(itemResponse);
        }
        else {
            if(hasDependencyChange){
                itemResponse.setVisible(true);
                itemResponseBL.updateResponse(itemResponse);
            }
            else{
                itemResponseBL.updateResponse(itemResponse);
            }
        }

        copyAttachments(itemResponse, workflowItem);
        updateDependencies(itemResponse);
    }

    /**
     * Parses the result date with the yyyy-MM-dd HH:mm:ss pattern; a missing date or a null parse
     * result leaves the stored date unchanged.
     */
    private static void updateItemResponseDate(ItemResponse ir, WorkflowItem workflowItem) {
        if (workflowItem.getWorkflowItemResult() != null && workflowItem.getWorkflowItemResult().getDate() != null){
            Date date = DateTimeUtil.parseStringToDate(workflowItem.getWorkflowItemResult().getDate(), "yyyy-MM-dd HH:mm:ss");
            if(date != null){
                ir.setDate(date);
            }
        }
    }
}
