/*
 * Concrete drawer binding: mapBindings locates fifteen views by id in slots 1 to 15 plus the root
 * NavigationView in slot 0, and the private constructor casts each slot to the type
 * DrawerBaseBinding expects. There are no variables or observable fields, so the dirty flag only
 * tracks whether the first or a forced rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public class DrawerBinding extends DrawerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to bindings-array slots; the constructor's casts, not the slot order, decide
     * which base field each view lands in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363306, 1);
        sViewsWithIds.put(2131362031, 2);
        sViewsWithIds.put(2131362038, 3);
        sViewsWithIds.put(2131362032, 4);
        sViewsWithIds.put(2131362033, 5);
        sViewsWithIds.put(2131362030, 6);
        sViewsWithIds.put(2131362037, 7);
        sViewsWithIds.put(2131362039, 8);
        sViewsWithIds.put(2131362036, 9);
        sViewsWithIds.put(2131363392, 10);
        sViewsWithIds.put(2131362018, 11);
        sViewsWithIds.put(2131362023, 12);
        sViewsWithIds.put(2131362020, 13);
        sViewsWithIds.put(2131362094, 14);
        sViewsWithIds.put(2131362093, 15);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DrawerBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: one for the root plus fifteen for the id-located views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DrawerBaseBinding's parameter order, so the slots read are out of
        // order: buttonBilling takes slot 11 and navView takes slot 0, the root.
        super(bindingComponent, root, 0 , (ImageButton) bindings[11]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (Button) bindings[9]
            , (Button) bindings[7]
            , (ImageButton) bindings[3]
            , (Button) bindings[8]
            , (Button) bindings[15]
            , (Button) bindings[14]
            , (NavigationView) bindings[0]
            , (Spinner) bindings[1]
            , (Switch) bindings[10]
            );
        // navView is the root here, so this clears the root view's tag after mapping.
        this.navView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a bind does, since no view here is data-driven; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
