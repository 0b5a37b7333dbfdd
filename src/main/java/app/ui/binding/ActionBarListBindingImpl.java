/*
 * Builds the toolbar-and-rows binding from an inflated view tree and keeps the included toolbar in
 * step with it. The static tables tell mapBindings which slot each view and the include fill, and
 * the private constructor casts those slots into the base class fields. A long of dirty bits,
 * guarded by this object's lock, records pending work: bit 0 is the include and bit 1 a full
 * invalidate. A rebind clears the bits and then runs the toolbar's own bindings, because this
 * layout sets no view values itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ActionBarListBindingImpl extends ActionBarListBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewIds;
   private long mDirtyFlags;
   private final LinearLayout mRootLayout;

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
      sIncludes = includes;
      // Slot 0, the root, holds one include. mapBindings places it in slot 1 and inflates it from
      // the layout given in the third array.
      includes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{1}, new int[]{2131558542});
      SparseIntArray viewIds = new SparseIntArray();
      sViewIds = viewIds;
      // Each entry maps a view id to its slot in the bindings array, and slots 2 to 16 are filled
      // from here.
      viewIds.put(2131362735, 2);
      viewIds.put(2131362245, 3);
      viewIds.put(2131363509, 4);
      viewIds.put(2131363547, 5);
      viewIds.put(2131362780, 6);
      viewIds.put(2131362781, 7);
      viewIds.put(2131362795, 8);
      viewIds.put(2131362249, 9);
      viewIds.put(2131363511, 10);
      viewIds.put(2131363535, 11);
      viewIds.put(2131363536, 12);
      viewIds.put(2131363507, 13);
      viewIds.put(2131362837, 14);
      viewIds.put(2131363508, 15);
      viewIds.put(2131362841, 16);
   }

   public ActionBarListBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewIds));
   }

   private ActionBarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are not in field order: slot 3 becomes rowOne and slot 2 becomes rowThree. If
      // sViewIds is reordered, these casts must change with it.
      super(bindingComponent, root, 1, (CommonActionBarBinding)bindings[1], (LinearLayout)bindings[3], (LinearLayout)bindings[9], (LinearLayout)bindings[2], (LinearLayout)bindings[6], (LinearLayout)bindings[7], (LinearLayout)bindings[8], (LinearLayout)bindings[14], (LinearLayout)bindings[16], (TextView)bindings[13], (TextView)bindings[15], (TextView)bindings[4], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[12], (TextView)bindings[5]);
      this.mDirtyFlags = -1L;
      // Registers the include as contained by this binding, so the include's rebind requests are
      // routed through this parent.
      this.setContainedBinding(this.toolbarInclude);
      this.mRootLayout = (LinearLayout)bindings[0];
      this.mRootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.toolbarInclude);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Checks this binding's own bits under the lock, and asks the include only after the lock
         // is released.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.toolbarInclude.hasPendingBindings() ? true : false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.toolbarInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: localFieldId 0 gives 1L << 0 = 1, which is bit 0, and leaves the
                // full-invalidate bit 1 untouched.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
