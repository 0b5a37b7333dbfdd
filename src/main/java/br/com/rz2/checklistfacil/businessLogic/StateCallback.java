/*
 * Holds what a state/city item needs, so that when the adapter reports a chosen state, the choice
 * goes on to ItemBL.openStateCityDialog. The values captured at construction, the state list among
 * them, are passed through unchanged, with the chosen position added as the last argument.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.content.Context;
import android.widget.TextView;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.extras.StateAdapter;

import java.util.List;

/**
 * Captures the state of a state/city item so that choosing a state reaches
 * ItemBL.openStateCityDialog with that item's context.
 */
public final class StateCallback implements StateAdapter.StateSelectedListener {
    public final ChecklistResponse checklistResponse;
    public final ItemResponse itemResponse;
    /**
     * A raw List is passed as is to openStateCityDialog; the position reported by the adapter
     * indexes into it.
     */
    public final List states;
    public final ItemResponseBL itemResponseBL;
    public final TextView stateHolder;
    public final AlertDialogSpinner alertDialogSpinner;
    public final TextView cityHolder;
    public final Item item;
    public final Context context;

    public StateCallback(ChecklistResponse checklistResponse, ItemResponse itemResponse, List states, ItemResponseBL itemResponseBL, TextView stateHolder, AlertDialogSpinner alertDialogSpinner, TextView cityHolder, Item item, Context context) {
        this.checklistResponse = checklistResponse;
        this.itemResponse = itemResponse;
        this.states = states;
        this.itemResponseBL = itemResponseBL;
        this.stateHolder = stateHolder;
        this.alertDialogSpinner = alertDialogSpinner;
        this.cityHolder = cityHolder;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void selectedPosition(int position) {
        // Only the position is forwarded, not the state itself, so the list held here must be the
        // same one the adapter shows.
        ItemBL.openStateCityDialog(checklistResponse, itemResponse, states, itemResponseBL, stateHolder, alertDialogSpinner, cityHolder, item, context, position);
    }
}
