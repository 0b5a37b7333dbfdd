/*
 * Concrete binding for the ItemSummaryBinding row layout, which has no includes and no
 * expressions. The constructor maps seven slots: slot 0 is the root, and slots 1 to 6 are views
 * found by id. It then casts them into the parent's fields. Binding lifecycle calls only set and
 * clear a single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSummaryViewBinding extends ItemSummaryBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// views
	private final LinearLayout rootRow2;
	private long mDirtyFlags = -1L;

	static {
		// No included layouts, so mapBindings resolves every non-root slot through sViewsWithIds.
		sIncludes = null;
		// Maps ids to slots 1 to 6. Together with the root at slot 0 this gives the seven slots
		// requested in the constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362767, 1);
		sViewsWithIds.put(2131362560, 2);
		sViewsWithIds.put(2131363567, 3);
		sViewsWithIds.put(2131363560, 4);
		sViewsWithIds.put(2131363505, 5);
		sViewsWithIds.put(2131363471, 6);
	}

	public ItemSummaryViewBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ItemSummaryViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 0 because nothing is observed. The parent's rootRow receives
		// slot 1, which is a separate view from the root in slot 0.
		super(bindingComponent, root, 0,
				(ImageView) bindings[2],
				(LinearLayout) bindings[1],
				(TextView) bindings[6],
				(TextView) bindings[5],
				(TextView) bindings[4],
				(TextView) bindings[3]);
		// The actual root from slot 0 is kept here, and its binding tag is cleared.
		this.rootRow2 = (LinearLayout) bindings[0];
		this.rootRow2.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// With no local fields, the rebind-all marker uses bit 0, value 1.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
