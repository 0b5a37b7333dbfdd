/*
 * Exposes two images, a container and three text views as public final fields. Each is set once
 * from the constructor parameter of the same name, using views the subclass has already looked up
 * and cast, so argument order decides which same-typed view lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {

  public final TextView detail;

  public final ImageView icon2;

  public final LinearLayout container;

  public final ImageView icon1;

  public final TextView title;

  public final TextView subtitle;

  protected SummaryBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon1, ImageView icon2, LinearLayout container, TextView title, TextView subtitle, TextView detail) {
    super(bindingComponent, root, localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;

  }

}
