/*
 * Builds a page binding for a base class that exposes toolbarInclude and itemsInclude, from a root
 * with two includes and five views found by id. Eight slots are mapped: 0 is the root, 1 and 2 are
 * the includes, and 3 to 7 are the views. Dirty bits 0 and 1 stand for the two included bindings
 * and bit 2 for a full invalidate. Every rebind, pending check and invalidate is passed on to both
 * includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ChecklistPageBindingImpl extends ButtonListBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewIds;
   private long mDirtyFlags;
   private final LinearLayout mRootLayout;

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
      sIncludes = includes;
      // The two include names map by position to slots 1 and 2 and to the two layouts in the third
      // array.
      includes.setIncludes(0, new String[]{"common_action_bar", "content_loading"}, new int[]{1, 2}, new int[]{2131558542, 2131558554});
      SparseIntArray viewIds = new SparseIntArray();
      sViewIds = viewIds;
      viewIds.put(2131362834, 3);
      viewIds.put(2131362565, 4);
      viewIds.put(2131363570, 5);
      viewIds.put(2131362063, 6);
      viewIds.put(2131363182, 7);
   }

   public ChecklistPageBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
   }

   private ChecklistPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 2, one per include. Slot 6 is cast to AppCompatButton, and slot 7, the
      // RecyclerView, is passed last.
      super(bindingComponent, root, 2, (CommonActionBarBinding)bindings[1], (AppCompatButton)bindings[6], (ImageView)bindings[4], (LinearLayout)bindings[3], (ContentLoadingBinding)bindings[2], (RecyclerView)bindings[7], (TextView)bindings[5]);
      this.mDirtyFlags = -1L;
      this.setContainedBinding(this.toolbarInclude);
      // Registering both includes here routes their rebind requests to this binding.
      this.setContainedBinding(this.itemsInclude);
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
      ViewDataBinding.executeBindingsOn(this.itemsInclude);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Returns true at the first include with pending work, checking the toolbar first.
      return this.toolbarInclude.hasPendingBindings() ? true : (this.itemsInclude.hasPendingBindings() ? true : false);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 4 is 1L << 2, which stays clear of bits 0 and 1 that onFieldChange sets.
         this.mDirtyFlags = 4L;
      }

      this.toolbarInclude.invalidateAll();
      this.itemsInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
