/*
 * Concrete binding for a settings layout that wraps a common_action_bar include and holds
 * twenty-one views found by id. The constructor has mapBindings fill twenty-three slots: the root
 * LinearLayout at 0, the include at 1, and the id-matched views at 2 to 22. It passes them to the
 * AbstractSettingsBinding constructor and registers the include as a child. With no expressions in
 * the layout, the binding lifecycle only clears or sets the flag word and forwards to
 * commonActionBar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class SettingsScreenBinding extends AbstractSettingsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// views
	private final LinearLayout rootLayout;
	/**
	 * Reset to 2 by the constructor's invalidateAll. Bit 0 is reserved for the include's field
	 * changes.
	 */
	private long mDirtyFlags = -1L;

	static {
		// The include sits on the root in slot 0, and its binding goes to slot 1. The first
		// argument is the total slot count.
		sIncludes = new ViewDataBinding.IncludedLayouts(23);
		sIncludes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{1}, new int[]{2131558542});
		// Maps ids to slots 2 to 22. The counts in the static tables, the mapBindings call and the
		// casts below must stay equal.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363775, 2);
		sViewsWithIds.put(2131362936, 3);
		sViewsWithIds.put(2131363390, 4);
		sViewsWithIds.put(2131362938, 5);
		sViewsWithIds.put(2131363391, 6);
		sViewsWithIds.put(2131362933, 7);
		sViewsWithIds.put(2131363767, 8);
		sViewsWithIds.put(2131363766, 9);
		sViewsWithIds.put(2131363764, 10);
		sViewsWithIds.put(2131362909, 11);
		sViewsWithIds.put(2131363387, 12);
		sViewsWithIds.put(2131362934, 13);
		sViewsWithIds.put(2131363763, 14);
		sViewsWithIds.put(2131363762, 15);
		sViewsWithIds.put(2131363765, 16);
		sViewsWithIds.put(2131362907, 17);
		sViewsWithIds.put(2131363385, 18);
		sViewsWithIds.put(2131362908, 19);
		sViewsWithIds.put(2131363726, 20);
		sViewsWithIds.put(2131363725, 21);
		sViewsWithIds.put(2131363724, 22);
	}

	public SettingsScreenBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
	}

	private SettingsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's order, not slot order. For example, the LinearLayout
		// arguments start at slot 17 and the last TextView is slot 2.
		super(bindingComponent, root, 1, (CommonActionBarBinding) bindings[1],
				(LinearLayout) bindings[17],
				(LinearLayout) bindings[19],
				(LinearLayout) bindings[11],
				(LinearLayout) bindings[7],
				(LinearLayout) bindings[13],
				(LinearLayout) bindings[3],
				(LinearLayout) bindings[5],
				(SwitchCompat) bindings[18],
				(SwitchCompat) bindings[12],
				(SwitchCompat) bindings[4],
				(SwitchCompat) bindings[6],
				(TextView) bindings[22],
				(TextView) bindings[21],
				(TextView) bindings[20],
				(TextView) bindings[15],
				(TextView) bindings[14],
				(TextView) bindings[10],
				(TextView) bindings[16],
				(TextView) bindings[9],
				(TextView) bindings[8],
				(TextView) bindings[2]);
		// Registers the included action bar as a child binding so it is driven by this one.
		setContainedBinding(this.commonActionBar);
		// Kept locally so its binding tag can be cleared. It is the root, from slot 0.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs after commonActionBar is assigned by super, because invalidateAll calls into it.
		invalidateAll();
	}

	/**
	 * Always returns true and ignores the value, since the layout declares no variables.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Cleared before the include executes, so a change arriving during its run leaves a
			// fresh bit set.
			mDirtyFlags = 0L;
		}

		executeBindingsOn(this.commonActionBar);
	}

	@Override
	public boolean hasPendingBindings() {
		// Pending if this object's flags are non-zero, or if the include reports pending work.
		synchronized(this) {
			if(mDirtyFlags != 0L) {
				return true;
			}
		}
		if(this.commonActionBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 2 is bit 1, the rebind-all marker, distinct from bit 0 used by onFieldChange.
			mDirtyFlags = 2L;
		}
		this.commonActionBar.invalidateAll();
		requestRebind();
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // localFieldId 0 gives mask 1, so flags of 0 become 1 and hasPendingBindings then
                // returns true.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
