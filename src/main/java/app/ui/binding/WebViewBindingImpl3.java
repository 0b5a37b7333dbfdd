/*
 * Builds the webview binding whose root is a ConstraintLayout. mapBindings fills a three-slot
 * array from the id table, and the private constructor casts the slots into the parent's
 * progressBar and webView fields. A dirty-flag long guarded by synchronized(this) is the only
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No variables are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class WebViewBindingImpl3 extends WebViewBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings relies only on the id table.
        sIncludes = null;

        // Two ids take slots 1 and 2, and slot 0 is the root, which gives the size 3 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public WebViewBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are resolved before the private constructor, which needs them for super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the table: R.id.progressBar sits in slot 2 and becomes progressBar, and
        // R.id.webView sits in slot 1 and becomes webView. Local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        // The root in slot 0 must be a ConstraintLayout for this cast.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The lookup tag is cleared once the root is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled bind sees a complete object.
        invalidateAll();
    }

    /**
     * Replaces the all-bits starting value with one pending bit, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock executeBindings uses; nonzero means a pass is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Neither argument is read, and true is returned for any id; no variable is held.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The pass only resets the flag; no view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Nothing is observed, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
