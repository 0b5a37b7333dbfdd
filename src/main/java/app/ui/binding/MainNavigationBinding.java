/*
 * Concrete binding for the screen defined by MainScreenBinding2. It fills thirty-five slots: the
 * root DrawerLayout at slot 0, a nested navigation_view_right binding at slot 1, and views found
 * by id in slots 2 to 34. The private constructor passes these slots to the parent in its long
 * parameter order and registers the nested binding as a child. The layout has no expressions, so
 * executeBindings, hasPendingBindings and invalidateAll only manage this object's flag word and
 * forward to includedNavigation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public class MainNavigationBinding extends MainScreenBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Holds bit 0 from onFieldChange and bit 1 from invalidateAll. The initial all-ones value is
	 * replaced in the constructor.
	 */
	private long mDirtyFlags = -1L;

	static {
		// The include sits directly on the root in slot 0, and its binding is placed in slot 1.
		sIncludes = new ViewDataBinding.IncludedLayouts(35);
		sIncludes.setIncludes(0, new String[]{"navigation_view_right"}, new int[]{1}, new int[]{2131558720});
		// Maps view ids to slots 2 through 34. Any id added to the layout needs a new slot here,
		// and the slot count passed to mapBindings must grow with it.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131361952, 2);
		sViewsWithIds.put(2131363674, 3);
		sViewsWithIds.put(2131363810, 4);
		sViewsWithIds.put(2131363037, 5);
		sViewsWithIds.put(2131362779, 6);
		sViewsWithIds.put(2131363451, 7);
		sViewsWithIds.put(2131362866, 8);
		sViewsWithIds.put(2131363587, 9);
		sViewsWithIds.put(2131362077, 10);
		sViewsWithIds.put(2131362900, 11);
		sViewsWithIds.put(2131363728, 12);
		sViewsWithIds.put(2131363029, 13);
		sViewsWithIds.put(2131362415, 14);
		sViewsWithIds.put(2131362743, 15);
		sViewsWithIds.put(2131363343, 16);
		sViewsWithIds.put(2131363342, 17);
		sViewsWithIds.put(2131362744, 18);
		sViewsWithIds.put(2131363345, 19);
		sViewsWithIds.put(2131363344, 20);
		sViewsWithIds.put(2131362746, 21);
		sViewsWithIds.put(2131363348, 22);
		sViewsWithIds.put(2131363347, 23);
		sViewsWithIds.put(2131362739, 24);
		sViewsWithIds.put(2131363337, 25);
		sViewsWithIds.put(2131363336, 26);
		sViewsWithIds.put(2131362741, 27);
		sViewsWithIds.put(2131363340, 28);
		sViewsWithIds.put(2131363339, 29);
		sViewsWithIds.put(2131362413, 30);
		sViewsWithIds.put(2131362414, 31);
		sViewsWithIds.put(2131362412, 32);
		sViewsWithIds.put(2131363038, 33);
		sViewsWithIds.put(2131362322, 34);
	}

	public MainNavigationBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
	}

	private MainNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order, not slot order. For example, the
		// DrawerLayout root is slot 0 but the third argument, and the nested binding is slot 1 but
		// the twentieth argument.
		super(bindingComponent, root, 1,
				(AppBarLayout) bindings[2],
				(Button) bindings[10],
				(DrawerLayout) bindings[0],
				(TextView) bindings[34],
				(FloatingActionButton) bindings[32],
				(Flow) bindings[30],
				(FloatingActionButton) bindings[31],
				(View) bindings[14],
				(LinearLayout) bindings[24],
				(LinearLayout) bindings[27],
				(LinearLayout) bindings[15],
				(LinearLayout) bindings[18],
				(LinearLayout) bindings[21],
				(LinearLayout) bindings[6],
				(LinearLayout) bindings[8],
				(LinearLayout) bindings[11],
				(FragmentContainerView) bindings[13],
				(BottomNavigationView) bindings[5],
				(NavigationView) bindings[33],
				(DrawerFormBinding) bindings[1],
				(FloatingActionButton) bindings[26],
				(TextView) bindings[25],
				(FloatingActionButton) bindings[29],
				(TextView) bindings[28],
				(FloatingActionButton) bindings[17],
				(TextView) bindings[16],
				(FloatingActionButton) bindings[20],
				(TextView) bindings[19],
				(FloatingActionButton) bindings[23],
				(TextView) bindings[22],
				(TextView) bindings[7],
				(TextView) bindings[9],
				(Toolbar) bindings[3],
				(TextView) bindings[12],
				(ProgressBar) bindings[4]);
		// drawerLayout is the root from slot 0. Its tag is cleared here and then set again by
		// setRootTag.
		this.drawerLayout.setTag(null);
		// Makes the nested navigation binding a child, so it is observed and executed through this
		// binding.
		setContainedBinding(this.includedNavigation);
		this.setRootTag(root);
		// Must come after super has assigned includedNavigation, which invalidateAll calls.
		invalidateAll();
	}

	/**
	 * Returns true for any id without storing anything, since the layout declares no variables.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	protected void executeBindings() {
		// Cleared under the lock before the child executes, so an invalidation during that run
		// sets a new bit rather than being wiped.
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}

		executeBindingsOn(this.includedNavigation);
	}

	@Override
	public boolean hasPendingBindings() {
		// Checks this object's flags under the lock first, then asks includedNavigation outside
		// the lock.
		synchronized(this) {
			if(mDirtyFlags != 0L) {
				return true;
			}
		}
		if(this.includedNavigation.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 2 sets bit 1, the full-rebind marker, and leaves bit 0 for the child field.
			mDirtyFlags = 2L;
		}
		this.includedNavigation.invalidateAll();
		requestRebind();
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // With localFieldId 0, 1L << 0 is 1, so flags of 2 become 3 and a rebind is
                // pending.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
