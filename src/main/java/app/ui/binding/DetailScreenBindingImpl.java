/*
 * Builds the detail screen binding by finding all twenty views by id into a 21-slot array, with
 * slot 0 as the root, and passing them to the base class. Nothing is bound: there are no
 * variables, includes or observed fields. The one dirty bit therefore only records a pending
 * invalidate, and executeBindings just clears it. The root's tag is cleared and the binding is
 * attached to the root view so it can be recovered from that view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailScreenBindingImpl extends DetailScreenBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout mRootLayout;

   static {
      // Each slot from 1 to 20 has exactly one entry here, so mapBindings finds every view by id.
      sViewIds.put(2131362817, 1);
      sViewIds.put(2131362562, 2);
      sViewIds.put(2131363510, 3);
      sViewIds.put(2131363056, 4);
      sViewIds.put(2131363567, 5);
      sViewIds.put(2131363826, 6);
      sViewIds.put(2131362836, 7);
      sViewIds.put(2131363524, 8);
      sViewIds.put(2131362861, 9);
      sViewIds.put(2131363576, 10);
      sViewIds.put(2131363457, 11);
      sViewIds.put(2131363557, 12);
      sViewIds.put(2131362807, 13);
      sViewIds.put(2131363479, 14);
      sViewIds.put(2131362786, 15);
      sViewIds.put(2131362733, 16);
      sViewIds.put(2131362484, 17);
      sViewIds.put(2131362785, 18);
      sViewIds.put(2131362734, 19);
      sViewIds.put(2131362485, 20);
   }

   public DetailScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewIds));
   }

   private DetailScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow parameter order, not slot order: slot 17 becomes separator, slot 1 becomes
      // summaryCard and slot 6 becomes dividerLine. If a view id moves to another slot, it must be
      // moved here as well.
      super(bindingComponent, root, 0, (View)bindings[17], (View)bindings[20], (ImageView)bindings[2], (ConstraintLayout)bindings[16], (ConstraintLayout)bindings[19], (LinearLayout)bindings[18], (LinearLayout)bindings[15], (LinearLayout)bindings[13], (ConstraintLayout)bindings[1], (LinearLayout)bindings[7], (LinearLayout)bindings[9], (NestedScrollView)bindings[4], (TextView)bindings[11], (TextView)bindings[14], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[12], (TextView)bindings[5], (TextView)bindings[10], (View)bindings[6]);
      this.mDirtyFlags = -1L;
      this.mRootLayout = (ConstraintLayout)bindings[0];
      this.mRootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         pending = this.mDirtyFlags != 0L;
      }

      return pending;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Schedules executeBindings instead of running it immediately.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // No variables exist here, so every id is reported as handled.
      return true;
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
