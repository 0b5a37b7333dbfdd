/*
 * Exposes the card's seven views as public final fields. Each is set once from the constructor
 * parameter of the same name, after the subclass has looked the view up and cast it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBindingBase extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final LinearLayout container;

  public final ImageView icon;

  public final LinearLayout footer;

  /**
   * The two buttons share the Button type, and the two text fields share TextView. So the
   * subclass's argument order alone decides which view each field receives.
   */
  protected ProfileCardBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ImageView icon, TextView titleText, TextView subtitleText, Button primaryButton, Button secondaryButton, LinearLayout footer) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footer = footer;

  }

}
