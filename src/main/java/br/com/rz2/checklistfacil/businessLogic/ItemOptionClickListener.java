/*
 * Carries the business-logic objects, the refund-period repository, the adapter, a label, a
 * context and the row position for one item option, so that a click can be handed to the static
 * ItemBL.processSpinner3. The constructor stores its twelve arguments as given, and onClick
 * forwards all of them plus the clicked view, so both views reach the handler together.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;

public final class ItemOptionClickListener implements View.OnClickListener {
    public final ItemOptionBL itemOptionBL;
    public final Item item;
    public final RefundPeriodItemOptionLocalRepository refundPeriodRepository;
    public final TextView textView;
    public final ItemResponseOptionBL itemResponseOptionBL;
    public final ItemResponse itemResponse;
    public final Context context;
    public final ItemAdapter adapter;
    /**
     * Taken from the constructor argument i and fixed for the listener's lifetime, so it goes
     * stale if the adapter later shifts rows.
     */
    public final int position;
    public final ChecklistResponse checklistResponse;
    public final ItemResponseBL itemResponseBL;
    /**
     * The view captured at construction, kept apart from the view that onClick receives.
     */
    public final View view;

    /**
     * No argument is checked for null here, so a null reaches processSpinner3 unchanged on the
     * first click.
     */
    public ItemOptionClickListener(ItemOptionBL itemOptionBL, Item item, RefundPeriodItemOptionLocalRepository refundPeriodRepository, TextView textView, ItemResponseOptionBL itemResponseOptionBL, ItemResponse itemResponse, Context context, ItemAdapter adapter, int i, ChecklistResponse checklistResponse, ItemResponseBL itemResponseBL, View view) {
        this.itemOptionBL = itemOptionBL;
        this.item = item;
        this.refundPeriodRepository = refundPeriodRepository;
        this.textView = textView;
        this.itemResponseOptionBL = itemResponseOptionBL;
        this.itemResponse = itemResponse;
        this.context = context;
        this.adapter = adapter;
        this.position = i;
        this.checklistResponse = checklistResponse;
        this.itemResponseBL = itemResponseBL;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The parameter view shadows the field, so the captured one is written as this.view. It is
        // passed second to last, and the clicked view is passed last.
        ItemBL.processSpinner3(
                itemOptionBL,
                item,
                refundPeriodRepository,
                textView,
                itemResponseOptionBL,
                itemResponse,
                context,
                adapter,
                position,
                checklistResponse,
                itemResponseBL,
                this.view,
                view);
    }
}
