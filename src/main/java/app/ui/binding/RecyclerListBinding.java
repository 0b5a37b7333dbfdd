package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for a list screen: a holder layout and its RecyclerView.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    public final LinearLayout layoutContentHome;

    public final RecyclerView recyclerList;

    /**
     * The holderLayout parameter is stored as layoutContentHome.
     */
    protected RecyclerListBinding(Object bindingComponent,
                                  View root, int localFieldCount, LinearLayout holderLayout,
                                  RecyclerView recyclerList) {
        super(bindingComponent, root, localFieldCount);

        layoutContentHome = holderLayout;
        this.recyclerList = recyclerList;
    }
}
