/*
 * Declares the handles for a list screen made of a toolbar include, three further includes and a
 * RecyclerView. Four of the five fields are nested bindings whose views are reached through them;
 * only recyclerView is a plain view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;
import br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding;

public abstract class ChecklistListBinding extends ViewDataBinding {
   public final TitleTextBinding loadingInclude;
   public final ContentLoadingBinding loadingCardInclude;
   public final ContentWorkflowsErrorBinding errorInclude;
   public final RecyclerView recyclerView;
   public final CommonActionBarBinding toolbarInclude;

   /**
    * Stores exactly what the subclass passes. The subclass's casts decide which include lands in
    * which field.
    */
   protected ChecklistListBinding(Object bindingComponent, View root, int localFieldCount, CommonActionBarBinding toolbarInclude, TitleTextBinding loadingInclude, ContentLoadingBinding loadingCardInclude, ContentWorkflowsErrorBinding errorInclude, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarInclude = toolbarInclude;
      this.loadingInclude = loadingInclude;
      this.loadingCardInclude = loadingCardInclude;
      this.errorInclude = errorInclude;
      this.recyclerView = recyclerView;
   }
}
