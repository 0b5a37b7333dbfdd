/*
 * Gives a refresh-enabled list screen typed fields for three included state bindings, two
 * swipe-refresh containers, a list, its header and footer, and an empty text. A subclass such as
 * ReprovedChecklistsBinding maps the views, passes them in parameter order to the protected
 * constructor and drives the included bindings; this class only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The subclass registers all three included bindings as contained and cascades rebinds into
     * them.
     */
    public final app.ui.binding.AbstractPlainBinding loadingState;

    public final br.com.rz2.checklistfacil.databinding.ContentErrorReprovedChecklistsBinding errorState;

    public final ContentLoadingBinding emptyState;

    public final LinearLayout listHeader;

    public final LinearLayout listFooter;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout emptyRefreshLayout;

    public final TextView emptyText;

    /**
     * The two SwipeRefreshLayout parameters sit side by side, so a swapped argument still
     * compiles.
     */
    protected RefreshListBinding(
            Object component,
            View view,
            int version,
            app.ui.binding.AbstractPlainBinding loadingState,
            br.com.rz2.checklistfacil.databinding.ContentErrorReprovedChecklistsBinding errorState,
            ContentLoadingBinding emptyState,
            LinearLayout listHeader,
            LinearLayout listFooter,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            SwipeRefreshLayout emptyRefreshLayout,
            TextView emptyText
    ) {
        // version becomes ViewDataBinding's local field count; ReprovedChecklistsBinding passes 3.
        super(
                component,
                view,
                version
        );
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.emptyState = emptyState;
        this.listHeader = listHeader;
        this.listFooter = listFooter;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyRefreshLayout = emptyRefreshLayout;
        this.emptyText = emptyText;
    }
}
