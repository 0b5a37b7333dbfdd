/*
 * Declares handles for an options dialog: cancel and confirm buttons, a radio group with two
 * choices, and title and subtitle text. Every field is final and set once in the constructor from
 * what the subclass passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FilterOptionsBinding extends ViewDataBinding {
   public final Button cancelButton;
   public final Button confirmButton;
   public final RadioGroup optionGroup;
   public final RadioButton optionSelected;
   public final RadioButton optionUnselected;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * optionUnselected comes before optionSelected in the parameters, the reverse of the field
    * order.
    */
   protected FilterOptionsBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, Button confirmButton, RadioButton optionUnselected, RadioButton optionSelected, RadioGroup optionGroup, TextView titleText, TextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.cancelButton = cancelButton;
      this.confirmButton = confirmButton;
      this.optionUnselected = optionUnselected;
      this.optionSelected = optionSelected;
      this.optionGroup = optionGroup;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
