/*
 * Binds a 25-slot drawer layout onto ActivityDashboardsBinding. It has a DrawerLayout root in slot
 * 0, a RelativeLayout in slot 1 that hosts an included action bar in slot 5, and the other views
 * found by id or by tag. It declares no variables. Its bind cycle clears its own dirty bits and
 * forwards invalidation, pending checks and execution to the included action bar, whose changes
 * come back through onFieldChange as local field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.ActivityDashboardsBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class MainDrawerBinding extends ActivityDashboardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers slots 3, 4 and 6 to 24. Slots 0, 1 and 2 are not listed, and slot 5 is the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The action bar layout is included at binding index 5 inside the layout at index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include is declared under slot 1, the RelativeLayout kept as rootLayout.
        sIncludes.setIncludes(1, new String[]{"common_action_bar"}, new int[]{5}, new int[]{2131558542});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362749, 3);
        sViewsWithIds.put(2131362750, 4);
        sViewsWithIds.put(2131362246, 6);
        sViewsWithIds.put(2131363243, 7);
        sViewsWithIds.put(2131363468, 8);
        sViewsWithIds.put(2131362798, 9);
        sViewsWithIds.put(2131363039, 10);
        sViewsWithIds.put(2131362802, 11);
        sViewsWithIds.put(2131363304, 12);
        sViewsWithIds.put(2131362855, 13);
        sViewsWithIds.put(2131362333, 14);
        sViewsWithIds.put(2131362815, 15);
        sViewsWithIds.put(2131362331, 16);
        sViewsWithIds.put(2131362843, 17);
        sViewsWithIds.put(2131363544, 18);
        sViewsWithIds.put(2131362784, 19);
        sViewsWithIds.put(2131363457, 20);
        sViewsWithIds.put(2131362865, 21);
        sViewsWithIds.put(2131363583, 22);
        sViewsWithIds.put(2131362062, 23);
        sViewsWithIds.put(2131362068, 24);
    }
    
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks the include and 0x2 a full invalidation. The -1 start value lasts only until
     * invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1L;
    public MainDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, indices 0 to 24, the same size given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MainDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Twenty-four views go to the superclass by position, and slot 0, the root view itself, is
        // passed as the DrawerLayout. The 1 reserves local field 0 for the included action bar.
        super(bindingComponent, root, 1
            , (CommonActionBarBinding) bindings[5]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.navigation.NavigationView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            );
        // Makes this binding the container of the include stored in actionBar.
        setContainedBinding(this.actionBar);
        // Three tags are cleared in this constructor. Slots 0, 1 and 2 are the ones not located
        // through the id map.
        this.contentNetworkError.setTag(null);
        this.drawerLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The action bar is invalidated as well, so a full refresh reaches it.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes this binding report pending too.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is answered with true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Only the include has bindings to run.
        executeBindingsOn(actionBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // For the include, localFieldId 0 sets bit 0x1, so flags 0x0 become 0x1.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
