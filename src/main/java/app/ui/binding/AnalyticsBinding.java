/*
 * Binds an analytics layout: a root ConstraintLayout, a LinearLayout holding three included
 * layouts, and four views found by id (a LinearLayout, a spinner, a text view and a WebView). The
 * public constructor fills a nine-slot array with mapBindings, and the private one passes its
 * typed slots up to WebViewDialogBinding. No variables are bound, so the dirty flags only record
 * include changes and full invalidations. executeBindings, hasPendingBindings and invalidateAll
 * each also act on all three includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class AnalyticsBinding extends WebViewDialogBinding {

    /**
     * Sized 9 to match the binding array length passed to ViewDataBinding.u below. Every index used in the
     * casts must stay below 9.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Maps view ids to array slots; slots 5 to 8 are filled from it, and slots 2 to 4 from the
     * includes.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Bits 0 to 2 flag a changed include and bit 3 a full invalidation; zero means nothing is
     * pending.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;

    static {
        // included layouts live inside the content layout (binding index 1)
        includes.setIncludes(1, new String[]{"common_action_bar", "content_loading", "content_analytics_error"}, new int[]{2, 3, 4},
                new int[]{2131558542, 2131558554, 2131558547});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362871, 5);
        viewIdMap.put(2131363307, 6);
        viewIdMap.put(2131363603, 7);
        viewIdMap.put(2131363841, 8);
    }

    public AnalyticsBinding(DataBindingComponent bindingRefs, View view) {
        // The slot array is built here because super must come first in the private constructor,
        // and that call already needs several slots.
        this(bindingRefs, view, mapBindings(bindingRefs, view, 9, includes, viewIdMap));
    }

    private AnalyticsBinding(DataBindingComponent bindingRefs, View view, Object[] bindings) {
        super(
                bindingRefs,
                view,
                3,
                (CommonActionBarBinding) bindings[2],
                (CardRowBinding) bindings[4],
                (ContentLoadingBinding) bindings[3],
                (LinearLayout) bindings[5],
                (AppCompatSpinner) bindings[6],
                (TextView) bindings[7],
                (WebView) bindings[8]
        );
        // Overwritten with 8 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1L;
        setContainedBinding(this.includedActionBar);
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedFooter);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        this.contentLayout = contentLayout;
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so a change arriving during their bindings sets a
            // new bit instead of being lost.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.includedActionBar);
        executeBindingsOn(this.includedFooter);
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedActionBar.hasPendingBindings()) {
            return true;
        }
        if (this.includedFooter.hasPendingBindings()) {
            return true;
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1L << 3, just above the bits 1, 2 and 4 that onFieldChange sets for local
            // fields 0 to 2, so a full invalidation never looks like an include change.
            this.dirtyFlags = 8L;
        }
        this.includedActionBar.invalidateAll();
        this.includedFooter.invalidateAll();
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a whole-object change on local field 1 ORs in 1L << 1 = 2; returning
                // true tells the framework the change needs a rebind.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
