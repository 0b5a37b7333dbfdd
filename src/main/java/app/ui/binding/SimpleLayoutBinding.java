/*
 * Binds a layout whose only mapped view is its root LinearLayout. mapBindings fills one slot with
 * no include or id tables, and the constructor clears the root's tag and marks the binding dirty.
 * Its lifecycle methods only set and clear one bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLayoutBinding extends AbstractPlainBinding {

	public SimpleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The static tables are already initialised when this runs, because the static block
        // completes before any constructor call, even though it appears later in the class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	private SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 local fields, because nothing in this layout is observed.
		super(bindingComponent, root, 0);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	static {
		// Both tables are null, so mapBindings has no includes or id lookups and fills only slot
		// 0, the root.
		sIncludes = null;
		sViewsWithIds = null;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}
    }

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// With no local fields the rebind-all marker is bit 0, value 1.
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
