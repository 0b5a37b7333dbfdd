/*
 * Builds a footer binding from a two-slot array: slot 0 is the root and slot 1 is a text view
 * found by id, which is passed to the base class. There are no variables or includes, so a single
 * dirty bit marks a pending invalidate and a rebind only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailFooterBindingImpl extends SingleTextBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewIds = new SparseIntArray();
   private final ConstraintLayout mRootView;
   private long mDirtyFlags;

   static {
      sViewIds.put(2131362154, 1);
   }

   public DetailFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
   }

   private DetailFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 0 because no observable values are bound.
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      // All bits are set until invalidateAll below narrows them to bit 0.
      this.mDirtyFlags = -1L;
      this.mRootView = (ConstraintLayout)bindings[0];
      this.mRootView.setTag(null);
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
      // Any variable id is reported as handled, and the value is discarded.
      return true;
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
