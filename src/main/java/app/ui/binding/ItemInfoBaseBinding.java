/*
 * Keeps final references to a LinearLayout container and four TextViews, stored in the order
 * given. All four texts share one type, so passing them in another order would compile but fill
 * the wrong fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noteText;

  protected ItemInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameText, TextView valueText, TextView detailText,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.noteText = noteText;
  }
}
