/*
 * Binding for an app-bar screen layout that binds no variables or expressions. It only finds seven
 * child views by id and hands them to AppBarBindingBase as typed fields. Its single dirty bit
 * makes the first rebind after construction run once, after which it reports no pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class AppBarBinding2 extends AppBarBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 1 to 7 are the indices mapBindings fills from these ids; slot 0 is the root
        // layout, found through its binding tag instead of by id.
        VIEW_ID_MAP.put(R.id.appBar, 1);
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.progressBar, 3);
        VIEW_ID_MAP.put(R.id.composeView, 4);
        VIEW_ID_MAP.put(R.id.scrollView, 5);
        VIEW_ID_MAP.put(R.id.footerLayout, 6);
        VIEW_ID_MAP.put(R.id.contentLayout, 7);
    }

    public AppBarBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }
    private AppBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; each slot holds the view VIEW_ID_MAP
        // puts there.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running the bindings only clears the bit set by invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variable can leave just part of the layout dirty.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
