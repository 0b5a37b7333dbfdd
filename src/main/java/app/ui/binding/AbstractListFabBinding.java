/*
 * Abstract binding base for a list screen with a shared action bar, a floating add button, a
 * container, a recycler list and an empty-state text. The protected constructor passes the shared
 * arguments to ViewDataBinding and keeps each view in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class AbstractListFabBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A nested binding for an included action bar, not a View, so its own views are reached
     * through it.
     */
    public final CommonActionBarBinding commonActionBar;
    public final FloatingActionButton addButton;
    public final LinearLayout listContainer;
    public final RecyclerView itemRecycler;
    public final TextView emptyText;

    protected AbstractListFabBinding(Object bindingComponent, View root, int localFieldCount, CommonActionBarBinding commonActionBar, FloatingActionButton addButton, LinearLayout listContainer, RecyclerView itemRecycler, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.commonActionBar = commonActionBar;
        this.addButton = addButton;
        this.listContainer = listContainer;
        this.itemRecycler = itemRecycler;
        this.emptyText = emptyText;
    }
}
