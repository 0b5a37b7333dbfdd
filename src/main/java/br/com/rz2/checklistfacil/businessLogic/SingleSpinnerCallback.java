/*
 * Holds what a single-choice picker row needs, so that when the adapter reports a chosen option,
 * the choice goes on to ItemBL.processSpinner2. The values captured at construction are passed
 * through unchanged and in a fixed order, with the chosen option added as the last argument. The
 * class does no work of its own beyond this forwarding.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.adapter.SingleSpinnerAdapter;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import android.view.View;
import android.widget.TextView;

/**
 * Captures the state of a single choice picker so that choosing an option reaches
 * ItemBL.processSpinner2 with that item's context.
 */
public final class SingleSpinnerCallback implements SingleSpinnerAdapter.ClickListner {
    /**
     * All fields are final and set once by the constructor, so a choice is always processed with
     * the response, item, views and dialog of the moment the callback was built.
     */
    public final ChecklistResponse checklistResponse;
    public final ItemResponse itemResponse;
    public final ItemResponseBL itemResponseBL;
    public final ItemResponseOptionBL itemResponseOptionBL;
    public final Item item;
    public final ItemAdapter adapter;
    public final TextView textView;
    public final View view;
    public final ItemOptionBL itemOptionBL;
    public final RefundPeriodItemOptionLocalRepository refundPeriodRepository;
    public final AlertDialogSpinner alertDialogSpinner;

    /**
     * Takes the arguments in the same order as processSpinner2 receives them; a mismatch here
     * would hand the wrong value to the wrong parameter.
     */
    public SingleSpinnerCallback(ChecklistResponse checklistResponse, ItemResponse itemResponse, ItemResponseBL itemResponseBL, ItemResponseOptionBL itemResponseOptionBL, Item item, ItemAdapter adapter, TextView textView, View view, ItemOptionBL itemOptionBL, RefundPeriodItemOptionLocalRepository refundPeriodRepository, AlertDialogSpinner alertDialogSpinner) {
        this.checklistResponse = checklistResponse;
        this.itemResponse = itemResponse;
        this.itemResponseBL = itemResponseBL;
        this.itemResponseOptionBL = itemResponseOptionBL;
        this.item = item;
        this.adapter = adapter;
        this.textView = textView;
        this.view = view;
        this.itemOptionBL = itemOptionBL;
        this.refundPeriodRepository = refundPeriodRepository;
        this.alertDialogSpinner = alertDialogSpinner;
    }

    @Override
    public final void selectedPosition(ItemResponseOption itemResponseOption) {
        // Each report from the adapter is forwarded as is, so a picker that reports twice runs
        // processSpinner2 twice.
        ItemBL.processSpinner2(
                checklistResponse,
                itemResponse,
                itemResponseBL,
                itemResponseOptionBL,
                item,
                adapter,
                textView,
                view,
                itemOptionBL,
                refundPeriodRepository,
                alertDialogSpinner,
                itemResponseOption);
    }
}
