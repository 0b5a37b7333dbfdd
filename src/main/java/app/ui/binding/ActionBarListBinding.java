/*
 * Declares the typed view handles for a screen built from a toolbar include, eight row containers
 * and seven labels. A subclass finds each view and passes it to the constructor, which stores it
 * in a public final field so callers can use it directly without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class ActionBarListBinding extends ViewDataBinding {
   public final TextView labelFive;
   public final TextView labelFour;
   public final TextView labelOne;
   public final TextView labelSeven;
   public final TextView labelSix;
   public final TextView labelThree;
   public final TextView labelTwo;
   public final LinearLayout rowEight;
   public final LinearLayout rowFive;
   public final LinearLayout rowFour;
   public final LinearLayout rowOne;
   public final LinearLayout rowSeven;
   public final LinearLayout rowSix;
   public final LinearLayout rowThree;
   public final LinearLayout rowTwo;
   /**
    * Holds the included toolbar's binding, not a plain view, so the toolbar's own views are
    * reached through it.
    */
   public final CommonActionBarBinding toolbarInclude;

   /**
    * localFieldCount goes unchanged to the base class, which sizes its observer slots from it. The
    * subclass passes 1, one slot for the include.
    */
   protected ActionBarListBinding(Object bindingComponent, View root, int localFieldCount, CommonActionBarBinding toolbarInclude, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarInclude = toolbarInclude;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.rowFive = rowFive;
      this.rowSix = rowSix;
      this.rowSeven = rowSeven;
      this.rowEight = rowEight;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.labelSix = labelSix;
      this.labelSeven = labelSeven;
   }
}
