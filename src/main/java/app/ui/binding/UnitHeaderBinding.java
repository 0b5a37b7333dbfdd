/*
 * Abstract binding for a header layout that exposes its root ConstraintLayout, an icon and a
 * title, plus a Unit variable for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.entity.Unit;

public abstract class UnitHeaderBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final TextView titleText;

  /**
   * The constructor doesn't set it, so it stays null until a subclass assigns it.
   */
  protected Unit mUnit;

  protected UnitHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ConstraintLayout rootLayout, ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }
}
