/*
 * Stores eight row objects at construction and forwards each editor action to the static
 * ItemBL.onStaticInputAction, returning its boolean as the listener's own result.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;

/**
 * Captures the state of one item row so that editor actions on its text field reach
 * ItemBL.onStaticInputAction with that row's context.
 */
public final class ItemEditorActionListener implements TextView.OnEditorActionListener {
    public final ItemResponseBL itemResponseBL;
    public final Item item;
    public final int position;
    public final View view;
    public final View anchorView;
    public final LinearLayout container;
    public final Runnable callback;
    public final ItemResponse itemResponse;

    /**
     * All eight arguments are stored as given, with no null checks. The fields are final, so a row
     * whose item, response or position changes needs a new listener rather than an update to this
     * one.
     */
    public ItemEditorActionListener(Item item, ItemResponseBL itemResponseBL, int position, View view, View anchorView, LinearLayout linearLayout, Runnable runnable, ItemResponse itemResponse) {
        this.item = item;
        this.itemResponseBL = itemResponseBL;
        this.position = position;
        this.view = view;
        this.anchorView = anchorView;
        this.container = linearLayout;

        this.callback = runnable;
        this.itemResponse = itemResponse;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The stored row values go first and the three callback arguments follow unchanged. The
        // returned flag tells the TextView whether the action was consumed, so false lets the
        // default editor handling go on.
        return ItemBL.onStaticInputAction(
                item,
                itemResponseBL,
                position,
                view,
                anchorView,
                container,

                callback,
                itemResponse,
                textView, actionId, keyEvent);
    }
}
