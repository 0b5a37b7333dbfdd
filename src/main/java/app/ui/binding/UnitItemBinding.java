/*
 * Abstract holder for a unit list item: an icon, a name text and a protected Unit variable that
 * subclasses bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.entity.Unit;

public abstract class UnitItemBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final TextView nameText;

  /**
   * Starts null, since the constructor does not set it.
   */
  protected Unit unit;

  protected UnitItemBinding(Object bindingComponent,
                            View root, int localFieldCount,
                            ImageView ivIcon, TextView tvName) {
    super(bindingComponent, root, localFieldCount);
    iconImage = ivIcon;
    nameText = tvName;
  }
}
