/*
 * Builds the button panel binding by mapping its views from ids into an eleven-slot array and
 * handing them to the base class. The layout has no includes and no variables, so its single dirty
 * bit only records that an invalidate is pending. executeBindings clears that bit and sets no view
 * values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPanelBindingImpl extends ButtonPanelBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewIds = new SparseIntArray();
   private long mDirtyFlags;
   private final LinearLayout mRootLayout;

   static {
      // Maps view ids to slots 1 to 10; slot 0 is the root layout.
      sViewIds.put(2131363567, 1);
      sViewIds.put(2131363561, 2);
      sViewIds.put(2131363167, 3);
      sViewIds.put(2131362886, 4);
      sViewIds.put(2131362082, 5);
      sViewIds.put(2131362090, 6);
      sViewIds.put(2131362887, 7);
      sViewIds.put(2131362091, 8);
      sViewIds.put(2131362101, 9);
      sViewIds.put(2131362083, 10);
   }

   public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
   }

   private ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // For example, slot 5 becomes buttonFirst and slot 10 becomes buttonSecond. localFieldCount
      // is 0 because nothing is observed.
      super(bindingComponent, root, 0, (Button)bindings[5], (Button)bindings[10], (Button)bindings[6], (Button)bindings[8], (Button)bindings[9], (LinearLayout)bindings[4], (LinearLayout)bindings[7], (ProgressBar)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
      // All bits stay set until invalidateAll below replaces them with bit 0 alone.
      this.mDirtyFlags = -1L;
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

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // No variables are declared here. Any id is reported as handled and the value is not kept.
      return true;
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
