/*
 * Declares handles for a filter form: a toolbar include, apply and clear buttons, a container and
 * a status spinner, plus an activity variable. Subclasses store the activity through setActivity
 * into mActivity.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.activity.ChecklistFilterActivity;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class FilterFormBinding extends ViewDataBinding {
   public final AppCompatButton applyButton;
   /**
    * Protected so the subclass can read it when binding, and null until setActivity runs.
    */
   protected ChecklistFilterActivity mActivity;
   public final AppCompatButton clearButton;
   public final LinearLayout filterContainer;
   public final CommonActionBarBinding includeToolbar;
   public final Spinner statusSpinner;

   /**
    * includeToolbar is a nested binding, reached through its own fields.
    */
   protected FilterFormBinding(Object bindingComponent, View root, int localFieldCount, CommonActionBarBinding includeToolbar, AppCompatButton applyButton, AppCompatButton clearButton, LinearLayout filterContainer, Spinner statusSpinner) {
      super(bindingComponent, root, localFieldCount);
      this.includeToolbar = includeToolbar;
      this.applyButton = applyButton;
      this.clearButton = clearButton;
      this.filterContainer = filterContainer;
      this.statusSpinner = statusSpinner;
   }

   public abstract void setActivity(ChecklistFilterActivity activity);
}
