/*
 * Keeps references to a list screen's views, which a subclass passes in; toolbarInclude and
 * itemsInclude are bindings of included layouts rather than views, so their own views are reached
 * through them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Base for a list screen with an included action bar, an included loading block, an action button,
 * an icon, the list and an empty-state text.
 */
public abstract class ButtonListBinding extends ViewDataBinding {

    public final CommonActionBarBinding toolbarInclude;
    public final AppCompatButton actionButton;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    /**
     * The binding of the included loading layout; its views are that binding's own fields.
     */
    public final ContentLoadingBinding itemsInclude;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its field observers from it; the seven
     * references are stored once and never reassigned, and a null passed in for any of them stays
     * null.
     */
    protected ButtonListBinding(Object bindingComponent, View root, int localFieldCount, CommonActionBarBinding toolbarInclude, AppCompatButton actionButton, ImageView iconView, LinearLayout contentLayout, ContentLoadingBinding itemsInclude, RecyclerView recyclerView, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.itemsInclude = itemsInclude;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
