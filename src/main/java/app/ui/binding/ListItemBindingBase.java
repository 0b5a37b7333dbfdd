/*
 * Gives callers the item's included action-bar binding and its eight views as public final fields.
 * The protected constructor assigns them once, from arguments that the subclass has looked up and
 * cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class ListItemBindingBase extends ViewDataBinding {

  public final CommonActionBarBinding actionBar;

  public final LinearLayout row;

  public final ImageButton button1;

  public final ImageButton button2;

  public final ImageButton button3;

  public final ImageButton button4;

  public final ImageButton button5;

  public final ConstraintLayout layoutRoot;

  public final LinearLayout footer;

  /**
   * Each field takes the parameter of the same name. The five ImageButton parameters share a type,
   * so swapping two arguments would still compile but would attach the wrong buttons.
   */
  protected ListItemBindingBase(Object bindingComponent, View root, int localFieldCount, CommonActionBarBinding actionBar, LinearLayout row, ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4, ImageButton button5, ConstraintLayout layoutRoot, LinearLayout footer) {
    super(bindingComponent, root, localFieldCount);
    this.actionBar = actionBar;
    this.row = row;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.layoutRoot = layoutRoot;
    this.footer = footer;

  }

}
