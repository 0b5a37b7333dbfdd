/*
 * Concrete binding that fills MainLayoutBaseBinding: mapBindings finds twenty views by id in slots
 * 1 to 20, the root ConstraintLayout occupies slot 0, and the private constructor casts every slot
 * to its base field. With no variables and no observable fields, the dirty flag records only that
 * a first or forced rebind is pending, and executing bindings merely clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainLayoutBinding extends MainLayoutBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers need not follow the base field order; the constructor's casts do the
     * reordering.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362461, 1);
        sViewsWithIds.put(2131363244, 2);
        sViewsWithIds.put(2131361959, 3);
        sViewsWithIds.put(2131362707, 4);
        sViewsWithIds.put(2131362708, 5);
        sViewsWithIds.put(2131363746, 6);
        sViewsWithIds.put(2131362717, 7);
        sViewsWithIds.put(2131362718, 8);
        sViewsWithIds.put(2131363769, 9);
        sViewsWithIds.put(2131362720, 10);
        sViewsWithIds.put(2131362721, 11);
        sViewsWithIds.put(2131363773, 12);
        sViewsWithIds.put(2131361960, 13);
        sViewsWithIds.put(2131362007, 14);
        sViewsWithIds.put(2131362534, 15);
        sViewsWithIds.put(2131362529, 16);
        sViewsWithIds.put(2131362532, 17);
        sViewsWithIds.put(2131361958, 18);
        sViewsWithIds.put(2131362419, 19);
        sViewsWithIds.put(2131363169, 20);
    }

    /**
     * Every bit is set until the constructor's invalidateAll leaves 0x1.
     */
    private long mDirtyFlags = -1L;

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root plus twenty id-located views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, leftIconOne takes slot 18, arrowBackScroll slot 3 and mainLayout the root
        // slot 0; casting an ImageView slot into the wrong ImageView field would compile but show
        // the wrong view.
        super(bindingComponent, root, 0 , (ImageView) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[14]
            , (FloatingActionButton) bindings[19]
            , (FragmentContainerView) bindings[1]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[17]
            , (ImageButton) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            );
        // mainLayout is the root, so this clears the root tag after mapping.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for everything, since nothing here is bound to data.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
