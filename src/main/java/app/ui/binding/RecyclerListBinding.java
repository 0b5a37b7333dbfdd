/*
 * Abstract holder for a layout with a LinearLayout root and a RecyclerView, both stored by the
 * constructor as final public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * The list view itself; no adapter or layout manager is set on it here.
     */
    public final RecyclerView recyclerList;

    /**
     * The holderLayout parameter is stored as rootLayout.
     */
    protected RecyclerListBinding(Object bindingComponent,
                                  View root, int localFieldCount, LinearLayout holderLayout,
                                  RecyclerView recyclerList) {
        super(bindingComponent, root, localFieldCount);

        rootLayout = holderLayout;
        this.recyclerList = recyclerList;
    }
}
