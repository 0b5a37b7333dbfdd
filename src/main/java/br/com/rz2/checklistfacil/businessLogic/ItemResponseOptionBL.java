/*
 * Manages the per-response copies of an item's answer options in local storage. It creates them
 * from an item's options, reads all of them or only the checked ones, sets the checked flag, and
 * builds the label for a response's selections. Both createAndLoadResponses overloads return
 * stored rows when any exist and create rows only when none do. Setting the flag through the
 * entity overload can also post a validation event.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.util.Log;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;

import growthbook.FeatureFlags;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.QuestionType;

import events.ValidationEvent;
import events.EventBusHolder;

public class ItemResponseOptionBL extends BusinessLogic {

    public ItemResponseOptionBL(ItemResponseOptionLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public ItemResponseOptionLocalRepository getLocalRepository() {
        return (ItemResponseOptionLocalRepository) this.localRepository;
    }

    public int deleteHardItemResponseOptionsByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().deleteHardItemResponseOptionsByChecklistResponseId(checklistResponseId);
    }

    public List<ItemResponseOption> getItemResponseOptionsFromLocalRepositoryByItemResponseId(int itemResponseId) throws SQLException {
        return getLocalRepository().findAllByItemResponseId(itemResponseId);
    }

    /**
     * Creates one response option per item option, copying the option's item id, id and text and
     * linking both the option and the response; it never returns null. Example: no stored rows and
     * three options give three created rows in option order. Stored rows come back with nothing
     * written. A null or empty option list, or any exception, gives an empty list.
     */
    public List<ItemResponseOption> createAndLoadResponses(List<ItemOption> localItemOptions, ItemResponse newItemResponse) {

        List<ItemResponseOption> itemResponseOptionList = null;

        try {
            // Begun before the lookup so the existence check and the inserts share one
            // transaction, which the finally block always ends.
            getLocalRepository().beginTransaction();

            itemResponseOptionList = this.getItemResponseOptionsFromLocalRepositoryByItemResponseId(newItemResponse.getId());
            if (itemResponseOptionList == null || itemResponseOptionList.size() <= 0) {
                if (localItemOptions != null && localItemOptions.size() > 0) {
                    itemResponseOptionList = new ArrayList<>();
                    for (ItemOption itemOption : localItemOptions) {
                        ItemResponseOption itemResponseOption = new ItemResponseOption();
                        itemResponseOption.setItemId(itemOption.getItemId());
                        itemResponseOption.setItemOptionId(itemOption.getId());
                        itemResponseOption.setItemOption(itemOption);
                        itemResponseOption.setItemResponseId(newItemResponse.getId());
                        itemResponseOption.setItemResponse(newItemResponse);
                        itemResponseOption.setText(itemOption.getText());
                        this.getLocalRepository().create(itemResponseOption);
                        itemResponseOptionList.add(itemResponseOption);
                    }
                    // Reached only after every insert succeeded; with stored rows, no options or
                    // an exception, the transaction ends without being marked successful.
                    getLocalRepository().setTransactionSuccessful();
                } else {
                    itemResponseOptionList = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            itemResponseOptionList = null;
        } finally {
            getLocalRepository().endTransaction();
        }

        if (itemResponseOptionList != null) {
            return itemResponseOptionList;
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Lets the repository's createAllResponses build the rows, then re-reads them so the caller
     * gets the stored entities. When no rows were stored, a zero count from createAllResponses or
     * any exception yields an empty list. No transaction is opened here.
     */
    public List<ItemResponseOption> createAndLoadResponses(ItemResponse newItemResponse) {

        try {
            List<ItemResponseOption> itemResponseOptionList = getItemResponseOptionsFromLocalRepositoryByItemResponseId(newItemResponse.getId());
            if (itemResponseOptionList != null && !itemResponseOptionList.isEmpty()) {
                return itemResponseOptionList;
            }
            if (getLocalRepository().createAllResponses(newItemResponse) > 0) {
                return getItemResponseOptionsFromLocalRepositoryByItemResponseId(newItemResponse.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Same query as the next method; both return the result of findAllCheckedByItemResponseId.
     */
    public List<ItemResponseOption> getItemResponseCheckedOptionsFromLocalRepositoryByItemResponseId(int itemResponseId) throws SQLException {
        return getLocalRepository().findAllCheckedByItemResponseId(itemResponseId);
    }

    public List<ItemResponseOption> getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(int itemResponseId) throws SQLException {
        return getLocalRepository().findAllCheckedByItemResponseId(itemResponseId);
    }

    /**
     * Stores the boolean as 1 or 0, keyed by the option's row id. With the flag on, a
     * ValidationEvent carrying the checklist response id and item id is then posted. This needs
     * the option's linked ItemResponse, and a failure while posting is only logged, so the stored
     * update stands and the caller sees no exception.
     */
    public void updateItemResponseOptionCheckedById(ItemResponseOption itemResponseOption, boolean hideNotApplicableQuestions) throws SQLException {
        getLocalRepository().updateItemOptionResponseIsCheckedById(itemResponseOption.getId(), hideNotApplicableQuestions ? 1 : 0);
        if (FeatureFlags.isFeatureEnabled("feat_clf-21422_android_use_new_validation", false)) {
            try {
                // Emitir o evento para recalcular a validação
                EventBusHolder.bus.post(new ValidationEvent(
                        itemResponseOption.getItemResponse().getChecklistResponseId(),
                        itemResponseOption.getItemId()));
            } catch (Exception e) {
                Log.e("ItemResponseOptionBL", "cant dispatch EventBus:", e);
            }
        }
    }

    /**
     * Same update keyed by the response id and option id pair instead of the row id; this overload
     * posts no validation event.
     */
    public void updateItemResponseOptionCheckedById(int itemResponseId, int itemOptionId, boolean hideNotApplicableQuestions) throws SQLException {
        getLocalRepository().updateItemOptionResponseIsCheckedById(itemResponseId, itemOptionId, hideNotApplicableQuestions ? 1 : 0);
    }

    /**
     * Returns the item option id of the first checked row that getFirstByItemIdChecked finds for
     * the given id, or 0 when none is found.
     */
    public int getValueFromItemResponseOptionByScaleFromLocalRepository(int itemOptionId) throws SQLException {
        ItemResponseOption itemResponseOption = getLocalRepository().getFirstByItemIdChecked(itemOptionId);
        if (itemResponseOption != null) {
            return itemResponseOption.getItemOptionId();
        } else {
            return 0;
        }
    }

    /**
     * The refund-period repository is dereferenced only for competency-period items passed a zero
     * itemOptionsCount, so it may be null in other calls.
     */
    public String getSpinnerLabel(ItemResponse itemResponse, long itemOptionsCount, RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository) throws SQLException {

        long checkedItemOptionsCount = getLocalRepository().countCheckedItemOptionsByItemResponseId(itemResponse.getId());

        if (checkedItemOptionsCount == 0) {
            return MyApplication.getAppContext().getString(R.string.fragment_item_not_responded);
        }

        StringBuilder selectedOptionsText = new StringBuilder();
        List<ItemResponseOption> itemResponseOptions = getLocalRepository().findAllCheckedByItemResponseId(itemResponse.getId());
        if (itemResponseOptions != null) {
            // A zero total on a competency-period item is replaced by the item's refund-period
            // option count before the all-selected check below.
            if (itemOptionsCount == 0 && itemResponse.getItem() != null && itemResponse.getItem().getScale() == QuestionType.COMPETENCY_PERIOD.code) {
                itemOptionsCount = refundPeriodItemOptionLocalRepository.countRefundPeriodItemOptionsByItem(itemResponse.getItemId());
            }
            if (!itemResponseOptions.isEmpty()) {
                // Example: 4 options with 4 checked on a multiple-choice item give the
                // selected-all string. A single-choice item with 1 option, checked, falls through
                // and shows that option's text.
                if (itemOptionsCount == checkedItemOptionsCount) {
                    if ((itemResponse.getItem() != null && itemResponse.getItem().isHasMultipleChoice()) || (itemResponseOptions.size() != 1)) {
                        return MyApplication.getAppContext().getString(R.string.fragment_item_selected_all);
                    }
                }
            }
            for (ItemResponseOption itemResponseOption : itemResponseOptions) {
                if (itemResponseOption.isChecked()) {
                    final String itemOptionText = itemResponseOption.getText();
                    selectedOptionsText.append(itemOptionText).append(", ");
                }
            }
        }

        // Reached when the query returned null or when no returned row reports isChecked.
        if (selectedOptionsText.length() == 0) {
            return MyApplication.getAppContext().getString(R.string.fragment_item_not_responded);
        }

        // Drops the trailing separator: texts A and B build "A, B, " and return "A, B".
        return selectedOptionsText.substring(0, selectedOptionsText.length() - 2);
    }

}
