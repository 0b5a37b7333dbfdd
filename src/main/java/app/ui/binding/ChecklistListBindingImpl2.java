/*
 * Builds the list screen binding, whose root holds four included layouts and one RecyclerView
 * mapped by id. The constructor registers each include as contained by this binding. Dirty bits 0
 * to 3 stand for the includes and bit 4 for a full invalidate. Rebinds, pending checks and
 * invalidation all fan out to the four includes, so the screen counts as up to date only when
 * every include is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;
import br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding;

public class ChecklistListBindingImpl2 extends ChecklistListBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewIds;
   private long mDirtyFlags;
   private final LinearLayout mRootLayout;

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
      sIncludes = includes;
      // Include names, slots and layouts line up by position: the first name fills slot 1 and the
      // fourth fills slot 4.
      includes.setIncludes(0, new String[]{"common_action_bar", "content_loading", "content_empty_workflows", "content_workflows_error"}, new int[]{1, 2, 3, 4}, new int[]{2131558542, 2131558554, 2131558552, 2131558561});
      SparseIntArray viewIds = new SparseIntArray();
      sViewIds = viewIds;
      viewIds.put(2131363182, 5);
   }

   public ChecklistListBindingImpl2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
   }

   private ChecklistListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3, the third include, is cast to TitleTextBinding and stored as loadingInclude, while
      // slot 2 goes to loadingCardInclude. localFieldCount 4 gives one observer slot per include.
      super(bindingComponent, root, 4, (CommonActionBarBinding)bindings[1], (TitleTextBinding)bindings[3], (ContentLoadingBinding)bindings[2], (ContentWorkflowsErrorBinding)bindings[4], (RecyclerView)bindings[5]);
      this.mDirtyFlags = -1L;
      this.setContainedBinding(this.toolbarInclude);
      this.setContainedBinding(this.loadingInclude);
      this.setContainedBinding(this.loadingCardInclude);
      this.setContainedBinding(this.errorInclude);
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
      ViewDataBinding.executeBindingsOn(this.loadingCardInclude);
      ViewDataBinding.executeBindingsOn(this.loadingInclude);
      ViewDataBinding.executeBindingsOn(this.errorInclude);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Stops at the first include that reports pending work, checking in the order toolbar,
      // loading card, loading, error.
      if (this.toolbarInclude.hasPendingBindings()) {
         return true;
      } else return this.loadingCardInclude.hasPendingBindings() ? true : (this.loadingInclude.hasPendingBindings() ? true : (this.errorInclude.hasPendingBindings() ? true : false));
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 16 is 1L << 4, the bit just above the four include bits.
         this.mDirtyFlags = 16L;
      }

      this.toolbarInclude.invalidateAll();
      this.loadingCardInclude.invalidateAll();
      this.loadingInclude.invalidateAll();
      this.errorInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a change on localFieldId 3 sets 1L << 3 = 8, so ids 0 to 3 never reach
                // bit 4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
