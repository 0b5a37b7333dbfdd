/*
 * Maps an inflated layout with two nested sub-layouts onto typed fields, and tracks a dirty-flag
 * word that tells the data-binding runtime when to rebind. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a nine-slot array, using sIncludes and
 * sViewsWithIds to decide which view or nested binding goes in which slot. The private constructor
 * then casts those slots into fields. The layout has no expressions of its own, so rebinding,
 * invalidation and the pending check only combine this object's flags with those of the
 * commonActionBar and accordionDetails bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class AccordionListBinding extends AbstractListFabBinding {

	/**
	 * For mapBindings: the view in slot 1 contains common_action_bar, whose binding goes to slot
	 * 3, and the view in slot 2 contains accordion_details, whose binding goes to slot 4.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to slots 5 to 8, so views that carry no binding tag are still found; with the
	 * root at slot 0 the array has nine slots.
	 */
	private static final SparseIntArray sViewsWithIds;
	private final RelativeLayout rootLayout;
	private final LinearLayout sectionOne;
	private final LinearLayout sectionTwo;
	private final SectionItemBinding accordionDetails;
	/**
	 * Starts with all bits set, and the constructor's invalidateAll replaces it with 2; bit 0 is
	 * set by onFieldChange and bit 1 means rebind everything.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(1, new String[]{"common_action_bar"}, new int[]{3}, new int[]{2131558542});
		sIncludes.setIncludes(2, new String[]{"accordion_details"}, new int[]{4}, new int[]{2131558429});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363072, 5);
		sViewsWithIds.put(2131363607, 6);
		sViewsWithIds.put(2131363182, 7);
		sViewsWithIds.put(2131362451, 8);
	}

	public AccordionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private AccordionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indexes must match the static tables. The 1 is the local field count that
        // ViewDataBinding uses to size its per-field listener storage.
        super(bindingComponent, root, 1, (CommonActionBarBinding) bindings[3], (FloatingActionButton) bindings[8], (LinearLayout) bindings[5], (RecyclerView) bindings[7], (TextView) bindings[6]);
		// Registers the include as a child binding, so it is rebound and observed through this
		// one.
		this.setContainedBinding(this.commonActionBar);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the tag the binding layout left on the view, so it is treated as a plain view
		// after mapping.
		this.rootLayout.setTag(null);
		this.sectionOne = (LinearLayout) bindings[1];
		this.sectionOne.setTag(null);
		this.sectionTwo = (LinearLayout) bindings[2];
		this.sectionTwo.setTag(null);
		this.accordionDetails = (SectionItemBinding) bindings[4];
		this.setContainedBinding(this.accordionDetails);
		this.setRootTag(root);
		// Runs last, after every field is assigned, because it calls into both includes.
		this.invalidateAll();
	}

	/**
	 * Accepts every variable id and stores nothing, because the layout declares no variables to
	 * bind.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	/**
	 * Passes the owner on to both includes so that any LiveData they observe follows the same
	 * lifecycle.
	 */
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.commonActionBar.setLifecycleOwner(lifecycleOwner);
		this.accordionDetails.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		// The flags are cleared under the lock before the children run, so a change that arrives
		// during execution marks the binding dirty again and is not lost.
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}
        executeBindingsOn(this.commonActionBar);
		executeBindingsOn(this.accordionDetails);
	}

	@Override
	public boolean hasPendingBindings() {
		// This object's own flags are read under the lock. The includes are then asked in order,
		// and the first one with work pending ends the check.
		synchronized(this) {
			if(this.mDirtyFlags != 0L) {
				return true;
			}
		}
		if(this.commonActionBar.hasPendingBindings()) {
			return true;
		} else if(this.accordionDetails.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 2 is bit 1, one past the single local-field bit, and serves as the rebind-all
			// marker.
			this.mDirtyFlags = 2L;
		}
		this.commonActionBar.invalidateAll();
		this.accordionDetails.invalidateAll();
		// Schedules executeBindings for a later frame instead of running it here.
		this.requestRebind();
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // With localFieldId 0 the shift gives 1, so flags of 0 become 1. This bit is
                // separate from the 2 that invalidateAll sets.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
