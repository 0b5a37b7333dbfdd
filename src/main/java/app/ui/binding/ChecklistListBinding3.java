/*
 * Holds the two parts of a list layout, a nested TwoTextBaseBinding and a RecyclerView, each set
 * once by a subclass constructor after ViewDataBinding is built.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChecklistListBinding3 extends ViewDataBinding {

    public final TwoTextBaseBinding noChecklistsState;
    public final RecyclerView checklistList;
    protected ChecklistListBinding3(Object bindingRefs, View view, int localFieldCount, TwoTextBaseBinding noChecklistsState, RecyclerView checklistList) {
        super(bindingRefs, view, localFieldCount);
        this.noChecklistsState = noChecklistsState;
        this.checklistList = checklistList;
    }
}
