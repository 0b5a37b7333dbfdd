/*
 * Declares a list screen holding a toolbar include, an include stored as emptyInclude of type
 * TwoTextBaseBinding, and a RecyclerView. Both includes are nested bindings reached through their
 * own fields; only recyclerView is a plain view set directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class ListOnlyBinding extends ViewDataBinding {
   public final TwoTextBaseBinding emptyInclude;
   public final RecyclerView recyclerView;
   public final CommonActionBarBinding toolbarInclude;

   protected ListOnlyBinding(Object bindingComponent, View root, int localFieldCount, CommonActionBarBinding toolbarInclude, TwoTextBaseBinding emptyInclude, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarInclude = toolbarInclude;
      this.emptyInclude = emptyInclude;
      this.recyclerView = recyclerView;
   }
}
