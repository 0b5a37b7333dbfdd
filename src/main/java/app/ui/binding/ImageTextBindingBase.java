/*
 * Exposes an icon and three text views as public final fields. Each is set once from the
 * constructor parameter of the same name, and a subclass looks the views up and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {

  public final TextView subtitle;

  public final ImageView icon;

  public final TextView value;

  public final TextView title;

  protected ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle, TextView value) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;

  }

}
