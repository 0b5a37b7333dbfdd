/*
 * Holds typed handles for a panel of five buttons, two row containers, a progress bar with its
 * text, and a title. Callers reach these views without lookups, and the subclass supplies each one
 * through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
   public final Button buttonFifth;
   public final Button buttonFirst;
   public final Button buttonFourth;
   public final LinearLayout buttonRow;
   public final Button buttonSecond;
   public final Button buttonThird;
   public final LinearLayout categoryRow;
   public final ProgressBar progressBar;
   public final TextView progressText;
   public final TextView titleText;

   /**
    * Parameter order differs from field order. The subclass must pass views in this parameter
    * order, not in the order the fields are declared.
    */
   protected ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount, Button buttonFirst, Button buttonSecond, Button buttonThird, Button buttonFourth, Button buttonFifth, LinearLayout buttonRow, LinearLayout categoryRow, ProgressBar progressBar, TextView progressText, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.buttonFirst = buttonFirst;
      this.buttonSecond = buttonSecond;
      this.buttonThird = buttonThird;
      this.buttonFourth = buttonFourth;
      this.buttonFifth = buttonFifth;
      this.buttonRow = buttonRow;
      this.categoryRow = categoryRow;
      this.progressBar = progressBar;
      this.progressText = progressText;
      this.titleText = titleText;
   }
}
