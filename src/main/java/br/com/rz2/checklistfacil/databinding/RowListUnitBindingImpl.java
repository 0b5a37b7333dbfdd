/*
 * Binds a Unit to a row whose root is a ConstraintLayout: the unit's name goes into txtName, while
 * btnInfo is only located and never bound. setObj stores the object and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each of them requests a rebind. executeBindings then takes and
 * clears the flags under the object lock and rewrites the text when either bit is set. These flags
 * are the only state shared between the setters and the rebind.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.Unit;

public class RowListUnitBindingImpl extends RowListUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // btnInfo is found by id and placed in slot 2 of the bindings array; the root at slot 0
        // and txtName at slot 1 are not in this map, yet the constructor still reads them from
        // those slots.
        sViewsWithIds.put(R.id.btnInfo, 2);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowListUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowListUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // invalidateAll runs only after every view field is assigned, so the first rebind always
        // has the views it needs. It also replaces the initial -1 flags with 0x2, which makes that
        // first rebind write the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is routed to setObj; any other id leaves the
        // binding untouched and returns false.
        if (4 == variableId) {
            setObj((Unit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObj(@Nullable Unit Obj) {
        this.mObj = Obj;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setObj(null) right after construction leaves the flags at 0x3. The mask 0x3
        // matches, objName stays null, and the text is set to null.
        String objName = null;
        Unit obj = mObj;

        if ((dirtyFlags & 0x3L) != 0) {

            if (obj != null) {
                // read obj.name
                objName = obj.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtName, objName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
