/*
 * Abstract binding holder for a checklist screen that exposes its views and nested include
 * bindings as public final fields, so callers reach them directly instead of looking them up by
 * id. A concrete subclass finds each view and passes it to the constructor, which gives the
 * binding component, root view and local field count to ViewDataBinding and then stores each
 * reference. The screen keeps two separate SwipeRefreshLayout references, refreshLayout and
 * secondRefreshLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding;

public abstract class ChecklistScreenBinding extends ViewDataBinding {

    public final AppCompatButton retryButton;
    public final TitleTextBinding toolbarBinding;
    public final ContentLoadingBinding loadingBinding;
    public final ContentWorkflowsErrorBinding emptyBinding;
    public final LinearLayout contentLayout;
    public final RecyclerView checklistView;
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout secondRefreshLayout;
    public final TextView titleText;

    /**
     * Subclasses must pass every view already cast to its declared type; the fields are final, so
     * they are fixed for the binding's life, and nothing here checks them for null.
     */
    protected ChecklistScreenBinding(Object bindingRefs, View view, int localFieldCount,
                                      AppCompatButton retryButton, TitleTextBinding toolbarBinding,
                                      ContentLoadingBinding loadingBinding, ContentWorkflowsErrorBinding emptyBinding,
                                      LinearLayout contentLayout, RecyclerView checklistView,
                                      SwipeRefreshLayout refreshLayout, SwipeRefreshLayout secondRefreshLayout,
                                      TextView titleText) {

        // ViewDataBinding must be set up first, because Java requires the super call before any
        // field is assigned.
        super(bindingRefs, view, localFieldCount);
        this.retryButton = retryButton;
        this.toolbarBinding = toolbarBinding;
        this.loadingBinding = loadingBinding;
        this.emptyBinding = emptyBinding;
        this.contentLayout = contentLayout;
        this.checklistView = checklistView;
        this.refreshLayout = refreshLayout;
        this.secondRefreshLayout = secondRefreshLayout;
        this.titleText = titleText;
    }
}
