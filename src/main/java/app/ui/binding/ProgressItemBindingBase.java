/*
 * Exposes the item's progress bar, image, three sections and three text views as public final
 * fields. Each is set once from the same-named constructor parameter, after the subclass has
 * looked the view up and cast it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBindingBase extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final TextView label1;

  public final TextView label2;

  public final ImageView image;

  public final LinearLayout section1;

  public final LinearLayout section2;

  public final LinearLayout section3;

  public final AppCompatTextView valueText;

  /**
   * valueText is typed AppCompatTextView, so the view in that slot must be one for the subclass's
   * cast to pass. The three LinearLayout sections can only be told apart by argument order.
   */
  protected ProgressItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView image, LinearLayout section1, LinearLayout section2, LinearLayout section3, ProgressBar progressBar, TextView label1, TextView label2, AppCompatTextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.progressBar = progressBar;
    this.label1 = label1;
    this.label2 = label2;
    this.valueText = valueText;

  }

}
