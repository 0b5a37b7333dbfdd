/*
 * Builds the concrete binding for the list layout defined by ChecklistListBinding2, turning an
 * eighteen-slot array from mapBindings into typed references. Slot 0 is the SwipeRefreshLayout
 * root, slot 1 is an inner LinearLayout kept privately, slot 2 is the content_nochecklists
 * include, and slots 3 to 17 come from view ids. The layout has no expressions, so the binding
 * lifecycle only resets or sets the dirty flags and forwards to the nested include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ChecklistScreenBinding2 extends ChecklistListBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// views
	private final LinearLayout sectionLayout;
	/**
	 * Replaced by 2 in the constructor's invalidateAll before any rebind can run.
	 */
	private long mDirtyFlags = -1L;

	static {
		// Eighteen slots in all. The view in slot 1 contains content_nochecklists, and its binding
		// is placed in slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(18);
		sIncludes.setIncludes(1, new String[]{"content_nochecklists"}, new int[]{2}, new int[]{2131558555});
		// Assigns id-matched views to slots 3 through 17. These views are found by id because they
		// carry no binding tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362814, 3);
		sViewsWithIds.put(2131363670, 4);
		sViewsWithIds.put(2131362094, 5);
		sViewsWithIds.put(2131363808, 6);
		sViewsWithIds.put(2131363807, 7);
		sViewsWithIds.put(2131363061, 8);
		sViewsWithIds.put(2131363062, 9);
		sViewsWithIds.put(2131363804, 10);
		sViewsWithIds.put(2131363805, 11);
		sViewsWithIds.put(2131363809, 12);
		sViewsWithIds.put(2131363234, 13);
		sViewsWithIds.put(2131363182, 14);
		sViewsWithIds.put(2131362943, 15);
		sViewsWithIds.put(2131363154, 16);
		sViewsWithIds.put(2131363445, 17);
	}

	public ChecklistScreenBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private ChecklistScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the parent's parameter order rather than in slot order. For example,
		// reloadButton comes from slot 5, while sectionOne comes from slot 3.
		super(bindingComponent, root, 1,
				(AppCompatButton) bindings[5],
				(LinearLayout) bindings[3],
				(LinearLayout) bindings[15],
				(LinearLayout) bindings[8],
				(Button) bindings[9],
				(TwoTextBaseBinding) bindings[2],
				(ProgressBar) bindings[16],
				(RecyclerView) bindings[14],
				(ConstraintLayout) bindings[13],
				(SwipeRefreshLayout) bindings[0],
				(TextView) bindings[17],
				(TextView) bindings[4],
				(LinearLayout) bindings[10],
				(Button) bindings[11],
				(ImageButton) bindings[7],
				(LinearLayout) bindings[6],
				(LinearLayout) bindings[12]);
		// Slot 1 is the view that holds the include, and it is kept only in this class.
		this.sectionLayout = (LinearLayout) bindings[1];
		this.sectionLayout.setTag(null);
		// Registers the include so that its rebinds and observers run through this binding.
		setContainedBinding(this.contentNoChecklists);
		// swipeRefresh is slot 0, the root, so its tag is cleared here before setRootTag tags the
		// root for this binding.
		this.swipeRefresh.setTag(null);
		this.setRootTag(root);
		// Called after every field is set, because it reaches into contentNoChecklists.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	protected void executeBindings() {
		// Cleared under the lock before the include executes, so a change raised meanwhile
		// re-marks this binding.
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}

		executeBindingsOn(this.contentNoChecklists);
	}

	@Override
	public boolean hasPendingBindings() {
		// True when this object's flags are non-zero, or when the include still has work pending.
		synchronized(this) {
			if(mDirtyFlags != 0L) {
				return true;
			}
		}
		if(this.contentNoChecklists.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Value 2 is bit 1, the rebind-all marker, one above the single local-field bit.
			mDirtyFlags = 2L;
		}
		this.contentNoChecklists.invalidateAll();
		requestRebind();
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // For localFieldId 0 the mask is 1, so flags change from 0 to 1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
