/*
 * Holds the ten views of a row layout as public final fields, so callers reach them without
 * findViewById. The subclass supplies them through the protected constructor after it has looked
 * them up and cast them, and the constructor passes the local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChecklistRowBindingBase extends ViewDataBinding {

  public final TextView label1;

  public final LinearLayout container;

  public final ImageButton closeButton;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  /**
   * Each field takes the parameter of the same name. Most parameters share a type, so the
   * subclass's argument order alone decides which view each field gets.
   */
  protected ChecklistRowBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ImageButton closeButton, LinearLayout row1, LinearLayout row2, LinearLayout row3, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.closeButton = closeButton;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;

  }

}
